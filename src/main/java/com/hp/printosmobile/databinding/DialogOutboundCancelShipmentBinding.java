/*
 * Binds the dialog_outbound_cancel_shipment layout to typed references for two text buttons and a
 * comment input, plus the root RelativeLayout. The inflate overloads lead to bind, which looks up
 * three children by id and throws an exception naming the first one it cannot find. The root
 * appears twice: getRoot returns it, and the contentLayout field holds the same object.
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
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogOutboundCancelShipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView dismissButton;

  @NonNull
  public final HPEditText etCancelComment;

  private DialogOutboundCancelShipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull HPTextView dismissButton, @NonNull HPEditText etCancelComment) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.dismissButton = dismissButton;
    this.etCancelComment = etCancelComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutboundCancelShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutboundCancelShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is returned; any attaching to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_outbound_cancel_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutboundCancelShipmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // If dismiss_button is missing, id holds R.id.dismiss_button at the break; the contentLayout
    // step between lookups leaves id unchanged.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root itself rather than a child; the cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.dismiss_button;
      HPTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.et_cancel_comment;
      HPEditText etCancelComment = ViewBindings.findChildViewById(rootView, id);
      if (etCancelComment == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView serves as both the root and
      // contentLayout.
      return new DialogOutboundCancelShipmentBinding((RelativeLayout) rootView, cancelButton,
          contentLayout, dismissButton, etCancelComment);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
