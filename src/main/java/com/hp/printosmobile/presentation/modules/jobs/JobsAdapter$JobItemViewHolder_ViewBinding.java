/*
 * Looks up each required view of a job row in the source view and stores it in the matching field
 * of the item holder, and unbind nulls the same fields. The views are looked up one by one in the
 * constructor, and ButterKnife's Utils fails on a missing id with the quoted field description.
 * After unbind the holder keeps no view references, and because target is cleared on the first
 * call, a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsAdapter$JobItemViewHolder_ViewBinding implements Unbinder {
  private JobsAdapter.JobItemViewHolder target;

  public JobsAdapter$JobItemViewHolder_ViewBinding(JobsAdapter.JobItemViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // headerLayout is taken from the content_layout id; the holder attaches its expand click
    // listener to this view.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'headerLayout'", LinearLayout.class);
    target.jobNameTextView = Utils.findRequiredViewAsType(source, R.id.job_name_text_view, "field 'jobNameTextView'", TextView.class);
    target.expandingIndicator = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'expandingIndicator'", ImageView.class);
    // containerLayout is declared as a plain View, so it is fetched with findRequiredView and
    // needs no type conversion.
    target.containerLayout = Utils.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.impressionsTextView = Utils.findRequiredViewAsType(source, R.id.impressions_text_view, "field 'impressionsTextView'", TextView.class);
    target.copiesTextView = Utils.findRequiredViewAsType(source, R.id.copies_text_view, "field 'copiesTextView'", TextView.class);
    target.sheetsTextView = Utils.findRequiredViewAsType(source, R.id.sheets_text_view, "field 'sheetsTextView'", TextView.class);
    target.jobsList = Utils.findRequiredViewAsType(source, R.id.substrates_list, "field 'jobsList'", RecyclerView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.noInformationText = Utils.findRequiredViewAsType(source, R.id.no_information_text, "field 'noInformationText'", TextView.class);
    target.jobTimeLayout = Utils.findRequiredViewAsType(source, R.id.job_time_layout, "field 'jobTimeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JobsAdapter.JobItemViewHolder target = this.target;
    // Copying target to a local and then nulling the field makes unbind one-shot: a repeated call
    // sees null and throws before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.headerLayout = null;
    target.jobNameTextView = null;
    target.expandingIndicator = null;
    target.containerLayout = null;
    target.impressionsTextView = null;
    target.copiesTextView = null;
    target.sheetsTextView = null;
    target.jobsList = null;
    target.timeTextView = null;
    target.noInformationText = null;
    target.jobTimeLayout = null;
  }
}
