/*
 * Wires a KPI tab view holder to its layout: the constructor finds the tab container, icon and
 * score views by id under the given root view and assigns them to the holder's fields, and unbind
 * later sets those fields back to null.
 */
package com.hp.printosmobile.presentation.modules.week.weekpanel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class WeekPanel$KpiTabAdapter$KpiTabViewHolder_ViewBinding implements Unbinder {
  private WeekPanel.KpiTabAdapter.KpiTabViewHolder target;

  public WeekPanel$KpiTabAdapter$KpiTabViewHolder_ViewBinding(WeekPanel.KpiTabAdapter.KpiTabViewHolder target, View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabView'", ViewGroup.class);
    target.kpiIcon = Utils.findRequiredViewAsType(source, R.id.kpi_icon, "field 'kpiIcon'", ImageView.class);
    target.kpiScore = Utils.findRequiredViewAsType(source, R.id.kpi_score, "field 'kpiScore'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekPanel.KpiTabAdapter.KpiTabViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.kpiIcon = null;
    target.kpiScore = null;
  }
}
