/*
 * Connects the popup that asks whether a scanned serial is correct to typed fields: a warning
 * image, a relative-layout container, a no button and the warning message text, under a
 * LinearLayout root. Construction is private, so instances come only from bind, directly or after
 * inflate, and bind refuses to build one unless all four children are found.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PopupIsScannedSerialCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final RelativeLayout incorrectSerialWarningPopup;

  @NonNull
  public final HPTextView noButton;

  @NonNull
  public final HPTextView warningMsg;

  private PopupIsScannedSerialCorrectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWarning, @NonNull RelativeLayout incorrectSerialWarningPopup,
      @NonNull HPTextView noButton, @NonNull HPTextView warningMsg) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.incorrectSerialWarningPopup = incorrectSerialWarningPopup;
    this.noButton = noButton;
    this.warningMsg = warningMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIsScannedSerialCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers that need layout parameters from a
    // container use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIsScannedSerialCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters but attachToRoot is false, so the returned view is
    // the layout root itself rather than the parent; the manual addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.popup_is_scanned_serial_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIsScannedSerialCorrectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Lookups run in the order img_warning, incorrect_serial_warning_popup, no_button,
    // warning_msg, so a layout missing both the no button and the message reports only no_button.
    missingId: {
      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.incorrect_serial_warning_popup;
      RelativeLayout incorrectSerialWarningPopup = ViewBindings.findChildViewById(rootView, id);
      if (incorrectSerialWarningPopup == null) {
        break missingId;
      }

      id = R.id.no_button;
      HPTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.warning_msg;
      HPTextView warningMsg = ViewBindings.findChildViewById(rootView, id);
      if (warningMsg == null) {
        break missingId;
      }

      return new PopupIsScannedSerialCorrectBinding((LinearLayout) rootView, imgWarning,
          incorrectSerialWarningPopup, noButton, warningMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
