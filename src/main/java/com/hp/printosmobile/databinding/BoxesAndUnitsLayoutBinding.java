/*
 * Gives typed access to the views of the boxes_and_units_layout layout, whose root is a
 * LinearLayout. Inflating passes the root to bind, which finds six required children in a fixed
 * order. bind also stores the root itself as boxesUnitsLayout, and then builds the binding through
 * the private constructor. Two of the children are NumberPicker views from an external library,
 * and the rest are HPTextView views. A missing child makes bind throw a NullPointerException
 * naming the first absent ID.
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
import com.travijuu.numberpicker.library.NumberPicker;

public final class BoxesAndUnitsLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout. It is the same object as boxesUnitsLayout, so both references point to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker boxNumberPicker;

  /**
   * Set from the root view, not from a child lookup, so it never differs from getRoot().
   */
  @NonNull
  public final LinearLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView editInventoryItemUnitsAnd;

  @NonNull
  public final HPTextView totalTextView;

  @NonNull
  public final HPTextView tvUnits;

  @NonNull
  public final NumberPicker unitNumberPicker;

  @NonNull
  public final HPTextView unitsPerBoxTextView;

  /**
   * Private, so only bind creates instances, after every child has passed its null check.
   */
  private BoxesAndUnitsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker boxNumberPicker, @NonNull LinearLayout boxesUnitsLayout,
      @NonNull HPTextView editInventoryItemUnitsAnd, @NonNull HPTextView totalTextView,
      @NonNull HPTextView tvUnits, @NonNull NumberPicker unitNumberPicker,
      @NonNull HPTextView unitsPerBoxTextView) {
    this.rootView = rootView;
    this.boxNumberPicker = boxNumberPicker;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.editInventoryItemUnitsAnd = editInventoryItemUnitsAnd;
    this.totalTextView = totalTextView;
    this.tvUnits = tvUnits;
    this.unitNumberPicker = unitNumberPicker;
    this.unitsPerBoxTextView = unitsPerBoxTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxesAndUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxesAndUnitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.boxes_and_units_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxesAndUnitsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // box_number_picker is found but edit_inventory_item_units_and is not, the message names
    // edit_inventory_item_units_and.
    missingId: {
      id = R.id.box_number_picker;
      NumberPicker boxNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (boxNumberPicker == null) {
        break missingId;
      }

      // The root is taken directly, because the child lookup searches below rootView and would not
      // match rootView itself. A root that is not a LinearLayout throws ClassCastException here,
      // after box_number_picker has already been found.
      LinearLayout boxesUnitsLayout = (LinearLayout) rootView;

      id = R.id.edit_inventory_item_units_and;
      HPTextView editInventoryItemUnitsAnd = ViewBindings.findChildViewById(rootView, id);
      if (editInventoryItemUnitsAnd == null) {
        break missingId;
      }

      id = R.id.total_text_view;
      HPTextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.tv_units;
      HPTextView tvUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvUnits == null) {
        break missingId;
      }

      id = R.id.unit_number_picker;
      NumberPicker unitNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberPicker == null) {
        break missingId;
      }

      id = R.id.units_per_box_text_view;
      HPTextView unitsPerBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsPerBoxTextView == null) {
        break missingId;
      }

      // Only reached once all six child lookups succeed. The root is passed twice: as rootView and
      // as boxesUnitsLayout.
      return new BoxesAndUnitsLayoutBinding((LinearLayout) rootView, boxNumberPicker,
          boxesUnitsLayout, editInventoryItemUnitsAnd, totalTextView, tvUnits, unitNumberPicker,
          unitsPerBoxTextView);
    }
    // Converts the failing int ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
