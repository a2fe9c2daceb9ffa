/*
 * Runs the inbound serial-scanning screen for a shipment on top of the shared serial scanner base
 * activity. Each scanned serial is passed to the InboundPartsPresenter singleton, which tracks
 * in-progress, invalid and scanned serials; results come back as sticky InboundScanFinishEvent
 * events, after which the screen recounts and redraws through notifyScannedSerialsChanged. With a
 * part number the counts come from that shipment part; without one, serials are identified freely
 * and each part reported back is kept in an ordered map keyed by part number. Saving compares
 * scanned and received quantities and may open a dialog before finishing, discarding clears the
 * presenter caches, and onStop writes the scan caches back to the presenter.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundScanFinishEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.TTSerialScannerActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most scan state lives in the presenter singleton, not here; this class adds the map of freely
 * scanned parts, its tag and a changed flag.
 */
public class NewInboundScannerActivity extends TTSerialScannerActivity {

    private static final String SCANNING_SCREEN_ARG = "scanning_screen_origin";
    private static final String INBOUND_SCANNING_TYPE_ARG = "inbound_scanning_type";
    /**
     * The origin flag picks which banner rule showSuccessBanner uses: with FLAG_ITEM_NOT_IN_LIST
     * every non-empty scan shows the finished banner.
     */
    public static final int FLAG_ITEM_NOT_IN_LIST = 0;
    public static final int FLAG_SHIPMENT_PART_NEEDS_SCANNING = 1;
    /**
     * Static, so its value is shared by every instance and survives between launches; readIntent
     * overwrites it only when the intent carries the extra, otherwise the last value set stays in
     * effect.
     */
    public static int scanningScreenOriginFlag = FLAG_SHIPMENT_PART_NEEDS_SCANNING;
    /**
     * Request code for the serial listing screen; onActivityResult treats an OK result for this
     * code as a save.
     */
    private static final int SERIAL_ACTIVITY_REQUEST_NUMBER = 500;
    private static final String TAG = NewInboundScannerActivity.class.getSimpleName();

    /**
     * Source-only annotation that lets lint check int arguments against the two origin flags.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {FLAG_ITEM_NOT_IN_LIST, FLAG_SHIPMENT_PART_NEEDS_SCANNING})
    @interface ScannerScreenOriginFlag {

    }

    /**
     * Parts reported back while scanning without a part number, keyed by part number;
     * LinkedHashMap keeps them in the order they were last reported.
     */
    private Map<String, InboundPartViewModel> additionalScannedPartMap = new LinkedHashMap<>();

    /**
     * Per-instance tag made from the class name plus a random number; it is passed to the
     * presenter when identifying serials and when counting, so units counted for the additional
     * parts are the ones scanned under this screen's tag.
     */
    private String scannerAdditionalPartsTag = TAG.concat(String.valueOf(Math.random()));

    /**
     * Set when a ghost unit or box is added or a scan succeeds, and read by
     * isScannedCollectionChanged; it is never reset inside this class.
     */
    private final AtomicBoolean isCollectionChanged = new AtomicBoolean(false);

    /**
     * Defaults to parts scanning when the intent carries no scanning type.
     */
    private InboundScanningBaseActivity.InboundScanningType inboundScanningType = InboundScanningBaseActivity.InboundScanningType.INBOUND_PARTS_SCANNER;

