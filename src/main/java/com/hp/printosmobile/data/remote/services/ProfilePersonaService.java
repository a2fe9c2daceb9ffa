package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.data.remote.models.supplies.PersonaLocalizationDictionary;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The signed-in user's persona (job title and persona types) and the texts of the persona types
 * per language. ApiConstants names no persona path, so the paths are kept here.
 */
public interface ProfilePersonaService {

    /**
     * The user's persona; PUT takes {"jobTitle": ..., "myTypes": [...]} and answers the saved one.
     */
    String USER_PERSONA_API = "api/portal/v1/profile/persona";

    /**
     * {language} is a language code such as "en", like the other i18n dictionaries.
     */
    String PERSONA_LOCALIZATION_API = "api/portal/v1/i18n/persona/{language}";

    @GET(PERSONA_LOCALIZATION_API)
    Observable<PersonaLocalizationDictionary> getLocalizedProfilePersona(@Path("language") String language);

    @GET(USER_PERSONA_API)
    Observable<UserPersonaDataModel> getUserPersona();

    @PUT(USER_PERSONA_API)
    Observable<Response<UserPersonaDataModel>> updateUserPersona(@Body RequestBody body);
}
