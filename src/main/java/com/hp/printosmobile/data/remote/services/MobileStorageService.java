package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.DailyQuizQuestionsData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The mobile data storage: content kept per feature and language.
 */
public interface MobileStorageService {

    /**
     * The daily quiz questions in a language.
     */
    @GET(ApiConstants.MOBILE_DATA_STORAGE_API)
    Observable<Response<List<DailyQuizQuestionsData>>> getDailyQuizQuestions(@Query("lang") String language,
                                                                             @Query("type") String feature);
}
