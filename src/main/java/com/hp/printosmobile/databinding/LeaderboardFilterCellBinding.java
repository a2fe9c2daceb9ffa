/*
 * Binds a filter list row whose root is a RelativeLayout with an icon, a display name and a
 * checkmark image. inflate creates the row from its layout, and bind resolves the three children
 * by id, producing an instance only when all are present.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LeaderboardFilterCellBinding implements ViewBinding {
  /**
   * Unlike the leaderboard rows, the root here is a RelativeLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkmarkImageView;

  @NonNull
  public final HPTextView displayNameTextView;

  @NonNull
  public final ImageView iconImageView;

  private LeaderboardFilterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkmarkImageView, @NonNull HPTextView displayNameTextView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.checkmarkImageView = checkmarkImageView;
    this.displayNameTextView = displayNameTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself when asked to, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_filter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardFilterCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Checks run in the order checkmark, display name, icon. If both checkmark and icon are
    // missing, only checkmark_image_view is reported, because the first break ends the block.
    missingId: {
      id = R.id.checkmark_image_view;
      ImageView checkmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImageView == null) {
        break missingId;
      }

      id = R.id.display_name_text_view;
      HPTextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a root of another type yields
      // ClassCastException only when all three children exist.
      return new LeaderboardFilterCellBinding((RelativeLayout) rootView, checkmarkImageView,
          displayNameTextView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
