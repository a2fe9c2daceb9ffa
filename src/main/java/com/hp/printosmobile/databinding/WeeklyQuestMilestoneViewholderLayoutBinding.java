/*
 * Binds the twelve named views of R.layout.weekly_quest_milestone_viewholder_layout, a
 * ConstraintLayout root, to public final fields. The views include image and text views, a
 * progress bar, a Lottie animation view and a plain View. inflate builds the tree and passes its
 * root to bind, and a caller holding a root, such as a reused item view, can call bind on it
 * directly. bind resolves each id in turn and builds the object only when every lookup succeeds. A
 * missing view ends the call with an exception that names it, so callers never receive a binding
 * with null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeeklyQuestMilestoneViewholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMilestoneScoreFrameContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View horizontalView;

  @NonNull
  public final ImageView ivMilestoneRewardIcon;

  @NonNull
  public final ImageView ivMilestoneRewardImage;

  @NonNull
  public final FrameLayout llMilestoneRewardContainer;

  @NonNull
  public final LinearLayout llMilestoneScoreIconLinearContainer;

  /**
   * Holds the Lottie animation view from the layout; this binding only stores it and leaves
   * playback to callers.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar milestoneLoading;

  @NonNull
  public final ImageView milestoneState;

  @NonNull
  public final HPTextView tvMilestoneCollectLabel;

  @NonNull
  public final HPTextView tvMilestoneRewardLabel;

  @NonNull
  public final HPTextView tvMilestoneScoreLabel;

  private WeeklyQuestMilestoneViewholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMilestoneScoreFrameContainer, @NonNull View horizontalView,
      @NonNull ImageView ivMilestoneRewardIcon, @NonNull ImageView ivMilestoneRewardImage,
      @NonNull FrameLayout llMilestoneRewardContainer,
      @NonNull LinearLayout llMilestoneScoreIconLinearContainer,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar milestoneLoading,
      @NonNull ImageView milestoneState, @NonNull HPTextView tvMilestoneCollectLabel,
      @NonNull HPTextView tvMilestoneRewardLabel, @NonNull HPTextView tvMilestoneScoreLabel) {
    this.rootView = rootView;
    this.flMilestoneScoreFrameContainer = flMilestoneScoreFrameContainer;
    this.horizontalView = horizontalView;
    this.ivMilestoneRewardIcon = ivMilestoneRewardIcon;
    this.ivMilestoneRewardImage = ivMilestoneRewardImage;
    this.llMilestoneRewardContainer = llMilestoneRewardContainer;
    this.llMilestoneScoreIconLinearContainer = llMilestoneScoreIconLinearContainer;
    this.lottieAnimationView = lottieAnimationView;
    this.milestoneLoading = milestoneLoading;
    this.milestoneState = milestoneState;
    this.tvMilestoneCollectLabel = tvMilestoneCollectLabel;
    this.tvMilestoneRewardLabel = tvMilestoneRewardLabel;
    this.tvMilestoneScoreLabel = tvMilestoneScoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyQuestMilestoneViewholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyQuestMilestoneViewholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens below only on request. Passing
    // parent still lets the root take layout params suited to that container, which matters when
    // it is later added to a list. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.weekly_quest_milestone_viewholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyQuestMilestoneViewholderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    // The twelve lookups run in the order below. Each one that returns null breaks to the throw
    // after this block, skipping the constructor.
    missingId: {
      // id is overwritten before each lookup, so when a break fires it still holds the id that
      // failed.
      id = R.id.fl_milestone_score_frame_container;
      FrameLayout flMilestoneScoreFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMilestoneScoreFrameContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.iv_milestone_reward_icon;
      ImageView ivMilestoneRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMilestoneRewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_milestone_reward_image;
      ImageView ivMilestoneRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMilestoneRewardImage == null) {
        break missingId;
      }

      id = R.id.ll_milestone_reward_container;
      FrameLayout llMilestoneRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMilestoneRewardContainer == null) {
        break missingId;
      }

      id = R.id.ll_milestone_score_icon_linear_container;
      LinearLayout llMilestoneScoreIconLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMilestoneScoreIconLinearContainer == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, so this view may sit at
      // any depth, but not as the root itself.
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.milestone_loading;
      ProgressBar milestoneLoading = ViewBindings.findChildViewById(rootView, id);
      if (milestoneLoading == null) {
        break missingId;
      }

      id = R.id.milestone_state;
      ImageView milestoneState = ViewBindings.findChildViewById(rootView, id);
      if (milestoneState == null) {
        break missingId;
      }

      id = R.id.tv_milestone_collect_label;
      HPTextView tvMilestoneCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneCollectLabel == null) {
        break missingId;
      }

      id = R.id.tv_milestone_reward_label;
      HPTextView tvMilestoneRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneRewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_milestone_score_label;
      HPTextView tvMilestoneScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneScoreLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new WeeklyQuestMilestoneViewholderLayoutBinding((ConstraintLayout) rootView,
          flMilestoneScoreFrameContainer, horizontalView, ivMilestoneRewardIcon,
          ivMilestoneRewardImage, llMilestoneRewardContainer, llMilestoneScoreIconLinearContainer,
          lottieAnimationView, milestoneLoading, milestoneState, tvMilestoneCollectLabel,
          tvMilestoneRewardLabel, tvMilestoneScoreLabel);
    }
    // The resource name turns the failing int into readable text. For example, if only
    // milestone_state is absent, the message ends in id/milestone_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
