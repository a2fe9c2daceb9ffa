/*
 * Binds one inflated scitex_hidden_item_layout to typed references for its root and four child
 * views. inflate inflates the layout, optionally adds it to a parent, and passes it to bind. bind
 * looks up all four ids and builds the binding only if each is present; otherwise it throws,
 * naming the first one missing.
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

public final class ScitexHiddenItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike several sibling bindings, none of the public fields here alias the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final HPTextView partDescription;

  @NonNull
  public final HPTextView partName;

  @NonNull
  public final ImageView partTypeImageView;

  /**
   * Private, and reached only from bind once every required view has been found.
   */
  private ScitexHiddenItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hideButton, @NonNull HPTextView partDescription,
      @NonNull HPTextView partName, @NonNull ImageView partTypeImageView) {
    this.rootView = rootView;
    this.hideButton = hideButton;
    this.partDescription = partDescription;
    this.partName = partName;
    this.partTypeImageView = partTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexHiddenItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. Attaching is a separate addView call,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ScitexHiddenItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_hidden_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexHiddenItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed. If part_name is absent, the earlier hide_button
    // and part_description lookups succeed, and part_name is the id reported.
    missingId: {
      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.part_description;
      HPTextView partDescription = ViewBindings.findChildViewById(rootView, id);
      if (partDescription == null) {
        break missingId;
      }

      id = R.id.part_name;
      HPTextView partName = ViewBindings.findChildViewById(rootView, id);
      if (partName == null) {
        break missingId;
      }

      id = R.id.part_type_image_view;
      ImageView partTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (partTypeImageView == null) {
        break missingId;
      }

      // The root is cast here only after all four children are found, so it must be a
      // LinearLayout.
      return new ScitexHiddenItemLayoutBinding((LinearLayout) rootView, hideButton, partDescription,
          partName, partTypeImageView);
    }
    // Turns the numeric id into a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
