/*
 * Binds the views of a dialog layout whose root is a FrameLayout holding a header, a body, cancel
 * and confirm texts and a centre guideline. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child in turn and throws on the first one absent.
 * Otherwise it wraps the root and the found children in a holder whose fields never change
 * afterwards. Callers reach the views through the public fields and attach the tree through
 * getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogCycleCountConfimZeroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView body;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final HPTextView confirmButton;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child, so anything set through either field acts on one view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final HPTextView header;

  private DialogCycleCountConfimZeroBinding(@NonNull FrameLayout rootView, @NonNull HPTextView body,
      @NonNull HPTextView cancelButton, @NonNull HPTextView confirmButton,
      @NonNull FrameLayout contentLayout, @NonNull Guideline guidelineCenter,
      @NonNull HPTextView header) {
    this.rootView = rootView;
    this.body = body;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.guidelineCenter = guidelineCenter;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleCountConfimZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleCountConfimZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater returns the parent rather than the new
    // view when it attaches itself, and bind needs the new root. The parent is still passed so the
    // root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.dialog_cycle_count_confim_zero, parent, false);
    // attachToParent may only be true when a parent is given, since the parent is dereferenced on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleCountConfimZeroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces early returns: any break skips the constructor and lands on the
    // throw below, with id still naming the lookup that failed.
    missingId: {
      id = R.id.body;
      HPTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HPTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No lookup runs here, so this step cannot break out; a root of another class fails the cast
      // with ClassCastException instead of the missing-view error.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.header;
      HPTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new DialogCycleCountConfimZeroBinding((FrameLayout) rootView, body, cancelButton,
          confirmButton, contentLayout, guidelineCenter, header);
    }
    // For example, if body and the cancel button are found but the confirm button is not, id holds
    // R.id.confirm_button and the message ends with its full resource name in
    // package:id/confirm_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
