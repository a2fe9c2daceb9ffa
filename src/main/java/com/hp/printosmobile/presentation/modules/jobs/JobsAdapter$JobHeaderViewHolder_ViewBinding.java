/*
 * Binds the header holder's timelineTitle field to the timeline_title TextView found in the source
 * view, and unbind sets it back to null. The first unbind also clears target, so a second call
 * throws IllegalStateException instead of clearing again.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsAdapter$JobHeaderViewHolder_ViewBinding implements Unbinder {
  private JobsAdapter.JobHeaderViewHolder target;

  public JobsAdapter$JobHeaderViewHolder_ViewBinding(JobsAdapter.JobHeaderViewHolder target,
      View source) {
    this.target = target;

    target.timelineTitle = Utils.findRequiredViewAsType(source, R.id.timeline_title, "field 'timelineTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsAdapter.JobHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineTitle = null;
  }
}
