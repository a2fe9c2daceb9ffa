/*
 * Binds the analytics_portal_mau_panel layout: a LinearLayout root with high and low layouts, six
 * text views and a separator view. inflate builds the layout and passes its root to bind. bind
 * performs nine child lookups in a fixed order and throws on the first that fails. panelContent is
 * the root itself, not a child, and every field is final and assigned once in the private
 * constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AnalyticsPortalMauPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout highLayout;

  @NonNull
  public final LinearLayout lowLayout;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tvHigh;

  @NonNull
  public final HPTextView tvHighDate;

  @NonNull
  public final HPTextView tvHighestPercentage;

  @NonNull
  public final HPTextView tvLow;

  @NonNull
  public final HPTextView tvLowDate;

  @NonNull
  public final HPTextView tvLowestPercentage;

  @NonNull
  public final View viewSeparator;

  private AnalyticsPortalMauPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout highLayout, @NonNull LinearLayout lowLayout,
      @NonNull LinearLayout panelContent, @NonNull HPTextView tvHigh,
      @NonNull HPTextView tvHighDate, @NonNull HPTextView tvHighestPercentage,
      @NonNull HPTextView tvLow, @NonNull HPTextView tvLowDate,
      @NonNull HPTextView tvLowestPercentage, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.highLayout = highLayout;
    this.lowLayout = lowLayout;
    this.panelContent = panelContent;
    this.tvHigh = tvHigh;
    this.tvHighDate = tvHighDate;
    this.tvHighestPercentage = tvHighestPercentage;
    this.tvLow = tvLow;
    this.tvLowDate = tvLowDate;
    this.tvLowestPercentage = tvLowestPercentage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsPortalMauPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsPortalMauPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the panel root that bind casts. A given parent only
    // shapes layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.analytics_portal_mau_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsPortalMauPanelBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which ID is reported. For example, with both tv_low_date and
    // view_separator absent, the exception names tv_low_date and the separator is never looked up.
    missingId: {
      id = R.id.high_layout;
      LinearLayout highLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLayout == null) {
        break missingId;
      }

      id = R.id.low_layout;
      LinearLayout lowLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout == null) {
        break missingId;
      }

      // The panel content is the root, so it is cast rather than searched for, because
      // findChildViewById skips the root itself. A root of another type throws ClassCastException
      // here, after the two layouts have been found.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.tv_high;
      HPTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_date;
      HPTextView tvHighDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDate == null) {
        break missingId;
      }

      id = R.id.tv_highest_percentage;
      HPTextView tvHighestPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPercentage == null) {
        break missingId;
      }

      id = R.id.tv_low;
      HPTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_date;
      HPTextView tvLowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowDate == null) {
        break missingId;
      }

      id = R.id.tv_lowest_percentage;
      HPTextView tvLowestPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPercentage == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup; only its
      // absence fails.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView and panelContent are passed as the same object, so getRoot and panelContent
      // return one view.
      return new AnalyticsPortalMauPanelBinding((LinearLayout) rootView, highLayout, lowLayout,
          panelContent, tvHigh, tvHighDate, tvHighestPercentage, tvLow, tvLowDate,
          tvLowestPercentage, viewSeparator);
    }
    // id holds whichever ID failed, and getResourceName turns that number into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
