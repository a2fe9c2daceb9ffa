/*
 * Shows the track-and-trace home screen for one warehouse. On each start it either reuses the
 * cached warehouse list or asks a WarehousePresenter to fetch it, with the result coming back
 * through onWarehouseDataRetrieved or onError. The warehouse is then chosen in this order: the
 * warehouse id from notification extras, the euid saved in PrintOSPreferences, the only warehouse,
 * or else the user picks one in the filter screen. An approved warehouse shows the inbound,
 * outbound and supplies buttons, and one that is not approved shows a message with a link.
 * Notification extras are removed from the intent once read, so each is acted on once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.warehouseselection.UpdateWarehouseSelectionEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.InboundShipmentsActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabUtility;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrackAndTraceActivity extends BaseActivity implements WarehouseView {

    /**
     * Format string whose %s is filled with the server URL from preferences. It is the target of
     * the link in the not-approved message.
     */
    private static final String CYCLE_COUNT_LINK = "%s/sim/#/dashboard";
    /**
     * A list of exactly this size is selected automatically and keeps the location menu item
     * hidden.
     */
    private static final int SINGLE_WAREHOUSE = 1;
    /**
     * Format string for the link in the empty-list message, filled the same way as
     * CYCLE_COUNT_LINK.
     */
    private static final String SETTINGS_LINK = "%s/sim/#/settings";
    /**
     * Matched in onActivityResult to recognise the result of the warehouse filter screen.
     */
    private static final int WAREHOUSE_FILTER_REQUEST_CODE = 6003;
    /**
     * Extra read by readIntent. When present, the outbound screen opens after the first approved
     * selection.
     */
    public static final String NOTIFICATION_ENTITY_ID = "NOTIFICATION_ENTITY_ID";
    /**
     * Extra read and removed in updateWarehouseSelection. It takes precedence over the saved
     * warehouse.
     */
    public static final String NOTIFICATION_WAREHOUSE_ID ="NOTIFICATION_WAREHOUSE_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.root_container)
    ViewGroup rootLayout;

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.header_description_text_view)
    TextView headerDescriptionTextView;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.inbound_button)
    View inboundButton;

    @BindView(R.id.outbound_button)
    View outboundButton;

    @BindView(R.id.supplies_button)
    View suppliesButton;

    /**
     * Null until onCreateOptionsMenu runs, which is why setWarehouseFilterIconVisibility checks
     * it.
     */
    MenuItem locationMenuItem;

    private WarehousePresenter presenter;
    /**
     * Stays null until a non-empty fetch succeeds. getWarehousePspMapping uses it as the "already
     * loaded" test, so an empty or failed fetch is retried on the next start.
     */
    List<WarehouseViewModel> warehouseViewModels;
    WarehouseViewModel selectedWarehouse;
    /**
     * Set in readIntent and cleared just before the outbound screen is launched, so one
     * notification opens it at most once.
     */
    private final AtomicBoolean isNavigatingFromNotifications = new AtomicBoolean(false);
    private String notificationEntityId;
    /**
     * The bundle is expected to be filled by writeNotificationExtras, so both extras use this
     * class's keys.
     */
    public static void startTrackAndTraceActivity(Activity activity, Bundle notificationInfo) {
        Intent intent = new Intent(activity, TrackAndTraceActivity.class);
        intent.putExtras(notificationInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the first fetch in onStart can trigger a selection that depends
        // on them.
        readIntent();
        setUpToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen re-applies the selection from the
        // cached list and picks up a euid saved elsewhere.
        getWarehousePspMapping();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.location_filter_menu, menu);
        locationMenuItem = menu.findItem(R.id.menu_location);
        // Hidden until onWarehouseSelected finds more than one warehouse to switch between.
        locationMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_location) {
            // true marks a change the user asked for. updateWarehouseSelection passes false when
            // no warehouse could be chosen automatically.
            displayWarehouseFilterScreen(warehouseViewModels, true);
            return true;
        } else if (item.getItemId() == R.id.menu_settings) {
            onWarehouseSettingsIconClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onWarehouseSettingsIconClicked() {
        SuppliesScanningSettings.startActivity(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.track_and_trace_fragment;
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(getToolbarDisplayName());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    public int getToolbarDisplayName() {
        return R.string.track_trace_fragment_name;
    }

    /**
     * With a cached list it only re-runs selection, with no network call. Otherwise it shows the
     * loading indicator, creates and attaches the presenter once (it lives until onDestroy) and
     * starts the fetch.
     */
    public void getWarehousePspMapping() {
        if (warehouseViewModels != null) {
            updateWarehouseSelection(warehouseViewModels);
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

            if (presenter == null) {
                presenter = new WarehousePresenter();
                presenter.attachView(this);
            }
            presenter.getWarehousePSPMappingData();
        }
    }

    private void readIntent(){
        Intent intent = getIntent();
        // Only the entity id is taken here. The warehouse id stays in the intent until
        // updateWarehouseSelection consumes it. Removing the extra keeps later reads of this
        // intent from seeing it again.
        if (intent.hasExtra(NOTIFICATION_ENTITY_ID)){
            isNavigatingFromNotifications.set(true);
            notificationEntityId = intent.getStringExtra(NOTIFICATION_ENTITY_ID);
            intent.removeExtra(NOTIFICATION_ENTITY_ID);
        }
    }

    /**
     * A null warehouseId is skipped, and entityId is skipped when null or empty. For example,
     * (info, null, "42") stores only the entity id.
     */
    public static void writeNotificationExtras(Bundle info, String warehouseId, String entityId){
        if (warehouseId != null){
            info.putString(NOTIFICATION_WAREHOUSE_ID, warehouseId);
        }
        if (!TextUtils.isEmpty(entityId)){
            info.putString(NOTIFICATION_ENTITY_ID, entityId);
        }
    }


    @Override
    public void onWarehouseDataRetrieved(List<WarehouseViewModel> result) {
        // For an empty result the list is not cached, so the next start fetches again.
        if (result == null || result.isEmpty()) {
            onWarehouseDataEmpty();
        } else {
            warehouseViewModels = result;
            // The content layout is not shown here. onWarehouseSelected decides between content
            // and the error view.
            loadingIndicator.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            updateWarehouseSelection(warehouseViewModels);
        }
    }

    /**
     * Example: the saved euid is "W1", the notification holds "w2" and the list is [W1, W2]. W2 is
     * selected, because the notification is checked first and the match ignores case. With no
     * matches and two warehouses, the filter screen opens instead.
     */
    private void updateWarehouseSelection(List<WarehouseViewModel> warehouseViewModels){
        String savedSelectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        Optional<String> warehouseNotificationId = Optional.empty();
        if (getIntent().hasExtra(NOTIFICATION_WAREHOUSE_ID)){
            // ofNullable because the extra can be present yet hold null. An empty Optional skips
            // the first loop.
            warehouseNotificationId = Optional.ofNullable(getIntent().getStringExtra(NOTIFICATION_WAREHOUSE_ID));
            getIntent().removeExtra(NOTIFICATION_WAREHOUSE_ID);
        }
        for(WarehouseViewModel viewModel : warehouseViewModels){
            if (warehouseNotificationId.isPresent() && viewModel.getEuid().equalsIgnoreCase(warehouseNotificationId.get())){
                selectWarehouse(viewModel);
                return;
            }
        }
        // Reached when no notification id was given or none matched. The saved euid from the last
        // selection is tried next.
        for (WarehouseViewModel warehouseViewModel : warehouseViewModels) {
            if (savedSelectedWarehouseEuid.equalsIgnoreCase(warehouseViewModel.getEuid())) {
                selectWarehouse(warehouseViewModel);
                return;
            }
        }

        // With several warehouses and nothing matched, the user must choose. Nothing is shown
        // until the filter screen returns.
        if (warehouseViewModels.size() == SINGLE_WAREHOUSE) {
            selectWarehouse(warehouseViewModels.get(0));
        } else {
            displayWarehouseFilterScreen(warehouseViewModels, false);
        }
    }

    private void onWarehouseSelected(WarehouseViewModel warehouse){
        selectedWarehouse = warehouse;
        if (selectedWarehouse !=null) {
            // Animates the visibility changes made below.
            TransitionManager.beginDelayedTransition(rootLayout);
            // The switch-warehouse icon appears only when there is more than one warehouse.
            setWarehouseFilterIconVisibility(warehouseViewModels.size() > SINGLE_WAREHOUSE);
            if (selectedWarehouse.isApproved()) {
                // A null name is treated as empty so that indexOf and length below stay valid.
                String warehouseName = selectedWarehouse.getName() == null ? "" : selectedWarehouse.getName();
                String headerMessage = getString(R.string.track_trace_manage_supplies, warehouseName);
                Spannable spannable = new SpannableString(headerMessage);
                // Finds the name inside the formatted header to bold it. For example, in the text
                // "Supplies of Main" the name "Main" spans 12 to 16. indexOf finds the first
                // occurrence, and an empty name gives a zero-length span at 0.
                int warehouseNameStart = headerMessage.indexOf(warehouseName);
                int warehouseNameEnd = warehouseNameStart + warehouseName.length();
                spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)),
                        warehouseNameStart,
                        warehouseNameEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                headerDescriptionTextView.setText(spannable);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Only an approved warehouse continues to the outbound screen for the
                // notification's entity. The flag is cleared first, so re-selection does not open
                // it again.
                if (isNavigatingFromNotifications.get()){
                    isNavigatingFromNotifications.set(false);
                    TTOutboundActivity.StartActivity(this, notificationEntityId);
                }
            } else {
                // The link text is located inside the formatted message, then coloured and made
                // clickable over the same range.
                final String hyperlinkTag = getString(R.string.track_trace_warehouse_not_approved_msg_hyper_link);
                String messageWithHyperLink = getString(R.string.track_trace_warehouse_not_approved_msg, hyperlinkTag);
                int hyperlinkStartIndex = messageWithHyperLink.indexOf(hyperlinkTag);
                int hyperlinkEndIndex = hyperlinkStartIndex + hyperlinkTag.length();
                Spannable spannableStringBuilder = new SpannableString(messageWithHyperLink);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), hyperlinkStartIndex, hyperlinkEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        // The URL is built at click time, so it uses the server URL current then.
                        String cycleCountLink = String.format(CYCLE_COUNT_LINK, PrintOSPreferences.getInstance().getServerUrl());
                        ChromeCustomTabUtility.openPrintOSUrl(TrackAndTraceActivity.this, Uri.parse(cycleCountLink));
                    }
                }, hyperlinkStartIndex, hyperlinkEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // INVISIBLE hides the buttons but keeps their space in the layout, unlike the GONE
                // used while loading.
                contentLayout.setVisibility(View.INVISIBLE);

                new ErrorView().displayErrorView(errorLayout,
                        messageWithHyperLink,
                        null, false, false, false,
                        spannableStringBuilder);
            }
        }
    }

    /**
     * Shows the empty-state message, whose link opens the settings page on the server. Both the
     * content and the location icon stay hidden.
     */
    private void onWarehouseDataEmpty() {
        loadingIndicator.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        final String hyperlinkTag = getString(R.string.track_trace_web_app);
        String messageWithHyperLink = getString(R.string.track_trace_empty_warehouse_msg, hyperlinkTag);
        int hyperlinkStartIndex = messageWithHyperLink.indexOf(hyperlinkTag);
        int hyperlinkEndIndex = hyperlinkStartIndex + hyperlinkTag.length();
        Spannable spannableStringBuilder = new SpannableString(messageWithHyperLink);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), hyperlinkStartIndex, hyperlinkEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), hyperlinkStartIndex, hyperlinkEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String cycleCountLink = String.format(SETTINGS_LINK, PrintOSPreferences.getInstance().getServerUrl());
                ChromeCustomTabUtility.openPrintOSUrl(TrackAndTraceActivity.this, Uri.parse(cycleCountLink));
            }
        }, hyperlinkStartIndex, hyperlinkEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        new ErrorView().displayErrorView(errorLayout,
                "",
                null, false, false, false,
                spannableStringBuilder);
        setWarehouseFilterIconVisibility(false);
    }

    /**
     * Any fetch failure ends here. The list stays as it was, so retry goes through
     * getWarehousePspMapping again.
     */
    @Override
    public void onError(APIException e, String classTag) {
        loadingIndicator.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        new ErrorView().displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(this, e),
                e.getKind(),
                false, true, true, null);
        setWarehouseFilterIconVisibility(false);
    }

    /**
     * Retry takes the same path as onStart.
     */
    @OnClick(R.id.retry_button)
    public void onTryAgainClicked() {
        getWarehousePspMapping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter's subscriptions so no result reaches this destroyed
        // activity. Nulling the field lets a new presenter be created if needed.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Models are converted to PlainModel before they are passed on. A null or empty list does
     * nothing, for example when the menu is tapped before data has loaded.
     */
    private void displayWarehouseFilterScreen(List<WarehouseViewModel> list, boolean isChangeWarehouse) {
        if (list != null && !list.isEmpty()) {
            List<WarehouseViewModel.PlainModel> plainList = new ArrayList<>();
            for (WarehouseViewModel viewModel : list) {
                plainList.add(viewModel.toPlainModel());
            }
            TTWarehouseFilterActivity.startActivity(this, WAREHOUSE_FILTER_REQUEST_CODE, plainList, isChangeWarehouse);
        }
    }

    /**
     * The name and euid are saved first, so later starts and onActivityResult find this warehouse
     * in preferences.
     */
    private void selectWarehouse(WarehouseViewModel warehouse) {
        PrintOSPreferences.getInstance().setSelectedWarehouseName(warehouse.getName());
        PrintOSPreferences.getInstance().setSelectedWarehouseEuid(warehouse.getEuid());
        onWarehouseSelected(warehouse);
        Analytics.sendEvent("user selects warehouse");
    }

    private void setWarehouseFilterIconVisibility(boolean visible) {
        if (locationMenuItem != null) {
            locationMenuItem.setVisible(visible);
        }
    }


    @OnClick(R.id.inbound_button)
    public void onInboundButtonClicked() {
        if (selectedWarehouse!=null) {
            // The button is disabled for 300 ms, re-enabled through a Handler on the current
            // thread's looper, so quick repeat taps don't open the screen twice.
            inboundButton.setEnabled(false);
            new Handler().postDelayed(() -> inboundButton.setEnabled(true), 300);
            InboundShipmentsActivity.startInboundShipmentActivity(this, selectedWarehouse.getEuid());
        }

        // Sent even when no warehouse is selected, unlike the outbound and supplies events.
        Analytics.sendEvent("user click inbound");
    }

    @OnClick(R.id.outbound_button)
    public void onOutBoundButtonClicked() {
        // Needs a selected warehouse with a non-null euid, although the outbound screen is opened
        // without it.
        if ( selectedWarehouse!=null && selectedWarehouse.getEuid()!=null) {
            outboundButton.setEnabled(false);
            new Handler().postDelayed(() -> outboundButton.setEnabled(true), 300);
            Navigator.openOutboundScreen(this);
            Analytics.sendEvent("user click outbound");
        }
    }

    @OnClick(R.id.supplies_button)
    public void onSuppliesButtonClicked() {
        if ( selectedWarehouse!=null && selectedWarehouse.getEuid()!=null) {
            suppliesButton.setEnabled(false);
            new Handler().postDelayed(() -> suppliesButton.setEnabled(true), 300);
            // All three string arguments are passed empty.
            SuppliesActivity.startSuppliesActivity(this, "", "", "");
            Analytics.sendEvent("user click supplies in channel");
        }

    }

    /**
     * Sticky delivery hands over an event posted before this subscriber existed. Removing it, both
     * by instance and by class, keeps it from being delivered again. Without a loaded list the
     * event is dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onUpdateWarehouseSelectionEvent(UpdateWarehouseSelectionEvent warehouseSelectionEvent) {
        IEventBusHandler.removeStickyEvent(warehouseSelectionEvent);
        IEventBusHandler.removeStickyEvent(warehouseSelectionEvent.getClass());
        if (warehouseViewModels != null) {
            updateWarehouseSelection(warehouseViewModels);
        }
    }

    /**
     * The filter screen returns the choice through preferences. The saved euid is read back and
     * looked up in the cached list. A result other than RESULT_OK, or a euid that isn't found,
     * leaves the selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == WAREHOUSE_FILTER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedWarehouseEuid = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
                WarehouseViewModel selectedWarehouseViewModel = WarehouseViewModel.getModelByEUID(warehouseViewModels, selectedWarehouseEuid);
                if (selectedWarehouseViewModel != null) {
                    selectWarehouse(selectedWarehouseViewModel);
                }
            }
        }
    }
}
