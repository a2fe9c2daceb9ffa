/*
 * Connects EditPodItemPopup to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the popup's fields, and wires the OK and cancel buttons to onOkClicked and
 * onCancelClicked. Utils.findRequiredView fails, naming the quoted field or method, when an id is
 * missing from the layout. unbind clears those fields and both click listeners, and can run only
 * once.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;

public class EditPodItemPopup_ViewBinding implements Unbinder {
  private EditPodItemPopup target;

  /**
   * Holds the cancel button so unbind can detach its click listener.
   */
  private View view7f0a0067;

  /**
   * Holds the OK button so unbind can detach its click listener.
   */
  private View view7f0a01f2;

  @UiThread
  public EditPodItemPopup_ViewBinding(final EditPodItemPopup target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'itemNameTextView'", TextView.class);
    target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkClicked'");
    target.okButton = view;
    view7f0a01f2 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // run onOkClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    // The cancel button has no field on the popup; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPodItemPopup target = this.target;
    // A second call throws instead of doing nothing, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.boxesAndUnitsLayout = null;
    target.loadingIndicator = null;
    target.title = null;
    target.okButton = null;

    // Listeners are removed so the buttons no longer call into the popup after unbinding.
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
