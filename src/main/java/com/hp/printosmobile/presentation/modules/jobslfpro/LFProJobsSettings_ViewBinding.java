/*
 * Connects LFProJobsSettings to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the fragment's fields, wires the OK, outside and Cancel views to their
 * click handlers, and resolves the black text color. unbind reverses this, clearing the fragment's
 * fields and removing the listeners so that the views no longer reference the fragment.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsSettings_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LFProJobsSettings target;

  /**
   * The three click-target views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a01ab;

  private View view7f0a0d68;

  private View view7f0a08d6;

  @UiThread
  public LFProJobsSettings_ViewBinding(final LFProJobsSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field or method, when the layout lacks the id, so
    // every id used here must exist in the inflated layout.
    target.parentContainer = Utils.findRequiredView(source, R.id.parent_container, "field 'parentContainer'");
    target.scrollingView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollingView'", ScrollView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.timePeriodGroup = Utils.findRequiredViewAsType(source, R.id.time_period_group, "field 'timePeriodGroup'", RadioGroup.class);
    target.printerRoutinesCheckbox = Utils.findRequiredViewAsType(source, R.id.printer_routines_checkbox, "field 'printerRoutinesCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onApplyButtonClicked'");
    view7f0a08d6 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap on OK posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClicked();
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
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    Context context = source.getContext();
    // Resolved from the source view's context to fill the fragment's @BindColor field.
    target.hpBlack = ContextCompat.getColor(context, R.color.hp_black);
  }

  @Override
  public void unbind() {
    LFProJobsSettings target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentContainer = null;
    target.scrollingView = null;
    target.contentLayout = null;
    target.timePeriodGroup = null;
    target.printerRoutinesCheckbox = null;

    view7f0a08d6.setOnClickListener(null);
    view7f0a08d6 = null;
    view7f0a0d68.setOnClickListener(null);
    view7f0a0d68 = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
  }
}
