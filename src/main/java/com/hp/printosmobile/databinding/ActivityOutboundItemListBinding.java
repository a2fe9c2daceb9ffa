/*
 * Gives typed access to the views of the activity_outbound_item_list layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id under that root, binds the included toolbar
 * through SimpleToolbarBinding, and only then calls the private constructor. A binding therefore
 * exists only when every required view was found; otherwise bind throws before any object is
 * built. The fields are final and set once, so a root inflated again needs a new binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOutboundItemListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; rootContainer below holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView btnDone;

  @NonNull
  public final HPTextView confirmShipmentMsg;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final FrameLayout flHeaderContainer;

  /**
   * Kept as the included layout's own binding rather than a plain View, so the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final SimpleToolbarBinding incToolbarLayout;

  @NonNull
  public final LinearLayout llConfirmShipmentContainer;

  @NonNull
  public final LinearLayout llGalleryContainer;

  @NonNull
  public final View longPressSeparator;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RelativeLayout rlLoadingContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TrackTraceSerialsListViewComponent trackTraceSerialListComponent;

  @NonNull
  public final HPTextView tvBannerMsg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityOutboundItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView btnDone, @NonNull HPTextView confirmShipmentMsg,
      @NonNull RelativeLayout dataContainer, @NonNull FrameLayout flHeaderContainer,
      @NonNull SimpleToolbarBinding incToolbarLayout,
      @NonNull LinearLayout llConfirmShipmentContainer, @NonNull LinearLayout llGalleryContainer,
      @NonNull View longPressSeparator, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull RelativeLayout rlLoadingContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull TrackTraceSerialsListViewComponent trackTraceSerialListComponent,
      @NonNull HPTextView tvBannerMsg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.confirmShipmentMsg = confirmShipmentMsg;
    this.dataContainer = dataContainer;
    this.flHeaderContainer = flHeaderContainer;
    this.incToolbarLayout = incToolbarLayout;
    this.llConfirmShipmentContainer = llConfirmShipmentContainer;
    this.llGalleryContainer = llGalleryContainer;
    this.longPressSeparator = longPressSeparator;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rlLoadingContainer = rlLoadingContainer;
    this.rootContainer = rootContainer;
    this.trackTraceSerialListComponent = trackTraceSerialListComponent;
    this.tvBannerMsg = tvBannerMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    // Passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.activity_outbound_item_list, parent, false);
    // The flag needs a non-null parent; with attachToParent true and parent null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundItemListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_done;
      HPTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.confirm_shipment_msg;
      HPTextView confirmShipmentMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmShipmentMsg == null) {
        break missingId;
      }

      id = R.id.data_container;
      RelativeLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.fl_header_container;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_layout;
      // Looked up as a plain View because only the include's presence is checked here; its
      // children are bound on the next line.
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_incToolbarLayout = SimpleToolbarBinding.bind(incToolbarLayout);

      id = R.id.ll_confirm_shipment_container;
      LinearLayout llConfirmShipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmShipmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_gallery_container;
      LinearLayout llGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryContainer == null) {
        break missingId;
      }

      id = R.id.long_press_separator;
      View longPressSeparator = ViewBindings.findChildViewById(rootView, id);
      if (longPressSeparator == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rl_loading_container;
      RelativeLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingContainer == null) {
        break missingId;
      }

      // No lookup is done for this one: the root itself is cast, so rootContainer and getRoot()
      // return the same object. A root of another type throws ClassCastException here rather than
      // the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.track_trace_serial_list_component;
      TrackTraceSerialsListViewComponent trackTraceSerialListComponent = ViewBindings.findChildViewById(rootView, id);
      if (trackTraceSerialListComponent == null) {
        break missingId;
      }

      id = R.id.tv_banner_msg;
      HPTextView tvBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMsg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null view.
      return new ActivityOutboundItemListBinding((ConstraintLayout) rootView, btnDone,
          confirmShipmentMsg, dataContainer, flHeaderContainer, binding_incToolbarLayout,
          llConfirmShipmentContainer, llGalleryContainer, longPressSeparator, pbLoadingIndicator,
          rlLoadingContainer, rootContainer, trackTraceSerialListComponent, tvBannerMsg);
    }
    // For example, if btn_done is found but confirm_shipment_msg is not, id still holds
    // R.id.confirm_shipment_msg. getResourceName then turns it into a
    // "package:id/confirm_shipment_msg" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
