package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.data.remote.models.SitesData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * A site's settings (first day of the week, start of day).
 */
public interface SiteServices {

    /**
     * The organization's sites (with their HP region).
     */
    @GET(ApiConstants.SITES_API)
    Observable<Response<SitesData>> getSites();

    @GET(ApiConstants.SITE_SETTINGS_API)
    Observable<Response<SiteSettingsData>> getSiteSettings(@Path("siteID") String siteId);

    @PUT(ApiConstants.SITE_SETTINGS_API)
    Observable<Response<Void>> updateSiteSettings(@Path("siteID") String siteId, @Body SiteSettingsData siteSettingsData);
}
