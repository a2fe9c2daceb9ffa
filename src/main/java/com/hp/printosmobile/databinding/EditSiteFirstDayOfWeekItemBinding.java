/*
 * Binds the edit_site_first_day_of_week_item layout, whose root is itself a ResizeTextView with no
 * children to look up. bind only checks for null and casts, so rootView and tvDayAbbreviation end
 * up as the same view.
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

public final class EditSiteFirstDayOfWeekItemBinding implements ViewBinding {
  @NonNull
  private final ResizeTextView rootView;

  @NonNull
  public final ResizeTextView tvDayAbbreviation;

  private EditSiteFirstDayOfWeekItemBinding(@NonNull ResizeTextView rootView,
      @NonNull ResizeTextView tvDayAbbreviation) {
    this.rootView = rootView;
    this.tvDayAbbreviation = tvDayAbbreviation;
  }

  @Override
  @NonNull
  public ResizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSiteFirstDayOfWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSiteFirstDayOfWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_site_first_day_of_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSiteFirstDayOfWeekItemBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this explicit check is the only place a null root is rejected.
    // The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied root is not a ResizeTextView.
    ResizeTextView tvDayAbbreviation = (ResizeTextView) rootView;

    return new EditSiteFirstDayOfWeekItemBinding((ResizeTextView) rootView, tvDayAbbreviation);
  }
}
