/*
 * Connects a FooterViewHolder to the views of its layout. The constructor finds four required
 * views by id and stores them in the holder's fields, and unbind later clears them.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LeaderboardListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which relies on it being null to reject a second call.
   */
  private LeaderboardListAdapter.FooterViewHolder target;

  public LeaderboardListAdapter$FooterViewHolder_ViewBinding(LeaderboardListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws an exception naming the field if the id is missing or
    // the view has a different type.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  public void unbind() {
    LeaderboardListAdapter.FooterViewHolder target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding stops
    // holding the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.errorLayout = null;
    target.noResultsLayout = null;
    target.reloadButton = null;
  }
}
