/*
 * Connects the details activity's view fields and two click handlers to the views in its layout,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each required view, keeps the share button
 * and impressions card in fields so their listeners can be removed later, and resolves the two
 * colors from the source's context. unbind throws on a second call and nulls every view field, but
 * leaves the color ints in place.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsPrintAttemptDetailsActivity_ViewBinding implements Unbinder {
  private JobsPrintAttemptDetailsActivity target;

  /**
   * Holds the share button view so unbind can detach its click listener.
   */
  private View view2131364737;

  /**
   * Holds the impressions card view, which has no activity field, so unbind can detach its
   * listener.
   */
  private View view2131363218;

  @UiThread
  public JobsPrintAttemptDetailsActivity_ViewBinding(JobsPrintAttemptDetailsActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobsPrintAttemptDetailsActivity_ViewBinding(final JobsPrintAttemptDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type differs, so the layout must
    // contain all of these ids or binding fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    // One view serves as both a field and a click source, so the error description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareClicked'");
    target.shareButton = view;
    view2131364737 = view;
    // Each debounced click calls onShareClicked, which adds its own 1500 ms lock through
    // consumeClick.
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
    target.substrateUnitValueTextView = Utils.findRequiredViewAsType(source, R.id.substrate_unit_value_text_view, "field 'substrateUnitValueTextView'", TextView.class);
    target.impressionsValueTextView = Utils.findRequiredViewAsType(source, R.id.impressions_value_text_view, "field 'impressionsValueTextView'", TextView.class);
    target.impressionsLabelTextView = Utils.findRequiredViewAsType(source, R.id.impressions_label_text_view, "field 'impressionsLabelTextView'", TextView.class);
    target.copiesValueTextView = Utils.findRequiredViewAsType(source, R.id.copies_value_text_view, "field 'copiesValueTextView'", TextView.class);
    target.copiesLabelTextView = Utils.findRequiredViewAsType(source, R.id.copies_label_text_view, "field 'copiesLabelTextView'", TextView.class);
    target.widthValueTextView = Utils.findRequiredViewAsType(source, R.id.width_value_text_view, "field 'widthValueTextView'", TextView.class);
    target.substrateList = Utils.findRequiredViewAsType(source, R.id.substrate_list, "field 'substrateList'", RecyclerView.class);
    // The impressions card is looked up only to attach the click handler; the activity never
    // receives a reference to it.
    view = Utils.findRequiredView(source, R.id.impressions_card, "method 'onEpmClicked'");
    view2131363218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEpmClicked();
      }
    });

    // Colors are resolved once, at bind time, from the source's context and stored as plain ints
    // on the activity.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.c62);
    target.hpBlack = ContextCompat.getColor(context, R.color.hp_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsPrintAttemptDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above instead
    // of clearing again.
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
    target.substrateUnitValueTextView = null;
    target.impressionsValueTextView = null;
    target.impressionsLabelTextView = null;
    target.copiesValueTextView = null;
    target.copiesLabelTextView = null;
    target.widthValueTextView = null;
    target.substrateList = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131364737.setOnClickListener(null);
    view2131364737 = null;
    view2131363218.setOnClickListener(null);
    view2131363218 = null;
  }
}
