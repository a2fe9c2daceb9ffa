/*
 * Connects a FunFragment's annotated fields and click handlers to views in an inflated layout. The
 * constructor looks up each required view by id and assigns it to the fragment. It also wraps the
 * three clickable views in debouncing listeners that call the fragment's handler methods. Those
 * three views are kept here as well, because unbind clears their listeners and nulls every view
 * field on the fragment; unbind works only once.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsPanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizPanel;
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpPanel;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanel;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class FunFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private FunFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View search_card_viewSource;

  private View retry_buttonSource;

  private View kz_scan_iconSource;

  public FunFragment_ViewBinding(final FunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the string names the field in that failure.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.sv_data_container, "field 'dataContainer'", HPScrollView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerView'", HPTextView.class);
    target.panelsContainer = Utils.findRequiredViewAsType(source, R.id.ll_panels_container, "field 'panelsContainer'", LinearLayout.class);
    target.weeklyQuestPanel = Utils.findRequiredViewAsType(source, R.id.weekly_quest_panel, "field 'weeklyQuestPanel'", WeeklyQuestPanel.class);
    target.rankingPanel = Utils.findRequiredViewAsType(source, R.id.panel_ranking, "field 'rankingPanel'", RankingPanel.class);
    target.rewardsAndCoinsPanel = Utils.findRequiredViewAsType(source, R.id.panel_rewards_and_coins, "field 'rewardsAndCoinsPanel'", RewardsAndCoinsPanel.class);
    target.indigoPQQuizPanel = Utils.findRequiredViewAsType(source, R.id.panel_indigo_pq_quiz, "field 'indigoPQQuizPanel'", IndigoPQQuizPanel.class);
    target.indigoLivePanel = Utils.findRequiredViewAsType(source, R.id.panel_indigo_live, "field 'indigoLivePanel'", IndigoLivePanel.class);
    // This one view is both the knowledgeZoneView field and the search click target, so it is
    // stored in the field and in search_card_viewSource.
    view = Utils.findRequiredView(source, R.id.search_card_view, "field 'knowledgeZoneView' and method 'onKnowledgeZoneSearchClicked'");
    target.knowledgeZoneView = view;
    search_card_viewSource = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowledgeZoneSearchClicked();
      }
    });
    target.learnWithHpPanel = Utils.findRequiredViewAsType(source, R.id.panel_learn_with_hp, "field 'learnWithHpPanel'", LearnWithHpPanel.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // The retry button has no field; only its listener is bound, and it calls onRetryClicked.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    retry_buttonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.kz_scan_icon, "method 'onKnowledgeZoneBarcodeIconClicked'");
    kz_scan_iconSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowledgeZoneBarcodeIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment's null checks detect these nulled fields.
    target.dataContainer = null;
    target.headerView = null;
    target.panelsContainer = null;
    target.weeklyQuestPanel = null;
    target.rankingPanel = null;
    target.rewardsAndCoinsPanel = null;
    target.indigoPQQuizPanel = null;
    target.indigoLivePanel = null;
    target.knowledgeZoneView = null;
    target.learnWithHpPanel = null;
    target.errorLayout = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    search_card_viewSource.setOnClickListener(null);
    search_card_viewSource = null;
    retry_buttonSource.setOnClickListener(null);
    retry_buttonSource = null;
    kz_scan_iconSource.setOnClickListener(null);
    kz_scan_iconSource = null;
  }
}
