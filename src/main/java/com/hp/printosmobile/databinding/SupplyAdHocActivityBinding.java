/*
 * Gives typed access to the views of the supply_ad_hoc_activity layout. inflate builds the tree
 * and passes its root to bind. bind looks up thirteen required descendants by ID in a fixed order
 * and feeds them to the private constructor. A caller therefore gets either a binding with every
 * public field set or a NullPointerException naming the first ID not found. The toolbar_layout
 * subtree is wrapped in its own SimpleToolbarBinding rather than stored as a view, and because all
 * fields are final, each binding stays tied to the one tree it was built from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyAdHocActivityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(); bind casts the incoming root to LinearLayout, so the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxUnitUi;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cantOrderMsgView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HPEditText descriptionEditText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ImagePicker imagePicker;

  @NonNull
  public final HPTextView instructionTextView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final PspScanSerialsUi pspScanSerialUi;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final HPTextView submitButton;

  /**
   * A nested binding, not a View: the toolbar's own views are reached through it, and its root is
   * the view found under R.id.toolbar_layout.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private SupplyAdHocActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxUnitUi, @NonNull BoxesAndUnitsLayout boxesUnitsLayout,
      @NonNull HPTextView cantOrderMsgView, @NonNull LinearLayout contentLayout,
      @NonNull HPEditText descriptionEditText, @NonNull LinearLayout formLayout,
      @NonNull ImagePicker imagePicker, @NonNull HPTextView instructionTextView,
      @NonNull FrameLayout loadingIndicator, @NonNull PspScanSerialsUi pspScanSerialUi,
      @NonNull Spinner reasonSpinner, @NonNull HPTextView submitButton,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.boxUnitUi = boxUnitUi;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cantOrderMsgView = cantOrderMsgView;
    this.contentLayout = contentLayout;
    this.descriptionEditText = descriptionEditText;
    this.formLayout = formLayout;
    this.imagePicker = imagePicker;
    this.instructionTextView = instructionTextView;
    this.loadingIndicator = loadingIndicator;
    this.pspScanSerialUi = pspScanSerialUi;
    this.reasonSpinner = reasonSpinner;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyAdHocActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams until the caller
    // attaches the tree somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyAdHocActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. Passing parent
    // still lets the inflater build LayoutParams of the parent's type, and the return value stays
    // the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.supply_ad_hoc_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyAdHocActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the ID that failed, so one error path serves all thirteen lookups.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was being searched
      // for; lookups run in this order, so the first missing one is reported.
      id = R.id.box_unit_ui;
      LinearLayout boxUnitUi = ViewBindings.findChildViewById(rootView, id);
      if (boxUnitUi == null) {
        break missingId;
      }

      id = R.id.boxes_units_layout;
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.cant_order_msg_view;
      HPTextView cantOrderMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cantOrderMsgView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_edit_text;
      HPEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.image_picker;
      ImagePicker imagePicker = ViewBindings.findChildViewById(rootView, id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      HPTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.psp_scan_serial_ui;
      PspScanSerialsUi pspScanSerialUi = ViewBindings.findChildViewById(rootView, id);
      if (pspScanSerialUi == null) {
        break missingId;
      }

      id = R.id.reason_spinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.submit_button;
      HPTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Taken as a plain View because only its subtree is needed, to be wrapped by the nested
      // binding below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only once all twelve earlier lookups have succeeded.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if rootView is not a LinearLayout; this line is reached
      // only when all thirteen IDs resolved.
      return new SupplyAdHocActivityBinding((LinearLayout) rootView, boxUnitUi, boxesUnitsLayout,
          cantOrderMsgView, contentLayout, descriptionEditText, formLayout, imagePicker,
          instructionTextView, loadingIndicator, pspScanSerialUi, reasonSpinner, submitButton,
          binding_toolbarLayout);
    }
    // Reached only by a break. getResourceName turns the int ID into package:type/entry form, so a
    // tree lacking reason_spinner but holding every view looked up before it gives a message
    // ending in ":id/reason_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
