/*
 * Binds the fragment_indigo_fun layout to typed final fields: a FrameLayout root, a panel
 * container, a scroll view, a header text and six panel views of app-specific types. inflate
 * always creates the root detached and then optionally adds it to the parent, after which bind
 * resolves all nine children in a fixed order. The private constructor stores them, so bind is the
 * only way to obtain an instance. No field aliases the root; each one comes from a lookup by id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsPanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizPanel;
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpPanel;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanel;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Because instances come only from bind, each field refers to a view that was present in the tree
 * when bind ran.
 */
public final class FragmentIndigoFunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPanelsContainer;

  @NonNull
  public final IndigoLivePanel panelIndigoLive;

  @NonNull
  public final IndigoPQQuizPanel panelIndigoPqQuiz;

  @NonNull
  public final LearnWithHpPanel panelLearnWithHp;

  @NonNull
  public final RankingPanel panelRanking;

  @NonNull
  public final RewardsAndCoinsPanel panelRewardsAndCoins;

  @NonNull
  public final HPScrollView svDataContainer;

  @NonNull
  public final HPTextView tvHeader;

  @NonNull
  public final WeeklyQuestPanel weeklyQuestPanel;

  private FragmentIndigoFunBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPanelsContainer, @NonNull IndigoLivePanel panelIndigoLive,
      @NonNull IndigoPQQuizPanel panelIndigoPqQuiz, @NonNull LearnWithHpPanel panelLearnWithHp,
      @NonNull RankingPanel panelRanking, @NonNull RewardsAndCoinsPanel panelRewardsAndCoins,
      @NonNull HPScrollView svDataContainer, @NonNull HPTextView tvHeader,
      @NonNull WeeklyQuestPanel weeklyQuestPanel) {
    this.rootView = rootView;
    this.llPanelsContainer = llPanelsContainer;
    this.panelIndigoLive = panelIndigoLive;
    this.panelIndigoPqQuiz = panelIndigoPqQuiz;
    this.panelLearnWithHp = panelLearnWithHp;
    this.panelRanking = panelRanking;
    this.panelRewardsAndCoins = panelRewardsAndCoins;
    this.svDataContainer = svDataContainer;
    this.tvHeader = tvHeader;
    this.weeklyQuestPanel = weeklyQuestPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndigoFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndigoFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added manually, so the returned binding's root is
    // the layout root and not the parent. attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_indigo_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndigoFunBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The lookups run in the order written, so when several ids are absent only the earliest is
    // named. For example, if panel_indigo_live and panel_ranking are both missing, the message
    // names panel_indigo_live.
    missingId: {
      id = R.id.ll_panels_container;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view that has this id but a different class throws ClassCastException instead of reaching
      // the null check.
      LinearLayout llPanelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPanelsContainer == null) {
        break missingId;
      }

      id = R.id.panel_indigo_live;
      IndigoLivePanel panelIndigoLive = ViewBindings.findChildViewById(rootView, id);
      if (panelIndigoLive == null) {
        break missingId;
      }

      id = R.id.panel_indigo_pq_quiz;
      IndigoPQQuizPanel panelIndigoPqQuiz = ViewBindings.findChildViewById(rootView, id);
      if (panelIndigoPqQuiz == null) {
        break missingId;
      }

      id = R.id.panel_learn_with_hp;
      LearnWithHpPanel panelLearnWithHp = ViewBindings.findChildViewById(rootView, id);
      if (panelLearnWithHp == null) {
        break missingId;
      }

      id = R.id.panel_ranking;
      RankingPanel panelRanking = ViewBindings.findChildViewById(rootView, id);
      if (panelRanking == null) {
        break missingId;
      }

      id = R.id.panel_rewards_and_coins;
      RewardsAndCoinsPanel panelRewardsAndCoins = ViewBindings.findChildViewById(rootView, id);
      if (panelRewardsAndCoins == null) {
        break missingId;
      }

      id = R.id.sv_data_container;
      HPScrollView svDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (svDataContainer == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HPTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.weekly_quest_panel;
      WeeklyQuestPanel weeklyQuestPanel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyQuestPanel == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine lookups succeed. A layout whose root is
      // another type therefore passes every lookup and fails with ClassCastException here.
      return new FragmentIndigoFunBinding((FrameLayout) rootView, llPanelsContainer, panelIndigoLive,
          panelIndigoPqQuiz, panelLearnWithHp, panelRanking, panelRewardsAndCoins, svDataContainer,
          tvHeader, weeklyQuestPanel);
    }
    // The message carries the resource name of the id that broke out of the block, which is more
    // readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
