/*
 * Points WeeklySessionsPanel's view fields at the views with matching ids under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the panel as the source.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class WeeklySessionsPanel_ViewBinding implements Unbinder {
  private WeeklySessionsPanel target;

  public WeeklySessionsPanel_ViewBinding(WeeklySessionsPanel target) {
    this(target, target);
  }

  public WeeklySessionsPanel_ViewBinding(WeeklySessionsPanel target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type fails here rather than
    // leaving a null field.
    target.tvMobileValue = Utils.findRequiredViewAsType(source, R.id.tv_mobile_value, "field 'tvMobileValue'", TextView.class);
    target.tvWebValue = Utils.findRequiredViewAsType(source, R.id.tv_web_value, "field 'tvWebValue'", TextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.panelContent = Utils.findRequiredViewAsType(source, R.id.panel_content, "field 'panelContent'", LinearLayout.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    WeeklySessionsPanel target = this.target;
    // Unbind can run only once, because target is cleared right after this check and a later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobileValue = null;
    target.tvWebValue = null;
    target.mobileLayout = null;
    target.webLayout = null;
    target.panelContent = null;
    target.viewSeparator = null;
  }
}
