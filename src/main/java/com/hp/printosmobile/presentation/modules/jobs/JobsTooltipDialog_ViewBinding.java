/*
 * Binds the tooltip dialog's text view and wires the OK button and the touch_outside view to the
 * dialog's dismiss handlers, undoing both on unbind.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsTooltipDialog_ViewBinding implements Unbinder {
  private JobsTooltipDialog target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View okButton;

  private View touchOutside;

  public JobsTooltipDialog_ViewBinding(JobsTooltipDialog target, View source) {
    this.target = target;

    target.tooltipTextView = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButton'");
    okButton = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables on the next
    // main-thread message, so a quick double tap runs onOkButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onTouchOutside'");
    touchOutside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTouchOutside();
      }
    });
  }

  @Override
  public void unbind() {
    JobsTooltipDialog target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipTextView = null;

    // Listeners are removed so these views no longer call into the released dialog.
    okButton.setOnClickListener(null);
    okButton = null;
    touchOutside.setOnClickListener(null);
    touchOutside = null;
  }
}
