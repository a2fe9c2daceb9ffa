/*
 * Attaches the total-usage card's views to LFProTotalUsageCountersCardHelper. These are its
 * layouts and card, a value and label text pair for each of ink usage, paper area and paper
 * length, the more-details text, the share icon, the overlay and the progress bar. Clicks on the
 * more-details text call onShowMoreDetailsClicked and clicks on the share icon call onShareClicked
 * on the helper. All lookups run in the constructor against one source view. unbind later nulls
 * every field it set and strips both listeners, and a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class LFProTotalUsageCountersCardHelper_ViewBinding implements Unbinder {
    private LFProTotalUsageCountersCardHelper target;
    /**
     * Only the two views that received click listeners are held, so that unbind can clear them;
     * views bound to fields alone need no reference here.
     */
    private View view13c2;
    private View view2b57;

    public LFProTotalUsageCountersCardHelper_ViewBinding(final LFProTotalUsageCountersCardHelper target, View source) {
        this.target = target;
        // Each findRequiredViewAsType finds the id under source and checks its class, throwing
        // with the quoted field description if either check fails. A layout change that drops or
        // retypes a view therefore fails here and not later.
        target.totalUsageCountersLayout = Utils.findRequiredViewAsType(source, R.id.total_usage_counters_card_layout, "field 'totalUsageCountersLayout'", ConstraintLayout.class);
        target.totalUsageCounterCard = Utils.findRequiredViewAsType(source, R.id.total_usage_counters_card, "field 'totalUsageCounterCard'", CardView.class);
        target.totalUsageCountersContentLayout = Utils.findRequiredViewAsType(source, R.id.total_usage_counters_content_layout, "field 'totalUsageCountersContentLayout'", ConstraintLayout.class);
        target.inkUsageValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_ink_usage_value, "field 'inkUsageValueTextView'", TextView.class);
        target.inkUsageLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_ink_usage_label, "field 'inkUsageLabelTextView'", TextView.class);
        target.paperAreaValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_paper_area_value, "field 'paperAreaValueTextView'", TextView.class);
        target.paperAreaLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_paper_area_label, "field 'paperAreaLabelTextView'", TextView.class);
        target.paperLengthValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_paper_length_value, "field 'paperLengthValueTextView'", TextView.class);
        target.paperLengthLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_paper_length_label, "field 'paperLengthLabelTextView'", TextView.class);
        // The description names both the field and the method because this one view serves both
        // bindings.
        View view = Utils.findRequiredView(source, R.id.tv_more_details_total_usage, "field 'moreDetailsTextView' and method 'onShowMoreDetailsClicked'");
        // castView reuses the view found above and only checks that it is a TextView.
        target.moreDetailsTextView = Utils.castView(view, R.id.tv_more_details_total_usage, "field 'moreDetailsTextView'", TextView.class);
        this.view2b57 = view;
        // The handler calls the helper with no argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShowMoreDetailsClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_share_button, "field 'shareButton' and method 'onShareClicked'");
        target.shareButton = Utils.castView(view2, R.id.iv_share_button, "field 'shareButton'", ImageView.class);
        this.view13c2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareClicked();
            }
        });
        // cardOverlay is bound as a plain View, so no type check applies.
        target.cardOverlay = Utils.findRequiredView(source, R.id.total_usage_counters_card_overlay, "field 'cardOverlay'");
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.card_loading_view, "field 'loadingView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LFProTotalUsageCountersCardHelper target = this.target;
        // Calling unbind twice is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.totalUsageCountersLayout = null;
        target.totalUsageCounterCard = null;
        target.totalUsageCountersContentLayout = null;
        target.inkUsageValueTextView = null;
        target.inkUsageLabelTextView = null;
        target.paperAreaValueTextView = null;
        target.paperAreaLabelTextView = null;
        target.paperLengthValueTextView = null;
        target.paperLengthLabelTextView = null;
        target.moreDetailsTextView = null;
        target.shareButton = null;
        target.cardOverlay = null;
        target.loadingView = null;
        // The listeners capture the helper directly, so detaching them removes the views'
        // remaining hold on it.
        this.view2b57.setOnClickListener(null);
        this.view2b57 = null;
        this.view13c2.setOnClickListener(null);
        this.view13c2 = null;
    }
}
