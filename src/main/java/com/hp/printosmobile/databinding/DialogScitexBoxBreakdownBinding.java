/*
 * Binds the dialog_scitex_box_breakdown layout: bind looks up four children by ID in order and
 * then reuses the root FrameLayout as touchOutside. inflate builds the layout and hands its root
 * to bind, and the first child not found stops binding with an exception naming its ID.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogScitexBoxBreakdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Not a child: the same object as the root, set from the cast in bind.
   */
  @NonNull
  public final FrameLayout touchOutside;

  private DialogScitexBoxBreakdownBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonSeparator, @NonNull HPTextView dialogTitleTextView,
      @NonNull HPTextView gotItButton, @NonNull RecyclerView itemsRecycler,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.buttonSeparator = buttonSeparator;
    this.dialogTitleTextView = dialogTitleTextView;
    this.gotItButton = gotItButton;
    this.itemsRecycler = itemsRecycler;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScitexBoxBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScitexBoxBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scitex_box_breakdown, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which this line dereferences.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScitexBoxBreakdownBinding bind(@NonNull View rootView) {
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

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // No ID lookup here: the root itself is cast, and this runs only after the four lookups
      // passed, so a missing child is reported ahead of a wrong root type.
      FrameLayout touchOutside = (FrameLayout) rootView;

      // The root goes in twice, so getRoot and touchOutside return the same FrameLayout.
      return new DialogScitexBoxBreakdownBinding((FrameLayout) rootView, buttonSeparator,
          dialogTitleTextView, gotItButton, itemsRecycler, touchOutside);
    }
    // For example, if items_recycler is absent, id still holds R.id.items_recycler from the last
    // assignment and the message ends in :id/items_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
