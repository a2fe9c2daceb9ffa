/*
 * Binds the plain site cell. The constructor resolves fifteen required views by id into the
 * SiteViewHolder's fields, and unbind nulls every one of them. The own-site binding extends this
 * class, so an own-site layout goes through these same lookups before its extra views are bound.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LeaderboardListAdapter$SiteViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. The own-site binding reaches it only through super.unbind.
   */
  private LeaderboardListAdapter.SiteViewHolder target;

  public LeaderboardListAdapter$SiteViewHolder_ViewBinding(LeaderboardListAdapter.SiteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type. A layout missing any of
    // these views therefore fails when the holder is created, not when a row is bound.
    target.rankingTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_position, "field 'rankingTextView'", TextView.class);
    target.siteNameTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_site_name, "field 'siteNameTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_score, "field 'scoreTextView'", TextView.class);
    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_country_flag, "field 'flagImageView'", ImageView.class);
    target.incognitoImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_incognito_icon, "field 'incognitoImageView'", ImageView.class);
    target.trendLayout = Utils.findRequiredViewAsType(source, R.id.ranking_cell_offset_layout, "field 'trendLayout'", LinearLayout.class);
    target.trendIcon = Utils.findRequiredViewAsType(source, R.id.ranking_cell_trend_icon, "field 'trendIcon'", ImageView.class);
    target.trendOffset = Utils.findRequiredViewAsType(source, R.id.ranking_cell_offset, "field 'trendOffset'", TextView.class);
    target.trophyImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_trophy_icon, "field 'trophyImageView'", ImageView.class);
    // The gap and the container are used as plain Views, so no cast is asked for.
    target.lastCellGap = Utils.findRequiredView(source, R.id.last_cell_gap, "field 'lastCellGap'");
    target.rankingCellContainer = Utils.findRequiredView(source, R.id.ranking_leaderboard_cell_container, "field 'rankingCellContainer'");
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", LinearLayout.class);
    target.likesIcon = Utils.findRequiredViewAsType(source, R.id.likes_icon, "field 'likesIcon'", ImageView.class);
    target.likesNumber = Utils.findRequiredViewAsType(source, R.id.likes_numbers, "field 'likesNumber'", TextView.class);
    target.likesProgressBar = Utils.findRequiredViewAsType(source, R.id.likes_progress_bar, "field 'likesProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LeaderboardListAdapter.SiteViewHolder target = this.target;
    // Calling unbind a second time throws. Clearing the target before the fields is what lets the
    // next call detect this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingTextView = null;
    target.siteNameTextView = null;
    target.scoreTextView = null;
    target.flagImageView = null;
    target.incognitoImageView = null;
    target.trendLayout = null;
    target.trendIcon = null;
    target.trendOffset = null;
    target.trophyImageView = null;
    target.lastCellGap = null;
    target.rankingCellContainer = null;
    target.likesLayout = null;
    target.likesIcon = null;
    target.likesNumber = null;
    target.likesProgressBar = null;
  }
}
