/*
 * Exposes the rank_breakdown_panel_content layout as typed fields. It has a LinearLayout root, a
 * WebView with a RelativeLayout container and a LinearLayout container, a tooltip area with
 * week-number and description text, a share LinearLayout and a separator. Inflation always ends in
 * bind, which looks up eight children by id in a fixed order and throws NullPointerException
 * naming the first one that is absent. The root is also stored as panelContent, so that field and
 * getRoot refer to one object. Nothing here loads content into the WebView or configures it; the
 * binding only holds references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class RankBreakdownPanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final View separatorView;

  /**
   * Typed as a LinearLayout, so the share control is a container in the layout rather than a
   * single image or button view.
   */
  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final HPTextView tooltipDescription;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipWeekNumber;

  /**
   * A plain android.webkit.WebView; bind only finds it and applies no settings or content.
   */
  @NonNull
  public final WebView webView;

  /**
   * webViewContainer and webViewContainerLayout are separate ids with different types, a
   * RelativeLayout and a LinearLayout respectively, and each is checked on its own.
   */
  @NonNull
  public final RelativeLayout webViewContainer;

  @NonNull
  public final LinearLayout webViewContainerLayout;

  private RankBreakdownPanelContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull View separatorView,
      @NonNull LinearLayout shareIcon, @NonNull HPTextView tooltipDescription,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipWeekNumber,
      @NonNull WebView webView, @NonNull RelativeLayout webViewContainer,
      @NonNull LinearLayout webViewContainerLayout) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.separatorView = separatorView;
    this.shareIcon = shareIcon;
    this.tooltipDescription = tooltipDescription;
    this.tooltipLayout = tooltipLayout;
    this.tooltipWeekNumber = tooltipWeekNumber;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.webViewContainerLayout = webViewContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBreakdownPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBreakdownPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank_breakdown_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBreakdownPanelContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException and no missing-id message is produced.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.share_icon;
      LinearLayout shareIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_description;
      HPTextView tooltipDescription = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipDescription == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_week_number;
      HPTextView tooltipWeekNumber = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipWeekNumber == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A failing lookup here or below leaves id set to that entry; earlier entries such as
      // share_icon have already been found by then.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      RelativeLayout webViewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view_container_layout;
      LinearLayout webViewContainerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainerLayout == null) {
        break missingId;
      }

      return new RankBreakdownPanelContentBinding((LinearLayout) rootView, panelContent, separatorView,
          shareIcon, tooltipDescription, tooltipLayout, tooltipWeekNumber, webView, webViewContainer,
          webViewContainerLayout);
    }
    // Only the first missing id is reported: with both tooltip_layout and web_view absent, the
    // message names tooltip_layout, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
