/*
 * Declares Retrofit reads from one data-storage endpoint, selected by type and key query
 * parameters; getLocalization lets callers pick both and gets a string map.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WeeklyQuestService {

    @GET("api/mobile-gateway/v1/data-storage?")
    Observable<LinkedHashMap<String, String>> getLocalization(@Query("type") String type, @Query("key") String key);

    /**
     * Type and key are fixed in the path here, so these list calls take no arguments.
     */
    @GET("api/mobile-gateway/v1/data-storage?type=wq&key=games")
    Observable<List<WQGameDataModel>> getAllGames();

    @GET("api/mobile-gateway/v1/data-storage?type=wq&key=quests")
    Observable<List<WQQuestDataModel>> getAllQuests();

}
