package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.trackandtrace.SIMPartMapDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment.WarehouseInboundShipmentsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundExtraShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundShipmentPartsData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.TTShipmentCarrierData;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.WarehousePSPMappingData;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * TrackAndTraceServices - all server API related to warehouse operation
 */

public interface TrackAndTraceServices {

    // outbound

    /**
     * Get customer orders for euid
     * @param euid
     * @return customer orders
     */
    @GET(value = "/api/simService/order/requestsOrders")
    Observable<LinkedList<OutboundCustomerOrderDataModel>> getWarehouseAllCustomersOrders(@Query("euid") String euid);

    /**
     * Get customer orders aggregation data for euid
     * @param euid
     * @return customer orders aggregation data
     */
    @GET(value = "/api/simService/order/requestsOrdersAggregation")
    Observable<Map<String, OrderPartAggregationData>> getWarehouseOrdersAggregation(@Query("euid") String euid);

    /**
     * Get get Shipment Details for euid and shipmentNumber
     * @param euid, shipmentNumber
     * @return shipment details
     */
    @GET("api/simService/shipmentData/getShipmentEntityByShipmentNumber")
    Observable<OutboundCustomerOrderDataModel.ShipmentDataEntity> getShipmentDetails(@Query("shipmentNumber") String shipmentNumber, @Query("euid") String euid);

    /**
     * Get all orders and shipments for euid from date
     * @param euid, fromDate
     * @return all orders and shipments for euid from date
     */
    @GET("/api/simService/order/ordersAndShipments")
    Observable<Response<WarehouseInboundShipmentsData>> getWarehouseShipmentsData(@Query("euid") String euid, @Query("fromDate") String fromDate);

    /**
     * Confirm delivery for warehouse
     * @param shipmentPartsData, euid
     * @return response body
     */
    @PUT("/api/simService/shipmentData/podOrder")
    Observable<ResponseBody> confirmShipment(@Query("euid") String euid, @Body WarehouseInboundShipmentPartsData shipmentPartsData);

    /**
     * create Order
     * @param euid
     * @param body
     * @return OutboundCustomerOrderDataModel
     */
    @POST("/api/simService/order/createOrder")
    Observable<OutboundCustomerOrderDataModel> createOrder(@Query("euid") String euid, @Body RequestBody body);

    /**
     * update OrderStatus
     * @param euid
     * @param body
     * @return OutboundCustomerOrderDataModel
     */
    @PUT("/api/simService/order/updateStatus")
    Observable<OutboundCustomerOrderDataModel> updateOrderStatus(@Query("euid") String euid, @Body RequestBody body);

    /**
     * update ShipmentStatus
     * @param euid
     * @param body
     * @return OutboundCustomerOrderDataModel
     */
    @PUT("/api/simService/shipmentData/updateStatus")
    Observable<OutboundCustomerOrderDataModel> updateShipmentStatus(@Query("euid") String euid, @Body RequestBody body);

    /**
     * identify Serial
     * @param orgId
     * @param serial
     * @return scanned item data
     */
    @GET("/api/simService/shipmentHierarchy/identify")
    Observable<ScannedItemDataModel> identifySerial(@Query("endUserId") String orgId, @Query("serial") String serial);

    /**
     * get Shipments Carriers
     * @return Shipments Carriers
     */
    @GET(value = "/api/simService/shipmentData/getCarriers")
    Observable<Response<List<TTShipmentCarrierData>>> getShipmentsCarriers();

    // Inbound side

    /**
     * get all Parts
     * @return SIM Part Map Data
     */
    @GET(value = "/api/simService/partNumber/getAll")
    Observable<SIMPartMapDataModel> getAllParts();

    /**
     * get WarehousePSPMappingData
     * @return WarehousePSPMappingData
     */
    @GET(value = "/api/simService/organization/v2")
    Observable<Response<WarehousePSPMappingData>> getWarehousePSPMappingData();

    /**
     * get Warehouse Shipment Parts Data
     * @param orgId, shipmentId
     * @return WarehouseInboundShipmentPartsData
     */
    @GET(value = "/api/simService/shipmentData/getShipmentEntityByShipmentNumber")
    Observable<Response<WarehouseInboundShipmentPartsData>> getWarehouseShipmentPartsData(@Query("euid") String orgId, @Query("shipmentNumber") String shipmentId);

    /**
     * get Inbound Additional Item Data
     * @param orgId, serial
     * @return WarehouseInboundExtraShipmentPartsData
     */
    @GET("/api/simService/shipmentHierarchy/identify")
    Observable<Response<WarehouseInboundExtraShipmentPartsData>> getInboundAdditionalItemData(@Query("endUserId") String orgId, @Query("serial") String serial);

}
