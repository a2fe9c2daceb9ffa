/*
 * Gives typed access to the single HPTextView, business_unit_name, inside the business_unit_item
 * layout, whose root is a FrameLayout. The inflate methods create the tree and pass its root to
 * bind, which finds that child and builds the binding. If the child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class BusinessUnitItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView businessUnitName;

  private BusinessUnitItemBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView businessUnitName) {
    this.rootView = rootView;
    this.businessUnitName = businessUnitName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back. The parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.business_unit_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessUnitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always leaves id equal to R.id.business_unit_name.
    missingId: {
      id = R.id.business_unit_name;
      HPTextView businessUnitName = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child was found, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new BusinessUnitItemBinding((FrameLayout) rootView, businessUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
