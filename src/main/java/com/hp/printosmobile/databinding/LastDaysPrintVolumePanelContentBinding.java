/*
 * Binds the last_days_print_volume_panel_content layout, which holds a WebView inside a container
 * along with a tooltip made of date and value labels. bind takes the LinearLayout root as
 * panelContent, then looks up five children by id and throws a NullPointerException naming the
 * first one missing. The inflate overloads create the tree and defer to bind. The binding holds
 * the references for the caller and sets nothing on the views.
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

public final class LastDaysPrintVolumePanelContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rootView and panelContent refer to the same LinearLayout, because bind passes the cast
   * root for each.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final HPTextView tooltipDate;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final HPTextView tooltipValuesUnits;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  private LastDaysPrintVolumePanelContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull HPTextView tooltipDate,
      @NonNull LinearLayout tooltipLayout, @NonNull HPTextView tooltipValuesUnits,
      @NonNull WebView webView, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.tooltipDate = tooltipDate;
    this.tooltipLayout = tooltipLayout;
    this.tooltipValuesUnits = tooltipValuesUnits;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastDaysPrintVolumePanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastDaysPrintVolumePanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is inflated detached and then
    // added by hand with addView.
    View root = inflater.inflate(R.layout.last_days_print_volume_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastDaysPrintVolumePanelContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing child could be reported.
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

      id = R.id.tooltip_values_units;
      HPTextView tooltipValuesUnits = ViewBindings.findChildViewById(rootView, id);
      if (tooltipValuesUnits == null) {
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

      return new LastDaysPrintVolumePanelContentBinding((LinearLayout) rootView, panelContent,
          tooltipDate, tooltipLayout, tooltipValuesUnits, webView, webViewContainer);
    }
    // getResourceName gives the full resource name of the id left by the break, such as the
    // web_view entry when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
