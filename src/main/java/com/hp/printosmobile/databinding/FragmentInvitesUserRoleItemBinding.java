/*
 * Binds the fragment_invites_user_role_item layout, a LinearLayout row holding an ImageView and a
 * text view, and exposes both through final fields. inflate builds the tree and calls bind. bind
 * checks checked_image and then role_name_text_view, and it constructs the binding only when both
 * are present.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentInvitesUserRoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final HPTextView roleNameTextView;

  private FragmentInvitesUserRoleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull HPTextView roleNameTextView) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.roleNameTextView = roleNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitesUserRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent=true needs a non-null parent for addView; otherwise parent only supplies layout
   * params to the root.
   */
  @NonNull
  public static FragmentInvitesUserRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invites_user_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesUserRoleItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.role_name_text_view;
      HPTextView roleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTextView == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast directly, and a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentInvitesUserRoleItemBinding((LinearLayout) rootView, checkedImage,
          roleNameTextView);
    }
    // The check order decides the report: if both children are missing, checked_image is named,
    // because the first break skips the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
