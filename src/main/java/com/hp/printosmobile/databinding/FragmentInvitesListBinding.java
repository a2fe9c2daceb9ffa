/*
 * Binds the fragment_invites_list layout: a LinearLayout root holding a contacts RecyclerView, an
 * input field, and two text views used as invite and invite-all buttons. Both inflate overloads
 * produce a detached root, optionally add it to the parent, and pass it to bind. bind resolves the
 * four children in order, and the first missing one stops construction with a NullPointerException
 * naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentInvitesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final HPEditText inputField;

  @NonNull
  public final HPTextView inviteAllButton;

  @NonNull
  public final HPTextView inviteButton;

  private FragmentInvitesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsList, @NonNull HPEditText inputField,
      @NonNull HPTextView inviteAllButton, @NonNull HPTextView inviteButton) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.inputField = inputField;
    this.inviteAllButton = inviteAllButton;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the view. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_invites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contacts_list;
      // The result is cast to RecyclerView on assignment, so a different view class under this id
      // throws ClassCastException rather than reaching the null check.
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.input_field;
      HPEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.invite_all_button;
      HPTextView inviteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteAllButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      HPTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException here.
      return new FragmentInvitesListBinding((LinearLayout) rootView, contactsList, inputField,
          inviteAllButton, inviteButton);
    }
    // If, for example, only invite_button is absent, the first three lookups succeed and the
    // message names invite_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
