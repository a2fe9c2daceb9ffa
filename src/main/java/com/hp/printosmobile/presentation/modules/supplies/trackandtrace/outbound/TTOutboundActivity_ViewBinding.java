/*
 * Binds TTOutboundActivity to its content, the object that ButterKnife.bind builds for it. The
 * one-argument constructor uses the window's decor view as the search root. The constructor fills
 * nine view fields and hooks a debounced retry click to onTryAgainClicked. It also reads the
 * screen title string. unbind clears the fields and the retry listener, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public class TTOutboundActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound. unbind sets it to null, and a later unbind call fails the
     * check.
     */
    private TTOutboundActivity target;

    /**
     * The retry button is the only view with a click handler and has no field in the activity, so
     * it is kept here just for unbinding.
     */
    private View retryButtonView;

    public TTOutboundActivity_ViewBinding(TTOutboundActivity target) {
        // The decor view holds the whole content, so the content view must already be set when
        // this runs. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TTOutboundActivity_ViewBinding(final TTOutboundActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when its id is
        // missing or has another type, so activity_outbound must contain all nine ids.
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'headerLayout'", ViewGroup.class);
        target.headerLabel = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerLabel'", ResizeTextView.class);
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", HPTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", HPViewPager.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);
        // The description names only the method, because the retry button is never stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
        retryButtonView = view;
        // The debouncing listener drops a second click that comes before the first is handled, so
        // a double tap on retry starts one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainClicked();
            }
        });

        Resources res = source.getContext().getResources();
        // The title string is read once, at bind time, from the content's resources, and
        // setupScreenName then puts it into the toolbar label.
        target.outBoundScreenTitle = res.getString(R.string.track_trace_outbound);

    }

    @Override
    public void unbind() {
        TTOutboundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a repeated unbind fails at the
        // null check and never reaches a half-cleared state.
        this.target = null;

        target.dataContainer = null;
        target.toolbar = null;
        target.toolbarTitleLabel = null;
        target.headerLayout = null;
        target.headerLabel = null;
        target.slidingTabs = null;
        target.viewPager = null;
        target.errorLayout = null;
        target.loadingContainer = null;

        // Removing the listener stops the retry button from calling back into the activity after
        // unbinding.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
