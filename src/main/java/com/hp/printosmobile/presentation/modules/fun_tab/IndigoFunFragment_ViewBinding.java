/*
 * Connects IndigoFunFragment's annotated view fields and its retry click to views in the inflated
 * layout, then clears them on unbind. The constructor looks up each view by id, and each lookup
 * fails when the view is missing or of another type. It wires the retry button through a
 * debouncing listener that calls onRetryClicked. unbind nulls every bound field and detaches that
 * listener, and it may run only once.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsPanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizPanel;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class IndigoFunFragment_ViewBinding implements Unbinder {
  private IndigoFunFragment target;

  /**
   * Holds the retry button so that unbind can remove its click listener.
   */
  private View view7f0908c0;

  public IndigoFunFragment_ViewBinding(final IndigoFunFragment target, View source) {
    this.target = target;

    View view;
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.sv_data_container, "field 'dataContainer'", HPScrollView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerView'", HPTextView.class);
    target.panelsContainer = Utils.findRequiredViewAsType(source, R.id.ll_panels_container, "field 'panelsContainer'", LinearLayout.class);
    target.rankingPanel = Utils.findRequiredViewAsType(source, R.id.panel_ranking, "field 'rankingPanel'", RankingPanel.class);
    target.rewardsAndCoinsPanel = Utils.findRequiredViewAsType(source, R.id.panel_rewards_and_coins, "field 'rewardsAndCoinsPanel'", RewardsAndCoinsPanel.class);
    target.indigoPQQuizPanel = Utils.findRequiredViewAsType(source, R.id.panel_indigo_pq_quiz, "field 'indigoPQQuizPanel'", IndigoPQQuizPanel.class);
    target.indigoLivePanel = Utils.findRequiredViewAsType(source, R.id.panel_indigo_live, "field 'indigoLivePanel'", IndigoLivePanel.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    view7f0908c0 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers a single
    // loadScreen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IndigoFunFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.headerView = null;
    target.panelsContainer = null;
    target.rankingPanel = null;
    target.rewardsAndCoinsPanel = null;
    target.indigoPQQuizPanel = null;
    target.indigoLivePanel = null;
    target.errorLayout = null;

    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
  }
}
