/*
 * Binds the no_internet_connection_popup layout to typed fields: a RelativeLayout root and four
 * text views. The inflate overloads inflate the layout and pass the result to bind; callers can
 * also call bind on a view they already have. bind looks up each child by id and builds the object
 * only when all four are found, so every public field is non-null once constructed. If a child is
 * missing, bind throws instead of returning a partial binding.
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

public final class NoInternetConnectionPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final HPTextView messageTextView;

  @NonNull
  public final HPTextView settingsButton;

  @NonNull
  public final HPTextView titleTextView;

  private NoInternetConnectionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView gotItButton, @NonNull HPTextView messageTextView,
      @NonNull HPTextView settingsButton, @NonNull HPTextView titleTextView) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.messageTextView = messageTextView;
    this.settingsButton = settingsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, while false defers attaching to the
    // next step; that step calls addView on parent, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.no_internet_connection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first miss stops the block: with both message_text_view
    // and title_text_view absent, the error names message_text_view only.
    missingId: {
      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      HPTextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      return new NoInternetConnectionPopupBinding((RelativeLayout) rootView, gotItButton,
          messageTextView, settingsButton, titleTextView);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
