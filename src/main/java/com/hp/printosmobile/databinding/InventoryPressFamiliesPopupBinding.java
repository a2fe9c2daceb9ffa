/*
 * Holds typed references to the inventory_press_families_popup layout: a title, a press-families
 * list, and OK and Cancel buttons. inflate routes to bind, which finds the buttons, list and title
 * by id under the root and throws, naming the first one absent. contentLayout is not looked up: it
 * is the root itself, so it and getRoot refer to the same view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class InventoryPressFamiliesPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton cancelButton;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPButton okButton;

  @NonNull
  public final RecyclerView pressFamiliesList;

  @NonNull
  public final HPTextView titleTextView;

  private InventoryPressFamiliesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull HPButton okButton, @NonNull RecyclerView pressFamiliesList,
      @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.pressFamiliesList = pressFamiliesList;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryPressFamiliesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryPressFamiliesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. With attachToParent true it is added
    // by hand, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.inventory_press_families_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryPressFamiliesPopupBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is used directly with no id check, so this step cannot break out of the block. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ok_button;
      HPButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.press_families_list;
      RecyclerView pressFamiliesList = ViewBindings.findChildViewById(rootView, id);
      if (pressFamiliesList == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InventoryPressFamiliesPopupBinding((RelativeLayout) rootView, cancelButton,
          contentLayout, okButton, pressFamiliesList, titleTextView);
    }
    // Reached only through a break. id then holds the first failed lookup among cancel_button,
    // ok_button, press_families_list and title_text_view, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
