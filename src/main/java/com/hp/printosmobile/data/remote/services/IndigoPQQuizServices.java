package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The Indigo print-quality quiz.
 */
public interface IndigoPQQuizServices {

    /**
     * A print image to judge: the body is the image's address; 204 when none is left.
     */
    @GET(ApiConstants.INDIGO_PQ_QUIZ_GET_IMAGE_API)
    Observable<Response<ResponseBody>> getRandomImage();
}
