package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * The signed-in user's profile image (the menu's profile photo); its address is in the profile's
 * links ({@link ProfileService}).
 */
public interface ProfileImageService {

    @Multipart
    @POST(ApiConstants.PROFILE_IMAGE_API)
    Observable<Response<ResponseBody>> uploadProfileImage(@Part MultipartBody.Part image);

    @DELETE(ApiConstants.PROFILE_IMAGE_API)
    Observable<Response<ResponseBody>> deleteProfileImage();
}
