/*
 * Binds the views of R.layout.weekly_quest_panel to public final fields, with the root
 * ConstraintLayout doubling as the frame field. inflate produces the tree and hands it to bind.
 * bind checks four child ids in sequence and creates the binding only if every one is found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.CountdownTickerView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeeklyQuestPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView ivGameThemeBackground;

  @NonNull
  public final ImageView ivGameThemeForeground;

  /**
   * Typed as CountdownTickerView, so the layout must declare that class at this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CountdownTickerView mascotCountdownView;

  @NonNull
  public final HPTextView tvGameBanner;

  private WeeklyQuestPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frame, @NonNull ImageView ivGameThemeBackground,
      @NonNull ImageView ivGameThemeForeground, @NonNull CountdownTickerView mascotCountdownView,
      @NonNull HPTextView tvGameBanner) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivGameThemeBackground = ivGameThemeBackground;
    this.ivGameThemeForeground = ivGameThemeForeground;
    this.mascotCountdownView = mascotCountdownView;
    this.tvGameBanner = tvGameBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyQuestPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyQuestPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.weekly_quest_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyQuestPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    missingId: {
      // The frame is the root itself, and findChildViewById never matches the root, so it is taken
      // by a cast and no id is recorded for it. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout frame = (ConstraintLayout) rootView;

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

      id = R.id.mascot_countdown_view;
      CountdownTickerView mascotCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (mascotCountdownView == null) {
        break missingId;
      }

      id = R.id.tv_game_banner;
      HPTextView tvGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvGameBanner == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as frame, so getRoot() and the frame field return
      // the same object.
      return new WeeklyQuestPanelBinding((ConstraintLayout) rootView, frame, ivGameThemeBackground,
          ivGameThemeForeground, mascotCountdownView, tvGameBanner);
    }
    // getResourceName converts the failing id to its full resource name for the message. If both
    // images are missing, only id/iv_game_theme_background is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
