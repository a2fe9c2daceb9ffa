/*
 * Fills the annotated fields of SuppliesScanningSettings with their views and resources, and
 * clears the view fields again through ButterKnife's Unbinder interface. The constructor looks up
 * every view under a source view and loads the drawable and the strings once. unbind nulls the
 * view fields and may be called only once per binding.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SuppliesScanningSettings_ViewBinding implements Unbinder {
  private SuppliesScanningSettings target;

  /**
   * Uses the activity window's decor view as the lookup root. The layout must already be set on
   * the window, or the required lookups below fail.
   */
  public SuppliesScanningSettings_ViewBinding(SuppliesScanningSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target only so that unbind can later null its fields and detect a repeated call.
   */
  public SuppliesScanningSettings_ViewBinding(SuppliesScanningSettings target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field
    // description goes into the exception that ButterKnife raises when the view is missing or has
    // another type, so one missing id stops the whole binding.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
    target.whatDeviceToBuyContainer = Utils.findRequiredViewAsType(source, R.id.ll_what_device_to_buy_msg_container, "field 'whatDeviceToBuyContainer'", ViewGroup.class);
    target.whatDeviceMessageBodyContainer = Utils.findRequiredViewAsType(source, R.id.ll_what_device_to_buy_msg_body_container, "field 'whatDeviceMessageBodyContainer'", ViewGroup.class);
    target.whatDeviceMessageBody = Utils.findRequiredViewAsType(source, R.id.iv_what_device_to_buy_msg_body, "field 'whatDeviceMessageBody'", HPTextView.class);
    target.whatDeviceToBuyArrow = Utils.findRequiredViewAsType(source, R.id.iv_what_device_to_buy_arrow, "field 'whatDeviceToBuyArrow'", ImageView.class);
    target.howToConnectContainer = Utils.findRequiredViewAsType(source, R.id.ll_how_should_you_connect_msg_container, "field 'howToConnectContainer'", ViewGroup.class);
    target.howToConnectMessageBodyContainer = Utils.findRequiredViewAsType(source, R.id.ll_how_should_you_connect_msg_body_container, "field 'howToConnectMessageBodyContainer'", ViewGroup.class);
    target.howToConnectMessageBody = Utils.findRequiredViewAsType(source, R.id.tv_how_should_you_connect_msg_body, "field 'howToConnectMessageBody'", HPTextView.class);
    target.howToConnectArrow = Utils.findRequiredViewAsType(source, R.id.iv_how_to_connect_arrow, "field 'howToConnectArrow'", ImageView.class);
    target.warrantyInformationContainer = Utils.findRequiredViewAsType(source, R.id.ll_warranty_information_container, "field 'warrantyInformationContainer'", ViewGroup.class);
    target.warrantyInformationMessageBodyContainer = Utils.findRequiredViewAsType(source, R.id.ll_warranty_information_container_msg_body_container, "field 'warrantyInformationMessageBodyContainer'", ViewGroup.class);
    target.warrantyInformationMessageBody = Utils.findRequiredViewAsType(source, R.id.tv_warranty_information_container_msg_body, "field 'warrantyInformationMessageBody'", HPTextView.class);
    target.warrantyInformationArrow = Utils.findRequiredViewAsType(source, R.id.iv_warranty_information_arrow, "field 'warrantyInformationArrow'", ImageView.class);
    target.phoneCameraCard = Utils.findRequiredViewAsType(source, R.id.phone_camera_card, "field 'phoneCameraCard'", ViewGroup.class);
    target.phoneCameraLabel = Utils.findRequiredViewAsType(source, R.id.phone_camera_label, "field 'phoneCameraLabel'", HPTextView.class);
    target.ebsCard = Utils.findRequiredViewAsType(source, R.id.ebs_card, "field 'ebsCard'", ViewGroup.class);
    target.ebsLabel = Utils.findRequiredViewAsType(source, R.id.ebs_label, "field 'ebsLabel'", HPTextView.class);

    // Resources come from the source view's context and are read once here, so the strings and
    // drawable are not refreshed for the rest of this binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The selected-card background is fetched through ContextCompat, matching how the activity
    // loads its arrow drawables.
    target.selectedBg = ContextCompat.getDrawable(context, R.drawable.supplies_settings_selected_bg);
    target.screenTitle = res.getString(R.string.supplies_scanning_settings);
    target.selectCameraConfirmationMsg = res.getString(R.string.supplies_scanning_settings_selecting_camera_confirmation_message);
    target.useCameraOption = res.getString(R.string.supplies_settings_use_camera);
    target.selectScannerConfirmationMsg = res.getString(R.string.supplies_scanning_settings_selecting_external_confirmation_message);
    target.useScannerOption = res.getString(R.string.supplies_settings_use_scanner);
    target.cancelOption = res.getString(R.string.action_cancel);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw IllegalStateException
    // instead of running again.
    SuppliesScanningSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the drawable and string fields set in the constructor keep
    // their values after unbind.
    target.rootContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.whatDeviceToBuyContainer = null;
    target.whatDeviceMessageBodyContainer = null;
    target.whatDeviceMessageBody = null;
    target.whatDeviceToBuyArrow = null;
    target.howToConnectContainer = null;
    target.howToConnectMessageBodyContainer = null;
    target.howToConnectMessageBody = null;
    target.howToConnectArrow = null;
    target.warrantyInformationContainer = null;
    target.warrantyInformationMessageBodyContainer = null;
    target.warrantyInformationMessageBody = null;
    target.warrantyInformationArrow = null;
    target.phoneCameraCard = null;
    target.phoneCameraLabel = null;
    target.ebsCard = null;
    target.ebsLabel = null;
  }
}
