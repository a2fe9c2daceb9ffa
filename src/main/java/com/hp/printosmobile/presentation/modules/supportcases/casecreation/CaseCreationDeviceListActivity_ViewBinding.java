/*
 * Connects CaseCreationDeviceListActivity's annotated fields to views found by ID in a source
 * view. It wires the retry button to onTryAgainClicked through a debouncing click listener and
 * resolves the bound color and drawable from resources. unbind clears those fields and the
 * listener and may be called only once; a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class CaseCreationDeviceListActivity_ViewBinding implements Unbinder {
  private CaseCreationDeviceListActivity target;

  /**
   * Kept so unbind can detach the retry button's click listener.
   */
  private View view2131364492;

  @UiThread
  public CaseCreationDeviceListActivity_ViewBinding(CaseCreationDeviceListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseCreationDeviceListActivity_ViewBinding(final CaseCreationDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the ID is missing or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.devicesListContainer = Utils.findRequiredView(source, R.id.devices_list_container_layout, "field 'devicesListContainer'");
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    view2131364492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });

    Context context = source.getContext();
    // The color and drawable are resolved once from the source view's context; unbind does not
    // reset these two fields.
    target.blue = ContextCompat.getColor(context, R.color.c62);
    target.backButton = ContextCompat.getDrawable(context, R.drawable.back_button);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCreationDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.toolbarUnderline = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.devicesListContainer = null;
    target.deviceList = null;

    view2131364492.setOnClickListener(null);
    view2131364492 = null;
  }
}
