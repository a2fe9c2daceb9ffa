/*
 * Identifies a scanned serial through the remote service and reduces the returned pallet hierarchy
 * to the items that carry serials. Those items are then added to a per-user SerialsScanningManager
 * collection. identify fetches a ScannedItemDataModel. Its handler rejects unauthorized serials,
 * validates the part number and pallet, flattens the pallet with getObjectsList and sanitizes each
 * object. Each item that survives goes to processSerialData, which adds it, with an optional
 * quantity cap, and reports a ScanResultEnum to the view. Part number, shipment number, end user,
 * quantity limit and validation flag are read when results arrive, so set them before calling
 * identify; any ScanningException ends in onError.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SerialScannerPresenter<T extends SerialScannerView> extends Presenter<T> {

    private static final String TAG = "SerialScannerPresenter";
    private static final String UNIT = "UNIT";
    /**
     * Boxes are recognized by the type value MPS rather than BOX; every type comparison ignores
     * case.
     */
    private static final String BOX = "MPS";
    private static final String PALLET = "PALLET";

    /**
     * When non-null, the part name in the identify response must equal this ignoring case, or
     * validateResponse throws a mismatch; null skips that check.
     */
    private String partNumber;
    /**
     * Selects the scanning collection: when empty, items are stored per user and part; otherwise
     * per user, shipment and part.
     */
    private String shipmentNumber;

    /**
     * The default of Integer.MAX_VALUE leaves the count effectively unbounded; the limit is read
     * only when shouldValidateQuantities is true.
     */
    private int quantityMaxLimit = Integer.MAX_VALUE;
    private boolean shouldValidateQuantities;

    /**
     * Key under which delivered items are stored; the username passed to identify is used only for
     * the remote lookup.
     */
    private String endUserId;

    @Override
    public void detachView() {
        // Only the view reference is cleared; subscriptions already registered through
        // addSubscriber are left running.
        if (isViewAttached())
            mView = null;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    protected String getEndUserId() {
        return endUserId;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setQuantityMaxLimit(int quantityMaxLimit) {
        this.quantityMaxLimit = quantityMaxLimit;
    }

    public int getQuantityMaxLimit() {
        return quantityMaxLimit;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    /**
     * The lookup runs on the IO scheduler; the result handler and any request error are delivered
     * on the main thread.
     */
    public void identify(final String username, String serial) {

        Observable<ScannedItemDataModel> observable = TrackAndTraceDataManager.identifySerial(username, serial);

        Action1<ScannedItemDataModel> onSuccess = getIdentifySerialsHandler(serial);

        Subscription subscriber = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess, this::onError);

        addSubscriber(subscriber);
    }

    private void processSerialData(String username, PartNumber partNumber, Object sanitizedData) {
        // Observable.just evaluates processSerial at call time on the calling thread, so the item
        // is added to the collection before the Observable exists and the IO scheduler only emits
        // the precomputed result.
        Subscription subscriber = Observable.just(processSerial(username, partNumber, sanitizedData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(sre -> {
                    onPostResponse();
                    onScanResult(sre);
                    // SerialsScanningManager.update runs on both the success and the error path,
                    // after the view has been told the outcome.
                    SerialsScanningManager.update();
                },e-> {
                    onPostResponse();
                    onError(e);
                    SerialsScanningManager.update();
                });

        addSubscriber(subscriber);
    }

    private void onScanResult(ScanResultEnum sre) {
        if (isViewAttached()) {
            mView.onScanResult(sre);
        }
    }

    private ScanResultEnum processSerial(String username, PartNumber partNumber, Object sanitizedData) {
        // Without validation, every item is added whatever the running total.
        if(shouldValidateQuantities()){
            return addSerialWithValidation(username, partNumber, sanitizedData);
        }else{
            return addSerialToCollection(username, partNumber, sanitizedData);
        }
    }

    /**
     * Dispatches on the runtime type: pallet, then box, then unit. Any other object adds nothing
     * and returns ERROR_UNSUPPORTED_MODEL.
     */
    protected ScanResultEnum addSerialToCollection(final String username, final PartNumber partNumber, final Object sanitizedData){

        SerialsScanningManager scanningManager = getUserScannedItemsCollection(username, partNumber);
        ScanResultEnum resultEnum = ScanResultEnum.ERROR_UNSUPPORTED_MODEL;

        if(sanitizedData instanceof PalletDataModel){
            resultEnum = scanningManager.addPallet(partNumber, (PalletDataModel) sanitizedData);
        }else if(sanitizedData instanceof BoxDataModel){
            resultEnum = scanningManager.addBox(partNumber, (BoxDataModel) sanitizedData);
        }else if(sanitizedData instanceof UnitDataModel){
            resultEnum = scanningManager.addUnit(partNumber, (UnitDataModel) sanitizedData);
        }

        return resultEnum;
    }

    public SerialsScanningManager getUserScannedItemsCollection(String username, PartNumber partNumber) {
        if( TextUtils.isEmpty(shipmentNumber)) {
            return SerialsScanningManager.from(username, partNumber.getName());
        } else {
            return SerialsScanningManager.from(username, shipmentNumber, partNumber.getName());
        }
    }

    /**
     * Any aggregate up to and including the limit is added. Example with limit 10 and 8 units
     * already scanned: a box of 2 gives 10 and is added; a box of 3 gives 11, and since 8 is not
     * 10 it returns USER_SCAN_WILL_EXCEED_MAX_LIMIT. With 10 already scanned, a single unit gives
     * 11 and returns SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT.
     */
    private  ScanResultEnum addSerialWithValidation(final String username, final PartNumber partNumber, final Object sanitizedData) {

        int userScannedQuantity = getEmbeddedUnitsCount(sanitizedData);
        int userExistingItemsCount = getUserScannedItemsCollection(username, partNumber).getDeepUnitsCount(partNumber);
        int userScannedItemsAggregatedCount = userScannedQuantity + userExistingItemsCount;
        if( userScannedItemsAggregatedCount < getQuantityMaxLimit()) {
            // ADD
            return addSerialToCollection(username, partNumber, sanitizedData);
        }else if (userScannedItemsAggregatedCount > getQuantityMaxLimit()) {
            if (userExistingItemsCount == getQuantityMaxLimit()) {
                //dont add and notify item amount at its limit
                return ScanResultEnum.SCANNED_ITEMS_ALREADY_AT_MAX_LIMIT;
            } else {
                //dont add and notify item amount exceedes the max limit
                return ScanResultEnum.USER_SCAN_WILL_EXCEED_MAX_LIMIT;
            }
        } else {

            //correct item scan with no illegal signs. add to user scan list
            return addSerialToCollection(username, partNumber, sanitizedData);
        }
    }

    /**
     * Pallets and boxes count all nested units, and a unit counts as 1. An unknown type counts 0,
     * so it never trips the limit and is then rejected by addSerialToCollection.
     */
    private int getEmbeddedUnitsCount( Object sanitizedData){
        if(sanitizedData instanceof PalletDataModel){
            return ((PalletDataModel) sanitizedData).getDeepTotalScannedUnitsCount();
        }else if(sanitizedData instanceof BoxDataModel){
            return ((BoxDataModel) sanitizedData).getDeepTotalScannedUnitsCount();
        }else if(sanitizedData instanceof UnitDataModel){
            return 1;
        }else{
            return 0;
        }
    }

    public boolean shouldValidateQuantities() {
        return shouldValidateQuantities;
    }

    public void setShouldValidateQuantities(boolean shouldValidateQuantities) {
        this.shouldValidateQuantities = shouldValidateQuantities;
    }

    /**
     * The serial is captured only for the log message and the unauthorized-serial exception.
     */
    private Action1<ScannedItemDataModel> getIdentifySerialsHandler(String serial) {
        return (scannedItemDataModel) -> {
            try {
                if (!scannedItemDataModel.getAuthorized()) {
                    String msg = "user tried to scan unauthorized serial:" + serial;

                    HPLogger.logD(TAG, msg);
                    HPLogger.d(TAG, msg);

                    // Thrown inside the try so the catch below routes it to onError; nothing is
                    // added for this scan.
                    throw new ScanningException(ScanResultEnum.ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND,serial);
                }

                PartNumber currentScreenPart = scannedItemDataModel.getPartNumber();
                PalletDataModel pallet = scannedItemDataModel.getPallet();
                // Runs before sanitization because the sanitizers dereference the part number and
                // the pallet without null checks.
                validateResponse(currentScreenPart, pallet);

                List<Object> sanitizedList = getSanitizedObjectsList(currentScreenPart, pallet);

                //no valid sanitized serials
                if(sanitizedList.isEmpty()){
                    HPLogger.d(TAG, ScanResultEnum.ERROR_NO_VALID_SERIAL_ITEM_FOUND.getMsg());
                    throw new ScanningException(ScanResultEnum.ERROR_NO_VALID_SERIAL_ITEM_FOUND);
                }

                // sanitized data has passed all validation tests so adding it to user scan list
                deliver(currentScreenPart,sanitizedList);

            } catch (ScanningException e) {
                onError(e);
            }
        };
    }

    //---------------------------------------------SANITIZATION COMPONENTS---------------------------------------------------------------------
    public static List<Object> getSanitizedObjectsList(PartNumber currentScreenPart, PalletDataModel pallet) throws ScanningException {

        // Flattens first and then sanitizes each object at top level, where invalid boxes and
        // units throw instead of being skipped.
        List<Object> objectList = getObjectsList(pallet);
        List<Object> sanitizedObjectsList = new ArrayList<>();
        Object sanitizedData;

        for(Object initialObject : objectList){
            sanitizedData = sanitize(currentScreenPart, initialObject);

            // A null here comes only from a top-level box whose units all fail sanitization; that
            // box is silently left out.
            if(sanitizedData != null){
                // all happened successfully so sanitized data should be returned to the user scanned list
                sanitizedObjectsList.add(sanitizedData);
            }
        }

        return sanitizedObjectsList;
    }

    /**
     * onPostResponse runs first so the loading state is cleared before the error reaches the view.
     */
    private void onError(Throwable e) {
        onPostResponse();
        HPLogger.d(TAG, e.getMessage());
        HPLogger.logE(TAG, "error while identifying a serial ", e);

        if (isViewAttached()) {
            mView.onError(e);
        }
    }


    private void deliver(PartNumber currentScreenPart, List<Object> sanitizedObjectList) {
        for(Object sanitizedData : sanitizedObjectList){
            processSerialData(endUserId, currentScreenPart, sanitizedData);
        }
    }

    /**
     * Called once for every delivered item and for every error, so one scan can produce several
     * calls.
     */
    private void onPostResponse() {
        if (isViewAttached()) {
            mView.hideLoading();
            mView.onPostIdentify();
        }
    }

    /**
     * Passes false to the box and unit sanitizers, so a box with no units and a unit without type
     * UNIT or serial throw rather than being dropped.
     */
    public static Object sanitize(PartNumber currentScreenPart, Object sanitizedData) throws ScanningException {

        if(sanitizedData instanceof PalletDataModel){
            PalletDataModel palletObject = (PalletDataModel) sanitizedData;
            return sanitizePallet(currentScreenPart, palletObject);
        }else if(sanitizedData instanceof BoxDataModel){
            BoxDataModel boxObject = (BoxDataModel) sanitizedData;

            return sanitizeBox(currentScreenPart, boxObject, false);
        }else if(sanitizedData instanceof UnitDataModel){
            UnitDataModel unitObject = (UnitDataModel) sanitizedData;

            return sanitizeUnit(currentScreenPart, unitObject, false);
        }else{
            HPLogger.d(TAG ,"the sanitized model is doesnt map to any of the current data models");
            throw new ScanningException(ScanResultEnum.ERROR_UNSUPPORTED_MODEL);
        }
    }

    public static PalletDataModel sanitizePallet(PartNumber currentScreenPart ,PalletDataModel pallet) throws ScanningException {

        // The pallet is changed in place and returned as the same object. A missing part number is
        // filled from the response, but a non-empty mismatching one is kept, unlike boxes and
        // units.
        PalletDataModel sanitizedPallet = pallet;

        String palletPartNumber = pallet.getPartNumber();
        if(!isValidSerialString(palletPartNumber)){
            HPLogger.d(TAG, "pallet item with serial has no part number , assigning received part number");
            sanitizedPallet.setPartNumber(currentScreenPart.getName());
        }

        List<BoxDataModel> sanitizedNestedStructure = new ArrayList<>();
        // for case when a pallet have boxes with serials and boxes with units
        List<BoxDataModel> resMPSList = sanitizedPallet.getResMPS();
        // A null or empty box list is rejected before any box is examined.
        if(invalidCollection(resMPSList)){
            HPLogger.d(TAG, ScanResultEnum.ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES.getMsg());
            throw new ScanningException(ScanResultEnum.ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES);
        } else {
            for (BoxDataModel boxDataModel : resMPSList) {

                // Passing true drops boxes without serials or without valid units as null;
                // contains relies on BoxDataModel.equals to skip repeated boxes.
                BoxDataModel sanitizedBox = sanitizeBox(currentScreenPart,boxDataModel,true);
                boolean shouldAppend = sanitizedBox != null;
                if(shouldAppend && !sanitizedNestedStructure.contains(sanitizedBox))
                    sanitizedNestedStructure.add(sanitizedBox);
            }

            // If every box was dropped, the pallet is rejected with the same error as an empty
            // list.
            if(invalidCollection(sanitizedNestedStructure)){
                HPLogger.d(TAG, ScanResultEnum.ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES.getMsg());
                throw new ScanningException(ScanResultEnum.ERROR_PALLET_WITH_SERIAL_HAS_EMPTY_BOXES);
            }

        }
        // The pallet's box list is replaced by the filtered one, so boxes without serials are gone
        // from it.
        sanitizedPallet.setResMPS(sanitizedNestedStructure);

        return sanitizedPallet;
    }
    /**
     * it handles 2 cases of box scanning:
     * 1. box with serial
     * 2. box without serial that has a bunch of units nested
     * Case 2 box sanitization returns null when nested inside the pallet instead of being kept
     * Case 2 units sanitization never throws an exception; invalid units are dropped
     */
    static BoxDataModel sanitizeBox(PartNumber currentScreenPart, BoxDataModel box, boolean isCalledFromPallet) throws ScanningException {
        BoxDataModel sanitizedBox = box;
        String responsePartNumber = currentScreenPart.getName();
        String serial = box.getSerial();
        String type = box.getType();

        //check if box is a box with serial
        if(!(type.equalsIgnoreCase(BOX) && isValidSerialString(serial))){
            // Inside a pallet only boxes of type MPS with a serial are kept. At top level a box
            // without serial falls through and is judged by its units.
            if(isCalledFromPallet)
                return null;
        }

        String boxPartNumber = box.getPartNumber();
        // An empty or null part number is replaced with the response part name.
        if(!isValidSerialString(boxPartNumber)){
            HPLogger.d(TAG, "box has empty/null part number , assigning received part number ");
            sanitizedBox.setPartNumber(responsePartNumber);
        }
        // A non-null part number that differs ignoring case is replaced; for example abc against
        // ABC is kept as abc.
        if(boxPartNumber != null && !boxPartNumber.equalsIgnoreCase(responsePartNumber)){
            HPLogger.d(TAG, "box part number doesn't match the response part number , assigning received part number ");
            sanitizedBox.setPartNumber(responsePartNumber);
        }

        List<UnitDataModel> sanitizedUnitListNestedStructure = new ArrayList<>();
        List<UnitDataModel> unitsFound = sanitizedBox.getResUnit();

        // A null or empty unit list drops the box when nested and throws at top level.
        if(invalidCollection(unitsFound)){
            if(isCalledFromPallet){
                //iterating all over the box list we will return null
                return null;
            }
            else {
                HPLogger.d(TAG, ScanResultEnum.ERROR_NO_PALLET_VALID_BOX_NO_UNITS.getMsg());
                throw new ScanningException(ScanResultEnum.ERROR_NO_PALLET_VALID_BOX_NO_UNITS);
            }
        }
        else {
            for (UnitDataModel unit : unitsFound) {

                // Passing true makes invalid units come back as null. sanitizeUnit returns the
                // same object it was given, so checking contains with the original unit matches
                // the sanitized one.
                UnitDataModel sanitizedUnit = sanitizeUnit(currentScreenPart, unit, true);
                boolean shouldAppend = sanitizedUnit != null;
                if (shouldAppend && !sanitizedUnitListNestedStructure.contains(unit))
                    sanitizedUnitListNestedStructure.add(sanitizedUnit);
            }

            // When every unit is dropped the box becomes null, even at top level, where
            // getSanitizedObjectsList then skips it.
            if (invalidCollection(sanitizedUnitListNestedStructure)) {
                return null;
            }
        }

        sanitizedBox.setResUnit(sanitizedUnitListNestedStructure);

        return sanitizedBox;
    }

    /**
     * Returns null for a unit without type UNIT or without serial when called from the box level,
     * otherwise throws in that case.
     */
    static UnitDataModel sanitizeUnit(PartNumber currentScreenPart, UnitDataModel unit, boolean isCalledFromBox) throws ScanningException {
        // The unit is changed in place and returned as the same object.
        UnitDataModel sanitizedUnit = unit;
        String responsePartNumber = currentScreenPart.getName();
        String serial = unit.getSerial();
        String type = unit.getType();

        // A valid unit has type UNIT ignoring case and a non-empty serial.
        if(!(type.equalsIgnoreCase(UNIT) && isValidSerialString(serial))){
            if (isCalledFromBox) {
                return null;
            }else {
                HPLogger.d(TAG, ScanResultEnum.UNIT_HAS_NO_SERIAL.getMsg());
                throw new ScanningException(ScanResultEnum.UNIT_HAS_NO_SERIAL);
            }
        }

        String unitPartNumber = unit.getPartNumber();
        if(!isValidSerialString(unitPartNumber)){
            HPLogger.d(TAG, "unit with serial has null/empty part number , assigning the response part number ");
            sanitizedUnit.setPartNumber(responsePartNumber);
        }
        if(unitPartNumber != null && !unitPartNumber.equalsIgnoreCase(responsePartNumber)){
            HPLogger.d(TAG, "unit with serial has mismatch part number with response part number, assigning the response part number ");
            sanitizedUnit.setPartNumber(responsePartNumber);
        }

        return sanitizedUnit;
    }



    /*---------------------------------------------------------HELPERS----------------------------------------------------------*/
    static boolean invalidCollection(Collection collection){
        // Null is treated the same as an empty collection.
        return collection == null || collection.isEmpty();
    }

    /**
     * Flattens a pallet into the items to add. A pallet with a serial is returned whole. Otherwise
     * each box of type MPS with a serial is taken whole, and each other box contributes only its
     * units of type UNIT with a serial. For example, a pallet without serial holding one serial
     * box and one plain box with two units, only one of which has a serial, yields the serial box
     * and that one unit.
     */
    public static List<Object> getObjectsList(PalletDataModel pallet) throws ScanningException {

        List<Object> list = new ArrayList<>();
        String palletSerial = pallet.getSerial();
        String palletType = pallet.getType();

        // case 1 && case 2
        if (palletType.equalsIgnoreCase(PALLET) && isValidSerialString(palletSerial)) {
            // The nested boxes of a serial pallet are left for sanitizePallet to filter.
            list.add(pallet);
        } else {
            //Case 3 - pallet without serial

            List<BoxDataModel> bundleList = pallet.getResMPS();
            int bundleListSize = bundleList.size();
            if(bundleList.isEmpty()){
                throw new ScanningException(ScanResultEnum.ERROR_PALLET_WITHOUT_SERIAL_HAS_EMPTY_BOXES);
            }
            // On the single-box path a box whose units all lack serials yields an empty list
            // without throwing; the handler's isEmpty check then reports
            // ERROR_NO_VALID_SERIAL_ITEM_FOUND.
            if(bundleListSize == 1){

                BoxDataModel singleBundle = bundleList.get(0);
                String bundleSerialString = singleBundle.getSerial();
                String bundleType = singleBundle.getType();

                //case 3.2 - bundle list contains only one element which is a box with serial so add it
                if(bundleType.equalsIgnoreCase(BOX) && isValidSerialString(bundleSerialString)){
                    list.add(singleBundle);
                }else{
                    //case 3.3 - bundle list contains only one element which is a box without serial so extract units.
                    //this assumes that the current screen is in a mode where the user expects to scan units
                    List<UnitDataModel> unitList = singleBundle.getResUnit();
                    int unitListSize = unitList.size();
                    if(unitList.isEmpty()){
                        //throw box without serial that has empty units
                        throw new ScanningException(ScanResultEnum.ERROR_PALLET_WITHOUT_SERIAL_BOX_WITHOUT_SERIAL_EMPTY_UNITS);
                    }
                    // Both the single-unit branch and the loop keep only units of type UNIT with a
                    // serial, so they give the same result.
                    if(unitListSize == 1){

                        UnitDataModel singleUnit = unitList.get(0);
                        String unitSerial = singleUnit.getSerial();
                        String unitType = singleUnit.getType();

                        //case 3.3.1 - unit is type UNIT and it has serial
                        if(unitType.equalsIgnoreCase(UNIT) && isValidSerialString(unitSerial)){
                            list.add(singleUnit);
                        }
                    }else{
                        //case 3.3.2 - unit list contains multiple units , return units with serial only
                        for(UnitDataModel unit : unitList){
                            String unitSerial = unit.getSerial();
                            String unitType = unit.getType();
                            //case 3.3.2.1 - unit is type UNIT and it has serial
                            if(unitType.equalsIgnoreCase(UNIT) && isValidSerialString(unitSerial)){
                                list.add(unit);
                            }
                        }
                    }
                }
            }
            else{
                // With several boxes, a plain box whose unit list is empty is skipped rather than
                // rejected.
                for(BoxDataModel bundle: bundleList){
                    String bundleSerialString = bundle.getSerial();
                    String bundleType = bundle.getType();

                    //case 3.1 -bundle list contains multiple boxes so deliver them to be added to the list
                    if(bundleType.equalsIgnoreCase(BOX) && isValidSerialString(bundleSerialString)){
                        list.add(bundle);
                    }else {
                        //box without serial: take its units that have a serial, skip boxes without units
                        List<UnitDataModel> unitList = bundle.getResUnit();
                        if(unitList.isEmpty()){
                            continue;
                        }else{
                            if(unitList.size() == 1){

                                UnitDataModel singleUnit = unitList.get(0);
                                String unitDataModelType = singleUnit.getType();
                                String unitSerial = singleUnit.getSerial();

                                if(unitDataModelType.equalsIgnoreCase(UNIT) && isValidSerialString(unitSerial)){
                                    list.add(singleUnit);
                                }else
                                    continue;
                            }else{
                                //several units are contained in the box so iterating through them and adding them to the list
                                for(UnitDataModel unit : unitList){
                                    String unitSerial = unit.getSerial();
                                    String unitType = unit.getType();
                                    //unit is type UNIT and it has serial
                                    if(unitType.equalsIgnoreCase(UNIT) && isValidSerialString(unitSerial)){
                                        list.add(unit);
                                    }
                                }
                            }
                        }
                    }
                }

                // Only this multi-box path throws for an empty result here; the other paths leave
                // that to the caller.
                if(list.isEmpty()){
                    throw new ScanningException(ScanResultEnum.ERROR_NO_VALID_SERIAL_ITEM_FOUND);
                }
            }
        }
        return list;
    }

    /**
     * Any non-null, non-empty string passes, including whitespace.
     */
    public static boolean isValidSerialString(String serial) {
        return !TextUtils.isEmpty(serial);
    }

    private void validateResponse(PartNumber currentScreenPart, PalletDataModel pallet) throws ScanningException {
        if (!(currentScreenPart != null))
            throw new ScanningException(ScanResultEnum.ERROR_NO_PART_NUMBER_OBJECT_FOUND);

        // The double negation reduces to isEmpty, so this throws when the name is null or empty.
        if (!!TextUtils.isEmpty(currentScreenPart.getName()))
            throw new ScanningException(ScanResultEnum.ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND);

        if (!(pallet != null))
            throw new ScanningException(ScanResultEnum.ERROR_NO_PALLET_OBJECT_FOUND);


        // The response's part name is compared with the screen's part number, not with the
        // pallet's own part number.
        if (partNumber != null) {
            String palletPartName = currentScreenPart.getName();
            if(!partNumber.equalsIgnoreCase(palletPartName)){
                throw new ScanningException(ScanResultEnum.ERROR_SERIAL_PART_MISMATCH_CURRENT_SCREEN_PART);
            }
        }

    }
}
