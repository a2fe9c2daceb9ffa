/*
 * Binds the dialog_scitex_edit_hidden_items layout: bind looks up six children by ID in a fixed
 * order, then reuses the root FrameLayout as touchOutside and builds the binding. inflate builds
 * the layout and passes its root to bind. The first child not found stops binding with an
 * exception naming its ID, so no partly filled binding is ever returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogScitexEditHiddenItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPTextView doneButton;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Here loading_layer is a ProgressBar, while the categories summary layout uses the same ID for
   * a RelativeLayout; the type is fixed per layout, so a view of another class under this ID
   * throws ClassCastException at lookup.
   */
  @NonNull
  public final ProgressBar loadingLayer;

  /**
   * Plain View like buttonSeparator; both are looked up separately, so each ID must exist.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout touchOutside;

  private DialogScitexEditHiddenItemsBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonSeparator, @NonNull HPTextView dialogTitleTextView,
      @NonNull HPTextView doneButton, @NonNull RecyclerView itemsRecycler,
      @NonNull ProgressBar loadingLayer, @NonNull View separator,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.buttonSeparator = buttonSeparator;
    this.dialogTitleTextView = dialogTitleTextView;
    this.doneButton = doneButton;
    this.itemsRecycler = itemsRecycler;
    this.loadingLayer = loadingLayer;
    this.separator = separator;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScitexEditHiddenItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScitexEditHiddenItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scitex_edit_hidden_items, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScitexEditHiddenItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.done_button;
      HPTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.loading_layer;
      ProgressBar loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root serves as touchOutside and is cast only after all six lookups succeeded, so a
      // missing child is reported before a wrong root type.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new DialogScitexEditHiddenItemsBinding((FrameLayout) rootView, buttonSeparator,
          dialogTitleTextView, doneButton, itemsRecycler, loadingLayer, separator, touchOutside);
    }
    // For example, if done_button is absent, the break fires with id equal to R.id.done_button,
    // and the message names that ID without checking the later items_recycler, loading_layer or
    // separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
