/*
 * Connects the ad-hoc supply screen's layout views to the activity's fields and attaches three
 * click handlers, then clears those fields again on unbind. bind looks up each view by id in the
 * source and assigns it to the matching field. Fields with a specific widget type are first
 * checked with castView. The cancel, submit and error views also get debouncing click listeners
 * that call back into the activity. unbind nulls the same seventeen fields, so the activity must
 * not touch its views after unbinding.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.ui.ImagePicker;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class SupplyAdHocActivity$$ViewBinder<T extends SupplyAdHocActivity> implements ButterKnife.ViewBinder<T> {
  // Every lookup is required, so a layout missing any of these ids fails here with the quoted
  // field description rather than leaving a null field behind.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type; the underline, content
    // layout, buttons, error layout, loading indicator and cant-order view are kept as plain View
    // without a cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_underline, "field 'toolbar_underline'");
    target.toolbar_underline = view;
    view = finder.findRequiredView(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    target.toolbarDisplayName = finder.castView(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    view = finder.findRequiredView(source, R.id.item_number_text_view, "field 'itemNumberTextView'");
    target.itemNumberTextView = finder.castView(view, R.id.item_number_text_view, "field 'itemNumberTextView'");
    view = finder.findRequiredView(source, R.id.item_name_text_view, "field 'itemNameTextView'");
    target.itemNameTextView = finder.castView(view, R.id.item_name_text_view, "field 'itemNameTextView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'");
    target.boxesUnitsLayout = finder.castView(view, R.id.boxes_units_layout, "field 'boxesUnitsLayout'");
    view = finder.findRequiredView(source, R.id.reason_spinner, "field 'reasonSpinner'");
    target.reasonSpinner = finder.castView(view, R.id.reason_spinner, "field 'reasonSpinner'");
    view = finder.findRequiredView(source, R.id.description_edit_text, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description_edit_text, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    target.imagePicker = finder.castView(view, R.id.image_picker, "field 'imagePicker'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The whole error layout is the retry target, so a tap anywhere on it calls onTryAgainClicked.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onTryAgainClicked'");
    target.errorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg_text_view, "field 'errorMsgTextView'");
    target.errorMsgTextView = finder.castView(view, R.id.error_msg_text_view, "field 'errorMsgTextView'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.category_image_view, "field 'categoryImageView'");
    target.categoryImageView = finder.castView(view, R.id.category_image_view, "field 'categoryImageView'");
    view = finder.findRequiredView(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'");
    target.cantOrderMsgView = view;
  }

  // Clears the same seventeen fields that bind set, dropping the activity's references to the view
  // tree.
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_underline = null;
    target.toolbarDisplayName = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.contentLayout = null;
    target.boxesUnitsLayout = null;
    target.reasonSpinner = null;
    target.descriptionTextView = null;
    target.imagePicker = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.errorLayout = null;
    target.errorMsgTextView = null;
    target.loadingIndicator = null;
    target.categoryImageView = null;
    target.cantOrderMsgView = null;
  }
}
