/*
 * Binds the supply_view_hidden_items_layout layout, whose only named view is its root
 * LinearLayout. inflate creates the view tree, and bind wraps it without any id lookup, so
 * rootView and viewHiddenItems refer to the same object.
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

public final class SupplyViewHiddenItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewHiddenItems;

  private SupplyViewHiddenItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewHiddenItems) {
    this.rootView = rootView;
    this.viewHiddenItems = viewHiddenItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyViewHiddenItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyViewHiddenItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The view is added with addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.supply_view_hidden_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyViewHiddenItemsLayoutBinding bind(@NonNull View rootView) {
    // bind does no child lookup, so this null guard is its only check. A root that is not a
    // LinearLayout instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewHiddenItems = (LinearLayout) rootView;

    return new SupplyViewHiddenItemsLayoutBinding((LinearLayout) rootView, viewHiddenItems);
  }
}
