package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning;

import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningCustomersCollection;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningException;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The serials a user has scanned, kept per scanning scope for the whole process: per end user
 * (from(endUserId)), per user and part (from(user, partName)), or per end user, shipment and part
 * (from(endUserId, shipmentNumber, partName)). Each scope holds one ScanningCustomersCollection,
 * so a scope's serials survive leaving and reopening its screens until they are deleted.
 * <p>
 * identify looks a serial up and files what it finds; screens learn of changes through the
 * observers (update()) and of rejected serials through a ScanningViolationEvent.
 */
public class SerialsScanningManager {

    private static final String TAG = "SerialsScanningManager";
    private static final String KEY_SEPARATOR = "/";

    private static final Map<String, SerialsScanningManager> managers = new ConcurrentHashMap<>();
    private static final Set<SerialScanningObserver> observers = new CopyOnWriteArraySet<>();

    private final ScanningCustomersCollection collection = new ScanningCustomersCollection();
    private PartNumber enforcerPartNumber;
    /**
     * Most units the scope may hold; 0 is no limit.
     */
    private int maxQuantityAllowed;

    private SerialsScanningManager() {
    }

    public static SerialsScanningManager from(String endUserId) {
        return forKey(endUserId);
    }

    public static SerialsScanningManager from(String user, String partName) {
        return forKey(user + KEY_SEPARATOR + partName);
    }

    public static SerialsScanningManager from(String endUserId, String shipmentNumber, String partName) {
        return forKey(endUserId + KEY_SEPARATOR + shipmentNumber + KEY_SEPARATOR + partName);
    }

    private static SerialsScanningManager forKey(String key) {
        return managers.computeIfAbsent(String.valueOf(key), k -> new SerialsScanningManager());
    }

    public static void subscribe(SerialScanningObserver observer) {
        observers.add(observer);
    }

    public static void unsubscribe(SerialScanningObserver observer) {
        observers.remove(observer);
    }

    /**
     * Tells every subscribed screen that scanned serials changed.
     */
    public static void update() {
        for (SerialScanningObserver observer : observers) {
            observer.notifyScannedSerialsChanged();
        }
    }

    /**
     * While set, identified serials of any other part are rejected with
     * ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART.
     */
    public SerialsScanningManager setEnforcerPartNumber(PartNumber enforcerPartNumber) {
        this.enforcerPartNumber = enforcerPartNumber;
        return this;
    }

    /**
     * While set above 0, an identified serial that would take the scope's units past it is
     * rejected (SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT or USER_SCAN_WILL_EXCEED_MAX_LIMIT).
     */
    public SerialsScanningManager setMaxQuantityAllowed(int maxQuantityAllowed) {
        this.maxQuantityAllowed = maxQuantityAllowed;
        return this;
    }

    /**
     * Looks the serial up in the warehouse (or site). The serial is in progress until the answer
     * comes; then the pallets, boxes and units found are added under their part, or the serial is
     * kept as invalid with the reason and a ScanningViolationEvent is posted. Observers are told
     * both times.
     */
    public void identify(String warehouseId, String serial) {
        collection.addInProgressSerial(serial);
        update();

        TrackAndTraceDataManager.identifyTTSerial(warehouseId, serial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partAndItems -> {
                    PartNumber partNumber = partAndItems.first;
                    if (enforcerPartNumber != null && !enforcerPartNumber.equals(partNumber)) {
                        onViolation(serial, ScanResultEnum.ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART, null);
                        return;
                    }
                    ScanResultEnum limitResult = checkMaxQuantity(partNumber, partAndItems.second);
                    if (limitResult != ScanResultEnum.SUCCESS) {
                        onViolation(serial, limitResult, null);
                        return;
                    }
                    for (Object item : partAndItems.second) {
                        if (item instanceof PalletDataModel) {
                            addPallet(partNumber, (PalletDataModel) item);
                        } else if (item instanceof BoxDataModel) {
                            addBox(partNumber, (BoxDataModel) item);
                        } else if (item instanceof UnitDataModel) {
                            addUnit(partNumber, (UnitDataModel) item);
                        }
                    }
                    collection.deleteInProgressSerial(serial);
                    update();
                }, throwable -> {
                    HPLogger.logE(TAG, "error while identifying serial " + serial, throwable);
                    APIException apiException = throwable instanceof APIException ? (APIException) throwable : null;
                    onViolation(serial, toScanResult(throwable), apiException);
                });
    }

