/*
 * Retrofit declarations for setting up sites. The calls read the devices to place, the localized
 * texts and the user's site permissions, create or update a site, and read, rename or assign
 * devices. Every call except getSiteShiftSettings returns an Observable of a Retrofit Response, so
 * an error status comes back as a Response to check.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.data.remote.models.SiteCreationLocalStringData;
import com.hp.printosmobile.data.remote.models.SiteCreationMultipleDevicesAttachmentBody;
import com.hp.printosmobile.data.remote.models.SiteCreationSingleDeviceData;
import com.hp.printosmobile.data.remote.models.SiteCreationSitePermissionData;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.data.remote.models.SiteShiftSettings;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Creating and editing the organization's sites and assigning devices to them.
 */
public interface SiteCreationService {

    @GET(ApiConstants.SITE_CREATION_DEVICES_LIST_API)
    Observable<Response<SiteCreationDevicesListData>> getSiteCreationDevices();

    /**
     * The language argument fills the {language} segment of the path.
     */
    @GET(ApiConstants.SITE_CREATION_STRING_API)
    Observable<Response<SiteCreationLocalStringData>> getLocalizedStrings(@Path("language") String language);

    /**
     * The organization's sites, with an "add" link when the user may create sites.
     */
    @GET(ApiConstants.SITE_CREATION_PERMISSION_API)
    Observable<Response<SiteCreationSitePermissionData>> getSiteCreationPermissions();

    @POST(ApiConstants.SITE_CREATION_API)
    Observable<Response<SiteData>> createSite(@Body SiteData siteData);

    /**
     * The site id fills the path, and the whole SiteData is sent as the body. The answer carries
     * the saved site.
     */
    @PUT(ApiConstants.SITE_API)
    Observable<Response<SiteData>> updateSite(@Path("site") String siteId, @Body SiteData siteData);

    /**
     * Shares the DEVICE_INFO path with updateDeviceName. This GET reads the device model that the
     * PUT sends back changed.
     */
    @GET(ApiConstants.DEVICE_INFO)
    Observable<Response<SiteCreationSingleDeviceData>> getDeviceRawData(@Path("deviceID") String deviceId);

    /**
     * Assigns one device per call by sending its device model as the body. The raw ResponseBody
     * answer leaves only the status to check.
     */
    @PUT(ApiConstants.SITE_CREATION_DEVICE_ADDING_API)
    Observable<Response<ResponseBody>> addDeviceToSite(@Path("deviceID") String deviceId, @Body SiteCreationSingleDeviceData deviceData);

    /**
     * Batch counterpart of addDeviceToSite: a single body object covers several devices in one
     * request.
     */
    @POST(ApiConstants.SITE_CREATION_MULTIPLE_SITE_ATTACHING)
    Observable<Response<ResponseBody>> addMultipleDevicesToSite(@Body SiteCreationMultipleDevicesAttachmentBody body);

    /**
     * PUT on the same path as getDeviceRawData, typically with the model read there, and the saved
     * device comes back.
     */
    @PUT(ApiConstants.DEVICE_INFO)
    Observable<Response<SiteCreationSingleDeviceData>> updateDeviceName(@Path("deviceID") String deviceId, @Body SiteCreationSingleDeviceData deviceData);

    /**
     * Unlike the other calls, the body comes unwrapped, so a non-2xx status reaches subscribers as
     * an error event rather than as a Response.
     */
    @GET(ApiConstants.SITE_SHIFT_SETTINGS)
    Observable<SiteShiftSettings> getSiteShiftSettings(@Path("siteID") String siteId);
}
