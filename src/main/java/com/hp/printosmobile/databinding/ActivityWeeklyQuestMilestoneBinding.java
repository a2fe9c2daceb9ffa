/*
 * Holds typed references to the views of the activity_weekly_quest_milestone layout, whose root is
 * a FrameLayout. inflate only inflates the layout and delegates to bind. bind checks each required
 * child by id in turn and builds the instance through the private constructor. The drag view is a
 * separate included layout wrapped in its own binding, while the sliding panel, a library widget,
 * is looked up like any other view. A missing view ends binding with a NullPointerException that
 * names it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityWeeklyQuestMilestoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View blockScreen;

  /**
   * Nested binding for the included sliding content layout; its children are reached through this
   * object, not through this class.
   */
  @NonNull
  public final WqSlidingContentLayoutBinding dragView;

  @NonNull
  public final FrameLayout flMilestoneRecyclerContainer;

  @NonNull
  public final ImageView gameBackgroundImage;

  @NonNull
  public final ConstraintLayout llScoreMarkerContainer;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView milestonesRecycler;

  @NonNull
  public final NestedScrollView nsvMilestoneRecyclerContainer;

  @NonNull
  public final ProgressBar progressTracker;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView tvScoreMarker;

  /**
   * Private; bind is its only caller and never passes a null reference.
   */
  private ActivityWeeklyQuestMilestoneBinding(@NonNull FrameLayout rootView,
      @NonNull View blockScreen, @NonNull WqSlidingContentLayoutBinding dragView,
      @NonNull FrameLayout flMilestoneRecyclerContainer, @NonNull ImageView gameBackgroundImage,
      @NonNull ConstraintLayout llScoreMarkerContainer, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView milestonesRecycler,
      @NonNull NestedScrollView nsvMilestoneRecyclerContainer, @NonNull ProgressBar progressTracker,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull Toolbar toolbar,
      @NonNull HPTextView tvScoreMarker) {
    this.rootView = rootView;
    this.blockScreen = blockScreen;
    this.dragView = dragView;
    this.flMilestoneRecyclerContainer = flMilestoneRecyclerContainer;
    this.gameBackgroundImage = gameBackgroundImage;
    this.llScoreMarkerContainer = llScoreMarkerContainer;
    this.llToolbar = llToolbar;
    this.milestonesRecycler = milestonesRecycler;
    this.nsvMilestoneRecyclerContainer = nsvMilestoneRecyclerContainer;
    this.progressTracker = progressTracker;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.tvScoreMarker = tvScoreMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyQuestMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyQuestMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived, and attaching is done by hand below.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_weekly_quest_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyQuestMilestoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id first, so the exception below reports exactly the first view found
    // missing. For example, if drag_view is absent, progress_tracker and all later ids are never
    // tried.
    missingId: {
      id = R.id.block_screen;
      View blockScreen = ViewBindings.findChildViewById(rootView, id);
      if (blockScreen == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this call throw its own exception, before
      // fl_milestone_recycler_container is checked.
      WqSlidingContentLayoutBinding binding_dragView = WqSlidingContentLayoutBinding.bind(dragView);

      id = R.id.fl_milestone_recycler_container;
      FrameLayout flMilestoneRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMilestoneRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.game_background_image;
      ImageView gameBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (gameBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_score_marker_container;
      ConstraintLayout llScoreMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScoreMarkerContainer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.milestones_recycler;
      RecyclerView milestonesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (milestonesRecycler == null) {
        break missingId;
      }

      id = R.id.nsv_milestone_recycler_container;
      NestedScrollView nsvMilestoneRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvMilestoneRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.progress_tracker;
      ProgressBar progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The library panel is found with the same generic call as the framework widgets; the
      // returned type is inferred from the variable it is assigned to.
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_score_marker;
      HPTextView tvScoreMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMarker == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWeeklyQuestMilestoneBinding((FrameLayout) rootView, blockScreen,
          binding_dragView, flMilestoneRecyclerContainer, gameBackgroundImage,
          llScoreMarkerContainer, llToolbar, milestonesRecycler, nsvMilestoneRecyclerContainer,
          progressTracker, slidingLayout, toolbar, tvScoreMarker);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a name such as
    // one ending in id/tv_score_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
