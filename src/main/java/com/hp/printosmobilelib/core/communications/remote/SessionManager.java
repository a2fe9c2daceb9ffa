package com.hp.printosmobilelib.core.communications.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The session of the signed-in user: the session cookie, the XSRF token and the refresh token,
 * kept in private shared preferences so the session survives a restart, and the time of the last
 * session validation, kept in memory.
 */
public class SessionManager {

    private static final String SESSION_PREFERENCES_NAME = "session";
    private static final String KEY_COOKIE = "cookie";
    private static final String KEY_XSRF_TOKEN = "xsrf_token";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String XSRF_TOKEN_NAME = "XSRF-TOKEN=";

    private static SessionManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private volatile long lastValidationTimeInMilliS;

    private SessionManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(SESSION_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per process, bound to the application context.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new SessionManager(applicationContext != null ? applicationContext : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The value for the Cookie request header ("name=value"), or null when there is no session.
     */
    public String getCookie() {
        return preferences.getString(KEY_COOKIE, null);
    }

    public boolean hasCookie() {
        return !TextUtils.isEmpty(getCookie());
    }

    /**
     * Takes a Set-Cookie header value; the cookie attributes after the first ';' are dropped.
     */
    public void saveCookie(String setCookieValue) {
        preferences.edit().putString(KEY_COOKIE, firstPart(setCookieValue)).apply();
    }

    /**
     * The token for the x-xsrf-token request header; empty when none was received.
     */
    public String getXSRFToken() {
        return preferences.getString(KEY_XSRF_TOKEN, "");
    }

    /**
     * Takes a header value that carries "XSRF-TOKEN=value" and keeps the value.
     */
    public void saveXSRFToken(String headerValue) {
        String token = headerValue;
        if (headerValue != null) {
            int start = headerValue.indexOf(XSRF_TOKEN_NAME);
            token = firstPart(start >= 0 ? headerValue.substring(start + XSRF_TOKEN_NAME.length()) : headerValue);
        }
        preferences.edit().putString(KEY_XSRF_TOKEN, token).apply();
    }

    /**
     * Keeps the refresh token the server sends with a successful answer.
     */
    public void saveUserToken(String userToken) {
        preferences.edit().putString(KEY_USER_TOKEN, userToken).apply();
    }

    /**
     * 0 until a validation time is set.
     */
    public long getLastValidationTimeInMilliS() {
        return lastValidationTimeInMilliS;
    }

    public void setLastValidationTime(long timeInMilliS) {
        lastValidationTimeInMilliS = timeInMilliS;
    }

    private static String firstPart(String value) {
        if (value == null) {
            return null;
        }
        int end = value.indexOf(';');
        return (end >= 0 ? value.substring(0, end) : value).trim();
    }
}
