package com.hp.printosmobile.presentation.modules.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.ActivitySplashBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;

/**
 * The launcher: shows the app's mark for a moment, then the main screen when a session is kept
 * from an earlier sign-in, or the sign-in screen otherwise. It also takes the app's links
 * (R.string.deep_link_base_url), which it hands on to the main screen.
 */
public class SplashActivity extends BaseActivity {

    static final long SPLASH_DURATION_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable proceed = this::proceed;

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.snowfall.setVisibility(PrintOSPreferences.getInstance(this).isSnowfallEnabled() ? View.VISIBLE : View.GONE);
        binding.betaMsgTextView.setVisibility(isBetaVersion() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(proceed, SPLASH_DURATION_MILLIS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(proceed);
        super.onPause();
    }

    private void proceed() {
        boolean signedIn = PrintOSPreferences.getInstance(this).isLoggedIn()
                && SessionManager.getInstance(this).hasCookie();
        // A link opened from outside the app is handed on to the main screen, through sign-in.
        Bundle extras = getIntent().getData() != null
                ? DeepLinkUtils.getLinkExtras(getIntent().getData()) : getIntent().getExtras();
        if (signedIn) {
            Navigator.openMainActivity(this, extras);
        } else {
            Intent signIn = new Intent(this, LoginActivity.class);
            if (extras != null) {
                signIn.putExtras(extras);
            }
            startActivity(signIn);
        }
        finish();
    }

    private boolean isBetaVersion() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null && versionName.toLowerCase().contains("beta");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
