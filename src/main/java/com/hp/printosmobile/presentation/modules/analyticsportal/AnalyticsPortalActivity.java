/*
 * An activity that sets up a toolbar titled with the analytics portal title. On first creation it
 * adds an AnalyticsPortalFragment to its container, passing along the directUrl it was started
 * with.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ActivityAnalyticsPortalBinding;
import com.hp.printosmobile.presentation.BaseActivity;

/**
 * Hosts the analytics portal. directUrl, when given, is the tag of the panel to bring into view.
 */
public class AnalyticsPortalActivity extends BaseActivity {

    /**
     * The intent key that carries directUrl from startActivity to onCreate. A null directUrl is
     * stored and read back as null.
     */
    private static final String DIRECT_URL_EXTRA = "direct_url_extra";

    public static void startActivity(Context context, String directUrl) {
        Intent intent = new Intent(context, AnalyticsPortalActivity.class);
        intent.putExtra(DIRECT_URL_EXTRA, directUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_analytics_portal;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from this binding, which also gives access to the included
        // toolbar and its title view.
        ActivityAnalyticsPortalBinding binding = ActivityAnalyticsPortalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.include.toolbar);
        binding.include.toolbarDisplayTitle.setText(R.string.analytics_portal_title);
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy. commitNow
        // runs the transaction before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.analytics_portal_fragment_container,
                            AnalyticsPortalFragment.newInstance(getIntent().getStringExtra(DIRECT_URL_EXTRA)))
                    .commitNow();
        }
    }
}
