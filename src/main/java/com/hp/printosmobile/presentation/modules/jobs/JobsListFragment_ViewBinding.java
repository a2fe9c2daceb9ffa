/*
 * Binds JobsListFragment's list and error text views from a given root view and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has another type; unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsListFragment_ViewBinding implements Unbinder {
  private JobsListFragment target;

  public JobsListFragment_ViewBinding(JobsListFragment target, View source) {
    this.target = target;

    target.jobsList = Utils.findRequiredViewAsType(source, R.id.jobs_list, "field 'jobsList'", RecyclerView.class);
    target.errorMsgTextView = Utils.findRequiredViewAsType(source, R.id.error_msg_text_view, "field 'errorMsgTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobsList = null;
    target.errorMsgTextView = null;
  }
}
