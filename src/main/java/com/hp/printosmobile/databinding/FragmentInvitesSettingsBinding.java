/*
 * Binds the fragment_invites_settings layout to typed fields: two text views for default language
 * and role, two RelativeLayout rows, a title, and the FrameLayout root, which doubles as
 * subMenuContainer. inflate creates the root detached, optionally attaches it, and calls bind.
 * bind looks up the five children in order, then aliases the root. Any missing child aborts with a
 * NullPointerException naming its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * rootView and subMenuContainer are the same FrameLayout, so views added to the container become
 * children of the root.
 */
public final class FragmentInvitesSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView defLang;

  @NonNull
  public final HPTextView defRole;

  @NonNull
  public final RelativeLayout languagesButton;

  @NonNull
  public final RelativeLayout rolesButton;

  @NonNull
  public final HPTextView rolesSettingsTitle;

  @NonNull
  public final FrameLayout subMenuContainer;

  private FragmentInvitesSettingsBinding(@NonNull FrameLayout rootView, @NonNull HPTextView defLang,
      @NonNull HPTextView defRole, @NonNull RelativeLayout languagesButton,
      @NonNull RelativeLayout rolesButton, @NonNull HPTextView rolesSettingsTitle,
      @NonNull FrameLayout subMenuContainer) {
    this.rootView = rootView;
    this.defLang = defLang;
    this.defRole = defRole;
    this.languagesButton = languagesButton;
    this.rolesButton = rolesButton;
    this.rolesSettingsTitle = rolesSettingsTitle;
    this.subMenuContainer = subMenuContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the layout root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_invites_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitesSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor, and id then names the lookup that failed.
    missingId: {
      id = R.id.def_lang;
      HPTextView defLang = ViewBindings.findChildViewById(rootView, id);
      if (defLang == null) {
        break missingId;
      }

      id = R.id.def_role;
      HPTextView defRole = ViewBindings.findChildViewById(rootView, id);
      if (defRole == null) {
        break missingId;
      }

      id = R.id.languages_button;
      // languages_button is typed RelativeLayout, so the view with that id must be one; otherwise
      // ClassCastException is thrown at assignment.
      RelativeLayout languagesButton = ViewBindings.findChildViewById(rootView, id);
      if (languagesButton == null) {
        break missingId;
      }

      id = R.id.roles_button;
      RelativeLayout rolesButton = ViewBindings.findChildViewById(rootView, id);
      if (rolesButton == null) {
        break missingId;
      }

      id = R.id.roles_settings_title;
      HPTextView rolesSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rolesSettingsTitle == null) {
        break missingId;
      }

      // sub_menu_container is the root, taken by a cast after all child lookups. A missing child
      // is therefore reported before a non-FrameLayout root is detected.
      FrameLayout subMenuContainer = (FrameLayout) rootView;

      // The second FrameLayout cast on the same object cannot fail once subMenuContainer has been
      // assigned.
      return new FragmentInvitesSettingsBinding((FrameLayout) rootView, defLang, defRole,
          languagesButton, rolesButton, rolesSettingsTitle, subMenuContainer);
    }
    // For example, with def_role absent, def_lang is found, id is left at R.id.def_role, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
