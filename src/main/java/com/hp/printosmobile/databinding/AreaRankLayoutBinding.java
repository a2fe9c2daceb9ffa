/*
 * Gives typed access to the views of the area_rank_layout layout, whose root is a RelativeLayout.
 * The inflate methods build the tree and hand its root to bind. bind looks up ten required
 * children in a fixed order and takes the root itself as one more field. It then builds the
 * binding through the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID instead of returning a binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class AreaRankLayoutBinding implements ViewBinding {
  /**
   * The root RelativeLayout. The same object is also stored in
   * weeklyPrintbeatSiteWeeklyRankSubRegionLayout, so getRoot and that field return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted and no cast is needed.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView trophyImageView;

  @NonNull
  public final HPTextView weeklyPrintbeatRankAreaTitleTextView;

  @NonNull
  public final HPTextView weeklyPrintbeatRankOffset;

  @NonNull
  public final ResizeTextView weeklyPrintbeatRankTextView;

  @NonNull
  public final ImageView weeklyPrintbeatRankTrendIcon;

  @NonNull
  public final LinearLayout weeklyPrintbeatRankTrendLayout;

  /**
   * Not found by lookup: bind assigns the root view here, so this field is never a separate child.
   */
  @NonNull
  public final RelativeLayout weeklyPrintbeatSiteWeeklyRankSubRegionLayout;

  @NonNull
  public final RelativeLayout weeklyPrintbeatTrendTrophyLayout;

  /**
   * Private, so every instance comes from bind with all fields checked non-null.
   */
  private AreaRankLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout linearLayout, @NonNull View separatorView,
      @NonNull ImageView trophyImageView, @NonNull HPTextView weeklyPrintbeatRankAreaTitleTextView,
      @NonNull HPTextView weeklyPrintbeatRankOffset,
      @NonNull ResizeTextView weeklyPrintbeatRankTextView,
      @NonNull ImageView weeklyPrintbeatRankTrendIcon,
      @NonNull LinearLayout weeklyPrintbeatRankTrendLayout,
      @NonNull RelativeLayout weeklyPrintbeatSiteWeeklyRankSubRegionLayout,
      @NonNull RelativeLayout weeklyPrintbeatTrendTrophyLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.separatorView = separatorView;
    this.trophyImageView = trophyImageView;
    this.weeklyPrintbeatRankAreaTitleTextView = weeklyPrintbeatRankAreaTitleTextView;
    this.weeklyPrintbeatRankOffset = weeklyPrintbeatRankOffset;
    this.weeklyPrintbeatRankTextView = weeklyPrintbeatRankTextView;
    this.weeklyPrintbeatRankTrendIcon = weeklyPrintbeatRankTrendIcon;
    this.weeklyPrintbeatRankTrendLayout = weeklyPrintbeatRankTrendLayout;
    this.weeklyPrintbeatSiteWeeklyRankSubRegionLayout = weeklyPrintbeatSiteWeeklyRankSubRegionLayout;
    this.weeklyPrintbeatTrendTrophyLayout = weeklyPrintbeatTrendTrophyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root that bind needs,
    // while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.area_rank_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaRankLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. id is set before each lookup, so after
    // a break it names the view that was missing. For example, if layout and separator_view are
    // both found but trophy_image_view is not, id holds R.id.trophy_image_view.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.trophy_image_view;
      ImageView trophyImageView = ViewBindings.findChildViewById(rootView, id);
      if (trophyImageView == null) {
        break missingId;
      }

      id = R.id.weekly_printbeat_rank_area_title_text_view;
      HPTextView weeklyPrintbeatRankAreaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatRankAreaTitleTextView == null) {
        break missingId;
      }

      id = R.id.weekly_printbeat_rank_offset;
      HPTextView weeklyPrintbeatRankOffset = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatRankOffset == null) {
        break missingId;
      }

      id = R.id.weekly_printbeat_rank_text_view;
      ResizeTextView weeklyPrintbeatRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatRankTextView == null) {
        break missingId;
      }

      id = R.id.weekly_printbeat_rank_trend_icon;
      ImageView weeklyPrintbeatRankTrendIcon = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatRankTrendIcon == null) {
        break missingId;
      }

      id = R.id.weekly_printbeat_rank_trend_layout;
      LinearLayout weeklyPrintbeatRankTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatRankTrendLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, since the lookup helper searches
      // below rootView rather than rootView itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookup runs.
      RelativeLayout weeklyPrintbeatSiteWeeklyRankSubRegionLayout = (RelativeLayout) rootView;

      id = R.id.weekly_printbeat_trend_trophy_layout;
      RelativeLayout weeklyPrintbeatTrendTrophyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrintbeatTrendTrophyLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice in the arguments: once as
      // the root and once as the sub-region field.
      return new AreaRankLayoutBinding((RelativeLayout) rootView, layout, linearLayout,
          separatorView, trophyImageView, weeklyPrintbeatRankAreaTitleTextView,
          weeklyPrintbeatRankOffset, weeklyPrintbeatRankTextView, weeklyPrintbeatRankTrendIcon,
          weeklyPrintbeatRankTrendLayout, weeklyPrintbeatSiteWeeklyRankSubRegionLayout,
          weeklyPrintbeatTrendTrophyLayout);
    }
    // getResourceName gives the readable package:id/entry form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
