/*
 * Connects a LatexDeviceDetailsV2Activity to its layout. The constructor looks up ten required
 * views by resource id, casts those whose fields have a specific type, and assigns them to the
 * activity. No click listeners are bound, so unbind only has to drop the activity reference and
 * null the same ten fields. unbind may run once; a second call throws IllegalStateException. A
 * lookup that finds no view, or a view of the wrong type, makes the constructor throw with the
 * quoted field name.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDeviceDetailsV2Activity_ViewBinding implements Unbinder {
  private LatexDeviceDetailsV2Activity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public LatexDeviceDetailsV2Activity_ViewBinding(LatexDeviceDetailsV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LatexDeviceDetailsV2Activity_ViewBinding(LatexDeviceDetailsV2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    // editButton, deviceCellView, dataTimeMismatchCard and warnMsgCard are stored as plain Views
    // with no cast.
    target.editButton = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.deviceCellView = Utils.findRequiredView(source, R.id.device_cell_view, "field 'deviceCellView'");
    target.unavailableLayout = Utils.findRequiredViewAsType(source, R.id.main_data_unavailable_msg, "field 'unavailableLayout'", TextView.class);
    // cardsLayout is the view under scroll_view, cast to NestedScrollView.
    target.cardsLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'cardsLayout'", NestedScrollView.class);
    // The element with id alerts_card must be an AlertsCard from this package, or the cast throws.
    target.alertsCard = Utils.findRequiredViewAsType(source, R.id.alerts_card, "field 'alertsCard'", AlertsCard.class);
    target.dataTimeMismatchCard = Utils.findRequiredView(source, R.id.date_time_mismatch_card, "field 'dataTimeMismatchCard'");
    target.warnMsgCard = Utils.findRequiredView(source, R.id.warn_msg_card, "field 'warnMsgCard'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LatexDeviceDetailsV2Activity target = this.target;
    // this.target is nulled before the fields are cleared, so any later unbind call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.editButton = null;
    target.deviceCellView = null;
    target.unavailableLayout = null;
    target.cardsLayout = null;
    target.alertsCard = null;
    target.dataTimeMismatchCard = null;
    target.warnMsgCard = null;
    target.loadingView = null;
  }
}
