/*
 * Connects JobsTimeSelectionDialog to its layout. It looks up four required views into the
 * dialog's fields and wires OK, the outside area and Cancel to onApplyButtonClicked,
 * onTouchOutside and onCancelClicked. It also resolves hpBlack from the layout's context. unbind
 * nulls the view fields, detaches the three listeners, and throws if called a second time.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsTimeSelectionDialog_ViewBinding implements Unbinder {
    private JobsTimeSelectionDialog target;

    /**
     * Hold the OK, outside-area and cancel views, so that unbind can remove their click listeners.
     */
    private View view7f0c0084;
    private View view7f0c00ab;
    private View view7f0c0093;

    @UiThread
    public JobsTimeSelectionDialog_ViewBinding(final JobsTimeSelectionDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id. The typed variants also cast the view to
        // ScrollView or RadioGroup.
        target.parentContainer = Utils.findRequiredView(source, R.id.parent_container, "field 'parentContainer'");
        target.scrollingView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollingView'", ScrollView.class);
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.timePeriodGroup = Utils.findRequiredViewAsType(source, R.id.time_period_group, "field 'timePeriodGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onApplyButtonClicked'");
        view7f0c0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onTouchOutside'");
        view7f0c00ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTouchOutside();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        view7f0c0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // The color is read through the source view's context and assigned inside the constructor,
        // so it is set before the dialog's setupUi styles the radio buttons with it.
        Context context = source.getContext();
        target.hpBlack = ContextCompat.getColor(context, R.color.hp_black);
    }

    @Override
    public void unbind() {
        JobsTimeSelectionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // hpBlack is a primitive and keeps its value after unbind; only the view references are
        // cleared here.
        target.parentContainer = null;
        target.scrollingView = null;
        target.contentLayout = null;
        target.timePeriodGroup = null;

        view7f0c0084.setOnClickListener(null);
        view7f0c0084 = null;
        view7f0c00ab.setOnClickListener(null);
        view7f0c00ab = null;
        view7f0c0093.setOnClickListener(null);
        view7f0c0093 = null;
    }
}
