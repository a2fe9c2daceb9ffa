/*
 * Fills the four view fields of the grid menu cell holder from views found by id under a root
 * view, and clears them on unbind. A missing id or a view of the wrong type throws during
 * construction, and calling unbind twice throws because target is already null.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MenuItemsAdapter$GridItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemsAdapter.GridItemViewHolder target;

  public MenuItemsAdapter$GridItemViewHolder_ViewBinding(MenuItemsAdapter.GridItemViewHolder target,
      View source) {
    this.target = target;

    target.gridItemLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridItemLayout'", RelativeLayout.class);
    target.ivMenuItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_icon, "field 'ivMenuItemIcon'", ImageView.class);
    target.tvMenuItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_title, "field 'tvMenuItemTitle'", TextView.class);
    // The count label that the adapter shows for notification and intercom cells and hides for
    // every other cell.
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tv_badge_count, "field 'tvBadgeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuItemsAdapter.GridItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.gridItemLayout = null;
    target.ivMenuItemIcon = null;
    target.tvMenuItemTitle = null;
    target.tvBadgeCount = null;
  }
}
