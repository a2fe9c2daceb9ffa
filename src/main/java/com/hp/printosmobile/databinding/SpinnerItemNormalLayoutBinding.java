/*
 * Gives typed access to spinner_item_normal_layout, a layout made of a single HPTextView. getRoot
 * and text1 therefore return the same view. Inflation always goes through bind, which just
 * null-checks and casts the root.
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

public final class SpinnerItemNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView text1;

  private SpinnerItemNormalLayoutBinding(@NonNull HPTextView rootView, @NonNull HPTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; it is added to parent only below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemNormalLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view, so no search of children is needed.
    HPTextView text1 = (HPTextView) rootView;

    return new SpinnerItemNormalLayoutBinding((HPTextView) rootView, text1);
  }
}
