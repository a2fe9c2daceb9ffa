/*
 * Gives typed access to a dialog layout under a CardView root. The layout holds a title, a
 * subtitle, an editable comment field, a body container, and positive and negative buttons. Each
 * button is bound both as an HPTextView and as a CardView with its own id. inflate builds the
 * layout and passes its root to bind. bind resolves all eight children in a fixed order and stops
 * at the first one missing. Callers read and wire the views through the public fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ResolveDiscussionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPEditText etDialogComment;

  @NonNull
  public final LinearLayout llDialogBodyContainer;

  /**
   * negativeButton and negativeButtonLayout are distinct views with distinct ids; the positive
   * pair below works the same way.
   */
  @NonNull
  public final HPTextView negativeButton;

  @NonNull
  public final CardView negativeButtonLayout;

  @NonNull
  public final HPTextView positiveButton;

  @NonNull
  public final CardView positiveButtonLayout;

  @NonNull
  public final HPTextView tvDialogSubtitle;

  /**
   * Private, so every field is guaranteed non-null by the lookups in bind.
   */
  private ResolveDiscussionDialogBinding(@NonNull CardView rootView,
      @NonNull HPTextView dialogTitleTextView, @NonNull HPEditText etDialogComment,
      @NonNull LinearLayout llDialogBodyContainer, @NonNull HPTextView negativeButton,
      @NonNull CardView negativeButtonLayout, @NonNull HPTextView positiveButton,
      @NonNull CardView positiveButtonLayout, @NonNull HPTextView tvDialogSubtitle) {
    this.rootView = rootView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.etDialogComment = etDialogComment;
    this.llDialogBodyContainer = llDialogBodyContainer;
    this.negativeButton = negativeButton;
    this.negativeButtonLayout = negativeButtonLayout;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
    this.tvDialogSubtitle = tvDialogSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveDiscussionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveDiscussionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step. Attaching happens below, and only with
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resolve_discussion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveDiscussionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order matters for the error message: with id set before each lookup, a dialog whose
    // et_dialog_comment and tv_dialog_subtitle are both absent reports et_dialog_comment, the
    // earlier of the two.
    missingId: {
      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.et_dialog_comment;
      HPEditText etDialogComment = ViewBindings.findChildViewById(rootView, id);
      if (etDialogComment == null) {
        break missingId;
      }

      id = R.id.ll_dialog_body_container;
      LinearLayout llDialogBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBodyContainer == null) {
        break missingId;
      }

      id = R.id.negative_button;
      HPTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_layout;
      CardView negativeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayout == null) {
        break missingId;
      }

      id = R.id.positive_button;
      HPTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      CardView positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_subtitle;
      HPTextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      // The root must itself be a CardView, the same widget type as the two button layouts. Any
      // other root type throws ClassCastException here.
      return new ResolveDiscussionDialogBinding((CardView) rootView, dialogTitleTextView,
          etDialogComment, llDialogBodyContainer, negativeButton, negativeButtonLayout,
          positiveButton, positiveButtonLayout, tvDialogSubtitle);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
