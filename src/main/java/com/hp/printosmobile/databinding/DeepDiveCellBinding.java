/*
 * Binds the deep_dive_cell layout, a CardView holding a KPI icon, name and score. Either inflate
 * overload inflates the layout and calls bind, which finds the three children by ID. bind stops at
 * the first missing one with a NullPointerException naming it; otherwise it casts the root to
 * CardView and builds the binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DeepDiveCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView kpiIcon;

  @NonNull
  public final HPTextView kpiName;

  @NonNull
  public final HPTextView kpiScore;

  private DeepDiveCellBinding(@NonNull CardView rootView, @NonNull ImageView kpiIcon,
      @NonNull HPTextView kpiName, @NonNull HPTextView kpiScore) {
    this.rootView = rootView;
    this.kpiIcon = kpiIcon;
    this.kpiName = kpiName;
    this.kpiScore = kpiScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepDiveCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepDiveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has the parent's layout parameters but no
    // parent, leaving attachment to the caller.
    View root = inflater.inflate(R.layout.deep_dive_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepDiveCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.kpi_icon;
      ImageView kpiIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpiIcon == null) {
        break missingId;
      }

      id = R.id.kpi_name;
      HPTextView kpiName = ViewBindings.findChildViewById(rootView, id);
      if (kpiName == null) {
        break missingId;
      }

      // kpiName and kpiScore share the HPTextView type, so mixing up their IDs would compile and
      // bind the wrong views.
      id = R.id.kpi_score;
      HPTextView kpiScore = ViewBindings.findChildViewById(rootView, id);
      if (kpiScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a CardView, even when all three
      // children exist.
      return new DeepDiveCellBinding((CardView) rootView, kpiIcon, kpiName, kpiScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
