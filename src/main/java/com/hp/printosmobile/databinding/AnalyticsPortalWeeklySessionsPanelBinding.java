/*
 * Binds the analytics_portal_weekly_sessions_panel layout: a LinearLayout root with mobile and web
 * layouts, one text view for each, and a separator view. inflate creates the layout and forwards
 * its root to bind. bind finds five children in order and throws naming the first one missing.
 * panelContent is the root itself.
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

public final class AnalyticsPortalWeeklySessionsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tvMobileValue;

  @NonNull
  public final HPTextView tvWebValue;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final LinearLayout webLayout;

  private AnalyticsPortalWeeklySessionsPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout panelContent,
      @NonNull HPTextView tvMobileValue, @NonNull HPTextView tvWebValue,
      @NonNull View viewSeparator, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.mobileLayout = mobileLayout;
    this.panelContent = panelContent;
    this.tvMobileValue = tvMobileValue;
    this.tvWebValue = tvWebValue;
    this.viewSeparator = viewSeparator;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsPortalWeeklySessionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the panel detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsPortalWeeklySessionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analytics_portal_weekly_sessions_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsPortalWeeklySessionsPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      // This field is assigned from the root rather than looked up, because findChildViewById only
      // searches the root's descendants. A non-LinearLayout root throws ClassCastException here.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.tv_mobile_value;
      HPTextView tvMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileValue == null) {
        break missingId;
      }

      id = R.id.tv_web_value;
      HPTextView tvWebValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWebValue == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // The separator is typed as View, so whatever class carries view_separator is accepted.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // web_layout is checked last. If it alone is missing, the four earlier views were found but
      // no binding is made, and the exception names web_layout.
      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The same root object fills both rootView and panelContent.
      return new AnalyticsPortalWeeklySessionsPanelBinding((LinearLayout) rootView, mobileLayout,
          panelContent, tvMobileValue, tvWebValue, viewSeparator, webLayout);
    }
    // Resolves the failed numeric ID to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
