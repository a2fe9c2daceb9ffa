/*
 * Shows the details of one pending-order part in a tabbed pager with swiping turned off, and
 * fetches the part's warehouse quantities on demand. startActivity packs the launch data into
 * Intent extras. onCreate reads them back and builds the toolbar title and a
 * PartDetailsPagerAdapter from them. Selecting the MY_WAREHOUSE tab triggers loadPartSummary,
 * which either reuses a cached (in transit, ordered) pair from partSummaryMap or asks the lazily
 * created presenter to fetch it. The presenter answers through the OrderItemPartDetailsView
 * callbacks, which toggle the loading overlay and push the numbers or an error into the adapter;
 * an OrderItemUpdatedEvent closes the screen.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOrderItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderItemPartDetailsActivity extends BaseActivity implements OrderItemPartDetailsView {

    /**
     * Each key is the class's simple name plus a suffix. The resulting string is stored in both
     * the launch Intent and the saved-state Bundle, so the two paths share one set of keys.
     */
    private static final String KEY_ORDER_ITEM_VM = OrderItemPartDetailsActivity.class.getSimpleName().concat("_ORDER_ITEM_VM");
    private static final String KEY_PSP_NAME = OrderItemPartDetailsActivity.class.getSimpleName().concat("_PSP_NAME");
    private static final String KEY_PART_WAREHOUSE_SUMMARY = OrderItemPartDetailsActivity.class.getSimpleName().concat("_SUPPLY_ITEM_VM");
    private static final String KEY_ORDER_PART_AGGREGATION_DATA = OrderItemPartDetailsActivity.class.getSimpleName().concat("_ORDER_PART_AGGREGATION_DATA");
    private static final String KEY_SITE_APPROVED = OrderItemPartDetailsActivity.class.getSimpleName().concat("_SITE_APPROVED");
    private static final String KEY_PART_CUSTOMER_SUMMARY = OrderItemPartDetailsActivity.class.getSimpleName().concat("_PART_CUSTOMER_SUMMARY");
    public static final String TAG = OrderItemPartDetailsActivity.class.getSimpleName();
    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitleLabel;
    @BindView(R.id.sliding_tabs)
    HPTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.cl_loading_container)
    ViewGroup loadingContainer;
    private OrderItemPartDetailsPresenter presenter;
    private TTOrderItemViewModel orderItemViewModel;
    private SuppliesItemViewModel warehouseSummary;
    private SuppliesItemViewModel customerSummary;
    private OrderPartAggregationData orderPartAggregationData;
    private String pspName;
    private boolean isSiteApproved;
    /**
     * Cache from part name to (quantity in transit, ordered quantity), filled by
     * onPartSummaryReceived. It is not written to the saved state, so it starts empty whenever the
     * activity is recreated.
     */
    private Map<String, Pair<Integer, Integer>> partSummaryMap = new HashMap<>();

    public OrderItemPartDetailsActivity() {
        super();
    }

    /**
     * Every argument goes into an extra under its key. The view models and aggregation data are
     * read back through getSerializableExtra and cast, so the types stored here must match those
     * casts.
     */
    public static void startActivity(Context context,
                                     String pspName,
                                     TTOrderItemViewModel orderItemViewModel,
                                     SuppliesItemViewModel warehouseSummary,
                                     SuppliesItemViewModel customerSummary,
                                     OrderPartAggregationData orderPartAggregationData,
                                     boolean isSiteApproved) {
        Intent intent = new Intent(context, OrderItemPartDetailsActivity.class);
        intent.putExtra(KEY_ORDER_ITEM_VM, orderItemViewModel);
        intent.putExtra(KEY_PSP_NAME, pspName);
        intent.putExtra(KEY_PART_WAREHOUSE_SUMMARY, warehouseSummary);
        intent.putExtra(KEY_PART_CUSTOMER_SUMMARY, customerSummary);
        intent.putExtra(KEY_ORDER_PART_AGGREGATION_DATA, orderPartAggregationData);
        intent.putExtra(KEY_SITE_APPROVED, isSiteApproved);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_item_part_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeScreen();
    }

    /**
     * readIntent must run first, because the toolbar title and the pager adapter are both built
     * from the fields it fills.
     */
    private void initializeScreen() {
        readIntent();
        setupToolbar(toolbar);
        setupToolbarTitle();
        logUserEnterScreen();
        setupViewPager();
    }

    /**
     * Does nothing when the order item or the warehouse summary is missing. Otherwise a part seen
     * before is served from partSummaryMap without a request: after a fetch stored "P1" -> (5,
     * 12), selecting the tab again pushes ("P1", (5, 12)) straight to the adapter. The (0, 0)
     * fallback only matters if a null value was stored for the key.
     */
    private void loadPartSummary() {
        if (orderItemViewModel == null || !Optional.ofNullable(warehouseSummary).isPresent()) {
            return;
        }

        String partName = orderItemViewModel.getPartNumber().getName();

        if (partSummaryMap.containsKey(partName)) {
            updateMyWarehouseFragment(new Pair<>(partName,
                    partSummaryMap.getOrDefault(partName,
                            new Pair<>(0, 0))));
        } else {
            // The request is scoped to the warehouse currently selected in preferences, while the
            // cache key is only the part name.
            PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
            String euid = prefs.getSelectedWarehouseEuid();
            getPresenter().loadPartSummary(euid, partName);
        }
    }

    @Override
    public void showLoading() {
        // Both loading methods only toggle the overlay's visibility. The presenter calls
        // showLoading after starting a request, and hideLoading before reporting success or
        // failure.
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    @Override
    public void onPartSummaryReceived(Pair<String, Pair<Integer, Integer>> partSummary) {
        // Caching before forwarding means later selections of the warehouse tab skip the network.
        partSummaryMap.put(partSummary.first, partSummary.second);
        updateMyWarehouseFragment(partSummary);
    }

    private void updateMyWarehouseFragment(Pair<String, Pair<Integer, Integer>> partSummary) {
        // The instanceof check also covers a pager with no adapter yet; in that case the summary
        // is dropped.
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter instanceof PartDetailsPagerAdapter) {
            ((PartDetailsPagerAdapter) adapter).updateMyWarehouseFragment(partSummary);
        }
    }

    @Override
    public void onPartSummaryError(APIException exception) {
        // Nothing is cached on failure, so the next selection of the warehouse tab sends the
        // request again.
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));

        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter instanceof PartDetailsPagerAdapter) {
            ((PartDetailsPagerAdapter) adapter).updateMyWarehouseFragmentError();
        }
    }

    /**
     * The presenter is created on first use only, but the view is attached on every call, so
     * callers get a presenter attached to this activity.
     */
    private OrderItemPartDetailsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OrderItemPartDetailsPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Each field is set only when its extra exists; otherwise it keeps its default (null or
     * false). The true fallback in getBooleanExtra applies only if the key holds a non-boolean
     * value.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_ORDER_ITEM_VM)) {
            orderItemViewModel = (TTOrderItemViewModel) intent.getSerializableExtra(KEY_ORDER_ITEM_VM);
        }
        if (intent != null && intent.hasExtra(KEY_PSP_NAME)) {
            pspName = intent.getStringExtra(KEY_PSP_NAME);
        }
        if (intent != null && intent.hasExtra(KEY_PART_WAREHOUSE_SUMMARY)) {
            warehouseSummary = (SuppliesItemViewModel) intent.getSerializableExtra(KEY_PART_WAREHOUSE_SUMMARY);
        }

        if (intent != null && intent.hasExtra(KEY_PART_CUSTOMER_SUMMARY)) {
            customerSummary = (SuppliesItemViewModel) intent.getSerializableExtra(KEY_PART_CUSTOMER_SUMMARY);
        }

        if (intent != null && intent.hasExtra(KEY_ORDER_PART_AGGREGATION_DATA)) {
            orderPartAggregationData = (OrderPartAggregationData) intent.getSerializableExtra(KEY_ORDER_PART_AGGREGATION_DATA);
        }
        if (intent != null && intent.hasExtra(KEY_SITE_APPROVED)) {
            isSiteApproved = intent.getBooleanExtra(KEY_SITE_APPROVED, true);
        }
    }

    /**
     * Uses the same keys as readIntent. partSummaryMap and the presenter are not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_ORDER_ITEM_VM, orderItemViewModel);
        outState.putString(KEY_PSP_NAME, pspName);
        outState.putSerializable(KEY_PART_WAREHOUSE_SUMMARY, warehouseSummary);
        outState.putSerializable(KEY_PART_CUSTOMER_SUMMARY, customerSummary);
        outState.putSerializable(KEY_ORDER_PART_AGGREGATION_DATA, orderPartAggregationData);
        outState.putBoolean(KEY_SITE_APPROVED, isSiteApproved);
    }

    /**
     * Android calls this after onStart, which is after initializeScreen has already built the
     * title and adapter from the Intent. The values restored here are the ones later calls such as
     * loadPartSummary see.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(KEY_ORDER_ITEM_VM)) {
            orderItemViewModel = (TTOrderItemViewModel) savedInstanceState.getSerializable(KEY_ORDER_ITEM_VM);
        }
        if (savedInstanceState.containsKey(KEY_PSP_NAME)) {
            pspName = savedInstanceState.getString(KEY_PSP_NAME);
        }
        if (savedInstanceState.containsKey(KEY_PART_WAREHOUSE_SUMMARY)) {
            warehouseSummary = (SuppliesItemViewModel) savedInstanceState.getSerializable(KEY_PART_WAREHOUSE_SUMMARY);
        }
        if (savedInstanceState.containsKey(KEY_PART_CUSTOMER_SUMMARY)) {
            customerSummary = (SuppliesItemViewModel) savedInstanceState.getSerializable(KEY_PART_CUSTOMER_SUMMARY);
        }
        if (savedInstanceState.containsKey(KEY_ORDER_PART_AGGREGATION_DATA)) {
            orderPartAggregationData = (OrderPartAggregationData) savedInstanceState.getSerializable(KEY_ORDER_PART_AGGREGATION_DATA);
        }
        if (savedInstanceState.containsKey(KEY_SITE_APPROVED)) {
            isSiteApproved = savedInstanceState.getBoolean(KEY_SITE_APPROVED, true);
        }
    }

    private void setupViewPager() {
        PartDetailsPagerAdapter adapter = new PartDetailsPagerAdapter(this,
                pspName,
                orderItemViewModel,
                warehouseSummary,
                orderPartAggregationData,
                isSiteApproved,
                customerSummary);

        viewPager.setAdapter(adapter);
        // One page is kept alive on each side of the current one. With swiping disabled, pages
        // change only through tab taps relayed by the mediator.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setUserInputEnabled(false);

        // Tab labels are looked up by position in PartDetailsPagesKeys, so the enum's declaration
        // order has to match the adapter's page order.
        TabLayoutMediator tabLayoutMediator =
                new TabLayoutMediator(slidingTabs,
                        viewPager,
                        (tab, position) ->
                                tab.setText(PartDetailsPagerAdapter.PartDetailsPagesKeys.values()[position].getDisplayNameResId())
                );
        tabLayoutMediator.attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);

                // Uses the same position-to-enum mapping as the tab labels; the event text is the
                // localized tab name followed by " tab".
                PartDetailsPagerAdapter.PartDetailsPagesKeys key = PartDetailsPagerAdapter.PartDetailsPagesKeys.values()[position];
                Analytics.sendEvent("select tab", String.format("%s tab", getString(key.getDisplayNameResId())));
            }
        });

        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The warehouse data is requested lazily, only when its tab is chosen.
                if (PartDetailsPagerAdapter.PartDetailsPagesKeys.values()[position] == PartDetailsPagerAdapter.PartDetailsPagesKeys.MY_WAREHOUSE) {
                    loadPartSummary();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the warehouse tab runs loadPartSummary again, which uses the cache
                // if the earlier fetch succeeded.
                onTabSelected(tab);
            }
        });
    }

    /**
     * Runs on the main thread in posting order. The received sticky event is removed, a new sticky
     * event wrapping the same order item is posted via stickySelfPost, and the screen then
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrderItemUpdatedEvent(OrderItemUpdatedEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        TTOutboundItem orderItemManuallyUpdated = event.getOrderItem();
        new OrderItemUpdatedEvent(orderItemManuallyUpdated).stickySelfPost();

        Analytics.sendEvent("pending order part quantity changed");

        finish();
    }

    private void setupToolbarTitle() {
        PartNumber part = orderItemViewModel.getPartNumber();
        // Joins name and description with a hyphen; for example, name "P1" and description "Ink"
        // give "P1-Ink".
        String title = String.join("-", part.getName(), part.getDescription());
        toolbarTitleLabel.setText(title);
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("view screen", "pending order part details");
    }

    @Override
    protected void onDestroy() {
        // Detaching first drops the view reference and stops subscribers, so a response arriving
        // after destruction reaches no views.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
