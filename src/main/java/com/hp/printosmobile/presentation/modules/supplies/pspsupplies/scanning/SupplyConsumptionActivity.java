/*
 * Screen where a user records how many units of one supply item were consumed, either by scanning
 * serials or by entering boxes and units, and submits that amount to the inventory site chosen in
 * preferences. The base activity drives setup through the overridden hooks, which hand it this
 * screen's views, presenter, detail type and labels. A tap on the update button computes the
 * quantity, rejects zero or less with a toast, then disables the button and asks the presenter to
 * post the consumption. The presenter answers through onInventoryUpdated, which records the
 * change, sets RESULT_OK and finishes, or through onInventoryUpdatedFail and onError, which
 * restore the button.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.BoxValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.UnitsValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyConsumptionActivity extends SupplyEditBaseActivity implements SupplyConsumptionView {

    private static final String TAG = "SupplyConsumptionActivity";

    private static final String ARG_NEED_CYCLE_COUNT = "need_cycle_count";

    @BindView(android.R.id.content)
    View content;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_underline)
    View toolbar_underline;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.category_image_view)
    ImageView categoryImageView;
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;

    /**
     * Scanning view
     */
    @BindView(R.id.psp_scan_serial_ui)
    PspScanSerialsUi pspScanSerialUi;

    /**
     * layout with boxes, units and buttons
     */
    @BindView(R.id.box_unit_ui)
    View boxUnitUi;

    /**
     * Boxes and units layout
     */
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesUnitsLayout;

    @BindView(R.id.main_supply_text_view)
    TextView mainSupplyTextView;

    /**
     * Appears on items that cannot be ordered
     */
    @BindView(R.id.cant_order_msg_view)
    TextView cantOrderMsgView;

    @BindView(R.id.currency_text_view)
    TextView currencyTextView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.update_inventory_button)
    View updateInventoryButton;

    private List<CycleCountBodyItem> cycleCountBodyItems;

    private SupplyConsumptionPresenter presenter;

    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model) {
        startActivityForResult(activity, model, null);
    }

    /**
     * Starts the screen for a result with an empty extras bundle and the consumption detail type,
     * so the caller learns of a successful update through RESULT_OK; the two-argument overload
     * passes a null end user ID.
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, String endUserId) {
        Bundle extras = new Bundle();
        startActivityForResult(
                activity,
                SupplyConsumptionActivity.class,
                SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION,
                extras, model, endUserId);
    }

    @Override
    int getTooltipMsg() {
        return R.string.supply_psp_consumption_scan_tooltip;
    }

    @Override
    void setupToolbar() {
        SupplyScreenDetailsUtils.setupToolbar(this, getScreenDetailType(), toolbar,
                toolbar_underline, toolbarDisplayName);
    }

    @Override
    void bindView() {

        // Seeds the quantity with the fixed value 1 from getQuantityInStock; the click handler
        // replaces it before anything is submitted.
        quantity = getQuantityInStock();
        SupplyScreenDetailsUtils.initItemHeader(
                this,
                model,
                categoryImageView,
                itemNumberTextView,
                itemNameTextView);

        cantOrderMsgView.setVisibility(model.canOrder() ? View.GONE : View.VISIBLE);
        mainSupplyTextView.setVisibility(model.isMainSupply() ? View.VISIBLE : View.GONE);
        // The currency label is only ever made visible here, never hidden, so it keeps the
        // layout's own visibility when the cost icon should not show.
        if (SuppliesDataManager.shouldShowCostIcon(model)) {
            String currencyUnit = HPLocaleUtils.getCurrencyUnit(model.getCurrency());
            currencyTextView.setText(currencyUnit);
            currencyTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    SupplyScreenDetailType getScreenDetailType() {
        return SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION;
    }

    @Override
    View getLoadingIndicator() {
        return loadingIndicator;
    }

    @Override
    View getBoxUnitUi() {
        return boxUnitUi;
    }

    @Override
    View getContentContainerLayout() {
        return content;
    }

    /**
     * Scan-count changes need no reaction on this screen; the quantity is read from the scanning
     * manager only when the user submits.
     */
    @Override
    void onOutboundScannedSerialsChange(int pallets, int boxes, int units) {
    }

    @Override
    String getScreenLabel() {
        return "supply consumption";
    }

    /**
     * Created lazily on first use, then attached to this activity and given the end user ID so its
     * success handler clears that user's scanned serials; later calls return the same instance.
     */
    @Override
    SupplyConsumptionPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SupplyConsumptionPresenter();
            presenter.attachView(this);
            presenter.setEndUserId(getEndUserId());
        }

        return presenter;
    }

    /**
     * Always 1 for consumption, regardless of the model's stock; here it only seeds the initial
     * quantity in bindView.
     */
    @Override
    int getQuantityInStock() {
        return 1;
    }

    @Override
    PspScanSerialsUi getPspScanSerialUi() {
        return pspScanSerialUi;
    }

    @Override
    BoxesAndUnitsLayout getBoxesAndUnitsLayout() {
        return boxesUnitsLayout;
    }

    @Override
    BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
        return BoxesAndUnitsEventHandlerType.SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY;
    }

    @Override
    String getScannerBannerMsg() {
        return getString(R.string.psp_scan_consumed);
    }

    /**
     * Computes the consumed quantity by one of two paths. When scanning is required, it is the
     * deep unit count of serials scanned for this end user. Otherwise it is units plus boxes times
     * the model's MPS, so 3 units and 2 boxes with an MPS of 10 give 3 + 2 × 10 = 23. A result of
     * zero or less shows a warning toast that matches the path and sends nothing.
     */
    @OnClick(R.id.update_inventory_button)
    public void onUpdateInventoryClicked() {
        // Without a model there is no item number to submit, so the tap is ignored.
        if (model == null) {
            return;
        }
        boolean isBarcodeScanningEnable = isScanningRequired();

        if (isBarcodeScanningEnable) {
            // use the scanned units count
            quantity = SerialsScanningManager.from(getEndUserId()).getDeepUnitsCount();
        } else {
            quantity = boxesUnitsLayout.getNumberOfUnits() + boxesUnitsLayout.getNumberOfBoxes() * model.getMPS();
        }

        if (quantity <= 0) {
            HPUIUtils.displayToast(this, getString(isBarcodeScanningEnable ?
                    R.string.supply_consumption_no_scanned_items_warn_msg :
                    R.string.supply_no_units_warn_msg));
            return;
        }

        submitRequest();
    }

    /**
     * Disables the update button before sending so repeated taps cannot post the same consumption
     * twice; onError re-enables it, and a success finishes the screen. The site ID comes from the
     * organization's selected inventory site in preferences, and the scanned pallets are sent
     * along with the quantity.
     */
    private void submitRequest() {
        showLoading(true);
        updateInventoryButton.setEnabled(false);
        getPresenter().updateSuppliesItemConsumption(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(),
                model.getItemNumber(), quantity, getScannedPalletsData());
    }

    /**
     * EventBus handler, delivered on the main thread in posting order, for box changes from the
     * shared boxes-and-units layout; it only reports analytics and leaves the quantity to be read
     * on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onBoxValueChange(BoxValueChangeEvent.scanSupplyItemDetailsActivity event) {
        Analytics.sendEvent(
                SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction(),
                "boxes amount changed");

    }

    /**
     * Same as the box handler, for unit changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUnitsValueChange(UnitsValueChangeEvent.scanSupplyItemDetailsActivity event) {
        Analytics.sendEvent(
                SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction(),
                "units amount changed");

    }

    /**
     * Called by the presenter after the server accepts the consumption and the scanned serials
     * have been cleared. It marks the item as last updated and requests an automatic reload before
     * setting RESULT_OK and finishing.
     */
    @Override
    public void onInventoryUpdated() {
        showLoading();

        setResult(RESULT_OK);

        Analytics.sendEvent(
                SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction(),
                "update inventory clicked(success)");

        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);

        // Writes back the model's stored quantity reduced by the amount just consumed.
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(),
                model.getQuantityInStock() - quantity);

        showUpdateInventorySuccessToast();

        finish();
    }

    /**
     * Only reports analytics; the presenter follows this call with onError, which restores the UI.
     */
    @Override
    public void onInventoryUpdatedFail() {
        Analytics.sendEvent(
                SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction(),
                "update inventory clicked(failed)");
    }

    /**
     * Hides the loading indicator, shows a localized message for the exception and re-enables the
     * update button so the user can retry.
     */
    @Override
    public void onError(APIException e, String errorMsgParam) {
        loadingIndicator.setVisibility(View.GONE);
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, e);
        HPUIUtils.displayToast(this, errorMsg);
        updateInventoryButton.setEnabled(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_consumption_activity;
    }
}
