/*
 * Wires SupplyAdHocActivity's view fields and click handlers to views found by id in a source view
 * tree, and releases them again on unbind. The constructor first hands the source's context to
 * SupplyEditBaseActivity_ViewBinding. It then looks up each required view, casting where the field
 * needs a specific type, and attaches debounced click listeners to the error layout and the submit
 * button that call back into the activity. It also resolves two spinner text colors from
 * resources. unbind may run only once: it nulls every view field it set, detaches both listeners,
 * then lets the superclass release its own bindings.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;

public class SupplyAdHocActivity_ViewBinding extends SupplyEditBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SupplyAdHocActivity target;

  /**
   * Error layout view, kept so unbind can remove its click listener.
   */
  private View view7f0a03f9;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view7f0a0c28;

  /**
   * Searches the whole window decor view, so the activity's layout must already be in place or the
   * required lookups below fail.
   */
  public SupplyAdHocActivity_ViewBinding(SupplyAdHocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAdHocActivity_ViewBinding(final SupplyAdHocActivity target, View source) {
    // The superclass is bound first, with only the context, before this class fills in the
    // subclass fields.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing, so
    // a layout that drops any of these ids fails here at bind time rather than later with a null
    // field.
    target.content = Utils.findRequiredView(source, android.R.id.content, "field 'content'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'itemNameTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.pspScanSerialUi = Utils.findRequiredViewAsType(source, R.id.psp_scan_serial_ui, "field 'pspScanSerialUi'", PspScanSerialsUi.class);
    target.boxUnitUi = Utils.findRequiredView(source, R.id.box_unit_ui, "field 'boxUnitUi'");
    target.cantOrderMsgView = Utils.findRequiredView(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'");
    target.formLayout = Utils.findRequiredView(source, R.id.form_layout, "field 'formLayout'");
    target.boxesUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'", BoxesAndUnitsLayout.class);
    target.reasonSpinner = Utils.findRequiredViewAsType(source, R.id.reason_spinner, "field 'reasonSpinner'", Spinner.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_edit_text, "field 'descriptionTextView'", EditText.class);
    target.imagePicker = Utils.findRequiredViewAsType(source, R.id.image_picker, "field 'imagePicker'", ImagePicker.class);
    // One lookup serves both the field and the click target; it is cast to RelativeLayout for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onTryAgainClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view7f0a03f9 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a double tap on retry does not call onTryAgainClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    // submitButton is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = view;
    view7f0a0c28 = view;
    // Debounced so a quick double tap cannot trigger onSubmitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });

    // Colors are plain ints resolved through ContextCompat, so unbind has nothing to clear for
    // them.
    Context context = source.getContext();
    target.spinnerHintTextColor = ContextCompat.getColor(context, R.color.c212);
    target.spinnerItemTextColor = ContextCompat.getColor(context, R.color.c224op);
  }

  @Override
  public void unbind() {
    SupplyAdHocActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.toolbar = null;
    target.toolbarUnderline = null;
    target.toolbarDisplayName = null;
    target.categoryImageView = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.currencyTextView = null;
    target.contentLayout = null;
    target.pspScanSerialUi = null;
    target.boxUnitUi = null;
    target.cantOrderMsgView = null;
    target.formLayout = null;
    target.boxesUnitsLayout = null;
    target.reasonSpinner = null;
    target.descriptionTextView = null;
    target.imagePicker = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.submitButton = null;

    // Listeners are removed before the references are dropped so the anonymous listeners, which
    // capture target, no longer keep the activity reachable from its views.
    view7f0a03f9.setOnClickListener(null);
    view7f0a03f9 = null;
    view7f0a0c28.setOnClickListener(null);
    view7f0a0c28 = null;

    // Superclass cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
