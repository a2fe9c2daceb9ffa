/*
 * Binds a list row card that shows an item name and a selection image. The inflate methods build
 * the card from activity_filter_list_item and pass it to bind. bind requires both children and
 * stops at the first one absent with a NullPointerException carrying its resource name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityFilterListItemBinding implements ViewBinding {
  /**
   * The root card has no public field of its own and is reached only through getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView itemName;

  @NonNull
  public final ImageView selectionImage;

  private ActivityFilterListItemBinding(@NonNull CardView rootView, @NonNull HPTextView itemName,
      @NonNull ImageView selectionImage) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.selectionImage = selectionImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The explicit addView keeps the returned binding
    // tied to the card rather than to parent, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // item_name is checked before selection_image, so if both are absent the error names
      // item_name.
      id = R.id.item_name;
      HPTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selection_image;
      ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException at this cast.
      return new ActivityFilterListItemBinding((CardView) rootView, itemName, selectionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
