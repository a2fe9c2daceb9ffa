/*
 * Binds the week_panel_header_left_view layout, a LinearLayout root with an ImageView under
 * share_button. inflate creates the tree and calls bind, which requires that child and otherwise
 * throws NullPointerException naming share_button's resource. The root itself is exposed both
 * through getRoot and through the weekContent field.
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

public final class WeekPanelHeaderLeftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout weekContent;

  private WeekPanelHeaderLeftViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareButton, @NonNull LinearLayout weekContent) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.weekContent = weekContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekPanelHeaderLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekPanelHeaderLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; adding it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.week_panel_header_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekPanelHeaderLeftViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // weekContent is cast directly from the root rather than searched for, so it is the same
      // object as rootView; a root of another type throws ClassCastException here.
      LinearLayout weekContent = (LinearLayout) rootView;

      return new WeekPanelHeaderLeftViewBinding((LinearLayout) rootView, shareButton, weekContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
