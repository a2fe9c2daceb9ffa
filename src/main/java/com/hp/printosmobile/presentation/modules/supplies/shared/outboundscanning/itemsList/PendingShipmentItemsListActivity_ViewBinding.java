/*
 * Connects PendingShipmentItemsListActivity's annotated fields to its layout and resources. The
 * constructor finds each view by id under a root view, by default the window's decor view, and
 * checks its type. It then loads the toolbar title, scanned and requested strings from the root's
 * resources. unbind nulls the view fields and can run only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class PendingShipmentItemsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PendingShipmentItemsListActivity target;

  public PendingShipmentItemsListActivity_ViewBinding(PendingShipmentItemsListActivity target) {
    // Uses the whole decor view as the root, so views anywhere in the window, including the
    // toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PendingShipmentItemsListActivity_ViewBinding(PendingShipmentItemsListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.screenTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'screenTitleLabel'", HPTextView.class);
    // headerPartLayout is typed as a plain View, so only its presence is checked.
    target.headerPartLayout = Utils.findRequiredView(source, R.id.ll_header_part_info, "field 'headerPartLayout'");
    target.headerIconView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'headerIconView'", ImageView.class);
    target.headerTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headerTitleLabel'", HPTextView.class);
    target.headerSubtitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'headerSubtitleLabel'", HPTextView.class);
    target.headerScannedLabel = Utils.findRequiredViewAsType(source, R.id.tv_scanned, "field 'headerScannedLabel'", HPTextView.class);
    target.serialsList = Utils.findRequiredViewAsType(source, R.id.serials_list, "field 'serialsList'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'loadingContainer'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are resolved once from the root view's context; unbind leaves them set and
    // clears only the view fields.
    target.screenTitle = res.getString(R.string.outbound_item_list_screen_title);
    target.scannedWithText = res.getString(R.string.scanned_with_text);
    target.requestedMessage = res.getString(R.string.outbound_requested_qty);
  }

  @Override
  public void unbind() {
    PendingShipmentItemsListActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.screenTitleLabel = null;
    target.headerPartLayout = null;
    target.headerIconView = null;
    target.headerTitleLabel = null;
    target.headerSubtitleLabel = null;
    target.headerScannedLabel = null;
    target.serialsList = null;
    target.loadingContainer = null;
  }
}
