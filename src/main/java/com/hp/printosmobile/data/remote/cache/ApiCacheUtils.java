package com.hp.printosmobile.data.remote.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * A cache of API answers: the body of each successful answer is kept as JSON under a key the
 * caller chooses, so a screen can show the last answer at once and the fresh one when it comes.
 * Callers that key one cache by request parameters record the parameters as a cache id and clear
 * the cache when the id changes.
 */
public final class ApiCacheUtils {

    private static final String TAG = ApiCacheUtils.class.getSimpleName();
    private static final String CACHE_PREFERENCES_NAME = "api_cache";
    private static final String CACHE_ID_KEY_PREFIX = "cache_id_";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ApiCacheUtils() {
    }

    private static SharedPreferences getCache() {
        return PrintOSApplication.getAppContext().getSharedPreferences(CACHE_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Emits the cached answer first, as a successful response, when there is one, then the fresh
     * answer (which is cached when successful). When a cached answer was emitted, a failure of the
     * fresh request only ends the stream; without one, the failure reaches the subscriber.
     */
    public static <T> Observable<Response<T>> getCacheAndUpdate(Observable<Response<T>> request, String key, TypeReference<T> typeReference) {
        T cached = getCachedResponse(key, typeReference);
        Observable<Response<T>> update = getModifiedRequestForCaching(request, key);
        if (cached == null) {
            return update;
        }
        return Observable.concat(Observable.just(Response.success(cached)),
                update.onErrorResumeNext(throwable -> {
                    HPLogger.d(TAG, "update of cached " + key + " failed: " + throwable);
                    return Observable.empty();
                }));
    }

    /**
     * The request, with each successful answer's body stored under the key.
     */
    public static <T> Observable<Response<T>> getModifiedRequestForCaching(Observable<Response<T>> request, final String key) {
        return request.doOnNext(response -> {
            if (response != null && response.isSuccessful() && response.body() != null) {
                try {
                    getCache().edit().putString(key, MAPPER.writeValueAsString(response.body())).apply();
                } catch (Exception e) {
                    HPLogger.e(TAG, "unable to cache " + key + ": " + e);
                }
            }
        });
    }

    /**
     * The body cached under the key, or null when there is none or it can't be read as the type.
     */
    public static <T> T getCachedResponse(String key, TypeReference<T> typeReference) {
        String json = key == null ? null : getCache().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, typeReference);
        } catch (Exception e) {
            HPLogger.e(TAG, "unable to read cached " + key + ": " + e);
            return null;
        }
    }

    public static void clearApiCache(String... keys) {
        SharedPreferences.Editor editor = getCache().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Records the id under the id key and tells whether it differs from the one recorded before;
     * the first id recorded counts as a change.
     */
    public static boolean didCacheIDChange(String idKey, String id) {
        SharedPreferences cache = getCache();
        String key = CACHE_ID_KEY_PREFIX + idKey;
        String previousId = cache.getString(key, null);
        boolean changed = previousId == null || !previousId.equals(id);
        if (changed) {
            cache.edit().putString(key, id).apply();
        }
        return changed;
    }

    /**
     * The items joined with ","; null gives "".
     */
    public static String getListAsString(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
