/*
 * Binds the panel_print_volume_trend layout: a FrameLayout root holding an image, a WebView and a
 * second frame. inflate creates the tree and hands the root to bind. bind reuses the root as the
 * content frame and looks up the other three views, stopping at the first one missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class PanelPrintVolumeTrendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clickBlock;

  /**
   * Same instance as rootView, taken from the root cast.
   */
  @NonNull
  public final FrameLayout panelContent;

  @NonNull
  public final WebView progressWebView;

  @NonNull
  public final FrameLayout progressWebViewContainer;

  private PanelPrintVolumeTrendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clickBlock, @NonNull FrameLayout panelContent,
      @NonNull WebView progressWebView, @NonNull FrameLayout progressWebViewContainer) {
    this.rootView = rootView;
    this.clickBlock = clickBlock;
    this.panelContent = panelContent;
    this.progressWebView = progressWebView;
    this.progressWebViewContainer = progressWebViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPrintVolumeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPrintVolumeTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates the WebView along with the rest of the tree. Attaching happens below only
    // if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_print_volume_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPrintVolumeTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, leaving this block keeps the id of the view that was
    // not found. For example, without progress_web_view_container the break happens after the
    // WebView was found, with id holding R.id.progress_web_view_container.
    missingId: {
      id = R.id.click_block;
      ImageView clickBlock = ViewBindings.findChildViewById(rootView, id);
      if (clickBlock == null) {
        break missingId;
      }

      // No search for this field, so nothing can be missing for it.
      FrameLayout panelContent = (FrameLayout) rootView;

      id = R.id.progress_web_view;
      WebView progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.progress_web_view_container;
      FrameLayout progressWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressWebViewContainer == null) {
        break missingId;
      }

      return new PanelPrintVolumeTrendBinding((FrameLayout) rootView, clickBlock, panelContent,
          progressWebView, progressWebViewContainer);
    }
    // Looks up the missing id's resource name, used only to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
