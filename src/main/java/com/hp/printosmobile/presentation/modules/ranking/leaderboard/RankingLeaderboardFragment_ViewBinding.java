/*
 * Binds the leaderboard fragment's views, click handlers and tab colors from an inflated layout,
 * and releases them again. The constructor looks up each required view under the source view,
 * stores it in a field of the target fragment, attaches two click listeners that forward to
 * fragment methods, and resolves two colors from the source's context. After construction, unbind
 * may be called once; it nulls every field the constructor set and detaches both listeners, so the
 * fragment stops holding the views.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

public class RankingLeaderboardFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
     * detected.
     */
    private RankingLeaderboardFragment target;

    /**
     * Kept only so unbind can remove the permission-request button's listener; view7f0a0a8c does
     * the same for the retry button.
     */
    private View view7f0a0a4b;
    private View view7f0a0a8c;

    /**
     * Every lookup is a required one, so a missing id fails the whole binding with an exception
     * carrying the quoted description, rather than leaving a null field.
     */
    public RankingLeaderboardFragment_ViewBinding(final RankingLeaderboardFragment target, View source) {
        this.target = target;

        View view;
        target.requestLeaderboardPermissionLayout = Utils.findRequiredView(source, R.id.request_leaderboard_permission_layout, "field 'requestLeaderboardPermissionLayout'");
        target.rankingLeaderboardErrorLayout = Utils.findRequiredView(source, R.id.ranking_leaderboard_error_layout, "field 'rankingLeaderboardErrorLayout'");
        target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.request_ranking_leaderboard_disclaimer_text, "field 'disclaimerTextView'", TextView.class);
        target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.ranking_leaderboard_error_message, "field 'errorMessageTextView'", TextView.class);
        target.rankingLeaderboardNotEnabledLayout = Utils.findRequiredView(source, R.id.ranking_leaderboard_not_enabled_layout, "field 'rankingLeaderboardNotEnabledLayout'");
        target.dummyCellLayout = Utils.findRequiredView(source, R.id.request_ranking_leaderboard_dummy_cell, "field 'dummyCellLayout'");
        target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.rankingTabLayout = Utils.findRequiredViewAsType(source, R.id.ranking_tabs, "field 'rankingTabLayout'", HPTabLayout.class);
        target.rankingPager = Utils.findRequiredViewAsType(source, R.id.ranking_pager, "field 'rankingPager'", ViewPager2.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");

        // The description names both the field and the click method, because this one view serves
        // both and a failure message should cover both uses.
        view = Utils.findRequiredView(source, R.id.ranking_leaderboard_request_permission, "field 'requestRankingLeaderboardButton' and method 'onRequestRankingLeaderboardPermissionClicked'");
        // castView checks the view already found instead of looking it up again; a view that is
        // not a Button fails here with the field description.
        target.requestRankingLeaderboardButton = Utils.castView(view, R.id.ranking_leaderboard_request_permission, "field 'requestRankingLeaderboardButton'", Button.class);
        view7f0a0a4b = view;
        // Taps are debounced before reaching the fragment, so rapid repeated taps do not start
        // several permission requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRequestRankingLeaderboardPermissionClicked();
            }
        });

        target.requestPermissionLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.request_permission_loading_progress_bar, "field 'requestPermissionLoadingProgressBar'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.rankingBeatCoinsTitle = Utils.findRequiredViewAsType(source, R.id.ranking_beat_coins_title, "field 'rankingBeatCoinsTitle'", TextView.class);
        target.rankingCellContainer = Utils.findRequiredView(source, R.id.ranking_leaderboard_cell_container, "field 'rankingCellContainer'");
        target.rankingTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_position, "field 'rankingTextView'", TextView.class);
        target.siteNameTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_site_name, "field 'siteNameTextView'", TextView.class);
        target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_score, "field 'scoreTextView'", TextView.class);
        target.flagImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_country_flag, "field 'flagImageView'", ImageView.class);
        target.incognitoImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_incognito_icon, "field 'incognitoImageView'", ImageView.class);
        target.trendLayout = Utils.findRequiredView(source, R.id.ranking_cell_offset_layout, "field 'trendLayout'");
        target.trendIcon = Utils.findRequiredViewAsType(source, R.id.ranking_cell_trend_icon, "field 'trendIcon'", ImageView.class);
        target.trendOffset = Utils.findRequiredViewAsType(source, R.id.ranking_cell_offset, "field 'trendOffset'", TextView.class);
        target.trophyImageView = Utils.findRequiredViewAsType(source, R.id.ranking_cell_trophy_icon, "field 'trophyImageView'", ImageView.class);

        // The retry button has no field on the fragment, so the listener holder below is the only
        // reference the binding keeps to it.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
        view7f0a0a8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryBtnClicked();
            }
        });

        // Colors are read once, from the context of the bound view, so the fragment holds resolved
        // color ints rather than resource ids.
        Context context = source.getContext();
        target.selectedTabTextColor = ContextCompat.getColor(context, R.color.c2);
        target.idleTabTextColor = ContextCompat.getColor(context, R.color.hp_black);
    }

    @Override
    public void unbind() {
        RankingLeaderboardFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so even if a later step fails, the target is
        // not kept alive by this object.
        this.target = null;

        target.requestLeaderboardPermissionLayout = null;
        target.rankingLeaderboardErrorLayout = null;
        target.disclaimerTextView = null;
        target.errorMessageTextView = null;
        target.rankingLeaderboardNotEnabledLayout = null;
        target.dummyCellLayout = null;
        target.mainLayout = null;
        target.rankingTabLayout = null;
        target.rankingPager = null;
        target.emptyView = null;
        target.loadingIndicator = null;
        target.requestRankingLeaderboardButton = null;
        target.requestPermissionLoadingProgressBar = null;
        target.errorLayout = null;
        target.rankingBeatCoinsTitle = null;
        target.rankingCellContainer = null;
        target.rankingTextView = null;
        target.siteNameTextView = null;
        target.scoreTextView = null;
        target.flagImageView = null;
        target.incognitoImageView = null;
        target.trendLayout = null;
        target.trendIcon = null;
        target.trendOffset = null;
        target.trophyImageView = null;

        // Listeners are removed so a late tap cannot call into a fragment whose view fields have
        // just been nulled.
        view7f0a0a4b.setOnClickListener(null);
        view7f0a0a4b = null;
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
    }
}
