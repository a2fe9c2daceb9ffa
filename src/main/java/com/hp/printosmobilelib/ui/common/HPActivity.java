package com.hp.printosmobilelib.ui.common;

import androidx.appcompat.app.AppCompatActivity;

import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;

/**
 * Base of the app's activities. Through {@link RuntimePermissionManager} it names the permission
 * status type as HPActivity.PermissionStatus.
 */
public abstract class HPActivity extends AppCompatActivity implements RuntimePermissionManager {

    public static final String TAG = HPActivity.class.getSimpleName();
}
