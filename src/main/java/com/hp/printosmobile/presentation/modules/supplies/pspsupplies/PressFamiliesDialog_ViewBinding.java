/*
 * Wires the dialog's views to its fields and click handlers. The constructor finds the press
 * families RecyclerView and attaches listeners to the content layout, cancel button and OK button,
 * each wrapped in ButterKnife's debouncing listener. unbind nulls the list field and removes each
 * listener.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PressFamiliesDialog_ViewBinding implements Unbinder {
  private PressFamiliesDialog target;

  private View contentLayoutView;

  private View cancelButtonView;

  private View okButtonView;

  @UiThread
  public PressFamiliesDialog_ViewBinding(PressFamiliesDialog target, View source) {
    this.target = target;

    target.pressFamiliesListView = Utils.findRequiredViewAsType(source, R.id.press_families_list, "field 'pressFamiliesListView'", RecyclerView.class);
    View view;
    // The view reference is kept so unbind can later remove this listener.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClickOutside'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PressFamiliesDialog target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressFamiliesListView = null;

    // Removing listeners stops a later click from calling into a dialog whose bindings were
    // cleared.
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
