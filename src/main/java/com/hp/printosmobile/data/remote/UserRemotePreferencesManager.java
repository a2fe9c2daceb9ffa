package com.hp.printosmobile.data.remote;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.services.UserRemotePreferencesService;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads and writes the user's remote preferences document. A user who has none yet gets an empty
 * document.
 */
public class UserRemotePreferencesManager {

    private static final String TAG = UserRemotePreferencesManager.class.getSimpleName();

    private static UserRemotePreferencesManager instance;

    private UserRemotePreferencesManager() {
    }

    public static synchronized UserRemotePreferencesManager getInstance() {
        if (instance == null) {
            instance = new UserRemotePreferencesManager();
        }
        return instance;
    }

    private static UserRemotePreferencesService getService() {
        return PrintOSApplication.getApiServicesProvider().getApiClientFactory().getService(UserRemotePreferencesService.class);
    }

    public Observable<UserRemotePreferencesData> getPreferences(Context context) {
        return getPreferences(context, null);
    }

    /**
     * Emits the user's preferences once. When errorSubscriber is given, a failed read goes to it and
     * the returned stream just completes; otherwise the failure reaches the stream's subscriber.
     */
    public Observable<UserRemotePreferencesData> getPreferences(Context context, final Subscriber<UserRemotePreferencesData> errorSubscriber) {
        Observable<UserRemotePreferencesData> preferences = getService().getPreferences().map(response -> {
            if (!response.isSuccessful()) {
                throw APIException.create(APIException.Kind.from(response.code()));
            }
            return response.body() == null ? UserRemotePreferencesData.newInstance() : response.body();
        });
        if (errorSubscriber == null) {
            return preferences;
        }
        return preferences.onErrorResumeNext(throwable -> {
            HPLogger.d(TAG, "failed to read remote preferences: " + throwable);
            errorSubscriber.onError(throwable);
            return Observable.empty();
        });
    }

    /**
     * Writes the whole document on an io thread and tells the subscriber, on the main thread, when
     * the write is done or failed.
     */
    public void putPreferences(Context context, UserRemotePreferencesData preferences, CompletableSubscriber subscriber) {
        getService().putPreferences(preferences)
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    return response;
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
