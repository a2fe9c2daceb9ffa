/*
 * Binds the likes popup's text view, button, confetti view and two layouts from its inflated view,
 * and wires the see-likers button to the popup's click method. unbind may be called only once; it
 * nulls the five fields and removes the single listener.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class RankingLeaderboardLikesPopup_ViewBinding implements Unbinder {
    private RankingLeaderboardLikesPopup target;

    /**
     * Holds the see-likers button only so unbind can detach its listener.
     */
    private View view7f0a0192;

    public RankingLeaderboardLikesPopup_ViewBinding(final RankingLeaderboardLikesPopup target, View source) {
        this.target = target;

        View view;
        target.likesNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'likesNumberTextView'", TextView.class);

        // A missing id or wrong view type fails binding with an exception naming the field.
        view = Utils.findRequiredView(source, R.id.button_see_likers, "field 'buttonSeeLikers' and method 'onSeeLikersButtonClicked'");
        target.buttonSeeLikers = Utils.castView(view, R.id.button_see_likers, "field 'buttonSeeLikers'", TextView.class);
        view7f0a0192 = view;
        // Taps are debounced, so a quick double tap does not call the callback twice before the
        // popup closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeLikersButtonClicked();
            }
        });

        target.confettiView = Utils.findRequiredViewAsType(source, R.id.confettiView, "field 'confettiView'", KonfettiView.class);
        target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", RelativeLayout.class);
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RankingLeaderboardLikesPopup target = this.target;
        // A second unbind throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.likesNumberTextView = null;
        target.buttonSeeLikers = null;
        target.confettiView = null;
        target.likeLayout = null;
        target.dialogLayout = null;

        // Removing the listener stops a late tap from reaching a popup whose fields are already
        // null.
        view7f0a0192.setOnClickListener(null);
        view7f0a0192 = null;
    }
}
