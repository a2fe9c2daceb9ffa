/*
 * Binds the view_not_available_demo layout, which exposes no child views by ID. The binding
 * therefore holds only its LinearLayout root. inflate builds the tree and hands it to bind, which
 * checks for null and casts.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class ViewNotAvailableDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNotAvailableDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotAvailableDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotAvailableDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_not_available_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotAvailableDemoBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, so a null argument is rejected here
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a LinearLayout.
    return new ViewNotAvailableDemoBinding((LinearLayout) rootView);
  }
}
