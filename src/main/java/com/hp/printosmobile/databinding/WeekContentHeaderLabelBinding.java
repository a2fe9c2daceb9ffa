/*
 * Wraps the week_content_header_label layout, whose root is itself the one HPTextView the binding
 * exposes, so rootView and labelText are the same object. inflate builds the view and bind checks
 * and casts it; there are no child lookups and so no missing-id error.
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

public final class WeekContentHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView labelText;

  private WeekContentHeaderLabelBinding(@NonNull HPTextView rootView,
      @NonNull HPTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekContentHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekContentHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams from it but keeps the
    // root as the returned view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.week_content_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekContentHeaderLabelBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime; without this check a null would pass the
    // cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPTextView labelText = (HPTextView) rootView;

    return new WeekContentHeaderLabelBinding((HPTextView) rootView, labelText);
  }
}
