/*
 * Wires an activity's layout into the activity's own fields and click handlers. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target. For
 * three views it also attaches debounced click listeners that forward to target methods, and it
 * loads a color, a drawable and a string once from resources. unbind() reverses the field and
 * listener wiring and may be called only once. The one-argument constructor searches from the
 * window's decor view, so the activity's content view must already be set when it runs.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;

public class ScitexJobsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind(); null here marks the bindings as already cleared.
     */
    private ScitexJobsActivity target;

    /**
     * Views that carry listeners are kept so unbind() can detach them later.
     */
    private View showForTimeLabelView;
    private View pieChartClickAreaView;
    private View totalCardView;

    public ScitexJobsActivity_ViewBinding(ScitexJobsActivity target) {
        // Uses the whole window's decor view as the search root, so every id below must exist in
        // the layout already attached to the activity, or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ScitexJobsActivity_ViewBinding(final ScitexJobsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.summaryPiChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'summaryPiChart'", PieChart.class);
        target.summaryLoading = Utils.findRequiredView(source, R.id.total_card_loading_indicator, "field 'summaryLoading'");
        target.summaryWarning = Utils.findRequiredView(source, R.id.total_card_warning_indicator, "field 'summaryWarning'");
        target.totalJobsValue = Utils.findRequiredViewAsType(source, R.id.total_jobs_value, "field 'totalJobsValue'", TextView.class);
        target.totalJobsContentContainer = Utils.findRequiredViewAsType(source, R.id.total_jobs_content_container, "field 'totalJobsContentContainer'", Group.class);
        // The description names both the field and the click method, so a missing view is reported
        // against both uses of this id.
        view = Utils.findRequiredView(source, R.id.show_for_time_label, "field 'showForTimeLabel' and method 'onTimeActionSheetButtonClicked'");
        target.showForTimeLabel = Utils.castView(view, R.id.show_for_time_label, "field 'showForTimeLabel'", TextView.class);
        this.showForTimeLabelView = view;
        // The debouncing listener keeps a burst of rapid taps from calling the handler more than
        // once in a row; the anonymous class captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onTimeActionSheetButtonClicked();
            }
        });
        target.sheetsTextView = Utils.findRequiredViewAsType(source, R.id.sheets_text_view, "field 'sheetsTextView'", TextView.class);
        target.meterSquareTextView = Utils.findRequiredViewAsType(source, R.id.meter_square_text_view, "field 'meterSquareTextView'", TextView.class);
        target.segment1Card = Utils.findRequiredView(source, R.id.segment_1_card, "field 'segment1Card'");
        target.segment2Card = Utils.findRequiredView(source, R.id.segment_2_card, "field 'segment2Card'");
        target.segment3Card = Utils.findRequiredView(source, R.id.segment_3_card, "field 'segment3Card'");
        target.segment4Card = Utils.findRequiredView(source, R.id.segment_4_card, "field 'segment4Card'");
        // The total card is needed only for its click, so it gets no field on the target.
        view = Utils.findRequiredView(source, R.id.total_card, "method 'onTotalCardClicked'");
        this.totalCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onTotalCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pie_chart_click_area, "method 'onPieChartClicked'");
        this.pieChartClickAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPieChartClicked();
            }
        });
        // Colors, drawables and strings are read once at bind time from the source view's context;
        // later configuration changes do not update them.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.blue = ContextCompat.getColor(context, R.color.c62);
        target.backButton = ContextCompat.getDrawable(context, R.drawable.back_button);
        target.screenTitle = resources.getString(R.string.scitex_jobs_summary_title);
    }

    @Override
    public void unbind() {
        ScitexJobsActivity target = this.target;
        // A second unbind() throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() takes the exception branch above.
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarUnderline = null;
        target.swipeRefreshLayout = null;
        target.summaryPiChart = null;
        target.summaryLoading = null;
        target.summaryWarning = null;
        target.totalJobsValue = null;
        target.totalJobsContentContainer = null;
        target.showForTimeLabel = null;
        target.sheetsTextView = null;
        target.meterSquareTextView = null;
        target.segment1Card = null;
        target.segment2Card = null;
        target.segment3Card = null;
        target.segment4Card = null;
        // Each listener captures the activity, so it is removed before the view reference is
        // dropped; otherwise a view that outlives the activity would keep it reachable.
        this.showForTimeLabelView.setOnClickListener(null);
        this.showForTimeLabelView = null;
        this.totalCardView.setOnClickListener(null);
        this.totalCardView = null;
        this.pieChartClickAreaView.setOnClickListener(null);
        this.pieChartClickAreaView = null;
    }
}
