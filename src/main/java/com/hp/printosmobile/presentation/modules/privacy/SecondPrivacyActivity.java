/*
 * Shows a privacy consent screen with three expandable sections (app analytics, personalized
 * suggestions, marketing), each with a description panel and a switch. Only one panel is open at a
 * time, and each expand or collapse is animated through the root layout's transition. onCreate
 * logs a view event, wires the section click listeners, and then observes PrivacyViewModel's
 * privacyAccepted, loading and mainErrorMsg values. Pressing accept either sends the three switch
 * states to the view model or, when all three are off, first asks for confirmation and then
 * declines all. Once privacyAccepted turns true, the screen finishes and opens the main activity.
 */
package com.hp.printosmobile.presentation.modules.privacy;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

public class SecondPrivacyActivity extends BaseActivity {
    /**
     * Passed to HPUIUtils.debounce as the lock interval, so repeated taps on a section header
     * within it do not toggle the panel again mid-animation.
     */
    private static final long EXPAND_COLLAPSE_LOCK_DURATION = 300;
    @BindView(R.id.root_layout) ViewGroup rootLayout;
    @BindView(R.id.mobile_privacy_manage_settings_header_layout) ViewGroup headerLayout;
    @BindView(R.id.mobile_privacy_app_analytics_layout) ViewGroup appAnalyticsLayout;
    @BindView(R.id.mobile_privacy_app_analytics_arrow) ImageView appAnalyticsExpandArrow;
    @BindView(R.id.mobile_privacy_app_analytics_description_layout) ViewGroup appAnalyticsDescriptionLayout;
    @BindView(R.id.mobile_privacy_app_analytics_switch) SwitchMaterial appAnalyticsSwitch;
    @BindView(R.id.mobile_privacy_personalized_suggestions_layout) ViewGroup personalizedSuggestionsLayout;
    @BindView(R.id.mobile_privacy_personalized_suggestions_arrow) ImageView personalizedSuggestionsExpandArrow;
    @BindView(R.id.mobile_privacy_personalized_suggestions_description_layout) ViewGroup personalizedSuggestionsDescriptionLayout;
    @BindView(R.id.mobile_privacy_personalized_suggestions_switch) SwitchMaterial personalizedSuggestionsSwitch;
    @BindView(R.id.mobile_privacy_marketing_layout) ViewGroup marketingLayout;
    @BindView(R.id.mobile_privacy_marketing_arow) ImageView marketingExpandArrow;
    @BindView(R.id.mobile_privacy_marketing_description_layout) ViewGroup marketingDescriptionLayout;
    @BindView(R.id.mobile_privacy_marketing_switch) SwitchMaterial marketingSwitch;
    @BindView(R.id.mobile_privacy_accept_selected) TextView acceptSelectedButton;
    @BindView(R.id.mobile_privacy_app_logo_loading_indicator) ProgressBar loadingProgressBar;

    /**
     * Assigned in setupViewModel and null before it runs, so nothing that reaches it may run
     * earlier in onCreate.
     */
    private PrivacyViewModel viewModel;

