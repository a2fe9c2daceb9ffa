/*
 * Binds a TodayPanel's views by id, including its TodayGraphView, printer list and shift/day radio
 * group, and wires the view-all button. Utils fails a lookup when an id is missing or the view has
 * the wrong type. The button gets a debounced click listener that calls the panel's
 * onViewAllButtonClicked. unbind may run once; it nulls the fields and detaches that listener.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TodayPanel_ViewBinding implements Unbinder {
    private TodayPanel target;

    /**
     * Keeps the view-all button so unbind can clear its listener after the panel field has been
     * nulled.
     */
    private View view7f0a0199;

    public TodayPanel_ViewBinding(TodayPanel target) {
        this(target, target);
    }

    public TodayPanel_ViewBinding(final TodayPanel target, View source) {
        this.target = target;

        View view;
        target.todayPanelContent = Utils.findRequiredView(source, R.id.today_panel_content, "field 'todayPanelContent'");
        target.noGraphErrorMsg = Utils.findRequiredView(source, R.id.not_graph_error_msg, "field 'noGraphErrorMsg'");
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ViewGroup.class);
        // The graph container is typed as TodayGraphView, so the layout must use that custom view
        // for this id.
        target.progressGraphContainer = Utils.findRequiredViewAsType(source, R.id.progress_graph_container, "field 'progressGraphContainer'", TodayGraphView.class);
        target.printersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_printers, "field 'printersRecyclerView'", RecyclerView.class);
        target.separatorView = Utils.findRequiredView(source, R.id.view_separator, "field 'separatorView'");
        // Fetched untyped first because the same view serves both the buttonViewAll field and the
        // click handler; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.button_view_all, "field 'buttonViewAll' and method 'onViewAllButtonClicked'");
        target.buttonViewAll = Utils.castView(view, R.id.button_view_all, "field 'buttonViewAll'", TextView.class);
        view7f0a0199 = view;
        // A debouncing listener means rapid repeated taps do not each trigger
        // onViewAllButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllButtonClicked();
            }
        });
        target.shiftsDaysPicker = Utils.findRequiredViewAsType(source, R.id.today_mode_buttons, "field 'shiftsDaysPicker'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TodayPanel target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayPanelContent = null;
        target.noGraphErrorMsg = null;
        target.progressContainer = null;
        target.progressGraphContainer = null;
        target.printersRecyclerView = null;
        target.separatorView = null;
        target.buttonViewAll = null;
        target.shiftsDaysPicker = null;

        // Removing the listener drops its reference to the panel, so the button no longer keeps
        // the panel reachable.
        view7f0a0199.setOnClickListener(null);
        view7f0a0199 = null;
    }
}
