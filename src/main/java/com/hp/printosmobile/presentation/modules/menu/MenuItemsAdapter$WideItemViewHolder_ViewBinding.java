/*
 * Fills the seven view fields of the wide menu row holder from views found by id under a root
 * view, and nulls them on unbind. The same holder type backs full-width top-level items and the
 * nested sub-item rows, and both inflate menu_wide_item_layout, so every id here, including the
 * right-side widgets, must exist in that layout or construction throws. unbind may run once; a
 * second call throws because target is already null.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MenuItemsAdapter$WideItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemsAdapter.WideItemViewHolder target;

  public MenuItemsAdapter$WideItemViewHolder_ViewBinding(
      MenuItemsAdapter.WideItemViewHolder target, View source) {
    this.target = target;

    target.menuRectangleLayout = Utils.findRequiredViewAsType(source, R.id.menu_rectangle_layout, "field 'menuRectangleLayout'", RelativeLayout.class);
    target.ivMenuItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_icon, "field 'ivMenuItemIcon'", ImageView.class);
    target.tvMenuItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_title, "field 'tvMenuItemTitle'", TextView.class);
    // rightLayout, the subtitle, the checkbox and the loading indicator are the right-side widgets
    // that only nested sub-item rows make visible.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
    target.menuItemSubtitle = Utils.findRequiredViewAsType(source, R.id.menu_item_subtitle, "field 'menuItemSubtitle'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
  }

  @Override
  public void unbind() {
    MenuItemsAdapter.WideItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind into the exception above rather than a silent
    // repeat.
    this.target = null;

    target.menuRectangleLayout = null;
    target.ivMenuItemIcon = null;
    target.tvMenuItemTitle = null;
    target.rightLayout = null;
    target.menuItemSubtitle = null;
    target.ivCheckbox = null;
    target.loadingIndicator = null;
  }
}
