/*
 * Looks up the five row views of a maintenance-issue item inside a given root view and stores them
 * in the fields of a MaintenanceIssuesViewHolder. unbind later sets those fields back to null. The
 * constructor must run before unbind, and unbind can run only once, because a second call finds
 * the target already null and throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class MaintenanceIssuesAdapter$MaintenanceIssuesViewHolder_ViewBinding implements Unbinder {
  private MaintenanceIssuesAdapter.MaintenanceIssuesViewHolder target;

  @UiThread
  public MaintenanceIssuesAdapter$MaintenanceIssuesViewHolder_ViewBinding(
      MaintenanceIssuesAdapter.MaintenanceIssuesViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredView fails with the given field description when the id is missing, so
    // each of these ids must exist in the layout inflated for the row.
    target.severityIndicator = Utils.findRequiredView(source, R.id.severity_indicator, "field 'severityIndicator'");
    target.timeResolutionIndicator = Utils.findRequiredViewAsType(source, R.id.time_resolution_indicator, "field 'timeResolutionIndicator'", ImageView.class);
    target.routineIdTextView = Utils.findRequiredViewAsType(source, R.id.routine_id_text_view, "field 'routineIdTextView'", TextView.class);
    target.subsystemTextView = Utils.findRequiredViewAsType(source, R.id.subsystem_text_view, "field 'subsystemTextView'", TextView.class);
    target.lastPerformedTextView = Utils.findRequiredViewAsType(source, R.id.last_performed_text_view, "field 'lastPerformedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceIssuesAdapter.MaintenanceIssuesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields marks the binding as released, so a
    // repeated unbind throws at the check above instead of running twice.
    this.target = null;

    target.severityIndicator = null;
    target.timeResolutionIndicator = null;
    target.routineIdTextView = null;
    target.subsystemTextView = null;
    target.lastPerformedTextView = null;
  }
}
