/*
 * Binds the activity's toolbar and title text view, found under the window decor view, into its
 * fields, and clears them again on unbind.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsActivity_ViewBinding implements Unbinder {
  private LFProJobsActivity target;

  public LFProJobsActivity_ViewBinding(LFProJobsActivity target) {
    // The single-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LFProJobsActivity_ViewBinding(LFProJobsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LFProJobsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
