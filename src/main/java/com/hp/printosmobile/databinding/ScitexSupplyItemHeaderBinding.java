/*
 * Binds the supply item header layout, rooted in a LinearLayout, to typed references for its
 * category image, inner header row, description and part number texts, and top separator. inflate
 * builds the tree and delegates to bind. bind resolves every child by ID and returns a holder
 * whose fields are final and non-null, or throws before any holder exists.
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

public final class ScitexSupplyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final HPTextView supplyItemDescription;

  @NonNull
  public final HPTextView supplyItemPartNumber;

  @NonNull
  public final View topSeparator;

  private ScitexSupplyItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull LinearLayout llHeader,
      @NonNull HPTextView supplyItemDescription, @NonNull HPTextView supplyItemPartNumber,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.llHeader = llHeader;
    this.supplyItemDescription = supplyItemDescription;
    this.supplyItemPartNumber = supplyItemPartNumber;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexSupplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexSupplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater build layout params for that parent
    // while still returning the header root itself.
    View root = inflater.inflate(R.layout.scitex_supply_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexSupplyItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failed lookups: each step records its ID and
    // then breaks on null. The throw below therefore reports the first absent child and skips the
    // rest.
    missingId: {
      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.supply_item_description;
      HPTextView supplyItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemDescription == null) {
        break missingId;
      }

      id = R.id.supply_item_part_number;
      HPTextView supplyItemPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemPartNumber == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ScitexSupplyItemHeaderBinding((LinearLayout) rootView, categoryImageView, llHeader,
          supplyItemDescription, supplyItemPartNumber, topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
