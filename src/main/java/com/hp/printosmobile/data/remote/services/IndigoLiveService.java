package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.IndigoLiveData;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The Indigo Live sessions (a service on its own host).
 */
public interface IndigoLiveService {
    /**
     * The session going on now for the user with this email, if any.
     */
    @GET(ApiConstants.INDIGO_LIVE_URL)
    Observable<Response<IndigoLiveData>> getIndigoLiveData(@Query("email") String email);
}
