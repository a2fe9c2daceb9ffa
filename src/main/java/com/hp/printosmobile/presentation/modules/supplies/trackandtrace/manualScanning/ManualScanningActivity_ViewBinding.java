/*
 * Connects ManualScanningActivity's annotated fields and click handlers to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor looks up each required view by id
 * and fails if a view is missing or has the wrong type. It also wires the Done and Contact Us
 * buttons to onDoneClicked and onContactUsClicked.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class ManualScanningActivity_ViewBinding implements Unbinder {
  private ManualScanningActivity target;

  /**
   * Done button view, kept so unbind can remove its click listener.
   */
  private View view2131362704;

  /**
   * Contact Us button view, kept so unbind can remove its click listener.
   */
  private View view2131362447;

  @UiThread
  public ManualScanningActivity_ViewBinding(ManualScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualScanningActivity_ViewBinding(final ManualScanningActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    target.manualScanningTextView = Utils.findRequiredViewAsType(source, R.id.manual_scanning_msg, "field 'manualScanningTextView'", TextView.class);
    target.manualScanningIntercomTextView = Utils.findRequiredViewAsType(source, R.id.manual_scanning_intercom_msg, "field 'manualScanningIntercomTextView'", TextView.class);
    // The Done view is looked up once and used both for the doneButton field and as the source of
    // the click.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", TextView.class);
    view2131362704 = view;
    // The debouncing listener filters out rapid repeat taps before calling onDoneClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    target.scanSearchEditText = Utils.findRequiredViewAsType(source, R.id.scan_search_edit_text, "field 'scanSearchEditText'", HPEditText.class);
    // Contact Us has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.contact_us_button, "method 'onContactUsClicked'");
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManualScanningActivity target = this.target;
    // target is set to null first, so a second unbind throws this exception instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.manualScanningTextView = null;
    target.manualScanningIntercomTextView = null;
    target.doneButton = null;
    target.scanSearchEditText = null;

    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
  }
}
