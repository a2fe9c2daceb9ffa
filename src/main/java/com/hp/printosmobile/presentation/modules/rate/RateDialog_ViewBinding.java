/*
 * Binds a RateDialog to its layout. The constructor looks up the title text view and the thanks,
 * later and rate buttons under the given source view. It keeps each button and routes its clicks
 * to the matching dialog handler. unbind() later clears the title, detaches all three listeners
 * and drops every reference, and may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class RateDialog_ViewBinding implements Unbinder {
    private RateDialog target;

    private View thanksButtonView;

    private View laterButtonView;

    private View rateButtonView;

    /**
     * Each findRequired call throws if its id is missing from source, so the layout must hold all
     * four views. The quoted string names the field or method in that error message.
     */
    public RateDialog_ViewBinding(final RateDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.rate_dialog_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.thanks_button, "method 'onThanksButtonClicked'");
        thanksButtonView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the current one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onThanksButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.later_button, "method 'onLaterButtonClicked'");
        laterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLaterButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_button, "method 'onRateButtonClicked'");
        rateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RateDialog target = this.target;
        // A second call fails here instead of dereferencing the button fields that the first call
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Clearing the listeners stops the views from holding the anonymous classes that capture
        // the dialog.
        thanksButtonView.setOnClickListener(null);
        thanksButtonView = null;
        laterButtonView.setOnClickListener(null);
        laterButtonView = null;
        rateButtonView.setOnClickListener(null);
        rateButtonView = null;
    }
}
