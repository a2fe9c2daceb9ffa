/*
 * Fills the panel's five view fields and its blue colour from a view hierarchy, and clears the
 * view fields again on unbind.
 */
package com.hp.printosmobile.presentation.modules.lastdaysprintvolume;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LastDaysPrintVolumePanel_ViewBinding implements Unbinder {
  private LastDaysPrintVolumePanel target;

  public LastDaysPrintVolumePanel_ViewBinding(LastDaysPrintVolumePanel target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message; the colour is read from the source view's context.
   */
  public LastDaysPrintVolumePanel_ViewBinding(LastDaysPrintVolumePanel target, View source) {
    this.target = target;

    target.panelContent = Utils.findRequiredViewAsType(source, R.id.panel_content, "field 'panelContent'", ViewGroup.class);
    target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_layout, "field 'tooltipLayout'", ViewGroup.class);
    target.tooltipDate = Utils.findRequiredViewAsType(source, R.id.tooltip_date, "field 'tooltipDate'", TextView.class);
    target.tooltipValuesUnits = Utils.findRequiredViewAsType(source, R.id.tooltip_values_units, "field 'tooltipValuesUnits'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.c62);
  }

  @Override
  public void unbind() {
    LastDaysPrintVolumePanel target = this.target;
    // A second unbind fails because target was cleared by the first; only the view fields are
    // nulled and the colour int is left as is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelContent = null;
    target.tooltipLayout = null;
    target.tooltipDate = null;
    target.tooltipValuesUnits = null;
    target.webView = null;
  }
}
