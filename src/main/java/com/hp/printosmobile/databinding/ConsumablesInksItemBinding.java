/*
 * Wraps a list item with a color swatch view and two plain TextViews inside a ConstraintLayout
 * root. inflate builds R.layout.consumables_inks_item, and bind looks up the three children by ID,
 * returning a binding or throwing a NullPointerException that names the first one not found.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ConsumablesInksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget type under color_square binds here.
   */
  @NonNull
  public final View colorSquare;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvValue;

  private ConsumablesInksItemBinding(@NonNull ConstraintLayout rootView, @NonNull View colorSquare,
      @NonNull TextView tvColor, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.colorSquare = colorSquare;
    this.tvColor = tvColor;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumablesInksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumablesInksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; addView attaches when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.consumables_inks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumablesInksItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Checks run color_square, tv_color, tv_value. With only tv_value missing, two lookups succeed
    // and id ends as R.id.tv_value.
    missingId: {
      id = R.id.color_square;
      View colorSquare = ViewBindings.findChildViewById(rootView, id);
      if (colorSquare == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new ConsumablesInksItemBinding((ConstraintLayout) rootView, colorSquare, tvColor,
          tvValue);
    }
    // Resolves the failed id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
