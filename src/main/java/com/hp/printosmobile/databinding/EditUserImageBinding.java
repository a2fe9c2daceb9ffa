/*
 * Binds the edit_user_image layout: a RelativeLayout root holding a circular profile image, an
 * edit icon and a ProgressBar. inflate passes the new tree to bind, which looks up the three
 * children by id in that order and throws at the first one absent. profileClickArea is the root
 * itself, so listeners set on it or on getRoot() affect the same view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditUserImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RelativeLayout profileClickArea;

  private EditUserImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civProfileImage, @NonNull ImageView ivEditImage,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull RelativeLayout profileClickArea) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.ivEditImage = ivEditImage;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.profileClickArea = profileClickArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_user_image, parent, false);
    // attachToParent true requires a non-null parent, because the root is attached here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw after the block names the missing view. For
    // example, it names iv_edit_image when the profile image is present but the edit icon is not.
    missingId: {
      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_image;
      ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      // This cast runs after the lookups. A root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout profileClickArea = (RelativeLayout) rootView;

      return new EditUserImageBinding((RelativeLayout) rootView, civProfileImage, ivEditImage,
          pbLoadingIndicator, profileClickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
