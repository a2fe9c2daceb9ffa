/*
 * Binds the views of R.layout.weekly_quest_game_info_dialog to typed final fields. inflate builds
 * the tree and hands its root to bind, and a caller with an existing root can call bind directly.
 * bind looks up each child by id in a fixed order and calls the private constructor only after all
 * of them are found, so every instance holds a complete set of non-null views. If any view is
 * missing, bind throws and names the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeeklyQuestGameInfoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMascotContainer;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView ivGameThemeBackground;

  @NonNull
  public final ImageView ivGameThemeForeground;

  @NonNull
  public final ImageView ivMascotImage;

  @NonNull
  public final HPTextView tvBanner;

  @NonNull
  public final HPTextView tvMascotMsg;

  private WeeklyQuestGameInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMascotContainer, @NonNull FrameLayout dialogContainer,
      @NonNull ConstraintLayout frame,
      @NonNull ImageView ivGameThemeBackground, @NonNull ImageView ivGameThemeForeground,
      @NonNull ImageView ivMascotImage, @NonNull HPTextView tvBanner,
      @NonNull HPTextView tvMascotMsg) {
    this.rootView = rootView;
    this.clMascotContainer = clMascotContainer;
    this.dialogContainer = dialogContainer;
    this.frame = frame;
    this.ivGameThemeBackground = ivGameThemeBackground;
    this.ivGameThemeForeground = ivGameThemeForeground;
    this.ivMascotImage = ivMascotImage;
    this.tvBanner = tvBanner;
    this.tvMascotMsg = tvMascotMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyQuestGameInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached to a container nor given layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyQuestGameInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and attaches the view by hand below. The parent is still
    // passed so LayoutInflater can build the root's layout params from it. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.weekly_quest_game_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyQuestGameInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw that follows it. Reaching
    // the return means all seven lookups succeeded.
    missingId: {
      id = R.id.cl_mascot_container;
      ConstraintLayout clMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMascotContainer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the container that is the root
      // itself is taken by a cast. A root of any other type throws ClassCastException.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_game_theme_background;
      ImageView ivGameThemeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivGameThemeBackground == null) {
        break missingId;
      }

      id = R.id.iv_game_theme_foreground;
      ImageView ivGameThemeForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivGameThemeForeground == null) {
        break missingId;
      }

      id = R.id.iv_mascot_image;
      ImageView ivMascotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMascotImage == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      HPTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_mascot_msg;
      HPTextView tvMascotMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMascotMsg == null) {
        break missingId;
      }

      return new WeeklyQuestGameInfoDialogBinding((FrameLayout) rootView, clMascotContainer,
          dialogContainer, frame, ivGameThemeBackground, ivGameThemeForeground, ivMascotImage,
          tvBanner, tvMascotMsg);
    }
    // getResourceName gives the id's package:type/entry name. If both text views are missing, the
    // message ends in id/tv_banner, the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
