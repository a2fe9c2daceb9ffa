/*
 * Binds the edit_inventory_item_number_picker_layout layout, a LinearLayout holding a decrement
 * button, an editable display and an increment button. inflate creates the tree and passes it to
 * bind. bind finds the three children by id in the order decrement, display, increment and throws
 * at the first one that is absent, so only a complete binding is ever returned.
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
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public final class EditInventoryItemNumberPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPButton decrement;

  @NonNull
  public final HPEditText display;

  @NonNull
  public final HPButton increment;

  private EditInventoryItemNumberPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPButton decrement, @NonNull HPEditText display, @NonNull HPButton increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInventoryItemNumberPickerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInventoryItemNumberPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_inventory_item_number_picker_layout, parent, false);
    // attachToParent true requires a non-null parent, because the root is added with addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInventoryItemNumberPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both display and increment are missing, the exception names display, because it is
    // checked first.
    missingId: {
      id = R.id.decrement;
      HPButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      HPEditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      HPButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new EditInventoryItemNumberPickerLayoutBinding((LinearLayout) rootView, decrement,
          display, increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
