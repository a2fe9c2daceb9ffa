/*
 * Holds typed references into the sim toolbar layout, an AppBarLayout containing an unhide menu
 * image, a toolbar, title and subtitle texts, and an underline view. Callers inflate through
 * either overload or pass an existing root to bind. bind checks five children in a fixed order and
 * fails on the first one that is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexSimToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView menuUnhide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final HPTextView toolbarSubtitle;

  @NonNull
  public final View toolbarUnderline;

  private ScitexSimToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView menuUnhide,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull HPTextView toolbarSubtitle, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.menuUnhide = menuUnhide;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexSimToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexSimToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_sim_toolbar, parent, false);
    // The root is added here, after inflating with attachment off, so bind always receives the
    // inflated root. attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexSimToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run menu_unhide, toolbar, title, subtitle, then underline, and id is assigned first
    // each time. If only the subtitle is missing, the break leaves id at R.id.toolbar_subtitle.
    missingId: {
      id = R.id.menu_unhide;
      ImageView menuUnhide = ViewBindings.findChildViewById(rootView, id);
      if (menuUnhide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      HPTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      return new ScitexSimToolbarBinding((AppBarLayout) rootView, menuUnhide, toolbar,
          toolbarDisplayTitle, toolbarSubtitle, toolbarUnderline);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException names the
    // missing view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
