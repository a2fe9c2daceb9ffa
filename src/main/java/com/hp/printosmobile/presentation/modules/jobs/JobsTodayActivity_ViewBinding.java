/*
 * Binds the activity's toolbar, title and loading views from a root view, and clears them again on
 * unbind.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsTodayActivity_ViewBinding implements Unbinder {
  private JobsTodayActivity target;

  public JobsTodayActivity_ViewBinding(JobsTodayActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JobsTodayActivity_ViewBinding(JobsTodayActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type throws, with the field named in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    JobsTodayActivity target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loadingView = null;
  }
}
