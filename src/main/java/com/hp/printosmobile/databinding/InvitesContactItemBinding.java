/*
 * Binds one contact row for invites: name, email, initials, a circular avatar image, an invite
 * control with its left icon and containing FrameLayout, and a progress spinner. The inflate
 * overloads build the row and pass its root to bind. bind resolves eight children in a fixed order
 * and stops at the first missing one with a NullPointerException naming it. The returned object
 * keeps every resolved view in final fields, so later updates need no further lookups.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InvitesContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView contactEmail;

  /**
   * The view with this id must be a CircleImageView from the de.hdodenhof library; any other class
   * fails the cast in bind.
   */
  @NonNull
  public final CircleImageView contactImage;

  @NonNull
  public final HPTextView contactInitials;

  @NonNull
  public final HPTextView contactName;

  @NonNull
  public final ImageView inviteButtonLeftImage;

  /**
   * Typed as a text view, not a button, so only TextView and View methods are available on it.
   */
  @NonNull
  public final HPTextView inviteContactButton;

  /**
   * Found by id like the other children, so it is a separate container inside the row, not the
   * root.
   */
  @NonNull
  public final FrameLayout inviteContactButtonLayout;

  @NonNull
  public final ProgressBar spinner;

  private InvitesContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView contactEmail, @NonNull CircleImageView contactImage,
      @NonNull HPTextView contactInitials, @NonNull HPTextView contactName,
      @NonNull ImageView inviteButtonLeftImage, @NonNull HPTextView inviteContactButton,
      @NonNull FrameLayout inviteContactButtonLayout, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.contactEmail = contactEmail;
    this.contactImage = contactImage;
    this.contactInitials = contactInitials;
    this.contactName = contactName;
    this.inviteButtonLeftImage = inviteButtonLeftImage;
    this.inviteContactButton = inviteContactButton;
    this.inviteContactButtonLayout = inviteContactButtonLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitesContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets default layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitesContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done separately below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.invites_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitesContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.contact_email;
      // The generic lookup casts on assignment, so a view with the right id but the wrong class
      // throws ClassCastException instead of reaching the missing-id path.
      HPTextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_image;
      CircleImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_initials;
      HPTextView contactInitials = ViewBindings.findChildViewById(rootView, id);
      if (contactInitials == null) {
        break missingId;
      }

      id = R.id.contact_name;
      HPTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.invite_button_left_image;
      ImageView inviteButtonLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonLeftImage == null) {
        break missingId;
      }

      id = R.id.invite_contact_button;
      HPTextView inviteContactButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteContactButton == null) {
        break missingId;
      }

      id = R.id.invite_contact_button_layout;
      FrameLayout inviteContactButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteContactButtonLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // No id goes with the root cast, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      return new InvitesContactItemBinding((LinearLayout) rootView, contactEmail, contactImage,
          contactInitials, contactName, inviteButtonLeftImage, inviteContactButton,
          inviteContactButtonLayout, spinner);
    }
    // getResourceName turns the numeric id into its full resource name; if contact_image were
    // missing, the message would end in id/contact_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