    /**
     * Launches the scanner with the base scanner extras (the selected warehouse EUID, part number,
     * pallet flag and a fixed true flag) plus this screen's origin flag and scanning type.
     */
    public static void startActivity(final Context context, String partNumber, int flag, boolean isPallet, InboundScanningBaseActivity.InboundScanningType scanningType) {

        Intent intent = new Intent(context, NewInboundScannerActivity.class);
        TTSerialScannerActivity.writeTTSerialScannerIntent(intent, PrintOSPreferences.getInstance(context).getSelectedWarehouseEuid(), partNumber, isPallet, true);
        intent.putExtra(SCANNING_SCREEN_ARG, flag);
        intent.putExtra(INBOUND_SCANNING_TYPE_ARG, scanningType);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent() {
        // The base class reads its own extras first, which sets fields such as mPartNumber that
        // this class uses later.
        super.readIntent();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(SCANNING_SCREEN_ARG)) {
            scanningScreenOriginFlag = intent.getIntExtra(SCANNING_SCREEN_ARG, FLAG_SHIPMENT_PART_NEEDS_SCANNING);
        }

        if (intent != null && intent.hasExtra(INBOUND_SCANNING_TYPE_ARG)) {
            // The type is stored as a Serializable extra by startActivity, hence the cast back to
            // the enum.
            inboundScanningType = (InboundScanningBaseActivity.InboundScanningType) intent.getSerializableExtra(INBOUND_SCANNING_TYPE_ARG);
        }
    }

