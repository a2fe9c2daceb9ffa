/*
 * Runs the inbound shipment receiving screen for one euid and shipment number, which are held in
 * static fields. It loads the shipment's parts and builds InboundPartViewModel rows from them. It
 * merges in scans, quantities and extra parts cached in PrintOSPreferences, then announces the
 * result through sticky events. Serial scans run off the main thread, with a three-second timer
 * that raises a timeout popup event, and each handled outcome shows a toast and posts an
 * InboundScanFinishEvent. confirmShipment marks a deep copy of the shipment with received counts
 * and serials and submits it. Everything lives in one lazily created instance, so setShipment must
 * run before loading, and it wipes the instance's loaded data and pending subscriptions.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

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
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundPartsListCachedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundPostCheckSerialEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundScanFinishEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentConfirmationSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartApiErrorEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentPartDataReceivedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.OnShipmentEditedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.ScanResponseTimeoutEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.AAAError;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Process-wide presenter reached through getInstance; every screen that uses it shares the same
 * loaded shipment, rows and subscriptions.
 */
public class InboundPartsPresenter {

    private static final String TAG = InboundPartsPresenter.class.getSimpleName();
    /**
     * Seconds to wait for a scan response before the timeout popup event is posted; the scan
     * request itself keeps running past this limit.
     */
    private static final long SCANNER_TIMEOUT = 3l;
    /**
     * The three static shipment fields are shared by every call and are set only by setShipment,
     * which must run first because several methods unbox hasEditPermission.
     */
    private static String euid;
    private static String shipmentNumber;
    private static Boolean hasEditPermission;
    /**
     * Created on the first getInstance call; switching shipments clears this object rather than
     * replacing it.
     */
    private static InboundPartsPresenter instance;
    /**
     * Rx subscriptions for loads, scans and confirmations, created lazily and cancelled together
     * by clear so late results cannot write into another shipment's state.
     */
    private List<Subscription> subscriptions;
    /**
     * Last shipment data from the server; parseData prunes invalid serials from it in place, scans
     * flag its serials received, and a successful confirmation swaps in the submitted copy.
     */
    private WarehouseInboundShipmentPartsData warehouseInboundShipmentPartsData;
    /**
     * Rows shown on screen, rebuilt by each parseData; null before the first parse and after
     * clear.
     */
    private List<InboundPartViewModel> partViewModels;
    /**
     * Pattern used to parse the shipment date string, year-month-day with no time part.
     */
    private static final String SHIPMENT_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Stores the shipment to work on and resets any existing instance, cancelling its pending
     * requests and dropping its rows and data; cached preferences for the old shipment are left
     * untouched.
     */
    static void setShipment(String euid, String shipmentNumber, boolean hasEditPermission) {
        InboundPartsPresenter.euid = euid;
        InboundPartsPresenter.shipmentNumber = shipmentNumber;
        InboundPartsPresenter.hasEditPermission = hasEditPermission;
        if (instance != null) {
            instance.clear();
        }
    }

    /**
     * Lazily creates the shared instance; later calls return the same object until the process
     * ends.
     */
    public static InboundPartsPresenter getInstance() {
        if (instance == null) {
            instance = new InboundPartsPresenter();
        }
        return instance;
    }

    private InboundPartsPresenter() {

    }

