/*
 * Holds the single RadioButton of the contact_hp_item_selection_item layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind returns a binding only when a view with
 * the item id is found under the root, and otherwise throws a NullPointerException naming that id.
 * Because the fields are final, one binding stays tied to the views it was created from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ContactHpItemSelectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton item;

  private ContactHpItemSelectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_hp_item_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpItemSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, id can only hold the item id when the break runs, so the error message
    // always names that view.
    missingId: {
      id = R.id.item;
      RadioButton item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the item lookup succeeded, so a root of another
      // type causes a ClassCastException here rather than the missing-id message.
      return new ContactHpItemSelectionItemBinding((FrameLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
