/*
 * Binds the fields of LFProJobsTooltipDialog to the views in its layout and routes clicks on the
 * OK and outside views to the dialog's handlers. unbind clears those fields and both listeners so
 * the views stop referencing the dialog.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsTooltipDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private LFProJobsTooltipDialog target;

  /**
   * The OK view, kept only so that unbind can remove its click listener.
   */
  private View view7f0a08d6;

  /**
   * The outside-tap view, kept for the same reason.
   */
  private View view7f0a0d68;

  @UiThread
  public LFProJobsTooltipDialog_ViewBinding(final LFProJobsTooltipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id throws with the quoted name, so the layout must define
    // all five fields' views and both click targets.
    target.tooltipTextView = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipTextView'", TextView.class);
    target.discalimerText = Utils.findRequiredView(source, R.id.disclaimer_text, "field 'discalimerText'");
    target.unsupportedPrintersText = Utils.findRequiredViewAsType(source, R.id.unsupported_printers_text, "field 'unsupportedPrintersText'", TextView.class);
    target.printerRoutineInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_printer_routine_container, "field 'printerRoutineInfoContainer'", ViewGroup.class);
    target.consumptionContainer = Utils.findRequiredView(source, R.id.consumption_container, "field 'consumptionContainer'");
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButton'");
    view7f0a08d6 = view;
    // The debouncing listener drops repeat clicks until the current one has been dispatched, so a
    // double tap closes the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onTouchOutside'");
    view7f0a0d68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchOutside();
      }
    });
  }

  @Override
  public void unbind() {
    LFProJobsTooltipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipTextView = null;
    target.discalimerText = null;
    target.unsupportedPrintersText = null;
    target.printerRoutineInfoContainer = null;
    target.consumptionContainer = null;

    view7f0a08d6.setOnClickListener(null);
    view7f0a08d6 = null;
    view7f0a0d68.setOnClickListener(null);
    view7f0a0d68 = null;
  }
}
