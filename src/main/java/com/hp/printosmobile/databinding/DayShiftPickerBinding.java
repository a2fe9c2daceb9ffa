/*
 * Binds the day_shift_picker layout, exposing a work-day picker text and selector image and a
 * current-shift picker text and selector image. bind looks up those four children by ID and stops
 * with a NullPointerException naming the first one missing. productionSnapshotContent is not
 * looked up: it is the root LinearLayout itself, so that field and getRoot return the same object.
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

public final class DayShiftPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView currentShiftPicker;

  @NonNull
  public final ImageView currentShiftSelector;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout productionSnapshotContent;

  @NonNull
  public final HPTextView workDayPicker;

  @NonNull
  public final ImageView workDaySelector;

  private DayShiftPickerBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView currentShiftPicker, @NonNull ImageView currentShiftSelector,
      @NonNull LinearLayout productionSnapshotContent, @NonNull HPTextView workDayPicker,
      @NonNull ImageView workDaySelector) {
    this.rootView = rootView;
    this.currentShiftPicker = currentShiftPicker;
    this.currentShiftSelector = currentShiftSelector;
    this.productionSnapshotContent = productionSnapshotContent;
    this.workDayPicker = workDayPicker;
    this.workDaySelector = workDaySelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayShiftPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayShiftPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_shift_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayShiftPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The current-shift pair is looked up before the work-day pair, so with both missing the
      // error names current_shift_picker.
      id = R.id.current_shift_picker;
      HPTextView currentShiftPicker = ViewBindings.findChildViewById(rootView, id);
      if (currentShiftPicker == null) {
        break missingId;
      }

      id = R.id.current_shift_selector;
      ImageView currentShiftSelector = ViewBindings.findChildViewById(rootView, id);
      if (currentShiftSelector == null) {
        break missingId;
      }

      // The root layout itself is the production snapshot content.
      LinearLayout productionSnapshotContent = (LinearLayout) rootView;

      // No lookup happens for the root alias above. id is reassigned here before the work-day
      // picker is searched, so a failure's message names this view.
      id = R.id.work_day_picker;
      HPTextView workDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (workDayPicker == null) {
        break missingId;
      }

      id = R.id.work_day_selector;
      ImageView workDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (workDaySelector == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as productionSnapshotContent, matching
      // the constructor's parameter order.
      return new DayShiftPickerBinding((LinearLayout) rootView, currentShiftPicker,
          currentShiftSelector, productionSnapshotContent, workDayPicker, workDaySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
