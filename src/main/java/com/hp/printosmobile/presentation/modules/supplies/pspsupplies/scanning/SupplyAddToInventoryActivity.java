/*
 * Screen for adding scanned units of one supply item to the selected inventory site. It fills the
 * hooks of SupplyEditBaseActivity with its layout, toolbar, tooltip, scanner text and views, and
 * returns null for the box and unit views it does not have. When the add button is pressed, the
 * count of units scanned for the current end user becomes the quantity, and a positive count is
 * sent as a single CycleCountBodyItem through SupplyAddToInventoryPresenter. onSuccess records the
 * new stock total in SuppliesObservableUtils, sets RESULT_OK and closes the screen; onError shows
 * a message and re-enables the button so the user can try again.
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

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

public class SupplyAddToInventoryActivity extends SupplyEditBaseActivity implements SupplyAddToInventoryView {
    private final static String TAG = "SupplyAddToInventoryActivity";
    private static final String MODEL_ARG = "model_arg";

    @BindView(android.R.id.content)
    View content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.category_image_view)
    ImageView categoryImageView;
    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;
    @BindView(R.id.currency_text_view)
    TextView currencyTextView;

    @BindView(R.id.psp_scan_serial_ui)
    PspScanSerialsUi pspScanSerialUi;

    @BindView(R.id.cant_order_msg_view)
    TextView cantOrderMsgView;

    @BindView(R.id.add_to_inventory_button)
    View addToInventoryButton;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    private SupplyAddToInventoryPresenter presenter;

    /**
     * Delegates to the base class with an empty extras bundle and this screen's detail type.
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model) {
        SupplyEditBaseActivity.startActivityForResult(activity, SupplyAddToInventoryActivity.class, SupplyScreenDetailType.ADD_TO_INVENTORY, new Bundle(), model, null);
    }

    @Override
    int getQuantityInStock() {
        return 0;
    }

    @Override
    int getTooltipMsg() {
        return R.string.supply_psp_add_to_inventory_scan_tooltip;
    }

    @Override
    String getScreenLabel() {
        return "add to inventory";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_add_to_inventory_activity;
    }

    @Override
    void setupToolbar() {
        SupplyScreenDetailsUtils.setupToolbar(this, getScreenDetailType(), toolbar, toolbarUnderline, toolbarDisplayName);
    }

    @Override
    void bindView() {
        // quantity starts at the current stock, but onAddToInventoryButtonClicked replaces it with
        // the scanned count before any request is sent.
        quantity = model.getQuantityInStock();

        SupplyScreenDetailsUtils.initItemHeader(this, model, categoryImageView, itemNumberTextView, itemNameTextView);

        pspScanSerialUi.setScannerHeaderText(getString(R.string.supply_psp_scan_all_serials_to_add));

        setCurrency();

        HPUIUtils.setVisibility(!model.canOrder(), cantOrderMsgView);
    }

    private void setCurrency() {
        // Returns early when no cost icon should be shown, so the currency view is made visible
        // only for models that show cost.
        if (!SuppliesDataManager.shouldShowCostIcon(model)) {
            return;
        }

        String currency = HPLocaleUtils.getCurrencyUnit(model.getCurrency());
        currencyTextView.setText(currency);
        currencyTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.add_to_inventory_button)
    public void onAddToInventoryButtonClicked() {
        // The count comes from the scan store for this end user, not from an input field; zero or
        // less stops with a warning toast and sends nothing.
        quantity = SerialsScanningManager.from(getEndUserId()).getDeepUnitsCount();
        if (quantity <= 0) {
            HPUIUtils.displayToast(this, getString(R.string.supply_add_to_inventory_no_scanned_items_warn_msg));
            return;
        }
        onAddItemsClicked();
    }

    /**
     * Creates the presenter lazily on first use and attaches this view and the end user id to it;
     * synchronized so two concurrent first calls cannot each create one.
     */
    @Override
    synchronized SupplyAddToInventoryPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SupplyAddToInventoryPresenter();
            presenter.attachView(this);
            presenter.setEndUserId(getEndUserId());
        }
        return presenter;
    }

    @Override
    SupplyScreenDetailType getScreenDetailType() {
        return SupplyScreenDetailType.ADD_TO_INVENTORY;
    }

    @Override
    View getLoadingIndicator() {
        return loadingIndicator;
    }

    @Override
    PspScanSerialsUi getPspScanSerialUi() {
        return pspScanSerialUi;
    }

    @Override
    View getBoxUnitUi() {
        return null;
    }

    @Override
    BoxesAndUnitsLayout getBoxesAndUnitsLayout() {
        return null;
    }

    @Override
    View getContentContainerLayout() {
        return content;
    }

    @Override
    BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
        return BoxesAndUnitsEventHandlerType.SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY;
    }

    @Override
    String getScannerBannerMsg() {
        return getString(R.string.psp_scan_add_to_inventory);
    }

    /**
     * The loading indicator is shown and the button disabled before the request so a second tap
     * cannot send a duplicate; onError re-enables the button, while onSuccess finishes the
     * activity.
     */
    private void onAddItemsClicked() {
        showLoading(true);
        addToInventoryButton.setEnabled(false);

        List<CycleCountBodyItem> cycleCountItems = new ArrayList<>();
        // One entry carries the item number, the scanned quantity and the pallets returned by
        // getScannedPalletsData.
        CycleCountBodyItem cycleCountItem = new CycleCountBodyItem(model.getItemNumber(), quantity, getScannedPalletsData());
        cycleCountItems.add(cycleCountItem);

        // The target site is the inventory site currently selected in preferences.
        getPresenter().addToInventory(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), cycleCountItems);

        sendEvent("save & finish clicked");
    }

    @Override
    public void onSuccess() {
        showLoading(false);
        // RESULT_OK tells the calling screen that the inventory changed.
        setResult(Activity.RESULT_OK);
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        // The stored quantity becomes the previous stock plus the scanned count, for example 5 in
        // stock plus 3 scanned gives 8.
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), model.getQuantityInStock() + quantity);
        showUpdateInventorySuccessToast();
        finish();
    }

    @Override
    public void onError(APIException apiError, String tag) {
        showLoading(false);
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(this, apiError);
        HPUIUtils.displayToast(this, errorMsg);
        addToInventoryButton.setEnabled(true);
    }

    /**
     * No live handling is needed because the scanned count is read when the button is pressed.
     */
    @Override
    void onOutboundScannedSerialsChange(int pallets, int boxes, int units) {
        // do nothing
    }
}
