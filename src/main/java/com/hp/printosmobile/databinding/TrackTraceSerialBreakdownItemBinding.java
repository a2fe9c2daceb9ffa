/*
 * Gives typed access to the seven child views of one track_trace_serial_breakdown_item row, which
 * has a LinearLayout root. Either inflate overload creates the row and calls bind. bind searches
 * for each child in a fixed order and either returns a fully populated binding or throws naming
 * the first ID it could not find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Every field is final and set only after all lookups succeed, so a caller can use any of them
 * without null checks.
 */
public final class TrackTraceSerialBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSpacer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final ImageView leftSpacer;

  @NonNull
  public final HPTextView numberOfUnitsTextView;

  @NonNull
  public final HPTextView serialNumberTextView;

  @NonNull
  public final HPTextView unitX1Tag;

  private TrackTraceSerialBreakdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSpacer, @NonNull LinearLayout contentLayout,
      @NonNull ImageView itemImageView, @NonNull ImageView leftSpacer,
      @NonNull HPTextView numberOfUnitsTextView, @NonNull HPTextView serialNumberTextView,
      @NonNull HPTextView unitX1Tag) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.contentLayout = contentLayout;
    this.itemImageView = itemImageView;
    this.leftSpacer = leftSpacer;
    this.numberOfUnitsTextView = numberOfUnitsTextView;
    this.serialNumberTextView = serialNumberTextView;
    this.unitX1Tag = unitX1Tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSerialBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root gets no layout params from a container; the overload taking
    // parent lets the inflater build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSerialBreakdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_trace_serial_breakdown_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly; bind still
    // receives the row's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSerialBreakdownItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID, so that after a break the message names the failing view.
    int id;
    missingId: {
      // The order matters only for which ID is reported: if both bottom_spacer and unit_x_1_tag
      // are missing, the first check fails and bottom_spacer is named.
      id = R.id.bottom_spacer;
      ImageView bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.left_spacer;
      ImageView leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = R.id.number_of_units_text_view;
      HPTextView numberOfUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUnitsTextView == null) {
        break missingId;
      }

      id = R.id.serial_number_text_view;
      HPTextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      id = R.id.unit_x_1_tag;
      HPTextView unitX1Tag = ViewBindings.findChildViewById(rootView, id);
      if (unitX1Tag == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to hold.
      return new TrackTraceSerialBreakdownItemBinding((LinearLayout) rootView, bottomSpacer,
          contentLayout, itemImageView, leftSpacer, numberOfUnitsTextView, serialNumberTextView,
          unitX1Tag);
    }
    // Converts the failing numeric ID into its resource name for the message; the throw after it
    // keeps a binding with a null field from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
