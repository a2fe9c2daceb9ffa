/*
 * Gives typed access to the nine views of the full cycle count screen under a RelativeLayout root:
 * a Material FloatingActionButton, an icon, a RecyclerView and its FrameLayout container, a
 * progress bar, two HPTextViews and two LinearLayouts. The inflate overloads create the view tree
 * and hand it to bind. bind checks every id in turn and builds the holder only when all nine are
 * found. A layout without one of them throws at bind time with that id's name, so the public
 * fields are never null afterwards.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FullCycleCountFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The floating action button comes from the Material components library, so the layout needs
   * that view type under this id.
   */
  @NonNull
  public final FloatingActionButton cycleCountFab;

  @NonNull
  public final ImageView cycleCountIcon;

  @NonNull
  public final RecyclerView cycleCountItemsRecyclerView;

  @NonNull
  public final HPTextView cycleCountTextView;

  @NonNull
  public final LinearLayout letsStartLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  /**
   * Despite its name, this field is typed as HPTextView, so clicks are attached through the plain
   * View API.
   */
  @NonNull
  public final HPTextView startButton;

  @NonNull
  public final LinearLayout suppliesFullCycleTextLayout;

  /**
   * The constructor is private, so bind is the only way in, after every view has been checked.
   * Several parameters share a type, for example the two LinearLayouts and the two HPTextViews, so
   * the argument order in bind must keep matching this list or fields would silently swap.
   */
  private FullCycleCountFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton cycleCountFab, @NonNull ImageView cycleCountIcon,
      @NonNull RecyclerView cycleCountItemsRecyclerView, @NonNull HPTextView cycleCountTextView,
      @NonNull LinearLayout letsStartLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout recyclerViewContainer, @NonNull HPTextView startButton,
      @NonNull LinearLayout suppliesFullCycleTextLayout) {
    this.rootView = rootView;
    this.cycleCountFab = cycleCountFab;
    this.cycleCountIcon = cycleCountIcon;
    this.cycleCountItemsRecyclerView = cycleCountItemsRecyclerView;
    this.cycleCountTextView = cycleCountTextView;
    this.letsStartLayout = letsStartLayout;
    this.loadingIndicator = loadingIndicator;
    this.recyclerViewContainer = recyclerViewContainer;
    this.startButton = startButton;
    this.suppliesFullCycleTextLayout = suppliesFullCycleTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCycleCountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullCycleCountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.full_cycle_count_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullCycleCountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below breaks to the single error path on null; the return inside is reached
    // only when all nine views exist.
    missingId: {
      // The ids are checked in alphabetical order of their names, so with several views missing
      // the first one in that order is reported.
      id = R.id.cycle_count_fab;
      FloatingActionButton cycleCountFab = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountFab == null) {
        break missingId;
      }

      id = R.id.cycle_count_icon;
      ImageView cycleCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountIcon == null) {
        break missingId;
      }

      // The RecyclerView and recycler_view_container are resolved separately, each by its own id,
      // and both must be present.
      id = R.id.cycle_count_items_recycler_view;
      RecyclerView cycleCountItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cycle_count_text_view;
      HPTextView cycleCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountTextView == null) {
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

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.start_button;
      HPTextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.supplies_full_cycle_text_layout;
      LinearLayout suppliesFullCycleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppliesFullCycleTextLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all the child lookups succeed.
      return new FullCycleCountFragmentBinding((RelativeLayout) rootView, cycleCountFab,
          cycleCountIcon, cycleCountItemsRecyclerView, cycleCountTextView, letsStartLayout,
          loadingIndicator, recyclerViewContainer, startButton, suppliesFullCycleTextLayout);
    }
    // Example: if every view through loading_indicator is found but recycler_view_container is
    // missing, id holds R.id.recycler_view_container and the message names
    // package:id/recycler_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
