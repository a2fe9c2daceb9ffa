/*
 * Binds the views of the Scitex part details layout to typed fields. The layout holds a chart
 * separator, an expiry banner and message, a header, an info icon, an item list, a line chart
 * panel, a loading layer, a no-status text and a toolbar. The header and toolbar come from
 * included layouts and are stored as nested bindings, which bind builds from their roots. Callers
 * inflate the layout through one of the inflate methods or pass an existing root to bind, and get
 * either a complete binding or an exception.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.line_chart.LineChartPanelView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexPartDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, since the only type it needs is View.
   */
  @NonNull
  public final View chartSeparator;

  @NonNull
  public final LinearLayout expiryBanner;

  @NonNull
  public final HPTextView expiryMessage;

  /**
   * Binding for the included header layout, built in bind from the header's root view.
   */
  @NonNull
  public final ScitexCategoryPartDetailsItemLayoutBinding headerIncludedLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * A LineChartPanelView defined in this app; bind requires a view of this class under
   * line_chart_view.
   */
  @NonNull
  public final LineChartPanelView lineChartView;

  @NonNull
  public final RelativeLayout loadingLayer;

  @NonNull
  public final HPTextView noStatusInformation;

  @NonNull
  public final SimpleToolbarBinding toolbarIncludedLayout;

  /**
   * Private; the eleven references reach it only through bind, after all of them have been found.
   */
  private ActivityScitexPartDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chartSeparator, @NonNull LinearLayout expiryBanner,
      @NonNull HPTextView expiryMessage,
      @NonNull ScitexCategoryPartDetailsItemLayoutBinding headerIncludedLayout,
      @NonNull ImageView infoIcon, @NonNull RecyclerView itemsRecyclerView,
      @NonNull LineChartPanelView lineChartView, @NonNull RelativeLayout loadingLayer,
      @NonNull HPTextView noStatusInformation,
      @NonNull SimpleToolbarBinding toolbarIncludedLayout) {
    this.rootView = rootView;
    this.chartSeparator = chartSeparator;
    this.expiryBanner = expiryBanner;
    this.expiryMessage = expiryMessage;
    this.headerIncludedLayout = headerIncludedLayout;
    this.infoIcon = infoIcon;
    this.itemsRecyclerView = itemsRecyclerView;
    this.lineChartView = lineChartView;
    this.loadingLayer = loadingLayer;
    this.noStatusInformation = noStatusInformation;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is not
   * attached.
   */
  @NonNull
  public static ActivityScitexPartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexPartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater only uses the parent for layout parameters here, because attachToRoot is
    // false; attaching follows separately.
    View root = inflater.inflate(R.layout.activity_scitex_part_details, parent, false);
    // When attachToParent is true the parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexPartDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception after a break names the view that
    // was not found.
    int id;
    // Every lookup can break out of this block; only when all of them succeed does the return
    // inside it run.
    missingId: {
      id = R.id.chart_separator;
      View chartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chartSeparator == null) {
        break missingId;
      }

      id = R.id.expiry_banner;
      LinearLayout expiryBanner = ViewBindings.findChildViewById(rootView, id);
      if (expiryBanner == null) {
        break missingId;
      }

      id = R.id.expiry_message;
      HPTextView expiryMessage = ViewBindings.findChildViewById(rootView, id);
      if (expiryMessage == null) {
        break missingId;
      }

      // The header is fetched as a plain View, because it is turned into its own binding just
      // below.
      id = R.id.header_included_layout;
      View headerIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludedLayout == null) {
        break missingId;
      }
      ScitexCategoryPartDetailsItemLayoutBinding binding_headerIncludedLayout = ScitexCategoryPartDetailsItemLayoutBinding.bind(headerIncludedLayout);

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      // The variable's type decides the cast, so a view with this ID that is not a
      // LineChartPanelView throws a ClassCastException instead of breaking.
      LineChartPanelView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.loading_layer;
      RelativeLayout loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.no_status_information;
      HPTextView noStatusInformation = ViewBindings.findChildViewById(rootView, id);
      if (noStatusInformation == null) {
        break missingId;
      }

      // The toolbar is the last view checked; if it is missing, the header binding built above is
      // discarded.
      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarIncludedLayout = SimpleToolbarBinding.bind(toolbarIncludedLayout);

      // The cast requires the root element of activity_scitex_part_details to be a
      // ConstraintLayout.
      return new ActivityScitexPartDetailsBinding((ConstraintLayout) rootView, chartSeparator,
          expiryBanner, expiryMessage, binding_headerIncludedLayout, infoIcon, itemsRecyclerView,
          lineChartView, loadingLayer, noStatusInformation, binding_toolbarIncludedLayout);
    }
    // getResourceName turns the ID saved before the failed lookup into its full name, for example
    // com.hp.printosmobile:id/loading_layer when the loading layer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
