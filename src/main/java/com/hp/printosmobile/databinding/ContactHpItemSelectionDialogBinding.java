/*
 * Holds typed references to the views of the contact_hp_item_selection_dialog layout, whose root
 * is a FrameLayout. It covers the apply and cancel buttons, an error text, a RecyclerView list, a
 * search field and a title. bind finds the children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The dialogLayout field is taken from the root
 * itself without a lookup. The object keeps only these final references, set once in the private
 * constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpItemSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView applyButton;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Points at the same FrameLayout that getRoot() returns, since bind fills it from rootView
   * rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final HPTextView error;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final HPEditText searchBar;

  @NonNull
  public final HPTextView titleTextView;

  private ContactHpItemSelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView applyButton, @NonNull HPTextView cancelButton,
      @NonNull FrameLayout dialogLayout, @NonNull HPTextView error,
      @NonNull RecyclerView itemList, @NonNull HPEditText searchBar,
      @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.error = error;
    this.itemList = itemList;
    this.searchBar = searchBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpItemSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpItemSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_hp_item_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpItemSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break carries the id of the view that was not
    // found. If error and search_bar are both absent, error is reported because it is checked
    // first.
    missingId: {
      id = R.id.apply_button;
      HPTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. id still holds
      // cancel_button here, but the next step overwrites it before any further break, so the error
      // message stays correct.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.error;
      HPTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      HPEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts throw ClassCastException
      // together if the root is not a FrameLayout.
      return new ContactHpItemSelectionDialogBinding((FrameLayout) rootView, applyButton,
          cancelButton, dialogLayout, error, itemList, searchBar, titleTextView);
    }
    // The message carries the resource name of the missing id rather than its integer value, so
    // the failing view can be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
