package com.hp.printosmobilelib.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. A check returns the status and, when the permissions are missing
 * and may still be asked for, asks for them; the answer then reaches the activity's
 * onRequestPermissionsResult with the request code. Activities that implement this interface
 * name the status type as their own member (for example HPActivity.PermissionStatus).
 */
public interface RuntimePermissionManager {

    /**
     * GRANTED: every permission is held. DENIED: some are missing and were asked for now.
     * BLOCKED: some were refused with "don't ask again", so only the app settings can grant them.
     */
    enum PermissionStatus {
        GRANTED, DENIED, BLOCKED
    }

    static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static PermissionStatus checkRequestCameraPermission(Activity activity, int requestCode) {
        return checkRequestPermission(activity, requestCode, Manifest.permission.CAMERA);
    }

    /**
     * Reading images: READ_MEDIA_IMAGES from Android 13, else reading and writing external
     * storage.
     */
    static PermissionStatus checkRequestReadWritePermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkRequestPermission(activity, requestCode, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return checkRequestPermission(activity, requestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A permission counts as blocked once it has been asked for before and the system no longer
     * offers a rationale for it.
     */
    static PermissionStatus checkRequestPermission(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return PermissionStatus.GRANTED;
        }
        SharedPreferences asked = requestHistory(activity);
        for (String permission : missing) {
            if (asked.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return PermissionStatus.BLOCKED;
            }
        }
        SharedPreferences.Editor editor = asked.edit();
        for (String permission : missing) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return PermissionStatus.DENIED;
    }

    /**
     * Where the permissions already asked for are remembered.
     */
    private static SharedPreferences requestHistory(Context context) {
        return context.getSharedPreferences("runtime_permission_requests", Context.MODE_PRIVATE);
    }
}
