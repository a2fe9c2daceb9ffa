/*
 * Binds the shift_item layout, whose root is a single HPTextView; rootView and shiftTextView are
 * both set to that one view, so there is no child lookup.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ShiftItemBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  /**
   * Same object as rootView; changing its text changes the root.
   */
  @NonNull
  public final HPTextView shiftTextView;

  private ShiftItemBinding(@NonNull HPTextView rootView, @NonNull HPTextView shiftTextView) {
    this.rootView = rootView;
    this.shiftTextView = shiftTextView;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and produce a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an HPTextView or this cast throws ClassCastException.
    HPTextView shiftTextView = (HPTextView) rootView;

    return new ShiftItemBinding((HPTextView) rootView, shiftTextView);
  }
}
