/*
 * Exposes the views of the activity_print_volume_landscape layout as typed final fields, so
 * callers skip repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each required child by id in a fixed order, stops at the first
 * absent one and throws with that id's resource name. On success the private constructor sets
 * every field once.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityPrintVolumeLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting rootView itself
   * instead of looking up an id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout dynamicContentContainer;

  @NonNull
  public final HPTextView graphTooltipDate;

  @NonNull
  public final HPTextView graphTooltipImpression;

  @NonNull
  public final ImageView infoTooltip;

  @NonNull
  public final WebView progressWebView;

  @NonNull
  public final FrameLayout progressWebViewContainer;

  @NonNull
  public final LinearLayout sharableContent;

  private ActivityPrintVolumeLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout dynamicContentContainer,
      @NonNull HPTextView graphTooltipDate, @NonNull HPTextView graphTooltipImpression,
      @NonNull ImageView infoTooltip, @NonNull WebView progressWebView,
      @NonNull FrameLayout progressWebViewContainer, @NonNull LinearLayout sharableContent) {
    this.rootView = rootView;
    this.content = content;
    this.dynamicContentContainer = dynamicContentContainer;
    this.graphTooltipDate = graphTooltipDate;
    this.graphTooltipImpression = graphTooltipImpression;
    this.infoTooltip = infoTooltip;
    this.progressWebView = progressWebView;
    this.progressWebViewContainer = progressWebViewContainer;
    this.sharableContent = sharableContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintVolumeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintVolumeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies fitting layout
    // params. Adding the view happens below, which keeps bind working on the layout's own root
    // rather than on parent. With attachToParent true and parent null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_volume_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintVolumeLandscapeBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.dynamic_content_container;
      // Assigning the generic result to a typed local inserts a cast. A view carrying this id but
      // of another class therefore throws ClassCastException here instead of taking the missing-id
      // path.
      FrameLayout dynamicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentContainer == null) {
        break missingId;
      }

      id = R.id.graph_tooltip_date;
      HPTextView graphTooltipDate = ViewBindings.findChildViewById(rootView, id);
      if (graphTooltipDate == null) {
        break missingId;
      }

      id = R.id.graph_tooltip_impression;
      HPTextView graphTooltipImpression = ViewBindings.findChildViewById(rootView, id);
      if (graphTooltipImpression == null) {
        break missingId;
      }

      id = R.id.info_tooltip;
      ImageView infoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (infoTooltip == null) {
        break missingId;
      }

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

      id = R.id.sharable_content;
      LinearLayout sharableContent = ViewBindings.findChildViewById(rootView, id);
      if (sharableContent == null) {
        break missingId;
      }

      return new ActivityPrintVolumeLandscapeBinding((LinearLayout) rootView, content,
          dynamicContentContainer, graphTooltipDate, graphTooltipImpression, infoTooltip,
          progressWebView, progressWebViewContainer, sharableContent);
    }
    // Example: if progress_web_view is absent, id still holds that value, and the message names it
    // in package:type/entry form, such as com.hp.printosmobile:id/progress_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
