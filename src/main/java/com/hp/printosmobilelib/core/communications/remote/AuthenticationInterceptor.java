/*
 * Runs on each call of the authenticating OkHttp client to attach session credentials, collect new
 * ones and signal a rejected session. Before sending, intercept reads the cookie from
 * SessionManager. Without a cookie, only ExcludedAPIPaths may proceed. With one, every request
 * except HPID login gets Cookie, User-Agent and x-xsrf-token headers. After a successful response
 * it saves the refresh token, XSRF token and Indigo cookie back into the same SessionManager, so
 * later requests carry them. A 401 on a path outside ExcludedFromValidationAPIPaths sends an
 * AUTHENTICATOR_INTENT_ACTION broadcast, at most once per VALIDATION_MIN_TIME.
 */
package com.hp.printosmobilelib.core.communications.remote;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This implementation of {@link Interceptor} will process each {@link okhttp3.Request Request}, add
 * headers if need, process the response and log.
 *
 */
public class AuthenticationInterceptor implements Interceptor {

    private static final String TAG = AuthenticationInterceptor.class.getName();
    private static final String COOKIE_REQUEST_HEADER_KEY = "Cookie";
    private static final String REFRESH_TOKEN_HEADER_KEY = "refreshTokenID";
    private static final String INDIGO_TOKEN_PREFIX = "Indigo-SmS-Auth-Token";
    private static final String USER_AGENT_HEADER_KEY = "User-Agent";
    private static final String USER_AGENT_HEADER_VALUE = "PrintOS_Mobile_Android";
    /**
     * Public so receivers can register for the broadcast that intercept sends on a 401.
     */
    public static final String AUTHENTICATOR_INTENT_ACTION =
            "com.hp.printosforpsp.broadcast.cookie_authenticator";
    /**
     * Minimum gap in milliseconds between two validation broadcasts.
     */
    private static final long VALIDATION_MIN_TIME = 10000;

    /*
     * Paths whose unauthorized responses don't trigger a session validation broadcast.
     */
    private enum ExcludedFromValidationAPIPaths {
        LOGIN_URL(ConstantPlaceHolder.HPID_LOGIN_API),
        APP_SUMMARY(ConstantPlaceHolder.APP_SUMMARY),
        NOTIFICATION_SERVICE(ConstantPlaceHolder.NOTIFICATION_SERVICE),
        VALIDATE_API(ConstantPlaceHolder.VALIDATE_API),
        LOG_API(ConstantPlaceHolder.LOG_API),

        INVITATION_SERVICE(ConstantPlaceHolder.INVITATION_SERVICE),
        PROFILE_API(ConstantPlaceHolder.PROFILE_API),
        DEVICES_INFO_SW_VERSION_API(ConstantPlaceHolder.DEVICES_INFO_SW_VERSION_API);


        private String path;

