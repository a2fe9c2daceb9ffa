/*
 * Generated view binding for PSPMainSupplyItemListActivity: it lets the parent binding handle the
 * shared views, then binds the long-press separator and loads the title and "done" strings. Unbind
 * clears the separator and then delegates to the parent binding.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PSPMainSupplyItemListActivity_ViewBinding extends OutboundItemListActivity_ViewBinding {
  private PSPMainSupplyItemListActivity target;

  public PSPMainSupplyItemListActivity_ViewBinding(PSPMainSupplyItemListActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PSPMainSupplyItemListActivity_ViewBinding(PSPMainSupplyItemListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no long_press_separator view, so the activity never sees a null
    // separator.
    target.longPressSeparator = Utils.findRequiredView(source, R.id.long_press_separator, "field 'longPressSeparator'");

    Context context = source.getContext();
    Resources res = context.getResources();
    target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
    target.confirmButtonText = res.getString(R.string.done);
  }

  @Override
  public void unbind() {
    PSPMainSupplyItemListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longPressSeparator = null;

    super.unbind();
  }
}
