/*
 * Binds the home_fragment_row_item layout, whose LinearLayout root doubles as the item card and
 * holds an image view and a resizing text view. inflate builds the tree and hands it to bind. bind
 * casts the root, finds the two children by ID, and only then creates the binding.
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
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class HomeFragmentRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it has no lookup of its own.
   */
  @NonNull
  public final LinearLayout homeItemCard;

  @NonNull
  public final ImageView homeItemImageView;

  @NonNull
  public final ResizeTextView homeItemText;

  private HomeFragmentRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeItemCard, @NonNull ImageView homeItemImageView,
      @NonNull ResizeTextView homeItemText) {
    this.rootView = rootView;
    this.homeItemCard = homeItemCard;
    this.homeItemImageView = homeItemImageView;
    this.homeItemText = homeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any ID is set, so a root of the wrong type throws
      // ClassCastException, not the missing-ID error. The compiler still accepts id in the message
      // below because every break follows an assignment to it.
      LinearLayout homeItemCard = (LinearLayout) rootView;

      id = R.id.home_item_imageView;
      ImageView homeItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeItemImageView == null) {
        break missingId;
      }

      // A ResizeTextView is required at home_item_text; a plain TextView with that ID would fail
      // the assignment with ClassCastException.
      id = R.id.home_item_text;
      ResizeTextView homeItemText = ViewBindings.findChildViewById(rootView, id);
      if (homeItemText == null) {
        break missingId;
      }

      return new HomeFragmentRowItemBinding((LinearLayout) rootView, homeItemCard, homeItemImageView,
          homeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
