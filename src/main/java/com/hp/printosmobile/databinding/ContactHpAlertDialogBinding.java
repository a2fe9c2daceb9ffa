/*
 * Holds typed references to the views of the contact_hp_alert_dialog layout: a FrameLayout root
 * and five views found beneath it by id. inflate builds the view tree and passes its root to bind,
 * which also accepts a root inflated elsewhere. bind looks up each child by id and throws a
 * NullPointerException naming the first missing id, so every field of a built instance is
 * non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView actionButton;

  @NonNull
  public final LinearLayout actionButtonGroup;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final HPTextView msgTextView;

  private ContactHpAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView actionButton, @NonNull LinearLayout actionButtonGroup,
      @NonNull HPTextView cancelButton, @NonNull FrameLayout dialogLayout,
      @NonNull HPTextView gotItButton, @NonNull HPTextView msgTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonGroup = actionButtonGroup;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.gotItButton = gotItButton;
    this.msgTextView = msgTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root layout params
    // suited to that parent without adding it. The addView below does the adding, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_hp_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null result breaks out with id naming the
    // missing view. Checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.action_button;
      HPTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_group;
      LinearLayout actionButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonGroup == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // dialogLayout is the root itself, cast rather than looked up, so it is the same object as
      // rootView. A root of another type throws ClassCastException here.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      return new ContactHpAlertDialogBinding((FrameLayout) rootView, actionButton,
          actionButtonGroup, cancelButton, dialogLayout, gotItButton, msgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
