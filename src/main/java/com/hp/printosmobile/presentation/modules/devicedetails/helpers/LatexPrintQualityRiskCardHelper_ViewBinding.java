/*
 * Attaches and detaches the view fields of LatexPrintQualityRiskCardHelper. The constructor looks
 * up six ids under the source view and assigns them to the helper's fields, and the message view
 * must be an HPTextView. unbind() nulls those fields and the stored target, so the helper cannot
 * use its views afterwards and a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class LatexPrintQualityRiskCardHelper_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private LatexPrintQualityRiskCardHelper target;

  public LatexPrintQualityRiskCardHelper_ViewBinding(LatexPrintQualityRiskCardHelper target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is absent, and the quoted field name goes into that
    // error message.
    target.printQualityRiskCard = Utils.findRequiredView(source, R.id.print_quality_risk_card, "field 'printQualityRiskCard'");
    target.dropDownButton = Utils.findRequiredView(source, R.id.risk_drop_down_button, "field 'dropDownButton'");
    target.riskCardExpandButton = Utils.findRequiredView(source, R.id.risk_card_expand_button, "field 'riskCardExpandButton'");
    // The typed lookup also requires the found view to be an HPTextView.
    target.warnMsg = Utils.findRequiredViewAsType(source, R.id.risk_warn_msg, "field 'warnMsg'", HPTextView.class);
    target.headerBodySeparator = Utils.findRequiredView(source, R.id.risk_header_body_separator, "field 'headerBodySeparator'");
    target.cardOverlay = Utils.findRequiredView(source, R.id.risk_card_overlay, "field 'cardOverlay'");
  }

  @Override
  public void unbind() {
    LatexPrintQualityRiskCardHelper target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printQualityRiskCard = null;
    target.dropDownButton = null;
    target.riskCardExpandButton = null;
    target.warnMsg = null;
    target.headerBodySeparator = null;
    target.cardOverlay = null;
  }
}
