/*
 * Assigns each of the eleven view fields of the expandable menu cell holder from the view with the
 * matching id under a root view, and nulls them again on unbind. All lookups happen in the
 * constructor, so a layout that lacks one of the ids, or holds a view of another type there, fails
 * at construction with an exception naming the field. A binding can be unbound once; a second call
 * throws because target is already null.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MenuItemsAdapter$ExpandableItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MenuItemsAdapter.ExpandableItemViewHolder target;

  public MenuItemsAdapter$ExpandableItemViewHolder_ViewBinding(
      MenuItemsAdapter.ExpandableItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text is used only in that exception message.
    target.gridItemLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridItemLayout'", RelativeLayout.class);
    target.expandedMenuLayout = Utils.findRequiredViewAsType(source, R.id.expanded_menu_layout, "field 'expandedMenuLayout'", RelativeLayout.class);
    target.ivMenuItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_icon, "field 'ivMenuItemIcon'", ImageView.class);
    target.tvMenuItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_title, "field 'tvMenuItemTitle'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow_image_view, "field 'arrowImageView'", ImageView.class);
    target.menuItemOptionsGridView = Utils.findRequiredViewAsType(source, R.id.menu_item_options_grid_view, "field 'menuItemOptionsGridView'", RecyclerView.class);
    // lineView is declared as a plain View, so only its presence is checked, not its type.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.gridRightItemLayout = Utils.findRequiredViewAsType(source, R.id.grid_right_layout, "field 'gridRightItemLayout'", RelativeLayout.class);
    target.ivMenuRightItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_right_item_icon, "field 'ivMenuRightItemIcon'", ImageView.class);
    target.tvMenuRightItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_right_item_title, "field 'tvMenuRightItemTitle'", TextView.class);
    target.rightItemArrowImageView = Utils.findRequiredViewAsType(source, R.id.right_item_arrow_image_view, "field 'rightItemArrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuItemsAdapter.ExpandableItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind fails fast at the check above.
    this.target = null;

    // Releasing every view reference means the holder no longer keeps the inflated layout
    // reachable through these fields.
    target.gridItemLayout = null;
    target.expandedMenuLayout = null;
    target.ivMenuItemIcon = null;
    target.tvMenuItemTitle = null;
    target.arrowImageView = null;
    target.menuItemOptionsGridView = null;
    target.lineView = null;
    target.gridRightItemLayout = null;
    target.ivMenuRightItemIcon = null;
    target.tvMenuRightItemTitle = null;
    target.rightItemArrowImageView = null;
  }
}
