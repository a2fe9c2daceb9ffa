/*
 * Gives typed access to the track_and_trace_fragment layout. inflate builds the tree and bind
 * collects seven required descendants by id, wrapping them together with the LinearLayout root.
 * The lookups run in field order and stop at the first absent view, throwing with that view's
 * resource name. A binding therefore either holds every view or is never created.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackAndTraceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final HPTextView headerDescriptionTextView;

  /**
   * The inbound, outbound and supplies buttons are CardViews, and bind requires all three to be
   * present.
   */
  @NonNull
  public final CardView inboundButton;

  /**
   * Here the loading indicator is a ProgressBar, while
   * TrackTraceActivityInboundShipmentPartsBinding types a field of the same name as a FrameLayout.
   * ProgressBar methods are available only on this one.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final CardView outboundButton;

  /**
   * Found by id among the descendants, so this FrameLayout is a different object from the
   * LinearLayout returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final CardView suppliesButton;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private TrackAndTraceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentLayout, @NonNull HPTextView headerDescriptionTextView,
      @NonNull CardView inboundButton, @NonNull ProgressBar loadingIndicator,
      @NonNull CardView outboundButton, @NonNull FrameLayout rootContainer,
      @NonNull CardView suppliesButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerDescriptionTextView = headerDescriptionTextView;
    this.inboundButton = inboundButton;
    this.loadingIndicator = loadingIndicator;
    this.outboundButton = outboundButton;
    this.rootContainer = rootContainer;
    this.suppliesButton = suppliesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTraceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTraceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.track_and_trace_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTraceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // content_layout is checked first, so when several views are absent, the exception names the
      // earliest one in this order.
      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_description_text_view;
      HPTextView headerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.inbound_button;
      CardView inboundButton = ViewBindings.findChildViewById(rootView, id);
      if (inboundButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.outbound_button;
      CardView outboundButton = ViewBindings.findChildViewById(rootView, id);
      if (outboundButton == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so root_container must sit below the
      // outer LinearLayout to be found.
      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.supplies_button;
      CardView suppliesButton = ViewBindings.findChildViewById(rootView, id);
      if (suppliesButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all seven lookups have
      // passed.
      return new TrackAndTraceFragmentBinding((LinearLayout) rootView, contentLayout,
          headerDescriptionTextView, inboundButton, loadingIndicator, outboundButton, rootContainer,
          suppliesButton);
    }
    // Runs only after a break, and turns id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
