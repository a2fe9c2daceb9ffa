/*
 * Binds a small dialog with a RelativeLayout root holding a message text and two buttons, cancel
 * and hide. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * three children, throws on the first one missing and otherwise returns a holder built from them
 * and the root.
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
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogHideColorBeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton cancelButton;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPButton hideButton;

  @NonNull
  public final HPTextView tvMsg;

  private DialogHideColorBeatBinding(@NonNull RelativeLayout rootView,
      @NonNull HPButton cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull HPButton hideButton, @NonNull HPTextView tvMsg) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.hideButton = hideButton;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideColorBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideColorBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated detached and added by hand afterwards, so that bind gets the new
    // view and not the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_hide_color_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideColorBeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      HPButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No id is assigned at this step, and that is harmless because id is read only after a
      // break, which a cast cannot cause. A root of the wrong class throws ClassCastException
      // right here, before hide_button is looked up.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.hide_button;
      HPButton hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      HPTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogHideColorBeatBinding((RelativeLayout) rootView, cancelButton, contentLayout,
          hideButton, tvMsg);
    }
    // For example, with cancel_button present but hide_button absent, id holds R.id.hide_button
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
