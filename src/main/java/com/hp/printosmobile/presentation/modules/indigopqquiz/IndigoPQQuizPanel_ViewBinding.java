/*
 * Connects IndigoPQQuizPanel's annotated fields and click handler to views found under a source
 * view, and releases them in unbind. The constructor needs the panel's layout to be inflated
 * already, because findRequiredView fails when an id is absent. Taps on the card area pass through
 * DebouncingOnClickListener before onCardClicked, which then applies its own 500 ms freeze.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class IndigoPQQuizPanel_ViewBinding implements Unbinder {
    private IndigoPQQuizPanel target;

    /**
     * Kept so that unbind can detach the listener from the card click area.
     */
    private View view7f0a01b2;

    public IndigoPQQuizPanel_ViewBinding(IndigoPQQuizPanel target) {
        // Uses the panel itself as the root for every view lookup.
        this(target, target);
    }

    public IndigoPQQuizPanel_ViewBinding(final IndigoPQQuizPanel target, View source) {
        this.target = target;

        target.beatCoinLabel = Utils.findRequiredView(source, R.id.beat_coin_label, "field 'beatCoinLabel'");
        target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cardClickArea, "method 'onCardClicked'");
        view7f0a01b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClicked();
            }
        });
        Context context = source.getContext();
        // The drawable is resolved with the source view's context, using that context's resources
        // and theme.
        target.paCard = ContextCompat.getDrawable(context, R.drawable.pq_card);
    }

    @Override
    public void unbind() {
        IndigoPQQuizPanel target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.beatCoinLabel = null;
        target.card = null;
        target.background = null;

        view7f0a01b2.setOnClickListener(null);
        view7f0a01b2 = null;
    }
}
