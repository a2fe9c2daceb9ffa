/*
 * Finds the panel's content container, its printer-count text view and its queued and completed
 * cells in a source view, and stores them in the panel's fields. Unbinding sets those fields back
 * to null. The one-argument constructor uses the panel itself as the source, so the panel's own
 * view tree must already hold every one of these ids.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.indigo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class IndigoProductionPanel_ViewBinding implements Unbinder {
  private IndigoProductionPanel target;

  public IndigoProductionPanel_ViewBinding(IndigoProductionPanel target) {
    // Each lookup throws if its id is missing, and the quoted text names the field.
    this(target, target);
  }

  public IndigoProductionPanel_ViewBinding(IndigoProductionPanel target, View source) {
    this.target = target;

    target.productionSnapshotContent = Utils.findRequiredView(source, R.id.production_snapshot_content, "field 'productionSnapshotContent'");
    target.numberOfPrintingPressesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_printing_presses, "field 'numberOfPrintingPressesTextView'", TextView.class);
    target.queuedCell = Utils.findRequiredView(source, R.id.queued, "field 'queuedCell'");
    target.completedCell = Utils.findRequiredView(source, R.id.completed, "field 'completedCell'");
  }

  @Override
  public void unbind() {
    IndigoProductionPanel target = this.target;
    // The first unbind nulls target, so any second call fails here; each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productionSnapshotContent = null;
    target.numberOfPrintingPressesTextView = null;
    target.queuedCell = null;
    target.completedCell = null;
  }
}
