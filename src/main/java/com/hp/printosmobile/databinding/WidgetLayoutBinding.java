/*
 * Wraps the view tree inflated from the widget_layout resource as one object that holds typed
 * references to its eleven required child views and its FrameLayout root. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing tree to bind. Both paths end
 * in bind, which looks up every child by ID and only then calls the private constructor, so an
 * instance exists only once all eleven children were found. The references are final, so a binding
 * stays tied to the tree it was built from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class WidgetLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageAppName;

  @NonNull
  public final ImageView imageSiteName;

  @NonNull
  public final RelativeLayout siteNameContainer;

  @NonNull
  public final AdapterViewFlipper sitesViewFlipper;

  @NonNull
  public final ImageView widgetAppIcon;

  @NonNull
  public final LinearLayout widgetEmptyLayout;

  @NonNull
  public final TextView widgetErrorMessageTextView;

  @NonNull
  public final ProgressBar widgetLoading;

  @NonNull
  public final ImageView widgetNextSiteButton;

  @NonNull
  public final TextView widgetOpenAppButton;

  @NonNull
  public final ImageView widgetPreviousSiteButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before passing it here in this order.
   */
  private WidgetLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageAppName,
      @NonNull ImageView imageSiteName, @NonNull RelativeLayout siteNameContainer,
      @NonNull AdapterViewFlipper sitesViewFlipper, @NonNull ImageView widgetAppIcon,
      @NonNull LinearLayout widgetEmptyLayout, @NonNull TextView widgetErrorMessageTextView,
      @NonNull ProgressBar widgetLoading, @NonNull ImageView widgetNextSiteButton,
      @NonNull TextView widgetOpenAppButton, @NonNull ImageView widgetPreviousSiteButton) {
    this.rootView = rootView;
    this.imageAppName = imageAppName;
    this.imageSiteName = imageSiteName;
    this.siteNameContainer = siteNameContainer;
    this.sitesViewFlipper = sitesViewFlipper;
    this.widgetAppIcon = widgetAppIcon;
    this.widgetEmptyLayout = widgetEmptyLayout;
    this.widgetErrorMessageTextView = widgetErrorMessageTextView;
    this.widgetLoading = widgetLoading;
    this.widgetNextSiteButton = widgetNextSiteButton;
    this.widgetOpenAppButton = widgetOpenAppButton;
    this.widgetPreviousSiteButton = widgetPreviousSiteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent so the inflater builds layout parameters suited to that container, but
   * always with attach set to false, because LayoutInflater returns the parent itself when it
   * attaches and bind needs the layout's own root. Attaching is then done by hand, so a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children from an existing tree without creating any views, and either returns a
   * complete binding or throws.
   */
  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and breaks
    // out of this labeled block, id still names the view that was missing. The lookups run in a
    // fixed order and the first missing view ends the search, so only that one is reported even if
    // later ones are missing too.
    missingId: {
      id = R.id.image_app_name;
      // findChildViewById searches the root's descendants, not the root itself, and the generic
      // result is cast to the declared type at assignment.
      ImageView imageAppName = ViewBindings.findChildViewById(rootView, id);
      if (imageAppName == null) {
        break missingId;
      }

      id = R.id.image_site_name;
      ImageView imageSiteName = ViewBindings.findChildViewById(rootView, id);
      if (imageSiteName == null) {
        break missingId;
      }

      id = R.id.site_name_container;
      RelativeLayout siteNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteNameContainer == null) {
        break missingId;
      }

      id = R.id.sites_view_flipper;
      AdapterViewFlipper sitesViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (sitesViewFlipper == null) {
        break missingId;
      }

      id = R.id.widget_app_icon;
      ImageView widgetAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetAppIcon == null) {
        break missingId;
      }

      id = R.id.widget_empty_layout;
      LinearLayout widgetEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmptyLayout == null) {
        break missingId;
      }

      id = R.id.widget_error_message_text_view;
      TextView widgetErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      ProgressBar widgetLoading = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoading == null) {
        break missingId;
      }

      id = R.id.widget_next_site_button;
      ImageView widgetNextSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetNextSiteButton == null) {
        break missingId;
      }

      id = R.id.widget_open_app_button;
      TextView widgetOpenAppButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetOpenAppButton == null) {
        break missingId;
      }

      id = R.id.widget_previous_site_button;
      ImageView widgetPreviousSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviousSiteButton == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, and the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new WidgetLayoutBinding((FrameLayout) rootView, imageAppName, imageSiteName,
          siteNameContainer, sitesViewFlipper, widgetAppIcon, widgetEmptyLayout,
          widgetErrorMessageTextView, widgetLoading, widgetNextSiteButton, widgetOpenAppButton,
          widgetPreviousSiteButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
