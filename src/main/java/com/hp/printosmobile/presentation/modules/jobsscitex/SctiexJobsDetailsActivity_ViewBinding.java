/*
 * Binds the views, colors and back drawable of a SctiexJobsDetailsActivity to its fields, looking
 * up each view by resource id under one root view. It also wires the share button to
 * onShareClicked. The two-argument constructor does all the binding, and the one-argument form
 * passes the activity window's decor view as that root. unbind is meant to run once after
 * construction: it nulls the view fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SctiexJobsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields, and set to null there so that a later unbind
   * call can tell the bindings are already gone.
   */
  private SctiexJobsDetailsActivity target;

  /**
   * A second reference to the share button, so unbind can still remove its listener after
   * target.shareButton has been nulled.
   */
  private View view7f0a0b81;

  public SctiexJobsDetailsActivity_ViewBinding(SctiexJobsDetailsActivity target) {
    // With the decor view as root, every id below must exist somewhere in the activity's whole
    // window, so the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SctiexJobsDetailsActivity_ViewBinding(final SctiexJobsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or has the wrong type,
    // and the quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    // Found once and stored in both the activity field and view7f0a0b81, which is why unbind can
    // clear the two independently.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareClicked'");
    target.shareButton = view;
    view7f0a0b81 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps on share starts only
    // one onShareClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.headerCard = Utils.findRequiredView(source, R.id.header_card, "field 'headerCard'");
    target.jobsNameTextView = Utils.findRequiredViewAsType(source, R.id.jobs_name_text_view, "field 'jobsNameTextView'", TextView.class);
    target.printedOnTextView = Utils.findRequiredViewAsType(source, R.id.printed_on_text_view, "field 'printedOnTextView'", TextView.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.start_time_text_view, "field 'startTimeTextView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.end_time_text_view, "field 'endTimeTextView'", TextView.class);
    target.printTimeTextView = Utils.findRequiredViewAsType(source, R.id.print_time_text_view, "field 'printTimeTextView'", TextView.class);
    target.runsTextView = Utils.findRequiredViewAsType(source, R.id.runs_text_view, "field 'runsTextView'", TextView.class);
    target.sqmValueTextView = Utils.findRequiredViewAsType(source, R.id.sqm_value_text_view, "field 'sqmValueTextView'", TextView.class);
    target.sqmLabelTextView = Utils.findRequiredViewAsType(source, R.id.sqm_label_text_view, "field 'sqmLabelTextView'", TextView.class);
    target.linearValueTextView = Utils.findRequiredViewAsType(source, R.id.linear_value_text_view, "field 'linearValueTextView'", TextView.class);
    target.linearLabelTextView = Utils.findRequiredViewAsType(source, R.id.linear_label_text_view, "field 'linearLabelTextView'", TextView.class);
    target.loadedTextView = Utils.findRequiredViewAsType(source, R.id.loaded_value_text_view, "field 'loadedTextView'", TextView.class);
    target.printedTextView = Utils.findRequiredViewAsType(source, R.id.printed_value_text_view, "field 'printedTextView'", TextView.class);
    target.ejectedTextView = Utils.findRequiredViewAsType(source, R.id.ejected_value_text_view, "field 'ejectedTextView'", TextView.class);
    target.lengthWidthTextView = Utils.findRequiredViewAsType(source, R.id.length_width_text_view, "field 'lengthWidthTextView'", TextView.class);
    target.fluteTextView = Utils.findRequiredViewAsType(source, R.id.flute_text_view, "field 'fluteTextView'", TextView.class);
    target.bondingAgentLayout = Utils.findRequiredView(source, R.id.bonding_agent_layout, "field 'bondingAgentLayout'");
    target.inkRecyclerView = Utils.findRequiredViewAsType(source, R.id.ink_list, "field 'inkRecyclerView'", RecyclerView.class);
    target.totalInkUsageTextView = Utils.findRequiredViewAsType(source, R.id.total_ink_usage_text_view, "field 'totalInkUsageTextView'", TextView.class);
    // The colors and drawable are resolved from the root view's context rather than looked up as
    // views, and unbind leaves these values set.
    Context context = source.getContext();
    // The field named blue takes the value of the color resource c62.
    target.blue = ContextCompat.getColor(context, R.color.c62);
    target.hpBlack = ContextCompat.getColor(context, R.color.hp_black);
    target.backButton = ContextCompat.getDrawable(context, R.drawable.back_button);
  }

  @Override
  public void unbind() {
    SctiexJobsDetailsActivity target = this.target;
    // Reading target into a local first lets the guard and the clearing below work on the same
    // reference even though this.target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.toolbarUnderline = null;
    target.shareButton = null;
    target.scrollContainer = null;
    target.headerCard = null;
    target.jobsNameTextView = null;
    target.printedOnTextView = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.printTimeTextView = null;
    target.runsTextView = null;
    target.sqmValueTextView = null;
    target.sqmLabelTextView = null;
    target.linearValueTextView = null;
    target.linearLabelTextView = null;
    target.loadedTextView = null;
    target.printedTextView = null;
    target.ejectedTextView = null;
    target.lengthWidthTextView = null;
    target.fluteTextView = null;
    target.bondingAgentLayout = null;
    target.inkRecyclerView = null;
    target.totalInkUsageTextView = null;

    // The listener is detached here, after the field nulling, through the saved reference, so the
    // button stops calling back into the released activity.
    view7f0a0b81.setOnClickListener(null);
    view7f0a0b81 = null;
  }
}
