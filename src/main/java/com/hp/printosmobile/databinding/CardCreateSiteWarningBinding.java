/*
 * Wraps an inflated site warning card so callers reach its text views and layout groups through
 * typed final fields. inflate builds the tree from R.layout.card_create_site_warning and passes
 * the root to bind. bind fetches eight children by id in a fixed order and throws at the first
 * absent one. The root here is a FrameLayout, and card refers to that same object.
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

/**
 * Immutable. Every field is final and assigned once in the private constructor.
 */
public final class CardCreateSiteWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Assigned in bind by casting the root, so it is the object that getRoot returns rather than a
   * separate child.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final HPTextView confirmMsg;

  @NonNull
  public final LinearLayout confirmMsgView;

  @NonNull
  public final HPTextView createButton;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final HPTextView warningMsgTextView;

  @NonNull
  public final LinearLayout warningView;

  /**
   * Called only from bind once every child has been found, so no field is ever null.
   */
  private CardCreateSiteWarningBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull FrameLayout card, @NonNull HPTextView confirmMsg,
      @NonNull LinearLayout confirmMsgView, @NonNull HPTextView createButton,
      @NonNull HPTextView gotItButton, @NonNull LinearLayout header,
      @NonNull HPTextView warningMsgTextView, @NonNull LinearLayout warningView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.card = card;
    this.confirmMsg = confirmMsg;
    this.confirmMsgView = confirmMsgView;
    this.createButton = createButton;
    this.gotItButton = gotItButton;
    this.header = header;
    this.warningMsgTextView = warningMsgTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCreateSiteWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The root's layout_* attributes are ignored, and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCreateSiteWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToRoot is false so the FrameLayout root is
    // returned for bind.
    View root = inflater.inflate(R.layout.card_create_site_warning, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow declaration order. If create_button and got_it_button are both absent, the
   * exception names create_button, the first one checked.
   */
  @NonNull
  public static CardCreateSiteWarningBinding bind(@NonNull View rootView) {
    // Last id tried. After a break it is the one that returned null.
    int id;
    // Failed lookups break out of this labeled block to the shared error code. Success returns
    // from inside the block.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, once the cancel_button
      // lookup has succeeded.
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.confirm_msg;
      HPTextView confirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmMsg == null) {
        break missingId;
      }

      id = R.id.confirm_msg_view;
      LinearLayout confirmMsgView = ViewBindings.findChildViewById(rootView, id);
      if (confirmMsgView == null) {
        break missingId;
      }

      id = R.id.create_button;
      HPTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.warning_msg_text_view;
      HPTextView warningMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgTextView == null) {
        break missingId;
      }

      id = R.id.warning_view;
      LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new CardCreateSiteWarningBinding((FrameLayout) rootView, cancelButton, card,
          confirmMsg, confirmMsgView, createButton, gotItButton, header, warningMsgTextView,
          warningView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
