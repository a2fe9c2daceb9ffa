/*
 * Gives typed access to the views of the toolbar_layout resource, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up twenty-three child views by resource id in a fixed order and calls the private
 * constructor only once every lookup has succeeded. If any view is absent, bind throws and no
 * binding exists, so a caller never gets an object with some fields unset. Each instance is tied
 * to the one tree it was built from, and a fresh inflation needs a fresh binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot() without knowing this layout's type.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, cast to LinearLayout in bind. It is private and reachable
   * only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customMenuLayout;

  /**
   * The def- and simple- prefixed fields form two parallel sets: back button, back layout, site
   * warning icon, organization logo and title. bind requires both sets, so the layout must contain
   * both, even if only one is shown at a time.
   */
  @NonNull
  public final ImageView defToolbarBackButton;

  @NonNull
  public final LinearLayout defToolbarBackLayout;

  @NonNull
  public final ImageView defToolbarCreateSiteWarningIcon;

  @NonNull
  public final ImageView defToolbarOrganizationLogoImage;

  @NonNull
  public final HPTextView defToolbarTitle;

  @NonNull
  public final LinearLayout defToolbarTitleLayout;

  @NonNull
  public final LinearLayout defaultMenuLayout;

  /**
   * favoritesIcon and the other toolbar*Icon containers are RelativeLayouts, not images, so
   * visibility set on one of them also applies to everything inside it.
   */
  @NonNull
  public final RelativeLayout favoritesIcon;

  @NonNull
  public final RelativeLayout notificationIconLayout;

  /**
   * Text view for a notification count, held separately from notificationIconLayout and
   * toolbarNotificationIcon. Updating one of them does not change the others.
   */
  @NonNull
  public final HPTextView numberOfNotificationsTextView;

  @NonNull
  public final ImageView simpleToolbarBackButton;

  @NonNull
  public final LinearLayout simpleToolbarBackLayout;

  @NonNull
  public final ImageView simpleToolbarCreateSiteWarningIcon;

  @NonNull
  public final ImageView simpleToolbarOrganizationLogoImage;

  @NonNull
  public final HPTextView simpleToolbarTitle;

  @NonNull
  public final RelativeLayout toolbarBetaLabel;

  @NonNull
  public final RelativeLayout toolbarFiltersIcon;

  @NonNull
  public final RelativeLayout toolbarFocusSettingsIcon;

  @NonNull
  public final RelativeLayout toolbarMenuIcon;

  /**
   * Unlike the neighbouring icon fields, this one is an ImageView, so image methods can be called
   * on it directly without a cast.
   */
  @NonNull
  public final ImageView toolbarNotificationIcon;

  @NonNull
  public final RelativeLayout toolbarSearchIcon;

  @NonNull
  public final HPTextView toolbarSubtitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument after
   * a null check. Because of that, none of the fields is ever null.
   */
  private ToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMenuLayout, @NonNull ImageView defToolbarBackButton,
      @NonNull LinearLayout defToolbarBackLayout,
      @NonNull ImageView defToolbarCreateSiteWarningIcon,
      @NonNull ImageView defToolbarOrganizationLogoImage, @NonNull HPTextView defToolbarTitle,
      @NonNull LinearLayout defToolbarTitleLayout, @NonNull LinearLayout defaultMenuLayout,
      @NonNull RelativeLayout favoritesIcon, @NonNull RelativeLayout notificationIconLayout,
      @NonNull HPTextView numberOfNotificationsTextView, @NonNull ImageView simpleToolbarBackButton,
      @NonNull LinearLayout simpleToolbarBackLayout,
      @NonNull ImageView simpleToolbarCreateSiteWarningIcon,
      @NonNull ImageView simpleToolbarOrganizationLogoImage,
      @NonNull HPTextView simpleToolbarTitle, @NonNull RelativeLayout toolbarBetaLabel,
      @NonNull RelativeLayout toolbarFiltersIcon,
      @NonNull RelativeLayout toolbarFocusSettingsIcon, @NonNull RelativeLayout toolbarMenuIcon,
      @NonNull ImageView toolbarNotificationIcon, @NonNull RelativeLayout toolbarSearchIcon,
      @NonNull HPTextView toolbarSubtitle) {
    this.rootView = rootView;
    this.customMenuLayout = customMenuLayout;
    this.defToolbarBackButton = defToolbarBackButton;
    this.defToolbarBackLayout = defToolbarBackLayout;
    this.defToolbarCreateSiteWarningIcon = defToolbarCreateSiteWarningIcon;
    this.defToolbarOrganizationLogoImage = defToolbarOrganizationLogoImage;
    this.defToolbarTitle = defToolbarTitle;
    this.defToolbarTitleLayout = defToolbarTitleLayout;
    this.defaultMenuLayout = defaultMenuLayout;
    this.favoritesIcon = favoritesIcon;
    this.notificationIconLayout = notificationIconLayout;
    this.numberOfNotificationsTextView = numberOfNotificationsTextView;
    this.simpleToolbarBackButton = simpleToolbarBackButton;
    this.simpleToolbarBackLayout = simpleToolbarBackLayout;
    this.simpleToolbarCreateSiteWarningIcon = simpleToolbarCreateSiteWarningIcon;
    this.simpleToolbarOrganizationLogoImage = simpleToolbarOrganizationLogoImage;
    this.simpleToolbarTitle = simpleToolbarTitle;
    this.toolbarBetaLabel = toolbarBetaLabel;
    this.toolbarFiltersIcon = toolbarFiltersIcon;
    this.toolbarFocusSettingsIcon = toolbarFocusSettingsIcon;
    this.toolbarMenuIcon = toolbarMenuIcon;
    this.toolbarNotificationIcon = toolbarNotificationIcon;
    this.toolbarSearchIcon = toolbarSearchIcon;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. This is the view a caller adds to a hierarchy
    // or sets as content.
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // would return the parent instead of the layout's own root. The parent is still given so the
    // root gets layout params built from its layout_ attributes.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.custom_menu_layout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null on no match, and that null is what the break tests for.
      LinearLayout customMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMenuLayout == null) {
        break missingId;
      }

      id = R.id.def_toolbar_back_button;
      ImageView defToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.def_toolbar_back_layout;
      LinearLayout defToolbarBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarBackLayout == null) {
        break missingId;
      }

      id = R.id.def_toolbar_create_site_warning_icon;
      ImageView defToolbarCreateSiteWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarCreateSiteWarningIcon == null) {
        break missingId;
      }

      id = R.id.def_toolbar_organization_logo_image;
      ImageView defToolbarOrganizationLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarOrganizationLogoImage == null) {
        break missingId;
      }

      id = R.id.def_toolbar_title;
      HPTextView defToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarTitle == null) {
        break missingId;
      }

      id = R.id.def_toolbar_title_layout;
      LinearLayout defToolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (defToolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.default_menu_layout;
      LinearLayout defaultMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultMenuLayout == null) {
        break missingId;
      }

      id = R.id.favorites_icon;
      RelativeLayout favoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.notification_icon_layout;
      RelativeLayout notificationIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconLayout == null) {
        break missingId;
      }

      id = R.id.number_of_notifications_text_view;
      HPTextView numberOfNotificationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfNotificationsTextView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar_back_button;
      ImageView simpleToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.simple_toolbar_back_layout;
      LinearLayout simpleToolbarBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarBackLayout == null) {
        break missingId;
      }

      id = R.id.simple_toolbar_create_site_warning_icon;
      ImageView simpleToolbarCreateSiteWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarCreateSiteWarningIcon == null) {
        break missingId;
      }

      id = R.id.simple_toolbar_organization_logo_image;
      ImageView simpleToolbarOrganizationLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarOrganizationLogoImage == null) {
        break missingId;
      }

      id = R.id.simple_toolbar_title;
      HPTextView simpleToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_beta_label;
      RelativeLayout toolbarBetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBetaLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_filters_icon;
      RelativeLayout toolbarFiltersIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFiltersIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_focus_settings_icon;
      RelativeLayout toolbarFocusSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFocusSettingsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_icon;
      RelativeLayout toolbarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_notification_icon;
      ImageView toolbarNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_search_icon;
      RelativeLayout toolbarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      HPTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-three lookups succeed. A root of
      // another type therefore passes every check and then fails here with a ClassCastException.
      return new ToolbarLayoutBinding((LinearLayout) rootView, customMenuLayout,
          defToolbarBackButton, defToolbarBackLayout, defToolbarCreateSiteWarningIcon,
          defToolbarOrganizationLogoImage, defToolbarTitle, defToolbarTitleLayout,
          defaultMenuLayout, favoritesIcon, notificationIconLayout, numberOfNotificationsTextView,
          simpleToolbarBackButton, simpleToolbarBackLayout, simpleToolbarCreateSiteWarningIcon,
          simpleToolbarOrganizationLogoImage, simpleToolbarTitle, toolbarBetaLabel,
          toolbarFiltersIcon, toolbarFocusSettingsIcon, toolbarMenuIcon, toolbarNotificationIcon,
          toolbarSearchIcon, toolbarSubtitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the numeric id into its package:id/name form, so the message reads like "Missing required
    // view with ID: package:id/custom_menu_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a missing view reaches callers as that exception type
    // and not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
