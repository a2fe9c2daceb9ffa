package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.LocalizationStringData;
import com.hp.printosmobile.data.remote.models.clicksreport.ClickReportDataModel;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The monthly clicks of the selected presses and the texts that name the click types.
 */
public interface ClicksReportService {

    /**
     * Each serial number goes as its own repeated "devices" parameter.
     */
    @GET(ApiConstants.CLICKS_REPORT_API)
    Observable<Response<ClickReportDataModel>> getClickReportData(@Query("devices") List<String> serialNumbers);

    @GET(ApiConstants.CLICKS_REPORT_LOCAL_STRING_URL)
    Observable<Response<LocalizationStringData>> getLocalizationStrings(@Path("locale") String locale);
}
