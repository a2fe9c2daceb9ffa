/*
 * Holds typed references to the views of the activity_invites layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each required child by ID and builds the binding only when all nine are found;
 * otherwise it throws, naming the first ID it could not find. getRoot returns the same root
 * LinearLayout that was passed to bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityInvitesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView buttonTurnOn;

  @NonNull
  public final LinearLayout errorListLayout;

  @NonNull
  public final HPTextView errorTextView;

  @NonNull
  public final LinearLayout invitesPagerContainer;

  @NonNull
  public final ViewPager2 invitesPages;

  @NonNull
  public final TabLayout invitesTabs;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final HPTextView tvNotMemberErrorMsg;

  private ActivityInvitesBinding(@NonNull LinearLayout rootView, @NonNull HPTextView buttonTurnOn,
      @NonNull LinearLayout errorListLayout, @NonNull HPTextView errorTextView,
      @NonNull LinearLayout invitesPagerContainer, @NonNull ViewPager2 invitesPages,
      @NonNull TabLayout invitesTabs, @NonNull LinearLayout loadingIndicator,
      @NonNull FrameLayout mainLayout, @NonNull HPTextView tvNotMemberErrorMsg) {
    this.rootView = rootView;
    this.buttonTurnOn = buttonTurnOn;
    this.errorListLayout = errorListLayout;
    this.errorTextView = errorTextView;
    this.invitesPagerContainer = invitesPagerContainer;
    this.invitesPages = invitesPages;
    this.invitesTabs = invitesTabs;
    this.loadingIndicator = loadingIndicator;
    this.mainLayout = mainLayout;
    this.tvNotMemberErrorMsg = tvNotMemberErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent is passed only to supply
    // layout params, and attaching happens by hand below. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error message can name the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the constructor runs
    // only if every lookup succeeds.
    missingId: {
      id = R.id.button_turn_on;
      // The result type comes from the assignment target, so a view with this ID but a different
      // class fails with ClassCastException instead of taking the missing-view path.
      HPTextView buttonTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOn == null) {
        break missingId;
      }

      id = R.id.error_list_layout;
      LinearLayout errorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorListLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      HPTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.invites_pager_container;
      LinearLayout invitesPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (invitesPagerContainer == null) {
        break missingId;
      }

      id = R.id.invites_pages;
      ViewPager2 invitesPages = ViewBindings.findChildViewById(rootView, id);
      if (invitesPages == null) {
        break missingId;
      }

      id = R.id.invites_tabs;
      TabLayout invitesTabs = ViewBindings.findChildViewById(rootView, id);
      if (invitesTabs == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_not_member_error_msg;
      HPTextView tvNotMemberErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMemberErrorMsg == null) {
        break missingId;
      }

      return new ActivityInvitesBinding((LinearLayout) rootView, buttonTurnOn, errorListLayout,
          errorTextView, invitesPagerContainer, invitesPages, invitesTabs, loadingIndicator,
          mainLayout, tvNotMemberErrorMsg);
    }
    // getResourceName gives the full "package:id/entry" form, so a missing error_text_view yields
    // a message ending in ":id/error_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
