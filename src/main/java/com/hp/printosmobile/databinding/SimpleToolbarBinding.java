/*
 * Binds the simple_toolbar layout, an AppBarLayout root holding a toolbar, a title, an underline
 * and a row of buttons and icons, to nineteen typed fields. inflate creates the tree and hands the
 * root to bind. bind looks up each child by id one after another and constructs the binding only
 * when all nineteen are found. Every field is required, so any layout bound here must contain each
 * of these ids with a compatible view type. The first lookup that returns null ends the chain with
 * a NullPointerException naming that id, and later ids are not checked.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class SimpleToolbarBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as AppBarLayout; it is not one of the looked-up views.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final FrameLayout dataRefreshButton;

  @NonNull
  public final ImageView deleteAllButton;

  @NonNull
  public final HPTextView doneButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView ivFavoritesIcon;

  @NonNull
  public final ImageView notificationsSettings;

  /**
   * Typed as SwitchButton, like switchButton, so the view with this id must be that widget or bind
   * throws ClassCastException on the assignment.
   */
  @NonNull
  public final SwitchButton refreshButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final ImageView toolbarFilterButton;

  /**
   * Typed as View, so any view kind with this id is accepted without a narrower type check.
   */
  @NonNull
  public final View toolbarUnderline;

  /**
   * Private; its only caller is bind, which passes the root and the nineteen views in declaration
   * order.
   */
  private SimpleToolbarBinding(@NonNull AppBarLayout rootView, @NonNull FrameLayout addButton,
      @NonNull FrameLayout dataRefreshButton, @NonNull ImageView deleteAllButton,
      @NonNull HPTextView doneButton, @NonNull ImageView editButton, @NonNull ImageView flashBtn,
      @NonNull ImageView hideButton, @NonNull LinearLayout iconsLayout,
      @NonNull ImageView infoButton, @NonNull ImageView ivFavoritesIcon,
      @NonNull ImageView notificationsSettings, @NonNull SwitchButton refreshButton,
      @NonNull ImageView settingsButton, @NonNull ImageView shareButton,
      @NonNull SwitchButton switchButton, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull ImageView toolbarFilterButton,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dataRefreshButton = dataRefreshButton;
    this.deleteAllButton = deleteAllButton;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.flashBtn = flashBtn;
    this.hideButton = hideButton;
    this.iconsLayout = iconsLayout;
    this.infoButton = infoButton;
    this.ivFavoritesIcon = ivFavoritesIcon;
    this.notificationsSettings = notificationsSettings;
    this.refreshButton = refreshButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarFilterButton = toolbarFilterButton;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root carries no layout params
   * from a parent.
   */
  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always told not to attach, so it returns the new root itself. Attaching is
   * then done with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and each assigns id before searching, so the failure path below
    // always sees the id just tried.
    missingId: {
      id = R.id.add_button;
      // findChildViewById returns a generic type, so the assignment checks the view's class. A
      // view with this id that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.data_refresh_button;
      FrameLayout dataRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (dataRefreshButton == null) {
        break missingId;
      }

      id = R.id.delete_all_button;
      ImageView deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      HPTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.iv_favorites_icon;
      ImageView ivFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.notifications_settings;
      ImageView notificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettings == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      SwitchButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Looked up like the buttons; bind checks only that each id exists under the root, not how
      // the toolbar, title and buttons are nested.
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

      id = R.id.toolbar_filter_button;
      ImageView toolbarFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterButton == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The AppBarLayout cast comes last, so a root of another type fails only after all nineteen
      // lookups succeed.
      return new SimpleToolbarBinding((AppBarLayout) rootView, addButton, dataRefreshButton,
          deleteAllButton, doneButton, editButton, flashBtn, hideButton, iconsLayout, infoButton,
          ivFavoritesIcon, notificationsSettings, refreshButton, settingsButton, shareButton,
          switchButton, toolbar, toolbarDisplayTitle, toolbarFilterButton, toolbarUnderline);
    }
    // For example, if the first five ids are found and flash_btn is missing, id equals
    // R.id.flash_btn here and the message names it. hide_button and the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
