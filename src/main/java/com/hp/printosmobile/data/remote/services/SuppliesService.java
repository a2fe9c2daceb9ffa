/*
 * Declares the Retrofit calls of the supplies service. Most return an RxJava Observable of a
 * Retrofit Response, so the subscriber reads both the HTTP status and the parsed body. Most calls
 * name the site by the "euid" query parameter. Endpoint paths come from ApiConstants. Three
 * methods share SUPPLIES_API_GET_SUPPLIES and differ only in their query parameters. The last
 * method returns a plain Call, which the caller executes itself.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.supplies.EditSuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.NavigationFromNotificationData;
import com.hp.printosmobile.data.remote.models.supplies.ShipperItemData;
import com.hp.printosmobile.data.remote.models.supplies.SimFeatureFlagData;
import com.hp.printosmobile.data.remote.models.supplies.SimPermissionData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocBody;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocReasonData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesInventorySiteData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesOpenOrderData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesShippersSuggestionsData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyImageUploadData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemConsumptionBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The supplies (inventory) service of the PSP's sites: stock, open orders and shipments, cycle
 * counts, consumption and unplanned use. Sites are named by their end-user id ("euid").
 */
public interface SuppliesService {

    /**
     * Takes no euid, unlike most calls here, so its answer does not depend on a chosen site.
     */
    @GET(ApiConstants.SUPPLIES_API_SITES)
    Observable<Response<SuppliesInventorySiteData>> getInventoriesSites();

    /**
     * withSubstitutes asks for the parts' substitutes too.
     */
    @GET(ApiConstants.SUPPLIES_API_GET_SUPPLIES)
    Observable<Response<SuppliesItemData>> getSuppliesInSite(@Query("euid") String euid, @Query("withSubstitutes") boolean withSubstitutes);

    /**
     * Retrofit sends a List query as one parameter per element, so ["A", "B"] becomes
     * partNumbers=A&partNumbers=B. This is the same endpoint as the overload above, narrowed to
     * those parts.
     */
    @GET(ApiConstants.SUPPLIES_API_GET_SUPPLIES)
    Observable<Response<SuppliesItemData>> getSuppliesInSite(@Query("euid") String euid, @Query("partNumbers") List<String> partNumbers,
                                                             @Query("withSubstitutes") boolean withSubstitutes);

    /**
     * One part's stock; the answer's first member is that part.
     */
    @GET(ApiConstants.SUPPLIES_API_GET_SUPPLIES)
    Observable<Response<SuppliesItemData>> getPartSummary(@Query("euid") String euid, @Query("withSubstitutes") boolean withSubstitutes,
                                                          @Query("partNumbers") String partNumber);

    /**
     * Open orders of the one site named by euid.
     */
    @GET(ApiConstants.SUPPLIES_OPEN_ORDER_API)
    Observable<Response<SuppliesOpenOrderData>> getSuppliesOpenOrders(@Query("euid") String euid);

    /**
     * The answer is parsed as SuppliesShippersSuggestionsData rather than as a plain list of
     * numbers.
     */
    @GET(ApiConstants.SUPPLIES_GET_ORDERS_NUMBER)
    Observable<Response<SuppliesShippersSuggestionsData>> getOrdersNumbers(@Query("euid") String euid);

    /**
     * Both values travel as query parameters. The caller reads the outcome from the Response's
     * status and body.
     */
    @GET(ApiConstants.SUPPLIES_API_SCAN_SHIPPER_ITEM)
    Observable<Response<ShipperItemData>> checkShipperItemIfValid(@Query("shipmentNumber") String shipmentNumber, @Query("euid") String euid);

    /**
     * The body is a JSON array, parsed straight into a list of shipments.
     */
    @GET(ApiConstants.SUPPLIES_API_OPEN_SHIPMENTS)
    Observable<Response<List<ShipperItemData>>> getOpenShipments(@Query("euid") String euid);

    /**
     * isPOD marks the edit as a proof of delivery rather than a cycle count.
     */
    @PUT(ApiConstants.EDIT_INVENTORY_ITEM_API)
    Observable<Response<List<EditSuppliesItemData>>> editPodItem(@Query("euid") String euid, @Query("isPOD") Boolean isPOD,
                                                               @Body List<CycleCountBodyItem> items);

