/*
 * Wraps a layout whose root is itself the single text view used for a tab, so getRoot() and
 * tabTextView return the same view. Nothing is looked up by id: bind only rejects a null view and
 * casts it.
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

public final class ActivityFilterTabBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  @NonNull
  public final HPTextView tabTextView;

  private ActivityFilterTabBinding(@NonNull HPTextView rootView,
      @NonNull HPTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterTabBinding bind(@NonNull View rootView) {
    // No child lookup can fail here. The only error paths are a null argument, reported with the
    // message rootView, and a root of another type, which fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HPTextView tabTextView = (HPTextView) rootView;

    return new ActivityFilterTabBinding((HPTextView) rootView, tabTextView);
  }
}
