/*
 * Butter Knife view binding for RewardsAndCoinsActivity. The constructor looks up each annotated
 * view field under a root view, defaulting to the window's decor view. A required view that is
 * missing or of the wrong type makes the lookup fail. It also attaches debounced click listeners
 * that call the activity's three click methods. unbind reverses this by clearing the fields and
 * the listeners.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class RewardsAndCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private RewardsAndCoinsActivity target;

  /**
   * view7f0a0972, view7f0a0c1a and view7f0a02d8 keep the clicked views so that unbind can detach
   * their listeners.
   */
  private View view7f0a0972;

  private View view7f0a0c1a;

  private View view7f0a02d8;

  /**
   * Uses the activity's decor view as the lookup root, so the content layout must already be set.
   */
  public RewardsAndCoinsActivity_ViewBinding(RewardsAndCoinsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardsAndCoinsActivity_ViewBinding(final RewardsAndCoinsActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'screenTitleTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storeBalanceTextView = Utils.findRequiredViewAsType(source, R.id.store_balance_text_view, "field 'storeBalanceTextView'", TextView.class);
    // The play button is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.play_quiz_button, "field 'playQuizButton' and method 'onPlayQuizClicked'");
    target.playQuizButton = Utils.castView(view, R.id.play_quiz_button, "field 'playQuizButton'", TextView.class);
    view7f0a0972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayQuizClicked();
      }
    });
    target.nextQuestionTextView = Utils.findRequiredViewAsType(source, R.id.next_question_time_text_view, "field 'nextQuestionTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.playQuizLayout = Utils.findRequiredView(source, R.id.play_quiz_layout, "field 'playQuizLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.store_images_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", SpringDotsIndicator.class);
    target.dailyQuizBottomLayout = Utils.findRequiredView(source, R.id.daily_quiz_bottom_layout, "field 'dailyQuizBottomLayout'");
    target.createStoreAccountLayout = Utils.findRequiredView(source, R.id.create_store_account_layout, "field 'createStoreAccountLayout'");
    target.createStoreAccountDisclaimer = Utils.findRequiredViewAsType(source, R.id.create_store_account_disclaimer, "field 'createStoreAccountDisclaimer'", TextView.class);
    target.parentLayout = Utils.findRequiredView(source, R.id.layout_parent, "field 'parentLayout'");
    target.screenProgressBar = Utils.findRequiredView(source, R.id.screen_progress_bar, "field 'screenProgressBar'");
    // The store balance layout only has a click handler and no field, so it is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.store_Balance_layout, "method 'onStoreBalanceLabelClicked'");
    view7f0a0c1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreBalanceLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_store_account_button, "method 'onCreateStoreAccountClicked'");
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateStoreAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsAndCoinsActivity target = this.target;
    // Clearing target first stops repeated unbinds. The listeners are nulled afterwards so that
    // detached views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitleTextView = null;
    target.toolbar = null;
    target.storeBalanceTextView = null;
    target.playQuizButton = null;
    target.nextQuestionTextView = null;
    target.loadingIndicator = null;
    target.playQuizLayout = null;
    target.viewPager = null;
    target.pagerIndicator = null;
    target.dailyQuizBottomLayout = null;
    target.createStoreAccountLayout = null;
    target.createStoreAccountDisclaimer = null;
    target.parentLayout = null;
    target.screenProgressBar = null;

    view7f0a0972.setOnClickListener(null);
    view7f0a0972 = null;
    view7f0a0c1a.setOnClickListener(null);
    view7f0a0c1a = null;
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
  }
}
