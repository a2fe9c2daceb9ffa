/*
 * Binds the device list activity's toolbar, title, device list, header and next button to its
 * fields, and routes taps on next and previous to onNextClicked and onPrevButtonClicked. All
 * lookups happen in the constructor. unbind reverses them once: it nulls the fields and removes
 * both listeners, and a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class CreateNewSiteDeviceListActivity_ViewBinding implements Unbinder {
  private CreateNewSiteDeviceListActivity target;

  private View nextClickView;

  private View prevClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * binding.
   */
  @UiThread
  public CreateNewSiteDeviceListActivity_ViewBinding(CreateNewSiteDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewSiteDeviceListActivity_ViewBinding(final CreateNewSiteDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'devicesList'", RecyclerView.class);
    // The next button is both a field and a click target, so one lookup is cast for the field and
    // reused for the debouncing listener.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.headerMsg = Utils.findRequiredViewAsType(source, R.id.header_msg, "field 'headerMsg'", TextView.class);
    // The previous button has no field; only its View is kept, so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.prev_button, "method 'onPrevButtonClicked'");
    prevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevButtonClicked();
      }
    });
  }

  /**
   * Clears target first so a repeated call fails, then drops the view fields and listeners, which
   * stops later clicks from reaching the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateNewSiteDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.devicesList = null;
    target.nextButton = null;
    target.headerMsg = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    prevClickView.setOnClickListener(null);
    prevClickView = null;
  }
}
