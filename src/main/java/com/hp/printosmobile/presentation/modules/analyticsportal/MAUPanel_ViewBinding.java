/*
 * Connects the views of an MAUPanel to its annotated fields and clears them again. The constructor
 * looks up each view by id in the source view and assigns it to the matching field; unbind sets
 * every field back to null.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MAUPanel_ViewBinding implements Unbinder {
  private MAUPanel target;

  public MAUPanel_ViewBinding(MAUPanel target) {
    // Looks the views up inside the panel itself.
    this(target, target);
  }

  public MAUPanel_ViewBinding(MAUPanel target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here rather than later
    // with a null field.
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_highest_percentage, "field 'tvHigh'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_lowest_percentage, "field 'tvLow'", TextView.class);
    target.tvHighDate = Utils.findRequiredViewAsType(source, R.id.tv_high_date, "field 'tvHighDate'", TextView.class);
    target.tvLowDate = Utils.findRequiredViewAsType(source, R.id.tv_low_date, "field 'tvLowDate'", TextView.class);
    target.lowLayout = Utils.findRequiredViewAsType(source, R.id.low_layout, "field 'lowLayout'", LinearLayout.class);
    target.highLayout = Utils.findRequiredViewAsType(source, R.id.high_layout, "field 'highLayout'", LinearLayout.class);
    target.mauPanelContent = Utils.findRequiredViewAsType(source, R.id.panel_content, "field 'mauPanelContent'", LinearLayout.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    MAUPanel target = this.target;
    // The binding can be cleared only once; a second call throws because the target has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHigh = null;
    target.tvLow = null;
    target.tvHighDate = null;
    target.tvLowDate = null;
    target.lowLayout = null;
    target.highLayout = null;
    target.mauPanelContent = null;
    target.viewSeparator = null;
  }
}
