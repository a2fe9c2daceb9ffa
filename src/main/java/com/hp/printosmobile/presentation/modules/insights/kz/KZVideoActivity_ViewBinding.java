/*
 * Binds a KZVideoActivity's view fields and two click handlers to views found under a root view,
 * and undoes those bindings in unbind. Each lookup fails with an exception if the id is absent
 * from the layout or the view has the wrong type, so the layout must contain every listed id. The
 * share icon and retry button are kept in fields so unbind can detach their listeners later.
 * unbind may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.KZActionsCell;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class KZVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private KZVideoActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View view7f0a06fb;
    private View view7f0a0a8c;

    public KZVideoActivity_ViewBinding(KZVideoActivity target) {
        // With no root given, the window's decor view is searched, so every id in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public KZVideoActivity_ViewBinding(final KZVideoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
        target.appTopBar = Utils.findRequiredView(source, R.id.simple_toolbar, "field 'appTopBar'");
        target.bottomBarView = Utils.findRequiredView(source, R.id.bottom_bar_view, "field 'bottomBarView'");
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'videoPlayer'", BetterVideoPlayer.class);
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.kzActionsCell = Utils.findRequiredViewAsType(source, R.id.kz_actions_cell, "field 'kzActionsCell'", KZActionsCell.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap shares once.
        view = Utils.findRequiredView(source, R.id.kz_share_icon, "method 'onKZFooterShareClicked'");
        view7f0a06fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKZFooterShareClicked();
            }
        });
        // Retry clicks go to the activity, which decides how to reload.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onReloadButtonClicked'");
        view7f0a0a8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KZVideoActivity target = this.target;
        // A second unbind on the same binding throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once its layout is no
        // longer in use.
        target.toolbar = null;
        target.toolbarTitleLabel = null;
        target.appTopBar = null;
        target.bottomBarView = null;
        target.videoPlayer = null;
        target.youTubePlayerView = null;
        target.loadingView = null;
        target.errorLayout = null;
        target.kzActionsCell = null;

        // Removing the listeners stops these views holding the anonymous listeners, which
        // reference the activity.
        view7f0a06fb.setOnClickListener(null);
        view7f0a06fb = null;
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
    }
}
