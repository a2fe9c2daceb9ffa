/*
 * Binds SerialBreakdownDialog's header text view and breakdown list by id, and sends clicks on the
 * content layout to onOutsideClicked. unbind clears both fields and removes that click listener,
 * and throws if it is called a second time.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SerialBreakdownDialog_ViewBinding implements Unbinder {
    private SerialBreakdownDialog target;

    /**
     * Held only so unbind can remove the content layout's listener, because the dialog has no
     * field for that view.
     */
    private View view7f0a0214;

    public SerialBreakdownDialog_ViewBinding(final SerialBreakdownDialog target, View source) {
        this.target = target;

        View view;
        target.headerTitleTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleTextView'", TextView.class);
        target.breakdownList = Utils.findRequiredViewAsType(source, R.id.breakdown_list, "field 'breakdownList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "method 'onOutsideClicked'");
        view7f0a0214 = view;
        // Debounced, so rapid repeat taps are dropped before they reach onOutsideClicked and
        // trigger repeated dismissals.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOutsideClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SerialBreakdownDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitleTextView = null;
        target.breakdownList = null;

        view7f0a0214.setOnClickListener(null);
        view7f0a0214 = null;
    }
}
