/*
 * Holds typed references to the views of the fragment_ranking_leaderboard layout. inflate creates
 * the view tree and forwards its root to bind. bind resolves fourteen child views by id in a fixed
 * order and builds the binding only when every one is found. If any is absent it throws a
 * NullPointerException naming that view's resource. Unlike some sibling bindings, no field here
 * aliases the root: getRoot() is the only way to reach the outer FrameLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentRankingLeaderboardBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot(); bind casts the bound view to
   * FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView emptyView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HPTextView rankingBeatCoinsTitle;

  @NonNull
  public final LinearLayout rankingLeaderboardErrorLayout;

  @NonNull
  public final HPTextView rankingLeaderboardErrorMessage;

  @NonNull
  public final FrameLayout rankingLeaderboardNotEnabledLayout;

  @NonNull
  public final HPButton rankingLeaderboardRequestPermission;

  @NonNull
  public final ViewPager2 rankingPager;

  @NonNull
  public final HPTabLayout rankingTabs;

  @NonNull
  public final LinearLayout requestLeaderboardPermissionLayout;

  @NonNull
  public final ProgressBar requestPermissionLoadingProgressBar;

  @NonNull
  public final HPTextView requestRankingLeaderboardDisclaimerText;

  @NonNull
  public final LinearLayout requestRankingLeaderboardDummyCell;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found
   * before construction.
   */
  private FragmentRankingLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView emptyView, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout mainLayout, @NonNull HPTextView rankingBeatCoinsTitle,
      @NonNull LinearLayout rankingLeaderboardErrorLayout,
      @NonNull HPTextView rankingLeaderboardErrorMessage,
      @NonNull FrameLayout rankingLeaderboardNotEnabledLayout,
      @NonNull HPButton rankingLeaderboardRequestPermission, @NonNull ViewPager2 rankingPager,
      @NonNull HPTabLayout rankingTabs, @NonNull LinearLayout requestLeaderboardPermissionLayout,
      @NonNull ProgressBar requestPermissionLoadingProgressBar,
      @NonNull HPTextView requestRankingLeaderboardDisclaimerText,
      @NonNull LinearLayout requestRankingLeaderboardDummyCell) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingIndicator = loadingIndicator;
    this.mainLayout = mainLayout;
    this.rankingBeatCoinsTitle = rankingBeatCoinsTitle;
    this.rankingLeaderboardErrorLayout = rankingLeaderboardErrorLayout;
    this.rankingLeaderboardErrorMessage = rankingLeaderboardErrorMessage;
    this.rankingLeaderboardNotEnabledLayout = rankingLeaderboardNotEnabledLayout;
    this.rankingLeaderboardRequestPermission = rankingLeaderboardRequestPermission;
    this.rankingPager = rankingPager;
    this.rankingTabs = rankingTabs;
    this.requestLeaderboardPermissionLayout = requestLeaderboardPermissionLayout;
    this.requestPermissionLoadingProgressBar = requestPermissionLoadingProgressBar;
    this.requestRankingLeaderboardDisclaimerText = requestRankingLeaderboardDisclaimerText;
    this.requestRankingLeaderboardDummyCell = requestRankingLeaderboardDummyCell;
  }

  /**
   * Returns the outer view the fragment should use as its content; it is the same object passed to
   * bind or created by inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller must place getRoot() in a
   * container.
   */
  @NonNull
  public static FragmentRankingLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: with true, inflate would return the
    // parent, and bind would then search the wrong tree. The parent only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_ranking_leaderboard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a FrameLayout containing all
   * fourteen ids.
   */
  @NonNull
  public static FragmentRankingLeaderboardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Any break jumps past the return to the throw below, carrying the id of the first missing
    // view.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one listed is
      // reported.
      id = R.id.empty_view;
      // findChildViewById searches the root's descendants and casts to the declared type, so a
      // view with the right id but a different class throws ClassCastException here.
      HPTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ranking_beat_coins_title;
      HPTextView rankingBeatCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingBeatCoinsTitle == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_error_layout;
      LinearLayout rankingLeaderboardErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardErrorLayout == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_error_message;
      HPTextView rankingLeaderboardErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardErrorMessage == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_not_enabled_layout;
      // Found by lookup like the others; this FrameLayout is a descendant and distinct from the
      // FrameLayout root.
      FrameLayout rankingLeaderboardNotEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardNotEnabledLayout == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_request_permission;
      HPButton rankingLeaderboardRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardRequestPermission == null) {
        break missingId;
      }

      id = R.id.ranking_pager;
      ViewPager2 rankingPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingPager == null) {
        break missingId;
      }

      id = R.id.ranking_tabs;
      HPTabLayout rankingTabs = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabs == null) {
        break missingId;
      }

      id = R.id.request_leaderboard_permission_layout;
      LinearLayout requestLeaderboardPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLeaderboardPermissionLayout == null) {
        break missingId;
      }

      id = R.id.request_permission_loading_progress_bar;
      ProgressBar requestPermissionLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.request_ranking_leaderboard_disclaimer_text;
      HPTextView requestRankingLeaderboardDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (requestRankingLeaderboardDisclaimerText == null) {
        break missingId;
      }

      id = R.id.request_ranking_leaderboard_dummy_cell;
      LinearLayout requestRankingLeaderboardDummyCell = ViewBindings.findChildViewById(rootView, id);
      if (requestRankingLeaderboardDummyCell == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; a root that is not a
      // FrameLayout fails this cast with ClassCastException.
      return new FragmentRankingLeaderboardBinding((FrameLayout) rootView, emptyView, loadingIndicator,
          mainLayout, rankingBeatCoinsTitle, rankingLeaderboardErrorLayout,
          rankingLeaderboardErrorMessage, rankingLeaderboardNotEnabledLayout,
          rankingLeaderboardRequestPermission, rankingPager, rankingTabs,
          requestLeaderboardPermissionLayout, requestPermissionLoadingProgressBar,
          requestRankingLeaderboardDisclaimerText, requestRankingLeaderboardDummyCell);
    }
    // Converts the numeric id to its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
