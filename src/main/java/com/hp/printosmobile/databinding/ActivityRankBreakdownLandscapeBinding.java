/*
 * Binds the landscape rank breakdown layout, rooted in a LinearLayout, to a title, a tooltip
 * description, a WebView and the LinearLayout that holds it. Unlike the other screens here it has
 * no nested include binding, so bind performs four plain lookups and throws naming the first id it
 * cannot find.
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

public final class ActivityRankBreakdownLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView title;

  @NonNull
  public final HPTextView tooltipDescription;

  /**
   * Exposed as is; this class only finds the WebView and applies none of its settings or content.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  private ActivityRankBreakdownLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView title, @NonNull HPTextView tooltipDescription, @NonNull WebView webView,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.title = title;
    this.tooltipDescription = tooltipDescription;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBreakdownLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBreakdownLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned root is the layout's
    // own LinearLayout; attaching, when asked, goes through addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_rank_breakdown_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBreakdownLandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_description;
      HPTextView tooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDescription == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Only reached when all four ids resolve; a root that is not a LinearLayout makes this cast
      // throw.
      return new ActivityRankBreakdownLandscapeBinding((LinearLayout) rootView, title,
          tooltipDescription, webView, webViewContainer);
    }
    // id names whichever lookup broke out of the block, so for a missing web_view the message ends
    // in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
