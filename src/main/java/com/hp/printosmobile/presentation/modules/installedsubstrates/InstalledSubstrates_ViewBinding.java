/*
 * Copies the toolbar, its title view, the message view and the substrate list from the
 * InstalledSubstrates layout into the activity's fields, and clears them in unbind.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InstalledSubstrates_ViewBinding implements Unbinder {
    private InstalledSubstrates target;

    public InstalledSubstrates_ViewBinding(InstalledSubstrates target) {
        // For an activity, the view tree searched is the window's decor view, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InstalledSubstrates_ViewBinding(InstalledSubstrates target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
        target.substratesRecyclerView = Utils.findRequiredViewAsType(source, R.id.substrates_list, "field 'substratesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstalledSubstrates target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target first makes a second unbind call fail at the guard above.
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.msgTextView = null;
        target.substratesRecyclerView = null;
    }
}
