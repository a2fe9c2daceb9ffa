/*
 * Binds the site listing layout: a LinearLayout root with two HPTextViews, an ImageView, a
 * LinearLayout, a RelativeLayout and a RecyclerView. The inflate overloads produce the root view,
 * and bind resolves all six children in a fixed order. As a result, a binding is either created
 * with every field set or not created at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivitySiteListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView headerMsg;

  @NonNull
  public final ImageView ivCreateOrder;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final RecyclerView sitesList;

  @NonNull
  public final HPTextView tvNoOrdersFoundLabel;

  /**
   * Private, so only bind constructs instances, after each of the six views has been found.
   */
  private ActivitySiteListingBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView headerMsg, @NonNull ImageView ivCreateOrder,
      @NonNull LinearLayout llDataContainer, @NonNull RelativeLayout rlNoDataContainer,
      @NonNull RecyclerView sitesList, @NonNull HPTextView tvNoOrdersFoundLabel) {
    this.rootView = rootView;
    this.headerMsg = headerMsg;
    this.ivCreateOrder = ivCreateOrder;
    this.llDataContainer = llDataContainer;
    this.rlNoDataContainer = rlNoDataContainer;
    this.sitesList = sitesList;
    this.tvNoOrdersFoundLabel = tvNoOrdersFoundLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_site_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteListingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // If the layout lacked rl_no_data_container, the first three lookups would succeed and id
    // would be left at R.id.rl_no_data_container. sites_list and the label would then never be
    // searched.
    missingId: {
      id = R.id.header_msg;
      HPTextView headerMsg = ViewBindings.findChildViewById(rootView, id);
      if (headerMsg == null) {
        break missingId;
      }

      id = R.id.iv_create_order;
      ImageView ivCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.sites_list;
      // The RecyclerView is found like any other child. This binding sets no adapter or layout
      // manager on it.
      RecyclerView sitesList = ViewBindings.findChildViewById(rootView, id);
      if (sitesList == null) {
        break missingId;
      }

      id = R.id.tv_no_orders_found_label;
      HPTextView tvNoOrdersFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrdersFoundLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ActivitySiteListingBinding((LinearLayout) rootView, headerMsg, ivCreateOrder,
          llDataContainer, rlNoDataContainer, sitesList, tvNoOrdersFoundLabel);
    }
    // Turns the last assigned id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
