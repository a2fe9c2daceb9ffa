/*
 * Binds the supplies card's layout, share icon, supplies list, more-details text and overlay from
 * one source view onto LatexOtherSuppliesCardHelper's fields. Clicks on the share icon go to the
 * helper's onJobsShareButtonClicked, and clicks on the more-details text go to showMoreDetails.
 * Every lookup happens in the constructor, and ButterKnife throws there if a required view is
 * missing or has the wrong type. unbind undoes this: it nulls the helper's fields and detaches
 * both click listeners, and it may run only once.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class LatexOtherSuppliesCardHelper_ViewBinding implements Unbinder {
    private LatexOtherSuppliesCardHelper target;
    /**
     * Only the two clickable views are kept here, so that unbind can detach their listeners.
     */
    private View view189b;
    private View view2b15;

    public LatexOtherSuppliesCardHelper_ViewBinding(final LatexOtherSuppliesCardHelper target, View source) {
        this.target = target;
        target.otherSuppliesLayout = Utils.findRequiredViewAsType(source, R.id.other_supplies_card, "field 'otherSuppliesLayout'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.iv_other_supplies_share, "field 'otherSuppliesShareButton' and method 'onJobsShareButtonClicked'");
        target.otherSuppliesShareButton = view;
        this.view189b = view;
        // The debouncing listener drops rapid repeat clicks instead of running the handler for
        // each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onJobsShareButtonClicked();
            }
        });
        target.suppliesRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_supplies, "field 'suppliesRecycleView'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_more_details, "field 'moreDetailsButton' and method 'showMoreDetails'");
        // castView only checks that the view found above is a TextView, so one lookup serves both
        // the field and the click binding.
        target.moreDetailsButton = Utils.castView(view2, R.id.tv_more_details, "field 'moreDetailsButton'", TextView.class);
        this.view2b15 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showMoreDetails();
            }
        });
        target.cardOverlay = Utils.findRequiredView(source, R.id.other_supplies_card_overlay, "field 'cardOverlay'");
    }

    @Override
    public void unbind() {
        LatexOtherSuppliesCardHelper target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.otherSuppliesLayout = null;
        target.otherSuppliesShareButton = null;
        target.suppliesRecycleView = null;
        target.moreDetailsButton = null;
        target.cardOverlay = null;
        // The anonymous listeners capture the helper as target, so removing them ends the views'
        // hold on the helper.
        this.view189b.setOnClickListener(null);
        this.view189b = null;
        this.view2b15.setOnClickListener(null);
        this.view2b15 = null;
    }
}