    /**
     * Starts the screen with no extras; the caller is not finished here.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SecondPrivacyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.sendEvent("view mobile privacy");
        // Section listeners are attached before the view-model observers, so the panels already
        // respond by the time any observed value arrives.
        setupUI();
        setupViewModel();
    }

    private void setupUI() {
        setupAppAnalyticsListener();
        setupPersonalizedSettingsListener();
        setupMarketingListener();
    }

    private void setupAppAnalyticsListener() {
        appAnalyticsLayout.setOnClickListener(view -> HPUIUtils.debounce(view, () -> {
            // The visibility is read before the other panels are closed. A panel that is neither
            // GONE nor VISIBLE (INVISIBLE) matches neither flag, so it stays as it is while the
            // others still close.
            final int descriptionLayoutVisibility = appAnalyticsDescriptionLayout.getVisibility();
            final boolean shouldOpen = descriptionLayoutVisibility == View.GONE;
            final boolean shouldClose = descriptionLayoutVisibility == View.VISIBLE;

            // Close all open panels, only one can be open simultaneously
            setExpandingState(false, marketingDescriptionLayout, marketingExpandArrow);
            // Both other panels are collapsed unconditionally; collapsing one that is already GONE
            // only resets its arrow to point down.
            setExpandingState(false, personalizedSuggestionsDescriptionLayout, personalizedSuggestionsExpandArrow);

            // Set expanding state of this panel
            if (shouldClose) {
                setExpandingState(false, appAnalyticsDescriptionLayout, appAnalyticsExpandArrow);
            }

            // Example: analytics GONE and marketing VISIBLE. Marketing and suggestions collapse,
            // then analytics expands, leaving exactly one panel open.
            if (shouldOpen) {
                setExpandingState(true, appAnalyticsDescriptionLayout, appAnalyticsExpandArrow);
            }
        }, EXPAND_COLLAPSE_LOCK_DURATION));
    }

    private void setupPersonalizedSettingsListener() {
        // Same toggle as the analytics section, with this section's panel as the one that opens or
        // closes.
        personalizedSuggestionsLayout.setOnClickListener(view -> HPUIUtils.debounce(view, () -> {
            final int descriptionLayoutVisibility = personalizedSuggestionsDescriptionLayout.getVisibility();
            final boolean shouldOpen = descriptionLayoutVisibility == View.GONE;
            final boolean shouldClose = descriptionLayoutVisibility == View.VISIBLE;

            // Close all open panels, only one can be open simultaneously
            setExpandingState(false, marketingDescriptionLayout, marketingExpandArrow);
            setExpandingState(false, appAnalyticsDescriptionLayout, appAnalyticsExpandArrow);

            // Set expanding state of this panel
            if (shouldClose) {
                setExpandingState(false, personalizedSuggestionsDescriptionLayout, personalizedSuggestionsExpandArrow);
            }

            if (shouldOpen) {
                setExpandingState(true, personalizedSuggestionsDescriptionLayout, personalizedSuggestionsExpandArrow);
            }
        }, EXPAND_COLLAPSE_LOCK_DURATION));
    }

    private void setupMarketingListener() {
        // Same toggle again, for the marketing panel.
        marketingLayout.setOnClickListener(view -> HPUIUtils.debounce(view, () -> {
            final int descriptionLayoutVisibility = marketingDescriptionLayout.getVisibility();
            final boolean shouldOpen = descriptionLayoutVisibility == View.GONE;
            final boolean shouldClose = descriptionLayoutVisibility == View.VISIBLE;

            // Close all open panels, only one can be open simultaneously
            setExpandingState(false, personalizedSuggestionsDescriptionLayout, personalizedSuggestionsExpandArrow);
            setExpandingState(false, appAnalyticsDescriptionLayout, appAnalyticsExpandArrow);

            // Set expanding state of this panel
            if (shouldClose) {
                setExpandingState(false, marketingDescriptionLayout, marketingExpandArrow);
            }

            if (shouldOpen) {
                setExpandingState(true, marketingDescriptionLayout, marketingExpandArrow);
            }
        }, EXPAND_COLLAPSE_LOCK_DURATION));
    }

    /**
     * Sets the arrow to up when expanding and down when collapsing, then shows or hides the panel.
     * Two fresh drawables are loaded on every call.
     */
    private void setExpandingState(final boolean shouldExpand, final ViewGroup descriptionLayout, final ImageView expandArrow) {
        final Drawable arrowUpDrawable = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_up);
        final Drawable arrowDownDrawable = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_down);
        expandArrow.setImageDrawable(shouldExpand ? arrowUpDrawable : arrowDownDrawable);

        // rootLayout must carry a LayoutTransition, since getLayoutTransition() returns null
        // without one. CHANGING is off by default in LayoutTransition; enabling it animates the
        // surrounding views as the panel's height changes, not just the panel's appearance.
        rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        if (shouldExpand) {
            descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }
    }

    private void setupViewModel() {
        // The provider is scoped to this activity, so the same view model, and its in-flight
        // state, is returned after a configuration change.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(PrivacyViewModel.class);
        viewModel.privacyAccepted.observe(this, privacyAccepted -> {
            // Only a true value navigates; false leaves the user on this screen.
            if (privacyAccepted) {
                navigateToNextScreen();
            }
        });
        viewModel.loading.observe(this, loading -> {
            // While a request is pending, accept and the header (which acts as back) are disabled
            // and the progress bar is shown; both are re-enabled when loading turns false.
            acceptSelectedButton.setEnabled(!loading);
            headerLayout.setEnabled(!loading);
            HPUIUtils.setVisibility(loading, loadingProgressBar);
        });
        viewModel.mainErrorMsg.observe(this, errorMsg -> {
            // Re-enables both controls whatever the loading state is, so the user can retry after
            // an error.
            acceptSelectedButton.setEnabled(true);
            headerLayout.setEnabled(true);
            HPUIUtils.displayToast(getApplication(), errorMsg);
        });
    }

    @OnClick(R.id.mobile_privacy_accept_selected)
    public void onAcceptSelectedClick() {
        // True only when all three switches are off; any single switch on sends the selection
        // straight through.
        final boolean declineAllSelected = !appAnalyticsSwitch.isChecked() && !personalizedSuggestionsSwitch.isChecked() && !marketingSwitch.isChecked();
        if (declineAllSelected) {
            HPDialog confirmationDialog = HPDialog.Builder.create()
                    .setTitle(getString(R.string.mobile_privacy_decline_all_popup_title))
                    .setBody(getString(R.string.mobile_privacy_decline_all_popup_message))
                    .setPositiveButton(getString(R.string.mobile_privacy_decline_all_button), v -> declineAll())
                    .setNegativeButton(getString(R.string.no), null)
                    .setButtonStyle(1)
                    .setCancelableOnTouchOutside(false).build();

            confirmationDialog.show(getSupportFragmentManager());
        } else {
            acceptSelected();
        }
    }

    private void acceptSelected() {
        // Argument order is analytics, suggestions, marketing, and it must match
        // acceptedSelected's parameters.
        viewModel.acceptedSelected(appAnalyticsSwitch.isChecked(), personalizedSuggestionsSwitch.isChecked(), marketingSwitch.isChecked());
    }

    private void declineAll() {
        viewModel.declineAll();
    }

    @OnClick(R.id.mobile_privacy_manage_settings_header_layout)
    public void onHeaderClicked() {
        // The header acts as the back action.
        onBackPressed();
    }

    private void navigateToNextScreen() {
        // finish() does not stop this method, so the main activity is still opened. Finishing
        // first keeps this screen off the back stack.
        finish();
        Navigator.openMainActivity(this, null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy_second;
    }
}
