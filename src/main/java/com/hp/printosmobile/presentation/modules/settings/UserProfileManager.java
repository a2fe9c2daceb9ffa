package com.hp.printosmobile.presentation.modules.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * The user's profile outside the app: the address of the page where the user edits their own
 * details, read from the client configuration ("editMyDetailsUrl").
 */
public class UserProfileManager {

    private static final String EDIT_MY_DETAILS_URL_KEY = "editMyDetailsUrl";
    private static UserProfileManager instance;

    /**
     * Keys of the bundle getPrePersonaObservable emits (and, for the model, of intent extras).
     */
    public static final String KEY_PERSONA_DATA_MODEL = "UserProfileManager_PERSONA_DATA_MODEL";
    public static final String KEY_HAS_AVAILABLE_POSITIONS = "UserProfileManager_HAS_AVAILABLE_POSITIONS";
    public static final String KEY_HAS_COLLECT_PERSONA_COINS = "UserProfileManager_HAS_COLLECT_PERSONA_COINS";
    public static final String KEY_HAS_STORE_ACCOUNT = "UserProfileManager_HAS_STORE_ACCOUNT";

    public interface FetchHPIDEditMyDetailsUrlCallback {
        void onSuccess(String hpidEditDetailsUrl);

        void onFailure();
    }

    public static UserProfileManager getInstance() {
        if (instance == null) {
            instance = new UserProfileManager();
        }
        return instance;
    }

    /**
     * The callback runs on the main thread (Retrofit's own callback thread is the main thread on a
     * device only, so the answer is handed there).
     */
    public void getEditMyDetailsUrl(FetchHPIDEditMyDetailsUrlCallback callback) {
        PrintOSApplication.getApiServicesProvider().getUserDataService().getEditUserDetailsUrl()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String url = null;
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                JsonNode node = new ObjectMapper().readTree(response.body().string()).get(EDIT_MY_DETAILS_URL_KEY);
                                url = node == null || node.isNull() ? null : node.asText();
                            } catch (IOException e) {
                                url = null;
                            }
                        }
                        String found = url;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (found == null || found.isEmpty()) {
                                callback.onFailure();
                            } else {
                                callback.onSuccess(found);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        new Handler(Looper.getMainLooper()).post(callback::onFailure);
                    }
                });
    }

    /**
     * What the persona screen needs before it opens, in one bundle: the user's persona
     * (KEY_PERSONA_DATA_MODEL), whether it offers positions to pick, whether the persona coins
     * were already collected (remote preferences) and whether the user has a store account.
     * Errors of either request reach the subscriber.
     */
    public static Observable<Bundle> getPrePersonaObservable() {
        return Observable.zip(
                PrintOSApplication.getApiServicesProvider().getProfilePersonaService().getUserPersona(),
                UserRemotePreferencesManager.getInstance().getPreferences(PrintOSApplication.getAppContext()),
                (persona, preferences) -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_PERSONA_DATA_MODEL, persona);
                    bundle.putBoolean(KEY_HAS_AVAILABLE_POSITIONS, hasAvailablePositions(persona));
                    bundle.putBoolean(KEY_HAS_COLLECT_PERSONA_COINS, preferences.hasCollectPersonaCoins());
                    bundle.putBoolean(KEY_HAS_STORE_ACCOUNT, PrintOSPreferences.getInstance().hasStoreAccount());
                    return bundle;
                });
    }

    private static boolean hasAvailablePositions(UserPersonaDataModel persona) {
        return persona != null && persona.getTypes() != null && !persona.getTypes().isEmpty();
    }
}
