/*
 * Connects SecondPrivacyActivity's @BindView fields to views found by id and routes clicks on the
 * header and accept-selected views to onHeaderClicked and onAcceptSelectedClick. The
 * single-argument constructor searches the activity window's decor view. Each lookup is required,
 * so a missing id or a wrong view type fails at bind time with the quoted field description.
 * unbind reverses the work exactly once: it nulls every field, detaches both click listeners, and
 * throws if it is called again.
 */
package com.hp.printosmobile.presentation.modules.privacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hp.printosmobile.R;

public class SecondPrivacyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which it marks the bindings as already cleared.
   */
  private SecondPrivacyActivity target;

  /**
   * Holds the accept-selected view so its listener can be removed in unbind.
   */
  private View view2131297991;

  /**
   * Holds the header view so its listener can be removed in unbind.
   */
  private View view2131298001;

  public SecondPrivacyActivity_ViewBinding(SecondPrivacyActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  public SecondPrivacyActivity_ViewBinding(final SecondPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    // The description string is used only in the error reported when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.mobile_privacy_manage_settings_header_layout, "field 'headerLayout' and method 'onHeaderClicked'");
    target.headerLayout = Utils.castView(view, R.id.mobile_privacy_manage_settings_header_layout, "field 'headerLayout'", ViewGroup.class);
    view2131298001 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onHeaderClicked
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked();
      }
    });
    target.appAnalyticsLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_analytics_layout, "field 'appAnalyticsLayout'", ViewGroup.class);
    target.appAnalyticsExpandArrow = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_analytics_arrow, "field 'appAnalyticsExpandArrow'", ImageView.class);
    target.appAnalyticsDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_analytics_description_layout, "field 'appAnalyticsDescriptionLayout'", ViewGroup.class);
    target.appAnalyticsSwitch = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_analytics_switch, "field 'appAnalyticsSwitch'", SwitchMaterial.class);
    target.personalizedSuggestionsLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_personalized_suggestions_layout, "field 'personalizedSuggestionsLayout'", ViewGroup.class);
    target.personalizedSuggestionsExpandArrow = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_personalized_suggestions_arrow, "field 'personalizedSuggestionsExpandArrow'", ImageView.class);
    target.personalizedSuggestionsDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_personalized_suggestions_description_layout, "field 'personalizedSuggestionsDescriptionLayout'", ViewGroup.class);
    target.personalizedSuggestionsSwitch = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_personalized_suggestions_switch, "field 'personalizedSuggestionsSwitch'", SwitchMaterial.class);
    target.marketingLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_marketing_layout, "field 'marketingLayout'", ViewGroup.class);
    target.marketingExpandArrow = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_marketing_arow, "field 'marketingExpandArrow'", ImageView.class);
    target.marketingDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_marketing_description_layout, "field 'marketingDescriptionLayout'", ViewGroup.class);
    target.marketingSwitch = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_marketing_switch, "field 'marketingSwitch'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.mobile_privacy_accept_selected, "field 'acceptSelectedButton' and method 'onAcceptSelectedClick'");
    target.acceptSelectedButton = Utils.castView(view, R.id.mobile_privacy_accept_selected, "field 'acceptSelectedButton'", TextView.class);
    view2131297991 = view;
    // Same debounced routing, here to onAcceptSelectedClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptSelectedClick();
      }
    });
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.mobile_privacy_app_logo_loading_indicator, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SecondPrivacyActivity target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.headerLayout = null;
    target.appAnalyticsLayout = null;
    target.appAnalyticsExpandArrow = null;
    target.appAnalyticsDescriptionLayout = null;
    target.appAnalyticsSwitch = null;
    target.personalizedSuggestionsLayout = null;
    target.personalizedSuggestionsExpandArrow = null;
    target.personalizedSuggestionsDescriptionLayout = null;
    target.personalizedSuggestionsSwitch = null;
    target.marketingLayout = null;
    target.marketingExpandArrow = null;
    target.marketingDescriptionLayout = null;
    target.marketingSwitch = null;
    target.acceptSelectedButton = null;
    target.loadingProgressBar = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131297991.setOnClickListener(null);
    view2131297991 = null;
  }
}
