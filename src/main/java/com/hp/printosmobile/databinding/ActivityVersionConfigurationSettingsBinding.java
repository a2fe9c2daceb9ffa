/*
 * Gives typed access to the activity_version_configuration_settings layout, whose root is a
 * ConstraintLayout: an error container, a RecyclerView, a loading container and two included
 * layouts. bind looks up each view by id in order and breaks out at the first one missing,
 * reporting it by resource name in a NullPointerException. The two included layouts are found as
 * plain Views and then wrapped by their own binding classes' bind, so their fields hold nested
 * bindings rather than views.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityVersionConfigurationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final RecyclerView featureFlagsRecycler;

  /**
   * Holds the nested binding for the included_error_layout view, not the view itself; the included
   * views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding includedErrorLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final SimpleSearchToolbarBinding simpleSearchToolbar;

  private ActivityVersionConfigurationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull RecyclerView featureFlagsRecycler,
      @NonNull ErrorLayoutBinding includedErrorLayout, @NonNull RelativeLayout loadingContainer,
      @NonNull SimpleSearchToolbarBinding simpleSearchToolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.featureFlagsRecycler = featureFlagsRecycler;
    this.includedErrorLayout = includedErrorLayout;
    this.loadingContainer = loadingContainer;
    this.simpleSearchToolbar = simpleSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionConfigurationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionConfigurationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_version_configuration_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionConfigurationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.feature_flags_recycler;
      RecyclerView featureFlagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagsRecycler == null) {
        break missingId;
      }

      id = R.id.included_error_layout;
      // Looked up as View because only the include's root is needed here; its typed children come
      // from ErrorLayoutBinding.bind on the next step.
      View includedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorLayout == null) {
        break missingId;
      }
      // This nested bind runs only after the include's root was found, so the null check above
      // guards it; any exception it throws propagates out of this bind.
      ErrorLayoutBinding binding_includedErrorLayout = ErrorLayoutBinding.bind(includedErrorLayout);

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.simple_search_toolbar;
      View simpleSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchToolbar == null) {
        break missingId;
      }
      // Same pattern as the error layout: the toolbar include is found by id and then wrapped in
      // SimpleSearchToolbarBinding.
      SimpleSearchToolbarBinding binding_simpleSearchToolbar = SimpleSearchToolbarBinding.bind(simpleSearchToolbar);

      return new ActivityVersionConfigurationSettingsBinding((ConstraintLayout) rootView,
          errorContainer, featureFlagsRecycler, binding_includedErrorLayout, loadingContainer,
          binding_simpleSearchToolbar);
    }
    // id holds the last lookup attempted, for example R.id.loading_container when that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
