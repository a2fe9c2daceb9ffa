/*
 * Binds the today_histogram_entry_view_item_shifts layout: a LinearLayout root over one HPTextView
 * with id entry_value. inflate builds the view tree unattached and optionally adds it to a parent
 * before calling bind, which looks up entry_value beneath the root and either builds the binding
 * or throws naming the missing id.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TodayHistogramEntryViewItemShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView entryValue;

  private TodayHistogramEntryViewItemShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView entryValue) {
    this.rootView = rootView;
    this.entryValue = entryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramEntryViewItemShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramEntryViewItemShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; passing false here returns the layout
    // root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.today_histogram_entry_view_item_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree with a LinearLayout root and an HPTextView entry_value below it is accepted, so
   * bind does not check which layout it came from.
   */
  @NonNull
  public static TodayHistogramEntryViewItemShiftsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.entry_value;
      HPTextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      return new TodayHistogramEntryViewItemShiftsBinding((LinearLayout) rootView, entryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
