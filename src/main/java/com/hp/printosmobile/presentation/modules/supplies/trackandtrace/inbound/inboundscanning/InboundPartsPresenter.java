/*
 * Handles receipt of one inbound warehouse shipment as a single shared presenter. It loads the
 * shipment's parts, builds InboundPartViewModel rows from them, checks scanned serials against
 * those parts and reports each outcome as a sticky event. setShipment stores the euid, shipment
 * number and edit permission in static fields and drops the current instance's data, so it must
 * run before loadInboundShipmentParts. Loading keeps the downloaded data in memory and, when
 * editing is allowed, restores quantities, scanned serials and extra parts cached in
 * PrintOSPreferences. Scans pass through an in-progress set and, on failure, an invalid set;
 * confirmShipment sends an updated deep copy of the data and adopts that copy once the server
 * accepts it.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentPart;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentSerial;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundPartsListCachedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundScanFinishEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartApiErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartDataReceivedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.OnShipmentEditedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.AAAError;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Callers share one instance through getInstance. Its instance fields hold the loaded data and the
 * rows, while the shipment selection is static, so setShipment can run before any instance exists.
 */
public class InboundPartsPresenter {

    private static final String TAG = "InboundPartsPresenter";

    /**
     * Shipment data from the last successful load, or the copy sent by a successful
     * confirmShipment. It is null before loading and after clear or revertChanges. checkSerial,
     * parseData and clearCache(String) change its serial nodes in place, so its received flags
     * track scanning.
     */
    private WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData;
    /**
     * Part of the preference key for every cached value, together with euid and the part number,
     * so each shipment's cache is kept apart.
     */
    private static String shipmentNumber;
    /**
     * Every pending Rx call is added here so that clear can unsubscribe all of them. The list is
     * created on first use and set back to null by clear.
     */
    private List<Subscription> subscriptions;
    /**
     * Rows built by parseData from the shipment parts, plus cached extra parts when editing is
     * allowed. Null until the first parse or after clear. Getters return this list itself, not a
     * copy.
     */
    private List<InboundPartViewModel> partViewModels;

    /**
     * Serials sent for checking whose result has not arrived yet. Both result handlers of each
     * scan remove the serial before they act on the outcome. The synchronized wrapper makes each
     * single add, remove or contains call atomic.
     */
    private final Set<String> mInProgressSerialsSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * Serials whose check failed, each with the ScanResultEnum that explains why. Lookups and
     * removals build a wrapper from the serial alone, so they rely on how InvalidSerialWrapper
     * defines equality.
     */
    private final Set<ScanningCustomersCollection.InvalidSerialWrapper> mInvalidSerialsSet = Collections.synchronizedSet(new HashSet<>());


    /**
     * Created lazily by getInstance and never reset, so it outlives any one shipment; setShipment
     * clears its data instead.
     */
    private static InboundPartsPresenter instance;
    private static String euid;
    /**
     * Read as a boolean by loadInboundShipmentParts, parseData and confirmShipment, so setShipment
     * has to set it before any of these run.
     */
    private static Boolean hasEditPermission;

    /**
     * Pattern for HPDateUtils.parseDate when getShipmentDate reads the shipment's date string.
     */
    private static final String SHIPMENT_DATE_FORMAT = "yyyy-MM-dd";

    private InboundPartsPresenter() {

    }

    /**
     * Switches the shipment. If an instance exists, clear unsubscribes its pending calls and drops
     * its data and rows. The in-progress and invalid serial sets are left as they are.
     */
    static void setShipment(String euid, String inboundShipmentNumber, boolean hasEditPermission) {
        InboundPartsPresenter.euid = euid;
        InboundPartsPresenter.shipmentNumber = inboundShipmentNumber;
        InboundPartsPresenter.hasEditPermission = hasEditPermission;
        if (instance != null) {
            instance.clear();
        }
    }

    /**
     * Creates the instance on first call without locking, then returns that same object on every
     * later call.
     */
    public static InboundPartsPresenter getInstance() {
        if (instance == null) {
            instance = new InboundPartsPresenter();
        }
        return instance;
    }

    /**
     * Outcome of checking one serial. SKIP comes from checkSerial for an empty serial. The result
     * handlers in onSerialScanned and onIdentifySerial post nothing for SKIP, and they post
     * nothing for any value their switch does not list.
     */
    public enum SerialCheckingResultEnum {
        SUCCESS,
        ALREADY_SCANNED,
        ERROR,
        OTHER_SHIPMENT,
        SKIP,
        EXIST_IN_MANIFEST,
        ERROR_UNAUTHORISED_SERIAL

    }


    /**
     * Result of identifying a serial whose part is not known in advance: the outcome, the row it
     * matched (if any) and a description of the part.
     */
    public static class SerialIdentifyResult {
        SerialCheckingResultEnum resultEnum;
        InboundPartViewModel partViewModel;
        String partDescription;

        public SerialIdentifyResult(SerialCheckingResultEnum resultEnum, InboundPartViewModel partViewModel, String partDescription) {
            this.resultEnum = resultEnum;
            this.partViewModel = partViewModel;
            this.partDescription = partDescription;
        }
    }

