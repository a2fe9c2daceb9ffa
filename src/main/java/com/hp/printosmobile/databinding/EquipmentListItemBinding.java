/*
 * Binds the equipment_list_item layout, a LinearLayout row with a name text view and an equipment
 * image. inflate creates the row and passes it to bind. bind returns a binding only when both
 * children are found by id; otherwise it throws naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class EquipmentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView equipmentDisplayNameTextView;

  @NonNull
  public final ImageView equipmentImage;

  private EquipmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView equipmentDisplayNameTextView, @NonNull ImageView equipmentImage) {
    this.rootView = rootView;
    this.equipmentDisplayNameTextView = equipmentDisplayNameTextView;
    this.equipmentImage = equipmentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params matching the container. The row is
    // attached by the addView below, and only if attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.equipment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name first, then image. With both absent, the exception names
    // equipment_display_name_text_view.
    missingId: {
      id = R.id.equipment_display_name_text_view;
      HPTextView equipmentDisplayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDisplayNameTextView == null) {
        break missingId;
      }

      id = R.id.equipment_image;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both lookups have succeeded.
      return new EquipmentListItemBinding((LinearLayout) rootView, equipmentDisplayNameTextView,
          equipmentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
