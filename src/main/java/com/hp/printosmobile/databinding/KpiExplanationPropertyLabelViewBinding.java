/*
 * Binds a KPI explanation label: a property image beside a label text and a sub-label text, under
 * a ConstraintLayout root. inflate builds it from its layout and hands it to bind. bind finds the
 * three children by id and either returns the binding or throws naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class KpiExplanationPropertyLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView labelText;

  @NonNull
  public final ImageView propertyImage;

  @NonNull
  public final HPTextView subLabelText;

  private KpiExplanationPropertyLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView labelText, @NonNull ImageView propertyImage,
      @NonNull HPTextView subLabelText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.propertyImage = propertyImage;
    this.subLabelText = subLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpiExplanationPropertyLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpiExplanationPropertyLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true then adds the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kpi_explanation_property_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpiExplanationPropertyLabelViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checked in the order label_text, property_image, sub_label_text; for example, with
      // property_image missing, id holds R.id.property_image at the break.
      id = R.id.label_text;
      HPTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.property_image;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.sub_label_text;
      HPTextView subLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type surfaces as ClassCastException.
      return new KpiExplanationPropertyLabelViewBinding((ConstraintLayout) rootView, labelText,
          propertyImage, subLabelText);
    }
    // Uses id as left at the break to build the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
