/*
 * Binds the wq_sliding_content_layout tree, rooted in a ConstraintLayout, to typed references for
 * fifteen child views. These include an ImageButton, a ProgressBar, a RecyclerView, a ScrollView,
 * a LinearLayout, four ImageViews and five HPTextViews from the printosmobilelib package. Creation
 * goes through inflate, which inflates and optionally attaches the tree, or directly through bind
 * on an existing tree. bind checks every ID in a fixed order and calls the private constructor
 * only when all are present. Unlike the list-row bindings, the inner ConstraintLayout
 * visibleContainer is found as a child, so it is a separate view from the root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WqSlidingContentLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ProgressBar completedQuestProgress;

  @NonNull
  public final HPTextView endInPlaceholder;

  @NonNull
  public final ImageView hiddenSectionScrollUnderBottom;

  @NonNull
  public final ImageView ivBottomBackButton;

  @NonNull
  public final ImageView ivHiddenSectionBottom;

  @NonNull
  public final ImageView ivHiddenSectionUnderBottom;

  @NonNull
  public final LinearLayout llCountdownContainer;

  @NonNull
  public final HPTextView nextGameDateLabel;

  @NonNull
  public final RecyclerView rvQuests;

  @NonNull
  public final ScrollView svHiddenSectionScroll;

  @NonNull
  public final HPTextView tvCompletedDailyQuestCount;

  @NonNull
  public final HPTextView tvCountdownTimer;

  @NonNull
  public final HPTextView tvMilestoneBottomMsg;

  /**
   * A ConstraintLayout found by ID below the root, not the root itself, because findChildViewById
   * searches only descendants.
   */
  @NonNull
  public final ConstraintLayout visibleContainer;

  /**
   * The argument order must match the call at the end of bind. Parameters of the same type, such
   * as the four ImageViews or the five HPTextViews, would be swapped silently if the order
   * changed.
   */
  private WqSlidingContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull ProgressBar completedQuestProgress,
      @NonNull HPTextView endInPlaceholder, @NonNull ImageView hiddenSectionScrollUnderBottom,
      @NonNull ImageView ivBottomBackButton, @NonNull ImageView ivHiddenSectionBottom,
      @NonNull ImageView ivHiddenSectionUnderBottom, @NonNull LinearLayout llCountdownContainer,
      @NonNull HPTextView nextGameDateLabel, @NonNull RecyclerView rvQuests,
      @NonNull ScrollView svHiddenSectionScroll, @NonNull HPTextView tvCompletedDailyQuestCount,
      @NonNull HPTextView tvCountdownTimer, @NonNull HPTextView tvMilestoneBottomMsg,
      @NonNull ConstraintLayout visibleContainer) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.completedQuestProgress = completedQuestProgress;
    this.endInPlaceholder = endInPlaceholder;
    this.hiddenSectionScrollUnderBottom = hiddenSectionScrollUnderBottom;
    this.ivBottomBackButton = ivBottomBackButton;
    this.ivHiddenSectionBottom = ivHiddenSectionBottom;
    this.ivHiddenSectionUnderBottom = ivHiddenSectionUnderBottom;
    this.llCountdownContainer = llCountdownContainer;
    this.nextGameDateLabel = nextGameDateLabel;
    this.rvQuests = rvQuests;
    this.svHiddenSectionScroll = svHiddenSectionScroll;
    this.tvCompletedDailyQuestCount = tvCompletedDailyQuestCount;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvMilestoneBottomMsg = tvMilestoneBottomMsg;
    this.visibleContainer = visibleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static WqSlidingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so root is the layout's own ConstraintLayout and
   * not the parent that LayoutInflater returns when it attaches. addView then attaches it, which
   * throws NullPointerException if parent is null.
   */
  @NonNull
  public static WqSlidingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wq_sliding_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqSlidingContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups, each storing its ID in id first; a null result breaks out with id naming
    // that view. For example, if rv_quests is absent but every earlier ID exists, id equals
    // R.id.rv_quests at the break and the later lookups never run.
    missingId: {
      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.completed_quest_progress;
      ProgressBar completedQuestProgress = ViewBindings.findChildViewById(rootView, id);
      if (completedQuestProgress == null) {
        break missingId;
      }

      id = R.id.end_in_placeholder;
      // findChildViewById is generic, so its result is cast to HPTextView at assignment. A view of
      // another type under this ID throws ClassCastException here instead of returning null.
      HPTextView endInPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (endInPlaceholder == null) {
        break missingId;
      }

      id = R.id.hidden_section_scroll_under_bottom;
      ImageView hiddenSectionScrollUnderBottom = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSectionScrollUnderBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_back_button;
      ImageView ivBottomBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBackButton == null) {
        break missingId;
      }

      id = R.id.iv_hidden_section_bottom;
      ImageView ivHiddenSectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenSectionBottom == null) {
        break missingId;
      }

      id = R.id.iv_hidden_section_under_bottom;
      ImageView ivHiddenSectionUnderBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenSectionUnderBottom == null) {
        break missingId;
      }

      id = R.id.ll_countdown_container;
      LinearLayout llCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountdownContainer == null) {
        break missingId;
      }

      id = R.id.next_game_date_label;
      HPTextView nextGameDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextGameDateLabel == null) {
        break missingId;
      }

      id = R.id.rv_quests;
      RecyclerView rvQuests = ViewBindings.findChildViewById(rootView, id);
      if (rvQuests == null) {
        break missingId;
      }

      id = R.id.sv_hidden_section_scroll;
      ScrollView svHiddenSectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (svHiddenSectionScroll == null) {
        break missingId;
      }

      id = R.id.tv_completed_daily_quest_count;
      HPTextView tvCompletedDailyQuestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDailyQuestCount == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      HPTextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_milestone_bottom_msg;
      HPTextView tvMilestoneBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneBottomMsg == null) {
        break missingId;
      }

      id = R.id.visible_container;
      ConstraintLayout visibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (visibleContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type shows up
      // as ClassCastException only when no ID is missing.
      return new WqSlidingContentLayoutBinding((ConstraintLayout) rootView, btnInfo,
          completedQuestProgress, endInPlaceholder, hiddenSectionScrollUnderBottom,
          ivBottomBackButton, ivHiddenSectionBottom, ivHiddenSectionUnderBottom,
          llCountdownContainer, nextGameDateLabel, rvQuests, svHiddenSectionScroll,
          tvCompletedDailyQuestCount, tvCountdownTimer, tvMilestoneBottomMsg, visibleContainer);
    }
    // Converts the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