    /**
     * SUCCESS when no limit is set or the found items fit under it.
     */
    private ScanResultEnum checkMaxQuantity(PartNumber partNumber, List<?> items) {
        if (maxQuantityAllowed <= 0) {
            return ScanResultEnum.SUCCESS;
        }
        if (collection.getDeepTotalScannedUnitsCount() >= maxQuantityAllowed) {
            return ScanResultEnum.SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT;
        }
        try {
            ScanningCustomersCollection copy = collection.deepClone();
            for (Object item : items) {
                copy.addScannedItems(partNumber, item);
            }
            return copy.getDeepTotalScannedUnitsCount() > maxQuantityAllowed
                    ? ScanResultEnum.USER_SCAN_WILL_EXCEED_MAX_LIMIT : ScanResultEnum.SUCCESS;
        } catch (JsonProcessingException e) {
            HPLogger.logE(TAG, "could not copy the scanned serials", e);
            return ScanResultEnum.SUCCESS;
        }
    }

    private void onViolation(String serial, ScanResultEnum scanResultEnum, APIException apiException) {
        collection.deleteInProgressSerial(serial);
        collection.addInvalidSerial(serial, scanResultEnum);
        update();
        new ScanningViolationEvent(scanResultEnum, serial, apiException).selfPost();
    }

    /**
     * A connectivity failure is kept apart, so scanning the serial again identifies it again.
     */
    private static ScanResultEnum toScanResult(Throwable throwable) {
        if (throwable instanceof ScanningException) {
            return ((ScanningException) throwable).getResultEnum();
        }
        if (throwable instanceof APIException) {
            APIException apiException = (APIException) throwable;
            if (apiException.getKind() == APIException.Kind.NETWORK) {
                return ScanResultEnum.NETWORK_CONNECTIVITY_ISSUE;
            }
            if (apiException.isServerSideIssue()) {
                return ScanResultEnum.API_EXCEPTION_HTTP_500S;
            }
            int code = apiException.getErrorCode();
            if ((code >= 400 && code < 500) || apiException.getKind() == APIException.Kind.ACTION_BLOCKED) {
                return ScanResultEnum.API_EXCEPTION_HTTP_400S;
            }
            return ScanResultEnum.UNKNOWN_API_EXCEPTION;
        }
        return ScanResultEnum.UNKNOWN_UPSTREAM_OBSERVABLE_EXCEPTION;
    }

    public ScanResultEnum addPallet(PartNumber partNumber, PalletDataModel pallet) {
        return add(partNumber, pallet, pallet.getSerial());
    }

    public ScanResultEnum addBox(PartNumber partNumber, BoxDataModel box) {
        return add(partNumber, box, box.getSerial());
    }

    public ScanResultEnum addUnit(PartNumber partNumber, UnitDataModel unit) {
        return add(partNumber, unit, unit.getSerial());
    }

    /**
     * A serial already scanned under any part of this scope is not added twice.
     */
    private ScanResultEnum add(PartNumber partNumber, Object item, String serial) {
        if (!TextUtils.isEmpty(serial) && collection.getSerialStatus(serial) == ScanningCustomersCollection.SerialStatus.SCANNED) {
            return ScanResultEnum.ALREADY_SCANNED;
        }
        collection.addScannedItems(partNumber, item);
        return ScanResultEnum.SUCCESS;
    }

    public void deleteSerial(String serial) {
        collection.deleteSerial(serial);
        update();
    }

    public void deleteAll() {
        collection.deleteAll();
        update();
    }

    public void deleteAllInvalidSerials() {
        collection.deleteAllInvalidSerials();
        update();
    }

    public void deletePartScannedItems(PartNumber partNumber) {
        collection.deletePart(partNumber);
    }

    /**
     * What deleting the serial would leave of the part, without deleting it: the part's pallets
     * to send and its unit count. If the collection cannot be copied, nothing is taken away.
     */
    public Pair<List<PalletDataModel>, Integer> mockDeleteSerial(PartNumber partNumber, String serial) {
        try {
            ScanningCustomersCollection copy = collection.deepClone();
            copy.deleteSerial(serial);
            return new Pair<>(copy.getDTOPallets(partNumber), copy.getDeepTotalScannedUnitsCount(partNumber));
        } catch (JsonProcessingException e) {
            HPLogger.logE(TAG, "could not copy the scanned serials", e);
            return new Pair<>(collection.getDTOPallets(partNumber), collection.getDeepTotalScannedUnitsCount(partNumber));
        }
    }

