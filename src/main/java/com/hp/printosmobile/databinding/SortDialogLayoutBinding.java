/*
 * Binds the sort_dialog_layout layout to three sort option text views; its LinearLayout root also
 * serves as sortDialog. inflate builds the tree and calls bind. bind casts the root first, then
 * looks up the three text views by id in order. It throws a NullPointerException naming the first
 * one not found.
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

public final class SortDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned by a cast in bind; same object as rootView.
   */
  @NonNull
  public final LinearLayout sortDialog;

  @NonNull
  public final HPTextView tvSortByName;

  @NonNull
  public final HPTextView tvSortByState;

  @NonNull
  public final HPTextView tvSortByTitle;

  private SortDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortDialog, @NonNull HPTextView tvSortByName,
      @NonNull HPTextView tvSortByState, @NonNull HPTextView tvSortByTitle) {
    this.rootView = rootView;
    this.sortDialog = sortDialog;
    this.tvSortByName = tvSortByName;
    this.tvSortByState = tvSortByState;
    this.tvSortByTitle = tvSortByTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static SortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Done before any id is assigned, so a root that is not a LinearLayout fails here with
      // ClassCastException, ahead of any lookup.
      LinearLayout sortDialog = (LinearLayout) rootView;

      id = R.id.tv_sort_by_name;
      HPTextView tvSortByName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByName == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_state;
      HPTextView tvSortByState = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByState == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_title;
      HPTextView tvSortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTitle == null) {
        break missingId;
      }

      return new SortDialogLayoutBinding((LinearLayout) rootView, sortDialog, tvSortByName,
          tvSortByState, tvSortByTitle);
    }
    // Reached only through a break, after the failed lookup has set id. For example, a missing
    // tv_sort_by_state puts its name in the message, and tv_sort_by_title goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
