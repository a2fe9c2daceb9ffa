package com.hp.printosmobilelib.core.communications.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import java.util.Map;

/**
 * Key/value store of the app over one private {@link SharedPreferences} file. A put is visible to
 * reads at once and is written to disk in the background; {@link #commit()} writes the file
 * before it returns. Reading a key with a getter of another type than the one it was put with
 * throws ClassCastException, as SharedPreferences does.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String KEY_USER_ID = "lib_user_id";
    private static final String KEY_USER_TYPE = "lib_user_type";
    private static final String KEY_ORGANIZATION_ID = "lib_organization_id";
    private static final String KEY_ORGANIZATION_NAME = "lib_organization_name";
    private static final String KEY_ORGANIZATION_TYPE = "lib_organization_type";

    private static Preferences instance;

    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new Preferences(applicationContext != null ? applicationContext : context);
        }
        return instance;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * False when the key is absent.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 0 when the key is absent.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 0 when the key is absent.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    /**
     * A copy of every key with its value.
     */
    public Map<String, ?> getAllKeys() {
        return preferences.getAll();
    }

    public void remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Writes all changes made so far to disk and waits for it. False if the write failed.
     */
    public boolean commit() {
        return preferences.edit().commit();
    }

    public void saveUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public void saveUserType(String userType) {
        put(KEY_USER_TYPE, userType);
    }

    public String getUserType() {
        return getString(KEY_USER_TYPE, null);
    }

    /**
     * Keeps the id, name and type of the organization as the selected one.
     */
    public void saveOrganization(UserData.Context organization) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_ORGANIZATION_ID, organization == null ? null : organization.getId());
        editor.putString(KEY_ORGANIZATION_NAME, organization == null ? null : organization.getName());
        editor.putString(KEY_ORGANIZATION_TYPE, organization == null ? null : organization.getType());
        editor.apply();
    }

    public String getSavedOrganizationId() {
        return getString(KEY_ORGANIZATION_ID, null);
    }

    /**
     * Never null: with no saved organization every field of the context is null.
     */
    public UserData.Context getSelectedOrganization() {
        UserData.Context organization = new UserData.Context();
        organization.setId(getString(KEY_ORGANIZATION_ID, null));
        organization.setName(getString(KEY_ORGANIZATION_NAME, null));
        organization.setType(getString(KEY_ORGANIZATION_TYPE, null));
        return organization;
    }

    public void clearOrganization() {
        remove(KEY_ORGANIZATION_ID, KEY_ORGANIZATION_NAME, KEY_ORGANIZATION_TYPE);
    }
}
