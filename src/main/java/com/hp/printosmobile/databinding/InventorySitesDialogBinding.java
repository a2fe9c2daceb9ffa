/*
 * Gives typed access to the views of the inventory sites dialog layout: a title, a site list, OK
 * and cancel buttons, and two separators. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called directly on a view inflated elsewhere. It resolves
 * each child once, in a fixed order, and returns a holder whose fields never change afterwards.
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

public final class InventorySitesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View buttonsSeparator;

  @NonNull
  public final HPButton cancelButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView inventorySitesList;

  @NonNull
  public final HPButton okButton;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView title;

  private InventorySitesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View buttonsSeparator, @NonNull HPButton cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView inventorySitesList,
      @NonNull HPButton okButton, @NonNull View separator, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.buttonsSeparator = buttonsSeparator;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.inventorySitesList = inventorySitesList;
    this.okButton = okButton;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventorySitesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; use the three-argument
    // form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventorySitesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params that fit
    // that parent. Attaching is left to the check below, so the view returned here is the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.inventory_sites_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventorySitesDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttons_separator;
      View buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparator == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout; since no id goes
      // with this step, it can never produce the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.inventory_sites_list;
      RecyclerView inventorySitesList = ViewBindings.findChildViewById(rootView, id);
      if (inventorySitesList == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InventorySitesDialogBinding((RelativeLayout) rootView, buttonsSeparator,
          cancelButton, contentLayout, inventorySitesList, okButton, separator, title);
    }
    // Only the first missing view in lookup order is named; if cancel_button and title were both
    // absent, the message would name cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
