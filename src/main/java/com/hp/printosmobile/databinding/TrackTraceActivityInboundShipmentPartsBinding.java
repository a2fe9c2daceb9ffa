/*
 * Gives typed access to the track_trace_activity_inbound_shipment_parts layout. inflate builds the
 * tree and bind collects seven required descendants by id, stopping at the first absent one with
 * an exception naming it. rootContainer is not looked up; it is the root view itself, cast to
 * LinearLayout. So rootContainer and getRoot() return the same object, and bind fails with a
 * ClassCastException for a root of any other type.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceActivityInboundShipmentPartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * completionButton and warningMsgTextView are both HPTextViews; bind requires both.
   */
  @NonNull
  public final HPTextView completionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout headerView;

  /**
   * A FrameLayout, not a ProgressBar as in TrackAndTraceFragmentBinding, so progress methods
   * cannot be called on it.
   */
  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * The same object as rootView, so changes made through this field also apply to getRoot().
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView shipmentsPartsList;

  @NonNull
  public final HPTextView warningMsgTextView;

  private TrackTraceActivityInboundShipmentPartsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView completionButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout headerView,
      @NonNull FrameLayout loadingIndicator, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView shipmentsPartsList, @NonNull HPTextView warningMsgTextView) {
    this.rootView = rootView;
    this.completionButton = completionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.loadingIndicator = loadingIndicator;
    this.rootContainer = rootContainer;
    this.shipmentsPartsList = shipmentsPartsList;
    this.warningMsgTextView = warningMsgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentPartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentPartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root, which bind needs as a LinearLayout.
    View root = inflater.inflate(R.layout.track_trace_activity_inbound_shipment_parts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentPartsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.completion_button;
      HPTextView completionButton = ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups, so a non-LinearLayout root throws a
      // ClassCastException before shipments_parts_list is checked. There is no null check because
      // the root itself cannot be missing, and id is left holding loading_indicator's value.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // If this lookup fails, id has already been set to shipments_parts_list, so the message
      // names that view and not the previous one.
      id = R.id.shipments_parts_list;
      RecyclerView shipmentsPartsList = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsPartsList == null) {
        break missingId;
      }

      id = R.id.warning_msg_text_view;
      HPTextView warningMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and inside rootContainer, and both fields point to
      // the same object.
      return new TrackTraceActivityInboundShipmentPartsBinding((LinearLayout) rootView,
          completionButton, contentLayout, footerLayout, headerView, loadingIndicator, rootContainer,
          shipmentsPartsList, warningMsgTextView);
    }
    // Runs only after a break, and converts the pending id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