        ExcludedFromValidationAPIPaths(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        /**
         * Matches by substring on the whole URL string, so a listed path anywhere in it, query
         * included, counts as excluded.
         */
        public static boolean contains(String urlString) {
            for (ExcludedFromValidationAPIPaths excludedAPIPath : ExcludedFromValidationAPIPaths.values()) {
                if (urlString.contains(excludedAPIPath.path)) {
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * Paths that may be requested without a stored cookie.
     */
    private enum ExcludedAPIPaths {
        LOGIN_API(ConstantPlaceHolder.LOGIN_API),
        SUPPORTED_VERSIONS_URL(ConstantPlaceHolder.SUPPORTED_VERSIONS_URL),
        HPID_LOGIN_URL(ConstantPlaceHolder.HPID_LOGIN_API),
        EULA_URL(ConstantPlaceHolder.EULA_URL),
        APP_SUMMARY(ConstantPlaceHolder.APP_SUMMARY);

        private String path;

        ExcludedAPIPaths(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        /**
         * Same substring match; an empty URL from a failed getRequestUrl matches no path and so is
         * refused when there is no cookie.
         */
        public static boolean contains(String urlString) {
            for (ExcludedAPIPaths excludedAPIPath : ExcludedAPIPaths.values()) {
                if (urlString.contains(excludedAPIPath.path)) {
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * This is a private inner class to hold common url paths.
     */
    private static class ConstantPlaceHolder {
        static final String LOGIN_API = "api/aaa/v4/users/login";
        static final String HPID_LOGIN_API = "api/mobile-gateway/v1/user-authentication/tokens/";
        static final String SUPPORTED_VERSIONS_URL = "/api/PrintbeatService/mobile/version";
        static final String EULA_URL = "/api/portal/v1/i18n/eula";
        static final String APP_SUMMARY = "api/portal/v1/summary/count";
        static final String NOTIFICATION_SERVICE = "api/notification-service";
        static final String VALIDATE_API = "api/aaa/v4/users/validate";
        static final String LOG_API = "api/mobile-gateway/v1/log";
        static final String INVITATION_SERVICE = "api/email-service/v1/invitations";
        static final String PROFILE_API = "api/portal/v1/profile";
        static final String DEVICES_INFO_SW_VERSION_API = "/api/deviceinformation/DeviceSwVersion/devicesLastVersion";
    }


    private final SessionManager sessionManager;

    public AuthenticationInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    private String getRequestUrl(Request request) {
        try {
            return request.url().toString();
        } catch (Exception e) {
            // An empty string keeps logging and path matching from failing.
            return "";
        }
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        Request originalRequest = chain.request();
        HPLogger.i(TAG, "start request " + getRequestUrl(originalRequest));
        Request request;
        String cookie = sessionManager.getCookie();
        String url = getRequestUrl(originalRequest);
        // Without a cookie, only the login, version, EULA and summary paths are let through;
        // anything else fails with an IOException before reaching the network.
        if (TextUtils.isEmpty(cookie)) {
            if (ExcludedAPIPaths.contains(url)) {
                request = originalRequest;
            } else {
                Log.e(TAG, "no token available with this url " + url);
                throw new IOException("No token available");
            }
        } else {
            // HPID login requests go out without the session headers even when a cookie is stored.
            if (url.contains(ConstantPlaceHolder.HPID_LOGIN_API)) {
                request = originalRequest;
            } else {
                // Request customization: add request headers
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader(COOKIE_REQUEST_HEADER_KEY, cookie)
                        .addHeader(USER_AGENT_HEADER_KEY, USER_AGENT_HEADER_VALUE)
                        .addHeader("x-xsrf-token", sessionManager.getXSRFToken());
                request = requestBuilder.build();
            }
        }

        Response response = chain.proceed(request);
        long sendTime = response.sentRequestAtMillis();
        long receiveTime = response.receivedResponseAtMillis();
        // Tokens are collected only from 2xx responses, so a failed response never overwrites the
        // stored session.
        if (response.isSuccessful()) {
            Map<String, List<String>> headers = response.headers().toMultimap();

            Collection<List<String>> values = headers.values();
            List<String> cookies = new ArrayList<>();
            if (headers.containsKey(REFRESH_TOKEN_HEADER_KEY)) {
                String refreshToken = headers.get(REFRESH_TOKEN_HEADER_KEY).get(0);
                sessionManager.saveUserToken(refreshToken);
            }
            // The values of every header name, not just cookie headers, are flattened into one
            // list and scanned.
            for (List<String> value : values) {
                cookies.addAll(value);
            }
            for (String cook : cookies) {
                // The whole header value string is stored, not just the token part of it.
                if (cook.contains("XSRF-TOKEN")) {
                    sessionManager.saveXSRFToken(cook);
                }
                if (cook.startsWith(INDIGO_TOKEN_PREFIX)) {
                    sessionManager.saveCookie(cook);
                    Log.d(TAG, "Cookie saved.");
                }
            }

        }

        int code = response.code();
        // Round-trip time from OkHttp's timestamps: a request sent at 1000 and answered at 1250
        // logs 250ms.
        int delay = (int) (receiveTime - sendTime);
        boolean isExcluded = ExcludedFromValidationAPIPaths.contains(url);
        if (code == APIException.UNAUTHORIZED_ERROR_CODE && !isExcluded) {
            long lastValidationTime = sessionManager.getLastValidationTimeInMilliS();
            long currentTime = System.currentTimeMillis();
            // A stored time of 0 means no broadcast yet. If the last one was at 50,000 ms, a 401
            // at 58,000 (gap 8,000) sends nothing, while one at 61,000 (gap 11,000) broadcasts and
            // moves the timestamp.
            if (lastValidationTime == 0
                    || (currentTime - lastValidationTime) > VALIDATION_MIN_TIME) {
                sessionManager.setLastValidationTime(System.currentTimeMillis());
                Intent intent = new Intent();
                intent.setAction(AUTHENTICATOR_INTENT_ACTION);
                sessionManager.getContext().sendBroadcast(intent);
            }
        }
        String message = String.format(Locale.ENGLISH, "end request %s %s %d %dms",
                getRequestUrl(originalRequest), originalRequest.method(), code, delay);
        HPLogger.i(TAG, message);
        // The response is returned unchanged for every code; the broadcast does not stop a 401
        // from reaching the caller.
        return response;
    }
}
