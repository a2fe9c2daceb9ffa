/*
 * Gives typed access to spinner_item_layout, whose root view is itself an HPTextView. For that
 * reason the root and text1 are the same object. Both inflate overloads end in bind, which does no
 * child lookup and only checks for null and casts.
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

public final class SpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView text1;

  private SpinnerItemLayoutBinding(@NonNull HPTextView rootView, @NonNull HPTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it without adding the
    // view; attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    HPTextView text1 = (HPTextView) rootView;

    return new SpinnerItemLayoutBinding((HPTextView) rootView, text1);
  }
}
