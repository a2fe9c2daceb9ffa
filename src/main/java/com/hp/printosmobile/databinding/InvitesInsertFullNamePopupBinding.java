/*
 * Binds a popup that collects a first and last name, with a title, an email text view, and two
 * text views named as cancel and invite buttons. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves the six children by id, reuses the root as contentLayout,
 * and throws a NullPointerException naming the first child it cannot find. The resulting holder is
 * immutable.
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
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class InvitesInsertFullNamePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HPTextView, not a button, so callers attach click handling through View methods.
   */
  @NonNull
  public final HPTextView btnCancel;

  @NonNull
  public final HPTextView btnInvite;

  /**
   * The same object as the root; bind casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * HPEditText fields give direct access to the entered text; bind requires both name fields to be
   * present.
   */
  @NonNull
  public final HPEditText firstNameEditText;

  @NonNull
  public final HPEditText lastNameEditText;

  @NonNull
  public final HPTextView titleTextView;

  @NonNull
  public final HPTextView tvInviteEmail;

  private InvitesInsertFullNamePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView btnCancel, @NonNull HPTextView btnInvite,
      @NonNull RelativeLayout contentLayout, @NonNull HPEditText firstNameEditText,
      @NonNull HPEditText lastNameEditText, @NonNull HPTextView titleTextView,
      @NonNull HPTextView tvInviteEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInvite = btnInvite;
    this.contentLayout = contentLayout;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.titleTextView = titleTextView;
    this.tvInviteEmail = tvInviteEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitesInsertFullNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitesInsertFullNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.invites_insert_full_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitesInsertFullNamePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      HPTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      HPTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; no id goes with this step,
      // so it cannot produce the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.first_name_edit_text;
      // The generic lookup casts to HPEditText on assignment, so a plain view under this id throws
      // ClassCastException.
      HPEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      HPEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_invite_email;
      HPTextView tvInviteEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEmail == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the object that getRoot and
      // contentLayout share.
      return new InvitesInsertFullNamePopupBinding((RelativeLayout) rootView, btnCancel, btnInvite,
          contentLayout, firstNameEditText, lastNameEditText, titleTextView, tvInviteEmail);
    }
    // Only the first missing id in lookup order is reported; if both name fields were absent, the
    // message would name first_name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
