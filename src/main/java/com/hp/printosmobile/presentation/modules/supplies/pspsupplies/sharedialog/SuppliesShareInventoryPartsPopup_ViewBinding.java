/*
 * Connects the share dialog's fields to its layout and its two buttons to their handlers. The
 * constructor finds the list, share button, format radio group and hint, and sets debounced click
 * listeners that call onShareButtonClicked and onCancelButtonClicked. It keeps both button views
 * so unbind can remove those listeners and null the dialog's fields. unbind works once; a second
 * call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SuppliesShareInventoryPartsPopup_ViewBinding implements Unbinder {
  private SuppliesShareInventoryPartsPopup target;

  /**
   * Share button view, kept only so unbind can clear its click listener.
   */
  private View view7f0a0b81;

  /**
   * Cancel button view, kept only so unbind can clear its click listener.
   */
  private View view7f0a01ab;

  public SuppliesShareInventoryPartsPopup_ViewBinding(final SuppliesShareInventoryPartsPopup target,
      View source) {
    this.target = target;

    View view;
    target.suppliesSitesList = Utils.findRequiredViewAsType(source, R.id.supplies_categories_list, "field 'suppliesSitesList'", RecyclerView.class);
    // One required lookup serves both the field and the click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClicked'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", HPButton.class);
    view7f0a0b81 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
    target.shareSegmentedControl = Utils.findRequiredViewAsType(source, R.id.share_segmented_control, "field 'shareSegmentedControl'", RadioGroup.class);
    target.shareHint = Utils.findRequiredViewAsType(source, R.id.shareHint, "field 'shareHint'", HPTextView.class);
    // The cancel button is found only to attach its listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuppliesShareInventoryPartsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suppliesSitesList = null;
    target.shareButton = null;
    target.shareSegmentedControl = null;
    target.shareHint = null;

    // Listeners are removed so the cleared dialog is no longer reachable from the button views.
    view7f0a0b81.setOnClickListener(null);
    view7f0a0b81 = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
  }
}
