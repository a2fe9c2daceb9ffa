/*
 * Wraps the week_content_score_label layout, whose root is a single ResizeTextView; rootView and
 * labelText name the same view. bind only rejects a null root and casts it, so a layout with a
 * different root type fails there with ClassCastException.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class WeekContentScoreLabelBinding implements ViewBinding {
  @NonNull
  private final ResizeTextView rootView;

  @NonNull
  public final ResizeTextView labelText;

  private WeekContentScoreLabelBinding(@NonNull ResizeTextView rootView,
      @NonNull ResizeTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ResizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekContentScoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekContentScoreLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_content_score_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekContentScoreLabelBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime; without this check a null would pass the
    // cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ResizeTextView labelText = (ResizeTextView) rootView;

    return new WeekContentScoreLabelBinding((ResizeTextView) rootView, labelText);
  }
}
