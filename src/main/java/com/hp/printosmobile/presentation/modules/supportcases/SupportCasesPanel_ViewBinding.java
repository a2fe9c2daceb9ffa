/*
 * Binds the panel's content area and its two count text views, and routes clicks on the opened and
 * closed layouts to the panel's handlers. The panel is itself a view, so the one-argument
 * constructor searches inside the panel. The two layout views are kept so unbind can detach their
 * listeners after nulling the fields, and a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupportCasesPanel_ViewBinding implements Unbinder {
  private SupportCasesPanel target;

  private View view7f0a08e7;

  private View view7f0a0235;

  public SupportCasesPanel_ViewBinding(SupportCasesPanel target) {
    this(target, target);
  }

  public SupportCasesPanel_ViewBinding(final SupportCasesPanel target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at binding time, with the quoted text naming the
    // field or method that needed it.
    target.content = Utils.findRequiredView(source, R.id.service_call_panel_content, "field 'content'");
    target.numberOfOpenCalls = Utils.findRequiredViewAsType(source, R.id.text_open_calls_value, "field 'numberOfOpenCalls'", TextView.class);
    target.numberOfClosedCalls = Utils.findRequiredViewAsType(source, R.id.text_closed_call_value, "field 'numberOfClosedCalls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opened_layout, "method 'onOpenedLayoutClicked'");
    view7f0a08e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenedLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closed_layout, "method 'onClosedLayoutClicked'");
    view7f0a0235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClosedLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportCasesPanel target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.numberOfOpenCalls = null;
    target.numberOfClosedCalls = null;

    view7f0a08e7.setOnClickListener(null);
    view7f0a08e7 = null;
    view7f0a0235.setOnClickListener(null);
    view7f0a0235 = null;
  }
}
