package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.IndigoPQQuizVotesModel;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    /**
     * The user's answer for an image (imageName, answers: defect to 1); the body is the votes of
     * all players for that image.
     */
    @POST(ApiConstants.INDIGO_PQ_QUIZ_SUBMIT_ANSWER_API)
    Observable<Response<IndigoPQQuizVotesModel>> submitAnswer(@Body IndigoPQQuizVotesModel answer);
}
