/*
 * Gives typed access to the activity_messages_settings layout: a ConstraintLayout root with five
 * required children. Two of those children are included layouts, exposed as their own binding
 * objects rather than as views. The inflate methods hand the inflated root to bind. bind finds
 * each child by id in a fixed order, wraps the two included roots with ErrorLayoutBinding.bind and
 * SimpleSearchToolbarBinding.bind, and throws naming the first id that has no view.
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

public final class ActivityMessagesSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final RecyclerView featureFlagsRecycler;

  /**
   * Holds the nested binding built from the view with id included_error_layout, not the view
   * itself.
   */
  @NonNull
  public final ErrorLayoutBinding includedErrorLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final SimpleSearchToolbarBinding simpleSearchToolbar;

  private ActivityMessagesSettingsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMessagesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      // Taken as a plain View because only its presence is checked here before it is handed to the
      // nested binding.
      View includedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind ends the whole call before loading_container is looked
      // up.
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
      // Same pattern as the error layout: found as a View, then wrapped, so simpleSearchToolbar
      // holds a binding rather than a view.
      SimpleSearchToolbarBinding binding_simpleSearchToolbar = SimpleSearchToolbarBinding.bind(simpleSearchToolbar);

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException only after every lookup has passed.
      return new ActivityMessagesSettingsBinding((ConstraintLayout) rootView, errorContainer,
          featureFlagsRecycler, binding_includedErrorLayout, loadingContainer,
          binding_simpleSearchToolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // and not the last one in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
