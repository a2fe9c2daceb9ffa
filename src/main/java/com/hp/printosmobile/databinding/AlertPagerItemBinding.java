/*
 * Binds the alert_pager_item layout, a FrameLayout root holding an alert image and a message text,
 * to final fields. Callers either call inflate, which creates the views and then calls bind, or
 * call bind on an existing root. A binding only exists once both children have been found.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AlertPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final HPTextView msgTextView;

  private AlertPagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertImageView,
      @NonNull HPTextView msgTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.msgTextView = msgTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then message. When both are missing, only the image's ID reaches
    // the exception, because the first failure leaves the block.
    missingId: {
      id = R.id.alert_image_view;
      ImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AlertPagerItemBinding((FrameLayout) rootView, alertImageView, msgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
