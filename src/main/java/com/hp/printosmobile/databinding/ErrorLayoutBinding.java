/*
 * Binds the error_layout layout: a RelativeLayout root holding an error icon, two LinearLayout
 * containers, and four HPTextView views for the loading text, the message, retry and settings.
 * inflate passes the new tree to bind, which checks each id in turn and throws at the first one
 * absent, so a returned binding has every field set. errorLayout and getRoot() return the same
 * root object.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final HPTextView loadingTextView;

  @NonNull
  public final HPTextView messageTextView;

  @NonNull
  public final HPTextView retryButton;

  @NonNull
  public final HPTextView settingsButton;

  private ErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout errorLayout,
      @NonNull ImageView ivError, @NonNull HPTextView loadingTextView,
      @NonNull HPTextView messageTextView, @NonNull HPTextView retryButton,
      @NonNull HPTextView settingsButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonsLayout = buttonsLayout;
    this.errorLayout = errorLayout;
    this.ivError = ivError;
    this.loadingTextView = loadingTextView;
    this.messageTextView = messageTextView;
    this.retryButton = retryButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    // attachToParent true requires a non-null parent, because the root is attached here by
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so any break leaves it naming the missing view. For example,
    // with bottom_layout present but buttons_layout absent, the message names buttons_layout.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // errorLayout is taken from the root, not searched for. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout errorLayout = (RelativeLayout) rootView;

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      HPTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to HPTextView happens on assignment. A view with
      // this id but an incompatible type throws ClassCastException here rather than being reported
      // as missing.
      id = R.id.retry_button;
      HPTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      HPTextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new ErrorLayoutBinding((RelativeLayout) rootView, bottomLayout, buttonsLayout,
          errorLayout, ivError, loadingTextView, messageTextView, retryButton, settingsButton);
    }
    // getResourceName converts the last id tried into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