    /**
     * Fetches the shipment on the io scheduler and handles the result on the main thread. On
     * success it stores the data, parses and announces it, and on failure it posts a sticky error
     * event. The subscription is tracked so clear can cancel a load that is still in flight.
     */
    void loadInboundShipmentParts() {
        Subscription subscription = TrackAndTraceDataManager.getWarehouseShipmentPartData(euid, shipmentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WarehouseInboundShipmentPartsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error fetching warehouse Shipments data due to: " + e.getMessage());
                        e.printStackTrace();
                        // Sticky, so a screen that subscribes after the failure still receives it.
                        new InboundShipmentPartApiErrorEvent(e).stickySelfPost();
                    }

                    @Override
                    public void onNext(WarehouseInboundShipmentPartsData warehouseShipmentPartsData) {
                        HPLogger.d(TAG, "Successfully retrieved warehouse Shipments data");
                        warehouseInboundShipmentPartsData = warehouseShipmentPartsData;
                        broadcastData();
                        // Runs after broadcastData because clearCache walks partViewModels to find
                        // which part keys to remove; before the parse that list is null or stale.
                        if(!hasEditPermission) {
                            //clean out saved data when user has no permission to edit so that those wont be used.
                            clearCache();
                        }
                    }
                });
        // Recreated when needed because clear sets the list to null.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);

    }

    /**
     * Returns null until shipment data has loaded; otherwise the date string is parsed with
     * SHIPMENT_DATE_FORMAT.
     */
    public Date getShipmentDate() {
        if (warehouseInboundShipmentPartsData != null) {
            return HPDateUtils.parseDate(warehouseInboundShipmentPartsData.getShipmentDate(), SHIPMENT_DATE_FORMAT);
        }
        return null;
    }

    public List<InboundPartViewModel> getPartViewModels() {
        return partViewModels;
    }

    /**
     * Order matters: clearCache needs the current rows to know which part caches to erase, and
     * only then is the data dropped and fetched again, which rebuilds the rows without the erased
     * edits.
     */
    public void revertChanges() {
        clearCache();
        warehouseInboundShipmentPartsData = null;
        loadInboundShipmentParts();
    }

    /**
     * Parses before posting so listeners that call getPartViewModels on the event see the new
     * rows.
     */
    private void broadcastData() {
        parseData();
        new InboundShipmentPartDataReceivedEvent().stickySelfPost();
    }

    /**
     * Rebuilds the rows from scratch. First it prunes the serial tree: pallets failing
     * isValidShipmentSerial are removed, and valid pallets lose their invalid direct boxes, while
     * deeper levels are not checked. Each shipment part then becomes a row. With edit permission,
     * cached quantities, edited flags and scanned serials are replayed onto it, and cached
     * additional parts are appended. It ends by posting the shipment's edited state, even when no
     * data is loaded.
     */
    private void parseData() {
        partViewModels = new ArrayList<>();
        PrintOSPreferences preferences = PrintOSPreferences.getInstance();
        if (warehouseInboundShipmentPartsData != null &&
                warehouseInboundShipmentPartsData.getShipmentPartList() != null) {
            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
                if (shipmentPart.getPallets() != null && !shipmentPart.getPallets().isEmpty()) {
                    // Invalid entries are collected and removed after the loop, because removing
                    // from a list while a for-each walks it throws
                    // ConcurrentModificationException.
                    List<ShipmentSerial> pallets = new ArrayList<>();
                    for (ShipmentSerial pallet : shipmentPart.getPallets()) {
                        if (!TrackAndTraceDataManager.isValidShipmentSerial(pallet)) {
                            pallets.add(pallet);
                        } else {
                            List<ShipmentSerial> boxes = new ArrayList<>();
                            // A pallet that passed validation is expected to have a non-null child
                            // list here.
                            for (ShipmentSerial box : pallet.getShipmentSerials()) {
                                if (!TrackAndTraceDataManager.isValidShipmentSerial(box)) {
                                    boxes.add(box);
                                }
                            }
                            pallet.getShipmentSerials().removeAll(boxes);
                        }
                    }
                    shipmentPart.getPallets().removeAll(pallets);
                }
                InboundPartViewModel partViewModel = new InboundPartViewModel();
                partViewModel.setNumber(shipmentPart.getItemNumber());
                partViewModel.setDescription(shipmentPart.getDescription());
                partViewModel.setQuantity(shipmentPart.getQuantityShipped());
                partViewModel.setQuantityMSP(shipmentPart.getMPS());
                partViewModel.setCategory(SuppliesItemViewModel.Category.getCategory(shipmentPart.getCategory()));
                PartNumber cachedPartNumber = SIMPartNumberManager.getPartNumberByName(PrintOSApplication.getAppContext(), shipmentPart.getItemNumber());
                // Track-and-trace needs both non-empty pallets and the server flag, unless the
                // locally cached part is a mixed part. For example, a server part flagged true
                // with pallets becomes false when its cached mixed part says false.
                boolean isTrackAndTrace = shipmentPart.getPallets() != null && !shipmentPart.getPallets().isEmpty() && shipmentPart.isTrackAndTrace();
                if (cachedPartNumber != null && cachedPartNumber.isMixedPart()) {
                    isTrackAndTrace = cachedPartNumber.isTrackAndTrace();
                }
                partViewModel.setTrackAndTrace(isTrackAndTrace);
                partViewModels.add(partViewModel);
                // Users without edit permission see only server data; cached edits are neither
                // read here nor kept by loadInboundShipmentParts.
                if (hasEditPermission) {
                    partViewModel.setReceivedQuantity(preferences.getWarehouseShipmentPartReceivedQuantity(euid, shipmentNumber, partViewModel.getNumber()));
                    partViewModel.setEdited(preferences.isWarehouseShipmentPartEdited(euid, shipmentNumber, partViewModel.getNumber()));
                    // Each cached serial is replayed through checkSerial with a one-row list, so
                    // matching is limited to this part. A match is flagged received in the
                    // shipment tree and added to the row's serial models. The result is ignored,
                    // so a serial no longer in the shipment adds nothing.
                    String[] serials = preferences.getWarehouseShipmentPartScannedSerials(euid, shipmentNumber, partViewModel.getNumber());
                    if (serials != null) {
                        List<InboundPartViewModel> partViewModelWrappingList = new ArrayList<>();
                        partViewModelWrappingList.add(partViewModel);
                        for (String serial : serials) {
                            checkSerial(warehouseInboundShipmentPartsData, partViewModelWrappingList, shipmentPart.getItemNumber(), serial);
                        }
                    }
                    // Additional serials are scans stored as JSON rather than matched in the
                    // manifest. Each one is rebuilt with getActualSerial and marked on the row,
                    // and the returned model keeps the stored serial object.
                    String[] additionalSerials = preferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, partViewModel.getNumber());
                    if (additionalSerials != null) {
                        for (String serial : additionalSerials) {
                            ShipmentSerial shipmentSerial = preferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, partViewModel.getNumber(), serial);
                            ShipmentSerial actualSerial = TrackAndTraceDataManager.getActualSerial(shipmentSerial);
                            ShipmentPartSerialsViewModel.SingleSerialViewModel model = ShipmentPartSerialsViewModel.setShipmentSerialReceived(partViewModel.getSerialsViewModel(), actualSerial, null);
                            if (model != null) {
                                model.setShipmentSerial(shipmentSerial);
                            }
                        }
                    }
                }
            }
            // Parts added by the user are stored as whole cached view models. Their received
            // quantity is refreshed only while replaying their serials, and shipped quantity is
            // set equal to it, so the row shows no shortfall. Such a part appears only if more
            // than zero was received.
            if (hasEditPermission) {
                String[] additionalPartTypeIds = preferences.getWarehouseShipmentAdditionalParts(euid, shipmentNumber);
                if (additionalPartTypeIds != null) {
                    for (String additionalPartNumber : additionalPartTypeIds) {
                        InboundPartViewModel partViewModel = preferences.getCachedWarehouseShipmentPart(euid, shipmentNumber, additionalPartNumber);
                        if (partViewModel != null) {
                            String[] serials = preferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, additionalPartNumber);
                            if (serials != null) {
                                for (String serial : serials) {
                                    ShipmentSerial shipmentSerial = preferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, additionalPartNumber, serial);
                                    ShipmentSerial actualSerial = TrackAndTraceDataManager.getActualSerial(shipmentSerial);
                                    ShipmentPartSerialsViewModel.SingleSerialViewModel model = ShipmentPartSerialsViewModel.setShipmentSerialReceived(partViewModel.getSerialsViewModel(), actualSerial, null);
                                    partViewModel.setReceivedQuantity(preferences.getWarehouseShipmentPartReceivedQuantity(euid, shipmentNumber, partViewModel.getNumber()));
                                    partViewModel.setQuantity(partViewModel.getReceivedQuantity());
                                    if (model != null) {
                                        model.setShipmentSerial(shipmentSerial);
                                    }
                                }
                            }
                            if (partViewModel.getReceivedQuantity() > 0) {
                                partViewModels.add(partViewModel);
                            }
                        }
                    }
                }
            }
        }

        checkWasShipmentAltered();
    }

    /**
     * Persists the serial models of one row. A missing row or an empty serial list writes nothing,
     * so clearing stored serials goes through clearCache(partNumber) instead.
     */
    void saveScannedSerialsCache(String partNumber) {
        if (partNumber != null) {
            InboundPartViewModel part = getShipmentPart(partNumber);
            if (part != null && part.getSerialsViewModel().getSerials() != null && !part.getSerialsViewModel().getSerials().isEmpty()) {
                PrintOSPreferences.getInstance().setWarehouseShipmentPartScannedSerials(euid, shipmentNumber, partNumber, part.getSerialsViewModel().getSerials());
            }
        }
    }

    /**
     * Same as the single-part version but for several rows; only the map's values are used, and
     * entries without a part number are skipped.
     */
    void saveScannedSerialsCache(Map<String, InboundPartViewModel> checkedPartViewModels) {
        if (checkedPartViewModels != null) {
            for (InboundPartViewModel part : checkedPartViewModels.values()) {
                if (part != null && part.getNumber() != null && part.getSerialsViewModel().getSerials() != null && !part.getSerialsViewModel().getSerials().isEmpty()) {
                    PrintOSPreferences.getInstance().setWarehouseShipmentPartScannedSerials(euid, shipmentNumber, part.getNumber(), part.getSerialsViewModel().getSerials());
                }
            }
        }
    }

    /**
     * Writes every row's received quantity and edited flag to preferences, then reposts the
     * shipment edited state. The shipment-level flag itself is written only by setShipmentEdited.
     */
    void saveQuantities() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance();
        if (partViewModels != null) {

            for (InboundPartViewModel partViewModel : partViewModels) {
                preferences.setWarehouseShipmentPartReceivedQuantity(euid, shipmentNumber, partViewModel.getNumber(), partViewModel.getReceivedQuantity());
                preferences.setWarehouseShipmentPartEdited(euid, shipmentNumber, partViewModel.getNumber(), partViewModel.isEdited());
            }
        }
        checkWasShipmentAltered();
    }

    /**
     * Persists the shipment-level edited flag that checkWasShipmentAltered reads back.
     */
    void setShipmentEdited(Boolean shipmentEdited) {
        PrintOSPreferences.getInstance().setWarehouseShipmentEdited(euid, shipmentNumber, shipmentEdited);
    }

    /**
     * Posts the stored edited flag as a sticky event so the screen can show or hide its edited
     * state.
     */
    void checkWasShipmentAltered() {
        new OnShipmentEditedEvent(PrintOSPreferences.getInstance().isWarehouseShipmentEdited(euid, shipmentNumber)).stickySelfPost();
    }

    /**
     * Erases the per-part cache for every current row and the list of additional parts. With no
     * rows loaded nothing is erased, but the edited event is still posted. The shipment-level
     * edited flag is not reset here.
     */
    public void clearCache() {
        if (partViewModels != null) {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance();
            for (InboundPartViewModel partViewModel : partViewModels) {
                preferences.clearWarehouseShipmentPartCache(euid, shipmentNumber, partViewModel.getNumber());
            }
            preferences.clearAdditionalWarehouseShipmentPartCache(euid, shipmentNumber);
        }
        checkWasShipmentAltered();
    }

    /**
     * Loads the full parts catalogue on the io scheduler and posts a sticky event once it arrives;
     * the list itself is not used here. Errors are only logged, and the subscription is not
     * tracked, so clear does not cancel it.
     */
    public void preloadParts() {
        Observable<List<PartNumber>> allParts = SIMPartNumberManager.using(PrintOSApplication.getAppContext()).getReadOnlyManager().getAllParts();
        Action1<List<PartNumber>> onNext = new Action1<List<PartNumber>>() {
            @Override
            public void call(List<PartNumber> partNumbers) {
                new InboundPartsListCachedEvent().stickySelfPost();
            }
        };

        Action1<Throwable> onError = throwable -> {
            HPLogger.logD(TAG, "error while getting parts list ");
            HPLogger.d(TAG, "error while getting parts list" + throwable.getMessage());
        };

        allParts.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onNext, onError);
    }

    /**
     * Resets one part. Its cached serials, additional serials and edited flag are erased. A row
     * the user added, marked isNotInList, is removed, while a manifest row is restored to its
     * shipped quantity with no sub-serials and no edit flag. Finally, every serial of the part in
     * the shipment tree is unflagged.
     */
    public void clearCache(String partNumber) {
        if (partViewModels != null) {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance();
            preferences.clearWarehouseShipmentPartCache(euid, shipmentNumber, partNumber);
            preferences.clearAdditionalWarehouseShipmentPartCache(euid, shipmentNumber, partNumber);
            preferences.setWarehouseShipmentPartEdited(euid, shipmentNumber, partNumber, false);
            InboundPartViewModel viewModel = getShipmentPart(partNumber);
            if (viewModel != null) {
                if (viewModel.isNotInList()) {
                    partViewModels.remove(viewModel);
                } else {
                    viewModel.getSerialsViewModel().clearSubSerials();
                    viewModel.setReceivedQuantity(viewModel.getQuantity());
                    viewModel.setEdited(false);
                }
            }
        }

        // Only loaded shipment data has serials to clear; while it reloads there are none.
        for (ShipmentSerial shipmentSerial : getAllPartShipmentSerials(partNumber)) {
            // The two-argument overload walks each pallet's whole subtree, so boxes and units are
            // unflagged too.
            confirmAllReceived(shipmentSerial, false);
        }

        checkWasShipmentAltered();
    }

    /**
     * Collects only the top-level pallets of every shipment part with this item number; callers
     * recurse into the children themselves. The result is empty while no data is loaded.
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
     * Top-down overwrite: sets the flag on this node and on every descendant, without looking at
     * their current state. A unit is treated as a leaf and its children are not visited. Contrast
     * the one-argument overload below, which confirms bottom-up.
     */
    private void confirmAllReceived(ShipmentSerial shipmentSerial, boolean received) {
        if (shipmentSerial.getType() == ShipmentSerial.TYPE.UNIT) {
            shipmentSerial.setReceived(received);
        } else {
            shipmentSerial.setReceived(received);
            for (ShipmentSerial subSerial : shipmentSerial.getShipmentSerials()) {
                confirmAllReceived(subSerial, received);
            }
        }
    }

    /**
     * Index of the first row whose needsScanning is true, or -1 when no row does or no rows exist.
     * For rows needing scanning as [no, yes, yes], the result is 1.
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
     * Counts rows whose needsScanning is true; for [no, yes, yes] it returns 2, and with no rows
     * it returns 0.
     */
    int getNumberOfItemsThatNeedScanning() {
        if (partViewModels == null) {
            return 0;
        }

        int numberOfPartsToScan = 0;
        for (int i = 0; i < partViewModels.size(); i++) {
            if (partViewModels.get(i).needsScanning()) {
                numberOfPartsToScan++;
            }
        }
        return numberOfPartsToScan;
    }

    /**
     * Cancels every tracked request so late callbacks cannot touch the next shipment, then drops
     * the data and rows; preferences are not touched.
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
     * Linear search returning the first row whose number equals partNumber exactly; null when rows
     * are not loaded, the number is null, or nothing matches.
     */
    public InboundPartViewModel getShipmentPart(String partNumber) {
        if (partViewModels != null && partNumber != null) {
            for (InboundPartViewModel shipmentPart : partViewModels) {
                if (shipmentPart.getNumber() != null && shipmentPart.getNumber().equals(partNumber)) {
                    return shipmentPart;
                }
            }
        }
        return null;
    }

    /**
     * Suggests unreceived serials at any depth of the first shipment part with this number,
     * matched as a case-insensitive substring and sorted. A null match becomes empty, which every
     * non-empty serial contains. It returns null when data is missing or no part matches, and an
     * empty list when the part has no hits. For match "ab", the serials "ab9" and "XAB12" come
     * back as ["XAB12", "ab9"], since uppercase sorts first.
     */
    List<String> getSuggestedSerials(String partNumber, String serialMatch) {
        if (warehouseInboundShipmentPartsData != null &&
                warehouseInboundShipmentPartsData.getShipmentPartList() != null &&
                partNumber != null) {

            if (serialMatch == null) {
                serialMatch = "";
            }

            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
                if (shipmentPart.getItemNumber() != null && shipmentPart.getItemNumber().equals(partNumber)) {
                    List<String> serialNumbers = new ArrayList<>();
                    // Depth-first walk over pallets and their children; the visit order does not
                    // matter because the list is sorted afterwards.
                    Stack<ShipmentSerial> serialStack = new Stack<>();
                    if (shipmentPart.getPallets() != null) {
                        serialStack.addAll(shipmentPart.getPallets());
                    }
                    while (!serialStack.isEmpty()) {
                        ShipmentSerial shipmentSerial = serialStack.pop();
                        if (!shipmentSerial.isReceived() && !TextUtils.isEmpty(shipmentSerial.getSerial()) && shipmentSerial.getSerial().toLowerCase().contains(serialMatch.toLowerCase())) {
                            serialNumbers.add(shipmentSerial.getSerial());
                        }
                        if (shipmentSerial.getShipmentSerials() != null) {
                            serialStack.addAll(shipmentSerial.getShipmentSerials());
                        }
                    }
                    Collections.sort(serialNumbers);
                    return serialNumbers;
                }
            }
        }
        return null;
    }

    /**
     * Sets the manual received count on the first matching row and saves all rows. The edited
     * flag, once set, stays set: with 10 shipped, entering 8 marks the row edited, and entering 10
     * later keeps it edited. An unknown part saves nothing.
     */
    void setNumberOfReceivedItems(String partNumber, int numberOfReceivedItems) {
        if (partViewModels != null && partNumber != null) {
            for (InboundPartViewModel shipmentPart : partViewModels) {
                if (shipmentPart.getNumber() != null && shipmentPart.getNumber().equals(partNumber)) {
                    shipmentPart.setReceivedQuantity(numberOfReceivedItems);
                    shipmentPart.setEdited(shipmentPart.isEdited() || numberOfReceivedItems != shipmentPart.getQuantity());
                    saveQuantities();
                    return;
                }
            }
        }
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    /**
     * Sums quantityArrived over the server parts, or over the submitted copy after a successful
     * confirmation. For parts with 5, 0 and 2 arrived, the result is 7; it is 0 before data loads.
     */
    int getTotalNumberOfUnitsConfirmed() {
        int confirmedUnits = 0;
        if (warehouseInboundShipmentPartsData != null && warehouseInboundShipmentPartsData.getShipmentPartList() != null) {
            for (ShipmentPart shipmentPart : warehouseInboundShipmentPartsData.getShipmentPartList()) {
                confirmedUnits += shipmentPart.getQuantityArrived();
            }
        }
        return confirmedUnits;
    }

    /**
     * Checks a scanned serial against the chosen part. It starts the timeout timer, runs
     * TrackAndTraceDataManager.checkSerial on the io scheduler, and handles the answer on the main
     * thread. Results without a case in the switch, such as SKIP, show no toast and post no finish
     * event. The row lookup may yield null, which onScanSuccess and onScanWrongItem then receive.
     */
    void onSerialScanned(final String partNumber, String serial) {
        InboundPartViewModel partModel = null;
        if (partViewModels != null) {
            for (InboundPartViewModel model : partViewModels) {
                if (model.getNumber() != null && model.getNumber().equals(partNumber)) {
                    partModel = model;
                    break;
                }
            }
        }
        final InboundPartViewModel selectedPartViewModel = partModel;

        Action1<SerialCheckingResultEnum> onResult = result -> {
            switch (result) {
                case SUCCESS:
                    onScanSuccess(selectedPartViewModel);
                    break;
                case ERROR:
                    onScanError();
                    break;
                case ALREADY_SCANNED:
                    onAlreadyScanned();
                    break;
                case OTHER_SHIPMENT:
                    onScanWrongItem(selectedPartViewModel);
                    break;
            }

        };

        Action1<Throwable> onError = e -> {
            // Non-API failures are wrapped as UNEXPECTED so onScanAPIError always has a kind to
            // map to a message.
            onScanAPIError(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
        };

        // RxJava 3 timers run on the computation scheduler by default, so a timeout event is
        // posted from that thread, not the main one.
        io.reactivex.rxjava3.core.Single<Long> timerSingle = Single.timer(SCANNER_TIMEOUT, TimeUnit.SECONDS);

        // The timer's disposable is held only in this method, not in subscriptions, so clear does
        // not stop it.
        DisposableSingleObserver<Long> onTimeout = timerSingle.subscribeWith(new DisposableSingleObserver<Long>() {
            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                onScanTimeoutPopup(true);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
            }
        });

        Subscription subscription = TrackAndTraceDataManager.checkSerial(euid, warehouseInboundShipmentPartsData, partViewModels, partNumber, serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                    // Disposing first stops a timer that has not fired yet from showing the
                    // timeout after the answer; the popup is then hidden before the result is
                    // handled.
                    onTimeout.dispose();
                    onScanTimeoutPopup(false);
                    onPostCheckSerial();
                    onResult.call(res);
                }, e -> {
                    onTimeout.dispose();
                    onScanTimeoutPopup(false);
                    onPostCheckSerial();
                    onError.call(e);
                });
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Sends the serial to TrackAndTraceDataManager.identifySerial, which works out which part it
     * belongs to. The flow, timer and error wrapping match onSerialScanned. The result carries the
     * matched row, and only SUCCESS, EXIST_IN_MANIFEST, ERROR and ALREADY_SCANNED have cases here.
     */
    void onIdentifySerial(final String partNumber, String serial) {
        // Ensures identifySerial receives a non-null row list even before any shipment data has
        // been parsed.
        if (partViewModels == null) {
            partViewModels = new ArrayList<>();
        }

        Action1<SerialIdentifyResult> onResult = result -> {
            // A null result or result type is ignored: the popup is still hidden, but no toast or
            // finish event follows.
            if (result != null && result.resultEnum != null) {
                switch (result.resultEnum) {
                    case SUCCESS:
                        onScanSuccess(result.partViewModel);
                        break;
                    case EXIST_IN_MANIFEST:
                        onExistInUserManifest(result.partViewModel);
                        break;
                    case ERROR:
                        onScanError();
                        break;
                    case ALREADY_SCANNED:
                        onAlreadyScanned();
                        break;
                }
            }
        };

        Action1<Throwable> onError = e -> {
            onScanAPIError(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
        };

        io.reactivex.rxjava3.core.Single<Long> timerSingle = Single.timer(SCANNER_TIMEOUT, TimeUnit.SECONDS);

        DisposableSingleObserver<Long> onTimeout = timerSingle.subscribeWith(new DisposableSingleObserver<Long>() {
            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                onScanTimeoutPopup(true);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
            }
        });

        Subscription subscription = TrackAndTraceDataManager.identifySerial(euid, warehouseInboundShipmentPartsData, partViewModels, partNumber, serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                    onTimeout.dispose();
                    onScanTimeoutPopup(false);
                    onPostCheckSerial();
                    onResult.call(res);
                }, e -> {
                    onTimeout.dispose();
                    onScanTimeoutPopup(false);
                    onPostCheckSerial();
                    onError.call(e);
                });
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Non-sticky notice that a scan request has finished, posted before the result is handled.
     */
    private void onPostCheckSerial(){
        new InboundPostCheckSerialEvent().selfPost();
    }

    /**
     * Result of identifySerial: the outcome, the row it concerns and a part description;
     * onIdentifySerial reads the first two.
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
     * Non-sticky, posted with true when the timer fires and with false once the answer or error
     * arrives.
     */
    private void onScanTimeoutPopup(boolean isTimeout){
        new ScanResponseTimeoutEvent(isTimeout).selfPost();
    }

    /**
     * Decides a scan's outcome and marks the matching serial, in order. An empty serial is SKIP,
     * before any other check. Missing inputs give ERROR, a serial already on a row with this
     * number gives ALREADY_SCANNED, and no row with this number gives ERROR. Next, matching
     * shipment parts are searched for ghost serials or the real serial. A serial found only under
     * another part gives OTHER_SHIPMENT, and anything else gives ERROR. Success changes both the
     * row's serial models and the shipment tree; parseData also calls this to replay cached
     * serials.
     */
    public static SerialCheckingResultEnum checkSerial(
            WarehouseInboundShipmentPartsData warehouseObject,
            List<InboundPartViewModel> partViewModels,
            String partNumber,
            String serial
    ) {
        if (TextUtils.isEmpty(serial)) {
            return SerialCheckingResultEnum.SKIP;
        }
        if (TextUtils.isEmpty(partNumber) || partViewModels == null || warehouseObject == null || warehouseObject.getShipmentPartList() == null) {
            return SerialCheckingResultEnum.ERROR;
        }

        InboundPartViewModel selectedPart = null;
        // The loop does not stop at a match: every row with this number is checked for the serial,
        // and the last such row becomes selectedPart.
        for (InboundPartViewModel partViewModel : partViewModels) {
            if (partViewModel.getNumber() != null && partViewModel.getNumber().equals(partNumber)) {
                selectedPart = partViewModel;

                if (partContainsSerial(partViewModel, serial)) {
                    return SerialCheckingResultEnum.ALREADY_SCANNED;
                }

            }
        }

        if (selectedPart == null) {
            return SerialCheckingResultEnum.ERROR;
        }

        // Several shipment parts may share the number; each is tried in order until one yields a
        // result.
        for (ShipmentPart shipmentPart : warehouseObject.getShipmentPartList()) {
            if (shipmentPart.getItemNumber() != null && shipmentPart.getItemNumber().equals(selectedPart.getNumber())) {
                ShipmentSerial foundShipmentSerial = partContainsSerial(shipmentPart, serial);
                // A serial containing GHOST adds placeholder entries instead of marking a real
                // serial. It gets a ghost box sized by the part's MSP quantity if it contains BOX,
                // and a ghost unit if it contains UNIT; a serial containing both adds both, once,
                // as a successful scan. The match is a case-sensitive substring test.
                if(serial.contains("GHOST")){
                    ShipmentPartSerialsViewModel serialsViewModel = selectedPart.getSerialsViewModel();
                    if(serial.contains(ShipmentPartSerialsViewModel.SerialType.BOX.name())){
                        int numberOfUnitsPerBox = selectedPart.getQuantityMSP();
                        serialsViewModel.add(ShipmentPartSerialsViewModel.NoSerialSingleViewModel.buildGhostBox(selectedPart.getNumber(),numberOfUnitsPerBox));
                    }
                    if(serial.contains(ShipmentPartSerialsViewModel.SerialType.UNIT.name())){
                        serialsViewModel.add(ShipmentPartSerialsViewModel.NoSerialSingleViewModel.buildGhostUnit(partNumber));
                    }
                    return SerialCheckingResultEnum.SUCCESS;
                } else if (foundShipmentSerial != null) {
                    // A serial already flagged received in the shipment tree counts as already
                    // scanned even when this row's serial list lacks it.
                    if (foundShipmentSerial.isReceived()) {
                        return SerialCheckingResultEnum.ALREADY_SCANNED;
                    }

                    // Flags the serial received and records it on the row; the returned model is
                    // not needed here.
                    ShipmentPartSerialsViewModel.setShipmentSerialReceived(selectedPart.getSerialsViewModel(), foundShipmentSerial, null);
                    return SerialCheckingResultEnum.SUCCESS;
                }
            }
        }

        //serial was not found on this part so let's check if it is on another part and raise a special error if that is the case
        for (ShipmentPart shipmentPart : warehouseObject.getShipmentPartList()) {
            // Parts with the selected number were already searched above and are skipped.
            if (shipmentPart.getItemNumber() != null && !shipmentPart.getItemNumber().equals(selectedPart.getNumber())) {
                ShipmentSerial foundShipmentSerial = partContainsSerial(shipmentPart, serial);
                if (foundShipmentSerial != null) {
                    return SerialCheckingResultEnum.OTHER_SHIPMENT;
                }
            }
        }

        //we didn't find the serial on any part.
        return SerialCheckingResultEnum.ERROR;
    }

    /**
     * True when any of the row's serial models reports the serial through
     * SingleSerialViewModel.containsSerial; false for a null row or a null serial list.
     */
    private static boolean partContainsSerial(InboundPartViewModel partViewModel, String serial) {
        if (partViewModel != null && partViewModel.getSerialsViewModel().getSerials() != null) {
            for (ShipmentPartSerialsViewModel.SingleSerialViewModel serialViewModel : partViewModel.getSerialsViewModel().getSerials()) {
                if (ShipmentPartSerialsViewModel.SingleSerialViewModel.containsSerial(serialViewModel, serial)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search over pallets and their descendants for an exact, case-insensitive match,
     * so "abc" finds "ABC" but not "ABC1". The first node popped that matches is returned. A null
     * serial or null part matches nothing.
     */
    public static ShipmentSerial partContainsSerial(ShipmentPart shipmentPart, String serial) {
        if (shipmentPart == null) {
            return null;
        }

        Stack<ShipmentSerial> serialStack = new Stack<>();
        if (shipmentPart.getPallets() != null) {
            serialStack.addAll(shipmentPart.getPallets());
        }
        while (!serialStack.isEmpty()) {
            ShipmentSerial currentSerial = serialStack.pop();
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
     * Generic failure: shows the scan-failed toast and posts a finish event with no row and no
     * error code.
     */
    private static void onScanError() {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context, context.getString(R.string.track_trace_part_scan_fail));
        update(null, SerialCheckingResultEnum.ERROR, null);
    }

    /**
     * Chooses a toast from the exception. For HTTP errors that carry SMS error data, the status
     * decides: 400 and 404 give "could not identify", 500 gives "invalid", and others get the
     * generic message. Other kinds are mapped below. The SMS status code, when present, is passed
     * on in the finish event.
     */
    private static void onScanAPIError(APIException e) {
        Context context = PrintOSApplication.getAppContext();
        AAAError error = e.getAAAError();
        AAAError.SmsError errorData = null;
        Integer code = null;
        if (error != null) {
            errorData = error.getSmsError();
            code = errorData != null ? errorData.getStatusCode() : null;
        }

        APIException.Kind kind = e.getKind();
        if (kind == APIException.Kind.HTTP){
            if (errorData != null) {
                switch (errorData.getStatusCode()) {
                    case 400: {
                        HPUIUtils.displayToast(context,
                                context.getString(R.string.track_trace_part_scan_serial_could_not_identify));
                        break;
                    }
                    case 404: {
                        HPUIUtils.displayToast(context,
                                context.getString(R.string.track_trace_part_scan_serial_could_not_identify));
                        break;
                    }
                    case 500: {
                        HPUIUtils.displayToast(context,
                                context.getString(R.string.track_trace_part_scan_serial_invalid));
                        break;
                    }
                    default: {
                        HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, e));
                    }
                }
                return;
            }
        } else {
            // Kinds URL_NOT_FOUND_ERROR and INVALID give "could not identify",
            // INTERNAL_SERVER_ERROR gives "invalid", and any other kind gets the generic localized
            // message.
            if(e!=null && kind == APIException.Kind.URL_NOT_FOUND_ERROR || kind == APIException.Kind.INVALID){
                HPUIUtils.displayToast(context,
                        context.getString(R.string.track_trace_part_scan_serial_could_not_identify));
            } else if((e!=null && kind == APIException.Kind.INTERNAL_SERVER_ERROR)) {
                HPUIUtils.displayToast(context,
                        context.getString(R.string.track_trace_part_scan_serial_invalid));
            } else {
                HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, e));
            }
        }
        update(null, SerialCheckingResultEnum.ERROR, code);
    }

    /**
     * The long, centred toast names the description of the row being scanned for, not the part
     * that holds the serial; it uses an empty string when the row or its description is missing.
     */
    private static void onScanWrongItem(InboundPartViewModel partViewModel) {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context,
                Gravity.CENTER, Toast.LENGTH_LONG,
                context.getString(R.string.track_trace_part_scan_wrong_item, (partViewModel != null && partViewModel.getDescription() != null) ? partViewModel.getDescription() : ""));
        update(null, SerialCheckingResultEnum.OTHER_SHIPMENT, null);
    }

    private static void onAlreadyScanned() {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context,
                context.getString(R.string.track_trace_part_scan_already_received));
        update(null, SerialCheckingResultEnum.ALREADY_SCANNED, null);
    }

    /**
     * Long, centred toast naming the number and description of the manifest part that already
     * holds the serial, with empty strings in place of missing values.
     */
    private static void onExistInUserManifest(InboundPartViewModel pm) {
        Context context = PrintOSApplication.getAppContext();

        String partNumber = pm == null ? "" : pm.getNumber();
        partNumber = partNumber == null ? "" : partNumber;

        String partDescription = pm == null ? "" : pm.getDescription();
        partDescription = partDescription == null ? "" : partDescription;

        HPUIUtils.displayToast(context,
                Gravity.CENTER, Toast.LENGTH_LONG,
                context.getString(R.string.track_trace_part_scan_already_in_manifest, partNumber, partDescription));
        update(null, SerialCheckingResultEnum.EXIST_IN_MANIFEST, null);
    }

    /**
     * The finish event carries the row so listeners can refresh just that part.
     */
    private static void onScanSuccess(InboundPartViewModel partViewModel) {
        Context context = PrintOSApplication.getAppContext();
        HPUIUtils.displayToast(context,
                context.getString(R.string.track_trace_part_scan_success));
        update(partViewModel, SerialCheckingResultEnum.SUCCESS, null);
    }

    /**
     * Sticky, so a screen that subscribes after the scan still gets the latest outcome; any later
     * post replaces it.
     */
    private static void update(InboundPartViewModel pm, SerialCheckingResultEnum result, Integer errorCode) {
        new InboundScanFinishEvent(pm, result, errorCode).stickySelfPost();
    }

    /**
     * Returns the first shipment part whose serial tree holds the serial, compared
     * case-insensitively, or null when data is missing or no part has it.
     */
    public static ShipmentPart existsInUserManifest(WarehouseInboundShipmentPartsData object, String serial) {
        if (object == null || object.getShipmentPartList() == null) {
            return null;
        }
        for (ShipmentPart shipmentPart : object.getShipmentPartList()) {
            ShipmentSerial foundShipmentSerial = partContainsSerial(shipmentPart, serial);

            if (foundShipmentSerial != null) {
                return shipmentPart;
            }
        }
        return null;
    }

    /**
     * Builds and submits the confirmation. It does nothing without edit permission and posts an
     * UNEXPECTED error when nothing is loaded. All changes go onto a deep copy, so the on-screen
     * data stays as it was unless the server accepts. Cached additional parts and serials are
     * appended before each row's quantities and received flags are applied.
     */
    void confirmShipment() {
        if (!hasEditPermission) {
            return;
        }
        if (warehouseInboundShipmentPartsData == null || partViewModels == null) {
            new InboundShipmentConfirmationErrorEvent(APIException.create(APIException.Kind.UNEXPECTED)).stickySelfPost();
            return;
        }
        WarehouseInboundShipmentPartsData shipmentPartsData = null;
        //making a copy
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // A JSON round trip through Jackson yields an independent object graph; on an
            // IOException the copy stays null and the check below reports an error.
            shipmentPartsData = objectMapper.readValue(objectMapper.writeValueAsString(warehouseInboundShipmentPartsData), WarehouseInboundShipmentPartsData.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (shipmentPartsData == null || partViewModels == null) {
            new InboundShipmentConfirmationErrorEvent(APIException.create(APIException.Kind.UNEXPECTED)).stickySelfPost();
            return;
        }
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance();
        List<String> additionalParts = new ArrayList<>();
        String[] additionalPartTypeIds = printOSPreferences.getWarehouseShipmentAdditionalParts(euid, shipmentNumber);
        if (additionalPartTypeIds != null) {
            // Arrays.asList gives a fixed-size view, used here only for the contains check further
            // down.
            additionalParts = Arrays.asList(additionalPartTypeIds);
            for (String part : additionalPartTypeIds) {
                InboundPartViewModel partViewModel = printOSPreferences.getCachedWarehouseShipmentPart(euid, shipmentNumber, part);
                if (partViewModel != null) {
                    // A synthetic part for a user-added item carries only number, id, MPS and the
                    // track flag; its quantities are filled in by the row loop below.
                    ShipmentPart shipmentPart = new ShipmentPart();
                    shipmentPart.setItemNumber(partViewModel.getNumber());
                    shipmentPart.setId(partViewModel.getId());
                    shipmentPart.setMPS(partViewModel.getQuantityMSP());
                    shipmentPart.setTrackAndTrace(partViewModel.isTrackAndTrace());
                    shipmentPartsData.getShipmentPartList().add(shipmentPart);
                }
            }
        }
        // Runs over the copied manifest parts plus the appended additional parts.
        for (ShipmentPart shipmentPart : shipmentPartsData.getShipmentPartList()) {
            String[] serials = printOSPreferences.getWarehouseShipmentPartAdditionalScannedSerials(euid, shipmentNumber, shipmentPart.getItemNumber());
            if (serials != null) {
                for (String serial : serials) {
                    ShipmentSerial shipmentSerial = printOSPreferences.getWarehouseShipmentPartScannedSerialsJson(euid, shipmentNumber, shipmentPart.getItemNumber(), serial);
                    if (shipmentSerial != null) {
                        // Additional serials are attached at the top level of the part's pallets,
                        // whatever their type.
                        shipmentPart.getPallets().add(shipmentSerial);
                    }
                }
            }
            for (InboundPartViewModel partViewModel : partViewModels) {
                if (shipmentPart.getItemNumber() != null && partViewModel.getNumber() != null && shipmentPart.getItemNumber().equals(partViewModel.getNumber())) {
                    // An untouched row, or one whose count still equals the shipped quantity, is
                    // confirmed in full. For example, 10 shipped with 10 received takes this
                    // branch, while 10 shipped with 7 received takes the else branch with 7
                    // arrived.
                    if (!partViewModel.isEdited() || partViewModel.getReceivedQuantity() == partViewModel.getQuantity()) {
                        shipmentPart.setQuantityShipped(partViewModel.getQuantity());
                        shipmentPart.setQuantityArrived(partViewModel.getQuantity());

                        boolean skipConfirmSingleParts = false;
                        if (shipmentPart.isTrackAndTrace()) {
                            if (shipmentPart.getPallets() != null && partViewModel.getReceivedQuantity() > 0) {
                                for (ShipmentSerial serial : shipmentPart.getPallets()) {
                                    confirmAllReceived(serial);
                                }
                            }
                            // With 6 shipped and 6 units scanned, only the bottom-up pass runs;
                            // with 4 scanned, the walk below also flags every node received.
                            if (partViewModel.getNumberOfScannedUnits() == partViewModel.getQuantity()) {
                                //seems that all units were received explicitly, so there is no need to confirm the rest, since there aren't any other.
                                skipConfirmSingleParts = true;
                            }
                        }


                        // Flags every node received, units included, so a part confirmed in full
                        // is reported as fully received.
                        if (!skipConfirmSingleParts) {
                            Stack<ShipmentSerial> serialStack = new Stack<>();
                            if (shipmentPart.getPallets() != null) {
                                serialStack.addAll(shipmentPart.getPallets());
                            }
                            while (!serialStack.isEmpty()) {
                                ShipmentSerial shipmentSerial = serialStack.pop();
                                shipmentSerial.setReceived(true);
                                if (shipmentSerial.getShipmentSerials() != null) {
                                    serialStack.addAll(shipmentSerial.getShipmentSerials());
                                }
                            }
                        }
                    } else {
                        shipmentPart.setQuantityArrived(partViewModel.getReceivedQuantity());
                        // User-added parts report shipped equal to arrived; for example, 3
                        // received gives 3 shipped and 3 arrived, so they show no shortfall.
                        if (additionalParts.contains(shipmentPart.getItemNumber())) {
                            shipmentPart.setQuantityArrived(partViewModel.getReceivedQuantity());
                            shipmentPart.setQuantityShipped(shipmentPart.getQuantityArrived());
                        }
                        // Only containers whose children are all received get confirmed here, so
                        // unscanned units keep the shortfall visible.
                        if (shipmentPart.getPallets() != null && partViewModel.getReceivedQuantity() > 0) {
                            for (ShipmentSerial serial : shipmentPart.getPallets()) {
                                confirmAllReceived(serial);
                            }
                        }
                    }
                }
            }
        }

        //duplicating for using in onNext.
        final WarehouseInboundShipmentPartsData finalShipmentPartsData = shipmentPartsData;
        // Submits the marked copy on the io scheduler. On success the copy replaces the loaded
        // data, so later reads such as getTotalNumberOfUnitsConfirmed reflect what was sent.
        // Failures post a sticky error event, and both outcomes send an analytics event.
        Subscription subscription = TrackAndTraceDataManager.confirmInboundShipment(euid, shipmentPartsData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        APIException apiException = e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED);
                        new InboundShipmentConfirmationErrorEvent(apiException).stickySelfPost();
                        Analytics.sendEvent("user fails to complete the POD");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The emitted Boolean is not inspected; any emission counts as success.
                        warehouseInboundShipmentPartsData = finalShipmentPartsData;
                        new InboundShipmentConfirmationSuccessEvent().stickySelfPost();
                        Analytics.sendEvent("user completes the POD");
                    }
                });
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Bottom-up confirmation: a container is marked received only after recursing and finding
     * every child received, and units are never changed here. For example, a box with 3 units of
     * which 2 are received stays unreceived, while a pallet whose 2 boxes end up fully received is
     * marked as well. Every child is visited, so a fully received box after a partly received one
     * is still marked, and a container with no children becomes received.
     */
    private void confirmAllReceived(ShipmentSerial parent) {
        if (parent.getType() == ShipmentSerial.TYPE.UNIT) {
            return;
        }
        if (parent.isReceived()) {
            return;
        }
        boolean allReceived = true;
        for (ShipmentSerial child : parent.getShipmentSerials()) {
            confirmAllReceived(child);
            if (!child.isReceived()) {
                allReceived = false;
            }
        }
        parent.setReceived(allReceived);
    }

    /**
     * Returns the live object, not a copy, so callers share the state that scans and parseData
     * change.
     */
    public WarehouseInboundShipmentPartsData getWarehouseInboundShipmentPartsData() {
        return warehouseInboundShipmentPartsData;
    }

    /**
     * Scan outcomes. In this class, checkSerial returns SKIP only for an empty serial, and
     * EXIST_IN_MANIFEST reaches the handlers only through identify results.
     */
    public enum SerialCheckingResultEnum {
        SUCCESS, ALREADY_SCANNED, ERROR, OTHER_SHIPMENT, SKIP, EXIST_IN_MANIFEST
    }
}
