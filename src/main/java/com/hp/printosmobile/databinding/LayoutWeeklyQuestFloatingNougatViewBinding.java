/*
 * Wraps an inflated weekly-quest floating layout whose root is a LinearLayout, holding typed
 * references to its reward image and score label. Callers get an instance either from inflate,
 * which inflates the layout resource and then calls bind, or from bind directly on an already
 * inflated root. getRoot hands back that same root.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LayoutWeeklyQuestFloatingNougatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field is the whole layout and not a nested container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivWeeklyQuestReward;

  @NonNull
  public final HPTextView tvWeeklyQuestScoreLabel;

  private LayoutWeeklyQuestFloatingNougatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivWeeklyQuestReward,
      @NonNull HPTextView tvWeeklyQuestScoreLabel) {
    this.rootView = rootView;
    this.container = container;
    this.ivWeeklyQuestReward = ivWeeklyQuestReward;
    this.tvWeeklyQuestScoreLabel = tvWeeklyQuestScoreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeeklyQuestFloatingNougatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeeklyQuestFloatingNougatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. The parent, when given, only supplies layout
    // params, and the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_weekly_quest_floating_nougat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeeklyQuestFloatingNougatViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      return new LayoutWeeklyQuestFloatingNougatViewBinding((LinearLayout) rootView, container,
          ivWeeklyQuestReward, tvWeeklyQuestScoreLabel);
    }
    // id still holds the lookup that failed. For example, if the reward image is found but the
    // label is not, id is tv_weekly_quest_score_label, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
