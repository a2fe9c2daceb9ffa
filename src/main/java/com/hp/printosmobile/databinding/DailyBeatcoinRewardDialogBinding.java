/*
 * Binds the daily_beatcoin_reward_dialog layout into fifteen typed view references. These cover
 * coin images, a TickerView balance, a KonfettiView, the close button, several message texts, and
 * the LinearLayout sections for progress and the last-day reward. Both inflate overloads end in
 * bind, which looks each child up by ID in field order, casts the root to RelativeLayout and
 * passes everything to the private constructor. If any of the fifteen IDs is missing from the
 * tree, construction stops at that ID with a NullPointerException naming it, so a binding either
 * has every reference or does not exist.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.robinhood.ticker.TickerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DailyBeatcoinRewardDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addCoinsToBalanceLayout;

  @NonNull
  public final HPTextView addCoinsToBalanceTextView;

  /**
   * Declared as the ticker library's TickerView rather than a plain text view, so code that shows
   * the balance works through that widget's API.
   */
  @NonNull
  public final TickerView balanceTextView;

  @NonNull
  public final HPTextView closeButton;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView coinsImageView;

  @NonNull
  public final HPTextView completedChallengeTextView;

  /**
   * A KonfettiView from the konfetti library; this binding only holds the reference and starts no
   * effect itself.
   */
  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final HPTextView daysToGoTextView;

  @NonNull
  public final LinearLayout finalRewardProgressBarLayout;

  @NonNull
  public final LinearLayout lastDayRewardLayout;

  @NonNull
  public final LinearLayout moreDaysToLayout;

  @NonNull
  public final HPTextView openAppDailyMessageTextView;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final LinearLayout progressSoFarLayout;

  /**
   * Views arrive in field order. bind, the only caller shown, reaches this only after every lookup
   * returned non-null, so each argument is set.
   */
  private DailyBeatcoinRewardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addCoinsToBalanceLayout,
      @NonNull HPTextView addCoinsToBalanceTextView, @NonNull TickerView balanceTextView,
      @NonNull HPTextView closeButton, @NonNull ImageView coinImage,
      @NonNull ImageView coinsImageView, @NonNull HPTextView completedChallengeTextView,
      @NonNull KonfettiView confettiView, @NonNull HPTextView daysToGoTextView,
      @NonNull LinearLayout finalRewardProgressBarLayout, @NonNull LinearLayout lastDayRewardLayout,
      @NonNull LinearLayout moreDaysToLayout, @NonNull HPTextView openAppDailyMessageTextView,
      @NonNull LinearLayout popupLayout, @NonNull LinearLayout progressSoFarLayout) {
    this.rootView = rootView;
    this.addCoinsToBalanceLayout = addCoinsToBalanceLayout;
    this.addCoinsToBalanceTextView = addCoinsToBalanceTextView;
    this.balanceTextView = balanceTextView;
    this.closeButton = closeButton;
    this.coinImage = coinImage;
    this.coinsImageView = coinsImageView;
    this.completedChallengeTextView = completedChallengeTextView;
    this.confettiView = confettiView;
    this.daysToGoTextView = daysToGoTextView;
    this.finalRewardProgressBarLayout = finalRewardProgressBarLayout;
    this.lastDayRewardLayout = lastDayRewardLayout;
    this.moreDaysToLayout = moreDaysToLayout;
    this.openAppDailyMessageTextView = openAppDailyMessageTextView;
    this.popupLayout = popupLayout;
    this.progressSoFarLayout = progressSoFarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyBeatcoinRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBeatcoinRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout parameters while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.daily_beatcoin_reward_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBeatcoinRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.add_coins_to_balance_layout;
      RelativeLayout addCoinsToBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCoinsToBalanceLayout == null) {
        break missingId;
      }

      id = R.id.add_coins_to_balance_text_view;
      HPTextView addCoinsToBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCoinsToBalanceTextView == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      TickerView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      HPTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coins_image_view;
      ImageView coinsImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinsImageView == null) {
        break missingId;
      }

      id = R.id.completed_challenge_text_view;
      HPTextView completedChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeTextView == null) {
        break missingId;
      }

      // Unlike the neighbouring snake_case IDs this one is spelled confettiView, so the layout's
      // ID and this constant must match exactly.
      id = R.id.confettiView;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.days_to_go_text_view;
      HPTextView daysToGoTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysToGoTextView == null) {
        break missingId;
      }

      id = R.id.final_reward_progress_bar_layout;
      LinearLayout finalRewardProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalRewardProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.last_day_reward_layout;
      LinearLayout lastDayRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDayRewardLayout == null) {
        break missingId;
      }

      id = R.id.more_days_to_layout;
      LinearLayout moreDaysToLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDaysToLayout == null) {
        break missingId;
      }

      id = R.id.open_app_daily_message_text_view;
      HPTextView openAppDailyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (openAppDailyMessageTextView == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.progress_so_far_layout;
      LinearLayout progressSoFarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressSoFarLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Arguments must stay in constructor order
      // because several share a type: swapping coinImage and coinsImageView would still compile
      // but bind the wrong views.
      return new DailyBeatcoinRewardDialogBinding((RelativeLayout) rootView,
          addCoinsToBalanceLayout, addCoinsToBalanceTextView, balanceTextView, closeButton,
          coinImage, coinsImageView, completedChallengeTextView, confettiView, daysToGoTextView,
          finalRewardProgressBarLayout, lastDayRewardLayout, moreDaysToLayout,
          openAppDailyMessageTextView, popupLayout, progressSoFarLayout);
    }
    // id holds the last ID assigned before the break. For example, if popup_layout were missing,
    // the message would name popup_layout, and progress_so_far_layout would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
