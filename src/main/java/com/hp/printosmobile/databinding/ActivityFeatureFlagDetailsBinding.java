/*
 * Binds the feature flag details layout to typed fields, two of which are nested bindings for
 * included layouts rather than plain views. inflate builds R.layout.activity_feature_flag_details
 * detached and passes its root to bind. bind walks six ids in a fixed order, throws on the first
 * one not found under the root, and otherwise builds the object with the root cast to
 * ConstraintLayout. The fields are final, so the references never change after construction.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityFeatureFlagDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final RecyclerView featureFlagsRecycler;

  /**
   * Holds the binding made from the included error layout, not the included view itself; reach
   * that view's children through this binding.
   */
  @NonNull
  public final ErrorLayoutBinding includedErrorLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * Likewise a nested binding, built from the view found under R.id.simple_search_toolbar.
   */
  @NonNull
  public final SimpleSearchToolbarBinding simpleSearchToolbar;

  @NonNull
  public final HPTextView tvParentKeys;

  private ActivityFeatureFlagDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull RecyclerView featureFlagsRecycler,
      @NonNull ErrorLayoutBinding includedErrorLayout, @NonNull RelativeLayout loadingContainer,
      @NonNull SimpleSearchToolbarBinding simpleSearchToolbar, @NonNull HPTextView tvParentKeys) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.featureFlagsRecycler = featureFlagsRecycler;
    this.includedErrorLayout = includedErrorLayout;
    this.loadingContainer = loadingContainer;
    this.simpleSearchToolbar = simpleSearchToolbar;
    this.tvParentKeys = tvParentKeys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureFlagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureFlagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_flag_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureFlagDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id always holds the id being looked up, so a break reports that one; if
    // included_error_layout is found but loading_container is absent, the message names
    // loading_container, and ErrorLayoutBinding.bind has already run on the included view.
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
      // The include is fetched as a plain View because its concrete type comes from the included
      // layout; only after the null check is it handed to ErrorLayoutBinding.bind, and nothing
      // here catches a failure from that call.
      View includedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorLayout == null) {
        break missingId;
      }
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
      // Same pattern as the error layout: null check first, then the nested bind.
      SimpleSearchToolbarBinding binding_simpleSearchToolbar = SimpleSearchToolbarBinding.bind(simpleSearchToolbar);

      id = R.id.tv_parent_keys;
      HPTextView tvParentKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvParentKeys == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException, not the missing-view error.
      return new ActivityFeatureFlagDetailsBinding((ConstraintLayout) rootView, errorContainer,
          featureFlagsRecycler, binding_includedErrorLayout, loadingContainer,
          binding_simpleSearchToolbar, tvParentKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
