/*
 * Binds the track_trace_single_serial_item_view layout to five typed fields. The root LinearLayout
 * serves as both getRoot and cardLayout. bind looks up the other four children in order and throws
 * a NullPointerException on the first absent id. Each inflate overload only inflates and
 * optionally attaches before handing the tree to bind.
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

public final class TrackTraceSingleSerialItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final HPTextView numberOfUnitsTextView;

  @NonNull
  public final ImageView partImageView;

  @NonNull
  public final HPTextView serialNumberTextView;

  @NonNull
  public final HPTextView unitX1;

  private TrackTraceSingleSerialItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull HPTextView numberOfUnitsTextView,
      @NonNull ImageView partImageView, @NonNull HPTextView serialNumberTextView,
      @NonNull HPTextView unitX1) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.numberOfUnitsTextView = numberOfUnitsTextView;
    this.partImageView = partImageView;
    this.serialNumberTextView = serialNumberTextView;
    this.unitX1 = unitX1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSingleSerialItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSingleSerialItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_trace_single_serial_item_view, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSingleSerialItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, not a missing-view error. Java's definite-assignment rule is
      // still met, because every break follows an assignment to id.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.number_of_units_text_view;
      HPTextView numberOfUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUnitsTextView == null) {
        break missingId;
      }

      id = R.id.part_image_view;
      ImageView partImageView = ViewBindings.findChildViewById(rootView, id);
      if (partImageView == null) {
        break missingId;
      }

      id = R.id.serial_number_text_view;
      HPTextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      // Last lookup; because lookups stop at the first null, a miss here means the three earlier
      // views were found.
      id = R.id.unit_x_1;
      HPTextView unitX1 = ViewBindings.findChildViewById(rootView, id);
      if (unitX1 == null) {
        break missingId;
      }

      return new TrackTraceSingleSerialItemViewBinding((LinearLayout) rootView, cardLayout,
          numberOfUnitsTextView, partImageView, serialNumberTextView, unitX1);
    }
    // For example, if serial_number_text_view is missing, number_of_units_text_view and
    // part_image_view are found first and the message names serial_number_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
