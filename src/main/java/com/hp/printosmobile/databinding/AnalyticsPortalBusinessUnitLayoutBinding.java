/*
 * Binds the analytics_portal_business_unit_layout, a LinearLayout root with one HPTextView.
 * inflate creates the layout and passes it to bind, which finds that text view below the root or
 * throws.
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

public final class AnalyticsPortalBusinessUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView businessUnitName;

  private AnalyticsPortalBusinessUnitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView businessUnitName) {
    this.rootView = rootView;
    this.businessUnitName = businessUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsPortalBusinessUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsPortalBusinessUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analytics_portal_business_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsPortalBusinessUnitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has one exit, so a failure always reports
    // business_unit_name.
    missingId: {
      id = R.id.business_unit_name;
      HPTextView businessUnitName = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the text
      // view has been found.
      return new AnalyticsPortalBusinessUnitLayoutBinding((LinearLayout) rootView,
          businessUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
