/*
 * Binds the shipper_suggestion_item_layout layout: a RelativeLayout root holding an ImageView and
 * an HPTextView found by id. inflate builds the tree and bind looks up both children, throwing
 * with the name of the first one absent, so a returned binding has both fields set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ShipperSuggestionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final HPTextView shipperNumberTextView;

  private ShipperSuggestionItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull HPTextView shipperNumberTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.shipperNumberTextView = shipperNumberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipperSuggestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipperSuggestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters for that parent; addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.shipper_suggestion_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipperSuggestionItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go arrow_image_view then shipper_number_text_view; if both are missing, id is still
    // R.id.arrow_image_view when the block is left, so only that one is reported.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.shipper_number_text_view;
      HPTextView shipperNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipperNumberTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, else this cast throws ClassCastException.
      return new ShipperSuggestionItemLayoutBinding((RelativeLayout) rootView, arrowImageView,
          shipperNumberTextView);
    }
    // Only reached via a break, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
