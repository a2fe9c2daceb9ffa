/*
 * Binds the year_to_date_chart layout, whose root is a LinearLayout, to typed references for its
 * HPTextViews, two plain View legend icons and a WebView, with panelContent being the root itself.
 * inflate creates the tree and passes it to bind. bind resolves each child by ID in a fixed order
 * and builds the binding only if none is missing; otherwise it throws with the name of the first
 * ID that is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class YearToDateChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView chartDescriptionTextView;

  @NonNull
  public final HPTextView chartFooterLastWeek;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and no cast can fail for it;
   * the same holds for the today legend icon.
   */
  @NonNull
  public final View chartFooterLastWeekLegendIcon;

  @NonNull
  public final HPTextView chartFooterToday;

  @NonNull
  public final View chartFooterTodayLegendIcon;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView titleSoFar;

  @NonNull
  public final WebView ytdWebView;

  /**
   * Receives the root in both rootView and panelContent.
   */
  private YearToDateChartBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView chartDescriptionTextView, @NonNull HPTextView chartFooterLastWeek,
      @NonNull View chartFooterLastWeekLegendIcon, @NonNull HPTextView chartFooterToday,
      @NonNull View chartFooterTodayLegendIcon, @NonNull LinearLayout panelContent,
      @NonNull HPTextView titleSoFar, @NonNull WebView ytdWebView) {
    this.rootView = rootView;
    this.chartDescriptionTextView = chartDescriptionTextView;
    this.chartFooterLastWeek = chartFooterLastWeek;
    this.chartFooterLastWeekLegendIcon = chartFooterLastWeekLegendIcon;
    this.chartFooterToday = chartFooterToday;
    this.chartFooterTodayLegendIcon = chartFooterTodayLegendIcon;
    this.panelContent = panelContent;
    this.titleSoFar = titleSoFar;
    this.ytdWebView = ytdWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearToDateChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout parameters, with attach set to false, then calls addView
   * itself so bind gets the layout root. A true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static YearToDateChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.year_to_date_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearToDateChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can report the lookup that failed.
    missingId: {
      id = R.id.chart_description_text_view;
      HPTextView chartDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartDescriptionTextView == null) {
        break missingId;
      }

      // The field name must match the layout's ID exactly, including the capital W, because
      // resource names are case-sensitive.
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

      // The root is used directly because findChildViewById does not match the root's own ID. This
      // cast throws ClassCastException for a root that is not a LinearLayout, before the remaining
      // two lookups run.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.title_so_far;
      HPTextView titleSoFar = ViewBindings.findChildViewById(rootView, id);
      if (titleSoFar == null) {
        break missingId;
      }

      id = R.id.ytd_web_view;
      WebView ytdWebView = ViewBindings.findChildViewById(rootView, id);
      if (ytdWebView == null) {
        break missingId;
      }

      return new YearToDateChartBinding((LinearLayout) rootView, chartDescriptionTextView,
          chartFooterLastWeek, chartFooterLastWeekLegendIcon, chartFooterToday,
          chartFooterTodayLegendIcon, panelContent, titleSoFar, ytdWebView);
    }
    // Reached only after a break. getResourceName gives a package:id/entry string, for example for
    // a missing title_so_far, and this string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
