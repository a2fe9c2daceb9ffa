/*
 * Binds the five views of the installed-substrates screen into the activity's fields and clears
 * them again on unbind. The views come from the window's decor view unless another root view is
 * passed. A layout lacking any of these ids fails at bind time, and a second unbind throws because
 * the first one dropped the target.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InstalledSubstratesActivity_ViewBinding implements Unbinder {
  private InstalledSubstratesActivity target;

  public InstalledSubstratesActivity_ViewBinding(InstalledSubstratesActivity target) {
    // This form searches the whole window, so it works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InstalledSubstratesActivity_ViewBinding(InstalledSubstratesActivity target, View source) {
    this.target = target;

    // contentLayout is looked up as a plain View with no type check; the activity only hands it to
    // the blocked-permission snackbar.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
    target.substratesRecyclerView = Utils.findRequiredViewAsType(source, R.id.substrates_list, "field 'substratesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstalledSubstratesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.msgTextView = null;
    target.substratesRecyclerView = null;
  }
}