    /**
     * All units of the scope, standalone or inside boxes and pallets.
     */
    public int getDeepUnitsCount() {
        return collection.getDeepTotalScannedUnitsCount();
    }

    public int getDeepUnitsCount(PartNumber partNumber) {
        return collection.getDeepTotalScannedUnitsCount(partNumber);
    }

    public int getStandalonePalletsCount(boolean hasPalletSupport) {
        return collection.getStandalonePalletsCount(hasPalletSupport);
    }

    public int getStandaloneBoxesCount(boolean hasPalletSupport) {
        return collection.getStandaloneBoxesCount(hasPalletSupport);
    }

    public int getStandaloneBoxesCount(PartNumber partNumber, boolean hasPalletSupport) {
        return collection.getStandaloneBoxesCount(partNumber, hasPalletSupport);
    }

    /**
     * Units are standalone with or without pallet support; the flag only matters for pallets and
     * boxes.
     */
    public int getStandAloneUnitsCount(boolean hasPalletSupport) {
        return collection.getStandaloneUnitsCount();
    }

    public int getStandAloneUnitsCount(PartNumber partNumber, boolean hasPalletSupport) {
        return collection.getStandaloneUnitsCount(partNumber);
    }

    public int getInvalidSerialsCount() {
        return collection.getInvalidSerialsList().size();
    }

    public int getInProgressSerialsCount() {
        return collection.getInProgressSerialsList().size();
    }

    public List<ScanningCustomersCollection.InvalidSerialWrapper> getInvalidSerialsList() {
        return collection.getInvalidSerialsList();
    }

    public List<String> getInProgressSerialsList() {
        return collection.getInProgressSerialsList();
    }

    public List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModelsList() {
        return collection.getShipmentPartSerialsViewModelsList();
    }

    public List<PalletDataModel> getDTOPallets() {
        return collection.getDTOPallets();
    }

    public List<PalletDataModel> getDTOPallets(PartNumber partNumber) {
        return collection.getDTOPallets(partNumber);
    }

    public ScanningCustomersCollection.SerialStatus getSerialStatus(String serial) {
        return collection.getSerialStatus(serial);
    }

    public ScanningCustomersCollection.SerialStatus getSerialStatus(PartNumber partNumber, String serial) {
        return collection.getSerialStatus(partNumber, serial);
    }

    public ScanningCustomersCollection.InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        return collection.getInvalidSerialWrapper(serial);
    }

    public boolean isCustomerSerialsCollectionEmpty() {
        return collection.isCustomerSerialsCollectionEmpty();
    }

    public boolean isCustomerSerialsCollectionEmpty(PartNumber partNumber) {
        return collection.isCustomerSerialsCollectionEmpty(partNumber);
    }

    public boolean isScannedCollectionChanged() {
        return collection.isScannedCollectionChanged();
    }

    public boolean isScannedCollectionChanged(PartNumber partNumber) {
        return collection.isScannedCollectionChanged(partNumber);
    }

    public void notifyIsCollectionChanged(boolean isChanged) {
        collection.notifyIsCollectionChanged(isChanged);
    }

    public void notifyIsCollectionChanged(PartNumber partNumber, boolean isChanged) {
        collection.notifyIsCollectionChanged(partNumber, isChanged);
    }

    /**
     * A screen that shows scanned serials.
     */
    public interface SerialScanningObserver {
        void notifyScannedSerialsChanged();
    }

    /**
     * A serial was rejected: why, which serial, and the server's error when there was one.
     */
    public static class ScanningViolationEvent extends HPEvent {
        private final ScanResultEnum scanResultEnum;
        private final String scannedSerial;
        private final APIException apiException;

        public ScanningViolationEvent(ScanResultEnum scanResultEnum, String scannedSerial, APIException apiException) {
            this.scanResultEnum = scanResultEnum;
            this.scannedSerial = scannedSerial;
            this.apiException = apiException;
        }

        public ScanResultEnum getScanResultEnum() {
            return scanResultEnum;
        }

        public String getScannedSerial() {
            return scannedSerial;
        }

        public APIException getApiException() {
            return apiException;
        }
    }
}
