/*
 * Builds RxJava observables over the track-and-trace service and turns raw responses into view
 * models for the warehouse list, outbound customer orders, carriers and inbound shipment screens.
 * Each method that calls the network gets the service from the application's API services provider
 * at call time. Several methods join a service response with a second stream (permissions or the
 * part catalogue) through combineLatest, so they emit only once both sources have emitted. Inbound
 * serial checks first try a local match against the loaded shipment. On any error they fall back
 * to a remote lookup of the serial, which can mark serials received, change quantities on the
 * caller's part view models, append a new part to the caller's list and cache its data in
 * preferences.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.text.TextUtils;
import android.util.Pair;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.SIMPartMapDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment.ShipmentData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment.ShipmentItem;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment.WarehouseInboundShipmentsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentPart;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentSerial;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundExtraShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.TTShipmentCarrierData;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.Channel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.WarehouseEntity;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.WarehousePSPMappingData;
import com.hp.printosmobile.data.remote.services.TrackAndTraceServices;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.InboundShipmentsViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningException;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTShipmentCarrierViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTWarehouseOrdersPresenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * All members are static and return observables or plain values. The mapping lambdas run on
 * whatever scheduler the source emits on. Only the part-catalogue stream moves its own mapping to
 * the IO scheduler.
 */
public final class TrackAndTraceDataManager {

    public static final String TAG = TrackAndTraceDataManager.class.getSimpleName();

    /**
     * Tried first when parsing a shipment's last-update text, for full timestamps with
     * milliseconds and a zone offset.
     */
    private static final String API_BODY_DATE_FORMAT_V1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Date-only fallback used when the full timestamp format does not parse.
     */
    private static final String API_BODY_DATE_FORMAT_V2 = "yyyy-MM-dd";
    /**
     * Compared case-insensitively with each inbound shipment's status. Only shipments with this
     * status reach the inbound list.
     */
    private static final String SHIPMENT_STATUS_DELIVER = "DELIVERY";
    /**
     * Format of the lower-bound date sent with the inbound shipments query.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Months added to the current date to get the start of the inbound query window. A call made
     * on the 20th of May asks for shipments from the 20th of February.
     */
    public static final int SHIPMENT_MONTH_OFFSET = -3;