    /**
     * Checks a serial that was scanned for a known part number and records it. Static so that
     * parseData can replay cached serials through it. Order: empty serial gives SKIP; missing
     * inputs give ERROR; a serial already in a matching row gives ALREADY_SCANNED; a ghost serial,
     * or a not yet received serial in that part's tree, gives SUCCESS and is recorded; a serial
     * found under another part gives OTHER_SHIPMENT; anything else gives ERROR. It changes both
     * the row's serials view model and the shipment data's nodes.
     */
    public static SerialCheckingResultEnum checkSerial(WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData,
                                                       List<InboundPartViewModel> partViewModels, String partNumber, String serial) {
        // An empty or null serial returns before any other input is checked, so it gives SKIP even
        // when the shipment data is missing.
        if (TextUtils.isEmpty(serial)) {
            return SerialCheckingResultEnum.SKIP;
        }

        if (TextUtils.isEmpty(partNumber) || partViewModels == null || warehouseInboundShipmentPartsData == null
                || warehouseInboundShipmentPartsData.getShipmentPartList() == null) {
            return SerialCheckingResultEnum.ERROR;
        }

        ShipmentPart shipmentPart;
        InboundPartViewModel viewModelToCheck = null;

        // Each row with this part number is checked for duplicates. When several rows share the
        // number, the last one becomes the target, e.g. rows A and B both numbered P mean serials
        // are recorded on B.
        for (InboundPartViewModel inboundPartViewModel : partViewModels) {
            if (inboundPartViewModel.getNumber() != null && inboundPartViewModel.getNumber().equals(partNumber)) {
                if (partContainsSerial(inboundPartViewModel, serial)) {
                    return SerialCheckingResultEnum.ALREADY_SCANNED;
                }
                viewModelToCheck = inboundPartViewModel;
            }
        }
        // The scanned part number has no row, so the result is ERROR even if the serial exists
        // somewhere in the shipment.
        if (viewModelToCheck == null) {
            return SerialCheckingResultEnum.ERROR;
        }

        // Only shipment parts whose item number equals the row's number are searched here. If
        // several parts share it, each one is tried in list order until one gives a result.
        for (ShipmentPart currentShipmentPart: warehouseInboundShipmentPartsData.getShipmentPartList()
             ) {
            if (currentShipmentPart.getItemNumber() != null && currentShipmentPart.getItemNumber().equals(viewModelToCheck.getNumber())) {
                ShipmentSerial shipmentSerial = partContainsSerial(currentShipmentPart, serial);
                // Ghost serials add placeholder box/unit entries instead of marking a real serial as received
                if (serial.contains("GHOST")) {
                    ShipmentPartSerialsViewModel shipmentPartSerialsViewModel = viewModelToCheck.getSerialsViewModel();
                    if (serial.contains(ShipmentPartSerialsViewModel.SerialType.BOX.name())) {
                        // Ghost boxes are built with the row's MPS quantity, which parseData
                        // copies from the shipment part's getMPS. A serial containing both BOX and
                        // UNIT adds one ghost box and one ghost unit.
                        int mpsNumber = viewModelToCheck.getQuantityMSP();
                        shipmentPartSerialsViewModel.add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostBox(viewModelToCheck.getNumber(), mpsNumber));
                    }
                    if (serial.contains(ShipmentPartSerialsViewModel.SerialType.UNIT.name())) {
                        shipmentPartSerialsViewModel.add(ShipmentPartSerialsViewModel.GhostSerialSingleViewModel.buildGhostUnit(partNumber));
                    }
                    return SerialCheckingResultEnum.SUCCESS;
                }
                else {

                    // The serial was not found under this part, so the search goes on to the next
                    // matching part and then to the other parts.
                    if (shipmentSerial != null) {
                        if (shipmentSerial.isReceived()) {
                            return SerialCheckingResultEnum.ALREADY_SCANNED;
                        }
                        // The found node is passed with the row's serials view model to
                        // setShipmentSerialReceived. Because the node belongs to the shared
                        // shipment data, a second scan of the same serial hits the isReceived
                        // check above.
                        ShipmentPartSerialsViewModel.setShipmentSerialReceived(viewModelToCheck.getSerialsViewModel(), shipmentSerial, null);
                        return SerialCheckingResultEnum.SUCCESS;
                    }

                }
            }
        }

        // The last search covers parts with a different item number. A match means the serial is
        // real but was scanned under the wrong part, e.g. a serial of part Q scanned while part P
        // is selected gives OTHER_SHIPMENT.
        for (ShipmentPart currentShipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
            if (currentShipmentPart.getItemNumber() != null && !currentShipmentPart.getItemNumber().equals(viewModelToCheck.getNumber())) {
                shipmentPart = currentShipmentPart;
                ShipmentSerial shipmentSerial = partContainsSerial(shipmentPart, serial);
                if (shipmentSerial != null) {
                    return SerialCheckingResultEnum.OTHER_SHIPMENT;
                }
            }
        }

