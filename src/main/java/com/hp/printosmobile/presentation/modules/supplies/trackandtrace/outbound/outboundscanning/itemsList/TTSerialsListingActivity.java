/*
 * Shows the serials of an outbound shipment in three groups: in-progress, invalid and scanned.
 * Subclasses supply the groups, counts, footer settings and the delete and re-identify hooks.
 * onCreate reads the pallet flag from the intent, then builds the toolbar, banner, list and
 * footer. Between onStart and onStop the screen is registered with SerialsScanningManager, whose
 * change callback reruns updateScreen on the UI thread to refresh the list or close the screen.
 * EventBus handlers turn scan violations and list-component clicks into toasts, dialogs and
 * floaters, and pass each user decision to the abstract notify and identify methods.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SerialBreakdownDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for the outbound item list screens, acting as a SerialScanningObserver. A subclass
 * decides what data is shown and what deleting, re-identifying or confirming actually does; this
 * class only handles presentation and user choices.
 */
public abstract class TTSerialsListingActivity extends BaseActivity implements SerialsScanningManager.SerialScanningObserver {


    private static final String TAG = TTSerialsListingActivity.class.getSimpleName();
    /**
     * Intent extra key, prefixed with the simple class name; written by writeIntent and read back
     * by readIntent.
     */
    private static final String HAS_PALLET_SUPPORT = TAG + "_HAS_PALLET_SUPPORT";
    /**
     * Stays false unless the launching intent carries the extra. It is passed to the list
     * component on every setupItemsList call.
     */
    protected boolean hasPalletSupport;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView screenTitleLabel;

    @BindView(R.id.ll_confirm_shipment_container)
    LinearLayout confirmFooterContainer;

    @BindView(R.id.track_trace_serial_list_component)
    TrackTraceSerialsListViewComponent serialsListViewComponent;

    @BindView(R.id.btn_done)
    TextView confirmFooterButton;

    @BindView(R.id.tv_banner_msg)
    HPTextView tvBannerLabel;

    @BindView(R.id.confirm_shipment_msg)
    View confirmFooterLabel;

    /**
     * Generic toast text for any scan result the violation switch does not handle explicitly.
     */
    @BindString(R.string.track_trace_part_scan_fail)
    String errorScanMessage;

    /**
     * Shown for API_EXCEPTION_HTTP_400S results.
     */
    @BindString(R.string.track_trace_part_scan_serial_could_not_identify)
    String errorSerialNotFoundMessage;

    // for HTTP errors
    @BindString(R.string.track_trace_part_scan_serial_invalid)
    String pleaseScanValidSerials;

    /**
     * Text for a toast about an invalid item.
     */
    @BindString(R.string.invalid_item)
    String invalidItemToastMsg;

    @BindString(R.string.outbound_scanned_diff_items_singular)
    String scannedCountTemplateSingularItems;

    @BindString(R.string.outbound_scanned_diff_items_plural)
    String scannedCountTemplatePluralItems;

    @BindView(R.id.pb_loading_indicator) ProgressBar loadingIndicator;
    /**
     * Whole overlay toggled by showLoading and hideLoading; the progress bar inside it is never
     * touched directly here.
     */
    @BindView(R.id.rl_loading_container) RelativeLayout loadingContainer;

    /**
     * Call on the intent before starting a subclass screen, so readIntent can pick up the pallet
     * flag in onCreate.
     */
    public static void writeIntent(Intent intent, boolean hasPalletSupport) {
        intent.putExtra(HAS_PALLET_SUPPORT, hasPalletSupport);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupItemsList below, because the list component receives
        // hasPalletSupport and would otherwise always get false.
        readIntent();

        setupToolbar();

        // These steps dereference bound view fields, so they can only run after super.onCreate has
        // set the layout and bound the views.
        updateBannerLabelVisibility();

        setupItemsList(serialsListViewComponent);

        updateConfirmFooterContainerViews();
        logUserEnterTheScreen();
    }

