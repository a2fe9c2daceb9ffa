/*
 * Binds the seven named descendants of R.layout.weekly_quest_view_layout, whose root is a
 * ConstraintLayout, to public final fields. inflate builds the tree and forwards its root to bind,
 * and bind can also wrap a tree the caller already has. bind searches for each id in a set order
 * and calls the private constructor only after all seven are found. The first id not found stops
 * the search and is reported in the exception.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeeklyQuestViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type at this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivQuestRewardIcon;

  /**
   * This field and questInfoContainer are separate views with different types, a LinearLayout and
   * a FrameLayout, bound from two distinct ids.
   */
  @NonNull
  public final LinearLayout llQuestInfoContainer;

  @NonNull
  public final FrameLayout questInfoContainer;

  @NonNull
  public final HPTextView tvQuestAction;

  @NonNull
  public final HPTextView tvQuestCollectedLabel;

  @NonNull
  public final HPTextView tvQuestScoreLabel;

  private WeeklyQuestViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivQuestRewardIcon, @NonNull LinearLayout llQuestInfoContainer,
      @NonNull FrameLayout questInfoContainer, @NonNull HPTextView tvQuestAction,
      @NonNull HPTextView tvQuestCollectedLabel, @NonNull HPTextView tvQuestScoreLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivQuestRewardIcon = ivQuestRewardIcon;
    this.llQuestInfoContainer = llQuestInfoContainer;
    this.questInfoContainer = questInfoContainer;
    this.tvQuestAction = tvQuestAction;
    this.tvQuestCollectedLabel = tvQuestCollectedLabel;
    this.tvQuestScoreLabel = tvQuestScoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyQuestViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyQuestViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the manual addView below does that only when
    // attachToParent is true, and a null parent then throws. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.weekly_quest_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyQuestViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    // Every lookup below that returns null jumps past the constructor to the throw, so the
    // constructor runs only with all seven views.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_quest_reward_icon;
      ImageView ivQuestRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestRewardIcon == null) {
        break missingId;
      }

      id = R.id.ll_quest_info_container;
      LinearLayout llQuestInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestInfoContainer == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If both containers are missing,
      // ll_quest_info_container is named, because it is searched first.
      id = R.id.quest_info_container;
      FrameLayout questInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (questInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_quest_action;
      HPTextView tvQuestAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestAction == null) {
        break missingId;
      }

      id = R.id.tv_quest_collected_label;
      HPTextView tvQuestCollectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestCollectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_quest_score_label;
      HPTextView tvQuestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestScoreLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is checked only after every child
      // lookup has succeeded.
      return new WeeklyQuestViewLayoutBinding((ConstraintLayout) rootView, divider, ivQuestRewardIcon,
          llQuestInfoContainer, questInfoContainer, tvQuestAction, tvQuestCollectedLabel,
          tvQuestScoreLabel);
    }
    // id still holds the failing lookup's value here, so the message names that view, for example
    // id/tv_quest_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
