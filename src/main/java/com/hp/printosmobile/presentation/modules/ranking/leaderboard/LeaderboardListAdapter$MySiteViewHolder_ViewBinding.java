/*
 * Binds the own-site holder in two layers. The superclass constructor binds the shared site-cell
 * views first, then this class binds five own-site views. unbind clears this layer first and then
 * calls super.unbind, and each layer keeps its own target, so each layer guards against being
 * unbound twice.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LeaderboardListAdapter$MySiteViewHolder_ViewBinding extends LeaderboardListAdapter$SiteViewHolder_ViewBinding {
  /**
   * Separate from the superclass's private target; the constructor sets both.
   */
  private LeaderboardListAdapter.MySiteViewHolder target;

  public LeaderboardListAdapter$MySiteViewHolder_ViewBinding(LeaderboardListAdapter.MySiteViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.lowerThirdLabel = Utils.findRequiredViewAsType(source, R.id.ranking_leaderboard_my_site_lower_third_label, "field 'lowerThirdLabel'", TextView.class);
    // Fields typed as plain View use the lookup that does no cast.
    target.mySiteCellContainerView = Utils.findRequiredView(source, R.id.my_site_container_view, "field 'mySiteCellContainerView'");
    target.graphContainer = Utils.findRequiredViewAsType(source, R.id.ranking_leaderboard_my_site_graph_container, "field 'graphContainer'", LinearLayout.class);
    target.mySiteLastCellGap = Utils.findRequiredView(source, R.id.my_site_last_cell_gap, "field 'mySiteLastCellGap'");
    target.leaderboardCell = Utils.findRequiredView(source, R.id.leaderboard_cell, "field 'leaderboardCell'");
  }

  @Override
  public void unbind() {
    LeaderboardListAdapter.MySiteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lowerThirdLabel = null;
    target.mySiteCellContainerView = null;
    target.graphContainer = null;
    target.mySiteLastCellGap = null;
    target.leaderboardCell = null;

    // Runs last, so the shared views are still set while this layer clears its own.
    super.unbind();
  }
}
