/*
 * Binds the inbound-shipments screen layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind finds each required child by id and builds an instance holding
 * them, and getRoot hands back the outermost LinearLayout. Callers can either inflate fresh views
 * or call bind on a root they already hold. Both paths fail with a NullPointerException that names
 * the first absent id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceActivityInboundShipmentsBinding implements ViewBinding {
  /**
   * Private so the outer view is reached through getRoot; it holds the same object as
   * rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final HPTextView headerTitle;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView shipmentsList;

  private TrackTraceActivityInboundShipmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull HPTextView headerTitle,
      @NonNull FrameLayout loadingIndicator, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView shipmentsList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.loadingIndicator = loadingIndicator;
    this.rootContainer = rootContainer;
    this.shipmentsList = shipmentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to shape the root's layout parameters; attaching is
    // done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.track_trace_activity_inbound_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceActivityInboundShipmentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared and stop at the first null, so id holds
    // that view's id when the block is left. For example, if both loading_indicator and
    // shipments_list are absent, the message names loading_indicator.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.shipments_list;
      RecyclerView shipmentsList = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsList == null) {
        break missingId;
      }

      return new TrackTraceActivityInboundShipmentsBinding((LinearLayout) rootView, headerLayout,
          headerTitle, loadingIndicator, rootContainer, shipmentsList);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
