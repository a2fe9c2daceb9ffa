/*
 * Wraps the supply_ad_hoc_reason_item layout, whose root is itself the only view bound: bind
 * checks the root for null and casts it to HPTextView, and getRoot returns that same view.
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

public final class SupplyAdHocReasonItemBinding implements ViewBinding {
  @NonNull
  private final HPTextView rootView;

  private SupplyAdHocReasonItemBinding(@NonNull HPTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyAdHocReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyAdHocReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.supply_ad_hoc_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyAdHocReasonItemBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is not enforced at run time; the exception message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything but an HPTextView.
    return new SupplyAdHocReasonItemBinding((HPTextView) rootView);
  }
}
