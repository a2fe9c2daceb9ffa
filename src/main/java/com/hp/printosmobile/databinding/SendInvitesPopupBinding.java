/*
 * Binds the send-invites popup layout: it inflates the layout or wraps an existing RelativeLayout
 * root, then resolves the close button, message text, send button and title text by id into final
 * fields. bind checks the four lookups in order and stops at the first one that returns null,
 * throwing with that view's resource name, so callers get either every view or an exception.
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

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Generated class from viewBinding to R.layout.send_invites_popup
 */
public final class SendInvitesPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final HPTextView messageTextView;

  @NonNull
  public final HPTextView sendInvitesButton;

  @NonNull
  public final HPTextView titleTextView;

  private SendInvitesPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull HPTextView messageTextView, @NonNull HPTextView sendInvitesButton,
      @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
    this.sendInvitesButton = sendInvitesButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendInvitesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the returned view is the popup root rather than parent; a given parent
   * supplies layout parameters, and addView attaches the root only when attachToParent is true.
   */
  @NonNull
  public static SendInvitesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_invites_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendInvitesPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the failed view. If
    // close_button and message_text_view exist but send_invites_button does not, the exception
    // reports send_invites_button and title_text_view is never looked up.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.send_invites_button;
      HPTextView sendInvitesButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInvitesButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SendInvitesPopupBinding((RelativeLayout) rootView, closeButton, messageTextView,
          sendInvitesButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
