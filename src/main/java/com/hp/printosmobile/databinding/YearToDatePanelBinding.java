/*
 * Gives typed access to the views of the year_to_date_panel layout, so callers need no lookups of
 * their own. The inflate methods build the view tree from that layout and pass its root to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * id it could not find. The root must be a LinearLayout, and it is stored both as the root and as
 * ytdGrowthPanel, so those two fields hold the same view. All fields are final, so a built binding
 * never changes which views it points to.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class YearToDatePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout impressionsLayout;

  @NonNull
  public final ImageView ivPrintVolume;

  @NonNull
  public final ImageView ivYtd;

  @NonNull
  public final LinearLayout percentageLayout;

  @NonNull
  public final HPTextView tvImpressions;

  @NonNull
  public final HPTextView tvPercentage;

  @NonNull
  public final HPTextView tvThisYear;

  @NonNull
  public final HPTextView tvYearImpressions;

  @NonNull
  public final HPTextView tvYtdGrowth;

  @NonNull
  public final View viewSeparator;

  /**
   * bind does not look this up as a child; it casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout ytdGrowthPanel;

  /**
   * Private, and bind is the only caller, so an instance exists only after every lookup has
   * returned a non-null view.
   */
  private YearToDatePanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout impressionsLayout, @NonNull ImageView ivPrintVolume,
      @NonNull ImageView ivYtd, @NonNull LinearLayout percentageLayout,
      @NonNull HPTextView tvImpressions, @NonNull HPTextView tvPercentage,
      @NonNull HPTextView tvThisYear, @NonNull HPTextView tvYearImpressions,
      @NonNull HPTextView tvYtdGrowth, @NonNull View viewSeparator,
      @NonNull LinearLayout ytdGrowthPanel) {
    this.rootView = rootView;
    this.impressionsLayout = impressionsLayout;
    this.ivPrintVolume = ivPrintVolume;
    this.ivYtd = ivYtd;
    this.percentageLayout = percentageLayout;
    this.tvImpressions = tvImpressions;
    this.tvPercentage = tvPercentage;
    this.tvThisYear = tvThisYear;
    this.tvYearImpressions = tvYearImpressions;
    this.tvYtdGrowth = tvYtdGrowth;
    this.viewSeparator = viewSeparator;
    this.ytdGrowthPanel = ytdGrowthPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearToDatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some later
    // code adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearToDatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it. attachToRoot
    // stays false because with true inflate would return the parent, and bind needs the inflated
    // root. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.year_to_date_panel, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearToDatePanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id, and no later ids are checked. Example: if iv_ytd is absent, impressions_layout and
    // iv_print_volume are found, then id ends as R.id.iv_ytd and the error names that resource.
    missingId: {
      id = R.id.impressions_layout;
      LinearLayout impressionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (impressionsLayout == null) {
        break missingId;
      }

      id = R.id.iv_print_volume;
      ImageView ivPrintVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintVolume == null) {
        break missingId;
      }

      id = R.id.iv_ytd;
      ImageView ivYtd = ViewBindings.findChildViewById(rootView, id);
      if (ivYtd == null) {
        break missingId;
      }

      id = R.id.percentage_layout;
      LinearLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = R.id.tv_impressions;
      HPTextView tvImpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressions == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      HPTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_this_year;
      HPTextView tvThisYear = ViewBindings.findChildViewById(rootView, id);
      if (tvThisYear == null) {
        break missingId;
      }

      id = R.id.tv_year_impressions;
      HPTextView tvYearImpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvYearImpressions == null) {
        break missingId;
      }

      id = R.id.tv_ytd_growth;
      HPTextView tvYtdGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvYtdGrowth == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception below.
      LinearLayout ytdGrowthPanel = (LinearLayout) rootView;

      return new YearToDatePanelBinding((LinearLayout) rootView, impressionsLayout, ivPrintVolume,
          ivYtd, percentageLayout, tvImpressions, tvPercentage, tvThisYear, tvYearImpressions,
          tvYtdGrowth, viewSeparator, ytdGrowthPanel);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
