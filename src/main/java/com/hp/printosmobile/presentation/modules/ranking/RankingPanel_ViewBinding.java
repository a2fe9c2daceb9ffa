/*
 * Binds the ranking panel's view fields to views found by id, and clears them again. The
 * one-argument constructor uses the panel itself as the view root, while the two-argument one
 * searches the given source view. Each required lookup fails with an exception naming the field if
 * its id is absent. unbind must be called only once; afterwards the panel's view fields are null.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class RankingPanel_ViewBinding implements Unbinder {
  private RankingPanel target;

  public RankingPanel_ViewBinding(RankingPanel target) {
    this(target, target);
  }

  public RankingPanel_ViewBinding(RankingPanel target, View source) {
    this.target = target;

    target.rankingLayout = Utils.findRequiredView(source, R.id.ranking_layout, "field 'rankingLayout'");
    target.noRankingDataTextView = Utils.findRequiredViewAsType(source, R.id.no_ranking_data_text_view, "field 'noRankingDataTextView'", TextView.class);
    target.rankAreaLayout = Utils.findRequiredViewAsType(source, R.id.rank_area_layout, "field 'rankAreaLayout'", LinearLayout.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", LinearLayout.class);
    target.likesIcon = Utils.findRequiredViewAsType(source, R.id.likes_icon, "field 'likesIcon'", ImageView.class);
    target.likesNumber = Utils.findRequiredViewAsType(source, R.id.likes_numbers, "field 'likesNumber'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.likesProgressBar = Utils.findRequiredViewAsType(source, R.id.likes_progress_bar, "field 'likesProgressBar'", ProgressBar.class);
  }

  /**
   * A second call throws, because the first set target to null. The fields are nulled so the panel
   * holds no views after unbinding.
   */
  @Override
  public void unbind() {
    RankingPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingLayout = null;
    target.noRankingDataTextView = null;
    target.rankAreaLayout = null;
    target.likesLayout = null;
    target.likesIcon = null;
    target.likesNumber = null;
    target.loadingView = null;
    target.likesProgressBar = null;
  }
}
