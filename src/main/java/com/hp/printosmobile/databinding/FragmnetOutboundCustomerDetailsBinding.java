/*
 * Exposes the twenty views of the outbound customer details layout under a ConstraintLayout root:
 * three CardViews, four LinearLayout containers, one BoxesAndUnitsLayout and twelve HPTextViews.
 * The inflate overloads create the tree and hand it to bind. bind resolves every view by id in a
 * fixed order and, only if all are present, passes them to the private constructor. A layout
 * lacking any one of them fails at bind time with the missing id's name, not later with a null
 * field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmnetOutboundCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This custom view is required like every other field, so the layout must contain a
   * BoxesAndUnitsLayout with this id or bind throws.
   */
  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final CardView cvNotApprovedSiteLayout;

  @NonNull
  public final CardView cvPspDetailsContainer;

  @NonNull
  public final CardView daysLifespanImpContainer;

  @NonNull
  public final LinearLayout llBoxesAndUnitsContainer;

  @NonNull
  public final LinearLayout llSafetyStockQtyContainer;

  @NonNull
  public final LinearLayout llSaveChangesContainer;

  @NonNull
  public final LinearLayout llUserExceedReasonContainer;

  /**
   * Although named as a button, this field is typed as HPTextView, so callers get text view
   * methods and attach clicks through the View API.
   */
  @NonNull
  public final HPTextView saveChangesButton;

  @NonNull
  public final HPTextView tvDaysLeft;

  @NonNull
  public final HPTextView tvExceedReason;

  @NonNull
  public final HPTextView tvForecastImpressions;

  @NonNull
  public final HPTextView tvLifespan;

  @NonNull
  public final HPTextView tvNotApprovedSiteName;

  @NonNull
  public final HPTextView tvPspName;

  @NonNull
  public final HPTextView tvQtyInStock;

  @NonNull
  public final HPTextView tvRecommendedQty;

  @NonNull
  public final HPTextView tvRequestedQty;

  @NonNull
  public final HPTextView tvSafetyStock;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null. The argument order in bind must match this list exactly: many adjacent
   * parameters share a type, so a swap would compile and silently bind the wrong view.
   */
  private FragmnetOutboundCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull HPTextView currencyTextView,
      @NonNull CardView cvNotApprovedSiteLayout, @NonNull CardView cvPspDetailsContainer,
      @NonNull CardView daysLifespanImpContainer, @NonNull LinearLayout llBoxesAndUnitsContainer,
      @NonNull LinearLayout llSafetyStockQtyContainer,
      @NonNull LinearLayout llSaveChangesContainer,
      @NonNull LinearLayout llUserExceedReasonContainer, @NonNull HPTextView saveChangesButton,
      @NonNull HPTextView tvDaysLeft, @NonNull HPTextView tvExceedReason,
      @NonNull HPTextView tvForecastImpressions, @NonNull HPTextView tvLifespan,
      @NonNull HPTextView tvNotApprovedSiteName, @NonNull HPTextView tvPspName,
      @NonNull HPTextView tvQtyInStock, @NonNull HPTextView tvRecommendedQty,
      @NonNull HPTextView tvRequestedQty, @NonNull HPTextView tvSafetyStock) {
    this.rootView = rootView;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.currencyTextView = currencyTextView;
    this.cvNotApprovedSiteLayout = cvNotApprovedSiteLayout;
    this.cvPspDetailsContainer = cvPspDetailsContainer;
    this.daysLifespanImpContainer = daysLifespanImpContainer;
    this.llBoxesAndUnitsContainer = llBoxesAndUnitsContainer;
    this.llSafetyStockQtyContainer = llSafetyStockQtyContainer;
    this.llSaveChangesContainer = llSaveChangesContainer;
    this.llUserExceedReasonContainer = llUserExceedReasonContainer;
    this.saveChangesButton = saveChangesButton;
    this.tvDaysLeft = tvDaysLeft;
    this.tvExceedReason = tvExceedReason;
    this.tvForecastImpressions = tvForecastImpressions;
    this.tvLifespan = tvLifespan;
    this.tvNotApprovedSiteName = tvNotApprovedSiteName;
    this.tvPspName = tvPspName;
    this.tvQtyInStock = tvQtyInStock;
    this.tvRecommendedQty = tvRecommendedQty;
    this.tvRequestedQty = tvRequestedQty;
    this.tvSafetyStock = tvSafetyStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetOutboundCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetOutboundCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and then added by hand only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragmnet_outbound_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetOutboundCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of the id names, so when several views are missing,
    // the one reported is the first in that order.
    missingId: {
      id = R.id.boxes_units_layout;
      // Each step stores the id before searching, so the error path below always knows which
      // lookup failed.
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.currency_text_view;
      HPTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.cv_not_approved_site_layout;
      CardView cvNotApprovedSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvNotApprovedSiteLayout == null) {
        break missingId;
      }

      id = R.id.cv_psp_details_container;
      CardView cvPspDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPspDetailsContainer == null) {
        break missingId;
      }

      id = R.id.days_lifespan_imp_container;
      CardView daysLifespanImpContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysLifespanImpContainer == null) {
        break missingId;
      }

      id = R.id.ll_boxes_and_units_container;
      LinearLayout llBoxesAndUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoxesAndUnitsContainer == null) {
        break missingId;
      }

      id = R.id.ll_safety_stock_qty_container;
      LinearLayout llSafetyStockQtyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSafetyStockQtyContainer == null) {
        break missingId;
      }

      id = R.id.ll_save_changes_container;
      LinearLayout llSaveChangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSaveChangesContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_exceed_reason_container;
      LinearLayout llUserExceedReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserExceedReasonContainer == null) {
        break missingId;
      }

      id = R.id.save_changes_button;
      HPTextView saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      HPTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_exceed_reason;
      HPTextView tvExceedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedReason == null) {
        break missingId;
      }

      id = R.id.tv_forecast_impressions;
      HPTextView tvForecastImpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastImpressions == null) {
        break missingId;
      }

      id = R.id.tv_lifespan;
      HPTextView tvLifespan = ViewBindings.findChildViewById(rootView, id);
      if (tvLifespan == null) {
        break missingId;
      }

      id = R.id.tv_not_approved_site_name;
      HPTextView tvNotApprovedSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotApprovedSiteName == null) {
        break missingId;
      }

      id = R.id.tv_psp_name;
      HPTextView tvPspName = ViewBindings.findChildViewById(rootView, id);
      if (tvPspName == null) {
        break missingId;
      }

      id = R.id.tv_qty_in_stock;
      HPTextView tvQtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStock == null) {
        break missingId;
      }

      id = R.id.tv_recommended_qty;
      HPTextView tvRecommendedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedQty == null) {
        break missingId;
      }

      id = R.id.tv_requested_qty;
      HPTextView tvRequestedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedQty == null) {
        break missingId;
      }

      id = R.id.tv_safety_stock;
      HPTextView tvSafetyStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyStock == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all twenty children were found.
      return new FragmnetOutboundCustomerDetailsBinding((ConstraintLayout) rootView,
          boxesUnitsLayout, currencyTextView, cvNotApprovedSiteLayout, cvPspDetailsContainer,
          daysLifespanImpContainer, llBoxesAndUnitsContainer, llSafetyStockQtyContainer,
          llSaveChangesContainer, llUserExceedReasonContainer, saveChangesButton, tvDaysLeft,
          tvExceedReason, tvForecastImpressions, tvLifespan, tvNotApprovedSiteName, tvPspName,
          tvQtyInStock, tvRecommendedQty, tvRequestedQty, tvSafetyStock);
    }
    // Example: if every view up to tv_qty_in_stock is found but tv_recommended_qty is not, id
    // holds R.id.tv_recommended_qty and the message names package:id/tv_recommended_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
