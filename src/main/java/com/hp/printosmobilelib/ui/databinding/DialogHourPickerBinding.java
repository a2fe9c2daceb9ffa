/*
 * Binds the dialog_hour_picker layout. inflate builds the view tree, bind finds the seven required
 * children under the FrameLayout root, and the private constructor stores them in final fields.
 * Every field of a returned binding is non-null. Otherwise bind throws NullPointerException,
 * naming the first id in lookup order that it could not find.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogHourPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPickersContainer;

  /**
   * lsb_number_picker and msb_number_picker are bound as two separate NumberPicker fields. This
   * class adds no value logic, so callers read and combine the two pickers themselves.
   */
  @NonNull
  public final NumberPicker lsbNumberPicker;

  @NonNull
  public final NumberPicker msbNumberPicker;

  /**
   * Each button text view and its CardView wrapper have separate ids, so bind fails if either view
   * of a pair is missing.
   */
  @NonNull
  public final HPTextView negativeButton;

  @NonNull
  public final CardView negativeButtonLayout;

  @NonNull
  public final HPTextView positiveButton;

  @NonNull
  public final CardView positiveButtonLayout;

  private DialogHourPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPickersContainer, @NonNull NumberPicker lsbNumberPicker,
      @NonNull NumberPicker msbNumberPicker, @NonNull HPTextView negativeButton,
      @NonNull CardView negativeButtonLayout, @NonNull HPTextView positiveButton,
      @NonNull CardView positiveButtonLayout) {
    this.rootView = rootView;
    this.llPickersContainer = llPickersContainer;
    this.lsbNumberPicker = lsbNumberPicker;
    this.msbNumberPicker = msbNumberPicker;
    this.negativeButton = negativeButton;
    this.negativeButtonLayout = negativeButtonLayout;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done below, so bind always receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_hour_picker, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHourPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if only msb_number_picker is absent, the first two lookups succeed and the message ends with
    // id/msb_number_picker.
    missingId: {
      id = R.id.ll_pickers_container;
      LinearLayout llPickersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPickersContainer == null) {
        break missingId;
      }

      id = R.id.lsb_number_picker;
      NumberPicker lsbNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (lsbNumberPicker == null) {
        break missingId;
      }

      id = R.id.msb_number_picker;
      NumberPicker msbNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (msbNumberPicker == null) {
        break missingId;
      }

      id = R.id.negative_button;
      HPTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_layout;
      CardView negativeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayout == null) {
        break missingId;
      }

      id = R.id.positive_button;
      HPTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      CardView positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogHourPickerBinding((FrameLayout) rootView, llPickersContainer, lsbNumberPicker,
          msbNumberPicker, negativeButton, negativeButtonLayout, positiveButton,
          positiveButtonLayout);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
