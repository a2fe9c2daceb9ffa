/*
 * Declares the Retrofit endpoints behind the LF analyze graphs. Retrofit builds the
 * implementation, and each method returns an Observable that sends its request only when
 * subscribed. The Response wrapper lets the caller check the HTTP status before reading the body.
 * The five graph calls take the same seven arguments in the same order, so a caller can fire them
 * side by side from one set of filter values. getAllLFProModels stands apart with its single scia
 * parameter, and no state is shared between calls.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.AvailabilityData;
import com.hp.printosmobile.data.remote.models.InkConsumptionData;
import com.hp.printosmobile.data.remote.models.LFProModelsData;
import com.hp.printosmobile.data.remote.models.PrintProductionData;
import com.hp.printosmobile.data.remote.models.StatusDistributionData;
import com.hp.printosmobile.data.remote.models.Top5SubstratesData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The graphs of the LF analyze tab for the selected printers between two days (yyyy-MM-dd), at a
 * resolution ("Day", "Week" or "Month"). Each serial number goes as its own repeated "devices"
 * parameter.
 */
public interface LFProPBAnalyticsService {

    /**
     * Query order follows the parameter order. With serialNumbers [A, B], the URL reads
     * from=…&resolution=…&devices=A&devices=B&to=…, and so on. An empty list adds no devices
     * parameter at all, and a null unitSystem or orgId is left out of the URL.
     */
    @GET(ApiConstants.LFPRO_PRINT_PRODUCTION)
    Observable<Response<PrintProductionData>> getPrintProductionData(@Query("from") String from,
                                                                     @Query("resolution") String resolution,
                                                                     @Query("devices") List<String> serialNumbers,
                                                                     @Query("to") String to,
                                                                     @Query("unitSystem") String unitSystem,
                                                                     @Query("isPrintBeat") boolean isPrintBeat,
                                                                     @Query("org") String orgId);

    /**
     * isPrintBeat goes out as the text true or false. Being a primitive, it is always sent, unlike
     * the String parameters, which drop out when null.
     */
    @GET(ApiConstants.LFPRO_STATE_DISTRIBUTION)
    Observable<Response<StatusDistributionData>> getStatusDistributionData(@Query("from") String from,
                                                                           @Query("resolution") String resolution,
                                                                           @Query("devices") List<String> serialNumbers,
                                                                           @Query("to") String to,
                                                                           @Query("unitSystem") String unitSystem,
                                                                           @Query("isPrintBeat") boolean isPrintBeat,
                                                                           @Query("org") String orgId);

    /**
     * Only the path differs from the other graph calls, so the five parameter lists stay identical
     * only if they are edited together.
     */
    @GET(ApiConstants.LFPRO_AVAILABILITY)
    Observable<Response<AvailabilityData>> getAvailabilityData(@Query("from") String from,
                                                               @Query("resolution") String resolution,
                                                               @Query("devices") List<String> serialNumbers,
                                                               @Query("to") String to,
                                                               @Query("unitSystem") String unitSystem,
                                                               @Query("isPrintBeat") boolean isPrintBeat,
                                                               @Query("org") String orgId);

    /**
     * resolution and unitSystem are sent as given, URL-encoded by Retrofit, with no check in this
     * interface.
     */
    @GET(ApiConstants.LFPRO_INK_CONSUMPTIONS)
    Observable<Response<InkConsumptionData>> getInkConsumptionsData(@Query("from") String from,
                                                                    @Query("resolution") String resolution,
                                                                    @Query("devices") List<String> serialNumbers,
                                                                    @Query("to") String to,
                                                                    @Query("unitSystem") String unitSystem,
                                                                    @Query("isPrintBeat") boolean isPrintBeat,
                                                                    @Query("org") String orgId);

    /**
     * A non-2xx answer still arrives through onNext as a Response whose body is null, so callers
     * test isSuccessful before reading it. Only network or conversion failures arrive as onError.
     */
    @GET(ApiConstants.LFPRO_TOP_5_SUBSTRATE)
    Observable<Response<Top5SubstratesData>> getTop5SubstratesData(@Query("from") String from,
                                                                   @Query("resolution") String resolution,
                                                                   @Query("devices") List<String> serialNumbers,
                                                                   @Query("to") String to,
                                                                   @Query("unitSystem") String unitSystem,
                                                                   @Query("isPrintBeat") boolean isPrintBeat,
                                                                   @Query("org") String orgId);

    /**
     * Every LF printer model and what it reports.
     */
    @GET(ApiConstants.GET_ALL_LFPRO_MODELS_API)
    Observable<Response<LFProModelsData>> getAllLFProModels(@Query("scia") String scia);
}
