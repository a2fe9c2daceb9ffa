/*
 * Holds typed references to the root RelativeLayout of the latex_state_item_adapter layout and to
 * its rightSeparator, topSeparator and stateColor views, a count layout and two text views. bind
 * finds each child by id, except stateContainer, which it takes from the root itself. That field
 * and getRoot therefore return the same object. Any missing id aborts bind with an exception
 * before the private constructor runs, so every field is non-null once a binding exists.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LatexStateItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View rightSeparator;

  @NonNull
  public final View stateColor;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout stateContainer;

  @NonNull
  public final LinearLayout stateCountLayout;

  @NonNull
  public final HPTextView stateDevicesCount;

  @NonNull
  public final HPTextView stateDevicesName;

  @NonNull
  public final View topSeparator;

  /**
   * Private. bind is the only caller, and it passes rootView and stateContainer as the same view.
   */
  private LatexStateItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull View rightSeparator, @NonNull View stateColor,
      @NonNull RelativeLayout stateContainer, @NonNull LinearLayout stateCountLayout,
      @NonNull HPTextView stateDevicesCount, @NonNull HPTextView stateDevicesName,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.rightSeparator = rightSeparator;
    this.stateColor = stateColor;
    this.stateContainer = stateContainer;
    this.stateCountLayout = stateCountLayout;
    this.stateDevicesCount = stateDevicesCount;
    this.stateDevicesName = stateDevicesName;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatexStateItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatexStateItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not the parent.
    // Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.latex_state_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here are camelCase, for example R.id.stateDevicesCount, and are checked in field
   * order. The first one missing is the one named in the exception.
   */
  @NonNull
  public static LatexStateItemAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rightSeparator;
      View rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }

      id = R.id.stateColor;
      View stateColor = ViewBindings.findChildViewById(rootView, id);
      if (stateColor == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and it does so before the
      // remaining lookups run.
      RelativeLayout stateContainer = (RelativeLayout) rootView;

      id = R.id.stateCountLayout;
      LinearLayout stateCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateCountLayout == null) {
        break missingId;
      }

      id = R.id.stateDevicesCount;
      HPTextView stateDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (stateDevicesCount == null) {
        break missingId;
      }

      id = R.id.stateDevicesName;
      HPTextView stateDevicesName = ViewBindings.findChildViewById(rootView, id);
      if (stateDevicesName == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      return new LatexStateItemAdapterBinding((RelativeLayout) rootView, rightSeparator, stateColor,
          stateContainer, stateCountLayout, stateDevicesCount, stateDevicesName, topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
