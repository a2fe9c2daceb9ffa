/*
 * Binds the full cycle count dialog layout to typed fields: cancel and OK buttons, a message text
 * and a title text. contentLayout is the root itself rather than a searched child, so
 * contentLayout and getRoot return the same RelativeLayout. inflate creates the tree and passes it
 * to bind, which throws naming the first missing id if any button or text is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FullCycleCountDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton cancelButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPButton okButton;

  @NonNull
  public final HPTextView tvMsg;

  @NonNull
  public final HPTextView tvTitle;

  private FullCycleCountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull HPButton okButton, @NonNull HPTextView tvMsg, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCycleCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog view gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullCycleCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here by hand, only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.full_cycle_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullCycleCountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit; id is not changed at the
    // contentLayout step, so that step can never be the one reported.
    missingId: {
      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this field can never be missing; a root that
      // is not a RelativeLayout throws ClassCastException here, before the OK button is searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ok_button;
      HPButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      HPTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, which makes both
      // references point to the same view.
      return new FullCycleCountDialogBinding((RelativeLayout) rootView, cancelButton, contentLayout,
          okButton, tvMsg, tvTitle);
    }
    // Example: if cancel_button is present and ok_button is not, id holds R.id.ok_button and the
    // message reads "Missing required view with ID: " followed by package:id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
