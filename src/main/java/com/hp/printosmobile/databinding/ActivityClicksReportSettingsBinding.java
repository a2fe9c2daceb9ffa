/*
 * Binds the clicks report settings layout: four HPTextViews, among them applyButton, and an
 * included toolbar wrapped in SimpleToolbarBinding, under a CoordinatorLayout root. Both inflate
 * overloads end in bind, which checks the four text views and then the toolbar include, throwing
 * with the first missing id's name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityClicksReportSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HPTextView applyButton;

  @NonNull
  public final HPTextView disclaimerText;

  @NonNull
  public final HPTextView impressionsBy;

  @NonNull
  public final HPTextView normalizeBy;

  /**
   * Nested binding for the included toolbar; its views are reached through it, not as fields here.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityClicksReportSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HPTextView applyButton, @NonNull HPTextView disclaimerText,
      @NonNull HPTextView impressionsBy, @NonNull HPTextView normalizeBy,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.disclaimerText = disclaimerText;
    this.impressionsBy = impressionsBy;
    this.normalizeBy = normalizeBy;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClicksReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it directly; the
   * parent given to the inflater only supplies layout params.
   */
  @NonNull
  public static ActivityClicksReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clicks_report_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClicksReportSettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookup order is applyButton, disclaimerText, impressionsBy, normalizeBy, then the toolbar;
    // if both normalizeBy and the toolbar are missing, the error names normalizeBy only.
    missingId: {
      id = R.id.apply_button;
      HPTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      HPTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.impressions_by;
      HPTextView impressionsBy = ViewBindings.findChildViewById(rootView, id);
      if (impressionsBy == null) {
        break missingId;
      }

      id = R.id.normalize_by;
      HPTextView normalizeBy = ViewBindings.findChildViewById(rootView, id);
      if (normalizeBy == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Only the presence of the include's root is checked here; its children are resolved by the
      // nested bind next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Anything SimpleToolbarBinding.bind throws passes straight out of this method rather than
      // through the missing-id message below.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // five lookups succeeded.
      return new ActivityClicksReportSettingsBinding((CoordinatorLayout) rootView, applyButton,
          disclaimerText, impressionsBy, normalizeBy, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
