/*
 * Connects JobsSortSelectionDialog to its inflated layout. The constructor looks up the fifteen
 * column views (five buttons, five images, five texts) and stores them into the dialog's fields.
 * It also attaches click listeners that call onOkButton and onCancelClicked. unbind reverses all
 * of this by nulling the fields and detaching both listeners, and it works only once per binding.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsSortSelectionDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private JobsSortSelectionDialog target;

    /**
     * Hold the cancel and OK views respectively, so that unbind can detach the listeners set on
     * them.
     */
    private View view7f0c0093;
    private View view7f0c0084;

    @UiThread
    public JobsSortSelectionDialog_ViewBinding(final JobsSortSelectionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with the given id, so a missing id
        // fails at bind time instead of leaving a null field. The AsType variant also casts the
        // view to the given class.
        target.endDateSortButton = Utils.findRequiredView(source, R.id.end_date_sort_button, "field 'endDateSortButton'");
        target.failureSortButton = Utils.findRequiredView(source, R.id.failure_sort_button, "field 'failureSortButton'");
        target.attemptsSortButton = Utils.findRequiredView(source, R.id.attempts_sort_button, "field 'attemptsSortButton'");
        target.copiesSortButton = Utils.findRequiredView(source, R.id.copies_sort_button, "field 'copiesSortButton'");
        target.netPrintingSortButton = Utils.findRequiredView(source, R.id.net_printing_sort_button, "field 'netPrintingSortButton'");
        target.endDateSortImage = Utils.findRequiredViewAsType(source, R.id.end_date_image, "field 'endDateSortImage'", ImageView.class);
        target.failureSortImage = Utils.findRequiredViewAsType(source, R.id.failure_sort_image, "field 'failureSortImage'", ImageView.class);
        target.attemptsSortImage = Utils.findRequiredViewAsType(source, R.id.attempts_sort_image, "field 'attemptsSortImage'", ImageView.class);
        target.copiesSortImage = Utils.findRequiredViewAsType(source, R.id.copies_sort_image, "field 'copiesSortImage'", ImageView.class);
        target.netPrintingSortImage = Utils.findRequiredViewAsType(source, R.id.net_printing_sort_image, "field 'netPrintingSortImage'", ImageView.class);
        target.endDateSortText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateSortText'", TextView.class);
        target.failureSortText = Utils.findRequiredViewAsType(source, R.id.failure_sort_text, "field 'failureSortText'", TextView.class);
        target.attemptsSortText = Utils.findRequiredViewAsType(source, R.id.attempts_sort_text, "field 'attemptsSortText'", TextView.class);
        target.copiesSortText = Utils.findRequiredViewAsType(source, R.id.copies_sort_text, "field 'copiesSortText'", TextView.class);
        target.netPrintingSortText = Utils.findRequiredViewAsType(source, R.id.net_printing_sort_text, "field 'netPrintingSortText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButton'");
        view7f0c0084 = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a rapid double tap on OK posts the sort event only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButton();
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
    }

    @Override
    public void unbind() {
        JobsSortSelectionDialog target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references keeps the dialog from holding on to views from a destroyed
        // layout.
        target.endDateSortButton = null;
        target.failureSortButton = null;
        target.attemptsSortButton = null;
        target.copiesSortButton = null;
        target.netPrintingSortButton = null;
        target.endDateSortImage = null;
        target.failureSortImage = null;
        target.attemptsSortImage = null;
        target.copiesSortImage = null;
        target.netPrintingSortImage = null;
        target.endDateSortText = null;
        target.failureSortText = null;
        target.attemptsSortText = null;
        target.copiesSortText = null;
        target.netPrintingSortText = null;

        // The five column buttons get their listeners from the dialog's own init, so only OK and
        // Cancel are detached here.
        view7f0c0084.setOnClickListener(null);
        view7f0c0084 = null;
        view7f0c0093.setOnClickListener(null);
        view7f0c0093 = null;
    }
}
