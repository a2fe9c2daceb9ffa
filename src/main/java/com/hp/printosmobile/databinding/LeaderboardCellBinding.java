/*
 * Holds typed references to every named view in a leaderboard row whose root is a LinearLayout,
 * covering position, site name, score, offset, trend, trophy, flag, incognito and likes views plus
 * their containers. inflate builds the layout and hands it to bind, which looks up each child by
 * id. An instance is created only when all seventeen children are present, so every public field
 * is non-null once it exists. LeaderboardCellMySiteBinding calls this bind to wrap a nested copy
 * of this row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LeaderboardCellBinding implements ViewBinding {
  /**
   * The row's root is private and exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lastCellGap;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final HPTextView likesNumbers;

  @NonNull
  public final ProgressBar likesProgressBar;

  @NonNull
  public final ImageView rankingCellCountryFlag;

  @NonNull
  public final ImageView rankingCellIncognitoIcon;

  @NonNull
  public final HPTextView rankingCellOffset;

  @NonNull
  public final LinearLayout rankingCellOffsetLayout;

  @NonNull
  public final HPTextView rankingCellPosition;

  @NonNull
  public final RelativeLayout rankingCellPositionLayout;

  @NonNull
  public final HPTextView rankingCellScore;

  @NonNull
  public final HPTextView rankingCellSiteName;

  @NonNull
  public final ImageView rankingCellTrendIcon;

  @NonNull
  public final ImageView rankingCellTrophyIcon;

  @NonNull
  public final RelativeLayout rankingLeaderboardCellContainer;

  @NonNull
  public final RelativeLayout scoreContainer;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It stores each argument as given.
   */
  private LeaderboardCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lastCellGap, @NonNull ImageView likesIcon,
      @NonNull LinearLayout likesLayout, @NonNull HPTextView likesNumbers,
      @NonNull ProgressBar likesProgressBar, @NonNull ImageView rankingCellCountryFlag,
      @NonNull ImageView rankingCellIncognitoIcon, @NonNull HPTextView rankingCellOffset,
      @NonNull LinearLayout rankingCellOffsetLayout, @NonNull HPTextView rankingCellPosition,
      @NonNull RelativeLayout rankingCellPositionLayout, @NonNull HPTextView rankingCellScore,
      @NonNull HPTextView rankingCellSiteName, @NonNull ImageView rankingCellTrendIcon,
      @NonNull ImageView rankingCellTrophyIcon,
      @NonNull RelativeLayout rankingLeaderboardCellContainer,
      @NonNull RelativeLayout scoreContainer) {
    this.rootView = rootView;
    this.lastCellGap = lastCellGap;
    this.likesIcon = likesIcon;
    this.likesLayout = likesLayout;
    this.likesNumbers = likesNumbers;
    this.likesProgressBar = likesProgressBar;
    this.rankingCellCountryFlag = rankingCellCountryFlag;
    this.rankingCellIncognitoIcon = rankingCellIncognitoIcon;
    this.rankingCellOffset = rankingCellOffset;
    this.rankingCellOffsetLayout = rankingCellOffsetLayout;
    this.rankingCellPosition = rankingCellPosition;
    this.rankingCellPositionLayout = rankingCellPositionLayout;
    this.rankingCellScore = rankingCellScore;
    this.rankingCellSiteName = rankingCellSiteName;
    this.rankingCellTrendIcon = rankingCellTrendIcon;
    this.rankingCellTrophyIcon = rankingCellTrophyIcon;
    this.rankingLeaderboardCellContainer = rankingLeaderboardCellContainer;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it never attaches the row itself. The parent only
    // contributes layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.leaderboard_cell, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null here or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if likes_icon is
    // absent, lastCellGap has already been found and id is left at likes_icon, which becomes the
    // reported name.
    missingId: {
      id = R.id.last_cell_gap;
      LinearLayout lastCellGap = ViewBindings.findChildViewById(rootView, id);
      if (lastCellGap == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.likes_numbers;
      HPTextView likesNumbers = ViewBindings.findChildViewById(rootView, id);
      if (likesNumbers == null) {
        break missingId;
      }

      id = R.id.likes_progress_bar;
      // The result of findChildViewById is cast at this assignment. A view of an unrelated type
      // under this id fails with ClassCastException instead of the missing-view error, while any
      // ProgressBar subclass is accepted.
      ProgressBar likesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (likesProgressBar == null) {
        break missingId;
      }

      id = R.id.ranking_cell_country_flag;
      ImageView rankingCellCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellCountryFlag == null) {
        break missingId;
      }

      id = R.id.ranking_cell_incognito_icon;
      ImageView rankingCellIncognitoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellIncognitoIcon == null) {
        break missingId;
      }

      id = R.id.ranking_cell_offset;
      HPTextView rankingCellOffset = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellOffset == null) {
        break missingId;
      }

      id = R.id.ranking_cell_offset_layout;
      LinearLayout rankingCellOffsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellOffsetLayout == null) {
        break missingId;
      }

      id = R.id.ranking_cell_position;
      HPTextView rankingCellPosition = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellPosition == null) {
        break missingId;
      }

      id = R.id.ranking_cell_position_layout;
      RelativeLayout rankingCellPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellPositionLayout == null) {
        break missingId;
      }

      id = R.id.ranking_cell_score;
      HPTextView rankingCellScore = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellScore == null) {
        break missingId;
      }

      id = R.id.ranking_cell_site_name;
      HPTextView rankingCellSiteName = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellSiteName == null) {
        break missingId;
      }

      id = R.id.ranking_cell_trend_icon;
      ImageView rankingCellTrendIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellTrendIcon == null) {
        break missingId;
      }

      id = R.id.ranking_cell_trophy_icon;
      ImageView rankingCellTrophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingCellTrophyIcon == null) {
        break missingId;
      }

      id = R.id.ranking_leaderboard_cell_container;
      // Container views are checked the same way as leaf views, and this id must resolve to a
      // RelativeLayout.
      RelativeLayout rankingLeaderboardCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeaderboardCellContainer == null) {
        break missingId;
      }

      id = R.id.score_container;
      RelativeLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A non-LinearLayout root with a missing
      // child therefore reports the missing id, not a ClassCastException.
      return new LeaderboardCellBinding((LinearLayout) rootView, lastCellGap, likesIcon, likesLayout,
          likesNumbers, likesProgressBar, rankingCellCountryFlag, rankingCellIncognitoIcon,
          rankingCellOffset, rankingCellOffsetLayout, rankingCellPosition, rankingCellPositionLayout,
          rankingCellScore, rankingCellSiteName, rankingCellTrendIcon, rankingCellTrophyIcon,
          rankingLeaderboardCellContainer, scoreContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
