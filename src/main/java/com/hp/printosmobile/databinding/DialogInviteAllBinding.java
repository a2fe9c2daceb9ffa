/*
 * Binds a dialog with a FrameLayout root that holds an image, a description text and three action
 * texts inside content and button containers. Both inflate overloads end in bind, which resolves
 * the seven children by id in a fixed order. bind throws on the first missing child and otherwise
 * stores the children and the root in a holder that only the private constructor creates. The root
 * is exposed twice, once through getRoot and once as dialogLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class DialogInviteAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ResizeTextView while the other two actions are HPTextView. The generic lookup
   * result is cast to the declared type, so a layout view of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ResizeTextView buttonInviteAll;

  @NonNull
  public final HPTextView buttonNoThanks;

  @NonNull
  public final HPTextView buttonRemindMeLater;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final HPTextView descriptionTextView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final ImageView inviteAllImage;

  private DialogInviteAllBinding(@NonNull FrameLayout rootView,
      @NonNull ResizeTextView buttonInviteAll, @NonNull HPTextView buttonNoThanks,
      @NonNull HPTextView buttonRemindMeLater, @NonNull LinearLayout buttonsView,
      @NonNull LinearLayout contentView, @NonNull HPTextView descriptionTextView,
      @NonNull FrameLayout dialogLayout, @NonNull ImageView inviteAllImage) {
    this.rootView = rootView;
    this.buttonInviteAll = buttonInviteAll;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonRemindMeLater = buttonRemindMeLater;
    this.buttonsView = buttonsView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.dialogLayout = dialogLayout;
    this.inviteAllImage = inviteAllImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because an attaching inflate returns the parent, not the new root that bind
    // needs. Passing the parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.dialog_invite_all, parent, false);
    // A true attachToParent needs a non-null parent, since the parent is used directly on this
    // path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break exits the block straight to the throw, with id left at the lookup that returned
    // null. Later views are never searched, so at most one missing view is reported per call.
    missingId: {
      id = R.id.button_invite_all;
      ResizeTextView buttonInviteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonInviteAll == null) {
        break missingId;
      }

      id = R.id.button_no_thanks;
      HPTextView buttonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_remind_me_later;
      HPTextView buttonRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemindMeLater == null) {
        break missingId;
      }

      id = R.id.buttons_view;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Taken from the root after the first six lookups. A root that is not a FrameLayout throws
      // ClassCastException here, before invite_all_image is checked.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.invite_all_image;
      ImageView inviteAllImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteAllImage == null) {
        break missingId;
      }

      // Arguments are positional and several share a type. Swapping two HPTextView arguments would
      // still compile but leave the fields pointing at the wrong views.
      return new DialogInviteAllBinding((FrameLayout) rootView, buttonInviteAll, buttonNoThanks,
          buttonRemindMeLater, buttonsView, contentView, descriptionTextView, dialogLayout,
          inviteAllImage);
    }
    // For example, if every view but description_text_view is present, the lookups stop there, id
    // holds R.id.description_text_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
