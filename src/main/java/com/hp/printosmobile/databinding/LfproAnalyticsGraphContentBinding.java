/*
 * Holds typed references to the views of the lfpro_analytics_graph_content layout, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload builds the
 * layout and hands its root to bind, while bind alone can wrap a view tree inflated elsewhere.
 * bind resolves each child id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id, so a returned binding has every field set. The root must be
 * a LinearLayout, because it is cast to one and also stored as panelContent.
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

public final class LfproAnalyticsGraphContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; panelContent refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chartFooterImage;

  @NonNull
  public final HPTextView chartFooterLegend;

  @NonNull
  public final LinearLayout footerLegend;

  @NonNull
  public final WebView lfproWebView;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tooltipComment;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvLegend;

  private LfproAnalyticsGraphContentBinding(@NonNull LinearLayout rootView,
      @NonNull View chartFooterImage, @NonNull HPTextView chartFooterLegend,
      @NonNull LinearLayout footerLegend, @NonNull WebView lfproWebView,
      @NonNull LinearLayout panelContent, @NonNull HPTextView tooltipComment,
      @NonNull HPTextView tooltipDate, @NonNull LinearLayout tooltipLayout,
      @NonNull HPTextView tooltipTitle, @NonNull HPTextView tvLegend) {
    this.rootView = rootView;
    this.chartFooterImage = chartFooterImage;
    this.chartFooterLegend = chartFooterLegend;
    this.footerLegend = footerLegend;
    this.lfproWebView = lfproWebView;
    this.panelContent = panelContent;
    this.tooltipComment = tooltipComment;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipTitle = tooltipTitle;
    this.tvLegend = tvLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproAnalyticsGraphContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproAnalyticsGraphContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but attachment is left false
    // here and done by addView below, so bind receives the inflated root rather than the parent.
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lfpro_analytics_graph_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproAnalyticsGraphContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out past the return, leaving id set to the view
    // that was missing. Lookups run in this order, so with both tooltip_date and tv_legend absent
    // the message names tooltip_date.
    missingId: {
      id = R.id.chart_footer_image;
      View chartFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterImage == null) {
        break missingId;
      }

      id = R.id.chart_footer_legend;
      HPTextView chartFooterLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartFooterLegend == null) {
        break missingId;
      }

      id = R.id.footer_legend;
      LinearLayout footerLegend = ViewBindings.findChildViewById(rootView, id);
      if (footerLegend == null) {
        break missingId;
      }

      id = R.id.lfpro_web_view;
      WebView lfproWebView = ViewBindings.findChildViewById(rootView, id);
      if (lfproWebView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step records no id and cannot reach
      // the missing-view path; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.tooltip_comment;
      HPTextView tooltipComment = ViewBindings.findChildViewById(rootView, id);
      if (tooltipComment == null) {
        break missingId;
      }

      id = R.id.tooltip_date;
      HPTextView tooltipDate = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDate == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      HPTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      HPTextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      return new LfproAnalyticsGraphContentBinding((LinearLayout) rootView, chartFooterImage,
          chartFooterLegend, footerLegend, lfproWebView, panelContent, tooltipComment, tooltipDate,
          tooltipLayout, tooltipTitle, tvLegend);
    }
    // getResourceName gives the full package:type/entry form of the id, which is what ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
