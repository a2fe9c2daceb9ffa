/*
 * Binds the leaderboard list layout's fab, filter row, RecyclerView, loading indicator and two
 * labels to typed final fields. inflate passes the inflated root to bind, which requires all six
 * children and throws a NullPointerException naming the first one missing. It casts the root to
 * RelativeLayout for getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class FragmentLeaderboardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FabSpeedDial fab;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView leaderboardRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView selectedRankTextView;

  @NonNull
  public final HPTextView weekNumberLabel;

  /**
   * Only bind constructs the binding, after all six lookups succeed; the fields are final, so a
   * binding never points at a different view later.
   */
  private FragmentLeaderboardListBinding(@NonNull RelativeLayout rootView,
      @NonNull FabSpeedDial fab, @NonNull LinearLayout filterLayout,
      @NonNull RecyclerView leaderboardRecyclerView, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView selectedRankTextView, @NonNull HPTextView weekNumberLabel) {
    this.rootView = rootView;
    this.fab = fab;
    this.filterLayout = filterLayout;
    this.leaderboardRecyclerView = leaderboardRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.selectedRankTextView = selectedRankTextView;
    this.weekNumberLabel = weekNumberLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The generic result of findChildViewById is cast to the declared type, so a different class
      // under this id throws ClassCastException.
      id = R.id.fab;
      FabSpeedDial fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_recycler_view;
      RecyclerView leaderboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.selected_rank_text_view;
      HPTextView selectedRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedRankTextView == null) {
        break missingId;
      }

      id = R.id.week_number_label;
      HPTextView weekNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekNumberLabel == null) {
        break missingId;
      }

      // Only reached with all six views present; the RelativeLayout cast is the last check and
      // fails with ClassCastException for any other root type.
      return new FragmentLeaderboardListBinding((RelativeLayout) rootView, fab, filterLayout,
          leaderboardRecyclerView, loadingIndicator, selectedRankTextView, weekNumberLabel);
    }
    // getResourceName turns the int id into a readable package:id/name string, for example one
    // ending in id/fab when the first lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