    /**
     * Unlike the Response-wrapped calls, this one hands the subscriber only the raw body, so the
     * status code is not available to it.
     */
    @PUT(ApiConstants.SUPPLIES_ADD_TO_INVENTORY_API)
    Observable<ResponseBody> submitSuppliesAddToInventory(@Query("euid") String euid, @Body List<CycleCountBodyItem> items);

    /**
     * The body is a JSON array, so several consumption entries go in one request.
     */
    @POST(ApiConstants.SUPPLIES_ITEM_CONSUMPTION_API)
    Observable<Response<SupplyItemEmptyData>> updateSuppliesItemConsumption(@Query("euid") String euid, @Body List<SupplyItemConsumptionBody> body);

    /**
     * languageCode goes out as "lang", so the reasons come back in that language.
     */
    @GET(ApiConstants.SUPPLIES_AD_HOC_REASONS_API)
    Observable<Response<List<SuppliesAdHocReasonData>>> getSuppliesAdHocReasons(@Query("euid") String euid, @Query("lang") String languageCode);

    /**
     * Only the file travels as a multipart part. fileName and euid stay in the query string.
     */
    @Multipart
    @POST(ApiConstants.SUPPLIES_IMAGE_UPLOAD_API)
    Observable<Response<SupplyImageUploadData>> uploadSuppliesImage(@Query("fileName") String fileName, @Part MultipartBody.Part file,
                                                                    @Query("euid") String euid);

    /**
     * Sends every unplanned-use entry of the list in one POST.
     */
    @POST(ApiConstants.SUPPLIES_AD_HOC_SUBMIT_API)
    Observable<Response<SupplyItemEmptyData>> submitSuppliesAdHoc(@Query("euid") String euid, @Body List<SuppliesAdHocBody> body);

    /**
     * The whole shipment object is the body, not just its number.
     */
    @PUT(ApiConstants.SUPPLIES_API_CONFIRM_POD)
    Observable<Response<ResponseBody>> supplyConfirmPod(@Query("euid") String euid, @Body ShipperItemData shipment);

    /**
     * The body is a JSON array of shipment number strings.
     */
    @PUT(ApiConstants.SUPPLIES_API_CLOSE_SHIPMENTS)
    Observable<Response<ResponseBody>> confirmShipments(@Query("euid") String euid, @Body List<String> shipmentNumbers);

    /**
     * The same call hides or shows a part again, depending on isHidden, which is sent as "hide".
     */
    @PUT(ApiConstants.SUPPLIES_HIDE_ITEM_API)
    Observable<Response<ResponseBody>> supplyHidePart(@Query("euid") String euid, @Query("partNumber") String partNumber,
                                                      @Query("hide") boolean isHidden);

    /**
     * The answer is a plain JSON array of family names.
     */
    @GET(ApiConstants.SUPPLIES_API_PRESS_FAMILY)
    Observable<Response<List<String>>> getPressFamilies(@Query("euid") String euid);

    /**
     * Takes no euid, so the answer does not depend on a chosen site.
     */
    @GET(ApiConstants.SUPPLIES_PERMISSION_API)
    Observable<Response<SimPermissionData>> getSimPermissions();

    /**
     * Takes no euid either, so the flag is not tied to a site.
     */
    @GET(ApiConstants.SUPPLIES_MAIN_SUPPLY_SCANNING_FEATURE_FLAG_API)
    Observable<Response<SimFeatureFlagData>> getSimScanningFeatureFlag();

    /**
     * The level is a String and is sent exactly as the caller formats it.
     */
    @PUT(ApiConstants.SUPPLIES_EDIT_SAFETY_STOCK_LEVEL_API)
    Observable<Response<ResponseBody>> editSafetyStockLevel(@Query("euid") String euid, @Query("partNumber") String partNumber,
                                                            @Query("safetyStock") String safetyStockLevel);

    /**
     * Only the site is sent; there is no body.
     */
    @PUT(ApiConstants.SUPPLIES_COMPLETE_FULL_CYCLE_COUNT_API)
    Observable<Response<ResponseBody>> completeFullCycleCount(@Query("euid") String euid);

    /**
     * A Call rather than an Observable: the caller must execute or enqueue it itself.
     */
    @GET(ApiConstants.SUPPLIES_NAVIGATION_FROM_NOTIFICATION_API)
    Call<NavigationFromNotificationData> navigationFromNotificationData(@Query("entityId") String entityId);
}
