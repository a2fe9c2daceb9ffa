/*
 * Shows four links that open pages of the server stored in preferences, plus a close button that
 * finishes the screen. Each link appends its own path string to the stored server URL and hands
 * the resulting Uri to AppUtils.startApplication. Opening the screen is logged to analytics.
 */
package com.hp.printosmobile.presentation.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.ActivityLoginMoreInfoBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.AppUtils;

/**
 * Opened from the sign-in screen: links to the pages of the chosen server for creating an
 * organization, help, the privacy statement and the terms of service.
 */
public class LoginMoreInfoActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginMoreInfoActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        // onCreate inflates the binding and sets its root as the content view, so no layout id is
        // returned here.
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginMoreInfoBinding binding = ActivityLoginMoreInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivCloseScreen.setOnClickListener(v -> finish());
        binding.tvCreateOrganization.setOnClickListener(v -> openServerPage(R.string.login_more_info_create_organization_path));
        binding.tvHpCenter.setOnClickListener(v -> openServerPage(R.string.login_more_info_help_center_path));
        binding.tvHpPrivacyStatement.setOnClickListener(v -> openServerPage(R.string.login_more_info_privacy_statement_path));
        binding.tvTermsOfService.setOnClickListener(v -> openServerPage(R.string.login_more_info_terms_of_service_path));
        Analytics.sendEvent("view screen", "login more info");
    }

    private void openServerPage(int pathResId) {
        String serverUrl = PrintOSPreferences.getInstance(this).getServerUrl();
        // The server URL is read on every click, so the current server is used. appendEncodedPath
        // adds the path as written, without escaping, after the URL's existing path. For example,
        // a URL whose path is /portal with the path help gives /portal/help.
        Uri page = Uri.parse(serverUrl).buildUpon().appendEncodedPath(getString(pathResId)).build();
        AppUtils.startApplication(this, page);
    }
}
