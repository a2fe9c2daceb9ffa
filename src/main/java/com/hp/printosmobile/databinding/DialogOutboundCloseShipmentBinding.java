/*
 * Binds the dialog_outbound_close_shipment layout to typed references for a cancel and a
 * completion button, a number input inside a Material TextInputLayout, and an image view. The
 * inflate overloads lead to bind, which checks five children by id in field order and throws an
 * exception naming the first one missing. contentLayout is not looked up; it is the root
 * RelativeLayout, which getRoot also returns.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * All fields are final and set only through the private constructor, so every instance holds a
 * complete, non-null set of views.
 */
public final class DialogOutboundCloseShipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final HPTextView completionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPEditText etPoNumber;

  @NonNull
  public final ImageView ivErp;

  @NonNull
  public final TextInputLayout textInputLayout;

  private DialogOutboundCloseShipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull HPTextView completionButton,
      @NonNull RelativeLayout contentLayout, @NonNull HPEditText etPoNumber,
      @NonNull ImageView ivErp, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completionButton = completionButton;
    this.contentLayout = contentLayout;
    this.etPoNumber = etPoNumber;
    this.ivErp = ivErp;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutboundCloseShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutboundCloseShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; when attaching is requested,
    // parent, which must then be non-null, receives the root by addView below.
    View root = inflater.inflate(R.layout.dialog_outbound_close_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutboundCloseShipmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Five lookups can fail; for example, if iv_erp is absent, id equals R.id.iv_erp when the
    // break runs, and the four views already found are discarded.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completion_button;
      HPTextView completionButton = ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      // Uses the root directly with no id lookup, so this step cannot break out of the block and
      // leaves id unchanged.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.et_po_number;
      HPEditText etPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoNumber == null) {
        break missingId;
      }

      id = R.id.iv_erp;
      ImageView ivErp = ViewBindings.findChildViewById(rootView, id);
      if (ivErp == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      // Resolved like the other children; the declared type comes from the Material components
      // library rather than the platform widgets.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root is passed both as the root
      // and as contentLayout.
      return new DialogOutboundCloseShipmentBinding((RelativeLayout) rootView, cancelButton,
          completionButton, contentLayout, etPoNumber, ivErp, textInputLayout);
    }
    // getResourceName gives the full name of the failed id for the exception message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
