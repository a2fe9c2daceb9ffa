/*
 * Gives typed access to the views of substrate_item, whose root is a LinearLayout. The inflate
 * overloads build the layout, add it to a parent only on request, and pass the root to bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when every one is found.
 * A missing view ends the lookup with a NullPointerException that names its resource.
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
 * Holds the root and eleven child views; every reference is set once in the constructor and never
 * reassigned.
 */
public final class SubstrateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout remainingLengthLayout;

  @NonNull
  public final ImageView remainingLengthSeparator;

  @NonNull
  public final HPTextView remainingLengthTextView;

  @NonNull
  public final HPTextView remainingLengthTitleTextView;

  @NonNull
  public final ImageView substrateImage;

  @NonNull
  public final HPTextView substrateNameTextView;

  @NonNull
  public final HPTextView substrateNumberTextView;

  @NonNull
  public final LinearLayout substrateThicknessLayout;

  @NonNull
  public final HPTextView thicknessTextView;

  @NonNull
  public final LinearLayout widthLayout;

  @NonNull
  public final HPTextView widthTextView;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private SubstrateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout remainingLengthLayout, @NonNull ImageView remainingLengthSeparator,
      @NonNull HPTextView remainingLengthTextView,
      @NonNull HPTextView remainingLengthTitleTextView, @NonNull ImageView substrateImage,
      @NonNull HPTextView substrateNameTextView, @NonNull HPTextView substrateNumberTextView,
      @NonNull LinearLayout substrateThicknessLayout, @NonNull HPTextView thicknessTextView,
      @NonNull LinearLayout widthLayout, @NonNull HPTextView widthTextView) {
    this.rootView = rootView;
    this.remainingLengthLayout = remainingLengthLayout;
    this.remainingLengthSeparator = remainingLengthSeparator;
    this.remainingLengthTextView = remainingLengthTextView;
    this.remainingLengthTitleTextView = remainingLengthTitleTextView;
    this.substrateImage = substrateImage;
    this.substrateNameTextView = substrateNameTextView;
    this.substrateNumberTextView = substrateNumberTextView;
    this.substrateThicknessLayout = substrateThicknessLayout;
    this.thicknessTextView = thicknessTextView;
    this.widthLayout = widthLayout;
    this.widthTextView = widthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstrateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstrateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; adding to parent happens below, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.substrate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstrateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if the layout lacked width_text_view, the first ten lookups would succeed, id
    // would be left at R.id.width_text_view, and the exception would name that resource.
    missingId: {
      id = R.id.remaining_length_layout;
      // Each result is assigned to a typed local, so a view with this ID but of another class
      // throws ClassCastException instead of being treated as missing.
      LinearLayout remainingLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingLengthLayout == null) {
        break missingId;
      }

      id = R.id.remaining_length_separator;
      ImageView remainingLengthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (remainingLengthSeparator == null) {
        break missingId;
      }

      id = R.id.remaining_length_text_view;
      HPTextView remainingLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingLengthTextView == null) {
        break missingId;
      }

      id = R.id.remaining_length_title_text_view;
      HPTextView remainingLengthTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingLengthTitleTextView == null) {
        break missingId;
      }

      id = R.id.substrate_image;
      ImageView substrateImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateImage == null) {
        break missingId;
      }

      id = R.id.substrate_name_text_view;
      HPTextView substrateNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateNameTextView == null) {
        break missingId;
      }

      id = R.id.substrate_number_text_view;
      HPTextView substrateNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateNumberTextView == null) {
        break missingId;
      }

      id = R.id.substrate_thickness_layout;
      LinearLayout substrateThicknessLayout = ViewBindings.findChildViewById(rootView, id);
      if (substrateThicknessLayout == null) {
        break missingId;
      }

      id = R.id.thickness_text_view;
      HPTextView thicknessTextView = ViewBindings.findChildViewById(rootView, id);
      if (thicknessTextView == null) {
        break missingId;
      }

      id = R.id.width_layout;
      LinearLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.width_text_view;
      HPTextView widthTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, and the arguments must
      // follow the constructor's parameter order.
      return new SubstrateItemBinding((LinearLayout) rootView, remainingLengthLayout,
          remainingLengthSeparator, remainingLengthTextView, remainingLengthTitleTextView,
          substrateImage, substrateNameTextView, substrateNumberTextView,
          substrateThicknessLayout, thicknessTextView, widthLayout, widthTextView);
    }
    // getResourceName turns the int ID into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
