/*
 * Loads one warehouse's outbound orders for a TTCustomerOrdersView and closes shipments.
 * loadAllCustomersOrders joins customer orders, a site-name mapping, a cached or fetched warehouse
 * summary, order aggregation and the parts list, and fills in requester and ship-from names. The
 * next handler then groups shipments into status pages, sorts each page and switches the view
 * between its data, empty and error layers. closeShipment stores the PO number on the shipment
 * entity, posts it as JSON and reports the outcome, while updateAggregationData refreshes only the
 * aggregation. View calls are guarded by isViewAttached, and onPreRequest and onPostResponse
 * bracket the loading state.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.TTPendingOrdersCache;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter.WarehouseOrderPageKey;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TTWarehouseOrdersPresenter extends Presenter<TTCustomerOrdersView> {

	// region Variables & Constants

    public static final String TAG = "TTWarehouseOrdersPresenter";
    private static final String APPLICATION_JSON = "application/json";
	/**
	 * Static, so the summary for each warehouse euid is shared by every presenter instance. It is
	 * filled inside the combine step and, once present, later loads reuse it instead of requesting
	 * supplies. Hashtable's methods are synchronized.
	 */
	private static Map<String, InventoryDataModel> warehouseSummaryMap = new Hashtable<>();

	public TTWarehouseOrdersPresenter() {
    }

	// endregion

    @Override
    public void detachView() {
        // Clearing mView first makes callbacks still in flight skip the view through
        // isViewAttached.
        mView = null;
        stopSubscribers();
    }

    public void loadAllCustomersOrders(String euid) {
        Observable<CustomerOrdersBundle> allCustomersOrders = TrackAndTraceDataManager.getAllCustomersOrders(euid);
        Observable<Map<String, Pair<String, SiteEntityViewModel.OrderSource>>> warehouseSitesMapping = TrackAndTraceDataManager.getWarehouseData()
                .map(this::getAllSitesMapping);
        Observable<InventoryDataModel> warehouseSummary;
        // Example: the first load for euid "A" fetches supplies, and a second load for "A" emits
        // the stored summary at once, so that summary is not fetched again.
        if (warehouseSummaryMap.containsKey(euid)){
            warehouseSummary = Observable.just(warehouseSummaryMap.get(euid));
        }
        else{
            warehouseSummary = SuppliesDataManager.getSuppliesInSite(euid, new ArrayList<>());
        }
        Observable<Map<String, OrderPartAggregationData>> ordersAggregationPerWarehouse = TrackAndTraceDataManager.getOrdersAggregationPerWarehouse(euid);
        // combineLatest waits until each source has emitted once, then emits again whenever any
        // source emits, so a source that emits twice produces a second bundle. An error from any
        // source goes to the error handler.
        Observable<OutboundWarehouseOrdersBundle> outboundWarehouseOrdersBundle = Observable.combineLatest(allCustomersOrders,
                warehouseSitesMapping,
                warehouseSummary,
                ordersAggregationPerWarehouse,
                (customerViewModels, sitesMapping, summaryModel, ordersAggregationData) -> {
                    // Fills in names on the customer models in place before they are wrapped.
                    customerViewModels.mapEuidToNames(sitesMapping);
                    warehouseSummaryMap.put(euid, summaryModel);
                    return new OutboundWarehouseOrdersBundle(customerViewModels, summaryModel, ordersAggregationData);
                });
        // Called after the chain is built but before subscribing, so the loading state shows
        // before any work starts.
        onPreRequest();
        Observable<? extends List<?>> allParts = SIMPartNumberManager.using(PrintOSApplication.getAppContext()).getReadOnlyManager().getAllParts()
                .onErrorReturn((err) -> new ArrayList<>());
        // The parts value is discarded; combining only holds back the bundle until the parts list
        // has loaded.
        Observable<OutboundWarehouseOrdersBundle> warehouseOrdersBundleObservable = Observable.combineLatest(allParts, outboundWarehouseOrdersBundle, (ps, bundle) -> bundle);
        // Work subscribes on the io scheduler and results arrive on the main thread. addSubscriber
        // registers the subscription with the presenter.
        addSubscriber(warehouseOrdersBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getCustomersOrdersNextHandler(), getCustomersOrdersErrorHandler()));
    }

    public Action1<Throwable> getCustomersOrdersErrorHandler() {
        return throwable -> {
            onPostResponse();
            // Any error that is not already an APIException is reported as UNEXPECTED, so the view
            // always receives an APIException.
            APIException error = APIException.create(APIException.Kind.UNEXPECTED);
            if (throwable instanceof APIException) {
                error = (APIException) throwable;
            }
            onError(error);
        };
    }

    public Action1<OutboundWarehouseOrdersBundle> getCustomersOrdersNextHandler() {
        return (OutboundWarehouseOrdersBundle customerOrdersBundle) -> {
            // Clears the pending-orders cache on every successful load, before any view update.
            TTPendingOrdersCache.getInstance().clearAll();
            // Aggregation and summary reach the view even when there are no orders.
            onWarehouseOrdersAggregation(customerOrdersBundle.getOrdersAggregation());
            onWarehouseSummary(customerOrdersBundle.getWarehouseSummary());
            final CustomerOrdersBundle ordersBundle = customerOrdersBundle.getCustomerOrdersBundle();
            if (ordersBundle.isEmpty()) {
                onNoWarehouseOrders();
            } else {
                Map<WarehouseOrderPageKey, List<Serializable>> pagesMap = buildPagesMap(ordersBundle);
                for (List<Serializable> models : pagesMap.values()) {
                    // Each page is sorted oldest first by creation time, and shipments with equal
                    // times fall back to shipment number.
                    models.sort(warehouseOrderComparator);
                }
                onWarehouseOrdersReceived(pagesMap);
            }
            // Runs last, so loading ends after the layers are set.
            onPostResponse();
        };
    }

    private Map<WarehouseOrderPageKey, List<Serializable>> buildPagesMap(CustomerOrdersBundle customerOrdersBundle) {
        Map<WarehouseOrderPageKey, List<Serializable>> pagesMap = new HashMap<>();

        //adding all opened
        List<Serializable> openedOrders = pagesMap.getOrDefault(WarehouseOrderPageKey.PENDING, new ArrayList<>());
        // The map is new, so this always starts from a fresh list, and PENDING is present in every
        // result even with no open orders.
        if (openedOrders != null) openedOrders.addAll(customerOrdersBundle.getOrderViewModelList());
        pagesMap.put(WarehouseOrderPageKey.PENDING, openedOrders);

        //adding shipment orders
        Map<OutboundCustomerOrderDataModel.ShipmentStatus, List<TTCustomerShipmentOrderViewModel>> shipmentsModelsMap = customerOrdersBundle
                .getShipmentStatusListMap();
        // Example: CREATED [a, b], PENDING_EXTERNAL_SOURCE [c] and PACKAGED [d] give ALLOCATED [a,
        // b, c] (in key-iteration order) and PACKED [d]. A page with no matching status is absent
        // from the map.
        for (OutboundCustomerOrderDataModel.ShipmentStatus status : shipmentsModelsMap.keySet()) {
            //creating appropriate key to add the list
            WarehouseOrderPageKey key = null;
            switch (status) {
                case CREATED:
                    key = WarehouseOrderPageKey.ALLOCATED;
                    break;
                case PENDING_EXTERNAL_SOURCE:
                    // Two statuses share ALLOCATED, and whichever comes second appends to the list
                    // the first one created.
                    key = WarehouseOrderPageKey.ALLOCATED;
                    break;
                case PACKAGED:
                    key = WarehouseOrderPageKey.PACKED;
                    break;
                case DELIVERY:
                    key = WarehouseOrderPageKey.DELIVERED;
                    break;
                case CLOSED:
                    key = WarehouseOrderPageKey.COMPLETED;
                    break;
                // Any other status leaves key null, so its shipments appear on no page.
                default:
                    break;
            }
            if (key != null) { //status maps to a page
                //shipments of the current status
                List<TTCustomerShipmentOrderViewModel> currentPageList = shipmentsModelsMap
                        .getOrDefault(status, new LinkedList<>());
                //existing list of the page key
                List<Serializable> keyList = pagesMap.getOrDefault(key, new ArrayList<>());
                //merge two lists
                if (keyList != null && currentPageList != null) keyList.addAll(currentPageList);
                // Needed because getOrDefault hands back a new list that is not yet in the map.
                pagesMap.put(key, keyList);
            }
        }
        return pagesMap;
    }

    private void onError(APIException error) {
        // Shows only the error layer and passes the error on. Does nothing once the view is
        // detached.
        if (isViewAttached()) {
            mView.setDataLayer(false);
            mView.setNoDataLayer(false);
            mView.setErrorLayer(true);
            mView.onError(error);
        }
    }

    public void updateAggregationData() {
        PrintOSPreferences instance = PrintOSPreferences.getInstance();
        // Uses the warehouse euid stored in preferences, not the one last passed to
        // loadAllCustomersOrders.
        String euid = instance.getSelectedWarehouseEuid();
        Observable<Map<String, OrderPartAggregationData>> ordersAggregationPerWarehouse = TrackAndTraceDataManager.getOrdersAggregationPerWarehouse(euid);
        // This subscription is not passed to addSubscriber. The isViewAttached check in
        // onWarehouseOrdersAggregation still skips a detached view.
        ordersAggregationPerWarehouse.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(stringOrderPartAggregationDataMap -> {
                    onWarehouseOrdersAggregation(stringOrderPartAggregationDataMap);
                }, error -> {
                    // Errors are only logged: the view keeps its current aggregation and the
                    // loading state is not touched.
                    HPLogger.d(TAG, error.getMessage());
                    HPLogger.logD(TAG, error.getMessage());
                });
    }

    private void onWarehouseSummary(InventoryDataModel warehouseSummary) {
        if (isViewAttached()) {
            mView.onWarehouseSummary(warehouseSummary);
        }
    }

    private void onWarehouseOrdersAggregation(Map<String, OrderPartAggregationData> map) {
        if (isViewAttached()) {
            mView.onWarehouseOrdersAggregation(map);
        }
    }

    private void onNoWarehouseOrders() {
        // Shows only the empty layer, hiding the data and error layers.
        if (isViewAttached()) {
            mView.setDataLayer(false);
            mView.setErrorLayer(false);
            mView.setNoDataLayer(true);
            mView.onNoWarehouseOrders();
        }

    }

    private void onWarehouseOrdersReceived(Map<WarehouseOrderPageKey, List<Serializable>> bundle) {
        if (isViewAttached()) {
            mView.setErrorLayer(false);
            mView.setNoDataLayer(false);
            mView.setDataLayer(true);
            mView.onCustomerOrdersReceived(bundle);
        }
    }

    public void closeShipment(String warehouseEuid, TTCustomerShipmentOrderViewModel shipmentData, final String customerPONumber) {
        OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentOrderData = shipmentData.getShipmentEntityCompanion().getCompanionDataModel();
        // The PO number is set on the entity that is then serialized as the request body.
        shipmentOrderData.setOrderNumberExternal(customerPONumber);
        // Loading shows before serialization, so the success and error paths both end it through
        // onPostResponse.
        onPreRequest();

        Action1<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> onNextHandler
                = listOfShipmentOrders -> onShipmentClosed();
        Action1<Throwable> onErrorHandler = throwable -> {
            APIException error = APIException.create(APIException.Kind.UNEXPECTED);
            if (throwable instanceof APIException) {
                error = (APIException) throwable;
            }
            HPLogger.logE(TAG, "error in TT outbound confirm ", error);
            HPLogger.d(TAG, throwable.getMessage());
            onShipmentCloseFail(error);
        };
        try {
            // Serialization happens here, synchronously, which is why its exception is caught
            // around building the observable.
            Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> shipmentOrderObservable = updateShipmentStatus(warehouseEuid, shipmentOrderData);
            addSubscriber(shipmentOrderObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(onNextHandler, onErrorHandler));
        } catch (JsonProcessingException e) {
            // A JsonProcessingException is not an APIException, so the view receives an UNEXPECTED
            // error.
            onErrorHandler.call(e);
        }
    }

    private void onShipmentCloseFail(APIException error) {
        onPostResponse();
        if (isViewAttached()) mView.onShipmentCloseFail(error);
    }

    private void onShipmentClosed() {
        onPostResponse();
        if (isViewAttached()) mView.onShipmentClosed();
    }

    private Observable<List<OutboundCustomerOrderDataModel.ShipmentDataEntity>> updateShipmentStatus(String warehouseEuid, OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentOrderData) throws JsonProcessingException {
        RequestBody requestBody = getRequestBody(shipmentOrderData);
        return TrackAndTraceDataManager.updateShipmentStatus(warehouseEuid, requestBody);
    }

    protected RequestBody getRequestBody(Object data) throws JsonProcessingException {
        // Makes a new ObjectMapper on each call. Jackson writes the object's properties as a JSON
        // string, which is sent with the application/json media type.
        String requestBody = new ObjectMapper().writeValueAsString(data);
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), requestBody);
    }

    /**
     * Sorts ascending by creation time. Two shipments with equal times compare by shipment number
     * ignoring case, e.g. "s-10" before "S-2" because '1' precedes '2'. Open orders compare by
     * creation time only. A shipment paired with an open order compares equal, which leaves their
     * order to the sort.
     */
    Comparator<Serializable> warehouseOrderComparator = (model1, model2) -> {
        if (model1 instanceof TTCustomerShipmentOrderViewModel && model2 instanceof TTCustomerShipmentOrderViewModel) {
            //if it's all shipments
            TTCustomerShipmentOrderViewModel shipModel1 = (TTCustomerShipmentOrderViewModel) model1;
            TTCustomerShipmentOrderViewModel shipModel2 = (TTCustomerShipmentOrderViewModel) model2;
            Date model1CreatedTime = shipModel1.getShipmentCreatedTime();
            Date model2CreatedTime = shipModel2.getShipmentCreatedTime();
            int result = model1CreatedTime.compareTo(model2CreatedTime);
            if (result == 0){
                return shipModel1.getShipmentNumber().compareToIgnoreCase(shipModel2.getShipmentNumber());
            }
            return result;
        } else if (model1 instanceof TTCustomerOrderViewModel && model2 instanceof TTCustomerOrderViewModel){
            //if it's opened orders
            return ((TTCustomerOrderViewModel) model1).getOrderCreateTime().compareTo(((TTCustomerOrderViewModel) model2).getOrderCreateTime());
        }
        return 0;
    };

    /**
     * Builds the id-to-(name, order source) lookup used by mapEuidToNames. Ids and names are
     * trimmed, and entries with an empty id or name are skipped. Warehouses get source UNKNOWN.
     * Site entities are added after their warehouse, so a site with the same id replaces it.
     * Example: euid " W1 " named "Main" becomes key "W1" with ("Main", UNKNOWN).
     */
    private Map<String, Pair<String, SiteEntityViewModel.OrderSource>> getAllSitesMapping(List<WarehouseViewModel> warehouseViewModelList) {
        Map<String, Pair<String, SiteEntityViewModel.OrderSource>> erpIdToSiteNameMapping = new HashMap<>();

        for (WarehouseViewModel warehouseViewModel : warehouseViewModelList) {
            String warehouseEuid = warehouseViewModel.getEuid();
            String name = warehouseViewModel.getName();
            if (!TextUtils.isEmpty(warehouseEuid) && !TextUtils.isEmpty(name)) {
                warehouseEuid = warehouseEuid.trim();
                name = name.trim();
                erpIdToSiteNameMapping.put(warehouseEuid, new Pair<>(name, SiteEntityViewModel.OrderSource.UNKNOWN));
            }
            List<SiteEntityViewModel> siteEntityViewModels = warehouseViewModel.getSiteEntities();
            // A null or empty entity list adds nothing beyond the warehouse itself.
            if (siteEntityViewModels != null && !siteEntityViewModels.isEmpty()) {
                for (SiteEntityViewModel siteEntityViewModel : siteEntityViewModels) {
                    String endUserID = siteEntityViewModel.getEndUserID();
                    String displayName = siteEntityViewModel.getDisplayName();
                    if (!TextUtils.isEmpty(endUserID) && !TextUtils.isEmpty(displayName)) {
                        endUserID = endUserID.trim();
                        displayName = displayName.trim();
                        erpIdToSiteNameMapping.put(endUserID, new Pair<>(displayName, siteEntityViewModel.getOrderSource()));
                    }
                }
            }
        }
        return erpIdToSiteNameMapping;
    }

    private void onPreRequest() {
        if (isViewAttached()) {
            // Also hides a previous error layer, so a retry starts from the loading state.
            mView.setLoading(true);
            mView.setErrorLayer(false);
        }
    }

    private void onPostResponse() {
        if (isViewAttached()) {
            mView.setLoading(false);
        }
    }

    // region classes and interface

    public static class CustomerOrdersBundle {
        /**
         * Must not be null: isEmpty and mapEuidToNames use it without a check.
         */
        final List<TTCustomerOrderViewModel> orderViewModelList;
        /**
         * Shipments grouped by status. mapEuidToNames skips null lists inside, but the map itself
         * must not be null.
         */
        final Map<OutboundCustomerOrderDataModel.ShipmentStatus, List<TTCustomerShipmentOrderViewModel>> shipmentStatusListMap;

        public CustomerOrdersBundle(List<TTCustomerOrderViewModel> orderViewModelList, Map<OutboundCustomerOrderDataModel.ShipmentStatus, List<TTCustomerShipmentOrderViewModel>> shipmentStatusListMap) {
            this.orderViewModelList = orderViewModelList;
            this.shipmentStatusListMap = shipmentStatusListMap;
        }

        public List<TTCustomerOrderViewModel> getOrderViewModelList() {
            return orderViewModelList;
        }

        public Map<OutboundCustomerOrderDataModel.ShipmentStatus, List<TTCustomerShipmentOrderViewModel>> getShipmentStatusListMap() {
            return shipmentStatusListMap;
        }

        /**
         * Looks up requester ids exactly as stored, while getAllSitesMapping trims its keys, so an
         * id with surrounding spaces finds no match. A found entry sets the display name (or the
         * id if the name is null) plus the order source. A missing entry leaves the model
         * unchanged.
         */
        public void mapEuidToNames(Map<String, Pair<String, SiteEntityViewModel.OrderSource>> erpNumberToSiteNameMap) {
            for (TTCustomerOrderViewModel orderViewModel : orderViewModelList) {
                String requestedByID = orderViewModel.getRequestFromId();
                if (!TextUtils.isEmpty(requestedByID)) {
                    Pair<String, SiteEntityViewModel.OrderSource> pair = erpNumberToSiteNameMap.get(requestedByID);
                    if (pair != null) {
                        String name = requestedByID;
                        if (pair.first != null) {
                            name = pair.first;
                        }
                        orderViewModel.setRequestFromName(name);
                        orderViewModel.setOrderSource(pair.second);
                    }
                }
            }

            for (List<TTCustomerShipmentOrderViewModel> shipmentOrderViewModels : shipmentStatusListMap.values()) {
                if (shipmentOrderViewModels == null) continue;
                for (TTCustomerShipmentOrderViewModel shipmentOrderViewModel : shipmentOrderViewModels) {
                    String requestedByID = shipmentOrderViewModel.getOrderRequestFromId();
                    if (!TextUtils.isEmpty(requestedByID)) {
                        Pair<String, SiteEntityViewModel.OrderSource> pair = erpNumberToSiteNameMap.get(requestedByID);
                        if (pair != null) {
                            String name = requestedByID;
                            if (pair.first != null) {
                                name = pair.first;
                            }
                            shipmentOrderViewModel.setOrderRequestFromName(name);
                            shipmentOrderViewModel.setOrderSource(pair.second);
                        }
                    }
                    // Ship-from works differently: the name is always set, falling back to the raw
                    // id when unmapped, and the order source is not changed.
                    requestedByID = shipmentOrderViewModel.getShipmentShipFromID();
                    if (!TextUtils.isEmpty(requestedByID)) {
                        Pair<String, SiteEntityViewModel.OrderSource> pair = erpNumberToSiteNameMap.get(requestedByID);
                        String name = requestedByID;
                        if (pair != null && pair.first != null) {
                            name = pair.first;
                        }
                        shipmentOrderViewModel.setShipmentShipFromName(name);
                    }
                }
            }
        }

        public boolean isEmpty() {
            // A map holding statuses with empty lists still counts as non-empty, so the pages
            // shown may have no rows.
            return orderViewModelList.isEmpty() && shipmentStatusListMap.isEmpty();
        }
    }

    // endregion
}
