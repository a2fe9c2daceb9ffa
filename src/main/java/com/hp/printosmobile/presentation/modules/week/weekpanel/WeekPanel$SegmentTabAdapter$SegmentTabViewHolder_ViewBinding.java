/*
 * Wires a grouping tab view holder to its layout: the constructor finds the tab container and name
 * label by id under the root view and assigns them to the holder, and unbind sets both fields back
 * to null.
 */
package com.hp.printosmobile.presentation.modules.week.weekpanel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class WeekPanel$SegmentTabAdapter$SegmentTabViewHolder_ViewBinding implements Unbinder {
  private WeekPanel.SegmentTabAdapter.SegmentTabViewHolder target;

  public WeekPanel$SegmentTabAdapter$SegmentTabViewHolder_ViewBinding(WeekPanel.SegmentTabAdapter.SegmentTabViewHolder target,
      View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabView'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekPanel.SegmentTabAdapter.SegmentTabViewHolder target = this.target;
    // Clearing the target first means unbind works only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.name = null;
  }
}
