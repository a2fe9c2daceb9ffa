/*
 * Wraps the close-shipments screen layout. inflate builds the view tree from
 * R.layout.close_shipments_fragment and passes it to bind, which looks up each required child by
 * ID and stores it in a final field, so callers use fields instead of repeated lookups. The root
 * stays private and is returned by getRoot as a RelativeLayout. The toolbar is an included layout
 * and is wrapped in its own SimpleToolbarBinding. Any missing child makes bind throw, so a
 * returned instance always has every field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CloseShipmentsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cycleCountIcon;

  @NonNull
  public final LinearLayout letsStartLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout openShipmentsHeaderLayout;

  @NonNull
  public final RecyclerView openShipmentsRecyclerView;

  @NonNull
  public final HPTextView startButton;

  /**
   * Holds the binding of the included toolbar layout, not the raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView warningTextView;

  private CloseShipmentsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cycleCountIcon, @NonNull LinearLayout letsStartLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout openShipmentsHeaderLayout,
      @NonNull RecyclerView openShipmentsRecyclerView, @NonNull HPTextView startButton,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView warningTextView) {
    this.rootView = rootView;
    this.cycleCountIcon = cycleCountIcon;
    this.letsStartLayout = letsStartLayout;
    this.loadingIndicator = loadingIndicator;
    this.openShipmentsHeaderLayout = openShipmentsHeaderLayout;
    this.openShipmentsRecyclerView = openShipmentsRecyclerView;
    this.startButton = startButton;
    this.toolbarLayout = toolbarLayout;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view goes into a known parent.
   */
  @NonNull
  public static CloseShipmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseShipmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment stays
    // false here and is done by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.close_shipments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseShipmentsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id records the lookup in progress, so after a break it names the view that was not found.
    // For example, if lets_start_layout is absent, the block exits with id set to
    // R.id.lets_start_layout and the exception names that entry.
    missingId: {
      id = R.id.cycle_count_icon;
      ImageView cycleCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountIcon == null) {
        break missingId;
      }

      id = R.id.lets_start_layout;
      LinearLayout letsStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (letsStartLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.open_shipments_header_layout;
      LinearLayout openShipmentsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (openShipmentsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.open_shipments_recycler_view;
      RecyclerView openShipmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openShipmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_button;
      HPTextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View first because the null check must happen before
      // SimpleToolbarBinding.bind wraps it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.warning_text_view;
      HPTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException.
      return new CloseShipmentsFragmentBinding((RelativeLayout) rootView, cycleCountIcon,
          letsStartLayout, loadingIndicator, openShipmentsHeaderLayout, openShipmentsRecyclerView,
          startButton, binding_toolbarLayout, warningTextView);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
