/*
 * Identifies a scanned serial through TrackAndTraceDataManager, reduces the returned pallet
 * hierarchy to the pallets, boxes or units that carry serials, and adds each one to a
 * scanned-items collection kept per user, part number and optionally shipment. identify starts the
 * request alongside a timeout timer; the response goes through getIdentifySerialsHandler, which
 * validates it, flattens it with getObjectsList, cleans each item with sanitize and hands the
 * survivors to deliver, which sends every object through processSerialData. The setters configure
 * state that the handler reads when the response arrives, so they must be called before then. The
 * sanitize methods modify the response models in place, and every view call is guarded by
 * isViewAttached so a detached view is skipped.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.identifyserial;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundScannedSerialsSubject;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScannedItemsCollection;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanningException;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_NO_PALLET_OBJECT_FOUND;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_NO_PALLET_VALID_BOX_NO_UNITS;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_NO_PART_NUMBER_OBJECT_FOUND;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_NO_VALID_SERIAL_ITEM_FOUND;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_PALLET_WITHOUT_SERIAL_BOX_WITHOUT_SERIAL_EMPTY_UNITS;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_PALLET_WITHOUT_SERIAL_HAS_EMPTY_BOXES;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_SERIAL_HAS_OTHER_PART_NUMBER;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.ERROR_UNSUPPORTED_MODEL;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.UNIT_HAS_NO_SERIAL;
import static com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.ScanResultEnum.USER_SCAN_WILL_EXCEED_MAX_LIMIT;

public class SerialScannerPresenter<T extends SerialScannerView> extends Presenter<T> {

    /**
     * Seconds to wait for an identify response before telling the view that the scan is slow.
     */
    public static final int SCANNER_TIMEOUT = 3;
    private static final String UNIT = "UNIT";
    /**
     * Type strings are compared case-insensitively against each model's getType(); a box is
     * recognised by this value, not by the word "BOX".
     */
    private static final String BOX = "MPS";
    private static final String PALLET = "PALLET";
    private static final String TAG = SerialScannerPresenter.class.getSimpleName();
    private String shipmentNumber;
    private String partNumber;
    private String endUserId;
    /**
     * Starting at Integer.MAX_VALUE leaves quantity validation with no practical cap until a real
     * limit is set.
     */
    private int quantityMaxLimit = Integer.MAX_VALUE;
    /**
     * False by default, so serials are added without checking quantities unless
     * setShouldValidateQuantities(true) is called.
     */
    private boolean shouldValidateQuantities;

    public SerialScannerPresenter() {
    }

    @Override
    public void detachView() {
        // Only drops the view reference; running subscriptions keep going, but their callbacks
        // reach the view only through isViewAttached checks.
        if (isViewAttached()) {
            this.mView = null;
        }
    }

    /**
     * This id, not the one passed to identify, is used as the key when delivered objects are
     * stored, so it must be set before a response arrives.
     */
    public void setEndUserId(String userId) {
        this.endUserId = userId;
    }

    protected String getEndUserId() {
        return endUserId;
    }

    /**
     * When left null, validateResponse skips the check that the response part number matches the
     * expected one.
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setQuantityMaxLimit(int quantityMaxLimit) {
        this.quantityMaxLimit = quantityMaxLimit;
    }

    public int getQuantityMaxLimit() {
        return quantityMaxLimit;
    }

    /**
     * An empty or null shipment number makes getUserScannedItemsCollection use the collection
     * keyed only by user and part number.
     */
    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    /**
     * userId is sent only with the identify request; storage uses endUserId. The view is told
     * loading has started before any network work begins.
     */
    public void identify(String userId, String serialNumber) {
        onPreRequest(serialNumber);
        // The timer only warns the view after SCANNER_TIMEOUT seconds; it does not cancel the
        // identify request, which can still complete afterwards.
        Subscription timeoutSubscription = Observable.timer(SCANNER_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t1 -> onScanResponseTimeout(),
                        this::onError);
        addSubscriber(timeoutSubscription);
        Observable<ScannedItemDataModel> identifyObservable = TrackAndTraceDataManager.identifySerial(userId, serialNumber);
        Action1<ScannedItemDataModel> identifySerialsHandler = getIdentifySerialsHandler();
        addSubscriber(identifyObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        scannedItem -> {
                            // Cancelling the timer on both success and error keeps a late timeout
                            // warning from appearing after the response has been handled.
                            unsubscribe(timeoutSubscription);
                            identifySerialsHandler.call(scannedItem);
                        },
                        error -> {
                            unsubscribe(timeoutSubscription);
                            onError(error);
                        }
                )
        );
    }

    private void onScanResponseTimeout() {
        if (isViewAttached()) {
            mView.onScanResponseExceedDelay();
        }
    }

    private void processSerialData(String userId, PartNumber partNumberModel,
                                   Object object) {
        // processSerial runs right here, as the argument to Observable.just, on the calling
        // thread; the subscription only delivers the ready result on the main thread.
        Observable<ScanResultEnum> addSerialObservable = Observable.just(processSerial(userId, partNumberModel, object));

        addSubscriber(
                addSerialObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(
                        scanResultEnum -> {
                            // onPostResponse runs once for each delivered object, so a pallet
                            // split into several objects hides loading several times.
                            onPostResponse();
                            onScanResult(scanResultEnum);
                            // Called on success and on failure, so it runs once per delivered
                            // object whatever the outcome.
                            OutboundScannedSerialsSubject.update();
                        },
                        exception -> {
                            onPostResponse();
                            onError(exception);
                            OutboundScannedSerialsSubject.update();
                        }
                )
        );
    }

    private void onScanResult(ScanResultEnum scanResultEnum) {
        if (isViewAttached()) {
            mView.onScanResult(scanResultEnum);
        }
    }

    /**
     * Picks the capped or the uncapped path by the shouldValidateQuantities flag.
     */
    private ScanResultEnum processSerial(String userId, PartNumber partNumberModel,
                                         Object object) {

        if (shouldValidateQuantities()) {
            return addSerialWithValidation(userId, partNumberModel, object);
        } else {
            return addSerialToCollection(userId, partNumberModel, object);
        }
    }

    /**
     * Adds by concrete model type; any other object adds nothing and yields
     * ERROR_UNSUPPORTED_MODEL.
     */
    protected ScanResultEnum addSerialToCollection(String userId, PartNumber partNumberModel,
                                                   Object object) {
        ScannedItemsCollection collection = getUserScannedItemsCollection(userId, partNumberModel);
        if (object instanceof PalletDataModel) {
            return collection.addPallet((PalletDataModel) object);
        } else if (object instanceof BoxDataModel) {
            return collection.addBox((BoxDataModel) object);
        } else if (object instanceof UnitDataModel) {
            return collection.addUnit((UnitDataModel) object);
        }

        return ERROR_UNSUPPORTED_MODEL;
    }

    /**
     * Chooses between the user-and-part-number collection and the one that is also keyed by
     * shipment.
     */
    public ScannedItemsCollection getUserScannedItemsCollection(String userId, PartNumber partNumberModel) {
        if (TextUtils.isEmpty(shipmentNumber)) {
            return OutboundScannedSerialsSubject.getScannedItemsCollection(userId, partNumberModel);
        } else {
            return OutboundScannedSerialsSubject.getScannedItemsCollection(userId, shipmentNumber, partNumberModel);
        }
    }

    /**
     * Compares units already in the collection plus the units this object brings against the
     * limit. For example, with limit 10 and 8 already scanned, a box of 2 gives a sum of 10 and is
     * added, while a pallet of 3 gives 11 and returns USER_SCAN_WILL_EXCEED_MAX_LIMIT. With 10
     * already scanned, a single unit gives 11 and returns SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT.
     */
    private ScanResultEnum addSerialWithValidation(String userId, PartNumber partNumberModel,
                                                   Object object) {
        int embeddedUnitsCount = getEmbeddedUnitsCount(object);
        int alreadyScannedCount = getUserScannedItemsCollection(userId, partNumberModel).getAllEmbeddedUnitsCount();
        int sum = embeddedUnitsCount + alreadyScannedCount;
        if (sum < getQuantityMaxLimit()) {
            return addSerialToCollection(userId, partNumberModel, object);
        } else if (sum > getQuantityMaxLimit()) {
            if (alreadyScannedCount == getQuantityMaxLimit()) {
                return SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT;
            } else {
                return USER_SCAN_WILL_EXCEED_MAX_LIMIT;
            }
        } else /*equals limit*/ {
            return addSerialToCollection(userId, partNumberModel, object);
        }
    }

    /**
     * A unit counts as 1, and pallets and boxes report their own embedded totals; an unsupported
     * object counts 0 and is then rejected by addSerialToCollection.
     */
    private int getEmbeddedUnitsCount(Object object) {
        if (object instanceof PalletDataModel) {
            return ((PalletDataModel) object).getEmbeddedUnitsCount();
        } else if (object instanceof BoxDataModel) {
            return ((BoxDataModel) object).getEmbeddedUnitsCount();
        } else if (object instanceof UnitDataModel) {
            return 1;
        }
        return 0;
    }

    public boolean shouldValidateQuantities() {
        return shouldValidateQuantities;
    }

    public void setShouldValidateQuantities(boolean shouldValidateQuantities) {
        this.shouldValidateQuantities = shouldValidateQuantities;
    }

    private void onPreRequest(String serialNumber) {
        if (isViewAttached()) {
            mView.showLoading();
            mView.onPreIdentify(serialNumber);
        }
    }

    /**
     * Runs on the main thread. Any ScanningException from validation, flattening or sanitising is
     * routed to onError, so nothing is stored when the response as a whole is rejected.
     */
    private Action1<ScannedItemDataModel> getIdentifySerialsHandler() {
        return scannedItemDataModel -> {
            try {
                PartNumber partNumberModel = scannedItemDataModel.getPartNumber();
                PalletDataModel palletDataModel = scannedItemDataModel.getPallet();
                validateResponse(partNumberModel, palletDataModel);
                List<Object> sanitizedObjectsList = getSanitizedObjectsList(partNumberModel, palletDataModel);
                // getObjectsList can return an empty list, for example a serial-less pallet
                // holding one serial-less box with one serial-less unit, and sanitising can drop
                // every item, so emptiness is checked after both.
                if (sanitizedObjectsList.isEmpty()) {
                    throw new ScanningException(ERROR_NO_VALID_SERIAL_ITEM_FOUND);
                }
                deliver(partNumberModel, sanitizedObjectsList);
            } catch (ScanningException e) {
                onError(e);
            }
        };
    }

    /**
     * Flattens the pallet into its serialised items and sanitises each one. Items that sanitize
     * returns as null are dropped, but a thrown ScanningException aborts the whole list.
     */
    public static List<Object> getSanitizedObjectsList(PartNumber partNumberModel,
                                                       PalletDataModel palletDataModel) throws ScanningException {
        List<Object> objectsList = getObjectsList(palletDataModel);
        List<Object> sanitizedObjectsList = new ArrayList<>();
        for (Object object : objectsList) {
            Object sanitizedObject = sanitize(partNumberModel, object);
            if (sanitizedObject != null) {
                sanitizedObjectsList.add(sanitizedObject);
            }
        }
        return sanitizedObjectsList;
    }

    /**
     * Hides loading first, so the view leaves its loading state on every error path.
     */
    private void onError(Throwable throwable) {
        onPostResponse();
        HPLogger.d(TAG, throwable.getMessage());
        HPLogger.logE(TAG, "error while identifying a serial ", throwable);
        if (isViewAttached()) {
            mView.onError(throwable);
        }
    }

    /**
     * Each object is stored and reported separately under endUserId.
     */
    private void deliver(PartNumber partNumberModel, List<Object> objectsList) {
        for (Object object : objectsList) {
            processSerialData(endUserId, partNumberModel, object);
        }
    }

    private void onPostResponse() {
        if (isViewAttached()) {
            mView.hideLoading();
            mView.onPostIdentify();
        }
    }

    /**
     * Top-level boxes and units are sanitised with the flag false, so a unit without a serial, or
     * a box without units, throws instead of being silently dropped.
     */
    public static Object sanitize(PartNumber partNumberModel, Object object)
            throws ScanningException {
        if (object instanceof PalletDataModel) {
            PalletDataModel palletDataModel =
                    sanitizePallet(partNumberModel, (PalletDataModel) object);
            return palletDataModel;
        } else if (object instanceof BoxDataModel) {
            BoxDataModel boxDataModel =
                    sanitizeBox(partNumberModel, (BoxDataModel) object, false);
            return boxDataModel;
        } else if (object instanceof UnitDataModel) {
            UnitDataModel unitDataModel =
                    sanitizeUnit(partNumberModel, (UnitDataModel) object, false);
            return unitDataModel;
        } else {
            throw new ScanningException(ERROR_UNSUPPORTED_MODEL);
        }
    }

    /**
     * Fills a missing pallet part number from the response. It then keeps only boxes that have a
     * serial and at least one serialised unit, skips duplicates found by the box model's equals,
     * and replaces the pallet's box list with the result. It throws if there are no boxes before
     * or after filtering.
     */
    public static PalletDataModel sanitizePallet(PartNumber partNumber,
                                                 PalletDataModel palletDataModel) throws ScanningException {
        String PalletPartNumber = palletDataModel.getPartNumber();
        boolean isPalletPartNumberValid = isValidSerialString(PalletPartNumber);
        if (!isPalletPartNumberValid) {
            HPLogger.d(TAG, "pallet item with serial has no part number , assigning received part number");
            palletDataModel.setPartNumber(partNumber.getName());
        }
        List<BoxDataModel> mpsList = palletDataModel.getResMPS();
        if (invalidCollection(mpsList)) {
            throw new ScanningException(ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES);
        }
        List<BoxDataModel> sanitizedBxoList = new ArrayList<>();
        for (BoxDataModel boxDataModel : mpsList) {
            BoxDataModel boxDataModel1 = sanitizeBox(partNumber, boxDataModel, true);
            boolean isAlreadyInList = sanitizedBxoList.contains(boxDataModel1);
            boolean isBoxValid = boxDataModel1 != null;
            if (isBoxValid && !isAlreadyInList) {
                sanitizedBxoList.add(boxDataModel1);
            }
        }
        if (invalidCollection(sanitizedBxoList)) {
            throw new ScanningException(ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES);
        }
        palletDataModel.setResMPS(sanitizedBxoList);
        return palletDataModel;
    }

    /**
     * canReturnWithoutSerialOrUnits is true for boxes inside a pallet, where a box without a
     * serial or without units becomes null. When it is false, a box without a serial is still
     * processed and a box without units throws. In both modes, a box whose units all lack serials
     * returns null.
     */
    static BoxDataModel sanitizeBox(PartNumber partNumber, BoxDataModel boxDataModel,
                                    boolean canReturnWithoutSerialOrUnits) throws ScanningException {
        String responsePartnumber = partNumber.getName();
        String boxSerial = boxDataModel.getSerial();
        boolean isBoxSerialValid = boxDataModel.getType().equalsIgnoreCase(BOX) && isValidSerialString(boxSerial);
        if (!isBoxSerialValid && canReturnWithoutSerialOrUnits) {
            return null;
        }
        String boxPartNumberString = boxDataModel.getPartNumber();
        boolean isBoxPartNumberValid = isValidSerialString(boxPartNumberString);
        if (!isBoxPartNumberValid) {
            HPLogger.d(TAG, "box has empty/null part number , assigning received part number ");
            boxDataModel.setPartNumber(responsePartnumber);
        }
        // a missing part number was already replaced above
        isBoxPartNumberValid = boxPartNumberString == null || boxPartNumberString.equalsIgnoreCase(responsePartnumber);
        // Any part number that differs from the response's name is overwritten rather than
        // rejected, so stored boxes always carry the response part number.
        if (!isBoxPartNumberValid) {
            HPLogger.d(TAG, "box part number doesn't match the response part number , assigning received part number ");
            boxDataModel.setPartNumber(responsePartnumber);
        }
        List<UnitDataModel> unitDataModelList = boxDataModel.getResUnit();
        boolean isUnitsEmpty = invalidCollection(unitDataModelList);
        if (isUnitsEmpty) {
            if (canReturnWithoutSerialOrUnits) {
                return null;
            } else {
                throw new ScanningException(ERROR_NO_PALLET_VALID_BOX_NO_UNITS);
            }
        } else {
            List<UnitDataModel> sanitizedUnitsList = new ArrayList<>();
            for (UnitDataModel unit : unitDataModelList) {
                // Units inside a box are sanitised with the flag true, so units without a serial
                // are dropped rather than failing the box.
                UnitDataModel sanitizedUnit = sanitizeUnit(partNumber, unit, true);
                boolean sanitizedUnitAdded = sanitizedUnit != null;
                if (sanitizedUnitAdded && !sanitizedUnitsList.contains(unit)) {
                    sanitizedUnitsList.add(sanitizedUnit);
                }
            }
            if (invalidCollection(sanitizedUnitsList)) {
                return null;
            }
            boxDataModel.setResUnit(sanitizedUnitsList);
            return boxDataModel;
        }
    }

    /**
     * A unit counts as serialised only when its type is UNIT and its serial is non-empty.
     * Otherwise it becomes null when canReturnWithoutSerial is true, or raises UNIT_HAS_NO_SERIAL
     * when it is false. A missing or mismatching part number is replaced with the response name.
     */
    static UnitDataModel sanitizeUnit(PartNumber partNumber, UnitDataModel unitDataModel,
                                      boolean canReturnWithoutSerial) throws ScanningException {
        String responsePartNumber = partNumber.getName();
        String unitSerial = unitDataModel.getSerial();
        boolean isUnitSerialValid = unitDataModel.getType().equalsIgnoreCase(
                UNIT) && isValidSerialString(unitSerial);
        if (!isUnitSerialValid) {
            if (canReturnWithoutSerial) {
                return null;
            } else {
                throw new ScanningException(UNIT_HAS_NO_SERIAL);
            }
        }
        String unitPartNumberString = unitDataModel.getPartNumber();
        boolean isUnitPartNumberValid = isValidSerialString(unitPartNumberString);
        if (!isUnitPartNumberValid) {
            HPLogger.d(TAG, "unit with serial has null/empty part number , assigning the response part number ");
            unitDataModel.setPartNumber(responsePartNumber);
        }
        // a missing part number was already replaced above
        isUnitPartNumberValid = unitPartNumberString == null || unitPartNumberString.equalsIgnoreCase(responsePartNumber);
        if (!isUnitPartNumberValid) {
            HPLogger.d(TAG, "unit with serial has mismatch part number with response part number, assigning the response part number ");
            unitDataModel.setPartNumber(responsePartNumber);
        }
        return unitDataModel;
    }

    /**
     * Treats null and empty alike, so callers need a single check.
     */
    static boolean invalidCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns the pallet itself when it has a serial. Otherwise it descends into boxes, taking
     * each serialised box whole, or the serialised units of a box that has no serial. A
     * serial-less pallet with no boxes, or with one serial-less box that has no units, throws.
     * Only the branch with several boxes throws when nothing is found; the single-box branch can
     * return an empty list.
     */
    public static List<Object> getObjectsList(PalletDataModel palletDataModel)
            throws ScanningException {
        List<Object> objectsList = new ArrayList<>();
        String palletSerial = palletDataModel.getSerial();
        boolean isPalletSerialValid = palletDataModel.getType().equalsIgnoreCase(PALLET) && isValidSerialString(
                palletSerial);
        if (isPalletSerialValid) {
            objectsList.add(palletDataModel);
        } else {
            List<BoxDataModel> boxesList = palletDataModel.getResMPS();
            // Reading the size before the emptiness check means a null box list fails here with a
            // NullPointerException rather than a ScanningException.
            int boxesListSize = boxesList.size();
            if (boxesList.isEmpty()) {
                throw new ScanningException(ERROR_PALLET_WITHOUT_SERIAL_HAS_EMPTY_BOXES);
            } else if (boxesListSize == 1) {
                BoxDataModel boxDataModel = boxesList.get(0);
                String boxSerial = boxDataModel.getSerial();
                boolean isBoxSerialValid = boxDataModel.getType().equalsIgnoreCase(BOX) && isValidSerialString(
                        boxSerial);
                if (isBoxSerialValid) {
                    objectsList.add(boxDataModel);
                } else {
                    List<UnitDataModel> unitsList = boxDataModel.getResUnit();
                    int unitsListSize = unitsList.size();
                    if (unitsList.isEmpty()) {
                        throw new ScanningException(ERROR_PALLET_WITHOUT_SERIAL_BOX_WITHOUT_SERIAL_EMPTY_UNITS);
                    } else if (unitsListSize == 1) {
                        UnitDataModel unitDataModel = unitsList.get(0);
                        String unitSerial = unitDataModel.getSerial();
                        boolean isUnitSerialValid = unitDataModel.getType().equalsIgnoreCase(
                                UNIT) && isValidSerialString(unitSerial);

                        if (isUnitSerialValid) {
                            objectsList.add(unitDataModel);
                        }
                    } else {
                        for (UnitDataModel unitDataModel : unitsList) {
                            String unitSerial = unitDataModel.getSerial();
                            boolean isUnitSerialValid = unitDataModel.getType().equalsIgnoreCase(
                                    UNIT) && isValidSerialString(unitSerial);

                            if (isUnitSerialValid) {
                                objectsList.add(unitDataModel);
                            }
                        }
                    }
                }
            } else {
                for (BoxDataModel boxDataModel : boxesList) {
                    String boxSerial = boxDataModel.getSerial();
                    boolean isBoxSerialValid = boxDataModel.getType().equalsIgnoreCase(BOX) && isValidSerialString(
                            boxSerial);
                    if (isBoxSerialValid) {
                        objectsList.add(boxDataModel);
                    } else {
                        List<UnitDataModel> unitsList = boxDataModel.getResUnit();
                        // When there are several boxes, a serial-less box with no units is skipped
                        // rather than rejected.
                        boolean isUnitsListFound = !unitsList.isEmpty();
                        if (isUnitsListFound) {
                            if (unitsList.size() == 1) {
                                UnitDataModel unitDataModel = unitsList.get(0);
                                String unitSerial = unitDataModel.getSerial();
                                boolean isUnitSerialValid = unitDataModel.getType().equalsIgnoreCase(
                                        UNIT) && isValidSerialString(unitSerial);
                                if (isUnitSerialValid) {
                                    objectsList.add(unitDataModel);
                                }
                            } else {
                                for (UnitDataModel unitDataModel : unitsList) {
                                    String unitSerial = unitDataModel.getSerial();
                                    boolean isUnitSerialValid = unitDataModel.getType().equalsIgnoreCase(
                                            UNIT) && isValidSerialString(unitSerial);

                                    if (isUnitSerialValid) {
                                        objectsList.add(unitDataModel);
                                    }
                                }
                            }
                        }
                    }
                }
                if (objectsList.isEmpty()) //in this case couldn't find at least one unit with serial
                {
                    throw new ScanningException(ERROR_NO_VALID_SERIAL_ITEM_FOUND);
                }
            }
        }
        return objectsList;
    }

    /**
     * Only null or empty counts as invalid; whitespace or any other content is accepted.
     */
    public static boolean isValidSerialString(String serial) {
        return !TextUtils.isEmpty(serial);
    }

    /**
     * Checks run in this order: part number present, part number named, pallet present, and, only
     * when an expected part number was set, a case-insensitive match with the response name. The
     * first failure throws its specific ScanResultEnum.
     */
    private void validateResponse(PartNumber partNumberModel, PalletDataModel palletDataModel)
            throws ScanningException {
        boolean isPartNumberExist = partNumberModel != null;
        if (!isPartNumberExist) {
            throw new ScanningException(ERROR_NO_PART_NUMBER_OBJECT_FOUND);
        }

        boolean isPartNumberNameExist = !TextUtils.isEmpty(partNumberModel.getName());
        if (!isPartNumberNameExist) {
            throw new ScanningException(ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND);
        }
        boolean isPalletExist = palletDataModel != null;
        if (!isPalletExist) {
            throw new ScanningException(ERROR_NO_PALLET_OBJECT_FOUND);
        }

        if (partNumber != null) {
            String responsePartNumber = partNumberModel.getName();
            boolean isPalletNumberValid = partNumber.equalsIgnoreCase(responsePartNumber);
            if (!isPalletNumberValid) {
                throw new ScanningException(ERROR_SERIAL_HAS_OTHER_PART_NUMBER);
            }
        }
    }
}
