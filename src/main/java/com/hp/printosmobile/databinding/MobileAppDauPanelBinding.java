/*
 * Binds the mobile_app_dau_panel layout: a LinearLayout root holding a WebView, a tooltip
 * LinearLayout with title and date texts, and a legend text. The inflate overloads build the tree
 * and hand it to bind. bind looks up five children by id in order and throws a
 * NullPointerException naming the first one it cannot find, so every field of a built instance is
 * non-null.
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

public final class MobileAppDauPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView dauWebView;

  /**
   * Not a separate view: bind fills it with the root, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipTitle;

  @NonNull
  public final HPTextView tvLegend;

  /**
   * Private; called only from bind once all lookups have succeeded.
   */
  private MobileAppDauPanelBinding(@NonNull LinearLayout rootView, @NonNull WebView dauWebView,
      @NonNull LinearLayout panelContent, @NonNull HPTextView tooltipDate,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipTitle,
      @NonNull HPTextView tvLegend) {
    this.rootView = rootView;
    this.dauWebView = dauWebView;
    this.panelContent = panelContent;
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
  public static MobileAppDauPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the panel is not added to any parent, and the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileAppDauPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the panel itself, whatever parent is.
    View root = inflater.inflate(R.layout.mobile_app_dau_panel, parent, false);
    // Manual attach; requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileAppDauPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The WebView is looked up first, so a layout without dau_web_view fails at once, and id
      // names that view.
      id = R.id.dau_web_view;
      WebView dauWebView = ViewBindings.findChildViewById(rootView, id);
      if (dauWebView == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, leaving id at R.id.dau_web_view. This does not matter,
      // because a later failure reassigns id before breaking.
      LinearLayout panelContent = (LinearLayout) rootView;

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

      return new MobileAppDauPanelBinding((LinearLayout) rootView, dauWebView, panelContent,
          tooltipDate, tooltipLayout, tooltipTitle, tvLegend);
    }
    // Only runs after a break; for example, a missing tv_legend leaves id at R.id.tv_legend, and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
