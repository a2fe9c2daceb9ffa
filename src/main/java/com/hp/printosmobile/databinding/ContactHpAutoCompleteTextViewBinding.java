/*
 * Wraps a layout made of a single text view, so the binding's one public field, text1, is that
 * root itself, and bind needs no child lookups.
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

public final class ContactHpAutoCompleteTextViewBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView text1;

  private ContactHpAutoCompleteTextViewBinding(@NonNull HPTextView rootView,
      @NonNull HPTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_hp_auto_complete_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpAutoCompleteTextViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this check throws a
    // NullPointerException naming the parameter instead of failing in the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView end up as the same object. A root of another type throws
    // ClassCastException.
    HPTextView text1 = (HPTextView) rootView;

    return new ContactHpAutoCompleteTextViewBinding((HPTextView) rootView, text1);
  }
}
