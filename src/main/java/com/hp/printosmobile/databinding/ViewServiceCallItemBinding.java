/*
 * Binds the view_service_call_item layout, a FrameLayout root containing the labels, layouts,
 * image, button and share icon that show one service call. The rows include call ID, category,
 * status, press name, opened and end dates, machine-down state, contact and extra info. bind looks
 * up all twenty children beneath the root in alphabetical ID order and exits to the error path at
 * the first one absent. A binding is therefore built only when the layout contains every one of
 * them. inflate always ends in bind, so both construction routes share that check. Callers then
 * read or fill the views through the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewServiceCallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView callIdTextView;

  @NonNull
  public final HPTextView categoryTextView;

  @NonNull
  public final FrameLayout childSeparator;

  @NonNull
  public final HPTextView contactTextView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final HPTextView descriptionTextView;

  @NonNull
  public final HPTextView endDateLabelTextView;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final HPTextView endDateTextView;

  @NonNull
  public final HPTextView extraInfoTextView;

  @NonNull
  public final HPTextView headerDescriptionText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView machineDownImage;

  @NonNull
  public final HPTextView machineDownTextView;

  @NonNull
  public final HPButton manageButton;

  @NonNull
  public final HPTextView openedDateTextView;

  @NonNull
  public final HPTextView pressNameTextView;

  /**
   * A LinearLayout found by the ID root_layout beneath the FrameLayout root; it is a different
   * object from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final HPTextView statusTextView;

  /**
   * Stores the root and all twenty children unchanged. It is private, so instances come only from
   * bind after every lookup has succeeded.
   */
  private ViewServiceCallItemBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView callIdTextView, @NonNull HPTextView categoryTextView,
      @NonNull FrameLayout childSeparator, @NonNull HPTextView contactTextView,
      @NonNull LinearLayout containerLayout, @NonNull HPTextView descriptionTextView,
      @NonNull HPTextView endDateLabelTextView, @NonNull LinearLayout endDateLayout,
      @NonNull HPTextView endDateTextView, @NonNull HPTextView extraInfoTextView,
      @NonNull HPTextView headerDescriptionText, @NonNull LinearLayout headerLayout,
      @NonNull ImageView machineDownImage, @NonNull HPTextView machineDownTextView,
      @NonNull HPButton manageButton, @NonNull HPTextView openedDateTextView,
      @NonNull HPTextView pressNameTextView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView shareButton, @NonNull HPTextView statusTextView) {
    this.rootView = rootView;
    this.callIdTextView = callIdTextView;
    this.categoryTextView = categoryTextView;
    this.childSeparator = childSeparator;
    this.contactTextView = contactTextView;
    this.containerLayout = containerLayout;
    this.descriptionTextView = descriptionTextView;
    this.endDateLabelTextView = endDateLabelTextView;
    this.endDateLayout = endDateLayout;
    this.endDateTextView = endDateTextView;
    this.extraInfoTextView = extraInfoTextView;
    this.headerDescriptionText = headerDescriptionText;
    this.headerLayout = headerLayout;
    this.machineDownImage = machineDownImage;
    this.machineDownTextView = machineDownTextView;
    this.manageButton = manageButton;
    this.openedDateTextView = openedDateTextView;
    this.pressNameTextView = pressNameTextView;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the FrameLayout root rather than parent.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_service_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceCallItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup so that, at any break, it holds the ID that was just
    // searched for. That ID is the one the exception names.
    missingId: {
      id = R.id.call_id_text_view;
      HPTextView callIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (callIdTextView == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      HPTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.child_separator;
      // The separator is typed as a FrameLayout, so a view of another class with this ID fails the
      // assignment with ClassCastException.
      FrameLayout childSeparator = ViewBindings.findChildViewById(rootView, id);
      if (childSeparator == null) {
        break missingId;
      }

      id = R.id.contact_text_view;
      HPTextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.end_date_label_text_view;
      HPTextView endDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.end_date_text_view;
      HPTextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.extra_info_text_view;
      HPTextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.header_description_text;
      HPTextView headerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptionText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.machine_down_image;
      ImageView machineDownImage = ViewBindings.findChildViewById(rootView, id);
      if (machineDownImage == null) {
        break missingId;
      }

      id = R.id.machine_down_text_view;
      HPTextView machineDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (machineDownTextView == null) {
        break missingId;
      }

      id = R.id.manage_button;
      // HPButton is assigned directly from the generic lookup; the type is checked at this
      // assignment, not inside the lookup.
      HPButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.opened_date_text_view;
      HPTextView openedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (openedDateTextView == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // Searched beneath rootView like every other child; the root itself is never one of the
      // results here.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      HPTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root is cast to FrameLayout, and a different root type throws.
      return new ViewServiceCallItemBinding((FrameLayout) rootView, callIdTextView, categoryTextView,
          childSeparator, contactTextView, containerLayout, descriptionTextView,
          endDateLabelTextView, endDateLayout, endDateTextView, extraInfoTextView,
          headerDescriptionText, headerLayout, machineDownImage, machineDownTextView, manageButton,
          openedDateTextView, pressNameTextView, rootLayout, shareButton, statusTextView);
    }
    // Reached only after a break. If status_text_view is the only view missing, all nineteen
    // earlier lookups succeed and the message names status_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
