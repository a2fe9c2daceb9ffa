/*
 * Shared base for supply edit screens that run in one of two modes chosen by the model: serial
 * scanning, or manual entry of boxes and units. startActivityForResult packs the model and an
 * optional serial into the intent. onCreate reads them, finishes when the model is absent, and
 * otherwise calls setupToolbar and setupUI and logs a screen view. In scanning mode the activity
 * observes SerialsScanningManager between onStart and onStop, keyed by getEndUserId, and refreshes
 * pallet, box and unit counts when scanned serials change. In manual mode quantity follows
 * ItemsInStockValueChangeEvent. Subclasses supply views, presenter, texts and the count hook
 * through the abstract methods.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDrawable;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerView;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.PSPMainSupplyItemListActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PSPMainSupplySerialScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningException;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SupplyEditBaseActivity extends BaseActivity
        implements SerialScannerView, PspScanSerialsUi.PspScanSerialsUiClickListener, SerialsScanningManager.SerialScanningObserver {

    /**
     * Intent extra keys shared by startActivityForResult and readArgs; the serial extra is
     * optional.
     */
    private static final String MODEL_ARG = "model_arg";
    private static final String SERIAL_ARG = "serial_arg";
    @BindDrawable(R.drawable.back_button)
    Drawable backButton;
    @BindColor(R.color.panel_view_border_color)
    int panelViewBorderColor;
    protected SuppliesItemViewModel model;
    /**
     * Last manual stock value received through ItemsInStockValueChangeEvent; it stays 0 until an
     * event arrives.
     */
    protected int quantity = 0;
    private Point initialScreenTouchPoint;
    /**
     * Guards against stacking unauthorised serial dialogs. It is set once a dialog is shown and
     * cleared by either of its buttons.
     */
    private final AtomicBoolean unauthorisedSerialDialogShowing = new AtomicBoolean(false);

    /**
     * Adds the model, and the serial when it is non-null, to the caller's screenArguments bundle,
     * which must not be null. It then starts activityClass with the request code of
     * screenDetailType. A null model shows an error toast and starts nothing.
     */
    public static void startActivityForResult(Activity activity, Class activityClass, SupplyScreenDetailType screenDetailType, Bundle screenArguments, SuppliesItemViewModel model, String serial) {
        if (isModelInvalid(activity, model)) {
            return;
        }

        screenArguments.putSerializable(MODEL_ARG, model);

        if (serial != null) {
            screenArguments.putString(SERIAL_ARG, serial);
        }

        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(screenArguments);
        activity.startActivityForResult(intent, screenDetailType.requestCode);
    }

    /**
     * Shows the generic UNEXPECTED error toast when model is null, and returns true in that case
     * only.
     */
    protected static Boolean isModelInvalid(Context context, SuppliesItemViewModel model) {
        if (model == null) {
            HPUIUtils.displayToast(
                    context,
                    HPLocaleUtils.getSimpleErrorMsg(context, APIException.create(APIException.Kind.UNEXPECTED)));
        }

        return model == null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setupToolbar means no UI is built, and getEndUserId is never reached,
        // without a model.
        if (!readArgs()) {
            finish();
            return;
        }

        setupToolbar();
        setupUI();
        SupplyScreenDetailsUtils.attachOnTouchListener(getContentContainerLayout());

        sendEvent("view screen", getScreenLabel());
    }

    @Override
    protected void onStart() {
        // Subscribing only in scanning mode means manual screens get no serial change
        // notifications; onStop unsubscribes in both modes.
        if (model != null && isScanningRequired()) {
            SerialsScanningManager.subscribe(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        SerialsScanningManager.unsubscribe(this);
        super.onStop();
    }

    /**
     * Returns true only when the extras hold a non-null model. A passed serial is identified right
     * away, inside onCreate, and so before onStart subscribes this activity to the scanning
     * manager.
     */
    protected boolean readArgs() {
        Bundle bundle = getIntent().getExtras();

        boolean argsExist = bundle != null && bundle.containsKey(MODEL_ARG);

        if (argsExist) {
            model = (SuppliesItemViewModel) bundle.getSerializable(MODEL_ARG);
            argsExist = !isModelInvalid(this, model);
        }

        // bundle is non-null here because argsExist can only be true when it is.
        if (argsExist && isScanningRequired() && bundle.containsKey(SERIAL_ARG)) {
            String serial = bundle.getString(SERIAL_ARG);
            identifySerial(serial);
        }

        return argsExist;
    }

    /**
     * bindView runs first because the view getters below rely on bound views. getPspScanSerialUi
     * is used without a null check in both modes, while the box and unit views may be null.
     */
    private void setupUI() {
        bindView();

        if (getBoxUnitUi() != null) {
            getBoxUnitUi().setVisibility(isScanningRequired() ? View.GONE : View.VISIBLE);
        }
        getPspScanSerialUi().setVisibility(isScanningRequired() ? View.VISIBLE : View.GONE);

        if (isScanningRequired()) {
            getPspScanSerialUi().attachClickListener(this, hasPalletSupport());
        } else {
            BoxesAndUnitsLayout boxesAndUnitsLayout = getBoxesAndUnitsLayout();
            if (boxesAndUnitsLayout != null) {
                boxesAndUnitsLayout.setBoxesAndUnitsEventHandlerType(getBoxesAndUnitsEventHandlerType());
                boxesAndUnitsLayout.bind(model.getMPS(), getQuantityInStock());

                // Tapping the content container pushes the current boxes and units numbers through
                // the layout again, using model.getMPS().
                getContentContainerLayout().setOnClickListener(v -> {
                    boxesAndUnitsLayout.onBoxesNumberChanged(model.getMPS());
                    boxesAndUnitsLayout.onUnitesNumberChanged(model.getMPS());
                });
            }

        }
    }

    private void identifySerial(String serial) {
        SerialsScanningManager.from(getEndUserId()).identify(getWarehouseId(), serial);
    }

    /**
     * Delivered on the main thread in posting order, so quantity is only written from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onItemsInStockValueChange(ItemsInStockValueChangeEvent.supplyAdHocActivity event) {
        quantity = event.getNewValue();
    }

    /**
     * Returns null outside scanning mode.
     */
    public List<PalletDataModel> getScannedPalletsData() {
        if(isScanningRequired()) {
            return SerialsScanningManager.from(getEndUserId()).getDTOPallets();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        getPresenter().stopSubscribers();
        super.onDestroy();
    }

    abstract void setupToolbar();

    abstract void bindView();

    abstract View getContentContainerLayout();

    abstract BoxesAndUnitsLayout getBoxesAndUnitsLayout();

    abstract BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType();

    abstract View getBoxUnitUi();

    abstract PspScanSerialsUi getPspScanSerialUi();

    abstract String getScreenLabel();

    abstract SupplyScreenDetailType getScreenDetailType();

    abstract SerialScannerPresenter getPresenter();

    abstract String getScannerBannerMsg();

    abstract int getTooltipMsg();

    abstract int getQuantityInStock();

    abstract View getLoadingIndicator();

    /**
     * Default for screens without pallets. The value is passed to the scan UI, the item list, the
     * scanner and all three count queries.
     */
    protected boolean hasPalletSupport() {
        return false;
    };

    protected void showLoading(boolean display) {
        HPUIUtils.setVisibility(display, getLoadingIndicator());
    }


    protected void sendEvent(String label) {
        sendEvent(getScreenDetailType().getAnalyticsAction(), label);
    }

    protected void sendEvent(String action, String label) {
        Analytics.sendEvent(action, label);
    }

    protected void displayError(int resId) {
        HPUIUtils.displayToast(this, getString(resId));
    }

    protected void displayError(APIException apiException) {
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException));
    }

    protected String getWarehouseId() {
        return PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
    }

    /**
     * Concatenates warehouse id, item number and screen type name with no separators; for example,
     * warehouse W1, item 42 and CYCLE_COUNT give W142CYCLE_COUNT. The model must be non-null. This
     * string selects the scanning manager state used for identify, delete, pallet data and counts.
     */
    protected String getEndUserId() {
        return getWarehouseId() + model.getItemNumber() + getScreenDetailType().name();
    }

    protected String getEndUserName() {
        return PrintOSPreferences.getInstance().getOrgSelectedInventorySiteName();
    }

    /**
     * Each mode check returns false when model is null instead of throwing.
     */
    protected boolean isScanningRequired() {
        return model != null && model.isScanningRequired();
    }

    protected boolean isCycleCountScanningRequired() {
        return model != null && model.isCycleCountScanningRequired();
    }

    protected boolean isScanningRequiredForAllSIMActions() {
        return model != null && model.isScanningRequiredForAllSIMActions();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity staying alive.
     */
    protected void showUpdateInventorySuccessToast() {
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.supplies_success_update_msg));
    }

    @Override
    public void onInfoTooltipButtonClicked() {
        // getTooltipMsg must return a string resource id.
        HPDialog.Builder
                .create()
                .setBody(getString(getTooltipMsg()))
                .setPositiveButton(getString(R.string.supply_psp_got_it), null)
                .build()
                .show(getSupportFragmentManager());
    }

    @Override
    public void onSerialDetailsButtonClicked() {
        // Opens the scanned items list after 100 ms on the current thread's looper, reading model
        // when the delayed call runs.
        Handler handler = new Handler();
        handler.postDelayed(
          () -> PSPMainSupplyItemListActivity.startActivity(
                this,
                getWarehouseId(),
                getEndUserId(),
                getEndUserName(),
                model.getItemNumber(),
                model.getDescription(),
                hasPalletSupport()),
        100
        );
    }

    @Override
    public void onScanItemsClicked() {
        // Uses the same 100 ms delayed launch, here for the scanner with the subclass banner text.
        Handler handler = new Handler();
        handler.postDelayed(
          () -> PSPMainSupplySerialScannerActivity.startActivity(
              this,
              getWarehouseId(),
              getEndUserId(),
              getEndUserName(),
              model.getItemNumber(),
              model.getDescription(),
              getScannerBannerMsg(),
              hasPalletSupport()),
                100
        );
    }

    @Override
    public void onScanResult(ScanResultEnum scanResultEnum) {

    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void hideLoading() {
        showLoading(false);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only a ScanningException for an unauthorised serial gets the dialog; every other error
        // goes to the generic error display.
        if(throwable instanceof ScanningException) {
            ScanningException e = (ScanningException)throwable;
            if(e.getResultEnum() == ScanResultEnum.ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND) {
                createUnauthorisedSerialDialog(e.getScannedSerial(), getWarehouseId());
                return;
            }
        }

        HPUIUtils.displayErrorMsg(throwable, this);
    }

    protected void createUnauthorisedSerialDialog(String scannedSerial, String warehouseId) {
        // A second unauthorised serial that arrives while a dialog is up is dropped, not queued.
        if(unauthorisedSerialDialogShowing.get() == true) {
            return;
        }

        String title = getString(R.string.track_trace_unauthorised_serials_dialog_title);
        TextConfig tcTitle = new TextConfig(R.color.white,  18, TypefaceManager.HPTypeface.HP_BOLD, R.color.hp_blue);
        TextConfig tcBody = new TextConfig(R.color.black_alpha70, 20, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig tcPos = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_blue);
        TextConfig tcNeg = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c92d);

        // Formats the serial into the body, then styles the tagged substrings bold with the
        // font20sp dimension.
        String bodySpannableString = getString(R.string.track_trace_unauthorised_serials_dialog_body, scannedSerial);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(bodySpannableString);
        spannableStringUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font20sp, R.color.black_alpha70, false);
        String positiveText = getString(R.string.track_trace_contact_us);
        String negativeText = getString(R.string.track_trace_Just_remove_it);

        // The dialog is built not cancelable and not closable by an outside touch, so the flag is
        // reset only through the two buttons.
        HPDialog hpDialog = HPDialog.Builder.create()
                .setTitle(title)
                .setTitleAppearance(tcTitle)
                .setBody(spannableStringUtils.getSpannableString())
                .setBodyAppearance(tcBody)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(positiveText, v -> {
                    // Opens an Intercom message composer prefilled with the warehouse id and the
                    // serial.
                    String msg = getString(R.string.tt_unauthorized_serial_intercom_msg, warehouseId, scannedSerial);
                    IntercomSdk.getInstance(this).displayMessageComposer(msg, this);
                    unauthorisedSerialDialogShowing.set(false);
                }).setPositiveButtonAppearance(tcPos)
                .setNegativeButton(negativeText, v -> {
                    // Removes the rejected serial from this screen's scanning state, keyed by
                    // getEndUserId.
                    notifyDeleteInvalidSerial(scannedSerial);
                    unauthorisedSerialDialogShowing.set(false);
                }).setNegativeButtonAppearance(tcNeg)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build();
        hpDialog.show(getSupportFragmentManager());

        unauthorisedSerialDialogShowing.set(true);

    }

    private void notifyDeleteInvalidSerial(String scannedSerial) {
        SerialsScanningManager.from(getEndUserId()).deleteSerial(scannedSerial);
    }

    /**
     * Subclass hook that receives the same pallet, box and unit counts just shown in the scan UI.
     */
    abstract void onOutboundScannedSerialsChange(int pallets, int boxes, int units);

    @Override
    public void notifyScannedSerialsChanged() {
        // runOnUiThread puts the new Handler on the main looper, so the recount runs there 300 ms
        // later.
        runOnUiThread(() -> {
            Handler handler = new Handler();
            // The method reference resolves to the private no-argument overload, since Runnable
            // takes no arguments.
            handler.postDelayed(this::onOutboundScannedSerialsChange, 300);
        });
    }

    private void onOutboundScannedSerialsChange() {
        // Three separate manager lookups under the same end user id, each passing the pallet
        // support flag.
        int pallets = SerialsScanningManager.from(getEndUserId()).getStandalonePalletsCount(hasPalletSupport());
        int boxes = SerialsScanningManager.from(getEndUserId()).getStandaloneBoxesCount(hasPalletSupport());
        int units = SerialsScanningManager.from(getEndUserId()).getStandAloneUnitsCount(hasPalletSupport());

        // The scan UI is updated before the subclass hook, so the hook sees the UI already showing
        // these counts.
        getPspScanSerialUi().setUnits(pallets, boxes, units);
        onOutboundScannedSerialsChange(pallets, boxes, units);

    }
}