    @Override
    protected void onStop() {
        // Persists both the current part's serials and the additional parts map through the
        // presenter, so scans survive the screen being stopped; skipped if the presenter instance
        // is null.
        super.onStop();
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            presenter.saveScannedSerialsCache(mPartNumber);
            presenter.saveScannedSerialsCache(additionalScannedPartMap);
        }
    }

    @Override
    public void addNoSerialUnit(final PartNumber partNumber) {
        // Adds a placeholder unit for an item without a serial to the matching shipment part; if
        // the shipment has no part by that name, nothing is added and the screen is not refreshed.
        final String partNumberString = partNumber.getName();
        final InboundPartViewModel inboundPartViewModel = InboundPartsPresenter.getInstance().getShipmentPart(partNumberString);
        if (inboundPartViewModel != null) {
            inboundPartViewModel.getSerialsViewModel().add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostUnit(partNumber.getName()));
            isCollectionChanged.set(true);
            updateScreen();
        }
    }

    @Override
    protected void addNoSerialBox(PartNumber partNumber) {
        // Same as addNoSerialUnit but adds a placeholder box carrying the part's MPS value, which
        // is the count per box used for the box math.
        final String enteredPartNumber = partNumber.getName();
        final int enteredMpsValue = partNumber.getMPS();
        final InboundPartViewModel inboundPartViewModel = InboundPartsPresenter.getInstance().getShipmentPart(enteredPartNumber);
        if (inboundPartViewModel != null) {
            inboundPartViewModel.getSerialsViewModel().add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostBox(enteredPartNumber, enteredMpsValue));
            isCollectionChanged.set(true);
            updateScreen();
        }
    }

    @Override
    protected int getInProgressSerialsCount() {
        // In-progress and invalid counts are read from the presenter, so they cover every serial
        // it tracks, not only this part's.
        return InboundPartsPresenter.getInstance().getInProgressSerialsCount();
    }

    @Override
    protected int getInvalidSerialsCount() {
        return InboundPartsPresenter.getInstance().getInvalidSerialsCount();
    }

    @NonNull
    @Override
    protected ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String invalidSerial) {
        return InboundPartsPresenter.getInstance().getInvalidSerialWrapper(invalidSerial);
    }

    @Override
    protected boolean isCustomerSerialsCollectionEmpty() {
        // Reports empty only when nothing is in progress, nothing is invalid and no units are
        // scanned; for example 0 + 0 + 1 makes it non-empty.
        return (getInProgressSerialsCount() + getInvalidSerialsCount() + getScannedUnitsDeepCount() == 0);
    }

    @Override
    protected void deleteAllInvalidSerials() {
        InboundPartsPresenter.getInstance().deleteAllInvalidSerials();
    }

    @Override
    protected boolean isCurrentPartMixed() {
        // Looks the current part up by name; an unknown or empty part number gives null and so
        // counts as not mixed.
        PartNumber partNumber = SIMPartNumberManager.getPartNumberByName(this, mPartNumber);
        return partNumber != null && partNumber.isMixedPart();
    }

    @Override
    protected CharSequence getToolbarTitle() {
        final String rawToolbarTitle = getString(R.string.track_trace_inbound_scanner_activity_title);
        SpannableStringUtils spannableTitleBuilder = new SpannableStringUtils(rawToolbarTitle);
        // Applies the bold 16sp default-colour style to the tagged substrings of the title
        // resource and returns the styled text.
        spannableTitleBuilder.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font16sp, R.color.hp_default, false);
        return spannableTitleBuilder.getSpannableString();
    }

    @Override
    protected boolean isHeaderPartContainerVisible() {
        // The header shows only when the current part number matches a shipment part in the
        // presenter.
        return getInboundPartViewModel() != null;
    }

    @Override
    protected void setupHeaderPart(ImageView partImage, HPTextView partReference) {
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        if (inboundPartViewModel != null) {
            partImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), inboundPartViewModel.getCategory().getIconResourceId(), null));
            // A null description is shown as empty, giving for example "ABC123 - " instead of the
            // text "null".
            String partDescription = inboundPartViewModel.getDescription() == null ? "" : inboundPartViewModel.getDescription();
            partReference.setText(String.format("%s - %s", mPartNumber, partDescription));
        }
    }

    @Override
    protected int getStandaloneScannedPalletsCount() {
        // With a current shipment part, counts that part's standalone pallets; otherwise sums the
        // standalone pallets across all additional scanned parts. The pallet-support flag is
        // passed to every count call.
        int pallets = 0;
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        if (inboundPartViewModel != null) {
            pallets = inboundPartViewModel.getSerialsViewModel().getSinglePalletsCount(mHasPalletSupport);
        } else {
            if (additionalScannedPartMap != null) {
                for (InboundPartViewModel ipvModel : additionalScannedPartMap.values()) {
                    pallets += ipvModel.getSerialsViewModel().getSinglePalletsCount(mHasPalletSupport);
                }
            }
        }
        return pallets;
    }

    @Override
    protected int getStandaloneScannedBoxesCount() {
        // Same two-way rule as the pallet count, applied to standalone boxes.
        int boxes = 0;
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        if (inboundPartViewModel != null) {
            boxes = inboundPartViewModel.getSerialsViewModel().getSingleBoxesCount(mHasPalletSupport);
        } else {
            if (additionalScannedPartMap != null) {
                for (InboundPartViewModel ipvModel : additionalScannedPartMap.values()) {
                    boxes += ipvModel.getSerialsViewModel().getSingleBoxesCount(mHasPalletSupport);
                }
            }
        }
        return boxes;
    }

    @Override
    protected int getStandaloneScannedUnitsCount() {
        // Same two-way rule, applied to standalone units.
        int units = 0;
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        if (inboundPartViewModel != null) {
            units = inboundPartViewModel.getSerialsViewModel().getSingleUnitsCount(mHasPalletSupport);
        } else {
            if (additionalScannedPartMap != null) {
                for (InboundPartViewModel ipvModel : additionalScannedPartMap.values()) {
                    units += ipvModel.getSerialsViewModel().getSingleUnitsCount(mHasPalletSupport);
                }

            }
        }
        return units;
    }

    @Override
    protected int getScannedUnitsDeepCount() {
        // Total scanned units, used for emptiness, banners and the save checks. For the additional
        // parts the tagged count is used, so each part counts only units scanned under this
        // screen's tag.
        int units = 0;
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        if (inboundPartViewModel != null) {
            units = inboundPartViewModel.getNumberOfScannedUnits();
        } else {
            if (additionalScannedPartMap != null) {
                for (InboundPartViewModel ipvModel : additionalScannedPartMap.values()) {
                    units += ipvModel.getNumberOfScannedUnits(scannerAdditionalPartsTag);
                }
            }
        }
        return units;
    }

    @Override
    protected ScanningCustomersCollection.SerialStatus getSerialStatus(String serialNumber) {
        // Checks in a fixed order, so a serial that is both in progress and scanned reports
        // IN_PROGRESS; with no presenter, or none of the three matches, the status is UNKNOWN.
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {

            if (presenter.isSerialInProgress(serialNumber))
                return ScanningCustomersCollection.SerialStatus.IN_PROGRESS;
            else if (presenter.isSerialInvalid(serialNumber))
                return ScanningCustomersCollection.SerialStatus.INVALID;
            else if (presenter.isSerialScanned(serialNumber))
                return ScanningCustomersCollection.SerialStatus.SCANNED;
        }
        return ScanningCustomersCollection.SerialStatus.UNKNOWN;
    }

    @Override
    protected synchronized void identifySerial(String warehouseId, String serial) {
        // An empty or null serial is ignored, so it never reaches the in-progress queue.
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        // the serial is added to the in-progress queue before it is identified
        InboundPartsPresenter.getInstance().addInProgressSerial(serial);
        // Clears any earlier invalid mark so a re-scanned serial is not counted as both in
        // progress and invalid.
        InboundPartsPresenter.getInstance().deleteInvalidSerial(serial);
        if (InboundPartsPresenter.getInstance() != null) {
            // Without a part number the presenter has to identify which part the serial belongs
            // to, under this screen's tag; with one, the serial is checked against that part.
            if (TextUtils.isEmpty(mPartNumber)) {
                InboundPartsPresenter.getInstance().onIdentifySerial(serial, scannerAdditionalPartsTag);
            } else {
                InboundPartsPresenter.getInstance().onSerialScanned(mPartNumber, serial);
            }
        }

        updateScreen();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onScanDone(final InboundScanFinishEvent event) {
        // Both the event and its class are removed from the sticky store so the same result is not
        // delivered again, for example when the screen re-registers.
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        // Only in free-scanning mode (no current part number) is the reported part kept in the
        // additional map, and only when it has a non-empty number.
        if (event.getPartViewModel() != null && TextUtils.isEmpty(mPartNumber)
                && event.getPartViewModel() != null && !TextUtils.isEmpty(event.getPartViewModel().getNumber())) {
            // Recreates the map if it is null before adding to it.
            if (additionalScannedPartMap == null) {
                additionalScannedPartMap = new LinkedHashMap<>();
            }

            String partNumber = event.getPartViewModel().getNumber();
            // Removing before putting moves a re-reported part to the end of iteration order. It
            // also replaces the stored view model with the event's.
            additionalScannedPartMap.remove(partNumber);
            additionalScannedPartMap.put(partNumber, event.getPartViewModel());
        }

        InboundPartsPresenter.SerialCheckingResultEnum serialCheckingResultEnum = event.getSerialCheckingResultEnum();

        // Only a successful check marks the shipment as edited, updates the banner and sets the
        // changed flag; other results just refresh the screen below.
        if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS) {
            InboundPartsPresenter.getInstance().setShipmentEdited(true);
            showCurrentStateBanner();
            isCollectionChanged.set(true);
        }

        // Only ERROR and OTHER_SHIPMENT are logged as failures; every other result, including
        // ERROR_UNAUTHORISED_SERIAL, is logged as a success.
        if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.ERROR ||
                serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.OTHER_SHIPMENT) {
            Analytics.sendEvent("serial scanned", "Failure");
        } else {
            Analytics.sendEvent("serial scanned", "Success");
        }

        // An unauthorised serial opens a dialog built from the scanned serial and the selected
        // warehouse EUID.
        if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.ERROR_UNAUTHORISED_SERIAL) {
            String scannedSerialString = event.getScannedSerial();
            String euid = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
            createUnauthorisedSerialDialog(scannedSerialString, euid);
        }

        updateScreen();
    }

    @Override
    protected void onScannedSerialWithStatus(String serialNumber, ScanningCustomersCollection.SerialStatus status) {
        // A serial already scanned is passed to the base class as UNKNOWN, so the base handles it
        // as a new serial rather than its already-scanned case; all other statuses pass through
        // unchanged.
        if (status == ScanningCustomersCollection.SerialStatus.SCANNED) {
            super.onScannedSerialWithStatus(serialNumber, ScanningCustomersCollection.SerialStatus.UNKNOWN);
        } else {
            super.onScannedSerialWithStatus(serialNumber, status);
        }
    }

    /**
     * Single refresh point, so every change to counts goes through the base notification.
     */
    private void updateScreen() {
        super.notifyScannedSerialsChanged();
    }

    private void showCurrentStateBanner() {
        InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();
        // With no current shipment part the received quantity is taken as 0, so any scanned unit
        // counts as done.
        int receivedQty = inboundPartViewModel == null ? 0 : inboundPartViewModel.getReceivedQuantity();
        int scannedQty = getScannedUnitsDeepCount();
        this.showSuccessBanner(receivedQty, scannedQty);
    }

    @VisibleForTesting
    void showSuccessBanner(int receivedQty, int scannedQty) {
        boolean hasScannedItems = scannedQty > 0;
        if (hasScannedItems) {
            boolean doneScanning = scannedQty >= receivedQty;
            displayBanner(
                    scanningScreenOriginFlag == FLAG_ITEM_NOT_IN_LIST ? getResources().getString(R.string.inbound_finished_scanning) :
                            doneScanning ? getResources().getString(R.string.inbound_finished_scanning) : getResources().getString(R.string.inbound_keep_on_scanning),
                    scanningScreenOriginFlag == FLAG_ITEM_NOT_IN_LIST ? R.color.inbound_finished_scanning :
                            doneScanning ? R.color.inbound_finished_scanning : R.color.inbound_keep_on_scanning
            );
        } else {
            hideScanningBanner();
        }
    }

    private InboundPartViewModel getInboundPartViewModel() {
        // Looks up the presenter's shipment part by the current part number; in free-scanning mode
        // this is expected to give null, which sends the count methods down their additional-map
        // branch.
        return InboundPartsPresenter.getInstance().getShipmentPart(mPartNumber);
    }

    @Override
    protected void onShowSerialsButtonClicked() {
        moveToItemListingScreen();
        Analytics.sendEvent("move to list of serials");

    }

    private void moveToItemListingScreen() {
        // Both calls pass the same map, tag, request code and flags; only the part number differs,
        // null in free-scanning mode.
        if (TextUtils.isEmpty(mPartNumber)) {
            NewInboundSerialListingActivity.startActivity(this, null, additionalScannedPartMap, scannerAdditionalPartsTag, SERIAL_ACTIVITY_REQUEST_NUMBER, scanningScreenOriginFlag, mHasPalletSupport, inboundScanningType);
        } else {
            NewInboundSerialListingActivity.startActivity(this, mPartNumber, additionalScannedPartMap, scannerAdditionalPartsTag, SERIAL_ACTIVITY_REQUEST_NUMBER, scanningScreenOriginFlag, mHasPalletSupport, inboundScanningType);
        }
    }

    @Override
    protected void notifyDeleteInvalidSerial(String serial) {
        // Removes the serial from the presenter's invalid list and refreshes the counts.
        InboundPartsPresenter.getInstance().deleteInvalidSerial(serial);
        updateScreen();
    }

    @Override
    protected boolean isScannedCollectionChanged() {
        return isCollectionChanged.get();
    }

    @Override
    protected void onToolbarInProgressButtonClicked() {
        moveToItemListingScreen();
    }

    @Override
    protected void onToolbarWarningButtonClicked() {
        moveToItemListingScreen();
    }

    @Override
    protected void onActiveToolbarSaveChangesButtonClicked() {
        processDone();
    }

    @Override
    protected void onConfirmPopupSaveChangesClicked() {
        // Invalid serials are dropped before saving. If the part's scanned count does not exceed
        // the expected count the screen closes directly; otherwise, or when there is no shipment
        // part, processDone decides. Example: expected 10, scanned 8 closes; scanned 12 goes to
        // processDone, which shows the mismatch dialog. With no presenter instance the screen
        // stays open.
        deleteAllInvalidSerials();
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            InboundPartViewModel inboundPartViewModel = presenter.getShipmentPart(mPartNumber);
            if (inboundPartViewModel != null) {
                int expectedQuantity = inboundPartViewModel.getReceivedQuantity();
                int scannedQuantity = getScannedUnitsDeepCount();
                if (scannedQuantity <= expectedQuantity) {
                    finish();
                    return;
                }
            }
            processDone();
        }
    }

    @Override
    protected void onIdleToolbarSaveChangesButtonClicked() {
        processDone();
    }

    @Override
    protected void onConfirmPopupDiscardChangesClicked() {
        // Discarding clears the presenter cache for every additional part in free-scanning mode,
        // or for just the current part otherwise, then drops invalid serials and closes.
        if (TextUtils.isEmpty(mPartNumber)) {
            if (additionalScannedPartMap != null) {
                for (String inboundPartNumber : additionalScannedPartMap.keySet()) {
                    InboundPartsPresenter.getInstance().clearCache(inboundPartNumber);
                }
            }
        } else {
            InboundPartsPresenter.getInstance().clearCache(mPartNumber);
        }

        deleteAllInvalidSerials();
        finish();
    }

    private void processDone() {
        // Passing false asks for the dialog on any mismatch, not only on excess; the screen closes
        // right away only when no dialog was shown, otherwise the dialog's update button closes
        // it.
        boolean shouldShowPopupIfDifferentScannedCount = shouldShowScannedCountDifferThanReportedCountDialog(false);
        if (!shouldShowPopupIfDifferentScannedCount) {
            finish();
        }
    }

    /**
     * @param onlyOnExceedingExpectedCount if true the dialog will be shown only when scanned more units than received
     *                                     <p>
     *                                     otherwise the dialog will be shown whenever the scanned and received counts differ
     * @return return true if the dialog was shown
     */
    private boolean shouldShowScannedCountDifferThanReportedCountDialog(boolean onlyOnExceedingExpectedCount) {
        if (InboundPartsPresenter.getInstance() != null) {
            final InboundPartViewModel inboundPartViewModel = getInboundPartViewModel();

            // False when there is no shipment part, so the caller closes without a dialog. Example
            // with received 10: scanned 12 shows the dialog in either mode; scanned 8 shows it
            // only when onlyOnExceedingExpectedCount is false.
            boolean exceedExpectedNumberOfItems = inboundPartViewModel != null &&
                    ((onlyOnExceedingExpectedCount && inboundPartViewModel.getNumberOfScannedUnits() > inboundPartViewModel.getReceivedQuantity()) ||
                    (!onlyOnExceedingExpectedCount && inboundPartViewModel.getNumberOfScannedUnits() != inboundPartViewModel.getReceivedQuantity()));
            if (exceedExpectedNumberOfItems) {
                int receivedQty = inboundPartViewModel.getReceivedQuantity();
                int scannedQty = inboundPartViewModel.getNumberOfScannedUnits();
                // The MSP quantity is the units-per-box value used to express both counts as boxes
                // and units in the message.
                int multiPackQty = inboundPartViewModel.getQuantityMSP();

                TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
                TextConfig actionPositiveTextConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
                TextConfig actionNegativeTextConfig = new TextConfig(R.color.c2, 16, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);


                String bodyMessage = getUnitsCountDifferDialogBodyMessage(receivedQty, scannedQty, multiPackQty);
                String action1 = getString(R.string.track_trace_scanned_count_different_than_received_update);
                String action2 = getString(R.string.track_trace_scanned_count_different_than_received_continue_scanning);

                // The dialog cannot be cancelled by the back key or an outside tap, so the user
                // must pick one of the two buttons.
                HPDialog.Builder.create()
                        .setBody(bodyMessage)
                        .setBodyAppearance(bodyTextConfig)
                        .setPositiveButton(action1, (View v) -> {
                            // The update button makes the scanned count the new received quantity
                            // on the shared part view model before closing.
                            inboundPartViewModel.setReceivedQuantity(inboundPartViewModel.getNumberOfScannedUnits());
                            finish();
                        })
                        .setPositiveButtonAppearance(actionPositiveTextConfig)
                        .setNegativeButton(action2, null)
                        .setNegativeButtonAppearance(actionNegativeTextConfig)
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .build()
                        .show(getSupportFragmentManager());
                return true;
            }

        }
        return false;
    }

    private String getUnitsCountDifferDialogBodyMessage(int receivedItemsCount, int scannedItemsCount, int mpsValue) {
        // Splits each count into full boxes and leftover units and words each side as boxes only,
        // units only, or both joined.
        String receivedItemsSentence = "";
        String scannedItemsSentence = "";
        // An MPS of 0 is treated as 1 so the division and modulo below cannot divide by zero;
        // every unit then counts as a box.
        if (mpsValue == 0) {
            mpsValue = 1;
        }
        // scanned message
        int scannedBoxes = scannedItemsCount / mpsValue;
        int scannedUnits = scannedItemsCount % mpsValue;
        String scannedBoxesText;
        if (scannedBoxes == 1) {
            scannedBoxesText = getString(R.string.track_Trace_one_box);
        } else {
            scannedBoxesText = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(scannedBoxes));
        }

        String scannedUnitsText;
        if (scannedUnits == 1) {
            scannedUnitsText = getString(R.string.track_Trace_one_unit);
        } else {
            scannedUnitsText = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(scannedUnits));
        }

        // When there are no whole boxes only the units text is used, so a count of 0 reads as the
        // zero-units text.
        if (scannedBoxes == 0) {
            scannedItemsSentence = scannedUnitsText;
        } else if (scannedUnits == 0) {
            scannedItemsSentence = scannedBoxesText;
        } else {
            scannedItemsSentence = getString(R.string.track_trace_box_andsign_unit, scannedBoxesText, scannedUnitsText);
        }

        // received message
        int receivedBoxes = receivedItemsCount / mpsValue;
        int receivedUnits = receivedItemsCount % mpsValue;
        String receivedBoxesText;
        if (receivedBoxes == 1) {
            receivedBoxesText = getString(R.string.track_Trace_one_box);
        } else {
            receivedBoxesText = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(receivedBoxes));
        }
        String receivedUnitsText;
        if (receivedUnits == 1) {
            receivedUnitsText = getString(R.string.track_Trace_one_unit);
        } else {
            receivedUnitsText = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(receivedUnits));
        }

        if (receivedBoxes == 0) {
            receivedItemsSentence = receivedUnitsText;
        } else if (receivedUnits == 0) {
            receivedItemsSentence = receivedBoxesText;
        } else {
            receivedItemsSentence = getString(R.string.track_trace_box_andsign_unit, receivedBoxesText, receivedUnitsText);
        }

        // The scanned sentence fills two of the format arguments, so the resource string can
        // mention the scanned amount twice.
        String bodyMessage = getString(R.string.track_trace_scanned_count_different_than_received_msg, receivedItemsSentence, scannedItemsSentence, scannedItemsSentence);
        return bodyMessage;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateInboundAdditionalPartsMapping(NewInboundSerialListingActivity.UpdateInboundAdditionalPartsMappingEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        Map<String, InboundPartViewModel> map = event.getAdditionalScannedPartMap();
        // The map's contents are replaced in place, so the same map instance stays referenced here
        // and is later passed to the listing screen.
        this.additionalScannedPartMap.clear();
        this.additionalScannedPartMap.putAll(map);

        updateScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the listing screen is treated like the save button, running the same
        // count check and possible dialog.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SERIAL_ACTIVITY_REQUEST_NUMBER) {
                onActiveToolbarSaveChangesButtonClicked();
            }
        }
    }

    @Override
    protected String getAnalyticsScreenLabel() {
        return "user enters POD Item scanning";
    }

    @Override
    protected boolean isRequestedQtyContainerVisible() {
        // This screen hides the requested-quantity container and the toolbar subtitle of the base
        // layout.
        return false;
    }

    @Override
    protected boolean isToolbarSubTitleVisible() {
        return false;
    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {
    }

    @Override
    protected boolean shouldParsePartNumberString() {
        return false;
    }
}
