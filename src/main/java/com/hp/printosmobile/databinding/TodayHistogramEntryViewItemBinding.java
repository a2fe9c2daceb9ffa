/*
 * Binds the today_histogram_entry_view_item layout, a LinearLayout root holding one HPTextView
 * with id entry_value. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and call bind, which finds entry_value below the root or throws with that
 * id's resource name.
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

public final class TodayHistogramEntryViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once built, because bind throws before constructing when the view is missing.
   */
  @NonNull
  public final HPTextView entryValue;

  private TodayHistogramEntryViewItemBinding(@NonNull LinearLayout rootView,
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
  public static TodayHistogramEntryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramEntryViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; parent may be null only
    // when attachToParent is false, or addView throws.
    View root = inflater.inflate(R.layout.today_histogram_entry_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramEntryViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // With one lookup, a break always leaves id at R.id.entry_value, so the message always names
    // entry_value.
    missingId: {
      id = R.id.entry_value;
      HPTextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      return new TodayHistogramEntryViewItemBinding((LinearLayout) rootView, entryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
