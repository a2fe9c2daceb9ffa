/*
 * Looks up the hidden-supply row's icon, item number, description and unhide button by resource id
 * and stores them in the view holder's fields. It also routes taps on the unhide button to the
 * holder's onUnhideClicked. unbind undoes all of this and can run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.hiddenItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class HiddenItemsListAdapter$SupplyItemViewHolder_ViewBinding implements Unbinder {
  private HiddenItemsListAdapter.SupplyItemViewHolder target;

  /**
   * Held here as well as in the target so that unbind can still detach the listener after the
   * target's fields have been cleared.
   */
  private View unhideButtonView;

  public HiddenItemsListAdapter$SupplyItemViewHolder_ViewBinding(
      final HiddenItemsListAdapter.SupplyItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_description_text_view, "field 'itemDescriptionTextView'", TextView.class);
    // If the layout lacks this id, the lookup fails and the error names both this field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.unhide_button, "field 'unhideButton' and method 'onUnhideClicked'");
    target.unhideButton = view;
    unhideButtonView = view;
    // The debouncing listener drops rapid repeat taps, and the adapter's clickable flag adds its
    // own 300 ms pause on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnhideClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HiddenItemsListAdapter.SupplyItemViewHolder target = this.target;
    // The first call sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImageView = null;
    target.itemNumberTextView = null;
    target.itemDescriptionTextView = null;
    target.unhideButton = null;

    unhideButtonView.setOnClickListener(null);
    unhideButtonView = null;
  }
}
