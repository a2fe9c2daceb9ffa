/*
 * Keeps one cached copy of the last server-connection time of each device for the current server
 * and organization, and shares it as LiveData. getInstance builds a new repository whenever the
 * server URL or saved organization changes, which drops the old cached map and loading flag.
 * getLastConnectivityTime starts at most one request at a time and reuses a non-null result. The
 * loading flag and the map are set on the main thread once the request ends.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DeviceConnectivityRepository {

    private static final String TAG = DeviceConnectivityRepository.class.getSimpleName();

    /**
     * Shared instance, replaced only by getInstance when the cache key changes.
     */
    private static DeviceConnectivityRepository instance;

    /**
     * Server URL joined with organization id at creation time; compared case-insensitively to
     * detect a change.
     */
    private final String key;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Map<String, String>> deviceConnectivityMap = new MutableLiveData<>();
    private final CompositeSubscription subscription = new CompositeSubscription();

    private DeviceConnectivityRepository(String key) {
        this.key = key;
    }

    /**
     * Synchronized so two callers can't each build a new instance at once; a key change clears the
     * old instance's pending requests so their callbacks don't fill a map no one is observing.
     */
    public static synchronized DeviceConnectivityRepository getInstance() {
        String cacheKey = getCacheKey();
        if (instance == null || !instance.key.equalsIgnoreCase(cacheKey)) {
            if (instance != null) {
                instance.subscription.clear();
            }
            instance = new DeviceConnectivityRepository(cacheKey);
        }
        return instance;
    }

    /**
     * Starts a fetch only when none is running and no map is cached, so repeated calls return the
     * same LiveData without new requests. A failed or empty result leaves the map null, so the
     * next call tries again. It must be called on the main thread because it calls setValue
     * directly.
     */
    public synchronized LiveData<Map<String, String>> getLastConnectivityTime() {
        if (!isLoading() && deviceConnectivityMap.getValue() == null) {
            loading.setValue(true);
            ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
            subscription.add(apiServicesProvider.getDevicesService().getDeviceLastConnectionToServer()
                    .map(response -> {
                        // An unsuccessful response or one with no body is passed on as null rather
                        // than an error, so the map stays empty and a later call retries.
                        if (response != null && (!response.isSuccessful() || response.body() == null)) {
                            return null;
                        }
                        return response.body();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Map<String, String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing loading here allows a later call to retry after the
                            // failure.
                            HPLogger.d(TAG, "Error getting device connectivity to i server data: " + e.getMessage());
                            loading.setValue(false);
                            deviceConnectivityMap.setValue(null);
                        }

                        @Override
                        public void onNext(Map<String, String> stringStringMap) {
                            HPLogger.d(TAG, "Successfully fetched device connectivity to i server data");
                            loading.setValue(false);
                            deviceConnectivityMap.setValue(stringStringMap);
                        }
                    }));
        }
        return deviceConnectivityMap;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * A loading value that was never set counts as not loading.
     */
    private boolean isLoading() {
        Boolean value = loading.getValue();
        return value != null && value;
    }

    private static String getCacheKey() {
        return PrintOSPreferences.getInstance().getServerUrl() + PrintOSPreferences.getInstance().getSavedOrganizationId();
    }
}
