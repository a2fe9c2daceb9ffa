/*
 * Binds the leaderboard fragment's recycler view, loading indicator, week label and error layout
 * from the layout given as source, and routes clicks on the retry button to the fragment's reload
 * handler. Each lookup uses findRequiredView, so a layout without one of these ids fails at bind
 * time. unbind clears the same four fields.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

public class LeaderboardListFragment$$ViewBinder<T extends LeaderboardListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.leaderboard_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.leaderboard_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_indicator, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.week_number_label, "field 'weekNumberTextView'");
        target.weekNumberTextView = finder.castView(view, R.id.week_number_label, "field 'weekNumberTextView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = finder.findRequiredView(source, R.id.retry_btn, "method 'onReloadButtonClicked'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so the reload is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReloadButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the retry button keeps its click listener.
        target.recyclerView = null;
        target.loadingView = null;
        target.weekNumberTextView = null;
        target.errorLayout = null;
    }
}
