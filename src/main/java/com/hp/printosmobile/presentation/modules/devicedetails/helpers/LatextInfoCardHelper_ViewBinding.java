/*
 * Attaches and detaches the fields of LatextInfoCardHelper. The constructor finds eight views by
 * id under the source view, six of them cast to ViewGroup or TextView, and reads two strings from
 * the source view's resources. unbind() nulls the view fields and the target, and a second unbind
 * throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatextInfoCardHelper_ViewBinding implements Unbinder {
  private LatextInfoCardHelper target;

  public LatextInfoCardHelper_ViewBinding(LatextInfoCardHelper target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has the wrong type.
    target.printInfoLayout = Utils.findRequiredViewAsType(source, R.id.about_card, "field 'printInfoLayout'", ViewGroup.class);
    target.printerModelTextView = Utils.findRequiredViewAsType(source, R.id.printer_model_value_text_view, "field 'printerModelTextView'", TextView.class);
    target.printerNumberTextView = Utils.findRequiredViewAsType(source, R.id.printer_number_value_text_view, "field 'printerNumberTextView'", TextView.class);
    target.printerSerialNumberTextView = Utils.findRequiredViewAsType(source, R.id.printer_serial_number_value_text_view, "field 'printerSerialNumberTextView'", TextView.class);
    target.printerFirmwareVersionTextView = Utils.findRequiredViewAsType(source, R.id.printer_firmware_value_text_view, "field 'printerFirmwareVersionTextView'", TextView.class);
    target.printerInstallationReportTextView = Utils.findRequiredViewAsType(source, R.id.printer_installation_report_value_text_view, "field 'printerInstallationReportTextView'", TextView.class);
    target.aboutShareButton = Utils.findRequiredView(source, R.id.about_share_button, "field 'aboutShareButton'");
    target.cardOverlay = Utils.findRequiredView(source, R.id.about_card_overlay, "field 'cardOverlay'");
    // The unknown value and date pattern come from the resources of the source view's context;
    // unbind() does not clear these two strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.unknown = res.getString(R.string.unknown_value);
    target.dateFormat = res.getString(R.string.date_format_backslash_day_month_year);
  }

  @Override
  public void unbind() {
    LatextInfoCardHelper target = this.target;
    // Rejects unbinding twice, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printInfoLayout = null;
    target.printerModelTextView = null;
    target.printerNumberTextView = null;
    target.printerSerialNumberTextView = null;
    target.printerFirmwareVersionTextView = null;
    target.printerInstallationReportTextView = null;
    target.aboutShareButton = null;
    target.cardOverlay = null;
  }
}
