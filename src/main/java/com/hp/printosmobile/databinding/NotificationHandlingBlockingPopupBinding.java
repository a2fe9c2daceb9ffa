/*
 * Binds the notification_handling_blocking_popup layout: a RelativeLayout root and its one
 * required text view. inflate creates the view tree and hands it to bind; bind returns a binding
 * only if the text view is present under the root.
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

public final class NotificationHandlingBlockingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView descriptiveTextView;

  private NotificationHandlingBlockingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView descriptiveTextView) {
    this.rootView = rootView;
    this.descriptiveTextView = descriptiveTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHandlingBlockingPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHandlingBlockingPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_handling_blocking_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHandlingBlockingPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With a single required child, this block ends either in a complete binding or in the error
    // below; no half-built binding escapes.
    missingId: {
      id = R.id.descriptive_text_view;
      HPTextView descriptiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiveTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NotificationHandlingBlockingPopupBinding((RelativeLayout) rootView,
          descriptiveTextView);
    }
    // descriptive_text_view is the only id that can reach this line, so it is the only name this
    // message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
