/*
 * Connects each view field and click handler of ScanSupplyItemDetailsActivity to the views of its
 * layout, and clears those fields again. bind looks up every view by its resource id in the given
 * source, casts it to the field's type where needed, and stores it on the target. For the three
 * action buttons it also installs click listeners that call the matching activity methods. unbind
 * resets the same fields to null so that the activity stops holding references to its views.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;

public class ScanSupplyItemDetailsActivity$$ViewBinder<T extends ScanSupplyItemDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is missing from the source. The
   * quoted description names the field, and the method where there is one, so that the exception
   * message says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's declared type (here Toolbar); a view of
    // another type fails with the same description string.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_underline, "field 'toolbar_underline'");
    // toolbar_underline is declared as a plain View, so the found view is stored without a cast.
    target.toolbar_underline = view;
    view = finder.findRequiredView(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    target.toolbarDisplayName = finder.castView(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    view = finder.findRequiredView(source, R.id.item_number_text_view, "field 'itemNumberTextView'");
    target.itemNumberTextView = finder.castView(view, R.id.item_number_text_view, "field 'itemNumberTextView'");
    view = finder.findRequiredView(source, R.id.item_name_text_view, "field 'itemNameTextView'");
    target.itemNameTextView = finder.castView(view, R.id.item_name_text_view, "field 'itemNameTextView'");
    view = finder.findRequiredView(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'");
    target.boxesUnitsLayout = finder.castView(view, R.id.boxes_units_layout, "field 'boxesUnitsLayout'");
    // The description mentions both the field and the click method because this one view is used
    // for both bindings.
    view = finder.findRequiredView(source, R.id.update_inventory_button, "field 'updateInventoryButton' and method 'onUpdateInventoryClicked'");
    target.updateInventoryButton = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after a handled click, so a
    // double tap does not send the update request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUpdateInventoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.save_another_button, "field 'saveAnotherButton' and method 'onSaveAndAnotherClicked'");
    target.saveAnotherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveAndAnotherClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.save_finish_button, "field 'saveFinishButton' and method 'onSaveFinishClicked'");
    target.saveFinishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveFinishClicked();
      }
    });
    // loadingIndicator is a plain View and is only shown or hidden by the activity, so no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.main_supply_text_view, "field 'mainSupplyTextView'");
    target.mainSupplyTextView = finder.castView(view, R.id.main_supply_text_view, "field 'mainSupplyTextView'");
    view = finder.findRequiredView(source, R.id.instruction_text_view, "field 'instructionTextView'");
    target.instructionTextView = finder.castView(view, R.id.instruction_text_view, "field 'instructionTextView'");
    view = finder.findRequiredView(source, R.id.category_image_view, "field 'categoryImageView'");
    target.categoryImageView = finder.castView(view, R.id.category_image_view, "field 'categoryImageView'");
    view = finder.findRequiredView(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'");
    target.cantOrderMsgView = finder.castView(view, R.id.cant_order_msg_view, "field 'cantOrderMsgView'");
    view = finder.findRequiredView(source, R.id.need_cycle_count_msg_view, "field 'needCycleCountMsgView'");
    target.needCycleCountMsgView = finder.castView(view, R.id.need_cycle_count_msg_view, "field 'needCycleCountMsgView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_underline = null;
    target.toolbarDisplayName = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.boxesUnitsLayout = null;
    target.updateInventoryButton = null;
    target.saveAnotherButton = null;
    target.saveFinishButton = null;
    target.loadingIndicator = null;
    target.mainSupplyTextView = null;
    target.instructionTextView = null;
    target.categoryImageView = null;
    target.cantOrderMsgView = null;
    target.needCycleCountMsgView = null;
  }
}
