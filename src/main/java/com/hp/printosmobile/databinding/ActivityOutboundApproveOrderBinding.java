/*
 * Holds typed references to the views of the activity_outbound_approve_order layout, so callers
 * reach them as fields instead of searching the tree each time. Creation flows from inflate, which
 * builds the view tree, into bind, which resolves fourteen required child ids in a fixed order and
 * passes the results to the private constructor. The included toolbar is wrapped in its own
 * MenuToolbarBinding instead of being kept as a raw view. All fields are final and set once, and a
 * layout lacking any required id produces an exception instead of a partly filled binding.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOutboundApproveOrderBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to LinearLayout, so a root of another type fails
   * with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDataContainer;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  @NonNull
  public final HPTextView completionButton;

  @NonNull
  public final HPTextView denyButton;

  /**
   * Nested binding for the included toolbar, so views inside the include are reached through this
   * object's fields rather than by another lookup.
   */
  @NonNull
  public final MenuToolbarBinding incToolbarLayout;

  @NonNull
  public final ImageView ivCreateOrder;

  @NonNull
  public final ImageView ivManagedByHpCustomer;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llConfirmContainer;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final RecyclerView rvWarehouseOrders;

  @NonNull
  public final HPTextView tvCreatedDate;

  @NonNull
  public final HPTextView tvNoOrdersFoundLabel;

  @NonNull
  public final HPTextView tvPspName;

  /**
   * Private, so bind is the only way to build an instance; it just stores views that bind has
   * already checked for null, in the order bind passes them.
   */
  private ActivityOutboundApproveOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
      @NonNull HPTextView completionButton, @NonNull HPTextView denyButton,
      @NonNull MenuToolbarBinding incToolbarLayout, @NonNull ImageView ivCreateOrder,
      @NonNull ImageView ivManagedByHpCustomer, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llConfirmContainer, @NonNull RelativeLayout rlNoDataContainer,
      @NonNull RecyclerView rvWarehouseOrders, @NonNull HPTextView tvCreatedDate,
      @NonNull HPTextView tvNoOrdersFoundLabel, @NonNull HPTextView tvPspName) {
    this.rootView = rootView;
    this.clDataContainer = clDataContainer;
    this.clLoadingContainer = clLoadingContainer;
    this.completionButton = completionButton;
    this.denyButton = denyButton;
    this.incToolbarLayout = incToolbarLayout;
    this.ivCreateOrder = ivCreateOrder;
    this.ivManagedByHpCustomer = ivManagedByHpCustomer;
    this.ivStatusIcon = ivStatusIcon;
    this.llConfirmContainer = llConfirmContainer;
    this.rlNoDataContainer = rlNoDataContainer;
    this.rvWarehouseOrders = rvWarehouseOrders;
    this.tvCreatedDate = tvCreatedDate;
    this.tvNoOrdersFoundLabel = tvNoOrdersFoundLabel;
    this.tvPspName = tvPspName;
  }

  /**
   * Returns the same view that bind received, which is the view to place in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityOutboundApproveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundApproveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done by hand next, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_outbound_approve_order, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundApproveOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest;
    // if both tv_created_date and tv_psp_name were missing, id would still hold
    // R.id.tv_created_date at the break.
    missingId: {
      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.cl_loading_container;
      ConstraintLayout clLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingContainer == null) {
        break missingId;
      }

      id = R.id.completion_button;
      HPTextView completionButton = ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      HPTextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_layout;
      // Found as a plain View because the types inside the include are known to its own binding
      // class, not to this one.
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      // Built only after the include is confirmed present, and bound against the include's root
      // rather than against rootView.
      MenuToolbarBinding binding_incToolbarLayout = MenuToolbarBinding.bind(incToolbarLayout);

      id = R.id.iv_create_order;
      ImageView ivCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateOrder == null) {
        break missingId;
      }

      id = R.id.iv_managed_by_hp_customer;
      ImageView ivManagedByHpCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivManagedByHpCustomer == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_confirm_container;
      LinearLayout llConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmContainer == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.rv_warehouse_orders;
      RecyclerView rvWarehouseOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWarehouseOrders == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      HPTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_no_orders_found_label;
      HPTextView tvNoOrdersFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrdersFoundLabel == null) {
        break missingId;
      }

      id = R.id.tv_psp_name;
      HPTextView tvPspName = ViewBindings.findChildViewById(rootView, id);
      if (tvPspName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so no constructor argument is
      // null.
      return new ActivityOutboundApproveOrderBinding((LinearLayout) rootView, clDataContainer,
          clLoadingContainer, completionButton, denyButton, binding_incToolbarLayout,
          ivCreateOrder, ivManagedByHpCustomer, ivStatusIcon, llConfirmContainer,
          rlNoDataContainer, rvWarehouseOrders, tvCreatedDate, tvNoOrdersFoundLabel, tvPspName);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form, so the message
    // names the view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
