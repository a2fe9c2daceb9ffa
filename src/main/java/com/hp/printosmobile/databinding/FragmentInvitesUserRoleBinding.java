/*
 * Wraps the fragment_invites_user_role layout and keeps direct references to its button, progress
 * bar and RecyclerView, so callers need no repeated view lookups. Both inflate overloads create
 * the view tree and pass it to bind. bind resolves each child and builds the instance, and it can
 * also be called alone on a tree inflated elsewhere. The private constructor sets every field
 * once, and none of them changes afterwards.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public final class FragmentInvitesUserRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton doneButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rolesList;

  private FragmentInvitesUserRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton doneButton, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView rolesList) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.loadingView = loadingView;
    this.rolesList = rolesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the XML produce no layout params until
   * some container adds the view.
   */
  @NonNull
  public static FragmentInvitesUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added by hand instead, while parent
   * still supplies layout params. parent must be non-null whenever attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static FragmentInvitesUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invites_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesUserRoleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.done_button;
      HPButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.roles_list;
      RecyclerView rolesList = ViewBindings.findChildViewById(rootView, id);
      if (rolesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new FragmentInvitesUserRoleBinding((RelativeLayout) rootView, doneButton, loadingView,
          rolesList);
    }
    // Only a break reaches this line, so id holds the first ID not found. For example, if
    // done_button is found but loading_view is missing, the message names loading_view and
    // roles_list is never searched. getResourceName yields the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
