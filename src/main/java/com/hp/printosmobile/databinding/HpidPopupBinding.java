/*
 * Binds the hpid_popup layout: a RelativeLayout root holding three HPTextView children for the
 * title, the message and a dismiss button. inflate creates the view tree and hands it to bind.
 * bind resolves each child by id and throws if any is absent, so a constructed binding has all
 * three fields set.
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

public final class HpidPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView dismissButton;

  @NonNull
  public final HPTextView messageTextView;

  @NonNull
  public final HPTextView titleTextView;

  private HpidPopupBinding(@NonNull RelativeLayout rootView, @NonNull HPTextView dismissButton,
      @NonNull HPTextView messageTextView, @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpidPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpidPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. The view is attached separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.hpid_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpidPopupBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order dismiss, message, title, and the first null one decides which id is
    // reported. If message and title are both missing, the error names message_text_view.
    missingId: {
      id = R.id.dismiss_button;
      HPTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new HpidPopupBinding((RelativeLayout) rootView, dismissButton, messageTextView,
          titleTextView);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
