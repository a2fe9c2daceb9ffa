/*
 * Binds a device row's holder fields to child views of the row, looking each one up by id and
 * casting it where a type is given, and makes a tap on the device card call the holder's selection
 * toggle. The constructor does all the lookups; unbind later reverses them. unbind must be called
 * at most once and only after construction, since it clears the holder's fields, detaches the
 * click listener and then fails on any repeat call.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class CreateNewSiteDeviceListAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CreateNewSiteDeviceListAdapter.DeviceViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View deviceCardView;

  @UiThread
  public CreateNewSiteDeviceListAdapter$DeviceViewHolder_ViewBinding(
      final CreateNewSiteDeviceListAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the row layout; the quoted text
    // names the field in that error.
    target.orgDevsHeader = Utils.findRequiredView(source, R.id.org_devs_header, "field 'orgDevsHeader'");
    target.orgDevheaderTitle = Utils.findRequiredViewAsType(source, R.id.org_devices_header_title, "field 'orgDevheaderTitle'", TextView.class);
    target.otherDevsContainer = Utils.findRequiredView(source, R.id.other_devs_header, "field 'otherDevsContainer'");
    target.otherDevicesLabel = Utils.findRequiredViewAsType(source, R.id.tv_other_devices_label, "field 'otherDevicesLabel'", HPTextView.class);
    target.isSelectedIcon = Utils.findRequiredViewAsType(source, R.id.is_selected_icon, "field 'isSelectedIcon'", ImageView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.modelTextView = Utils.findRequiredViewAsType(source, R.id.model_text_view, "field 'modelTextView'", TextView.class);
    target.assignedToSiteContainer = Utils.findRequiredView(source, R.id.assigned_to_site_container, "field 'assignedToSiteContainer'");
    target.siteNameTextView = Utils.findRequiredViewAsType(source, R.id.site_name_text_Vew, "field 'siteNameTextView'", TextView.class);
    // The quoted text names the click method rather than a field, so a missing card view reports
    // which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.device_card, "method 'onIsSelectecIconClicked'");
    deviceCardView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap toggles the selection once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsSelectecIconClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewSiteDeviceListAdapter.DeviceViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing fields that may already belong to a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgDevsHeader = null;
    target.orgDevheaderTitle = null;
    target.otherDevsContainer = null;
    target.otherDevicesLabel = null;
    target.isSelectedIcon = null;
    target.deviceImage = null;
    target.nameTextView = null;
    target.modelTextView = null;
    target.assignedToSiteContainer = null;
    target.siteNameTextView = null;

    // Detaching the listener drops its reference to the holder, so the view no longer keeps the
    // holder reachable.
    deviceCardView.setOnClickListener(null);
    deviceCardView = null;
  }
}
