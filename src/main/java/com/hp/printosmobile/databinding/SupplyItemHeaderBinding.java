/*
 * Gives typed access to the supply item header, a LinearLayout root holding a category ImageView
 * and HPTextViews for currency, item name and item number. inflate builds the tree from the layout
 * resource and hands it to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first one missing; otherwise it returns a binding whose fields
 * are set once.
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

public final class SupplyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final HPTextView itemNameTextView;

  @NonNull
  public final HPTextView itemNumberTextView;

  private SupplyItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull HPTextView currencyTextView,
      @NonNull HPTextView itemNameTextView, @NonNull HPTextView itemNumberTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.currencyTextView = currencyTextView;
    this.itemNameTextView = itemNameTextView;
    this.itemNumberTextView = itemNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the inflated root, not the parent, reaches bind. The
    // parent only shapes the layout params, and attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.supply_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyItemHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error path below.
    int id;
    missingId: {
      // The same id names are also looked up by the details binding. Each lookup searches only
      // beneath the given rootView, so a same-named view in another layout is not picked up.
      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.currency_text_view;
      HPTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SupplyItemHeaderBinding((LinearLayout) rootView, categoryImageView,
          currencyTextView, itemNameTextView, itemNumberTextView);
    }
    // id holds the id whose lookup stopped the checks. For example, if only item_name_text_view is
    // absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