    @Override
    protected void onStart() {
        // Registers before super.onStart, so scanning changes are delivered for as long as the
        // screen is visible.
        SerialsScanningManager.subscribe(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // After unregistering, changes made while the screen is stopped are not delivered. onStart
        // does not refresh, so the list catches up only on the next change notification.
        SerialsScanningManager.unsubscribe(this);
        super.onStop();
    }

    /**
     * Runs on every scanning change through notifyScannedSerialsChanged. It closes the screen when
     * the customer collection has emptied, and otherwise redraws the list and checks whether the
     * invalid-serials reminder is due.
     */
    protected void updateScreen() {

        if (isCustomerSerialsCollectionEmpty()) {
            // finish() does not return from this method, so the list refresh and the reminder
            // check still run in the same call.
            finish();
        }

        setupItemsList(serialsListViewComponent);
        setupInvalidReminderDialog();
    }

    ////////////////////Banner General////////////////////////////////
    protected boolean isBannerLabelVisible() {
        // Default hides the banner; subclasses override this to show it.
        return false;
    }

    /**
     * Final, so every subclass gets the same visibility rule. In this class it runs only from
     * onCreate, so a later change to isBannerLabelVisible needs another call to take effect.
     */
    protected final void updateBannerLabelVisibility() {
        HPUIUtils.setVisibility(isBannerLabelVisible(), tvBannerLabel);
    }

    /**
     * Sets only the text and background colour. The banner stays hidden unless
     * isBannerLabelVisible was true at the last visibility update.
     */
    protected void displayBanner(String text, int color) {
        tvBannerLabel.setText(text);
        tvBannerLabel.setBackgroundColor(color);
    }

    //////////////////// Invalid Banner  ////////////////////////////////
    private void setupInvalidReminderDialog() {
        PrintOSPreferences internalPrefs = PrintOSPreferences.getInstance(this);
        // The reminder interval comes from the stored parallel-scanning configuration and is
        // expressed in days.
        int invalidSerialsDialogReminderIntervalInDays = internalPrefs.getParallelScanningConfiguration()
                .getBannerDisplayTimeIntervalDays();

        long invalidSerialsDialogReminderIntervalInMillis = TimeUnit.DAYS.toMillis(invalidSerialsDialogReminderIntervalInDays);

        long currentInvalidDialogLastShownTime = internalPrefs.getParallelScanningInvalidDialogLastShownTime();

        // Elapsed time is taken as an absolute value, so a stored time that lies in the future
        // still counts by its distance from now. Example: interval 1 day gives 86,400,000 ms; a
        // reminder last shown 2 days ago gives 172,800,000 ms elapsed, and with 3 invalid serials
        // the dialog is shown. With 0 invalid serials it is never shown.
        boolean shouldShowInvalidSerialsDialog = Math.abs(System.currentTimeMillis() - currentInvalidDialogLastShownTime) > invalidSerialsDialogReminderIntervalInMillis
                && getInvalidSerialsCount() > 0;

        if (shouldShowInvalidSerialsDialog) {
            // The timestamp is stored before showing, so further updateScreen calls within the
            // interval do not stack more reminder dialogs.
            internalPrefs.setParallelScanningInvalidDialogLastShownTime(System.currentTimeMillis());
            showInvalidSerialsReminderDialog();
        }
    }

    /**
     * Informational dialog with a single acknowledge button and no callback. Because it cannot be
     * cancelled by back or by an outside touch, the button is the only way to close it.
     */
    private void showInvalidSerialsReminderDialog() {

        String title = getString(R.string.outbound_item_list_screen_title);
        TextConfig titleCfg = new TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.c2);
        TextConfig bodyCfg = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig actionCfg = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);

        String body = getString(R.string.track_trace_resolve_all_invalid_serials_dialog_msg);
        String posBtnTitle = getString(R.string.dialog_got_it);

