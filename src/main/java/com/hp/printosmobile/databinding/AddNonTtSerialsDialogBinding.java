/*
 * Holds typed references to the views of the add_non_tt_serials_dialog layout, whose root is a
 * RelativeLayout. inflate delegates to bind, which checks each required child in order and throws
 * if one is absent. One field, contentLayout, is the root itself rather than a child, so it needs
 * no lookup.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AddNonTtSerialsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView itemNameTextView;

  @NonNull
  public final HPTextView itemNumberTextView;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView title;

  /**
   * Private; only bind calls it, and it passes the same object as both rootView and contentLayout.
   */
  private AddNonTtSerialsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull HPTextView cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView itemNameTextView,
      @NonNull HPTextView itemNumberTextView, @NonNull HPTextView okButton,
      @NonNull HPTextView title) {
    this.rootView = rootView;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.itemNameTextView = itemNameTextView;
    this.itemNumberTextView = itemNumberTextView;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNonTtSerialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNonTtSerialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_non_tt_serials_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNonTtSerialsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id names the lookup in progress, so a break reports the first missing view. For example, if
    // cancel_button is absent, the message names it and item_name_text_view is never checked.
    missingId: {
      id = R.id.boxes_units_layout;
      // BoxesAndUnitsLayout is a custom view class, but findChildViewById finds it by id just like
      // a framework widget.
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup happens here: the layout's root is the content layout, so this step leaves id
      // unchanged and cannot break the block. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.item_name_text_view;
      HPTextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.item_number_text_view;
      HPTextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // contentLayout and the cast rootView are the same object, so the binding holds that view
      // twice, under two names.
      return new AddNonTtSerialsDialogBinding((RelativeLayout) rootView, boxesUnitsLayout,
          cancelButton, contentLayout, itemNameTextView, itemNumberTextView, okButton, title);
    }
    // Converts the id left behind by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
