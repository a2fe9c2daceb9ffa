package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The signed-in user's portal profile (the same profile object the organization's user list
 * carries, with the link to the profile image).
 */
public interface ProfileService {

    @GET(ApiConstants.PROFILE_INFO_API)
    Observable<FocusOrgUserDataModel.Profile> getProfile();
}
