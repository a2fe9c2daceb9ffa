/*
 * Keeps typed references to the views of the today_graph layout so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind looks up twelve child views by id in a fixed order and
 * throws for the first one it cannot find; otherwise it hands all of them, with the root, to the
 * private constructor, and each field is then final.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class TodayGraphBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changeLayout;

  @NonNull
  public final HPTextView chartFooterLastWeek;

  @NonNull
  public final View chartFooterLastWeekLegendIcon;

  @NonNull
  public final HPTextView chartFooterToday;

  @NonNull
  public final View chartFooterTodayLegendIcon;

  @NonNull
  public final HPTextView impressionsUnitTextView;

  @NonNull
  public final HPTextView impressionsValueTextView;

  @NonNull
  public final HPTextView msgTextView;

  @NonNull
  public final HPTextView percentageTextView;

  @NonNull
  public final WebView progressWebView;

  @NonNull
  public final ImageView trendImageView;

  @NonNull
  public final LinearLayout trendLayout;

  /**
   * Called only from bind after all twelve lookups returned non-null, so no public field is ever
   * null.
   */
  private TodayGraphBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout changeLayout,
      @NonNull HPTextView chartFooterLastWeek, @NonNull View chartFooterLastWeekLegendIcon,
      @NonNull HPTextView chartFooterToday, @NonNull View chartFooterTodayLegendIcon,
      @NonNull HPTextView impressionsUnitTextView, @NonNull HPTextView impressionsValueTextView,
      @NonNull HPTextView msgTextView, @NonNull HPTextView percentageTextView,
      @NonNull WebView progressWebView, @NonNull ImageView trendImageView,
      @NonNull LinearLayout trendLayout) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.chartFooterLastWeek = chartFooterLastWeek;
    this.chartFooterLastWeekLegendIcon = chartFooterLastWeekLegendIcon;
    this.chartFooterToday = chartFooterToday;
    this.chartFooterTodayLegendIcon = chartFooterTodayLegendIcon;
    this.impressionsUnitTextView = impressionsUnitTextView;
    this.impressionsValueTextView = impressionsValueTextView;
    this.msgTextView = msgTextView;
    this.percentageTextView = percentageTextView;
    this.progressWebView = progressWebView;
    this.trendImageView = trendImageView;
    this.trendLayout = trendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater gives the root no layout params from its XML and leaves it
   * unattached.
   */
  @NonNull
  public static TodayGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent makes addView
   * throw a NullPointerException.
   */
  @NonNull
  public static TodayGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.today_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static TodayGraphBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // A return leaves this block, so the lines after it run only after a break, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.change_layout;
      // findChildViewById is generic, so assigning its result casts implicitly; a view with this
      // id but of another class throws ClassCastException here rather than breaking.
      RelativeLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      // The id keeps a capital W, unlike the legend icon id below; the layout must spell it the
      // same way.
      id = R.id.chart_footer_last_Week;
      HPTextView chartFooterLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterLastWeek == null) {
        break missingId;
      }

      id = R.id.chart_footer_last_week_legend_icon;
      View chartFooterLastWeekLegendIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterLastWeekLegendIcon == null) {
        break missingId;
      }

      id = R.id.chart_footer_today;
      HPTextView chartFooterToday = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterToday == null) {
        break missingId;
      }

      id = R.id.chart_footer_today_legend_icon;
      View chartFooterTodayLegendIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterTodayLegendIcon == null) {
        break missingId;
      }

      id = R.id.impressions_unit_text_view;
      HPTextView impressionsUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsUnitTextView == null) {
        break missingId;
      }

      id = R.id.impressions_value_text_view;
      HPTextView impressionsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsValueTextView == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      HPTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.progress_web_view;
      WebView progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.trend_image_view;
      ImageView trendImageView = ViewBindings.findChildViewById(rootView, id);
      if (trendImageView == null) {
        break missingId;
      }

      id = R.id.trend_layout;
      LinearLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TodayGraphBinding((LinearLayout) rootView, changeLayout, chartFooterLastWeek,
          chartFooterLastWeekLegendIcon, chartFooterToday, chartFooterTodayLegendIcon,
          impressionsUnitTextView, impressionsValueTextView, msgTextView, percentageTextView,
          progressWebView, trendImageView, trendLayout);
    }
    // Example: if msg_text_view is absent, id still holds R.id.msg_text_view and getResourceName
    // returns a name of the form package:id/msg_text_view, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
