/*
 * Gives typed access to the activity_notifications_list layout, a RelativeLayout root with seven
 * required children. Two of those children, error_layout and toolbar_layout, are included layouts
 * exposed through ErrorLayoutBinding and SimpleToolbarBinding. Each inflate path ends in bind,
 * which looks up the ids in a fixed order. bind wraps the included roots as it reaches them and
 * throws naming the first id with no view. Callers get back either a fully populated object or an
 * exception, never one with some views left empty.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityNotificationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the nested binding built from the error_layout view, not the view.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * Typed as ImageView whatever its name says, so the view with this id must be an ImageView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView interceptingLayout;

  @NonNull
  public final LinearLayout noItemsToShowView;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityNotificationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull ImageView interceptingLayout, @NonNull LinearLayout noItemsToShowView,
      @NonNull RecyclerView notificationsList, @NonNull ProgressBar progressBar,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.interceptingLayout = interceptingLayout;
    this.noItemsToShowView = noItemsToShowView;
    this.notificationsList = notificationsList;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the new root rather than the parent. The parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the view that was not
      // found. If progress_bar were absent, the first five lookups would pass and the message
      // would name progress_bar.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs right after the null check, so a failure inside this nested bind stops the call
      // before intercepting_layout is looked up.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.intercepting_layout;
      ImageView interceptingLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptingLayout == null) {
        break missingId;
      }

      id = R.id.no_items_to_show_view;
      LinearLayout noItemsToShowView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsToShowView == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the included toolbar root in the same way as the error layout.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only after all seven lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new ActivityNotificationsListBinding((RelativeLayout) rootView, contentLayout,
          binding_errorLayout, interceptingLayout, noItemsToShowView, notificationsList, progressBar,
          binding_toolbarLayout);
    }
    // getResourceName turns the stored int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
