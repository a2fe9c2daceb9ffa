/*
 * Fetches outbound orders for a warehouse's euid on an IO thread and turns them into a flat list
 * of view models delivered on the main thread. A CREATED order becomes one row. A SHIPMENT_PROCESS
 * order becomes one row per shipment in the CREATED or PENDING_EXTERNAL_SOURCE state, and other
 * statuses produce no rows. Each row gets a display name for its requester and a flag telling
 * whether the requester is an INDIGO-sourced site among the channel warehouses. Every view
 * callback first checks that a view is attached, so results arriving after detachView do not reach
 * the old view.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntity;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PendingOrderPresenter extends Presenter<OutboundPendingShipmentView> {

    /**
     * Display text used when an order has no requester id.
     */
    public static final String EMPTY_STRING_FIELD = "-";

    private static final String TAG = PendingOrderPresenter.class.getSimpleName();

    @Override
    public void detachView() {
        // Drops the view reference and then stops the subscriptions added through addSubscriber.
        mView = null;
        stopSubscribers();
    }

    /**
     * warehouseViewModel must be non-null because its euid selects the orders. The list is used
     * only for name resolution and the HP-managed check.
     */
    public void getPendingOrders(WarehouseViewModel warehouseViewModel, List<WarehouseViewModel> warehouseViewModelList) {
        Action1<List<OutboundOrderDataModel>> response = getPendingOrdersHandler(warehouseViewModel, warehouseViewModelList);
        Action1<Throwable> error = getErrorHandler();

        Observable<List<OutboundOrderDataModel>> subscriber = TrackAndTraceDataManager.getPendingOrders(warehouseViewModel.getEuid());

        // Loading is shown before subscribing, so it is visible before any response arrives,
        // including an immediate one.
        onPreRequest();
        // The fetch runs on IO and results are observed on the main thread so the handlers can
        // touch views. The subscription is tracked so that detachView can stop it.
        addSubscriber(subscriber
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response, error));
    }

    @NonNull
    private Action1<Throwable> getErrorHandler() {
        // Hides loading first, then wraps any throwable that is not an APIException as an
        // UNEXPECTED APIException, so an attached view always receives an APIException with a
        // kind.
        return e -> {
            onPostResponse();
            if (isViewAttached()) {
                APIException exception = APIException.create(APIException.Kind.UNEXPECTED);

                if (e instanceof APIException) {
                    exception = ((APIException) e);
                }

                HPLogger.logE(TAG, "error while getting pending orders ", exception);
                HPLogger.d(TAG, e.getMessage());

                mView.onError(exception, TAG);
            }
        };
    }

    @NonNull
    private Action1<List<OutboundOrderDataModel>> getPendingOrdersHandler(WarehouseViewModel warehouseViewModel, List<WarehouseViewModel> warehouseViewModelList) {
        return orders -> {
            onPostResponse();

            // A null or empty response shows the empty state. So does a non-empty response whose
            // orders all filter out, for example when every order has a status other than CREATED
            // or SHIPMENT_PROCESS.
            boolean isDataAvailable = orders != null && !orders.isEmpty();

            if (isDataAvailable) {
                List<OutboundOrderViewModel> pendingOrderList = getPendingOrderList(orders, warehouseViewModel, warehouseViewModelList);

                if (pendingOrderList.isEmpty()) {
                    onNoDataAvailable();
                } else {
                    onDataAvailable();
                    deliver(pendingOrderList);
                }

            } else {
                onNoDataAvailable();
            }
        };
    }

    private void onDataAvailable() {
        if (isViewAttached()) {
            mView.onDataAvailable();
        }
    }

    private List<OutboundOrderViewModel> getPendingOrderList(List<OutboundOrderDataModel> data, WarehouseViewModel loggedWarehouse, List<WarehouseViewModel> warehouseViewModelList) {
        // Concatenates the rows of each order in response order.
        List<OutboundOrderViewModel> viewModelList = new ArrayList<>();

        for (OutboundOrderDataModel pendingOrder : data) {
            viewModelList.addAll(getViewModelList(pendingOrder, loggedWarehouse, warehouseViewModelList));
        }

        return viewModelList;
    }

    private List<OutboundOrderViewModel> getViewModelList(OutboundOrderDataModel data, WarehouseViewModel loggedWarehouse, List<WarehouseViewModel> warehouseViewModelList) {
        List<OutboundOrderViewModel> viewModelList = new ArrayList<>();

        OutboundOrderDataModel.OrderStatus orderStatus = data.getOrderStatus();

        loggedWarehouse.getEuid();

        // Computed once per order and shared by all rows built from it.
        boolean isCustomerManagedByHP = isCustomerManagedByHP(data.getRequestFrom(), warehouseViewModelList);

        // A CREATED order yields one row with no shipment. Missing items become an empty list, so
        // setOrderShipments is never given a null item list.
        if (orderStatus == OutboundOrderDataModel.OrderStatus.CREATED) {
            OutboundOrderViewModel viewModel = new OutboundOrderViewModel(data);
            String customerName = getCustomerName(viewModel, loggedWarehouse, warehouseViewModelList);
            viewModel.setRequestFromName(customerName);
            viewModel.setCustomerManagedByHp(isCustomerManagedByHP);
            List<OutboundOrderDataModel.OrderItem> orderItems = data.getOrderItems();

            viewModel.setOrderShipments(null,
                    orderItems == null ? new ArrayList<>() : orderItems);
            viewModelList.add(viewModel);

        } else if (orderStatus == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS) {
            // For example, an order whose three shipments are CREATED, PENDING_EXTERNAL_SOURCE and
            // some other state yields two rows. Each is a separate view model built from the same
            // order data but paired with its own shipment. A null shipment list yields no rows.
            List<OutboundOrderDataModel.ShipmentDataEntity> shipmentDataEntities = data.getShipmentDataEntities();

            if (shipmentDataEntities != null) {
                for (OutboundOrderDataModel.ShipmentDataEntity entity : shipmentDataEntities) {
                    OutboundOrderDataModel.ShipmentStatus shipmentState = entity.getShipmentStatus();

                    boolean isShipmentState = shipmentState == OutboundOrderDataModel.ShipmentStatus.CREATED
                            || shipmentState == OutboundOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE;

                    if (isShipmentState) {
                        OutboundOrderViewModel viewModel = new OutboundOrderViewModel(data);
                        String customerName = getCustomerName(viewModel, loggedWarehouse, warehouseViewModelList);
                        viewModel.setRequestFromName(customerName);
                        viewModel.setCustomerManagedByHp(isCustomerManagedByHP);
                        List<OutboundOrderDataModel.OrderItem> orderItems = data.getOrderItems();

                        viewModel.setOrderShipments(entity,
                                orderItems == null ? new ArrayList<>() : orderItems);
                        viewModelList.add(viewModel);
                    }
                }
            }
        }

        return viewModelList;
    }

    /**
     * Decides by the first site whose end-user id matches requestFrom case-insensitively, scanning
     * warehouses in list order; a later matching site is ignored even if it is INDIGO. A null
     * requestFrom, a null list or no match gives false.
     */
    private boolean isCustomerManagedByHP(String requestFrom, List<WarehouseViewModel> warehouseViewModelList) {
        if (requestFrom != null && warehouseViewModelList != null) {
            for (WarehouseViewModel viewModel : warehouseViewModelList) {
                List<SiteEntity> siteEntities = viewModel.getSiteEntities();

                if (siteEntities != null) {
                    for (SiteEntity siteEntity : siteEntities) {
                        String endUserID = siteEntity.getEndUserID();
                        if (endUserID != null && endUserID.equalsIgnoreCase(requestFrom)) {
                            SiteEntity.OrderSource orderSource = siteEntity.getOrderSource();
                            return orderSource == SiteEntity.OrderSource.INDIGO;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Resolves the name in this order, all case-insensitive: the logged warehouse's own euid gives
     * its name, then its sites' end-user ids give a site display name, then the channel warehouses
     * via extract, otherwise the raw id. For example, an id "abc" that matches nothing returns
     * "abc", while an empty or null id returns "-".
     */
    private String getCustomerName(OutboundOrderViewModel viewModel, WarehouseViewModel loggedWarehouse, List<WarehouseViewModel> warehouseViewModelList) {
        String requestFrom = viewModel.getRequestFromId();

        if (!TextUtils.isEmpty(requestFrom)) {
            if (requestFrom.equalsIgnoreCase(loggedWarehouse.getEuid())) {
                return loggedWarehouse.getName();
            }

            List<SiteEntity> loggedWarehouseSiteEntities = loggedWarehouse.getSiteEntities();

            if (loggedWarehouseSiteEntities != null) {
                for (SiteEntity siteEntity : loggedWarehouseSiteEntities) {
                    if (requestFrom.equalsIgnoreCase(siteEntity.getEndUserID())) {
                        return siteEntity.getDisplayName();
                    }
                }
            }

            String warehouseName = extract(requestFrom, warehouseViewModelList);

            return warehouseName != null ? warehouseName : requestFrom;
        }

        return EMPTY_STRING_FIELD;
    }

    /**
     * For each warehouse, checks its euid before its sites and stops at the first match. Returns
     * null when the list is null or nothing matches, which tells getCustomerName to fall back to
     * the raw id.
     */
    private String extract(String requestFrom, List<WarehouseViewModel> warehouseViewModelList) {
        if (warehouseViewModelList != null) {
            for (WarehouseViewModel viewModel : warehouseViewModelList) {
                if (requestFrom.equalsIgnoreCase(viewModel.getEuid())) {
                    return viewModel.getName();
                }

                List<SiteEntity> siteEntities = viewModel.getSiteEntities();

                if (siteEntities != null) {
                    for (SiteEntity siteEntity : siteEntities) {
                        if (requestFrom.equalsIgnoreCase(siteEntity.getEndUserID())) {
                            return siteEntity.getDisplayName();
                        }
                    }
                }
            }
        }

        return null;
    }


    /* =========================================================================
     * Intermediate state delivery methods
     * =========================================================================
     */
    private void deliver(List<OutboundOrderViewModel> pendingOrderList) {
        onPostResponse();
        // Delivery is skipped when the view was detached while the request was in flight.
        if (isViewAttached()) {
            mView.onPendingOrdersReceived(pendingOrderList);
        }
    }

    private void onNoDataAvailable() {
        if (isViewAttached()) {
            mView.onNoDataAvailable();
        }
    }

    /**
     * Brackets each request: loading is shown here before subscribing and hidden through
     * onPostResponse at the start of both the success and error handlers.
     */
    private void onPreRequest() {
        if (isViewAttached()) {
            mView.startLoading();
        }
    }

    private void onPostResponse() {
        if (isViewAttached()) {
            mView.stopLoading();
        }
    }


}