        // The serial is in no part of the shipment.
        return SerialCheckingResultEnum.ERROR;
    }

    /**
     * Tells whether any top-level serial entry of the row contains the serial, as decided by
     * SingleSerialViewModel.containsSerial. A null row or a row without serial entries gives
     * false.
     */
    private static boolean partContainsSerial(InboundPartViewModel inboundPartViewModel, String serial) {
        if (inboundPartViewModel == null || inboundPartViewModel.getSerialsViewModel().getSerials() == null) {
            return false;
        }

        for (ShipmentPartSerialsViewModel.SingleSerialViewModel palette : inboundPartViewModel.getSerialsViewModel().getSerials()) {
            if (ShipmentPartSerialsViewModel.SingleSerialViewModel.containsSerial(palette, serial)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Finds the node in the part's pallet tree whose serial equals the given one, ignoring case,
     * and returns the first match reached. Pallets are pushed in list order and popped from the
     * top, so the last pallet is searched first. A null part, a part with no pallets or a null
     * serial all give null, since equalsIgnoreCase(null) is false.
     */
    public static ShipmentSerial partContainsSerial(ShipmentPart shipmentPart, String serial) {
        if (shipmentPart == null) {
            return null;
        }

        // Depth-first walk over pallets and all nested serials
        Stack<ShipmentSerial> serialStack = new Stack<>();
        if (shipmentPart.getPallets() != null) {
            serialStack.addAll(shipmentPart.getPallets());
        }
        ShipmentSerial currentSerial;

        while (!serialStack.isEmpty()) {
            currentSerial = serialStack.pop();
            // Nodes with a null serial are skipped, but their children are still pushed and
            // searched.
            if (currentSerial.getSerial() != null && currentSerial.getSerial().equalsIgnoreCase(serial)) {
                return currentSerial;
            }
            if (currentSerial.getShipmentSerials() != null) {
                serialStack.addAll(currentSerial.getShipmentSerials());
            }
        }

        return null;
    }

    /**
     * Shows a generic failure toast unless the serial is unauthorised, then posts the result
     * together with the serial and no row.
     */
    private static void onScanError(String serial, SerialCheckingResultEnum serialCheckingResultEnum) {

        Context context = PrintOSApplication.getAppContext();
        if (serialCheckingResultEnum != SerialCheckingResultEnum.ERROR_UNAUTHORISED_SERIAL) {
            HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_fail), false);
        }
        update(serial, null, serialCheckingResultEnum, null);
    }

    /**
     * Turns an API failure into a toast and, for most kinds, an ERROR event. The SMS status code,
     * when the error body carries one, is also passed on in the event.
     */
    private static void onScanAPIError(APIException e) {

        Context context = PrintOSApplication.getAppContext();
        AAAError aaaError = e.getAAAError();
        AAAError.SmsError smsError = null;
        Integer errorCode = null;

        if (aaaError != null) {
            smsError = aaaError.getSmsError();
            if (smsError != null) {
                errorCode = smsError.getStatusCode();
            }
        }

        APIException.Kind kind = e.getKind();
        // For HTTP errors with an SMS error: 400 and 404 show "could not identify", 500 shows
        // "invalid" and other codes show the general message. An HTTP error without an SMS error
        // shows no toast but still posts ERROR below.
        if (kind == APIException.Kind.HTTP) {
            if (smsError != null) {
                // HTTP errors with a status code only show a toast, without posting a scan result
                switch (smsError.getStatusCode()) {
                    case 400:
                    case 404:
                        HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_serial_could_not_identify), false);
                        return;
                    case 500:
                        HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_serial_invalid), false);
                        return;
                    default:
                        HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, e), false);
                        return;
                }
            }

        } else if ((e != null && kind == APIException.Kind.URL_NOT_FOUND_ERROR) || kind == APIException.Kind.INVALID) {
            // URL-not-found and INVALID kinds get the same message as status 400 or 404, and
            // INTERNAL_SERVER_ERROR the same as 500.
            HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_serial_could_not_identify), false);
        } else if (e != null && kind == APIException.Kind.INTERNAL_SERVER_ERROR) {
            HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_serial_invalid), false);
        } else {
            HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, e), false);
        }

        // Reached for every kind except HTTP with an SMS error. errorCode is null unless an SMS
        // status was found, e.g. a NETWORK failure with no error body posts ERROR with a null
        // code.
        update(null, SerialCheckingResultEnum.ERROR, errorCode);
    }

    /**
     * Names the selected part's description in a long, centred toast, falling back to an empty
     * string. The event carries that row and OTHER_SHIPMENT but no serial.
     */
    private static void onScanWrongItem(InboundPartViewModel inboundPartViewModel) {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context, Gravity.CENTER, Toast.LENGTH_LONG, context.getString(R.string.track_trace_part_scan_wrong_item, inboundPartViewModel != null && inboundPartViewModel.getDescription() != null ? inboundPartViewModel.getDescription() : ""), false);
        update(null, SerialCheckingResultEnum.OTHER_SHIPMENT, null);
    }

    /**
     * The toast names the serial that was scanned twice; the event carries no row.
     */
    private static void onAlreadyScanned(String serial) {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_serial_already_received, serial), false);
        update(null, SerialCheckingResultEnum.ALREADY_SCANNED, null);
    }

    /**
     * Shows the part number and description of the matched row, each falling back to an empty
     * string when the row or the value is null.
     */
    private static void onExistInUserManifest(InboundPartViewModel inboundPartViewModel) {
        Context context = PrintOSApplication.getAppContext();
        String number = inboundPartViewModel == null ? "" : inboundPartViewModel.getNumber();
        if (number == null) {
            number = "";
        }
        String description = inboundPartViewModel == null ? "" : inboundPartViewModel.getDescription();
        if (description == null) {
            description = "";
        }

        HPUIUtils.displayToast(context, Gravity.CENTER, Toast.LENGTH_LONG,
                context.getString(R.string.track_trace_part_scan_already_in_manifest, number, description), false);
        update(null, SerialCheckingResultEnum.EXIST_IN_MANIFEST, null);
    }

    /**
     * The event carries the row the serial was recorded on, so listeners can refresh just that
     * part.
     */
    private static void onScanSuccess(InboundPartViewModel inboundPartViewModel) {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_success), false);
        update(inboundPartViewModel, SerialCheckingResultEnum.SUCCESS, null);
    }

    /**
     * Posts the outcome together with the serial; used only by onScanError.
     */
    private static void update(String serial, InboundPartViewModel inboundPartViewModel, SerialCheckingResultEnum serialCheckingResultEnum, Integer errorCode) {
        new InboundScanFinishEvent(serial, inboundPartViewModel, serialCheckingResultEnum, errorCode).stickySelfPost();
    }

    /**
     * Posts the outcome without a serial; used by every handler except onScanError.
     */
    private static void update(InboundPartViewModel inboundPartViewModel, SerialCheckingResultEnum serialCheckingResultEnum, Integer errorCode) {
        new InboundScanFinishEvent(inboundPartViewModel, serialCheckingResultEnum, errorCode).stickySelfPost();
    }

    /**
     * Returns the first shipment part whose pallet tree holds the serial, matched ignoring case.
     * Returns null when no data is loaded or no part matches.
     */
    public static ShipmentPart existsInUserManifest(WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData, String serial) {
        if (warehouseInboundShipmentPartsData != null && warehouseInboundShipmentPartsData.getShipmentPartList() != null) {
            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
                if (partContainsSerial(shipmentPart, serial) != null) {
                    return shipmentPart;
                }
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive lookup, unlike the case-insensitive search of the shipment tree.
     */
    public boolean isSerialInProgress(String serial) {
        return mInProgressSerialsSet.contains(serial);
    }

    public boolean isSerialInvalid(String serial) {
        ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = ScanningCustomersCollection.InvalidSerialWrapper.from(serial);
        return mInvalidSerialsSet.contains(invalidSerialWrapper);
    }

    /**
     * Looks only at the rows' serial entries, not at the received flags in the shipment data. It
     * is false before any rows exist.
     */
    public boolean isSerialScanned(String serial) {
        if (partViewModels != null) {
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                if (partContainsSerial(inboundPartViewModel, serial)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks a serial as waiting for a result; the handlers in onSerialScanned and onIdentifySerial
     * remove it again.
     */
    public void addInProgressSerial(String serial) {
        mInProgressSerialsSet.add(serial);
    }

    public void deleteInProgressSerial(String serial) {
        mInProgressSerialsSet.remove(serial);
    }

    public int getInProgressSerialsCount() {
        return mInProgressSerialsSet.size();
    }

    /**
     * Returns a snapshot, so callers can iterate while scans finish and change the set.
     */
    public List<String> getInProgressSerialsList() {
        return new ArrayList<>(mInProgressSerialsSet);
    }

    /**
     * Records a failure of the default INBOUND_ERROR type, used for ERROR, OTHER_SHIPMENT and
     * EXIST_IN_MANIFEST results.
     */
    public void addInvalidSerial(String serial) {
        ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = ScanningCustomersCollection.InvalidSerialWrapper.from(serial, ScanResultEnum.INBOUND_ERROR);
        mInvalidSerialsSet.add(invalidSerialWrapper);
    }

    /**
     * A NETWORK-kind exception is recorded as NETWORK_CONNECTIVITY_ISSUE; any other kind, or a
     * null exception, as INBOUND_ERROR.
     */
    public void addInvalidSerial(String serial, APIException apiException) {
        ScanResultEnum errorType = ScanResultEnum.INBOUND_ERROR;
        if (apiException != null && apiException.getKind() == APIException.Kind.NETWORK) {
            errorType = ScanResultEnum.NETWORK_CONNECTIVITY_ISSUE;
        }
        ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = ScanningCustomersCollection.InvalidSerialWrapper.from(serial, errorType);
        mInvalidSerialsSet.add(invalidSerialWrapper);
    }
    /**
     * Records an ERROR_UNAUTHORISED_SERIAL result under its own scan result type.
     */
    private void addUnauthorisedSerial(String serial) {
        ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = ScanningCustomersCollection.InvalidSerialWrapper.from(serial, ScanResultEnum.ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND);
        mInvalidSerialsSet.add(invalidSerialWrapper);
    }

    /**
     * Builds a wrapper from the serial alone, so removal depends on wrapper equality rather than
     * on the stored error type.
     */
    public void deleteInvalidSerial(String serial) {
        ScanningCustomersCollection.InvalidSerialWrapper invalidSerialWrapper = ScanningCustomersCollection.InvalidSerialWrapper.from(serial);

        mInvalidSerialsSet.remove(invalidSerialWrapper);
    }

    public int getInvalidSerialsCount() {
        return mInvalidSerialsSet.size();
    }

    public void deleteAllInvalidSerials() {
        mInvalidSerialsSet.clear();
    }

    /**
     * Returns a snapshot of the failures with their error types.
     */
    public List<ScanningCustomersCollection.InvalidSerialWrapper> getInvalidSerialsList() {
        return new ArrayList<>(mInvalidSerialsSet);
    }


    /**
     * Fetches the shipment parts for the current euid and shipment number on the io scheduler and
     * delivers them on the main thread. On success the data is stored and parsed into rows before
     * the received event is posted. Without edit permission the part cache is then cleared. A
     * failure is logged and posted as InboundShipmentPartApiErrorEvent, and the stored data stays
     * as it was.
     */
    void loadInboundShipmentParts() {
        Subscription subscription  = TrackAndTraceDataManager.getWarehouseShipmentPartData(euid, shipmentNumber).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WarehouseInboundShipmentPartsData>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   HPLogger.d(TAG, "error fetching warehouse Shipments data due to: " + e.getMessage());
                                   e.printStackTrace();
                                   new InboundShipmentPartApiErrorEvent(e).stickySelfPost();

                               }

                               @Override
                               public void onNext(WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData) {
                                   HPLogger.d(TAG, "Successfully retrieved warehouse Shipments data");

                                   InboundPartsPresenter.this.warehouseInboundShipmentPartsData = warehouseInboundShipmentPartsData;
                                   broadcastData();

                                   // This runs after broadcastData, so clearCache uses the freshly
                                   // built rows' part numbers as keys and parseData did not read
                                   // the cache.
                                   if(!hasEditPermission){
                                       InboundPartsPresenter.this.clearCache();
                                   }
                               }
                           }
                );

        // The subscription is kept so that clear can cancel a load that is still pending.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Parses the shipment date string with SHIPMENT_DATE_FORMAT. Returns null when no data is
     * loaded.
     */
    public Date getShipmentDate(){
        if(warehouseInboundShipmentPartsData != null){
            return HPDateUtils.parseDate(warehouseInboundShipmentPartsData.getShipmentDate(), SHIPMENT_DATE_FORMAT);
        }

        return null;
    }
    /**
     * Returns the live list; changes by the caller affect what the presenter checks and saves.
     */
    public List<InboundPartViewModel> getPartViewModels() {
        return partViewModels;
    }

    /**
     * Clears the cache while the old rows still exist, because clearCache uses them to find the
     * keys. The data is then dropped and fetched again. The rows stay until the new parse replaces
     * them.
     */
    public void revertChanges() {
        clearCache();
        warehouseInboundShipmentPartsData = null;
        loadInboundShipmentParts();
    }

    /**
     * Parsing comes first, so listeners reacting to the event find the rows already built.
     */
    private void broadcastData() {
        parseData();

        new InboundShipmentPartDataReceivedEvent().stickySelfPost();
    }

    /**
     * Rebuilds every row from the shipment data, first pruning invalid serials from that data.
     * When editing is allowed it then replays the cached state: quantities and edited flags,
     * serials scanned from the shipment, extra serials stored as JSON, and extra parts that are
     * not in the shipment at all. It ends by posting the shipment-edited state, even when no data
     * is loaded and the list stays empty.
     */
    private void parseData() {
        partViewModels = new ArrayList<>();

        PrintOSPreferences preferences = PrintOSPreferences.getInstance();

        if (warehouseInboundShipmentPartsData != null && warehouseInboundShipmentPartsData.getShipmentPartList() != null) {

            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {

                // Drop invalid pallets and invalid serials directly under valid pallets
                if (shipmentPart.getPallets() != null && !shipmentPart.getPallets().isEmpty()) {
                    // Invalid nodes are collected and removed after the loop, because removing
                    // from a list during its for-each loop throws ConcurrentModificationException.
                    List<ShipmentSerial> shipmentSerialListToDelete = new ArrayList<>();

                    for (ShipmentSerial shipmentSerial : shipmentPart.getPallets()) {
                        if (TrackAndTraceDataManager.isValidShipmentSerial(shipmentSerial)) {
                            List<ShipmentSerial> shipmentSerialListToDelete1 = new ArrayList<>();
                            // Only the level directly below a valid pallet is filtered; deeper
                            // nodes are kept as they are.
                            for (ShipmentSerial shipmentSerial1 : shipmentSerial.getShipmentSerials()) {
                                if (!TrackAndTraceDataManager.isValidShipmentSerial(shipmentSerial1)) {
                                    shipmentSerialListToDelete1.add(shipmentSerial1);
                                }
                            }
                            shipmentSerial.getShipmentSerials().removeAll(shipmentSerialListToDelete1);
                        } else {
                            shipmentSerialListToDelete.add(shipmentSerial);
                        }
                    }
                    // The removal changes the stored shipment data itself, so every later search
                    // and the confirmation copy see the pruned tree.
                    shipmentPart.getPallets().removeAll(shipmentSerialListToDelete);
                }

                InboundPartViewModel inboundPartViewModel = new InboundPartViewModel();
                inboundPartViewModel.setNumber(shipmentPart.getItemNumber());
                inboundPartViewModel.setDescription(shipmentPart.getDescription());
                inboundPartViewModel.setQuantity(shipmentPart.getQuantityShipped());
                inboundPartViewModel.setQuantityMSP(shipmentPart.getMPS());
                inboundPartViewModel.setCategory(SuppliesItemViewModel.Category.getCategory(shipmentPart.getCategory()));

                // For a mixed part, the track-and-trace flag from SIMPartNumberManager's part list
                // overrides the shipment part's flag. For example, a shipment part marked
                // track-and-trace whose listed part is mixed and not track-and-trace gives a row
                // that is not track-and-trace.
                PartNumber partNumber = SIMPartNumberManager.getPartNumberByName(PrintOSApplication.getAppContext(),shipmentPart.getItemNumber());
                boolean isTrackAndTrace = shipmentPart.isTrackAndTrace();
                if (partNumber != null && partNumber.isMixedPart()) {
                    isTrackAndTrace = partNumber.isTrackAndTrace();
                }


                inboundPartViewModel.setTrackAndTrace(isTrackAndTrace);
                inboundPartViewModel.setScanMandatory(shipmentPart.isScanMandatory());

                // The row is added before its cache is restored, so the restored values land on
                // the object already in the list.
                partViewModels.add(inboundPartViewModel);

                if(hasEditPermission){
                    // Cached values are keyed by euid, shipment number and part number, matching
                    // the keys written by saveQuantities.
                    inboundPartViewModel.setReceivedQuantity(preferences.getWarehouseShipmentPartReceivedQuantity(euid, shipmentNumber, inboundPartViewModel.getNumber()));
                    inboundPartViewModel.setEdited(preferences.isWarehouseShipmentPartEdited(euid, shipmentNumber, inboundPartViewModel.getNumber()));

                    // Each cached serial is replayed through checkSerial with a one-row list,
                    // which records it in the row and in the shipment nodes again. Results are
                    // ignored, so a serial that no longer matches is silently dropped, and a
                    // repeated one returns ALREADY_SCANNED with no effect.
                    String[] scannedSerials = preferences.getWarehouseShipmentPartScannedSerials(euid, shipmentNumber, inboundPartViewModel.getNumber());
                    if(scannedSerials != null){
                        List<InboundPartViewModel> partViewModels = new ArrayList<>();
                        partViewModels.add(inboundPartViewModel);
                        for(String scannedSerial:scannedSerials){
                            InboundPartsPresenter.checkSerial(warehouseInboundShipmentPartsData, partViewModels, shipmentPart.getItemNumber(), scannedSerial);
                        }
                    }

                    // Extra serials are rebuilt from their stored JSON. getActualSerial gives the
                    // node passed to setShipmentSerialReceived, and the stored node is then
                    // attached to the entry that call returns.
                    String[] scannedAdditionalSerials = preferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, inboundPartViewModel.getNumber());
                    if(scannedAdditionalSerials != null){
                        for(String scannedSerial:scannedAdditionalSerials){
                            ShipmentSerial shipmentSerial = preferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, inboundPartViewModel.getNumber(), scannedSerial);
                            ShipmentSerial actualSerial = TrackAndTraceDataManager.getActualSerial(shipmentSerial);
                            ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel = ShipmentPartSerialsViewModel.setShipmentSerialReceived(inboundPartViewModel.getSerialsViewModel(),actualSerial,null);
                            if(singleSerialViewModel != null){
                                singleSerialViewModel.setShipmentSerial(shipmentSerial);
                            }
                        }
                    }
                }

            }


            // Restores parts added by the user that are not in the shipment. For each cached part
            // with serials, the received quantity is reloaded and also made the expected quantity,
            // e.g. 3 received gives quantity 3. A cached part is listed only when its received
            // quantity is above zero.
            if(hasEditPermission) {
                String[] additionalPartTypeIds = preferences.getWarehouseShipmentAdditionalParts(euid, shipmentNumber);
                if (additionalPartTypeIds != null) {
                    for (String partTypeId : additionalPartTypeIds) {
                        InboundPartViewModel cachedInboundPartViewModel = preferences.getCachedWarehouseShipmentPart(euid, shipmentNumber, partTypeId);
                        if (cachedInboundPartViewModel != null) {
                            String[] scannedAdditionalSerials = preferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, partTypeId);
                            if (scannedAdditionalSerials != null) {
                                for (String scannedSerial : scannedAdditionalSerials) {
                                    ShipmentSerial shipmentSerial = preferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, partTypeId, scannedSerial);
                                    ShipmentSerial actualSerial = TrackAndTraceDataManager.getActualSerial(shipmentSerial);
                                    ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel = ShipmentPartSerialsViewModel.setShipmentSerialReceived(cachedInboundPartViewModel.getSerialsViewModel(), actualSerial, null);
                                    cachedInboundPartViewModel.setReceivedQuantity(preferences.getWarehouseShipmentPartReceivedQuantity(
                                            euid,
                                            shipmentNumber,
                                            cachedInboundPartViewModel.getNumber()));
                                    cachedInboundPartViewModel.setQuantity(cachedInboundPartViewModel.getReceivedQuantity());
                                    if (singleSerialViewModel != null) {
                                        singleSerialViewModel.setShipmentSerial(shipmentSerial);
                                    }
                                }
                            }
                            if (cachedInboundPartViewModel.getReceivedQuantity() > 0) {
                                partViewModels.add(cachedInboundPartViewModel);
                            }
                        }
                    }
                }
            }

        }

        // Posts the shipment-level edited flag so the screen can show whether local changes exist.
        checkWasShipmentAltered();
    }

    /**
     * Stores the current serial entries of one part. Nothing is written when the part has no row
     * or its serial list is null or empty.
     */
    void saveScannedSerialsCache(String partNumber) {
        if (partNumber != null) {
            InboundPartViewModel inboundPartViewModel = getShipmentPart(partNumber);
            if(inboundPartViewModel != null && inboundPartViewModel.getSerialsViewModel().getSerials() != null && !inboundPartViewModel.getSerialsViewModel().getSerials().isEmpty()) {
                PrintOSPreferences.getInstance().setWarehouseShipmentPartScannedSerials(euid, shipmentNumber, partNumber, inboundPartViewModel.getSerialsViewModel().getSerials());
            }

        }
    }

    /**
     * Stores the serial entries of every row in the map; the keys are ignored and each row's own
     * number is used. Rows without a number or without serials are skipped.
     */
    void saveScannedSerialsCache(Map<String,InboundPartViewModel> preSavedChangesMap) {
        if (preSavedChangesMap != null) {
            for(InboundPartViewModel inboundPartViewModel:preSavedChangesMap.values()) {
                if(inboundPartViewModel != null && inboundPartViewModel.getNumber() != null) {
                    if( inboundPartViewModel.getSerialsViewModel().getSerials() != null && !inboundPartViewModel.getSerialsViewModel().getSerials().isEmpty()) {
                        PrintOSPreferences.getInstance().setWarehouseShipmentPartScannedSerials(euid, shipmentNumber, inboundPartViewModel.getNumber(), inboundPartViewModel.getSerialsViewModel().getSerials());
                    }

                }
            }
        }
    }

     /**
      * Writes every row's received quantity and edited flag to the cache, then posts the
      * shipment-edited state again.
      */
     void saveQuantities() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance();

        if (partViewModels != null) {
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                preferences.setWarehouseShipmentPartReceivedQuantity(euid, shipmentNumber, inboundPartViewModel.getNumber(), inboundPartViewModel.getReceivedQuantity());
                preferences.setWarehouseShipmentPartEdited(euid, shipmentNumber, inboundPartViewModel.getNumber(), inboundPartViewModel.isEdited());
            }
        }

        checkWasShipmentAltered();
    }

    /**
     * The flag written here is the one checkWasShipmentAltered reads and posts.
     */
    void setShipmentEdited(Boolean isShipmentEdited){
        PrintOSPreferences.getInstance().setWarehouseShipmentEdited(euid, shipmentNumber, isShipmentEdited);
    }

    /**
     * Reads the shipment-level edited flag from preferences and posts it; it does not compare any
     * rows.
     */
    void checkWasShipmentAltered() {
        new OnShipmentEditedEvent(PrintOSPreferences.getInstance().isWarehouseShipmentEdited(euid, shipmentNumber)).stickySelfPost();
    }

    /**
     * Removes the cached values of every current row and the shipment's extra-part cache. With no
     * rows nothing is removed, but the edited state is still posted.
     */
    public void clearCache() {
        if (partViewModels != null) {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance();
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                preferences.clearWarehouseShipmentPartCache(euid, shipmentNumber, inboundPartViewModel.getNumber());
            }
            preferences.clearAdditionalWarehouseShipmentPartCache(euid, shipmentNumber);
        }
        checkWasShipmentAltered();
    }
    /**
     * Loads the full part list through SIMPartNumberManager's read-only manager on the io
     * scheduler and posts InboundPartsListCachedEvent on the main thread. A failure is only
     * logged. parseData looks up mixed parts through the same manager.
     */
    public void preloadParts(){
        SIMPartNumberManager.using(PrintOSApplication.getAppContext()).getReadOnlyManager().getAllParts().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(partNumbers -> {

                            new InboundPartsListCachedEvent().stickySelfPost();
                        },
                        throwable -> {
                            HPLogger.logD(TAG, "error while getting parts list ");
                            HPLogger.d(TAG, "error while getting parts list" + throwable.getMessage());
                        });
    }

    /**
     * Parts that are not in the manifest are dropped. Manifest parts are reset to their shipped
     * quantity with their scanned sub-serials cleared. Afterwards every serial of the part in the
     * loaded manifest is marked not received. While the manifest reloads there is none to mark.
     */
    public void clearCache(String partNumber) {
        if (partViewModels != null) {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance();
            // The per-part cache, the extra-serial cache and the edited flag are cleared in
            // preferences before the in-memory row is reset.
            preferences.clearWarehouseShipmentPartCache(euid, shipmentNumber, partNumber);
            preferences.clearAdditionalWarehouseShipmentPartCache(euid, shipmentNumber, partNumber);
            preferences.setWarehouseShipmentPartEdited(euid, shipmentNumber, partNumber, false);

            InboundPartViewModel cachedInboundPart = getShipmentPart(partNumber);
            if (cachedInboundPart != null) {
                if (cachedInboundPart.isNotInList()) {
                    partViewModels.remove(cachedInboundPart);
                } else {
                    cachedInboundPart.getSerialsViewModel().clearSubSerials();
                    // The received quantity goes back to the shipped quantity, e.g. shipped 10 and
                    // set to 7 becomes 10 again with the edited flag cleared.
                    cachedInboundPart.setReceivedQuantity(cachedInboundPart.getQuantity());
                    cachedInboundPart.setEdited(false);
                }
            }
        }

        // Runs even when there are no rows, so the shipment nodes are reset whenever data is
        // loaded.
        for (ShipmentSerial shipmentSerial : getAllPartShipmentSerials(partNumber)) {
            confirmAllReceived(shipmentSerial, false);
        }
        checkWasShipmentAltered();
    }

    /**
     * Collects the top-level pallets of every shipment part with this number. Returns an empty
     * list when no data is loaded, so the caller's loop simply does nothing.
     */
    private List<ShipmentSerial> getAllPartShipmentSerials(String partNumber) {
        List<ShipmentSerial> shipmentSerials = new ArrayList<>();
        if (warehouseInboundShipmentPartsData == null) {
            return shipmentSerials;
        }
        for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
            if (shipmentPart.getItemNumber() != null && shipmentPart.getItemNumber().equals(partNumber)) {
                shipmentSerials.addAll(shipmentPart.getPallets());
            }

        }
        return shipmentSerials;
    }

    /**
     * Sets the flag on the node and on every node below it. Units are leaves; any other node's
     * child list is walked directly.
     */
    private void confirmAllReceived(ShipmentSerial shipmentSerial, boolean isReceived) {
        if (shipmentSerial.getType() == ShipmentSerial.TYPE.UNIT) {
            shipmentSerial.setReceived(isReceived);
        } else {
            shipmentSerial.setReceived(isReceived);
            for (ShipmentSerial shipmentSerial1 : shipmentSerial.getShipmentSerials()) {
                confirmAllReceived(shipmentSerial1, isReceived);
            }
        }
    }

    /**
     * Returns the index of the first row whose needsScanning is true, or -1 when there are no rows
     * or none needs scanning.
     */
    int getFirstUnscannedItemPosition() {
        if (partViewModels != null) {
            for (int i = 0; i < partViewModels.size(); i++) {
                if (partViewModels.get(i).needsScanning()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Counts rows whose needsScanning is true; zero when no rows exist.
     */
    int getNumberOfItemsThatNeedScanning() {
        if (partViewModels == null) {
            return 0;
        }
        int partsThatNeedScanning = 0;
        for (int i = 0; i < partViewModels.size(); i++) {
            if (partViewModels.get(i).needsScanning()) {
                partsThatNeedScanning++;
            }
        }
        return partsThatNeedScanning;
    }

    /**
     * Unsubscribes every pending call first, so a late load or scan result cannot write into data
     * set up for the next shipment. Then drops the data and rows. The serial sets are left as they
     * are.
     */
    private void clear() {
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                subscription.unsubscribe();
            }
            subscriptions.clear();
        }
        subscriptions = null;
        warehouseInboundShipmentPartsData = null;
        partViewModels = null;
    }

    /**
     * Returns the first row with this number, or null when the number is null, no rows exist or
     * none matches.
     */
    public InboundPartViewModel getShipmentPart(String partNumber) {
        if (partViewModels != null && partNumber != null) {
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                if (inboundPartViewModel.getNumber() != null && inboundPartViewModel.getNumber().equals(partNumber)) {
                    return inboundPartViewModel;
                }
            }
        }

        return null;
    }

    /**
     * Returns the serials of the first shipment part with this number that are not yet received
     * and contain the filter text, ignoring case. Returns null when data or the part is missing,
     * and an empty list when nothing matches. A null filter matches everything.
     */
    List<String> getSuggestedSerials(String partNumber, String contains) {
        if (warehouseInboundShipmentPartsData == null || warehouseInboundShipmentPartsData.getShipmentPartList() == null || partNumber == null) {
            return null;
        }

        if (contains == null) {
            contains = "";
        }

        for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
            if (shipmentPart.getItemNumber() != null && shipmentPart.getItemNumber().equals(partNumber)) {

                List<String> suggestedSerials = new ArrayList<>();

                // Collect all not yet received serials of the part that match the filter text
                Stack<ShipmentSerial> serialStack = new Stack<>();
                if (shipmentPart.getPallets() != null) {
                    serialStack.addAll(shipmentPart.getPallets());
                }
                ShipmentSerial currentSerial;

                while (!serialStack.isEmpty()) {
                    currentSerial = serialStack.pop();
                    if (!currentSerial.isReceived() && !TextUtils.isEmpty(currentSerial.getSerial()) && currentSerial.getSerial().toLowerCase().contains(contains.toLowerCase())) {
                        suggestedSerials.add(currentSerial.getSerial());
                    }
                    if (currentSerial.getShipmentSerials() != null) {
                        serialStack.addAll(currentSerial.getShipmentSerials());
                    }
                }

                // Natural String order sorts upper case before lower case, e.g. filter "ab" gives
                // "XAB12" before "ab9".
                Collections.sort(suggestedSerials);

                return suggestedSerials;

            }
        }

        return null;
    }

    /**
     * Sets the received count of the first row with this number. The edited flag, once true, stays
     * true; otherwise it becomes true when the count differs from the shipped quantity. For
     * example, shipped 10 and set to 8 marks the row edited, and setting 10 afterwards keeps it
     * edited. Then every row's quantities are saved, not just this one.
     */
    void setNumberOfReceivedItems(String partNumber, int numberOfReceivedItems) {
        if (partViewModels != null && partNumber != null) {
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                if (inboundPartViewModel.getNumber() != null && inboundPartViewModel.getNumber().equals(partNumber)) {
                    inboundPartViewModel.setReceivedQuantity(numberOfReceivedItems);
                    inboundPartViewModel.setEdited(inboundPartViewModel.isEdited() || numberOfReceivedItems != inboundPartViewModel.getQuantity());
                    saveQuantities();
                    return;
                }
            }
        }
    }

    /**
     * Reads the static shipment number set by setShipment.
     */
    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * Sums quantityArrived over the stored shipment parts. After a successful confirmation the
     * stored data is the sent copy, so the sum reflects the confirmed quantities.
     */
    int getTotalNumberOfUnitsConfirmed() {
        int totalNumberOfUnitsConfirmed = 0;
        if (warehouseInboundShipmentPartsData != null && warehouseInboundShipmentPartsData.getShipmentPartList() != null) {
            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
                totalNumberOfUnitsConfirmed += shipmentPart.getQuantityArrived();
            }
        }

        return totalNumberOfUnitsConfirmed;
    }

    /**
     * Checks a serial scanned while a known part is selected. The first row with that number is
     * captured for the result handlers; it stays null when no row matches.
     * TrackAndTraceDataManager.checkSerial runs on the io scheduler with the live data and row
     * list, and the outcome comes back on the main thread. Each branch removes the serial from the
     * in-progress set first, then records failures and posts the outcome.
     */
    void onSerialScanned(String partNumber, String serial) {
        InboundPartViewModel currentInboundPartViewModel = null;

        if (partViewModels != null) {
            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                if (inboundPartViewModel.getNumber() != null && inboundPartViewModel.getNumber().equals(partNumber)) {
                    currentInboundPartViewModel = inboundPartViewModel;
                    break;
                }
            }
        }

        // Lambdas can only capture effectively final locals, so the row found by the loop is
        // copied into a final variable.
        final InboundPartViewModel inboundPartViewModel = currentInboundPartViewModel;

        // SUCCESS posts the row; OTHER_SHIPMENT and ERROR are recorded as INBOUND_ERROR;
        // ERROR_UNAUTHORISED_SERIAL gets its own type and no toast; ALREADY_SCANNED only informs
        // the user. SKIP and EXIST_IN_MANIFEST reach the default branch and post nothing.
        Action1<SerialCheckingResultEnum> action1 = serialCheckingResultEnum ->{
                deleteInProgressSerial(serial);
                switch (serialCheckingResultEnum) {
                    case SUCCESS:
                        onScanSuccess(inboundPartViewModel);
                        break;
                    case OTHER_SHIPMENT:
                        addInvalidSerial(serial);
                        onScanWrongItem(inboundPartViewModel);
                        break;
                    case ERROR:
                        addInvalidSerial(serial);
                        onScanError(serial, serialCheckingResultEnum);
                        break;
                    case ERROR_UNAUTHORISED_SERIAL:
                        addUnauthorisedSerial(serial);
                        onScanError(serial, serialCheckingResultEnum);
                        break;
                    case ALREADY_SCANNED:
                        onAlreadyScanned(serial);
                        break;
                    default:
                        break;
                }

        };
        // Any throwable that is not an APIException is wrapped as UNEXPECTED, so the error type
        // and the toast are always worked out from an APIException.
        Action1<Throwable> errorAction = throwable -> {
                    APIException apiException;
                    if (throwable instanceof APIException) {
                        apiException = (APIException) throwable;
                    } else {
                        apiException = APIException.create(APIException.Kind.UNEXPECTED);
                    }
                    deleteInProgressSerial(serial);
                    addInvalidSerial(serial, apiException);
                    onScanAPIError(apiException);
                                    };
        Subscription subscription = TrackAndTraceDataManager.checkSerial(euid, warehouseInboundShipmentPartsData, partViewModels, partNumber, serial).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(action1, errorAction);

        // The subscription is stored so that clear can cancel it if the shipment changes before
        // the result arrives.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);

    }

    /**
     * Handles a serial scanned without a selected part; TrackAndTraceDataManager.identifySerial
     * works out the part, and the tag is passed through to it. The row list is created when
     * missing, because that call receives it. Results are handled on the main thread much as in
     * onSerialScanned, but here EXIST_IN_MANIFEST is recorded as invalid with its own toast, while
     * OTHER_SHIPMENT reaches the default branch.
     */
    void onIdentifySerial(String serial,String tag) {
        if (partViewModels == null) {
            partViewModels = new ArrayList<>();
        }

        Action1<SerialIdentifyResult> action1 = serialIdentifyResult ->{
            // A null result, or one without an outcome, is ignored completely.
            if (serialIdentifyResult != null && serialIdentifyResult.resultEnum != null) {
                InboundPartViewModel inboundPartViewModel = serialIdentifyResult.partViewModel;
                deleteInProgressSerial(serial);
                switch (serialIdentifyResult.resultEnum) {
                    case SUCCESS:
                        onScanSuccess(inboundPartViewModel);
                        break;
                    case EXIST_IN_MANIFEST:
                        addInvalidSerial(serial);
                        onExistInUserManifest(inboundPartViewModel);
                        break;
                    case ERROR:
                        addInvalidSerial(serial);
                        onScanError(serial, serialIdentifyResult.resultEnum);
                        break;
                    case ERROR_UNAUTHORISED_SERIAL:
                        addUnauthorisedSerial(serial);
                        onScanError(serial, serialIdentifyResult.resultEnum);
                        break;
                    case ALREADY_SCANNED:
                        onAlreadyScanned(serial);
                        break;
                    default:
                        break;
                }
            }
        };
        // Same error handling as in onSerialScanned: non-API throwables become UNEXPECTED and the
        // failure is recorded with its connectivity or inbound type.
        Action1<Throwable> errorAction = throwable -> {
            APIException apiException;
            if (throwable instanceof APIException) {
                apiException = (APIException) throwable;
            } else {
                apiException = APIException.create(APIException.Kind.UNEXPECTED);
            }
            deleteInProgressSerial(serial);
            addInvalidSerial(serial, apiException);
            onScanAPIError(apiException);
        };
        Subscription subscription = TrackAndTraceDataManager.identifySerial(euid, warehouseInboundShipmentPartsData, partViewModels, serial,tag).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(action1, errorAction);

        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

     /**
      * Sends the receipt for the shipment. Without edit permission it returns without posting
      * anything. It builds a deep copy of the data, adds cached extra parts and extra serials to
      * it, sets quantities and received flags from the rows, and sends the copy. Only on success
      * does the copy become the stored data; on failure the stored data is left as it was, so a
      * retry starts from the same state.
      */
     void confirmShipment() {
         if(!hasEditPermission){
             return;
         }
        if (warehouseInboundShipmentPartsData == null || partViewModels == null) {
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            new InboundShipmentConfirmationErrorEvent(apiException).stickySelfPost();
            return;
        }

        // Work on a deep copy so the loaded data stays untouched until the server confirms
        ObjectMapper objectMapper = new ObjectMapper();
        WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsDataCopy = null;
        try {
            // A JSON round trip through Jackson makes a deep copy, so the changes below never
            // touch the stored data. An IOException leaves the copy null and leads to the error
            // event below.
            warehouseInboundShipmentPartsDataCopy = objectMapper.readValue(objectMapper.writeValueAsString(warehouseInboundShipmentPartsData), WarehouseInboundShipmentPartsData.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (warehouseInboundShipmentPartsDataCopy == null || partViewModels == null) {
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            new InboundShipmentConfirmationErrorEvent(apiException).stickySelfPost();
            return;
        }

        PrintOSPreferences preferences = PrintOSPreferences.getInstance();
        List<String> additionalPartTypes = new ArrayList<>();

        // Cached extra parts join the copy as new shipment parts carrying only number, id, MPS and
        // track-and-trace flag. The id list is kept so later parts can be recognised as extra
        // ones.
        String[] additionalPartTypeIds = preferences.getWarehouseShipmentAdditionalParts(euid, shipmentNumber);
        if(additionalPartTypeIds != null ) {
            additionalPartTypes = Arrays.asList(additionalPartTypeIds);
            for (String partTypeId : additionalPartTypeIds) {
                InboundPartViewModel cachedInboundPartViewModel = preferences.getCachedWarehouseShipmentPart(euid, shipmentNumber, partTypeId);
                if (cachedInboundPartViewModel != null)
                { ShipmentPart additionalShipmentPart = new ShipmentPart();
                    additionalShipmentPart.setItemNumber(cachedInboundPartViewModel.getNumber());
                    additionalShipmentPart.setId(cachedInboundPartViewModel.getId());
                    additionalShipmentPart.setMPS(cachedInboundPartViewModel.getQuantityMSP());
                    additionalShipmentPart.setTrackAndTrace(cachedInboundPartViewModel.isTrackAndTrace());
                    warehouseInboundShipmentPartsDataCopy.getShipmentPartList().add(additionalShipmentPart);
        } } }
        // Each part, from the shipment or extra, gets its cached extra serials attached as
        // additional top-level nodes rebuilt from their stored JSON.
        for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsDataCopy.getShipmentPartList()) {
            String[] scannedAdditionalSerials = preferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, shipmentPart.getItemNumber());
            if(scannedAdditionalSerials != null){
                for(String scannedSerial:scannedAdditionalSerials){
                    ShipmentSerial shipmentSerial = preferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, shipmentPart.getItemNumber(), scannedSerial);
                    if(shipmentSerial != null){
                        shipmentPart.getPallets().add(shipmentSerial);
                    }
                }
            }

            for (InboundPartViewModel inboundPartViewModel : partViewModels) {
                if (shipmentPart.getItemNumber() != null && inboundPartViewModel.getNumber() != null && shipmentPart.getItemNumber().equals(inboundPartViewModel.getNumber())) {
                    // An edited row whose received count differs from the shipped quantity reports
                    // that count as arrived. Containers are then marked received only where all
                    // their children already are, so scanned units decide the flags.
                    if (inboundPartViewModel.isEdited() && inboundPartViewModel.getReceivedQuantity() != inboundPartViewModel.getQuantity()) {
                        shipmentPart.setQuantityArrived(inboundPartViewModel.getReceivedQuantity());

                        // Extra parts have no shipped quantity from the server, so shipped is set
                        // equal to arrived, e.g. 3 received gives shipped 3 and arrived 3.
                        if (additionalPartTypes.contains(shipmentPart.getItemNumber())) {
                            shipmentPart.setQuantityArrived(inboundPartViewModel.getReceivedQuantity());

                            shipmentPart.setQuantityShipped(shipmentPart.getQuantityArrived());
                        }

                        if (shipmentPart.getPallets() != null && inboundPartViewModel.getReceivedQuantity() > 0) {
                            for (ShipmentSerial shipmentSerial : shipmentPart.getPallets()) {
                                confirmAllReceived(shipmentSerial);
                            }
                        }
                    } else {
                        // Otherwise the part is reported as fully arrived at the row's quantity.
                        shipmentPart.setQuantityShipped(inboundPartViewModel.getQuantity());
                        shipmentPart.setQuantityArrived(inboundPartViewModel.getQuantity());
                        boolean hasReceivedAllSerialsOnSubLevels = false;
                        if (shipmentPart.isTrackAndTrace()) {
                            if (shipmentPart.getPallets() != null && inboundPartViewModel.getReceivedQuantity() > 0) {
                                for (ShipmentSerial shipmentSerial : shipmentPart.getPallets()) {
                                    confirmAllReceived(shipmentSerial);
                                }
                            }
                            // For a track-and-trace part, scanned flags are trusted only when the
                            // scanned units match the quantity. For example, quantity 5 with 5
                            // units scanned keeps the flags from the scans, while 3 scanned falls
                            // through to marking everything received.
                            hasReceivedAllSerialsOnSubLevels = (inboundPartViewModel.getNumberOfScannedUnits() == inboundPartViewModel.getQuantity());
                        }
                        // Otherwise mark every serial of the part as received
                        if (!hasReceivedAllSerialsOnSubLevels) {
                            // Walks the whole tree with a stack and marks every node received.
                            // Parts that are not track-and-trace always take this path.
                            Stack<ShipmentSerial> serialStack = new Stack<>();
                            if (shipmentPart.getPallets() != null) {
                                serialStack.addAll(shipmentPart.getPallets());
                            }

                            while (!serialStack.isEmpty()) {
                                ShipmentSerial currentSerial = serialStack.pop();
                                currentSerial.setReceived(true);
                                if (currentSerial.getShipmentSerials() != null) {
                                    serialStack.addAll(currentSerial.getShipmentSerials());
                                }
                            }
                        }
                    }
                }
            }
        }

// The anonymous subscriber can only capture effectively final locals, so the copy is held in a
// final variable.
WarehouseInboundShipmentPartsData finalWarehouseInboundShipmentPartsDataCopy = warehouseInboundShipmentPartsDataCopy;
        Subscription subscription = TrackAndTraceDataManager.confirmInboundShipment(euid, warehouseInboundShipmentPartsDataCopy).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-API throwables are reported as UNEXPECTED so the error event always
                        // carries an APIException.
                        APIException apiException;
                        if (e instanceof APIException) {
                            apiException = (APIException) e;
                        } else {
                            apiException = APIException.create(APIException.Kind.UNEXPECTED);
                        }
                        new InboundShipmentConfirmationErrorEvent(apiException).stickySelfPost();

                        Analytics.sendEvent("user fails to complete the POD");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The sent copy becomes the stored data. The rows are not rebuilt, so they
                        // still reflect the state before sending.
                        InboundPartsPresenter.this.warehouseInboundShipmentPartsData = finalWarehouseInboundShipmentPartsDataCopy;
                        new InboundShipmentConfirmationSuccessEvent().stickySelfPost();

                        Analytics.sendEvent("user completes the POD");
                    }
                });

        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    // Marks a container as received only once all of its children are received
    private void confirmAllReceived(ShipmentSerial shipmentSerial) {
        // Units and already-received nodes return at once, so a unit counts only if it was
        // scanned. Every child is visited, so in a pallet whose first box is partly scanned, a
        // later fully scanned box is still marked received.
        if (shipmentSerial.getType() == ShipmentSerial.TYPE.UNIT || shipmentSerial.isReceived()) {
            return;
        }
        boolean allReceived = true;
        for (ShipmentSerial shipmentSerial1 : shipmentSerial.getShipmentSerials()) {
            confirmAllReceived(shipmentSerial1);
            if (!shipmentSerial1.isReceived()) {
                allReceived = false;
            }
        }
        // A node with no children stays true, since the loop never runs. For example, a box with
        // three units of which two were scanned stays not received; with all three scanned it
        // becomes received.
        shipmentSerial.setReceived(allReceived);
    }

    /**
     * Returns the live stored data, not a copy; changes by the caller affect later checks and
     * confirmation.
     */
    public WarehouseInboundShipmentPartsData getWarehouseInboundShipmentPartsData() {
        return warehouseInboundShipmentPartsData;
    }

    /**
     * Returns the first recorded failure whose serial matches exactly (case-sensitive), so callers
     * can read its error type. Returns null when none matches.
     */
    public ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        return mInvalidSerialsSet.stream()
                .filter(i -> i.getSerial().equals(serial))
                .findFirst()
                .orElse(null);

    }
}
