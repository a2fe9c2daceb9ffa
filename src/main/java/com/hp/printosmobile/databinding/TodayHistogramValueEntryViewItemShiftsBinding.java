/*
 * Binds the today_histogram_value_entry_view_item_shifts layout, a LinearLayout root that must
 * hold HPTextViews with ids entry_value and lower_text. inflate produces the root without
 * attaching it, adds it to parent on request, and hands it to bind; bind checks entry_value first
 * and lower_text second, throwing a NullPointerException that names the first absent id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TodayHistogramValueEntryViewItemShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView entryValue;

  @NonNull
  public final HPTextView lowerText;

  private TodayHistogramValueEntryViewItemShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView entryValue, @NonNull HPTextView lowerText) {
    this.rootView = rootView;
    this.entryValue = entryValue;
    this.lowerText = lowerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemShiftsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemShiftsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; parent is used for the root's
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.today_histogram_value_entry_view_item_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemShiftsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // If both views are missing, the first break happens at entry_value and lower_text is never
    // looked up, so only entry_value is reported.
    missingId: {
      id = R.id.entry_value;
      HPTextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      id = R.id.lower_text;
      HPTextView lowerText = ViewBindings.findChildViewById(rootView, id);
      if (lowerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TodayHistogramValueEntryViewItemShiftsBinding((LinearLayout) rootView, entryValue,
          lowerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
