/*
 * Binds a site row layout that embeds a full leaderboard row under the leaderboard_cell id and
 * adds a graph container, a lower-third label, a legend and a trailing gap view around it. bind
 * resolves the nested row through LeaderboardCellBinding.bind. Callers reach the inner views as
 * leaderboardCell fields, while the outer fields cover only the views this layout adds.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LeaderboardCellMySiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a view. It is built by LeaderboardCellBinding.bind on
   * the child found at leaderboard_cell.
   */
  @NonNull
  public final LeaderboardCellBinding leaderboardCell;

  @NonNull
  public final FrameLayout mySiteContainerView;

  @NonNull
  public final LinearLayout mySiteLastCellGap;

  @NonNull
  public final LinearLayout rankingLeaderboardMySiteGraphContainer;

  @NonNull
  public final HPTextView rankingLeaderboardMySiteLowerThirdLabel;

  @NonNull
  public final HPTextView tvLegend;

  private LeaderboardCellMySiteBinding(@NonNull LinearLayout rootView,
      @NonNull LeaderboardCellBinding leaderboardCell,
      @NonNull FrameLayout mySiteContainerView, @NonNull LinearLayout mySiteLastCellGap,
      @NonNull LinearLayout rankingLeaderboardMySiteGraphContainer,
      @NonNull HPTextView rankingLeaderboardMySiteLowerThirdLabel,
      @NonNull HPTextView tvLegend) {
    this.rootView = rootView;
    this.leaderboardCell = leaderboardCell;
    this.mySiteContainerView = mySiteContainerView;
    this.mySiteLastCellGap = mySiteLastCellGap;
    this.rankingLeaderboardMySiteGraphContainer = rankingLeaderboardMySiteGraphContainer;
    this.rankingLeaderboardMySiteLowerThirdLabel = rankingLeaderboardMySiteLowerThirdLabel;
    this.tvLegend = tvLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCellMySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardCellMySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater never attaches. When attachToParent is true the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_cell_my_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardCellMySiteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The nested row is bound before the remaining outer lookups, so a broken inner row fails
    // first.
    missingId: {
      id = R.id.leaderboard_cell;
      View leaderboardCell = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCell == null) {
        break missingId;
      }
      // This call can throw on its own. A missing inner view raises its own NullPointerException
      // naming that inner id, and a nested root that is not a LinearLayout raises
      // ClassCastException. Neither passes through this method's missingId handling.
      LeaderboardCellBinding binding_leaderboardCell = LeaderboardCellBinding.bind(leaderboardCell);

      id = R.id.my_site_container_view;
      FrameLayout mySiteContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mySiteContainerView == null) {
        break missingId;
      }

      id = R.id.my_site_last_cell_gap;
      LinearLayout mySiteLastCellGap = ViewBindings.findChildViewById(rootView, id);
      if (mySiteLastCellGap == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_my_site_graph_container;
      LinearLayout rankingLeaderboardMySiteGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardMySiteGraphContainer == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_my_site_lower_third_label;
      HPTextView rankingLeaderboardMySiteLowerThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardMySiteLowerThirdLabel == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      HPTextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      // Only the root cast happens here, after every lookup, so failures come in order: inner row,
      // then outer children, then root type.
      return new LeaderboardCellMySiteBinding((LinearLayout) rootView, binding_leaderboardCell,
          mySiteContainerView, mySiteLastCellGap, rankingLeaderboardMySiteGraphContainer,
          rankingLeaderboardMySiteLowerThirdLabel, tvLegend);
    }
    // id is the first outer lookup that came back null, including leaderboard_cell itself when the
    // embedded row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
