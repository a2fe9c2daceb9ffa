/*
 * Binds the filter dialog's views, click handlers and black color onto the dialog's fields.
 * ButterKnife.bind(this, view) in the dialog's onViewCreated builds this binding from the inflated
 * dialog view. The constructor looks up each required view and routes clicks on the OK,
 * touch-outside and cancel views to the dialog's methods through debounced listeners. unbind()
 * clears the view fields and the listeners and throws if called a second time.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ScitexJobsFilterDialog_ViewBinding implements Unbinder {
    private ScitexJobsFilterDialog target;

    /**
     * Kept only so unbind() can detach their click listeners.
     */
    private View okButtonView;
    private View touchOutsideView;
    private View cancelButtonView;

    public ScitexJobsFilterDialog_ViewBinding(final ScitexJobsFilterDialog target, View source) {
        this.target = target;

        View view;
        target.parentContainer = Utils.findRequiredView(source, R.id.parent_container, "field 'parentContainer'");
        target.scrollingView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollingView'", ScrollView.class);
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.timePeriodGroup = Utils.findRequiredViewAsType(source, R.id.time_period_group, "field 'timePeriodGroup'", RadioGroup.class);
        target.jobsGroupLabel = Utils.findRequiredView(source, R.id.jobs_group_label, "field 'jobsGroupLabel'");
        target.jobsGroup = Utils.findRequiredViewAsType(source, R.id.jobs_group, "field 'jobsGroup'", RadioGroup.class);
        // The OK, touch-outside and cancel views are bound for their clicks only and get no fields
        // on the dialog.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onApplyButtonClicked'");
        this.okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onApplyButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onTouchOutside'");
        this.touchOutsideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onTouchOutside();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        this.cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // Resolved during binding, so hpBlack is set before setupUi styles the radio buttons it
        // creates.
        target.hpBlack = ContextCompat.getColor(source.getContext(), R.color.hp_black);
    }

    @Override
    public void unbind() {
        ScitexJobsFilterDialog target = this.target;
        // Guards against clearing twice; the first call nulls this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.parentContainer = null;
        target.scrollingView = null;
        target.contentLayout = null;
        target.timePeriodGroup = null;
        target.jobsGroupLabel = null;
        target.jobsGroup = null;
        // The listeners capture the dialog, so they are removed before the views are released;
        // hpBlack is a primitive and is left as it is.
        this.okButtonView.setOnClickListener(null);
        this.okButtonView = null;
        this.touchOutsideView.setOnClickListener(null);
        this.touchOutsideView = null;
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
    }
}
