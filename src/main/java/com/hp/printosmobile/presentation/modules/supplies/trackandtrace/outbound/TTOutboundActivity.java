/*
 * The outbound track-and-trace screen. Creation, and each new intent, loads the stored selected
 * warehouse id, sets the toolbar title, logs a screen-entry event, shows the loading view and asks
 * the presenter for warehouse mapping data. The presenter answers through onWarehouseDataRetrieved
 * or onError. A list containing the selected warehouse shows a two-tab pager; anything else shows
 * the error layout, whose retry button asks again. The presenter is created lazily and attached in
 * onStart and detached in onStop, and each tab selection sends an analytics event.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehousePresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

import java.util.List;

public class TTOutboundActivity extends BaseActivity implements WarehouseView {

    private static final String TAG = "TTOutboundActivity";
    /**
     * The preference value that means no warehouse was stored.
     */
    public static final int INVALID_WAREHOUSE_ID = -1;
    /**
     * Matched against WarehouseViewModel.getId. It stays 0 on a fresh instance until a valid id is
     * read.
     */
    private int selectedWarehouseId;
    private WarehousePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitleLabel;
    @BindView(R.id.rl_header)
    ViewGroup headerLayout;
    @BindView(R.id.header_title)
    ResizeTextView headerLabel;

    @BindView(R.id.sliding_tabs)
    HPTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    HPViewPager viewPager;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindString(R.string.track_trace_outbound)
    String outBoundScreenTitle;
    @BindView(R.id.cl_loading_container)
    ViewGroup loadingContainer;
    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;
    /**
     * Both listeners are kept so setupViewPager can remove the old page listener and reuse one tab
     * listener each time it runs.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    public static void StartActivity(Context context) {
        context.startActivity(getStartIntent(context));
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TTOutboundActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // By the first onStart, onCreate has already created and attached the presenter through
        // getCustomers. This call attaches it again after onStop detached it.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter instance is kept, and onStart attaches the view again.
        getPresenter().detachView();
    }

    /**
     * readIntent must run before getCustomers, because the data callback matches the list against
     * selectedWarehouseId.
     */
    private void initializeScreen() {
        readIntent();
        setupToolbar(toolbar);
        setupScreenName();
        logUserEnterScreen();
        getCustomers();
    }

    private void getCustomers() {
        // showLoading hides the error layout but leaves the data container as it is until a result
        // arrives.
        showLoading();
        getPresenter().getWarehousePSPMappingData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored and the whole setup runs again, including the entry event and a
        // new data request.
        setIntent(intent);
        initializeScreen();
    }

    @Override
    public void onWarehouseDataRetrieved(List<WarehouseViewModel> warehouseViewModelList) {
        // Three outcomes follow. A null or empty list shows the error layout, and so does a list
        // without the selected id. A match shows the pager: with id 7 and list ids [3, 7], the
        // second model is selected.
        if (warehouseViewModelList != null && !warehouseViewModelList.isEmpty()) {
            WarehouseViewModel selectedWarehouse = getSelectedWarehouseModel(selectedWarehouseId, warehouseViewModelList);
            if (selectedWarehouse != null) {
                onDataAvailable();
                setupViewPager(selectedWarehouse, warehouseViewModelList);
            } else {
                onNoDataAvailable();
            }
        } else {
            onNoDataAvailable();
        }
    }

    /**
     * This returns the first model whose id equals the given id, or null. For example, id 0 fails
     * to match when the preference held -1 and no warehouse has id 0.
     */
    private WarehouseViewModel getSelectedWarehouseModel(int selectedWarehouseId, List<WarehouseViewModel> warehouseViewModelList) {
        for (WarehouseViewModel viewModel : warehouseViewModelList) {
            if (selectedWarehouseId == viewModel.getId()) {
                return viewModel;
            }
        }
        return null;
    }

    private void onNoDataAvailable() {
        hideLoading();
        HPUIUtils.setVisibility(false, dataContainer);
        HPUIUtils.setVisibility(true, errorLayout);
    }

    private void onDataAvailable() {
        hideLoading();
        HPUIUtils.setVisibility(true, dataContainer);
        HPUIUtils.setVisibility(false, errorLayout);
    }

    private void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    private void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
        HPUIUtils.setVisibility(false, errorLayout);
    }


    private WarehousePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WarehousePresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    public void readIntent() {
        int warehouseId = PrintOSPreferences.getInstance(this).getSelectedWarehouseID();
        // A stored -1 leaves the field unchanged, so the previous or default id is used.
        if (warehouseId != INVALID_WAREHOUSE_ID) {
            selectedWarehouseId = warehouseId;
        }
    }

    public void setupScreenName() {
        toolbarTitleLabel.setText(outBoundScreenTitle);
    }

    private void setupViewPager(WarehouseViewModel model, List<WarehouseViewModel> warehouseViewModelList) {
        OutboundTabPagerAdapter adapter = new OutboundTabPagerAdapter(getSupportFragmentManager(),
                model, warehouseViewModelList);
        // Swiping is turned off, so the tabs are the only way to change page.
        viewPager.setScrollingEnabled(false);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, which keeps both page fragments alive while the other
        // tab is shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // setupViewPager runs again after a retry or a new intent. Removing the old listener keeps
        // page changes from reaching the tabs more than once.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(slidingTabs);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        slidingTabs.setupWithViewPager(viewPager);
        slidingTabs.addOnTabSelectedListener(getTabSelectedListener());
    }

    private TabLayout.OnTabSelectedListener getTabSelectedListener() {
        if (onTabSelectedListener == null) {
            onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int tabPosition = tab.getPosition();
                    if (tabPosition == OutboundTabPagerAdapter.PENDING_ORDER_PAGE_INDEX) {
                        logUserClickPendingTab();
                    } else if (tabPosition == OutboundTabPagerAdapter.NEW_SHIPMENT_PAGE_INDEX) {
                        logUserClickNewShipmentTab();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //do nothing
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    //do nothing
                }
            };
        }
        return onTabSelectedListener;
    }

    private void logUserClickNewShipmentTab() {
        sendSelectTabEvent("outbound new shipment tab");
    }

    private void logUserClickPendingTab() {
        sendSelectTabEvent("outbound customer orders tab");
    }

    private void sendSelectTabEvent(String tabLabel) {
        // " tab" is appended to the label, so the pending tab sends "outbound customer orders tab
        // tab".
        Analytics.sendEvent("select tab", String.format("%s tab", tabLabel));
    }

    public void logUserEnterScreen() {
        Analytics.sendEvent("outbound customer screen", "user enters the screen");
    }

    @Override
    public void onError(APIException e, String message) {
        // The screen switches to the error layout first, then ErrorView fills that layout with the
        // message built from the exception.
        super.onError(e, message);
        onNoDataAvailable();
        String s = HPLocaleUtils.getSimpleErrorMsg(TTOutboundActivity.this, e, true);

        new ErrorView().displayErrorView(errorLayout,
                s,
                e.getKind(),
                false,
                true,
                true,
                null);
    }

    @OnClick(R.id.retry_button)
    public void onTryAgainClicked() {
        // A retry repeats only the data request with the loading view. It does not re-read the
        // warehouse id or log another screen entry.
        getCustomers();
    }
}
