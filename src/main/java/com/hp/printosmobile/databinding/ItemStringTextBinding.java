/*
 * Binds a layout whose root is itself a single HPTextView, so there is no child lookup and
 * textView and getRoot return the same view.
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

public final class ItemStringTextBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView textView;

  private ItemStringTextBinding(@NonNull HPTextView rootView, @NonNull HPTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; adding to parent is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_string_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringTextBinding bind(@NonNull View rootView) {
    // A null cast would pass unnoticed and leave both fields null, so a null root is rejected here
    // with the message "rootView"; a root that is not an HPTextView fails instead at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPTextView textView = (HPTextView) rootView;

    return new ItemStringTextBinding((HPTextView) rootView, textView);
  }
}
