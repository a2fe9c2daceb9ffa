/*
 * Connects a RewardsAndCoinsPanel to views found under a source view. The constructor binds the
 * text view into rewardsAndCoinsView and routes clicks on the content view to onContentClicked
 * through a debouncing listener. It also copies two strings from the source's resources into the
 * panel. unbind clears the view field and the click listener, and it may run only once.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class RewardsAndCoinsPanel_ViewBinding implements Unbinder {
  private RewardsAndCoinsPanel target;

  private View view7f0a0294;

  public RewardsAndCoinsPanel_ViewBinding(RewardsAndCoinsPanel target) {
    // Uses the panel as its own search root, so its layout must already be inflated when this
    // runs.
    this(target, target);
  }

  public RewardsAndCoinsPanel_ViewBinding(final RewardsAndCoinsPanel target, View source) {
    this.target = target;

    View view;
    target.rewardsAndCoinsView = Utils.findRequiredViewAsType(source, R.id.tv_open_rewards_and_coins, "field 'rewardsAndCoinsView'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.content, "method 'onContentClicked'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.storeBalance = res.getString(R.string.daily_quiz_store_balance_beat_coins);
    target.createStoreAccount = res.getString(R.string.daily_quiz_create_store_account);
  }

  @Override
  public void unbind() {
    RewardsAndCoinsPanel target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardsAndCoinsView = null;

    // Removing the listener drops the anonymous class's reference to the panel; storeBalance and
    // createStoreAccount are left as they are.
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
  }
}
