/*
 * Binds the leaderboard admin list layout's child views, from the bottom sheet and floating button
 * to the search bar, scroll buttons and loading indicators, to typed final fields. inflate builds
 * the tree and hands its root to bind. bind finds fifteen children by id in a fixed order and
 * passes them, with the RelativeLayout root, to the private constructor. Nothing changes after
 * construction, and the first child that cannot be found stops bind with a NullPointerException
 * carrying that id's resource name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentLeaderboardAdminListBinding implements ViewBinding {
  /**
   * The inflated root itself, not a child; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FooterLayout bottomSheet;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final RecyclerView leaderboardRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar rankingNameLoadingIndicator;

  @NonNull
  public final HPTextView resultsCountText;

  @NonNull
  public final ImageView scrollDownButton;

  @NonNull
  public final ImageView scrollUpButton;

  @NonNull
  public final ImageView searchBarCloseButton;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final HPTextView selectedRankTextView;

  @NonNull
  public final HPTextView weekNumberLabel;

  /**
   * Only bind calls this, and only once all fifteen lookups have returned views, so no field is
   * ever null.
   */
  private FragmentLeaderboardAdminListBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterLayout bottomSheet, @NonNull HPEditText filterInputField,
      @NonNull ConstraintLayout filterLayout, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ImageView ivFilterIcon, @NonNull RecyclerView leaderboardRecyclerView,
      @NonNull ProgressBar loadingIndicator, @NonNull ProgressBar rankingNameLoadingIndicator,
      @NonNull HPTextView resultsCountText, @NonNull ImageView scrollDownButton,
      @NonNull ImageView scrollUpButton, @NonNull ImageView searchBarCloseButton,
      @NonNull LinearLayout searchView, @NonNull HPTextView selectedRankTextView,
      @NonNull HPTextView weekNumberLabel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterInputField = filterInputField;
    this.filterLayout = filterLayout;
    this.floatingActionButton = floatingActionButton;
    this.ivFilterIcon = ivFilterIcon;
    this.leaderboardRecyclerView = leaderboardRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.rankingNameLoadingIndicator = rankingNameLoadingIndicator;
    this.resultsCountText = resultsCountText;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
    this.searchBarCloseButton = searchBarCloseButton;
    this.searchView = searchView;
    this.selectedRankTextView = selectedRankTextView;
    this.weekNumberLabel = weekNumberLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardAdminListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById looks only among the views under rootView, so the root's own id would
      // never match here.
      id = R.id.bottom_sheet;
      FooterLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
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

      id = R.id.ranking_name_loading_indicator;
      ProgressBar rankingNameLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankingNameLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.results_count_text;
      HPTextView resultsCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountText == null) {
        break missingId;
      }

      id = R.id.scroll_down_button;
      ImageView scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = R.id.scroll_up_button;
      ImageView scrollUpButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpButton == null) {
        break missingId;
      }

      id = R.id.search_bar_close_button;
      ImageView searchBarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCloseButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The root is cast to RelativeLayout only here, after every child was found, so a missing
      // child is reported ahead of a wrong root type.
      return new FragmentLeaderboardAdminListBinding((RelativeLayout) rootView, bottomSheet,
          filterInputField, filterLayout, floatingActionButton, ivFilterIcon, leaderboardRecyclerView,
          loadingIndicator, rankingNameLoadingIndicator, resultsCountText, scrollDownButton,
          scrollUpButton, searchBarCloseButton, searchView, selectedRankTextView, weekNumberLabel);
    }
    // getResourceName gives the full package:id/name string for the failed id. If only
    // week_number_label were absent, the message would end in id/week_number_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
