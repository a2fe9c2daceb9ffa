package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.learnwithhp.HPCertificationData;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningFavRequestBody;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData;
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanDataV2;
import com.hp.printosmobile.data.remote.models.learnwithhp.UserRoleDetailsData;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The learning site's mobile API. It lives on its own host ("https://learn." + the server's host),
 * so every call takes the full URL first; the paths are the LEARN_WITH_HP_* values of ApiConstants.
 */
public interface LearnWithHpService {

    @GET
    Observable<Response<UserRoleDetailsData>> getPermissionData(@Url String url);

    /**
     * family is the press family ("Indigo", "Latex"...); null leaves it out.
     */
    @GET
    Observable<Response<List<LearningCourseData>>> getAllCourses(@Url String url, @Query("region") String region,
                                                                 @Query("language") String language, @Query("family") String family);

    @GET
    Observable<Response<List<LearningPlanData>>> getAllLearningPlans(@Url String url, @Query("region") String region,
                                                                     @Query("language") String language, @Query("family") String family);

    @GET
    Observable<Response<LearningCourseData>> getCourseRelatedContent(@Url String url, @Query("courseId") String courseId);

    @GET
    Observable<Response<LearningPlanDataV2>> getLearningPlanById(@Url String url, @Query("learningPlanId") String learningPlanId);

    @GET
    Observable<Response<LearningDeepLinkData>> getDeepLink(@Url String url, @Query("courseId") String courseId);

    /**
     * type is "lp" for a learning plan and "course" for anything else.
     */
    @POST
    Observable<Response<LearningDeepLinkData>> enroll(@Url String url, @Query("type") String type, @Query("id") String id);

    @POST
    Observable<Response<LearningFavRequestBody.LearningFavData>> setFavorite(@Url String url, @Body LearningFavRequestBody body);

    @GET
    Observable<Response<List<HPCertificationData>>> getCertification(@Url String url);
}
