/*
 * Wraps the yearly-trends panel layout by inflating it or taking an existing root and then
 * resolving its named children into final fields. The inflate overloads only build the tree, and
 * bind does every lookup, throwing with the id of the first absent view. The ConstraintLayout root
 * is reached both as rootView and as panelContent, since bind casts the root for both.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexYearlyTrendsPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind puts the same cast root here and in panelContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view class declared with this id is accepted.
   */
  @NonNull
  public final View colorSquare;

  @NonNull
  public final ConstraintLayout panelContent;

  /**
   * A plain TextView rather than the library text view used for the date and value fields. The
   * layout must declare it as TextView or a subclass for the cast to hold.
   */
  @NonNull
  public final TextView tvCustomerAverage;

  @NonNull
  public final HPTextView tvDate;

  @NonNull
  public final HPTextView tvValue;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  private ScitexYearlyTrendsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorSquare, @NonNull ConstraintLayout panelContent,
      @NonNull TextView tvCustomerAverage, @NonNull HPTextView tvDate, @NonNull HPTextView tvValue,
      @NonNull WebView webView, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.colorSquare = colorSquare;
    this.panelContent = panelContent;
    this.tvCustomerAverage = tvCustomerAverage;
    this.tvDate = tvDate;
    this.tvValue = tvValue;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexYearlyTrendsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the panel is inflated detached and with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexYearlyTrendsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The panel is never attached by the inflater, so the view handed to bind is always the panel
    // root and not the parent.
    View root = inflater.inflate(R.layout.scitex_yearly_trends_panel, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexYearlyTrendsPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is stored before the lookup so that, on failure, the code after the block can name
      // this view.
      id = R.id.color_square;
      View colorSquare = ViewBindings.findChildViewById(rootView, id);
      if (colorSquare == null) {
        break missingId;
      }

      // The panel root doubles as panelContent. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first lookup has passed.
      ConstraintLayout panelContent = (ConstraintLayout) rootView;

      id = R.id.tv_customer_average;
      TextView tvCustomerAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAverage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      HPTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      HPTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Found like the other children, so the WebView must sit inside the panel tree.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ScitexYearlyTrendsPanelBinding((ConstraintLayout) rootView, colorSquare,
          panelContent, tvCustomerAverage, tvDate, tvValue, webView, webViewContainer);
    }
    // Reached only on a break, with id still holding the view that was not found; for example, a
    // layout without the web view container reports a name ending in id/web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
