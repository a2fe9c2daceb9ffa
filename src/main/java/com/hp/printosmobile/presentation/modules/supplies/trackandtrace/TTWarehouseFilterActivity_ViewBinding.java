/*
 * Fills the activity's annotated fields. The three views are looked up in the given root view, and
 * each must exist with the stated type. The color and both drawables are resolved from that view's
 * context. The single-argument constructor uses the window's decor view, so it must run after the
 * content view is set. unbind clears only the view fields and may be called once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTWarehouseFilterActivity_ViewBinding implements Unbinder {
  private TTWarehouseFilterActivity target;

  public TTWarehouseFilterActivity_ViewBinding(TTWarehouseFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TTWarehouseFilterActivity_ViewBinding(TTWarehouseFilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayLabel'", HPTextView.class);
    target.warehouseNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'warehouseNameLabel'", HPTextView.class);
    Context context = source.getContext();
    // Resources are fetched once here, so later theme changes do not update these fields.
    target.whiteColor = ContextCompat.getColor(context, R.color.w_color);
    target.dopDownArrowDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_bold);
    target.siteIconDrawable = ContextCompat.getDrawable(context, R.drawable.site_icon);
  }

  @Override
  public void unbind() {
    TTWarehouseFilterActivity target = this.target;
    // A second unbind throws because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayLabel = null;
    target.warehouseNameLabel = null;
  }
}
