/*
 * Finds the panel's content group, icon and title in a source view, stores them in the panel's
 * fields, and makes taps on the content group call onContentClicked; unbind clears all three
 * fields and removes the listener.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class PerformanceTrackingDrilldownPanel_ViewBinding implements Unbinder {
  private PerformanceTrackingDrilldownPanel target;

  private View contentView;

  public PerformanceTrackingDrilldownPanel_ViewBinding(
      PerformanceTrackingDrilldownPanel target) {
    // The panel is itself a view, so it serves as its own search root.
    this(target, target);
  }

  public PerformanceTrackingDrilldownPanel_ViewBinding(
      final PerformanceTrackingDrilldownPanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'panelContent' and method 'onContentClicked'");
    // The same view is both stored as panelContent and used as the click target, so disabling
    // panelContent also blocks these clicks.
    target.panelContent = Utils.castView(view, R.id.ll_content, "field 'panelContent'", ViewGroup.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContentClicked();
      }
    });
    target.panelIcon = Utils.findRequiredViewAsType(source, R.id.iv_panel_icon, "field 'panelIcon'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.panel_title, "field 'titleLabel'", HPTextView.class);
  }

  @Override
  public void unbind() {
    PerformanceTrackingDrilldownPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelContent = null;
    target.panelIcon = null;
    target.titleLabel = null;

    // Removing the listener drops the callback's reference to the panel.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
