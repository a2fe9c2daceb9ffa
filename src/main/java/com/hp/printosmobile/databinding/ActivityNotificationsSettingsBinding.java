/*
 * Gives typed access to the activity_notifications_settings layout, a RelativeLayout root with
 * nine required children. Two of those children, error_layout and toolbar_layout, are included
 * layouts wrapped in ErrorLayoutBinding and SimpleToolbarBinding. The inflate methods inflate the
 * layout and pass its root to bind. bind resolves the ids one by one in a fixed order, builds the
 * nested bindings as it goes, and throws naming the first id that has no view. The finished object
 * holds final references, and getRoot returns the bound root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CoordinatorLayout, so the view under content_layout in this layout must be one, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final HPTextView emptyListMsg;

  /**
   * Holds the nested binding from the error_layout view rather than the view itself.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final HPTextView moreInfoMsg;

  @NonNull
  public final HPTextView notifPermissionBanner;

  @NonNull
  public final RecyclerView notificationsServiceList;

  @NonNull
  public final AppBarLayout searchBar;

  /**
   * Holds the nested binding from the toolbar_layout view.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  /**
   * Private, so the only way to get an instance is through bind after all nine views are found.
   */
  private ActivityNotificationsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull HPTextView emptyListMsg,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ProgressBar loadingView,
      @NonNull HPTextView moreInfoMsg, @NonNull HPTextView notifPermissionBanner,
      @NonNull RecyclerView notificationsServiceList, @NonNull AppBarLayout searchBar,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyListMsg = emptyListMsg;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.moreInfoMsg = moreInfoMsg;
    this.notifPermissionBanner = notifPermissionBanner;
    this.notificationsServiceList = notificationsServiceList;
    this.searchBar = searchBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. Attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_notifications_settings, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is absent the exception comes after the
    // root has joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it naming the absent view. If
      // search_bar were absent, eight lookups would pass and the message would name search_bar.
      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_msg;
      HPTextView emptyListMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMsg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs straight after the null check, so an exception from the nested bind ends the call
      // before loading_view is checked.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_info_msg;
      HPTextView moreInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMsg == null) {
        break missingId;
      }

      id = R.id.notif_permission_banner;
      HPTextView notifPermissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (notifPermissionBanner == null) {
        break missingId;
      }

      id = R.id.notifications_service_list;
      RecyclerView notificationsServiceList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsServiceList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The assignment casts the result, so a view with this id of another type throws
      // ClassCastException rather than being reported as absent.
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only when all nine lookups returned views. The root must be a RelativeLayout for
      // the cast.
      return new ActivityNotificationsSettingsBinding((RelativeLayout) rootView, contentLayout,
          emptyListMsg, binding_errorLayout, loadingView, moreInfoMsg, notifPermissionBanner,
          notificationsServiceList, searchBar, binding_toolbarLayout);
    }
    // Uses the id left by the failed check, giving its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
