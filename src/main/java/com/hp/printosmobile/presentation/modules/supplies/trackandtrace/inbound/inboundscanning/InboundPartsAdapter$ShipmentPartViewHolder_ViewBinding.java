/*
 * Connects the views of a part card to the fields of its ShipmentPartViewHolder. It also routes
 * clicks on the edit button to onEditClicked. The constructor performs the lookups. unbind
 * reverses them once and clears the click listener so the holder no longer receives clicks.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundPartsAdapter$ShipmentPartViewHolder_ViewBinding implements Unbinder {
  private InboundPartsAdapter.ShipmentPartViewHolder target;

  /**
   * Keeps the edit button view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131362743;

  public InboundPartsAdapter$ShipmentPartViewHolder_ViewBinding(
      final InboundPartsAdapter.ShipmentPartViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the layout has no view with that id, so the layout and these
    // ids must stay in step.
    target.cardView = Utils.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
    target.partNumberDescription = Utils.findRequiredViewAsType(source, R.id.part_number_and_description, "field 'partNumberDescription'", TextView.class);
    target.boxUnitsTextView = Utils.findRequiredViewAsType(source, R.id.box_unit_text_view, "field 'boxUnitsTextView'", TextView.class);
    target.otherHeader = Utils.findRequiredView(source, R.id.other_header, "field 'otherHeader'");
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onEditClicked'");
    target.editButton = view;
    view2131362743 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // onEditClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboundPartsAdapter.ShipmentPartViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.partImageView = null;
    target.statusIcon = null;
    target.partNumberDescription = null;
    target.boxUnitsTextView = null;
    target.otherHeader = null;
    target.editButton = null;

    view2131362743.setOnClickListener(null);
    view2131362743 = null;
  }
}
