/*
 * Declares Retrofit HTTP calls for inventory, parts, permissions, organization settings and
 * consumable lookup, each returned as an rx Observable that callers subscribe to for the result.
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries. Calls with no useful body return Response<Void>, leaving the
 * caller to read the HTTP status.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities;
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartDataModel;
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary;
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexUserPermission;
import com.hp.printosmobile.data.remote.models.scitex_supplies.SuppliesOrganizationSettings;
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface ScitexSuppliesService {

    /**
     * Both arguments become query parameters; the boolean is sent as true or false.
     */
    @GET("/api/globalSimService/scitex/inventory")
    Observable<List<ScitexPartSummary>> getSiteInventoryPartsSummaryList(@Query("siteId") String siteId,
                                                                         @Query("ignoreShipmentsAndOrders")boolean ignoreShipmentsAndOrders);


    @GET("/api/globalSimService/scitex/part/getAll")
    Observable<List<ScitexPartDataModel>> getAllParts();

    @GET("/api/globalSimService/permissions")
    Observable<ScitexUserPermission> getPermission();

    @GET("/api/globalSimService/organization")
    Observable<SuppliesOrganizationSettings> getGlobalSimOrganizationSettings();

    @PUT("/api/globalSimService/scitex/inventory/completeFullCycleCount")
    Observable<Response<Void>> completeFullCycleCount(@Query("siteId") String siteId);

    /**
     * One endpoint both hides and shows a part: forHide is sent as the hide parameter.
     */
    @PUT("/api/globalSimService/scitex/inventory/hidePart")
    Observable<Response<Void>> hidePart(@Query("siteId") String siteId,
                                        @Query("partName") String partName,
                                        @Query("hide") boolean forHide);

    @GET("/api/globalSimService/scitex/consumable")
    Observable<List<ScitexPartConsumableEntities>> identifySerial(@Query("siteId") String siteId,
                                                                  @Query("serial") String serial);


    /**
     * The payload list is serialized as the JSON body while siteId stays in the query; the
     * response returns part summaries.
     */
    @PATCH("/api/globalSimService/scitex/inventory")
    Observable<List<ScitexPartSummary>> updateInventory(@Query("siteId") String siteId,
                                                        @Body List<ScitexPartActionMVVM.ConfirmActionPayload> scitexConfirmActionPayload);
}