    /**
     * Splits the warehouse's customer orders into two groups: a queue of newly created orders, and
     * shipment view models grouped by shipment status. The service's list is drained while it is
     * read, so the emitted list is empty once this map has run.
     */
    public static Observable<TTWarehouseOrdersPresenter.CustomerOrdersBundle> getAllCustomersOrders(String euid) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.getWarehouseAllCustomersOrders(euid).
                map(outboundCustomerOrderDataModels -> {
                    List<TTCustomerOrderViewModel> ttCustomerOrderViewModelList = new LinkedList<>();
                    // LinkedHashMap keeps statuses in the order they are first seen, so the
                    // grouping follows the order in which the server listed the shipments.
                    Map<OutboundCustomerOrderDataModel.ShipmentStatus, List<TTCustomerShipmentOrderViewModel>> shipmentStatusListMap = new LinkedHashMap<>();

                    // Shipments whose status is outside these five are dropped before any view
                    // model is built for them.
                    Set<OutboundCustomerOrderDataModel.ShipmentStatus> statusesFilter = new HashSet<>();
                    statusesFilter.add(OutboundCustomerOrderDataModel.ShipmentStatus.CREATED);
                    statusesFilter.add(OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE);
                    statusesFilter.add(OutboundCustomerOrderDataModel.ShipmentStatus.PACKAGED);
                    statusesFilter.add(OutboundCustomerOrderDataModel.ShipmentStatus.DELIVERY);
                    statusesFilter.add(OutboundCustomerOrderDataModel.ShipmentStatus.CLOSED);

                    // removeFirst consumes the service's list in place. Nothing downstream may
                    // rely on reading that list again.
                    while (!outboundCustomerOrderDataModels.isEmpty()) {
                        OutboundCustomerOrderDataModel outboundCustomerOrderDataModel = outboundCustomerOrderDataModels.removeFirst();
                        if (outboundCustomerOrderDataModel == null) {
                            // Prevent parsing a null object
                            continue;
                        }
                        String orderRef = outboundCustomerOrderDataModel.getOrderNumber();
                        String requestFrom = outboundCustomerOrderDataModel.getRequestFrom();
                        OutboundCustomerOrderDataModel.OrderStatus orderStatus =
                                OutboundCustomerOrderDataModel.OrderStatus.from(outboundCustomerOrderDataModel.getOrderStatus());
                        List<OutboundCustomerOrderDataModel.OrderItem> orderItems = outboundCustomerOrderDataModel.getOrderItems();

                        // A CREATED order with at least one item goes to the queue list. It then
                        // also reaches the status check below and is skipped there, because
                        // CREATED is neither of the two statuses that check lets through.
                        if (orderStatus == OutboundCustomerOrderDataModel.OrderStatus.CREATED && !orderItems.isEmpty()) {
                            /* In-Queue Orders */
                            ttCustomerOrderViewModelList.add(TTCustomerOrderViewModel.createFrom(outboundCustomerOrderDataModel));
                        }

                        // Only orders in shipment process or closed carry shipments worth
                        // grouping. Every other order status stops here.
                        if (orderStatus != OutboundCustomerOrderDataModel.OrderStatus.SHIPMENT_PROCESS &&
                                orderStatus != OutboundCustomerOrderDataModel.OrderStatus.CLOSED) {
                            // Only on process orders or closed are relevant
                            continue;
                        }

                        List<OutboundCustomerOrderDataModel.ShipmentDataEntity> shipmentDataEntities =
                                outboundCustomerOrderDataModel.getShipmentDataEntities();
                        if (shipmentDataEntities == null || shipmentDataEntities.isEmpty()) {
                            continue;
                        }

                        // Counted before the status and item filters below, so each view model
                        // reports the order's full shipment count. For example, an order with
                        // three shipments, one of them in an unfiltered status, yields two view
                        // models, each with total 3 and split true.
                        int totalShipments = shipmentDataEntities.size();
                        boolean isSplitShipment = totalShipments > 1;

                        for (OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity : shipmentDataEntities) {
                            OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus =
                                    OutboundCustomerOrderDataModel.ShipmentStatus.from(shipmentDataEntity.getShipmentStatus());
                            if (!statusesFilter.contains(shipmentStatus)) {
                                // Do not process shipments from other statuses then the ones specified in the filter
                                continue;
                            }
                            if (shipmentDataEntity.getShipmentItemList() == null || shipmentDataEntity.getShipmentItemList().isEmpty()) {
                                // Should have at least one item
                                continue;
                            }

                            // getOrDefault hands back a fresh empty list the first time a status
                            // is seen. Later shipments with that status get the list already
                            // stored in the map.
                            List<TTCustomerShipmentOrderViewModel> shipmentStatusListMapOrDefault = Objects.requireNonNull(
                                    shipmentStatusListMap.getOrDefault(shipmentStatus, new LinkedList<>()));

                            shipmentStatusListMapOrDefault.add(
                                    TTCustomerShipmentOrderViewModel.createFrom(
                                            shipmentDataEntity, orderRef, requestFrom, orderItems,
                                            totalShipments, isSplitShipment));

                            // Required for the first shipment of a status, whose fresh list is not
                            // in the map until it is put. For later shipments this stores the same
                            // list again.
                            shipmentStatusListMap.put(shipmentStatus, shipmentStatusListMapOrDefault);
                        }
                    }
                    // Both collections go to the presenter together; either one may be empty.
                    return new TTWarehouseOrdersPresenter.CustomerOrdersBundle(ttCustomerOrderViewModelList,
                            shipmentStatusListMap);
                });
    }

    /**
     * Raw catalogue request with no filtering; callers go through the filtered variant below.
     */
    private static Observable<SIMPartMapDataModel> getSimAllPartsObservable() {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.getAllParts();
    }

    /**
     * observeOn moves the filtering map to the IO scheduler, off the thread that delivered the
     * response.
     */
    public static Observable<List<PartNumber>> getSIMAllPartsObjectCollectionObservable() {
        return getSimAllPartsObservable().observeOn(Schedulers.io())
                .map(partNumberListMapFunc());
    }

    /**
     * Keeps only catalogue parts with a non-null name, so later name comparisons such as getMPS
     * can call getName without checking it. A null model or a missing list yields an empty list,
     * never null.
     */
    private static Func1<SIMPartMapDataModel, List<PartNumber>> partNumberListMapFunc() {
        return simPartMapDataModel -> {
            List<PartNumber> partNumbers = new ArrayList<>();
            if (simPartMapDataModel != null && simPartMapDataModel.getPartNumberList() != null) {
                List<PartNumber> partNumberList = simPartMapDataModel.getPartNumberList();
                if (partNumberList != null && !partNumberList.isEmpty()) {
                    for (PartNumber part : partNumberList) {
                        if (part.getName() != null) {
                            partNumbers.add(part);
                        }
                    }
                }
            }
            return partNumbers;
        };
    }

    /**
     * Pairs the warehouse mapping response with the account permissions. Permissions are saved
     * into SuppliesDataManager only when the mapping call succeeded. An unsuccessful or null
     * response emits null, so subscribers must handle a null list. A new emission from either
     * source recomputes the result.
     */
    public static Observable<List<WarehouseViewModel>> getWarehouseData() {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return Observable.combineLatest(
                services.getWarehousePSPMappingData(),
                SuppliesDataManager.getSimPermissions(), (warehousePSPMappingDataResponse, simAccountPermissionExtensionData) -> {
                    if (warehousePSPMappingDataResponse != null && warehousePSPMappingDataResponse.isSuccessful()) {
                        SuppliesDataManager.setSIMAndTTPermissions(simAccountPermissionExtensionData);
                        return parseWarehousePSPMapping(warehousePSPMappingDataResponse.body());
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Passes the identify response through with no checks; identifyTTSerial below is the variant
     * that validates it.
     */
    public static Observable<ScannedItemDataModel> identifySerial(String euid, String serial) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.identifySerial(euid, serial);
    }

    /**
     * Resolves a scanned serial to its part and the flattened list of pallet objects. Checks run
     * in this order: authorization, then part and pallet validation, then a non-empty flattened
     * list. An unauthorized serial is therefore reported as unauthorized even when its part data
     * is also missing.
     */
    public static Observable<Pair<PartNumber, List<Object>>> identifyTTSerial(String euid, String serial) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.identifySerial(euid, serial)
                .flatMap(scannedItemDataModel -> {
                    try {

                        PartNumber partNumberObject = scannedItemDataModel.getPartNumber();
                        PalletDataModel palletObject = scannedItemDataModel.getPallet();

                        if (!scannedItemDataModel.getAuthorized()) {
                            // serial is out of user scope
                            String errMsg = "user tried to scan unauthorized serial:" + serial;
                            HPLogger.logD(TAG, errMsg);
                            HPLogger.d(TAG, errMsg);
                            // The serial is attached to the exception so the scanner can show
                            // which code was rejected.
                            throw new ScanningException(ScanResultEnum.ERROR_UNAUTHORISED_SERIAL_ITEM_FOUND, serial);
                        }

                        validateIdentifyResponse(partNumberObject, palletObject);

                        List<Object> flattenedObjectsList = SerialScannerPresenter.getSanitizedObjectsList(partNumberObject, palletObject);

                        // Validation passed but nothing usable came out of flattening the part and
                        // pallet, which is reported as a separate scan result.
                        if (flattenedObjectsList.isEmpty()) {
                            throw new ScanningException(ScanResultEnum.ERROR_NO_VALID_SERIAL_ITEM_FOUND);
                        }

                        return Observable.just(new Pair<>(partNumberObject, flattenedObjectsList));
                    } catch (ScanningException e) {
                        // Catching ScanningException here turns each validation failure into an
                        // error emission carrying its ScanResultEnum, instead of letting it escape
                        // the flatMap lambda.
                        return Observable.error(e);
                    }
                });
    }

    /**
     * Stops at the first failure, checking in this order: part missing, part name null or empty,
     * pallet missing. Each failure has its own ScanResultEnum.
     */
    private static void validateIdentifyResponse(PartNumber partNumberObject, PalletDataModel palletObject) throws ScanningException {
        //VALIDATING PART NUMBER RESPONSE

        if (partNumberObject == null) {
            HPLogger.d(TAG, "identify API response part object is null");
            throw new ScanningException(ScanResultEnum.ERROR_NO_PART_NUMBER_OBJECT_FOUND);
        }

        if (TextUtils.isEmpty(partNumberObject.getName())) {
            HPLogger.d(TAG, "identify API response part name is null/empty");
            throw new ScanningException(ScanResultEnum.ERROR_PART_NUMBER_OBJECT_HAS_NO_NAME_FOUND);
        }

        //VALIDATING PALLET RESPONSE

        if (palletObject == null) {
            HPLogger.d(TAG, "identify API response pallet object is null");
            throw new ScanningException(ScanResultEnum.ERROR_NO_PALLET_OBJECT_FOUND);
        }
    }

    /**
     * Converts the channel's warehouses into view models, each with its site entities. Null data,
     * a null channel or a null warehouse list all give an empty list, not null.
     */
    private static List<WarehouseViewModel> parseWarehousePSPMapping(WarehousePSPMappingData warehousePSPMappingData) {
        if (warehousePSPMappingData == null) {
            return new ArrayList<>();
        }
        Channel channel = warehousePSPMappingData.getChannel();
        if (channel == null || channel.getWarehouseEntities() == null) {
            return new ArrayList<>();
        }

        List<WarehouseViewModel> warehouseViewModels = new ArrayList<>();
        for (WarehouseEntity warehouseEntity : warehousePSPMappingData.getChannel().getWarehouseEntities()) {
            String warehouseEuid = warehouseEntity.getEndUserID();
            // Warehouses with a null or empty end-user id are left out entirely, because the id is
            // what later service calls take as euid.
            if (TextUtils.isEmpty(warehouseEuid)) {
                continue;
            }
            WarehouseViewModel warehouseViewModel = new WarehouseViewModel();


            // Every warehouse copies the channel-level serials flag rather than a flag of its own.
            warehouseViewModel.setParentChannelSerialsFeature(channel.isSerialsFeatureEnabled());
            warehouseViewModel.setId(warehouseEntity.getId());
            String warehouseName = warehouseEntity.getSiteName();
            // Only a null site name falls back to the numeric id as text, so id 42 becomes "42".
            // An empty name is kept as it is.
            if (warehouseName == null) {
                warehouseName = String.valueOf(warehouseEntity.getId());
            }
            warehouseViewModel.setName(warehouseName);
            warehouseViewModel.setApproved(warehouseEntity.isApproved());
            warehouseViewModel.setEuid(warehouseEuid);

            List<SiteEntityDataModel> psps = warehouseEntity.getSiteEntities();
            ArrayList<SiteEntityViewModel> pspViewModelList = new ArrayList<>();
            // A warehouse with no site list still gets an empty list instead of null.
            if(psps != null){
                for (SiteEntityDataModel psp : psps) {
                    SiteEntityViewModel pspViewModel = new SiteEntityViewModel();
                    pspViewModel.setId(psp.getId());
                    pspViewModel.setEndUserID(psp.getEndUserID());
                    pspViewModel.setSiteName(psp.getSiteName());
                    pspViewModel.setDisplayName(psp.getDisplayName());
                    pspViewModel.setApproved(psp.isApproved());
                    pspViewModel.setRampUp(psp.isRampup());
                    pspViewModel.setPspType(psp.getPspType());
                    // The serials features of each site decide whether scanning and cycle-count
                    // scanning are enabled for it.
                    pspViewModel.setScanningEnabled(psp.isSerialsFeature());
                    pspViewModel.setScanningCycleCountEnabled(psp.isSerialsCycleCountFeature());
                    // The raw order source text is converted through
                    // SiteEntityViewModel.OrderSource.from.
                    pspViewModel.setOrderSource(SiteEntityViewModel.OrderSource.from(psp.getOrderSource()));
                    pspViewModelList.add(pspViewModel);
                }
            }
            warehouseViewModel.setSiteEntities(pspViewModelList);
            warehouseViewModels.add(warehouseViewModel);
        }
        return warehouseViewModels;
    }

    /**
     * Loads inbound shipments updated within the last three months and works out box and unit
     * counts from the part catalogue. The start date is computed when this method is called, not
     * when the observable is subscribed.
     */
    public static Observable<List<InboundShipmentsViewModel>> getInboundShipmentData(String euid) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        Calendar now = Calendar.getInstance();
        // SHIPMENT_MONTH_OFFSET is negative, so this moves the calendar back in time.
        now.add(Calendar.MONTH, SHIPMENT_MONTH_OFFSET);
        return Observable.combineLatest(services.getWarehouseShipmentsData(euid, HPDateUtils.formatDate(now.getTime(), API_DATE_FORMAT))
                        .map(getWarehouseShipmentResponseMapFunc()),
                getSIMAllPartsObjectCollectionObservable(), (warehouseInboundShipmentsData, simAllPartsList) -> {
                    // The response map emits null when the call was unsuccessful, and that null
                    // passes through here as a null result.
                    if (warehouseInboundShipmentsData != null) {
                        return parseWarehouseShipmentData(warehouseInboundShipmentsData, simAllPartsList);
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Unwraps a successful response body. A null or unsuccessful response becomes null, which is a
     * legal item in this RxJava version.
     */
    private static Func1<Response<WarehouseInboundShipmentsData>, WarehouseInboundShipmentsData> getWarehouseShipmentResponseMapFunc() {
        return warehouseShipmentsDataResponse -> {
            if (warehouseShipmentsDataResponse != null && warehouseShipmentsDataResponse.isSuccessful()) {
                return warehouseShipmentsDataResponse.body();
            } else {
                return null;
            }
        };
    }

    /**
     * Builds one view model per shipment whose status is delivery. Each shipment's item quantities
     * are split into full boxes and leftover units, using the MPS of the matching catalogue part
     * as the box size. A null data object or a null shipment list returns null instead of an empty
     * list.
     */
    private static List<InboundShipmentsViewModel> parseWarehouseShipmentData(WarehouseInboundShipmentsData warehouseShipmentsData, List<PartNumber> simAllPartsList) {
        if (warehouseShipmentsData == null || warehouseShipmentsData.getOrdersAndShipmentsList() == null) {
            return null;
        }

        List<InboundShipmentsViewModel> warehouseShipmentsViewModelList = new ArrayList<>();
        for (ShipmentData shipment : warehouseShipmentsData.getOrdersAndShipmentsList()) {
            if (shipment.getStatus() == null || !shipment.getStatus().equalsIgnoreCase(SHIPMENT_STATUS_DELIVER)) {
                // Item should be with status 'DELIVERY' to appear in the list
                continue;
            }

            // Totals are kept separately per shipment, and leftover units are never carried over
            // into boxes. Two items of quantity 25 with an MPS of 10 give 4 boxes and 10 units,
            // not 5 boxes.
            int boxesCount = 0;
            int unitsCount = 0;

            if (shipment.getShipmentItem() != null) {
                for (ShipmentItem shipmentItem : shipment.getShipmentItem()) {
                    int quantity = shipmentItem.getQuantity();
                    int boxes;
                    int units;
                    String partNumber = shipmentItem.getPartNumber();
                    if (!TextUtils.isEmpty(partNumber)) {
                        // Normalised here and also on the catalogue side in getMPS, so case and
                        // surrounding spaces do not block a match.
                        partNumber = partNumber.toLowerCase().trim();
                        int mps = getMPS(partNumber, simAllPartsList);
                        if (mps != 0) {
                            // avoid dividing by 0 when no MPS is known for the part
                            boxes = quantity / mps;
                            units = quantity % mps;
                        } else {
                            // An item whose part has no known MPS, including an unknown part, adds
                            // nothing to either count.
                            boxes = 0;
                            units = 0;
                        }
                    } else {
                        boxes = 0;
                        units = 0;
                    }
                    boxesCount = boxesCount + boxes;
                    unitsCount = unitsCount + units;
                }
            }


            InboundShipmentsViewModel warehouseShipmentsViewModel = new InboundShipmentsViewModel();
            warehouseShipmentsViewModel.setNumber(shipment.getNumber());
            // The second format is tried only if the first one returns null. If both fail, the
            // date stored is null.
            Date date = HPDateUtils.parseDate(shipment.getLastUpdate(), API_BODY_DATE_FORMAT_V1);
            if( date  == null ){
                date = HPDateUtils.parseDate(shipment.getLastUpdate(), API_BODY_DATE_FORMAT_V2);
            }
            warehouseShipmentsViewModel.setUpdateDate(date);
            warehouseShipmentsViewModel.setBoxesCount(boxesCount);
            warehouseShipmentsViewModel.setUnitsCount(unitsCount);
            warehouseShipmentsViewModelList.add(warehouseShipmentsViewModel);
        }
        return warehouseShipmentsViewModelList;
    }

    /**
     * Returns the MPS of the first catalogue part whose trimmed name matches and whose MPS is set.
     * A matching part with a null MPS is skipped and the search goes on. 0 means no usable MPS was
     * found, which callers treat as no division.
     */
    private static int getMPS(String partNumber, List<PartNumber> simAllPartsList) {
        for (PartNumber simpart : simAllPartsList) {
            if (partNumber.equalsIgnoreCase(simpart.getName().toLowerCase().trim())) {
                Integer mps = simpart.getMPS();
                if (mps != null) {
                    return mps;
                }
            }
        }
        return 0;
    }

    /**
     * Fetches a shipment's part list and copies the track-and-trace and scan-mandatory flags from
     * the matching catalogue part onto each shipment part, changing the response body in place.
     * The catalogue comes from SIMPartNumberManager's read-only manager rather than the service.
     * An unsuccessful response or a null body emits null. An empty catalogue leaves the body
     * unchanged.
     */
    public static Observable<WarehouseInboundShipmentPartsData> getWarehouseShipmentPartData(String euid, String shipmentNumber) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return Observable.combineLatest(services.getWarehouseShipmentPartsData(euid, shipmentNumber),
                SIMPartNumberManager.using(PrintOSApplication.getAppContext()).getReadOnlyManager().getAllParts(), new Func2<Response<WarehouseInboundShipmentPartsData>, List<PartNumber>, WarehouseInboundShipmentPartsData>() {
                    @Override
                    public WarehouseInboundShipmentPartsData call(Response<WarehouseInboundShipmentPartsData> warehouseInboundShipmentDataResponse,
                                                                  List<PartNumber> simPartNumbers) {
                        if (warehouseInboundShipmentDataResponse != null && warehouseInboundShipmentDataResponse.isSuccessful()) {
                            WarehouseInboundShipmentPartsData warehouseInboundShipmentData = warehouseInboundShipmentDataResponse.body();
                            if (warehouseInboundShipmentData == null) {
                                return null;
                            }
                            if (simPartNumbers != null && !simPartNumbers.isEmpty()) {
                                List<ShipmentPart> shipmentPartList = warehouseInboundShipmentData.getShipmentPartList();
                                if (shipmentPartList != null) {
                                    for (ShipmentPart shipmentPart : shipmentPartList) {
                                        String itemNumberName = shipmentPart.getItemNumberName();
                                        // Parts with an empty item-number name keep whatever flags
                                        // the server sent.
                                        if (!TextUtils.isEmpty(itemNumberName)) {
                                            //find corresponding SIM Part and ged data from it for current shipment part item
                                            PartNumber mappedPart = getMappedPart(itemNumberName, simPartNumbers);
                                            // Shipment parts with no catalogue match are left
                                            // untouched rather than having their flags reset.
                                            if (mappedPart != null) {
                                                shipmentPart.setTrackAndTrace(mappedPart.isTrackAndTrace());
                                                shipmentPart.setScanMandatory(mappedPart.isScanMandatory());
                                            }
                                        }
                                    }
                                }
                            }
                            return warehouseInboundShipmentData;
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * Returns the first catalogue part whose name equals the item name, ignoring case. Unlike
     * getMPS it does not trim either side. Returns null when nothing matches.
     */
    private static PartNumber getMappedPart(String itemNumberName, List<PartNumber> simPartNumbers) {
        for (PartNumber part : simPartNumbers) {
            String simPartName = part.getName();
            if (simPartName != null && simPartName.equalsIgnoreCase(itemNumberName)) {
                return part;
            }
        }
        return null;
    }

    /**
     * Sends the edited shipment data to confirm receipt. The result is true only when a non-null
     * body could be read as text. An exception while reading the body, or a null body, gives
     * false. Failures of the request itself are not caught here and reach subscribers as errors.
     */
    public static Observable<Boolean> confirmInboundShipment(String euid, WarehouseInboundShipmentPartsData updatedWarehouseShipmentData) {
        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return trackAndTraceServices.confirmShipment(euid, updatedWarehouseShipmentData)
                .map(responseBody -> {
                    try {
                        if (responseBody != null) {
                            // Reading the body is what detects a failed transfer. The text itself
                            // is discarded.
                            responseBody.string();
                            // no error occurred, shipment is confirmed
                            return true;
                        }
                    } catch (Exception e) {
                        // error occurred, shipment is not confirmed
                        return false;
                    }
                    return false;
                });
    }

    /**
     * Checks a serial against the loaded shipment first. The local check runs at once, while the
     * observable is being built, because Observable.just takes a value that has already been
     * computed. A local ERROR is turned into an exception so that onErrorResumeNext switches to
     * the remote lookup below. That lookup is subscribed only when something upstream has failed.
     */
    public static Observable<InboundPartsPresenter.SerialCheckingResultEnum> checkSerial(String euid, WarehouseInboundShipmentPartsData warehouseShipmentData, List<InboundPartViewModel> warehouseShipmentPartsViewModelList, String partNumber, String serial) {

        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();

        return Observable.just(InboundPartsPresenter.checkSerial(warehouseShipmentData, warehouseShipmentPartsViewModelList, partNumber, serial))
                .map(serialCheckingResultEnum -> {
                    if (serialCheckingResultEnum == InboundPartsPresenter.SerialCheckingResultEnum.ERROR) {
                        throw APIException.create(APIException.Kind.UNEXPECTED);
                    }
                    return serialCheckingResultEnum;
                })
                .onErrorResumeNext(trackAndTraceServices
                        .getInboundAdditionalItemData(euid, serial)
                        .map(warehouseShipmentPartsDataResponse -> {
                            // A failed lookup, or one with no body, ends as ERROR rather than as
                            // an error emission.
                            if (warehouseShipmentPartsDataResponse == null || !warehouseShipmentPartsDataResponse.isSuccessful() || warehouseShipmentPartsDataResponse.body() == null) {
                                return InboundPartsPresenter.SerialCheckingResultEnum.ERROR;
                            } else {
                                WarehouseInboundExtraShipmentPartsData extraShipmentPartsData = warehouseShipmentPartsDataResponse.body();
                                if (!extraShipmentPartsData.getAuthorized()) {
                                    // serial is out of user scope
                                    String errMsg = "user tried to scan unauthorized serial:" + serial;
                                    HPLogger.logD(TAG, errMsg);
                                    HPLogger.d(TAG, errMsg);
                                    return InboundPartsPresenter.SerialCheckingResultEnum.ERROR_UNAUTHORISED_SERIAL;
                                }
                                // This exception is thrown after onErrorResumeNext, so it reaches
                                // the subscriber as an error instead of being turned into a
                                // result.
                                if (!isValidShipmentSerial(extraShipmentPartsData.getPallet())) {
                                    throw new RuntimeException("pallet or box are empty");
                                }
                                // Unwraps single-child containers that have no serial text, so the
                                // serial marked below is the innermost identifiable one.
                                ShipmentSerial serialSO = getActualSerial(extraShipmentPartsData.getPallet());
                                String partNumberString = extraShipmentPartsData.getPartNumberData() == null ? null : extraShipmentPartsData.getPartNumberData().getName();
                                // The remote part name must match the requested part number,
                                // ignoring case. The lookup in the part list below compares names
                                // exactly.
                                if (partNumberString != null && partNumberString.equalsIgnoreCase(partNumber)) {

                                    InboundPartViewModel foundPart = null;
                                    // find the corresponding serial part view model
                                    for (InboundPartViewModel part : warehouseShipmentPartsViewModelList) {
                                        // The loop does not stop at a match, so when several view
                                        // models share a number the last one is used.
                                        if (part != null && part.getNumber() != null && part.getNumber().equals(partNumber)) {
                                            foundPart = part;
                                        }
                                    }
                                    if (foundPart == null) {
                                        // not found in list
                                        return InboundPartsPresenter.SerialCheckingResultEnum.ERROR;
                                    } else {
                                        // Marks the serial received inside the part's serials view
                                        // model. SUCCESS is returned even when no serial view
                                        // model came back.
                                        ShipmentPartSerialsViewModel.SingleSerialViewModel soSerialViewModel = ShipmentPartSerialsViewModel.setShipmentSerialReceived(foundPart.getSerialsViewModel(), serialSO, null);
                                        if (soSerialViewModel != null) {
                                            soSerialViewModel.setShipmentSerial(extraShipmentPartsData.getPallet());
                                        }
                                        return InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS;
                                    }
                                } else {
                                    //this serial is from another shipment
                                    return InboundPartsPresenter.SerialCheckingResultEnum.OTHER_SHIPMENT;
                                }
                            }
                        }));
    }


    /**
     * Marks a scanned serial as received on the inbound screen. The flow runs in this order:
     * reject it if it is already in the caller's view models, match it locally against the
     * shipment parts, and on any exception look it up remotely. The already-scanned check runs at
     * once, when the observable is built. The caller's part view models, and possibly the list
     * itself, are changed in place.
     */
    public static Observable<InboundPartsPresenter.SerialIdentifyResult> identifySerial(String euid,
                                                                                        final WarehouseInboundShipmentPartsData shipmentData,
                                                                                        final List<InboundPartViewModel> currentPartsData,
                                                                                        final String serial,
                                                                                        final String tag) {
        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return Observable.just(alreadyScanned(currentPartsData, serial))
                .map(new Func1<Boolean, InboundPartsPresenter.SerialIdentifyResult>() {
                    @Override
                    public InboundPartsPresenter.SerialIdentifyResult call(Boolean alreadyScanned) {
                        if (alreadyScanned != null && alreadyScanned) {
                            return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.ALREADY_SCANNED, null, null);
                        }
                        // Throwing here does not reach the subscriber. It sends control to the
                        // remote lookup below.
                        if (shipmentData == null || shipmentData.getShipmentPartList() == null) {
                            throw APIException.create(APIException.Kind.UNEXPECTED);
                        }
                        for (ShipmentPart shipmentPart : shipmentData.getShipmentPartList()) {
                            // Returns the matching serial inside this part, or null when the part
                            // does not contain it.
                            ShipmentSerial matchedSerial = InboundPartsPresenter.partContainsSerial(shipmentPart, serial);
                            if (matchedSerial != null) {
                                // A matching part with no item number cannot be linked to a view
                                // model, so the search goes on to the next part.
                                if (TextUtils.isEmpty(shipmentPart.getItemNumber())) {
                                    continue;
                                }
                                // A serial the shipment data already records as received is
                                // reported as already scanned, without touching any view model.
                                if (matchedSerial.isReceived()) {
                                    return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.ALREADY_SCANNED, null, null);
                                }
                            } else {
                                continue;
                            }
                            InboundPartViewModel foundPart = null;
                            // find the corresponding serial part view model
                            for (InboundPartViewModel part : currentPartsData) {
                                // The comparison is exact and the last match wins, as in
                                // checkSerial.
                                if (part.getNumber() != null && part.getNumber().equals(shipmentPart.getItemNumber())) {
                                    foundPart = part;
                                }
                            }
                            if (foundPart == null) {
                                // not found in list
                                continue;
                            }
                            // Parts not tracked by serial are only flagged as edited. No units are
                            // added, and the result says the serial is listed in the manifest.
                            if (!foundPart.isTrackAndTrace()) {
                                foundPart.setReceivedQuantity(foundPart.getReceivedQuantity());
                                foundPart.setEdited(true);
                                return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.EXIST_IN_MANIFEST, foundPart, null);
                            }
                            ShipmentPartSerialsViewModel.SingleSerialViewModel soSerialViewModel = ShipmentPartSerialsViewModel.setShipmentSerialReceived(foundPart.getSerialsViewModel(), matchedSerial, null);
                            if (soSerialViewModel != null) {
                                soSerialViewModel.setTag(tag);
                                // The serial's unit count is added to the total. For example, 4
                                // received plus a box of 6 units gives 10. If no serial view model
                                // came back, the loop goes on to the next shipment part.
                                int received = foundPart.getReceivedQuantity() + soSerialViewModel.getNumberOfUnits();
                                foundPart.setReceivedQuantity(received);
                                foundPart.setEdited(true);
                                return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS, foundPart, null);
                            }
                        }
                        // No shipment part accepted the serial, so the remote lookup is tried.
                        throw APIException.create(APIException.Kind.UNEXPECTED);
                    }
                })
                .onErrorResumeNext(trackAndTraceServices
                        .getInboundAdditionalItemData(euid, serial)
                        .map(new Func1<Response<WarehouseInboundExtraShipmentPartsData>, InboundPartsPresenter.SerialIdentifyResult>() {

                            @Override
                            public InboundPartsPresenter.SerialIdentifyResult call(Response<WarehouseInboundExtraShipmentPartsData> warehouseShipmentPartsDataResponse) {
                                // A failed lookup, or one with no body, becomes an ERROR result
                                // instead of an error emission.
                                if (warehouseShipmentPartsDataResponse == null || !warehouseShipmentPartsDataResponse.isSuccessful() || warehouseShipmentPartsDataResponse.body() == null) {
                                    return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.ERROR, null, null);
                                } else {
                                    WarehouseInboundExtraShipmentPartsData extraShipmentPartsData = warehouseShipmentPartsDataResponse.body();
                                    if (!extraShipmentPartsData.getAuthorized()) {
                                        // serial is out of user scope
                                        String errMsg = "user tried to scan unauthorized serial:" + serial;
                                        HPLogger.logD(TAG, errMsg);
                                        HPLogger.d(TAG, errMsg);
                                        return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.ERROR_UNAUTHORISED_SERIAL, null, null);
                                    }
                                    WarehouseInboundExtraShipmentPartsData.PartNumberData partNumber = extraShipmentPartsData.getPartNumberData();
                                    // A remote result without a part name cannot be matched to any
                                    // part, so it becomes ERROR.
                                    if ((partNumber == null) || (partNumber.getName() == null)) {
                                        return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.ERROR, null, null);
                                    }
                                    // Unlike checkSerial, the part name is checked before the
                                    // pallet. This throw reaches the subscriber as an error.
                                    if (!isValidShipmentSerial(warehouseShipmentPartsDataResponse.body().getPallet())) {
                                        throw new RuntimeException("pallet or box are empty");
                                    }
                                    ShipmentSerial serialSO = getActualSerial(warehouseShipmentPartsDataResponse.body().getPallet());
                                    WarehouseInboundExtraShipmentPartsData.PartNumberData partData = warehouseShipmentPartsDataResponse.body().getPartNumberData();
                                    String partNumberString = warehouseShipmentPartsDataResponse.body().getPartNumberData().getName();
                                    InboundPartViewModel foundPart = null;
                                    // find the corresponding serial part view model
                                    for (InboundPartViewModel part : currentPartsData) {
                                        if (part.getNumber() != null && part.getNumber().equals(partNumberString)) {
                                            foundPart = part;
                                        }
                                    }
                                    // A part that is not in the caller's list is built from the
                                    // remote part data. Its data is cached in preferences under
                                    // the warehouse euid and shipment number, and it is appended
                                    // to the caller's list, so the caller sees the new entry.
                                    if (foundPart == null) {
                                        // not found in list
                                        foundPart = numberPartDataToPartViewModel(partData);
                                        PrintOSPreferences.getInstance().cacheWarehouseShipmentPartNumberData(euid, shipmentData.getShipmentNumber(), partData);
                                        currentPartsData.add(foundPart);
                                    }
                                    ShipmentPartSerialsViewModel.SingleSerialViewModel soSerialViewModel = ShipmentPartSerialsViewModel.setShipmentSerialReceived(foundPart.getSerialsViewModel(), serialSO, null);
                                    // For a part outside the manifest, both quantities are reset
                                    // to the count of scanned units. For a manifest part, only the
                                    // units of the serial just marked are added, or 0 when no
                                    // serial view model came back.
                                    if (foundPart.isNotInList()) {
                                        foundPart.setReceivedQuantity(foundPart.getNumberOfScannedUnits());
                                        foundPart.setQuantity(foundPart.getNumberOfScannedUnits());
                                    } else {
                                        int received = foundPart.getReceivedQuantity() + (soSerialViewModel == null ? 0 : soSerialViewModel.getNumberOfUnits());
                                        foundPart.setReceivedQuantity(received);
                                    }
                                    foundPart.setEdited(true);
                                    // The serial view model keeps the full remote pallet
                                    // structure, not only the unwrapped serial, along with the
                                    // scan tag.
                                    if (soSerialViewModel != null) {
                                        soSerialViewModel.setShipmentSerial(warehouseShipmentPartsDataResponse.body().getPallet());
                                        soSerialViewModel.setTag(tag);
                                    }
                                    return new InboundPartsPresenter.SerialIdentifyResult(InboundPartsPresenter.SerialCheckingResultEnum.SUCCESS, foundPart, null);
                                }
                            }
                        }));

    }

    /**
     * Returns true as soon as any serial view model of any part contains the serial. A null list
     * or a null serial gives false. Each part is expected to have a non-null serials view model.
     */
    private static boolean alreadyScanned(List<InboundPartViewModel> currentPartsData, String serial) {
        if (currentPartsData != null && serial != null) {
            for (InboundPartViewModel inboundPartViewModel : currentPartsData) {
                for (ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel : inboundPartViewModel.getSerialsViewModel().getSerials()) {
                    if (ShipmentPartSerialsViewModel.SingleSerialViewModel.containsSerial(singleSerialViewModel, serial)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks down while the current node has no serial text and exactly one child. A pallet without
     * serial text holding one box without serial text that holds unit "X" returns the unit. The
     * walk stops at a node with zero or several children, even if that node has no serial text.
     * Null in gives null out.
     */
    public static ShipmentSerial getActualSerial(ShipmentSerial serialSO) {
        if (serialSO != null) {
            while (TextUtils.isEmpty(serialSO.getSerial()) && (serialSO.getShipmentSerials() != null) && (serialSO.getShipmentSerials().size() == 1)) {
                serialSO = serialSO.getShipmentSerials().get(0);
            }
        }
        return serialSO;
    }

    /**
     * Builds a view model for a part found only through the remote lookup, flagged as not in the
     * list and as edited. Quantities are left for the caller to set. Null part data gives null.
     */
    public static InboundPartViewModel numberPartDataToPartViewModel(WarehouseInboundExtraShipmentPartsData.PartNumberData partData) {
        if (partData != null) {
            InboundPartViewModel foundPart = new InboundPartViewModel();
            foundPart.setNumber(partData.getName());
            foundPart.setId(partData.getId());
            foundPart.setDescription(partData.getDescription());
            foundPart.setCategory(SuppliesItemViewModel.Category.getCategory(partData.getCategory()));
            foundPart.setTrackAndTrace(partData.getTrackAndTrace());
            foundPart.setScanMandatory(partData.getScanMandatory());
            foundPart.setQuantityMSP(partData.getMps());
            foundPart.setNotInList(true);
            foundPart.setPartNumberData(partData);
            foundPart.setEdited(true);
            return foundPart;
        } else {
            return null;
        }
    }

    /**
     * Passes the request body through to the service unchanged. The service decides the order that
     * is returned.
     */
    public static Observable<OutboundCustomerOrderDataModel> createOrder(String euid, RequestBody requestBody) {
        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return trackAndTraceServices.createOrder(euid, requestBody);
    }

    /**
     * Passes the status change through to the service and emits the updated order model.
     */
    public static Observable<OutboundCustomerOrderDataModel> updateOrderStatus(String euid, RequestBody requestBody) {
        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return trackAndTraceServices.updateOrderStatus(euid, requestBody);
    }

    /**
     * Only the shipments of the updated order are passed downstream, not the whole order model.
     */
    public static Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String euid, RequestBody requestBody) {
        TrackAndTraceServices trackAndTraceServices = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return trackAndTraceServices.updateShipmentStatus(euid, requestBody).map(OutboundCustomerOrderDataModel::getShipmentDataEntities);
    }

    /**
     * A unit is always valid. A container is valid only when at least one node somewhere below it
     * is a unit. For example, a pallet holding an empty box and a box with one unit is valid,
     * while a pallet holding two empty boxes is not. Null is never valid.
     */
    public static boolean isValidShipmentSerial(ShipmentSerial serialSO) {
        if (serialSO == null) {
            return false;
        }
        if (serialSO.getType() == ShipmentSerial.TYPE.UNIT) {
            return true;
        }
        if (serialSO.getShipmentSerials() == null || serialSO.getShipmentSerials().isEmpty()) { // BOX is empty
            return false;
        }
        // valid when at least one nested serial is valid
        boolean oneSerialAtLeast = false;
        for (ShipmentSerial shipmentSerial : serialSO.getShipmentSerials()) {
            // The || skips the recursive call once a valid child has been found, although the loop
            // still runs through the remaining children.
            oneSerialAtLeast = oneSerialAtLeast || isValidShipmentSerial(shipmentSerial);
        }
        return oneSerialAtLeast;
    }

    /**
     * Emits the server's per-part aggregation map for the warehouse without any transformation.
     */
    public static Observable<Map<String, OrderPartAggregationData>> getOrdersAggregationPerWarehouse(String warehouseEUID) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.getWarehouseOrdersAggregation(warehouseEUID);
    }

    /**
     * Single-shipment fetch passed straight through from the service.
     */
    public static Observable<OutboundCustomerOrderDataModel.ShipmentDataEntity> getShipmentDetails(String shipmentNumber, String warehouseEUID) {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.getShipmentDetails(shipmentNumber, warehouseEUID);
    }

    /**
     * Maps each carrier to a view model built from its display name, link and name, keeping the
     * server's order. A null response, a null body or an unsuccessful response emits null instead
     * of an empty list.
     */
    public static Observable<List<TTShipmentCarrierViewModel>> getShipmentsCarriersObservable() {
        TrackAndTraceServices services = PrintOSApplication.getApiServicesProvider().getTrackAndTraceService();
        return services.getShipmentsCarriers().map(response -> {
            if (response == null || response.body() == null || !response.isSuccessful()) {
                return null;
            }
            List<TTShipmentCarrierViewModel> carriersViewModels = new LinkedList<>();
            List<TTShipmentCarrierData> carriersDataList = response.body();

            for (TTShipmentCarrierData carrier : carriersDataList) {
                carriersViewModels.add(new TTShipmentCarrierViewModel(carrier.getDisplayName(), carrier.getLink(), carrier.getName()));
            }
            return carriersViewModels;
        });
    }

}
