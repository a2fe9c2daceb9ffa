/*
 * Binds the views of the activity_create_new_site_device_list_item layout to typed fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by ID in a fixed order and fails with the
 * ID of the first one that is absent. After a successful bind, every public field refers to a view
 * inside the tree that getRoot returns, and the binding holds no other state.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityCreateNewSiteDeviceListItemBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind. It stays private and is reached only through getRoot, while
   * the child views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assignedToSiteContainer;

  @NonNull
  public final LinearLayout deviceCard;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView isSelectedIcon;

  @NonNull
  public final HPTextView modelTextView;

  @NonNull
  public final HPTextView nameTextView;

  @NonNull
  public final HPTextView orgDevicesHeaderTitle;

  @NonNull
  public final LinearLayout orgDevsHeader;

  @NonNull
  public final LinearLayout otherDevsHeader;

  @NonNull
  public final HPTextView siteNameTextVew;

  @NonNull
  public final HPTextView tvOtherDevicesLabel;

  /**
   * Private, so instances come only from bind, which has already found every child view passed in
   * here.
   */
  private ActivityCreateNewSiteDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assignedToSiteContainer, @NonNull LinearLayout deviceCard,
      @NonNull ImageView deviceImage, @NonNull ImageView isSelectedIcon,
      @NonNull HPTextView modelTextView, @NonNull HPTextView nameTextView,
      @NonNull HPTextView orgDevicesHeaderTitle, @NonNull LinearLayout orgDevsHeader,
      @NonNull LinearLayout otherDevsHeader, @NonNull HPTextView siteNameTextVew,
      @NonNull HPTextView tvOtherDevicesLabel) {
    this.rootView = rootView;
    this.assignedToSiteContainer = assignedToSiteContainer;
    this.deviceCard = deviceCard;
    this.deviceImage = deviceImage;
    this.isSelectedIcon = isSelectedIcon;
    this.modelTextView = modelTextView;
    this.nameTextView = nameTextView;
    this.orgDevicesHeaderTitle = orgDevicesHeaderTitle;
    this.orgDevsHeader = orgDevsHeader;
    this.otherDevsHeader = otherDevsHeader;
    this.siteNameTextVew = siteNameTextVew;
    this.tvOtherDevicesLabel = tvOtherDevicesLabel;
  }

  /**
   * Returns the same LinearLayout that was given to bind: the outermost view of the layout, not
   * one of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The inflated root takes no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCreateNewSiteDeviceListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters, and attaching is done by hand with addView. A non-null parent is required
   * whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCreateNewSiteDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_new_site_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the returned binding points at the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewSiteDeviceListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it still names the view that was
      // not found. Example: if device_image is absent, the first two lookups succeed, id becomes
      // R.id.device_image, the lookup returns null, and control leaves the block holding that
      // value.
      id = R.id.assigned_to_site_container;
      LinearLayout assignedToSiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedToSiteContainer == null) {
        break missingId;
      }

      id = R.id.device_card;
      LinearLayout deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.is_selected_icon;
      ImageView isSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedIcon == null) {
        break missingId;
      }

      id = R.id.model_text_view;
      HPTextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      HPTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.org_devices_header_title;
      HPTextView orgDevicesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orgDevicesHeaderTitle == null) {
        break missingId;
      }

      id = R.id.org_devs_header;
      LinearLayout orgDevsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orgDevsHeader == null) {
        break missingId;
      }

      id = R.id.other_devs_header;
      LinearLayout otherDevsHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherDevsHeader == null) {
        break missingId;
      }

      id = R.id.site_name_text_Vew;
      HPTextView siteNameTextVew = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTextVew == null) {
        break missingId;
      }

      id = R.id.tv_other_devices_label;
      HPTextView tvOtherDevicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDevicesLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast requires the layout's root
      // to be a LinearLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityCreateNewSiteDeviceListItemBinding((LinearLayout) rootView,
          assignedToSiteContainer, deviceCard, deviceImage, isSelectedIcon, modelTextView,
          nameTextView, orgDevicesHeaderTitle, orgDevsHeader, otherDevsHeader, siteNameTextVew,
          tvOtherDevicesLabel);
    }
    // getResourceName returns the name in package:type/entry form, so the device_image example
    // yields a message ending in id/device_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
