/*
 * Connects a BeatCoinsRewardPopup to its layout. The constructor finds each required view by id in
 * the source view, casts it to the field's declared type (including a TickerView for the balance
 * and a KonfettiView for the confetti) and stores it on the target. The close button is the only
 * view that also gets a click listener, and that listener calls the target's onCloseClicked.
 * unbind clears every field the constructor set, removes that listener and leaves the binding
 * unusable, so a second call throws.
 */
package com.hp.printosmobile.presentation.modules.beatcoins;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.robinhood.ticker.TickerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class BeatCoinsRewardPopup_ViewBinding implements Unbinder {
  private BeatCoinsRewardPopup target;

  /**
   * Retained only so unbind can remove the click listener from the close button.
   */
  private View closeButtonView;

  public BeatCoinsRewardPopup_ViewBinding(final BeatCoinsRewardPopup target, View source) {
    this.target = target;

    View view;
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'balanceTextView'", TickerView.class);
    // One lookup serves both the closeButton field and the click handler, so the description names
    // both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", TextView.class);
    closeButtonView = view;
    // A DebouncingOnClickListener ignores a repeat tap that comes in quick succession, so a fast
    // double tap does not call onCloseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // moreDaysToGoLayout and lastDayRewardLayout are stored as plain View with no type cast,
    // unlike the typed lookups around them.
    target.moreDaysToGoLayout = Utils.findRequiredView(source, R.id.more_days_to_layout, "field 'moreDaysToGoLayout'");
    target.lastDayRewardLayout = Utils.findRequiredView(source, R.id.last_day_reward_layout, "field 'lastDayRewardLayout'");
    target.daysToGoTextView = Utils.findRequiredViewAsType(source, R.id.days_to_go_text_view, "field 'daysToGoTextView'", TextView.class);
    target.progressSoFarLayout = Utils.findRequiredViewAsType(source, R.id.progress_so_far_layout, "field 'progressSoFarLayout'", LinearLayout.class);
    target.finalRewardProgressLayout = Utils.findRequiredViewAsType(source, R.id.final_reward_progress_bar_layout, "field 'finalRewardProgressLayout'", LinearLayout.class);
    target.openAppDailyHintMessageTextView = Utils.findRequiredViewAsType(source, R.id.open_app_daily_message_text_view, "field 'openAppDailyHintMessageTextView'", TextView.class);
    target.addCoinsToBalanceLayout = Utils.findRequiredViewAsType(source, R.id.add_coins_to_balance_layout, "field 'addCoinsToBalanceLayout'", RelativeLayout.class);
    target.addCoinsToBalanceTextView = Utils.findRequiredViewAsType(source, R.id.add_coins_to_balance_text_view, "field 'addCoinsToBalanceTextView'", TextView.class);
    target.coinImageView = Utils.findRequiredViewAsType(source, R.id.coin_image, "field 'coinImageView'", ImageView.class);
    target.completedChallengeTextView = Utils.findRequiredViewAsType(source, R.id.completed_challenge_text_view, "field 'completedChallengeTextView'", TextView.class);
    target.confettiView = Utils.findRequiredViewAsType(source, R.id.confettiView, "field 'confettiView'", KonfettiView.class);
    target.coinsImageView = Utils.findRequiredViewAsType(source, R.id.coins_image_view, "field 'coinsImageView'", ImageView.class);
    target.popupMainLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeatCoinsRewardPopup target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceTextView = null;
    target.closeButton = null;
    target.moreDaysToGoLayout = null;
    target.lastDayRewardLayout = null;
    target.daysToGoTextView = null;
    target.progressSoFarLayout = null;
    target.finalRewardProgressLayout = null;
    target.openAppDailyHintMessageTextView = null;
    target.addCoinsToBalanceLayout = null;
    target.addCoinsToBalanceTextView = null;
    target.coinImageView = null;
    target.completedChallengeTextView = null;
    target.confettiView = null;
    target.coinsImageView = null;
    target.popupMainLayout = null;

    // Removing the listener stops a later tap from reaching a popup whose fields are now null.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
