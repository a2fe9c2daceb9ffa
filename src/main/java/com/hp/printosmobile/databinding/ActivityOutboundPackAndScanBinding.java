/*
 * Gives typed access to the views of the activity_outbound_pack_and_scan layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and hand it to bind, which is also the entry
 * point for a root inflated elsewhere. bind checks each required child in a fixed order, binds the
 * included toolbar through SimpleToolbarBinding, and passes the found views to the private
 * constructor. If any lookup fails, no binding is created and the id of the first missing view is
 * reported. The public fields are final, so callers read them directly but cannot reassign them.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOutboundPackAndScanBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout with another root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout whatever its prefix suggests, so ConstraintLayout-only methods are not
   * available on it.
   */
  @NonNull
  public final LinearLayout clDataContainer;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  @NonNull
  public final HPTextView completionButton;

  @NonNull
  public final FrameLayout flFooterContainer;

  @NonNull
  public final FrameLayout flWarningContainer;

  /**
   * Binding of the included toolbar layout, so its children are reached through this object rather
   * than looked up again.
   */
  @NonNull
  public final SimpleToolbarBinding incToolbarLayout;

  @NonNull
  public final ImageView ivManagedByHpShipment;

  @NonNull
  public final ImageView ivSplitIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llConfirmContainer;

  @NonNull
  public final LinearLayout llIconsContainer;

  @NonNull
  public final LinearLayout llStatusWarning;

  /**
   * A ConstraintLayout despite the rl prefix; code written for a RelativeLayout would not compile
   * against this field.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  /**
   * Only found by id here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final HPTextView tvPspName;

  @NonNull
  public final HPTextView tvStatusWarning;

  @NonNull
  public final HPTextView tvTrackingNumber;

  @NonNull
  public final HPTextView tvUpdatedDate;

  /**
   * Private, so every instance comes from bind after all nineteen arguments have been checked for
   * null.
   */
  private ActivityOutboundPackAndScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
      @NonNull HPTextView completionButton, @NonNull FrameLayout flFooterContainer,
      @NonNull FrameLayout flWarningContainer, @NonNull SimpleToolbarBinding incToolbarLayout,
      @NonNull ImageView ivManagedByHpShipment, @NonNull ImageView ivSplitIcon,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llConfirmContainer,
      @NonNull LinearLayout llIconsContainer, @NonNull LinearLayout llStatusWarning,
      @NonNull ConstraintLayout rlHeader, @NonNull RecyclerView rvList, @NonNull HPTextView tvPspName,
      @NonNull HPTextView tvStatusWarning, @NonNull HPTextView tvTrackingNumber,
      @NonNull HPTextView tvUpdatedDate) {
    this.rootView = rootView;
    this.clDataContainer = clDataContainer;
    this.clLoadingContainer = clLoadingContainer;
    this.completionButton = completionButton;
    this.flFooterContainer = flFooterContainer;
    this.flWarningContainer = flWarningContainer;
    this.incToolbarLayout = incToolbarLayout;
    this.ivManagedByHpShipment = ivManagedByHpShipment;
    this.ivSplitIcon = ivSplitIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.llConfirmContainer = llConfirmContainer;
    this.llIconsContainer = llIconsContainer;
    this.llStatusWarning = llStatusWarning;
    this.rlHeader = rlHeader;
    this.rvList = rvList;
    this.tvPspName = tvPspName;
    this.tvStatusWarning = tvStatusWarning;
    this.tvTrackingNumber = tvTrackingNumber;
    this.tvUpdatedDate = tvUpdatedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundPackAndScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so getRoot() is not in any hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundPackAndScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind to search.
    // With true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_outbound_pack_and_scan, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundPackAndScanBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cl_data_container;
      LinearLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fl_footer_container;
      FrameLayout flFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFooterContainer == null) {
        break missingId;
      }

      id = R.id.fl_warning_container;
      FrameLayout flWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWarningContainer == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_layout;
      // The include is found as a plain View and only its existence is checked at this level.
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by SimpleToolbarBinding.bind, not by the lookups in
      // this method.
      SimpleToolbarBinding binding_incToolbarLayout = SimpleToolbarBinding.bind(incToolbarLayout);

      id = R.id.iv_managed_by_hp_shipment;
      ImageView ivManagedByHpShipment = ViewBindings.findChildViewById(rootView, id);
      if (ivManagedByHpShipment == null) {
        break missingId;
      }

      id = R.id.iv_split_icon;
      ImageView ivSplitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitIcon == null) {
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

      id = R.id.ll_icons_container;
      LinearLayout llIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIconsContainer == null) {
        break missingId;
      }

      id = R.id.ll_status_warning;
      LinearLayout llStatusWarning = ViewBindings.findChildViewById(rootView, id);
      if (llStatusWarning == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_psp_name;
      HPTextView tvPspName = ViewBindings.findChildViewById(rootView, id);
      if (tvPspName == null) {
        break missingId;
      }

      id = R.id.tv_status_warning;
      HPTextView tvStatusWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWarning == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      HPTextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tv_updated_date;
      HPTextView tvUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedDate == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; the cast is the only remaining way for bind to
      // fail.
      return new ActivityOutboundPackAndScanBinding((LinearLayout) rootView, clDataContainer,
          clLoadingContainer, completionButton, flFooterContainer, flWarningContainer,
          binding_incToolbarLayout, ivManagedByHpShipment, ivSplitIcon, ivStatusIcon,
          llConfirmContainer, llIconsContainer, llStatusWarning, rlHeader, rvList, tvPspName,
          tvStatusWarning, tvTrackingNumber, tvUpdatedDate);
    }
    // The id still holds the value of the lookup that broke out. For example, a missing rv_list
    // after twelve successful lookups reports rv_list's resource name, not a later or earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
