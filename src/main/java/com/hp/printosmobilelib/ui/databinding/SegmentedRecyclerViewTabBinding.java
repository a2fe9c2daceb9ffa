/*
 * Binds the segmented_recycler_view_tab tree: a ConstraintLayout root holding a background view, a
 * colour view, an HPTextView count and a separator. inflate creates the tree and calls bind, which
 * finds the four children by id and returns a binding holding them plus the root. tabContainer is
 * the root itself, so tabContainer and getRoot refer to the same object.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SegmentedRecyclerViewTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View stateBackground;

  @NonNull
  public final View stateColor;

  @NonNull
  public final HPTextView stateDevicesCount;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final View tabsSeparator;

  private SegmentedRecyclerViewTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View stateBackground, @NonNull View stateColor,
      @NonNull HPTextView stateDevicesCount, @NonNull ConstraintLayout tabContainer,
      @NonNull View tabsSeparator) {
    this.rootView = rootView;
    this.stateBackground = stateBackground;
    this.stateColor = stateColor;
    this.stateDevicesCount = stateDevicesCount;
    this.tabContainer = tabContainer;
    this.tabsSeparator = tabsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedRecyclerViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedRecyclerViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.segmented_recycler_view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedRecyclerViewTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child, in
    // the order state_background, stateColor, stateDevicesCount, tabsSeparator.
    missingId: {
      id = R.id.state_background;
      View stateBackground = ViewBindings.findChildViewById(rootView, id);
      if (stateBackground == null) {
        break missingId;
      }

      id = R.id.stateColor;
      View stateColor = ViewBindings.findChildViewById(rootView, id);
      if (stateColor == null) {
        break missingId;
      }

      id = R.id.stateDevicesCount;
      HPTextView stateDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (stateDevicesCount == null) {
        break missingId;
      }

      // The root is cast here instead of looked up because tabContainer is the root. This leaves
      // id unchanged, and the tabsSeparator step sets its own id before searching.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = R.id.tabsSeparator;
      View tabsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabsSeparator == null) {
        break missingId;
      }

      return new SegmentedRecyclerViewTabBinding((ConstraintLayout) rootView, stateBackground,
          stateColor, stateDevicesCount, tabContainer, tabsSeparator);
    }
    // Converts the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
