/*
 * Runs the cycle-count screen for one supply item. It reads launch flags from the intent extras,
 * fills the item header, and shows either a serial-scanning flow or a boxes-and-units entry,
 * depending on isScanningRequired. The save handlers work out the counted quantity: the scanned
 * deep-unit count, or units plus boxes times getMPS. onSaveItemClicked then wraps that quantity in
 * a single CycleCountBodyItem and passes it to the lazily created presenter. The presenter answers
 * through onItemUpdated, which publishes the new quantity and closes the screen, or through
 * onError, which re-enables the save buttons. The shared quantity field is also written by
 * EventBus stock-change events and by the zero-confirm dialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.BoxValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.UnitsValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyCycleCountActivity extends SupplyEditBaseActivity implements SupplyCycleCountView {

    /**
     * Bound to the window's content root and handed to the base class through
     * getContentContainerLayout.
     */
    @BindView(android.R.id.content)
    View content;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.item_number_text_view)
    TextView itemNumberTextView;
    @BindView(R.id.item_name_text_view)
    TextView itemNameTextView;
    @BindView(R.id.category_image_view)
    ImageView categoryImageView;
    @BindView(R.id.currency_text_view)
    TextView currencyTextView;

    @BindView(R.id.box_unit_ui)
    View boxUnitUi;
    @BindView(R.id.psp_scan_serial_ui)
    PspScanSerialsUi pspScanSerialUi;

    @BindView(R.id.disclaimer_msg_view)
    View disclaimerMsgView;
    @BindView(R.id.other_options_view)
    View otherOptionsLabel;
    @BindView(R.id.add_to_inventory_link_view)
    TextView addToInventoryLinkView;
    @BindView(R.id.zero_units_confirm_link)
    TextView zeroUnitsConfirmLinkView;

    //Boxes and units ui
    @BindView(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesUnitsLayout;
    @BindView(R.id.need_cycle_count_msg_view)
    TextView needCycleCountMsgView;
    @BindView(R.id.cant_order_msg_view)
    TextView cantOrderMsgView;
    @BindView(R.id.save_another_button)
    View saveAnotherButton;
    @BindView(R.id.save_finish_button)
    TextView saveFinishButton;

    @BindColor(R.color.c62)
    int blue;

    /**
     * Stays null until the first getPresenter call creates it.
     */
    private SupplyCycleCountPresenter supplyCycleCountPresenter;
    /**
     * The three flags default to false and are overwritten only by readArgs, and only when the
     * matching extra key is present.
     */
    private boolean fromScan = false;
    private boolean needCycleCount = false;
    private boolean blockScanning = false;

    /**
     * MODEL_ARG and RESULT_MODEL_ARG hold the same key text, so the model is stored under the same
     * key going in and coming back.
     */
    private static final String MODEL_ARG = "model_arg";
    private static final String FROM_SCAN_ARG = "from_scan_arg";
    private static final String NEED_CYCLE_COUNT = "need_cycle_count";
    private static final String BLOCK_SCANNING_ARG = "block_scanning_arg";

    /**
     * Result code used when the user leaves for the add-to-inventory path; the model travels back
     * in the result extras under RESULT_MODEL_ARG.
     */
    public static final int RESULT_NAV_TO_ADD_TO_INVENTORY = 12345;
    public static final String RESULT_MODEL_ARG = "model_arg";
    private static final String TAG = SupplyCycleCountActivity.class.getSimpleName();

    /**
     * Overload that passes null as the barcode data.
     */
    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, boolean fromScan, boolean needCycleCount,
                                              boolean blockScanning) {
        startActivityForResult(activity, model, fromScan, needCycleCount, blockScanning, null);
    }

    public static void startActivityForResult(Activity activity, SuppliesItemViewModel model, boolean fromScan, boolean needCycleCount,
                                              boolean blockScanning, String pOSBarcodeData) {
        // Only the three flags go into this bundle; the model, the barcode data and the
        // CYCLE_COUNT detail type are passed separately to the base-class starter.
        Bundle bundle = new Bundle();
        bundle.putBoolean(FROM_SCAN_ARG, fromScan);
        bundle.putBoolean(NEED_CYCLE_COUNT, needCycleCount);
        bundle.putBoolean(BLOCK_SCANNING_ARG, blockScanning);
        startActivityForResult(activity, SupplyCycleCountActivity.class, SupplyScreenDetailType.CYCLE_COUNT,
                bundle, model, pOSBarcodeData);
    }

    @Override
    protected boolean readArgs() {
        // If there are no extras or a key is absent, the matching flag keeps its false default;
        // the return value is whatever the base class reports.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(FROM_SCAN_ARG)) {
                fromScan = bundle.getBoolean(FROM_SCAN_ARG);
            }
            if (bundle.containsKey(NEED_CYCLE_COUNT)) {
                needCycleCount = bundle.getBoolean(NEED_CYCLE_COUNT);
            }
            if (bundle.containsKey(BLOCK_SCANNING_ARG)) {
                blockScanning = bundle.getBoolean(BLOCK_SCANNING_ARG);
            }
        }
        return super.readArgs();
    }

    @Override
    void setupToolbar() {
        SupplyScreenDetailsUtils.setupToolbar(this, getScreenDetailType(), toolbar, toolbarUnderline,
                toolbarDisplayName);
    }

    @Override
    void bindView() {
        // The counted quantity starts from the model's stock, or 0 when there is no model.
        quantity = getQuantityInStock();
        SupplyScreenDetailsUtils.initItemHeader(this, model, categoryImageView, itemNumberTextView, itemNameTextView);
        setCurrency();
        setScanningHeaderText();
        HPUIUtils.setVisibility(!model.canOrder(), cantOrderMsgView);
        // The need-cycle-count message appears only when no last cycle-count date is recorded and
        // the caller asked for a cycle count.
        HPUIUtils.setVisibility(TextUtils.isEmpty(model.getLastCycleCountDate()) && needCycleCount,
                needCycleCountMsgView);
        //Controls shown only when scanning is required:
        HPUIUtils.setVisibility(isScanningRequired(),
                disclaimerMsgView,
                otherOptionsLabel,
                zeroUnitsConfirmLinkView);
        // The add-to-inventory link has its own visibility rule, separate from the scanning-only
        // controls above.
        HPUIUtils.setVisibility(isScanningRequiredForAllSIMActions(), addToInventoryLinkView);
        setSaveButtonText();
        // GONE frees the row's space in scanning mode. Otherwise, for example with fromScan false,
        // INVISIBLE hides the button but keeps its space.
        saveAnotherButton.setVisibility(isScanningRequired() ? View.GONE : fromScan ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * In scanning mode, makes the inserted "all" word bold inside the scan prompt; in box-and-unit
     * mode the header is left as it is.
     */
    private void setScanningHeaderText() {
        if (isScanningRequired()) {
            String all = getString(R.string.supply_psp_all_serials);
            String scanText = getString(R.string.supply_psp_scan_all_serials, all);
            SpannableString span = new SpannableString(scanText);
            setSpan(span, scanText, all, new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)));
            pspScanSerialUi.setScannerHeaderText(span);
        }
    }

    /**
     * Acts only in scanning mode: it returns the model to the caller with
     * RESULT_NAV_TO_ADD_TO_INVENTORY and closes the screen, debounced against repeat taps.
     */
    @OnClick(R.id.add_to_inventory_link_view)
    public void onAddItemsToInventoryButtonClicked() {
        if (isScanningRequired()) {
            HPUIUtils.debounce(addToInventoryLinkView,
                    () -> {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(RESULT_MODEL_ARG, model);
                        Intent result = new Intent();
                        result.putExtras(bundle);
                        setResult(RESULT_NAV_TO_ADD_TO_INVENTORY, result);
                        finish();
                    });
        }
    }

    @OnClick(R.id.zero_units_confirm_link)
    public void onConfirmZeroButtonClicked() {
        if (isScanningRequired()) {
            // If serials have already been scanned (count above 0), a blocking dialog is shown
            // instead of the confirmation, so zero cannot be confirmed over scanned units.
            int deepUnitsCount = SerialsScanningManager.from(getEndUserId())
                    .getDeepUnitsCount();
            if (deepUnitsCount > 0) {
                HPUIUtils.debounce(zeroUnitsConfirmLinkView, () -> SupplyCycleCountConfirmZeroQuantityBlockingDialog
                        .getInstance(model.getDescription())
                        .show(getSupportFragmentManager(), "Confirm zero blocking"));
            } else {
                String description = model.getDescription();
                CharSequence spannable = HPUIUtils.getSpannable(
                        getString(R.string.supplies_cycle_count_zero_unit_confirm_msg, description), description,
                        new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)));
                HPUIUtils.debounce(zeroUnitsConfirmLinkView,
                        () -> HPDialog.Builder
                                .create()
                                .setTitle(getString(R.string.supplies_cycle_count_title))
                                .setBody(spannable)
                                .setNegativeButton(getString(R.string.supplies_full_cycle_count_dialog_cancel), null)
                                .setPositiveButton(getString(R.string.supplies_cycle_count_zero_unit_confirm_button), view -> {
                                    // Confirming overrides any counted value with 0 and saves,
                                    // finishing the screen.
                                    quantity = 0;
                                    onSaveItemClicked(true);
                                })
                                .build()
                                .show(getSupportFragmentManager(), "Confirm zero"));
            }
        }
    }

    private void setSaveButtonText() {
        saveFinishButton.setText(getString(isScanningRequired() ? R.string.supplies_button_update
                : R.string.supplies_button_save_finish));
    }

    /**
     * Styles the first occurrence of subString. For example, a full text of "Scan all serials"
     * with "all" gives start 5 and end 8; the inclusive flags let text typed at either edge take
     * the span.
     */
    private void setSpan(Spannable span, String fullString, String subString, Object object) {
        int start = fullString.indexOf(subString);
        int end = start + subString.length();
        span.setSpan(object, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private void setCurrency() {
        // The currency unit is shown only when the cost icon applies and the item either has a
        // last cycle-count date or needs no cycle count; otherwise the view keeps its layout
        // visibility.
        if (SuppliesDataManager.shouldShowCostIcon(model) && (!TextUtils.isEmpty(model.getLastCycleCountDate())
                || !needCycleCount)) {
            String modelCurrencyUnit = HPLocaleUtils.getCurrencyUnit(model.getCurrency());
            currencyTextView.setText(modelCurrencyUnit);
            currencyTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.save_another_button)
    public void onSaveAndAnotherClicked() {
        // A negative quantity closes the screen without saving and without setting a result.
        if (quantity < 0) {
            finish();
            return;
        }
        onSaveItemClicked(false);
        sendEvent("save & another clicked");
    }

    @OnClick(R.id.save_finish_button)
    public void onSaveFinishClicked() {
        // With no model there is nothing to save, so the click is ignored.
        if (model == null) {
            return;
        }
        if (isScanningRequired()) {
            SerialsScanningManager manager = SerialsScanningManager.from(getEndUserId());
            // In scanning mode the scanned deep-unit count replaces any typed value; zero or fewer
            // shows a warning and keeps the screen open.
            quantity = manager.getDeepUnitsCount();
            if (quantity <= 0) {
                HPUIUtils.displayToast(this, getString(R.string.supply_cycle_count_no_scanned_items_warn_msg));
                return;
            }
        } else {
            // Boxes are converted to units with the model's MPS. For example, 2 boxes with MPS 10
            // plus 3 units gives 23. A negative total closes the screen with RESULT_OK and nothing
            // is saved.
            quantity = boxesUnitsLayout.getNumberOfUnits() + boxesUnitsLayout.getNumberOfBoxes() * model.getMPS();
            if (quantity < 0) {
                setResult(RESULT_OK);
                finish();
                return;
            }
        }
        onSaveItemClicked(true);
    }

    @Override
    synchronized SupplyCycleCountPresenter getPresenter() {
        if (supplyCycleCountPresenter == null) {
            supplyCycleCountPresenter = new SupplyCycleCountPresenter();
            supplyCycleCountPresenter.attachView(this);
            supplyCycleCountPresenter.setEndUserId(getEndUserId());
        }
        return supplyCycleCountPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.supply_cycle_count_activity;
    }

    @Override
    SupplyScreenDetailType getScreenDetailType() {
        return SupplyScreenDetailType.CYCLE_COUNT;
    }

    @Override
    View getLoadingIndicator() {
        return loadingIndicator;
    }

    @Override
    String getScreenLabel() {
        return "cycle count";
    }

    @Override
    int getTooltipMsg() {
        return R.string.supply_psp_cycle_count_scan_tooltip;
    }

    /**
     * This screen does not react to outbound serial count changes.
     */
    @Override
    void onOutboundScannedSerialsChange(int pallets, int boxes, int units) {
    }

    @Override
    View getBoxUnitUi() {
        return boxUnitUi;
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
    View getContentContainerLayout() {
        return content;
    }

    @Override
    int getQuantityInStock() {
        return model == null ? 0 : model.getQuantityInStock();
    }

    @Override
    BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
        return BoxesAndUnitsEventHandlerType.SCAN_SUPPLY_ITEM_DETAILS_ACTIVITY;
    }

    @Override
    protected boolean isScanningRequired() {
        // Scanning is required only when the base cycle-count rule asks for it and the caller has
        // not blocked scanning.
        return super.isCycleCountScanningRequired() && !blockScanning;
    }

    @Override
    String getScannerBannerMsg() {
        return getString(R.string.psp_please_scan_cycle_count);
    }

    /**
     * Both buttons are disabled before the request so a second tap cannot send a duplicate;
     * onError enables them again, and onItemUpdated closes the screen. The request always carries
     * exactly one item: the item number, the current quantity and the scanned pallets data, for
     * the site stored in preferences.
     */
    private void onSaveItemClicked(boolean finish) {
        showLoading(true);
        saveAnotherButton.setEnabled(false);
        saveFinishButton.setEnabled(false);
        List<CycleCountBodyItem> boxes = new ArrayList<>();
        boxes.add(new CycleCountBodyItem(model.getItemNumber(), quantity, getScannedPalletsData()));
        getPresenter().editInventoryItem(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(),
                boxes, finish, false);
        sendEvent("save & finish clicked");
    }

    /**
     * Keeps quantity in step with edits in the boxes-and-units layout; the save-another path saves
     * this value directly. MAIN_ORDERED delivers the event on the main thread, queued behind work
     * already posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.scanSupplyItemDetailsActivity event) {
        quantity = event.getNewValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onBoxValueChange(BoxValueChangeEvent.scanSupplyItemDetailsActivity event) {
        sendEvent("boxes amount changed");
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUnitsValueChange(UnitsValueChangeEvent.scanSupplyItemDetailsActivity event) {
        sendEvent("units amount changed");
    }

    /**
     * RESULT_OK is set only when the caller asked to finish, but the screen closes in both cases
     * after the item number and new quantity are published and an automatic reload is flagged.
     */
    @Override
    public void onItemUpdated(boolean shouldFinish) {
        showLoading(false);
        if (shouldFinish) {
            setResult(RESULT_OK);
        }
        SuppliesObservableUtils.setLastUpdatedItem(model.getItemNumber());
        SuppliesObservableUtils.setAutomaticReload(true);
        SuppliesObservableUtils.modifyModelQuantity(model.getItemNumber(), quantity);
        showUpdateInventorySuccessToast();
        finish();
    }

    /**
     * Shows the error and re-enables both save buttons so the user can retry.
     */
    @Override
    public void onError(APIException error, String errorMessage) {
        showLoading(false);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, error));
        saveAnotherButton.setEnabled(true);
        saveFinishButton.setEnabled(true);
    }
}