        HPDialog.Builder
                .create()
                .setTitle(title)
                .setTitleAppearance(titleCfg)
                .setBody(body)
                .setBodyAppearance(bodyCfg)
                .setPositiveButton(posBtnTitle,  null)
                .setPositiveButtonAppearance(actionCfg)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager());

    }
    ////////////////////////////////////////////////////////////
    // ACTIVITY CORE
    ////////////////////////////////////////////////////////////
    @Override
    protected int getLayoutResource() {
        // Layout that BaseActivity inflates for this screen; it must contain every view id bound
        // above.
        return R.layout.activity_outbound_item_list;
    }

    protected void readIntent(){
        Intent intent  = getIntent();

        // With no intent the pallet flag keeps its default of false.
        if (intent == null){
            return;
        }

        // Reads the flag only when the extra is present; otherwise any value set earlier is left
        // unchanged.
        if (intent.hasExtra(HAS_PALLET_SUPPORT)){
            hasPalletSupport = intent.getBooleanExtra(HAS_PALLET_SUPPORT, false);
        }
    }

    ////////////////////TOOLBAR////////////////////////////////
    protected abstract CharSequence getScreenToolbarTitle();

    /**
     * Public wrapper around the inherited setupToolbar(Toolbar); it also fills the title from the
     * subclass.
     */
    public void setupToolbar() {
        setupToolbar(toolbar);
        setupToolbarTitle();
    }

    private void setupToolbarTitle() {
        // The title label is forced visible before the text is set, whatever its state in the
        // layout.
        HPUIUtils.setVisibility(true, screenTitleLabel);
        screenTitleLabel.setText(getScreenToolbarTitle());
    }

    ////////////////////Items List ////////////////////////////////
    protected abstract List<String> getInProgressSerialsList();

    protected abstract List<ScanningCustomersCollection.InvalidSerialWrapper> getInvalidSerialsList();

    protected abstract List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModelsList();

    /**
     * Pulls all three lists from the subclass afresh on each call; it is called from onCreate and
     * again from every updateScreen.
     */
    protected void setupItemsList(TrackTraceSerialsListViewComponent serialsListViewComponent) {
        serialsListViewComponent.setItems(getInProgressSerialsList(),
                getInvalidSerialsList(),
                getShipmentPartSerialsViewModelsList(),
                hasPalletSupport);
    }

    ////////////////////Footer View  ////////////////////////////////
    protected abstract boolean isConfirmFooterContainerVisible();

    protected abstract boolean isConfirmFooterLabelVisible();

    protected abstract boolean isConfirmFooterButtonVisible();

    /**
     * Default label is empty; subclasses that show the button override this.
     */
    protected CharSequence getConfirmFooterButtonText() {
        return "";
    }

    /**
     * Final, so visibility is always decided by the three abstract predicates and the text by
     * getConfirmFooterButtonText. In this class it runs only from onCreate, so subclasses must
     * call it again when their answers change.
     */
    protected final void updateConfirmFooterContainerViews() {
        HPUIUtils.setVisibility(isConfirmFooterContainerVisible(), confirmFooterContainer);
        HPUIUtils.setVisibility(isConfirmFooterLabelVisible(), confirmFooterLabel);
        HPUIUtils.setVisibility(isConfirmFooterButtonVisible(), confirmFooterButton);
        confirmFooterButton.setText(getConfirmFooterButtonText());
    }

    ////////////////////SUBSCRIPTION////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onScanningViolationEvent(SerialsScanningManager.ScanningViolationEvent event) {
        // MAIN_ORDERED delivers the event on the main thread, queued after the current main-thread
        // work, so the dialogs and toasts below can touch views directly.
        ScanResultEnum resultEnum = event.getScanResultEnum();

        switch (resultEnum){

            case ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND:

                // The currently selected warehouse EUID is read now and travels with the dialog
                // into its Intercom message.
                createUnauthorisedSerialDialog(event.getScannedSerial(), (PrintOSPreferences.getInstance(TTSerialsListingActivity.this)).getSelectedWarehouseEuid());

                break;

            case API_EXCEPTION_HTTP_400S:

                showToast(errorSerialNotFoundMessage);

                break;

            case API_EXCEPTION_HTTP_500S:

                showToast(pleaseScanValidSerials);

                break;

            case ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART:

                // The default getCurrentPartDescreption returns an empty string, so without an
                // override the message names no part.
                String errorMsg = getString(R.string.track_trace_part_scan_wrong_item, getCurrentPartDescreption());

                showToast(errorMsg);

                break;

            case UNKNOWN_API_EXCEPTION:

                APIException apiException = event.getApiException();
                // A missing exception is replaced with an UNEXPECTED-kind one, so the
                // error-message helper always receives a non-null exception.
                apiException = (apiException == null) ? APIException.create(APIException.Kind.UNEXPECTED) : apiException;

                String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(TTSerialsListingActivity.this, apiException, true);

                showToast(simpleErrorMsg);
                break;

            case SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT:

                // Max-limit handling differs per screen, so both limit cases go to subclass hooks.
                onScannedItemsAlreadyAtMaxLimit();

                break;

            case USER_SCAN_WILL_EXCEED_MAX_LIMIT:

                onTotalItemsExceedMaxLimit();

                break;
            default:
                // Any result not listed above, including any later enum value, falls back to the
                // generic scan-failure toast.
                showToast(errorScanMessage);
                break;
        }

    }

    protected abstract void onTotalItemsExceedMaxLimit();

    protected abstract void onScannedItemsAlreadyAtMaxLimit();

    // Used to prevent duplication of unauthorised dialog
    private final AtomicBoolean unauthorisedSerialDialogShowing = new AtomicBoolean(false);
    /**
     * The AtomicBoolean above keeps one unauthorised dialog open at a time. It is set after show()
     * and cleared only in the two button callbacks, which are the dialog's only exits because it
     * cannot be cancelled. Example: two unauthorised serials scanned back to back produce one
     * dialog; the second event returns early, and that serial gets no dialog.
     */
    protected void createUnauthorisedSerialDialog(String serial, String warehouseEuid) {

        if (unauthorisedSerialDialogShowing.get()){
            return;
        }

        String title = getString(R.string.track_trace_unauthorised_serials_dialog_title);
        TextConfig titleCfg = new TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.hp_blue);
        TextConfig bodyCfg = new TextConfig(R.color.black_alpha70, 20, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig actionCfg = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_blue);
        TextConfig cancelActionCfg = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c92d);

        String body = getString(R.string.track_trace_unauthorised_serials_dialog_body, serial);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(body);
        // Tagged substrings in the formatted body are restyled with the given typeface, size and
        // colour.
        spannableStringUtils.setSpannableForSubstringsUsingTags(TTSerialsListingActivity.this,
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.dimen.font20sp,
                R.color.hp_default,
                false);
        String posBtnTitle = getString(R.string.track_trace_contact_us);
        String negBtnTitle = getString(R.string.track_trace_Just_remove_it);

        HPDialog.Builder
                .create()
                .setTitle(title)
                .setTitleAppearance(titleCfg)
                .setBody(spannableStringUtils.getSpannableString())
                .setBodyAppearance(bodyCfg)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(posBtnTitle, v -> {
                    // The prefilled Intercom message carries both the warehouse EUID and the
                    // serial.
                    String msgString = getString(R.string.tt_unauthorized_serial_intercom_msg, warehouseEuid, serial);
                    IntercomSdk.getInstance(TTSerialsListingActivity.this).displayMessageComposer(msgString, TTSerialsListingActivity.this);
                    unauthorisedSerialDialogShowing.set(false);
                })
                .setPositiveButtonAppearance(actionCfg)
                .setNegativeButton(negBtnTitle, v -> {
                    // Removal goes through the same subclass hook as the invalid-item floater's
                    // remove action.
                    notifyDeleteInvalidSerial(serial);
                    unauthorisedSerialDialogShowing.set(false);
                })
                .setNegativeButtonAppearance(cancelActionCfg)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager());

        // Events arrive on the main thread, so nothing can run between the check at the top and
        // this set.
        unauthorisedSerialDialogShowing.set(true);
    }

    protected void showToast(String string) {
        HPUIUtils.displayToast(TTSerialsListingActivity.this, string, false);
    }

    /**
     * Removes one invalid serial; reached from the unauthorised dialog and the invalid-item
     * floater.
     */
    protected abstract void notifyDeleteInvalidSerial(String serial);

    /**
     * Removes a ghost or non-TT item after the two-step delete in the scanned-item handler.
     */
    protected abstract void notifyDeleteMixedSerial(String serial);

    /**
     * Removes a regular scanned serial after confirmation from the breakdown dialog.
     */
    protected abstract void notifyDeleteScannedSerial(String serial);

    /**
     * Runs only after the user confirms the discard-all dialog.
     */
    protected abstract void notifyDeleteAllInvalidSerials();

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTTSerialsComponentDiscardAllInvalidItemClicked(TrackTraceSerialsListViewComponent.TTSerialsComponentDiscardAllInvalidItemClickedEvent event) {
        // The list component only reports the click; the confirmation dialog is raised here.
        showDiscardAllInvalidSerialsDialog();
    }

    private void showDiscardAllInvalidSerialsDialog() {

        String title = getString(R.string.track_trace_discard_all_invalid_serials_dialog_title);
        TextConfig boldTitleCfg = new TextConfig(R.color.white, 18, TypefaceManager.HPTypeface.HP_BOLD, R.color.c2);
        TextConfig bodyCfg = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        TextConfig actionCfg = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        TextConfig cancelActionCfg = new TextConfig(R.color.hp_blue, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        String body = getString(R.string.track_trace_discard_all_invalid_serials_listing_screen_dialog_body);
        String posBtnTitle = getString(R.string.dialog_remove);
        String negBtnTitle = getString(R.string.action_cancel);

        HPDialog.Builder
                .create()
                .setTitle(title)
                .setTitleAppearance(boldTitleCfg)
                .setBody(body)
                .setBodyAppearance(bodyCfg)
                .setPositiveButton(posBtnTitle, v -> {
                    // Runs only on the positive button. Cancel has no listener, so nothing is
                    // deleted.
                    notifyDeleteAllInvalidSerials();
                    Analytics.sendEvent("user deleted all invalid serials");
                })
                .setPositiveButtonAppearance(actionCfg)
                .setNegativeButton(negBtnTitle, null)
                .setNegativeButtonAppearance(cancelActionCfg)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager());
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTTSerialsComponentInvalidItemClicked(TrackTraceSerialsListViewComponent.TTSerialsComponentInvalidItemClickedEvent event) {

      ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = event.getSerialWrapper();
        String serial = invalidSerialWrapper.getSerial();
        // False only for unauthorised serials. Below, it decides only whether the Intercom message
        // gets the lock emoji appended; all three actions are listed either way.
        boolean showTryAgain = invalidSerialWrapper.getResultEnum() != ScanResultEnum.ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND;

        // Read when the floater opens and captured by the callback, so a retry uses the warehouse
        // selected at that moment.
        String warehouseEUID = PrintOSPreferences.getInstance(TTSerialsListingActivity.this).getSelectedWarehouseEuid();
        CharSequence title = getString(R.string.track_trace_serial_failed_to_resolve, serial);
        // Only the serial inside the title is set in bold.
        title = HPUIUtils.spanSubstring(title, serial, CustomTypefaceSpan.boldSpanInstance(TTSerialsListingActivity.this));
        String tryAgain = getString(R.string.track_trace_try_it_again);
        String removeThisSerial = getString(R.string.track_trace_remove_this_serial);
        String contactUsAbout = getString(R.string.track_trace_contact_us_about_it);
        String cansel = getString(R.string.action_cancel);

        HPFloater.Builder floaterBuilder = HPFloater.Builder.create();

        HPFloater.FloaterActionCallback floaterActionCallback = (arg, titleArg, position) -> {

            // The chosen label is compared case-insensitively with the same localized strings
            // given to addActionList, so the comparisons depend on those labels being distinct.
            // The analytics event at the end is sent for any selection, carrying the label.
            String item = (String) arg;
            if(item.equalsIgnoreCase(tryAgain)){
                // Re-identification is left to the subclass, which gets the captured warehouse and
                // serial.
                identify(warehouseEUID, serial);
            }

            if(item.equalsIgnoreCase(removeThisSerial)){
                notifyDeleteInvalidSerial(serial);
            }

            if(item.equalsIgnoreCase(contactUsAbout)){
                String msgString = getInvalidSerialIntercomMsg(serial);
                String lockEmoji = "\uD83D\uDD12";
                // Unauthorised serials get the lockEmoji suffix so their message differs from a
                // plain resolve failure.
                msgString = (showTryAgain) ? msgString : msgString + lockEmoji;
                IntercomSdk.getInstance(TTSerialsListingActivity.this).displayMessageComposer(msgString, TTSerialsListingActivity.this);
            }

            Analytics.sendEvent("user resolved invalid serial", item);
        };

        floaterBuilder.setTitleMessage(title)
                .addActionList(new String[]{tryAgain, removeThisSerial, contactUsAbout})
                .setCancelMessage(cansel)
                .setFloaterCallback( floaterActionCallback)
                .show(getSupportFragmentManager());

        Analytics.sendEvent("user clicked on invalid serial");
    }

    /**
     * @param serial 无效的序列号
     * @return 无效序列号的消息字符串
     */
    protected String getInvalidSerialIntercomMsg(String serial) {
        // Uses the context-free preferences instance; subclasses may override this to change the
        // message.
        String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        return getString(R.string.track_trace_warehouse_failed_to_resolve,
                selectedWarehouseEuid, serial);
    }

    protected abstract void identify(String warehouseEUID, String serial);

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void TTSerialsComponentScannedItemClicked(TrackTraceSerialsListViewComponent.TTSerialsComponentScannedItemClickedEvent event) {
        // Ghost and non-TT items are told apart only by their view-model subclass; anything else
        // is a regular serial.
        ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel = event.getViewModel();
        String serial = singleSerialViewModel.getSerial();
        boolean isGhostItem = singleSerialViewModel instanceof ShipmentPartSerialsViewModel.GhostSerialSingleViewModel;
        boolean isNonTTItem = singleSerialViewModel instanceof ShipmentPartSerialsViewModel.NonTTSerialSingleViewModel;

        // Regular serials open the breakdown dialog. Its delete button comes back as a
        // SerialsBreakDownDeleteSerialClickedEvent, which is handled further down.
        if(!isGhostItem && !isNonTTItem){
            // Open a dialog with serial deatils
            SerialBreakdownDialog serialBreakdownDialog = SerialBreakdownDialog.getInstance(event.getViewModel(), event.getDrawableID(), isDeletingSerialsAvailable());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state is saved; in that case the dialog can be lost on restore.
            ft.add(serialBreakdownDialog, TAG).commitAllowingStateLoss();

        } else if(isDeletingSerialsAvailable()) {
            // Open a floater with ("delete", "cancel") option
            String deleteItem = getString(R.string.action_delete);
            String cancelAction = getString(R.string.action_cancel);

            // One-action floater: picking delete opens a confirmation dialog, and only its
            // positive button calls notifyDeleteMixedSerial. When deletion is unavailable, tapping
            // a ghost or non-TT item does nothing.
            HPFloater.FloaterActionCallback floaterActionCallback = (arg, titleArg, position) -> {
                String selectedItem = (String) arg;
                if (selectedItem.equalsIgnoreCase(deleteItem)) {
                    HPDialog.Builder.create()
                            .setBody(getString(R.string.outbound_delete_item))
                            .setPositiveButton(getString(R.string.action_delete), v -> notifyDeleteMixedSerial(serial))
                            .setNegativeButton(getString(R.string.action_cancel), null)
                            .setButtonStyle(1)
                            .build()
                            .show(getSupportFragmentManager());
                }
            };

            HPFloater.Builder.create()
                    .addActionList(new String[]{deleteItem})
                    .setCancelMessage(cancelAction)
                    .setCancelableOnTouchOutSide(true)
                    .setFloaterCallback(floaterActionCallback)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * @return Indicate whether this screen has the ability to delete serials
     */
    protected boolean isDeletingSerialsAvailable() {
        // Default allows deleting. It controls both the breakdown dialog's delete option and the
        // ghost and non-TT floater.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSerialsBreakDownDeleteSerialClicked(SerialBreakdownDialog.SerialsBreakDownDeleteSerialClickedEvent event){
        // Deleting from the breakdown dialog still needs this second confirmation before the
        // subclass hook runs.
        String serial = event.getSerial();

        String msg = getString(R.string.outbound_delete_item);
        String deleteAction = getString(R.string.action_delete);
        String cancel = getString(R.string.action_cancel);


        HPDialog.Builder.create()
                .setBody(msg)
                .setPositiveButton(deleteAction, v -> notifyDeleteScannedSerial(serial))
                .setNegativeButton(cancel, null)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    ////////////////////Footer  ////////////////////////////////
    @OnClick(R.id.btn_done)
    public void onConfirmClicked() {
        // Analytics are logged before routing, so each tap is counted whichever branch is taken.
        logUserClickConfirmShipment();
        onConfirmButtonClicked();
    }

    /**
     * In-progress serials come first, then invalid, then valid. Example: 2 in progress and 1
     * invalid shows only the wait toast; 0 in progress and 1 invalid shows the invalid reminder; 0
     * and 0 calls onConfirmWithValidClicked.
     */
    final void onConfirmButtonClicked() {
        int inProgressCount = getInProgressSerialsCount();
        int invalidCount = getInvalidSerialsCount();
        getDeepUnitsCount();


        if (inProgressCount > 0) {
            onConfirmWithInProgressClicked();
        } else if (invalidCount > 0) {
            onConfirmWithIValidClicked();
        } else {
            onConfirmWithValidClicked();
        }
    }

    protected final void onConfirmWithIValidClicked() {
        // Shows the reminder at once, ignoring the interval, and does not update the stored
        // last-shown time.
        showInvalidSerialsReminderDialog();
    }

    protected final void onConfirmWithInProgressClicked() {
        showToast(getString(R.string.track_trace_wait_untill_finish_processing));
    }

    /**
     * No-op by default; a subclass must override it for confirm to do anything once all serials
     * are valid.
     */
    protected void onConfirmWithValidClicked() {
    }

    protected abstract int getDeepUnitsCount();

    protected abstract int getInvalidSerialsCount();

    protected abstract int getInProgressSerialsCount();

    /**
     * When this returns true, updateScreen closes the screen.
     */
    protected abstract boolean isCustomerSerialsCollectionEmpty();

    /**
     * Default empty description, used in the wrong-item toast.
     */
    protected String getCurrentPartDescreption() {
        return "";
    }

    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    private void logUserClickConfirmShipment() {
        Analytics.sendEvent("outbound item list screen", "user clicks confirm shipment");
    }

    @Override
    public void notifyScannedSerialsChanged() {
        // updateScreen touches views. runOnUiThread runs it at once when already on the UI thread
        // and posts it otherwise.
        runOnUiThread(this::updateScreen);
    }

    public void logUserEnterTheScreen() {
        // Called at the end of onCreate, so it fires on each creation, including recreation after
        // a configuration change.
        Analytics.sendEvent("outbound item list screen", "user enters the screen");
    }

    private static final String EMPTY_STRING = "";
}
