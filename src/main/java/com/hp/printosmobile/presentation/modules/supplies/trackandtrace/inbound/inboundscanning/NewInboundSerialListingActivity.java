/*
 * Lists and edits the serial numbers scanned while receiving inbound parts, on top of the shared
 * serial-listing screen. Serials come from one of two places: the single part found by partNumber
 * in the InboundPartsPresenter singleton, or, when that lookup gives null, the additional parts
 * map passed in the intent and updated by InboundScanFinishEvent. In-progress and invalid serials
 * are read and deleted through the same presenter. Each change ends in updateScreen, which also
 * refreshes the banner. On stop, the additional parts map is posted as a sticky
 * UpdateInboundAdditionalPartsMappingEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundScanFinishEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter.SerialCheckingResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundScanningBaseActivity.InboundScanningType;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.TTSerialsListingActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInboundSerialListingActivity extends TTSerialsListingActivity {

    /**
     * Every intent key below is TAG plus a suffix, so KEY_PART_NUMBER is
     * "NewInboundSerialListingActivity_PART_NUMBER".
     */
    public static final String TAG = "NewInboundSerialListingActivity";

    public static final String KEY_PART_NUMBER = TAG.concat("_PART_NUMBER");
    public static final String KEY_ADDITIONAL_PARTS_MAP = TAG.concat("_ADDITIONAL_PARTS_MAP");
    public static final String KEY_SCANNER_ADDITIONAL_PARTS_TAG = TAG.concat("_SCANNER_ADDITIONAL_PARTS_TAG");
    public static final String KEY_SCANNING_ORIGIN = TAG.concat("_SCANNING_ORIGIN");
    public static final String KEY_INBOUND_SCANNING_TYPE = TAG.concat("_INBOUND_SCANNING_TYPE");
    /**
     * Empty or null puts identify into scanner mode, which passes scannerAdditionalPartsTag to the
     * presenter. A value puts it into reservation mode for that part.
     */
    private String partNumber;
    /**
     * Stays 0 when the intent has no origin extra. In updateScreen, 1 compares expected and
     * scanned units, 0 always shows the finished banner, and any other value leaves the banner as
     * the base screen set it.
     */
    private int scanningScreenOrigin;
    private String scannerAdditionalPartsTag;
    /**
     * Kept when the intent has no type extra. Only POD_SCANNER changes the invalid-serial message.
     */
    private InboundScanningType inboundScanningType = InboundScanningType.INBOUND_PARTS_SCANNER;
    /**
     * A LinkedHashMap keeps parts in insertion order, and that order is the order of the listed
     * serial groups. onScanDone removes a key before putting it, so an updated part moves to the
     * end.
     */
    private final Map<String, InboundPartViewModel> additionalScannedPartMap = new LinkedHashMap<>();


    /**
     * Start Activity.
     *
     * @param context          activity that starts this screen
     * @param partNumber       part number by which scanning will be processed
     * @param additionalPartsMap additional parts that can also be scanned, keyed by part number
     * @param scannerAdditionalPartsTag the tag used to count scanned units of the additional parts
     * @param requestCode      request code passed to startActivityForResult
     * @param scanningOrigin   number that distinguishes multiple or one scanning flow
     * @param changingState    flag passed to writeIntent
     * @param inboundScanningType    the inbound Scanning Type.
     */
    public static void startActivity(Activity context, String partNumber,
                                     Map<String, InboundPartViewModel> additionalPartsMap,
                                     String scannerAdditionalPartsTag, int requestCode, int scanningOrigin,
                                     boolean changingState,
                                     InboundScanningType inboundScanningType) {
        // The base class writes its changingState extra first, and the screen's own extras are
        // added after it.
        Intent intent = new Intent(context, NewInboundSerialListingActivity.class);
        NewInboundSerialListingActivity.writeIntent(intent, changingState);
        intent.putExtra(KEY_PART_NUMBER, partNumber);
        // The cast throws ClassCastException if the given map type is not Serializable. A null map
        // passes the cast.
        intent.putExtra(KEY_ADDITIONAL_PARTS_MAP, (Serializable) additionalPartsMap);
        intent.putExtra(KEY_SCANNER_ADDITIONAL_PARTS_TAG, scannerAdditionalPartsTag);
        intent.putExtra(KEY_SCANNING_ORIGIN, scanningOrigin);
        intent.putExtra(KEY_INBOUND_SCANNING_TYPE, inboundScanningType);

        // The caller gets RESULT_OK from onConfirmWithValidClicked, with no data intent.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void readIntent() {
        // The base screen reads its own extras before this class reads its fields.
        super.readIntent();
        Intent intent = getIntent();
        if ((intent != null) && intent.hasExtra(KEY_PART_NUMBER)) {
            partNumber = intent.getStringExtra(KEY_PART_NUMBER);
        }
        if ((intent != null) && intent.hasExtra(KEY_ADDITIONAL_PARTS_MAP)) {
            Object map = intent.getSerializableExtra(KEY_ADDITIONAL_PARTS_MAP);
            if (map instanceof Map) {
                // Clearing first means a second readIntent replaces the entries instead of merging
                // them with old ones.
                additionalScannedPartMap.clear();
                //noinspection unchecked
                additionalScannedPartMap.putAll((Map<String, InboundPartViewModel>) map);
            }
        }
        if ((intent != null) && intent.hasExtra(KEY_SCANNING_ORIGIN)) {
            // Because hasExtra was checked, the default is used only if the stored extra is not an
            // int.
            scanningScreenOrigin = intent.getIntExtra(KEY_SCANNING_ORIGIN,
                    NewInboundScannerActivity.scanningScreenOriginFlag);
        }
        if ((intent != null) && intent.hasExtra(KEY_SCANNER_ADDITIONAL_PARTS_TAG)) {
            scannerAdditionalPartsTag = intent.getStringExtra(KEY_SCANNER_ADDITIONAL_PARTS_TAG);
        }
        if ((intent != null) && intent.hasExtra(KEY_INBOUND_SCANNING_TYPE)) {
            // A value of another type under this key would throw ClassCastException here.
            inboundScanningType = (InboundScanningType) intent.getSerializableExtra(KEY_INBOUND_SCANNING_TYPE);
        }
    }

    @Override
    protected String getInvalidSerialIntercomMsg(String invalidSerial) {

        // The POD scanner names the selected inventory site in the message. Every other type names
        // the selected warehouse EUID. The serial is the second format argument in both.
        if (inboundScanningType == InboundScanningType.POD_SCANNER) {
            return getString(R.string.track_trace_site_failed_to_resolve,
                    PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), invalidSerial);
        } else {
            return getString(R.string.track_trace_warehouse_failed_to_resolve,
                    PrintOSPreferences.getInstance().getSelectedWarehouseEuid(), invalidSerial);
        }
    }

    @Override
    protected CharSequence getScreenToolbarTitle() {
        return getString(R.string.track_trace_inbound_serial_activity_title);
    }

    @Override
    protected CharSequence getConfirmFooterButtonText() {
        return getString(R.string.track_trace_serial_activity_done);
    }

    @Override
    protected boolean isDeletingSerialsAvailable() {
        return false;
    }

    @Override
    protected boolean isBannerLabelVisible() {
        // The banner label appears only once getDeepUnitsCount counts at least one scanned unit.
        return getDeepUnitsCount() > 0;
    }

    @Override
    protected void onConfirmWithValidClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void notifyDeleteInvalidSerial(String invalidSerial) {
        // Every presenter access in this class except getShipmentPartSerialsViewModelsList and
        // identify's first two calls tolerates a missing instance. The screen still refreshes
        // either way.
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            presenter.deleteInvalidSerial(invalidSerial);
        }
        updateScreen();
    }

    @Override
    protected void notifyDeleteScannedSerial(String scannedSerial) {
        //Remove the serial from all listed parts
        for (ShipmentPartSerialsViewModel serialsViewModel : getShipmentPartSerialsViewModelsList()) {
            if (serialsViewModel.containSerial(scannedSerial)) {
                // The serial is removed from each listed group that holds it, not just the first
                // match.
                serialsViewModel.deleteSerial(scannedSerial);
            }
        }

        //Remove the serial from this inbound part
        InboundPartViewModel partViewModel = getInboundPartViewModel();
        if (partViewModel != null) {
            ShipmentPartSerialsViewModel serialsViewModel = partViewModel.getSerialsViewModel();
            if (serialsViewModel.containSerial(scannedSerial)) {
                serialsViewModel.deleteSerial(scannedSerial);
            }
        }
        //Remove from all additional parts, dropping parts that have no units left
        Iterator<Map.Entry<String, InboundPartViewModel>> entryIterator = additionalScannedPartMap.entrySet().iterator();
        Map.Entry<String, InboundPartViewModel> serialsViewModelEntry;
        InboundPartViewModel serialsViewModel;
        ShipmentPartSerialsViewModel serialsSerialsViewModel;
        while (entryIterator.hasNext()) {
            serialsViewModelEntry = entryIterator.next();
            serialsViewModel = serialsViewModelEntry.getValue();
            serialsSerialsViewModel = serialsViewModel.getSerialsViewModel();
            if (serialsSerialsViewModel != null && serialsSerialsViewModel.containSerial(scannedSerial)) {
                serialsSerialsViewModel.deleteSerial(scannedSerial);
            }
            if (serialsSerialsViewModel.getTotalUnits() == 0) {
                // Removing through the iterator lets entries be dropped mid-loop without a
                // ConcurrentModificationException.
                entryIterator.remove();
                // The part leaves the map because it has no units left, and its presenter cache is
                // cleared by part number.
                InboundPartsPresenter.getInstance().clearCache(serialsViewModel.getNumber());
            }
        }

        updateScreen();
    }

    @Override
    protected void notifyDeleteMixedSerial(String mixedSerial) {
        // Mixed serials are deleted exactly like scanned ones, from the listed parts, the current
        // part and the additional parts.
        notifyDeleteScannedSerial(mixedSerial);
    }

    @Override
    protected boolean isCustomerSerialsCollectionEmpty() {
        // Empty only when all three counts are zero. For example, 0 in progress, 1 invalid and 0
        // units is not empty.
        return (getInProgressSerialsCount() + getInvalidSerialsCount() + getDeepUnitsCount()) == 0;
    }

    @Override
    protected void onScannedItemsAlreadyAtMaxLimit() {
        // We don't limit the number so no need to add handling
    }

    @Override
    protected void onTotalItemsExceedMaxLimit() {
        // We don't limit the number so no need to add handling
    }

    @Override
    protected boolean isConfirmFooterContainerVisible() {
        return true;
    }

    @Override
    protected boolean isConfirmFooterLabelVisible() {
        return false;
    }

    @Override
    protected boolean isConfirmFooterButtonVisible() {
        return true;
    }

    private InboundPartViewModel getInboundPartViewModel() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        // Callers treat a null return as having no single current part, and then fall back to the
        // additional parts map.
        return presenter.getShipmentPart(partNumber);
    }

    @Override
    public void logUserEnterTheScreen() {
        Analytics.sendEvent("user enters POD Item serials list");
    }

    @Override
    protected int getDeepUnitsCount() {
        // The current part's count wins when it exists. Otherwise the units of every additional
        // part are summed under the scanner tag. For example, parts holding 3 and 2 tagged units
        // give 5.
        InboundPartViewModel partViewModel = getInboundPartViewModel();
        if (partViewModel != null) {
            return partViewModel.getNumberOfScannedUnits();
        } else if (additionalScannedPartMap != null) {
            int value = 0;
            for (InboundPartViewModel serialsViewModel : additionalScannedPartMap.values()) {
                value += serialsViewModel.getNumberOfScannedUnits(scannerAdditionalPartsTag);
            }
            return value;
        } else {
            return 0;
        }
    }

    @Override
    protected int getInProgressSerialsCount() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            return presenter.getInProgressSerialsCount();
        }
        return 0;
    }

    @Override
    protected int getInvalidSerialsCount() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            return presenter.getInvalidSerialsCount();
        }
        return 0;
    }

    @Override
    protected void notifyDeleteAllInvalidSerials() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            presenter.deleteAllInvalidSerials();
        }
        updateScreen();
    }

    @Override
    protected List<String> getInProgressSerialsList() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            return presenter.getInProgressSerialsList();
        }
        // A fresh empty list is returned when there is no presenter, so callers never get null.
        return new ArrayList<>();
    }

    @Override
    protected List<ScanningCustomersCollection.InvalidSerialWrapper> getInvalidSerialsList() {
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            return presenter.getInvalidSerialsList();
        }
        return new ArrayList<>();
    }

    @Override
    protected List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModelsList() {
        // The current part when it is known, otherwise all additional scanned parts
        InboundPartViewModel partViewModel = InboundPartsPresenter
                .getInstance().getShipmentPart(partNumber);
        List<ShipmentPartSerialsViewModel> list = new ArrayList<>();
        if (partViewModel == null) {
            if (additionalScannedPartMap != null) {
                for (String partNumber : additionalScannedPartMap.keySet()) {
                    InboundPartViewModel viewModel = additionalScannedPartMap.get(partNumber);
                    if (viewModel != null) {
                        ShipmentPartSerialsViewModel inner = viewModel.getSerialsViewModel();
                        // Parts whose serial group has zero units are left out of the list, so
                        // emptied parts produce no rows.
                        if (inner.getTotalUnits() > 0) {
                            list.add(inner);
                        }
                    }
                }
            }
        } else {
            ShipmentPartSerialsViewModel viewModel = partViewModel.getSerialsViewModel();
            if (viewModel.getTotalUnits() > 0) {
                list.add(viewModel);
            }
        }
        return list;
    }

    @Override
    protected void identify(String warehouseEUID, String serial) {
        // Null or empty scans are dropped before they touch the presenter.
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        // The serial is marked in progress and then removed from the invalid list. This lets a
        // rescan of a serial that was invalid show only as in progress while it is being checked.
        InboundPartsPresenter.getInstance().addInProgressSerial(serial);
        InboundPartsPresenter.getInstance().deleteInvalidSerial(serial);

        //Process the serial in the corresponding inbound part
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        if (presenter != null) {
            if (TextUtils.isEmpty(partNumber)) {
                //Scanner part
                presenter.onIdentifySerial(serial, scannerAdditionalPartsTag);
            } else {
                //Scanning part reservation
                presenter.onSerialScanned(partNumber, serial);
            }
        }
        // Refreshing now shows the in-progress serial at once. The outcome arrives later through
        // onScanDone.
        updateScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, even when the screen is only covered. The event holds this same map
        // object, not a copy.
        UpdateInboundAdditionalPartsMappingEvent.fireSticky(additionalScannedPartMap);
    }

    public static class UpdateInboundAdditionalPartsMappingEvent extends HPEvent {

        /**
         * Holds the reference it was given, so later changes to the map are visible through the
         * getter.
         */
        private final Map<String, InboundPartViewModel> additionalScannedPartMap;

        public static void fireSticky(Map<String, InboundPartViewModel> additionalScannedPartMap) {
            new UpdateInboundAdditionalPartsMappingEvent(additionalScannedPartMap).stickySelfPost();
        }

        public UpdateInboundAdditionalPartsMappingEvent(Map<String, InboundPartViewModel> additionalScannedPartMap) {
            this.additionalScannedPartMap = additionalScannedPartMap;
        }

        public Map<String, InboundPartViewModel> getAdditionalScannedPartMap() {
            return additionalScannedPartMap;
        }
    }

    /**
     * Handles the result of a scanned serial.
     *
     * @param event The {@link InboundScanFinishEvent}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onScanDone(InboundScanFinishEvent event) {
        // The sticky event is cleared by instance and by class before handling, so a later
        // re-registration does not deliver this result again.
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        // Parts are merged only in scanner mode, where partNumber is empty, and only when the
        // scanned part has a number. Remove-then-put replaces the stored view model and moves the
        // key to the end of the map order.
        if (event.getPartViewModel() != null && TextUtils.isEmpty(partNumber) && event.getPartViewModel() != null && !TextUtils.isEmpty(event.getPartViewModel().getNumber())){
            String key = event.getPartViewModel().getNumber();
            additionalScannedPartMap.remove(key);
            additionalScannedPartMap.put(key, event.getPartViewModel());
        }

        SerialCheckingResultEnum serialCheckingResultEnum = event.getSerialCheckingResultEnum();

        // SUCCESS marks the shipment as edited, and ERROR_UNAUTHORISED_SERIAL opens the dialog.
        // The result holds one enum value, so at most one branch runs, and every result still
        // refreshes the screen.
        if (serialCheckingResultEnum == SerialCheckingResultEnum.SUCCESS) {
            // Set data changes.
            InboundPartsPresenter.getInstance().setShipmentEdited(true);
        } if (serialCheckingResultEnum == SerialCheckingResultEnum.ERROR_UNAUTHORISED_SERIAL) {
            // The event contains the scanned serial
            createUnauthorisedSerialDialog(event.getScannedSerial(), PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid());
        }
        updateScreen();
    }

    @Override
    protected void updateScreen() {
        super.updateScreen();

        // The label visibility is recomputed first, because the unit counts may have changed since
        // the last refresh.
        updateBannerLabelVisibility();

        // With origin 1 the banner reads finished once scanned units reach the received quantity.
        // Expected 5 and scanned 3 gives 2, so it says keep on scanning. Scanned 5 or 6 gives 0 or
        // less, which is finished. A missing presenter or part also counts as finished.
        if (scanningScreenOrigin == 1) {
            InboundPartsPresenter partsPresenter = InboundPartsPresenter.getInstance();
            if (partsPresenter == null) {
                updateBanner(true);
            } else {
                InboundPartViewModel partViewModel = partsPresenter.getShipmentPart(partNumber);
                if (partViewModel == null) {
                    updateBanner(true);
                } else {
                    int expected = partViewModel.getReceivedQuantity();
                    int scanned = partViewModel.getNumberOfScannedUnits();
                    updateBanner(expected - scanned <= 0);
                }
            }
        }
        // Origin 0 never compares quantities; its banner is always finished.
        if (scanningScreenOrigin == 0) {
            updateBanner(true);
        }
    }

    /**
     * Picks either the finished text and color or the keep-on-scanning pair from the flag. Both
     * colors are resolved without a theme.
     */
    private void updateBanner(boolean finished) {
        String bannerText = getString(R.string.inbound_finished_scanning);
        String bannerText2 = getString(R.string.inbound_keep_on_scanning);

        String text = finished ? bannerText : bannerText2;
        int finishedColor = ResourcesCompat.getColor(getResources(), R.color.inbound_finished_scanning, null);
        int keepOnColor = ResourcesCompat.getColor(getResources(), R.color.inbound_keep_on_scanning, null);
        int color = finished ? finishedColor : keepOnColor;

        // With origin 0 the banner always shows the finished state
        displayBanner(scanningScreenOrigin == 0 ? bannerText : text, scanningScreenOrigin == 0 ? finishedColor : color);
    }
}
