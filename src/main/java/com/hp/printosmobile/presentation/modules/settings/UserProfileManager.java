package com.hp.printosmobile.presentation.modules.settings;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile outside the app: the address of the page where the user edits their own
 * details, read from the client configuration ("editMyDetailsUrl").
 */
public class UserProfileManager {

    private static final String EDIT_MY_DETAILS_URL_KEY = "editMyDetailsUrl";
    private static UserProfileManager instance;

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
     * The callback runs on the main thread.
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
                        if (url == null || url.isEmpty()) {
                            callback.onFailure();
                        } else {
                            callback.onSuccess(url);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFailure();
                    }
                });
    }
}
