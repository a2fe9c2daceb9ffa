/*
 * Connects PrivacyActivity's annotated fields to views found by ID and routes continue-button
 * clicks to onContinueButtonClick. The constructor must run after the layout is set, because
 * required lookups throw when a view is missing. unbind clears the fields and the listener, and a
 * second call throws.
 */
package com.hp.printosmobile.presentation.modules.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View continueButtonView;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // The window's decor view is the search root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        target.contentWebView = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_content_web_view, "field 'contentWebView'", WebView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_logo_loading_indicator, "field 'loadingProgressBar'", ProgressBar.class);
        // The raw button view is kept in a field so unbind can detach its click listener; castView
        // checks that it is a TextView.
        target.continueButton = Utils.castView(continueButtonView = Utils.findRequiredView(source, R.id.mobile_privacy_continue_button, "field 'continueButton' and method 'onContinueButtonClick'"), R.id.mobile_privacy_continue_button, "field 'continueButton'", TextView.class);
        // DebouncingOnClickListener ignores clicks that come in quick succession, so one burst of
        // taps triggers at most one consent request.
        continueButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails here instead
        // of touching fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentWebView = null;
        target.loadingProgressBar = null;
        target.continueButton = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
