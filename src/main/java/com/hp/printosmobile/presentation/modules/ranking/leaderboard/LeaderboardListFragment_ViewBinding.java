/*
 * Looks up the leaderboard fragment's list, spinner, week label and error layout in the inflated
 * layout, stores them in its fields, and routes retry-button clicks to onReloadButtonClicked.
 * unbind clears all of these and may run only once.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LeaderboardListFragment_ViewBinding implements Unbinder {
  private LeaderboardListFragment target;

  /**
   * Held so that unbind can detach the retry button's click listener.
   */
  private View view7f090241;

  public LeaderboardListFragment_ViewBinding(final LeaderboardListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingView'", ProgressBar.class);
    target.weekNumberTextView = Utils.findRequiredViewAsType(source, R.id.week_number_label, "field 'weekNumberTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onReloadButtonClicked'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.weekNumberTextView = null;
    target.errorLayout = null;

    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
