/*
 * Binds tt_mixed_part_create_item_layout, whose RelativeLayout root is exposed as both getRoot and
 * contentLayout, to five HPTextView children. inflate always delegates to bind. bind looks up
 * cancel_button, msg_text_view, title_text_view, tv_add_no_serial_box and tv_add_no_serial_unit in
 * that order and throws a NullPointerException naming the first absent id.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TtMixedPartCreateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Not a separate child: bind assigns the root to it, so any change made through contentLayout
   * applies to the whole inflated tree.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView msgTextView;

  @NonNull
  public final HPTextView titleTextView;

  @NonNull
  public final HPTextView tvAddNoSerialBox;

  @NonNull
  public final HPTextView tvAddNoSerialUnit;

  private TtMixedPartCreateItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull HPTextView msgTextView, @NonNull HPTextView titleTextView,
      @NonNull HPTextView tvAddNoSerialBox, @NonNull HPTextView tvAddNoSerialUnit) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.msgTextView = msgTextView;
    this.titleTextView = titleTextView;
    this.tvAddNoSerialBox = tvAddNoSerialBox;
    this.tvAddNoSerialUnit = tvAddNoSerialUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtMixedPartCreateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtMixedPartCreateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_mixed_part_create_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtMixedPartCreateItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast comes after cancel_button is found. If cancel_button is missing, the error is the
      // missing-view NullPointerException even when the root is not a RelativeLayout; otherwise a
      // wrong root type throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_add_no_serial_box;
      HPTextView tvAddNoSerialBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoSerialBox == null) {
        break missingId;
      }

      id = R.id.tv_add_no_serial_unit;
      HPTextView tvAddNoSerialUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoSerialUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new TtMixedPartCreateItemLayoutBinding((RelativeLayout) rootView, cancelButton,
          contentLayout, msgTextView, titleTextView, tvAddNoSerialBox, tvAddNoSerialUnit);
    }
    // For example, if both tv_add_no_serial_box and tv_add_no_serial_unit are absent, the fourth
    // check breaks first, so the message names only tv_add_no_serial_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
