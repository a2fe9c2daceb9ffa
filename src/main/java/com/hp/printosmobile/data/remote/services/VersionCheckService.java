package com.hp.printosmobile.data.remote.services;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionUpdateResult;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

/**
 * What the app does with the supported-versions document (SupportedVersionsService): keeps it, so
 * the feature configuration reads from it, and tells whether the installed version must or should
 * be updated.
 */
public final class VersionCheckService {

    private static final String TAG = VersionCheckService.class.getSimpleName();

    private VersionCheckService() {
    }

    /**
     * Keeps the document; PrintOSPreferences reads the feature configuration from it.
     */
    public static void processConfiguration(PrintOSPreferences preferences, VersionsData versionsData) {
        if (versionsData == null) {
            return;
        }
        try {
            preferences.setSupportedVersions(new ObjectMapper().writeValueAsString(versionsData));
        } catch (JsonProcessingException e) {
            HPLogger.e(TAG, "unable to keep the versions data", e);
        }
    }

    /**
     * Notes that the installed version was checked now.
     */
    public static void processVersionUpdateResult(PrintOSPreferences preferences, VersionsData versionsData) {
        preferences.setVersionCheckingTime(System.currentTimeMillis());
    }

    /**
     * UPDATE_REQUIRED when the Android versions that must update name the installed version,
     * UPDATE_RECOMMENDED when the ones warned about do, else null.
     */
    public static VersionUpdateResult getVersionUpdateResult(VersionsData versionsData, Context context) {
        if (versionsData == null || versionsData.getVersions() == null
                || versionsData.getVersions().getPrintbeat() == null
                || versionsData.getVersions().getPrintbeat().getAndroid() == null) {
            return null;
        }
        VersionsData.PlatformVersions android = versionsData.getVersions().getPrintbeat().getAndroid();
        String versionName = getInstalledVersionName(context);
        if (versionName == null) {
            return null;
        }
        String updateLink = isChineseVersion() ? android.getLinkToChineseVersion() : null;
        if (contains(android.getUpdate(), versionName)) {
            return new VersionUpdateResult(VersionUpdateResult.Status.UPDATE_REQUIRED, versionName, updateLink);
        }
        if (contains(android.getWarning(), versionName)) {
            return new VersionUpdateResult(VersionUpdateResult.Status.UPDATE_RECOMMENDED, versionName, updateLink);
        }
        return null;
    }

    /**
     * The app runs against the China production server.
     */
    public static boolean isChineseVersion() {
        return PrintOSPreferences.getInstance().isChinaProductionStack();
    }

    private static String getInstalledVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static boolean contains(List<String> versionNames, String versionName) {
        return versionNames != null && versionNames.contains(versionName);
    }
}
