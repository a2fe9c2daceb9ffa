/*
 * Binds the three named children of R.layout.weekly_quest_nougat_dialog, under a FrameLayout root,
 * to public final fields. inflate creates the tree and passes its root to bind. bind looks up each
 * child by id and constructs the object only when all three exist; otherwise it throws with the
 * missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeeklyQuestNougatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivWeeklyQuestReward;

  @NonNull
  public final HPTextView tvWeeklyQuestScoreLabel;

  private WeeklyQuestNougatDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivWeeklyQuestReward,
      @NonNull HPTextView tvWeeklyQuestScoreLabel) {
    this.rootView = rootView;
    this.container = container;
    this.ivWeeklyQuestReward = ivWeeklyQuestReward;
    this.tvWeeklyQuestScoreLabel = tvWeeklyQuestScoreLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyQuestNougatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyQuestNougatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the view is added to parent only when asked. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.weekly_quest_nougat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyQuestNougatDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception below can name a missing one.
    int id;
    // The lookups run in the order container, reward image, score label. The first one that fails
    // breaks here to the throw, so later views are not searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_weekly_quest_reward;
      ImageView ivWeeklyQuestReward = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyQuestReward == null) {
        break missingId;
      }

      id = R.id.tv_weekly_quest_score_label;
      HPTextView tvWeeklyQuestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyQuestScoreLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, or it throws ClassCastException.
      return new WeeklyQuestNougatDialogBinding((FrameLayout) rootView, container,
          ivWeeklyQuestReward, tvWeeklyQuestScoreLabel);
    }
    // Because id still holds the failed lookup's value, the message names that view, for example
    // id/container when the LinearLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
