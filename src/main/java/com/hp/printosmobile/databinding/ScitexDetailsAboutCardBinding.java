/*
 * Gives typed access to a card layout under a CardView root. The card holds a main
 * ConstraintLayout, header and copy icons, a title, and label/value text pairs for model and
 * serial number. inflate builds the layout and calls bind. bind resolves eight children by id in a
 * fixed order and fails on the first one missing. The root is stored again as cvAboutPress, so
 * that field and getRoot share one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexDetailsAboutCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMainContainer;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView cvAboutPress;

  @NonNull
  public final ImageView ivCopyToClipboard;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final HPTextView tvPressModelLabel;

  @NonNull
  public final HPTextView tvPressModelValue;

  @NonNull
  public final HPTextView tvSerialNumberLabel;

  @NonNull
  public final HPTextView tvSerialNumberValue;

  @NonNull
  public final HPTextView tvTitle;

  /**
   * Private, so a binding always carries non-null views checked by bind.
   */
  private ScitexDetailsAboutCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMainContainer, @NonNull CardView cvAboutPress,
      @NonNull ImageView ivCopyToClipboard, @NonNull ImageView ivHeader,
      @NonNull HPTextView tvPressModelLabel, @NonNull HPTextView tvPressModelValue,
      @NonNull HPTextView tvSerialNumberLabel, @NonNull HPTextView tvSerialNumberValue,
      @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.clMainContainer = clMainContainer;
    this.cvAboutPress = cvAboutPress;
    this.ivCopyToClipboard = ivCopyToClipboard;
    this.ivHeader = ivHeader;
    this.tvPressModelLabel = tvPressModelLabel;
    this.tvPressModelValue = tvPressModelValue;
    this.tvSerialNumberLabel = tvSerialNumberLabel;
    this.tvSerialNumberValue = tvSerialNumberValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexDetailsAboutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexDetailsAboutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. An attachToParent of true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.scitex_details_about_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexDetailsAboutCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order decides the error: if both iv_header and tv_title are absent, id holds R.id.iv_header
    // at the break, so that name is reported.
    missingId: {
      id = R.id.cl_main_container;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      // Taken from the root with a cast and no lookup, so it cannot trigger the missing-view
      // error. A non-CardView root throws ClassCastException here, before the later lookups.
      CardView cvAboutPress = (CardView) rootView;

      id = R.id.iv_copy_to_clipboard;
      ImageView ivCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_press_model_label;
      HPTextView tvPressModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPressModelLabel == null) {
        break missingId;
      }

      id = R.id.tv_press_model_value;
      HPTextView tvPressModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPressModelValue == null) {
        break missingId;
      }

      id = R.id.tv_serial_number_label;
      HPTextView tvSerialNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_serial_number_value;
      HPTextView tvSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cvAboutPress are passed as the same object, cast twice.
      return new ScitexDetailsAboutCardBinding((CardView) rootView, clMainContainer, cvAboutPress,
          ivCopyToClipboard, ivHeader, tvPressModelLabel, tvPressModelValue, tvSerialNumberLabel,
          tvSerialNumberValue, tvTitle);
    }
    // Reached only through a break. getResourceName converts the missing id to package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
