/*
 * Binds the dialog_pb_weekly_navigation layout: the root RelativeLayout doubles as contentLayout,
 * and three text views are looked up by ID in order. inflate builds the layout and passes its root
 * to bind, and the first text view not found stops binding with an exception naming its ID.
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

public final class DialogPbWeeklyNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, since bind casts the root into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView dialogMsg;

  @NonNull
  public final HPTextView dialogTitle;

  @NonNull
  public final HPTextView okButton;

  private DialogPbWeeklyNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView dialogMsg,
      @NonNull HPTextView dialogTitle, @NonNull HPTextView okButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPbWeeklyNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPbWeeklyNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pb_weekly_navigation, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPbWeeklyNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    // The cast to RelativeLayout just above runs before any lookup, so a root of another type
    // throws ClassCastException before any ID is checked.
    int id;
    missingId: {
      id = R.id.dialog_msg;
      HPTextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      HPTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so getRoot and
      // contentLayout return the same view.
      return new DialogPbWeeklyNavigationBinding((RelativeLayout) rootView, contentLayout,
          dialogMsg, dialogTitle, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
