/*
 * Binds the today_histogram_value_entry_view_item layout: a LinearLayout root with two
 * HPTextViews, entry_value and lower_text. inflate creates the tree unattached, optionally adds it
 * to a parent, then bind looks up both ids in that order and builds the binding only if both are
 * found, otherwise throwing with the name of the first missing id.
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

public final class TodayHistogramValueEntryViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView entryValue;

  @NonNull
  public final HPTextView lowerText;

  private TodayHistogramValueEntryViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView entryValue, @NonNull HPTextView lowerText) {
    this.rootView = rootView;
    this.entryValue = entryValue;
    this.lowerText = lowerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.today_histogram_value_entry_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramValueEntryViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.entry_value;
      HPTextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      // Example: if entry_value exists but lower_text does not, id is R.id.lower_text when the
      // break runs, and the message names lower_text.
      id = R.id.lower_text;
      HPTextView lowerText = ViewBindings.findChildViewById(rootView, id);
      if (lowerText == null) {
        break missingId;
      }

      return new TodayHistogramValueEntryViewItemBinding((LinearLayout) rootView, entryValue,
          lowerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
