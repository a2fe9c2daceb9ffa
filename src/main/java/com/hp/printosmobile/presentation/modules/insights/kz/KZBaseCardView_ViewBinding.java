/*
 * Binds a KZBaseCardView to its child views and wires one click handler. The constructor looks up
 * each child by id under the source view, stores it in the target's fields, and attaches a
 * debounced listener to the info layout that calls onItemClicked. unbind reverses all of this and
 * may run only once per instance.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.kz.kzfooter.KZFooter;

public class KZBaseCardView_ViewBinding implements Unbinder {
    private KZBaseCardView target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View infoLayout;

    /**
     * Uses the card itself as the search root, so its layout must already be inflated into it.
     */
    public KZBaseCardView_ViewBinding(KZBaseCardView target) {
        this(target, target);
    }

    public KZBaseCardView_ViewBinding(final KZBaseCardView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field from the quoted text, if the id is absent
        // under the source view, so a layout missing any of these ids fails construction.
        target.cellContent = Utils.findRequiredView(source, R.id.cell_content, "field 'cellContent'");
        target.cardBackground = Utils.findRequiredView(source, R.id.card_background, "field 'cardBackground'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTextView'", TextView.class);
        target.expandedView = Utils.findRequiredView(source, R.id.expanded_view, "field 'expandedView'");
        target.expandLayout = Utils.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
        target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'expandIcon'", ImageView.class);
        target.expandLabel = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandLabel'", TextView.class);
        target.kzFooter = Utils.findRequiredViewAsType(source, R.id.kz_footer, "field 'kzFooter'", KZFooter.class);
        target.likeButton = Utils.findRequiredView(source, R.id.kz_like_icon, "field 'likeButton'");
        target.dislikeButton = Utils.findRequiredView(source, R.id.kz_dislike_icon, "field 'dislikeButton'");
        target.favoriteButton = Utils.findRequiredView(source, R.id.kz_fav_icon, "field 'favoriteButton'");
        target.shareButton = Utils.findRequiredView(source, R.id.kz_share_icon, "field 'shareButton'");
        view = Utils.findRequiredView(source, R.id.info_ll, "method 'onItemClicked'");
        infoLayout = view;
        // The debouncing listener drops taps that arrive before the main thread has handled the
        // previous one, so a quick double tap calls onItemClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KZBaseCardView target = this.target;
        // Throwing here makes a second unbind fail loudly instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellContent = null;
        target.cardBackground = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.expandedView = null;
        target.expandLayout = null;
        target.expandIcon = null;
        target.expandLabel = null;
        target.kzFooter = null;
        target.likeButton = null;
        target.dislikeButton = null;
        target.favoriteButton = null;
        target.shareButton = null;

        // Removing the listener ends the view's reference back to the target through the anonymous
        // handler.
        infoLayout.setOnClickListener(null);
        infoLayout = null;
    }
}
