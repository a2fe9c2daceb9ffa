/*
 * Gives typed, non-null access to the views of the activity_supplies_scanning_settings layout.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind; both paths end in bind, which looks up nineteen child views by id, takes
 * the root itself as a LinearLayout, and passes them all to the private constructor. A binding is
 * built only once every lookup succeeds, so each public field is set once and never null
 * afterwards; a missing view instead ends in a NullPointerException naming its resource. getRoot
 * returns the same LinearLayout that rootContainer holds.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivitySuppliesScanningSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object stored in
   * rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView ebsCard;

  @NonNull
  public final HPTextView ebsLabel;

  @NonNull
  public final ImageView ivHowToConnectArrow;

  @NonNull
  public final ImageView ivWarrantyInformationArrow;

  @NonNull
  public final ImageView ivWhatDeviceToBuyArrow;

  @NonNull
  public final HPTextView ivWhatDeviceToBuyMsgBody;

  @NonNull
  public final LinearLayout llHowShouldYouConnectMsgBodyContainer;

  @NonNull
  public final LinearLayout llHowShouldYouConnectMsgContainer;

  @NonNull
  public final LinearLayout llWarrantyInformationContainer;

  @NonNull
  public final LinearLayout llWarrantyInformationContainerMsgBodyContainer;

  @NonNull
  public final LinearLayout llWhatDeviceToBuyMsgBodyContainer;

  @NonNull
  public final LinearLayout llWhatDeviceToBuyMsgContainer;

  @NonNull
  public final CardView phoneCameraCard;

  @NonNull
  public final HPTextView phoneCameraLabel;

  /**
   * Not found by a lookup: bind fills this with the root view cast to LinearLayout, so it and
   * rootView refer to one object.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final HPTextView tvHowShouldYouConnectMsg;

  @NonNull
  public final HPTextView tvHowShouldYouConnectMsgBody;

  @NonNull
  public final HPTextView tvWarrantyInformationContainerMsg;

  @NonNull
  public final HPTextView tvWarrantyInformationContainerMsgBody;

  @NonNull
  public final HPTextView tvWhatDeviceToBuyMsg;

  private ActivitySuppliesScanningSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView ebsCard, @NonNull HPTextView ebsLabel, @NonNull ImageView ivHowToConnectArrow,
      @NonNull ImageView ivWarrantyInformationArrow, @NonNull ImageView ivWhatDeviceToBuyArrow,
      @NonNull HPTextView ivWhatDeviceToBuyMsgBody,
      @NonNull LinearLayout llHowShouldYouConnectMsgBodyContainer,
      @NonNull LinearLayout llHowShouldYouConnectMsgContainer,
      @NonNull LinearLayout llWarrantyInformationContainer,
      @NonNull LinearLayout llWarrantyInformationContainerMsgBodyContainer,
      @NonNull LinearLayout llWhatDeviceToBuyMsgBodyContainer,
      @NonNull LinearLayout llWhatDeviceToBuyMsgContainer, @NonNull CardView phoneCameraCard,
      @NonNull HPTextView phoneCameraLabel, @NonNull LinearLayout rootContainer,
      @NonNull HPTextView tvHowShouldYouConnectMsg, @NonNull HPTextView tvHowShouldYouConnectMsgBody,
      @NonNull HPTextView tvWarrantyInformationContainerMsg,
      @NonNull HPTextView tvWarrantyInformationContainerMsgBody,
      @NonNull HPTextView tvWhatDeviceToBuyMsg) {
    this.rootView = rootView;
    this.ebsCard = ebsCard;
    this.ebsLabel = ebsLabel;
    this.ivHowToConnectArrow = ivHowToConnectArrow;
    this.ivWarrantyInformationArrow = ivWarrantyInformationArrow;
    this.ivWhatDeviceToBuyArrow = ivWhatDeviceToBuyArrow;
    this.ivWhatDeviceToBuyMsgBody = ivWhatDeviceToBuyMsgBody;
    this.llHowShouldYouConnectMsgBodyContainer = llHowShouldYouConnectMsgBodyContainer;
    this.llHowShouldYouConnectMsgContainer = llHowShouldYouConnectMsgContainer;
    this.llWarrantyInformationContainer = llWarrantyInformationContainer;
    this.llWarrantyInformationContainerMsgBodyContainer = llWarrantyInformationContainerMsgBodyContainer;
    this.llWhatDeviceToBuyMsgBodyContainer = llWhatDeviceToBuyMsgBodyContainer;
    this.llWhatDeviceToBuyMsgContainer = llWhatDeviceToBuyMsgContainer;
    this.phoneCameraCard = phoneCameraCard;
    this.phoneCameraLabel = phoneCameraLabel;
    this.rootContainer = rootContainer;
    this.tvHowShouldYouConnectMsg = tvHowShouldYouConnectMsg;
    this.tvHowShouldYouConnectMsgBody = tvHowShouldYouConnectMsgBody;
    this.tvWarrantyInformationContainerMsg = tvWarrantyInformationContainerMsg;
    this.tvWarrantyInformationContainerMsgBody = tvWarrantyInformationContainerMsgBody;
    this.tvWhatDeviceToBuyMsg = tvWhatDeviceToBuyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no ViewGroup to build LayoutParams from, so
   * the returned root carries none until the caller adds it to a container.
   */
  @NonNull
  public static ActivitySuppliesScanningSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_supplies_scanning_settings and binds it; when attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySuppliesScanningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies the LayoutParams type for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_supplies_scanning_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout; rootView must be a LinearLayout, since it
   * is cast to one without a check, and must contain each listed id.
   */
  @NonNull
  public static ActivitySuppliesScanningSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed; only reaching the end of the block returns a binding.
    // Lookups run in field order and stop at the first missing view, so later ids go unchecked.
    // Example: if ebs_card exists but ebs_label does not, the block exits with id equal to
    // R.id.ebs_label.
    missingId: {
      id = R.id.ebs_card;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id; a view of another class with this id would fail the cast at this assignment.
      CardView ebsCard = ViewBindings.findChildViewById(rootView, id);
      if (ebsCard == null) {
        break missingId;
      }

      id = R.id.ebs_label;
      HPTextView ebsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ebsLabel == null) {
        break missingId;
      }

      id = R.id.iv_how_to_connect_arrow;
      ImageView ivHowToConnectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToConnectArrow == null) {
        break missingId;
      }

      id = R.id.iv_warranty_information_arrow;
      ImageView ivWarrantyInformationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyInformationArrow == null) {
        break missingId;
      }

      id = R.id.iv_what_device_to_buy_arrow;
      ImageView ivWhatDeviceToBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatDeviceToBuyArrow == null) {
        break missingId;
      }

      id = R.id.iv_what_device_to_buy_msg_body;
      HPTextView ivWhatDeviceToBuyMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatDeviceToBuyMsgBody == null) {
        break missingId;
      }

      id = R.id.ll_how_should_you_connect_msg_body_container;
      LinearLayout llHowShouldYouConnectMsgBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowShouldYouConnectMsgBodyContainer == null) {
        break missingId;
      }

      id = R.id.ll_how_should_you_connect_msg_container;
      LinearLayout llHowShouldYouConnectMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowShouldYouConnectMsgContainer == null) {
        break missingId;
      }

      id = R.id.ll_warranty_information_container;
      LinearLayout llWarrantyInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyInformationContainer == null) {
        break missingId;
      }

      id = R.id.ll_warranty_information_container_msg_body_container;
      LinearLayout llWarrantyInformationContainerMsgBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyInformationContainerMsgBodyContainer == null) {
        break missingId;
      }

      id = R.id.ll_what_device_to_buy_msg_body_container;
      LinearLayout llWhatDeviceToBuyMsgBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhatDeviceToBuyMsgBodyContainer == null) {
        break missingId;
      }

      id = R.id.ll_what_device_to_buy_msg_container;
      LinearLayout llWhatDeviceToBuyMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhatDeviceToBuyMsgContainer == null) {
        break missingId;
      }

      id = R.id.phone_camera_card;
      CardView phoneCameraCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCameraCard == null) {
        break missingId;
      }

      id = R.id.phone_camera_label;
      HPTextView phoneCameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneCameraLabel == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is used, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_how_should_you_connect_msg;
      HPTextView tvHowShouldYouConnectMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHowShouldYouConnectMsg == null) {
        break missingId;
      }

      id = R.id.tv_how_should_you_connect_msg_body;
      HPTextView tvHowShouldYouConnectMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHowShouldYouConnectMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_warranty_information_container_msg;
      HPTextView tvWarrantyInformationContainerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyInformationContainerMsg == null) {
        break missingId;
      }

      id = R.id.tv_warranty_information_container_msg_body;
      HPTextView tvWarrantyInformationContainerMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyInformationContainerMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_what_device_to_buy_msg;
      HPTextView tvWhatDeviceToBuyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDeviceToBuyMsg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast again for the rootView
      // field, so getRoot and rootContainer return the same object.
      return new ActivitySuppliesScanningSettingsBinding((LinearLayout) rootView, ebsCard, ebsLabel,
          ivHowToConnectArrow, ivWarrantyInformationArrow, ivWhatDeviceToBuyArrow,
          ivWhatDeviceToBuyMsgBody, llHowShouldYouConnectMsgBodyContainer,
          llHowShouldYouConnectMsgContainer, llWarrantyInformationContainer,
          llWarrantyInformationContainerMsgBodyContainer, llWhatDeviceToBuyMsgBodyContainer,
          llWhatDeviceToBuyMsgContainer, phoneCameraCard, phoneCameraLabel, rootContainer,
          tvHowShouldYouConnectMsg, tvHowShouldYouConnectMsgBody,
          tvWarrantyInformationContainerMsg, tvWarrantyInformationContainerMsgBody,
          tvWhatDeviceToBuyMsg);
    }
    // Only reached by a break; getResourceName turns the numeric id into package:type/entry form,
    // so a missing ebs_label yields the message Missing required view with ID:
    // <package>:id/ebs_label.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails as an unchecked exception during bind,
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
