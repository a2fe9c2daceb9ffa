/*
 * Holds typed references to the views of the case_creation_device_item layout, whose root is a
 * CardView. inflate reads that layout and passes its root to bind, which checks each required
 * child id in turn. bind builds the instance only when every id is present; otherwise it throws
 * with the missing id's resource name. Besides the device text views, it binds a ConstraintLayout
 * Group named warning, and the instance stores references only.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CaseCreationDeviceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout deviceCard;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final HPTextView deviceModelTextView;

  @NonNull
  public final HPTextView deviceNameTextView;

  @NonNull
  public final HPTextView deviceSerialTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView warnImage;

  @NonNull
  public final HPTextView warnMsgTextView;

  /**
   * A ConstraintLayout Group, written fully qualified, looked up like any other child. As a Group
   * it can act on the views it references together, for example by changing their visibility.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group warning;

  @NonNull
  public final HPTextView warrantyTextView;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private CaseCreationDeviceItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout deviceCard, @NonNull ImageView deviceImage,
      @NonNull HPTextView deviceModelTextView, @NonNull HPTextView deviceNameTextView,
      @NonNull HPTextView deviceSerialTextView, @NonNull Guideline guideline,
      @NonNull ImageView warnImage, @NonNull HPTextView warnMsgTextView,
      @NonNull androidx.constraintlayout.widget.Group warning,
      @NonNull HPTextView warrantyTextView) {
    this.rootView = rootView;
    this.deviceCard = deviceCard;
    this.deviceImage = deviceImage;
    this.deviceModelTextView = deviceModelTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceSerialTextView = deviceSerialTextView;
    this.guideline = guideline;
    this.warnImage = warnImage;
    this.warnMsgTextView = warnMsgTextView;
    this.warning = warning;
    this.warrantyTextView = warrantyTextView;
  }

  /**
   * Returns the CardView root. No separate field holds the root apart from rootView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseCreationDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseCreationDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the CardView root rather than parent is returned and bound. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.case_creation_device_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseCreationDeviceItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out with its id.
    int id;
    // Breaking out leaves id at the lookup that failed. If warn_image is missing, the lookups from
    // device_card through guideline succeed, id is set to R.id.warn_image, and the
    // NullPointerException below names it.
    missingId: {
      id = R.id.device_card;
      ConstraintLayout deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_model_text_view;
      HPTextView deviceModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTextView == null) {
        break missingId;
      }

      id = R.id.device_name_text_view;
      HPTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.device_serial_text_view;
      HPTextView deviceSerialTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.warn_image;
      ImageView warnImage = ViewBindings.findChildViewById(rootView, id);
      if (warnImage == null) {
        break missingId;
      }

      id = R.id.warn_msg_text_view;
      HPTextView warnMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (warnMsgTextView == null) {
        break missingId;
      }

      id = R.id.warning;
      androidx.constraintlayout.widget.Group warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warranty_text_view;
      HPTextView warrantyTextView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTextView == null) {
        break missingId;
      }

      // Casts the root to CardView. A root of any other class fails here with ClassCastException,
      // and only after all ten child lookups have succeeded.
      return new CaseCreationDeviceItemBinding((CardView) rootView, deviceCard, deviceImage,
          deviceModelTextView, deviceNameTextView, deviceSerialTextView, guideline, warnImage,
          warnMsgTextView, warning, warrantyTextView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
