/*
 * Binds the ranking leaderboard layout, rooted in a ConstraintLayout, to a FrameLayout content
 * area and to the toolbar include, which is wrapped in its own MenuToolbarBinding. bind checks
 * fl_content and then include, and throws naming the first one missing. inflate inflates the
 * layout unattached and delegates to bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityRankingLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Named after the include's id; it is a nested binding, not a view, so the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final MenuToolbarBinding include;

  private ActivityRankingLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull MenuToolbarBinding include) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView call below does any attaching.
    View root = inflater.inflate(R.layout.activity_ranking_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingLeaderboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Checked after fl_content, so if both are missing the error names fl_content.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      MenuToolbarBinding binding_include = MenuToolbarBinding.bind(include);

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even though both ids resolved.
      return new ActivityRankingLeaderboardBinding((ConstraintLayout) rootView, flContent,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
