/*
 * Gives typed access to the views of the ytd_chart_landscape layout: several text views, two
 * legend icon views, an image and a WebView. inflate builds the tree from the layout and passes
 * its root to bind. bind looks up all nine children by id in a fixed order and returns a binding
 * only when every one is present. Otherwise it throws with the resource name of the first missing
 * id. The root must be a LinearLayout, and getRoot returns it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class YtdChartLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView chartDescriptionTextView;

  @NonNull
  public final HPTextView chartFooterLastWeek;

  /**
   * Typed as plain View, so any view class placed in the layout with this id satisfies the lookup;
   * the same holds for the today legend icon.
   */
  @NonNull
  public final View chartFooterLastWeekLegendIcon;

  @NonNull
  public final HPTextView chartFooterToday;

  @NonNull
  public final View chartFooterTodayLegendIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HPTextView title;

  @NonNull
  public final HPTextView titleSoFar;

  @NonNull
  public final WebView ytdWebView;

  /**
   * Private, and only bind calls it, so every field of a built binding is a view that was actually
   * found.
   */
  private YtdChartLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView chartDescriptionTextView, @NonNull HPTextView chartFooterLastWeek,
      @NonNull View chartFooterLastWeekLegendIcon, @NonNull HPTextView chartFooterToday,
      @NonNull View chartFooterTodayLegendIcon, @NonNull ImageView imageView,
      @NonNull HPTextView title, @NonNull HPTextView titleSoFar, @NonNull WebView ytdWebView) {
    this.rootView = rootView;
    this.chartDescriptionTextView = chartDescriptionTextView;
    this.chartFooterLastWeek = chartFooterLastWeek;
    this.chartFooterLastWeekLegendIcon = chartFooterLastWeekLegendIcon;
    this.chartFooterToday = chartFooterToday;
    this.chartFooterTodayLegendIcon = chartFooterTodayLegendIcon;
    this.imageView = imageView;
    this.title = title;
    this.titleSoFar = titleSoFar;
    this.ytdWebView = ytdWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtdChartLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtdChartLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. attachToRoot is
    // false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.ytd_chart_landscape, parent, false);
    // addView is called on the parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtdChartLandscapeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so after a break it holds the first id that was not found.
    // Example: if title is missing, the first six views were found and the error names R.id.title,
    // even if ytd_web_view is missing too.
    missingId: {
      id = R.id.chart_description_text_view;
      HPTextView chartDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartDescriptionTextView == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must use exactly chart_footer_last_Week,
      // capital W included, for this lookup to succeed.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // The cast happens only after all children are found, so a root of the wrong type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new YtdChartLandscapeBinding((LinearLayout) rootView, chartDescriptionTextView,
          chartFooterLastWeek, chartFooterLastWeekLegendIcon, chartFooterToday,
          chartFooterTodayLegendIcon, imageView, title, titleSoFar, ytdWebView);
    }
    // Reached only by a break, so id is the failed lookup's id and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
