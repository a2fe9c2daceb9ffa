/*
 * Plays the knowledge-zone video passed in the intent by KZItemDetailsActivity's extras, choosing
 * the player from the video's address. onCreate reads the item and business unit, fills the
 * toolbar and the favourite and share cell, ties the YouTube view to the activity's lifecycle,
 * then calls playVideo. playVideo uses getYouTubeVideoId to decide which of the two players is
 * shown, and the retry button runs playVideo again. The share action builds a deep link for the
 * item with DeepLinkUtils and hands it to ShareUtils.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.UserAssetPref;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.KZActionsCell;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays a knowledge-zone video: a YouTube video in the YouTube player, any other in the video
 * player, under a toolbar with the item's title and its favourite and share actions.
 */
public class KZVideoActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) HPTextView toolbarTitleLabel;
    @BindView(R.id.simple_toolbar) View appTopBar;
    @BindView(R.id.bottom_bar_view) View bottomBarView;
    @BindView(R.id.bvp) BetterVideoPlayer videoPlayer;
    @BindView(R.id.youtube_player_view) YouTubePlayerView youTubePlayerView;
    @BindView(R.id.loading_view) View loadingView;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.kz_actions_cell) KZActionsCell kzActionsCell;

    /**
     * Read once from the intent in onCreate; every later method relies on it being non-null, which
     * the early finish in onCreate guarantees.
     */
    private KZItem kzItem;
    /**
     * May be null when the intent carries none, so each use of getKzName is guarded and passes
     * null instead.
     */
    private BusinessUnitEnum businessUnit;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_kzvideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kzItem = (KZItem) getIntent().getSerializableExtra(KZItemDetailsActivity.EXTRA_KZ_ITEM);
        businessUnit = (BusinessUnitEnum) getIntent().getSerializableExtra(KZItemDetailsActivity.EXTRA_BUSINESS_UNIT);
        // Without an item there is nothing to play or title, so the activity closes at once; the
        // return keeps the rest of onCreate from dereferencing the null item.
        if (kzItem == null) {
            finish();
            return;
        }
        setupToolbar(toolbar);
        toolbarTitleLabel.setText(kzItem.getTitle());
        kzActionsCell.setKzItem(kzItem);
        kzActionsCell.setKZProps(kzItem.getId(), businessUnit == null ? null : businessUnit.getKzName(), kzItem.getTitle());
        UserAssetPref userAssetPref = kzItem.getUserAssetPref();
        // A missing user preference counts as not a favourite.
        kzActionsCell.setIsFavorite(userAssetPref != null && userAssetPref.isFavorite());
        getLifecycle().addObserver(youTubePlayerView);
        playVideo();
    }

    private void playVideo() {
        // Clears the error layout first, so a retry starts from the loading state.
        HPUIUtils.setVisibility(false, errorLayout);
        String url = kzItem.getUrl();
        // A null or empty address cannot be played; both players and the loading view are turned
        // off and only the error layout with its retry button stays.
        if (url == null || url.isEmpty()) {
            HPUIUtils.setVisibility(false, loadingView, videoPlayer, youTubePlayerView);
            HPUIUtils.setVisibility(true, errorLayout);
            return;
        }
        // A non-null id selects the YouTube view and a null id selects the video player, so
        // exactly one of the two is shown.
        final String youTubeId = getYouTubeVideoId(url);
        HPUIUtils.setVisibility(youTubeId != null, youTubePlayerView);
        HPUIUtils.setVisibility(youTubeId == null, videoPlayer);
        if (youTubeId != null) {
            // The YouTube player can only load once it reports ready, so the loading view stays
            // until onReady, and the video then starts from 0 seconds.
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    HPUIUtils.setVisibility(false, loadingView);
                    youTubePlayer.loadVideo(youTubeId, 0f);
                }
            });
        } else {
            videoPlayer.setSource(Uri.parse(url));
            HPUIUtils.setVisibility(false, loadingView);
        }
    }

    /**
     * The video id of a YouTube address (youtube.com/watch?v=ID or youtu.be/ID), otherwise null.
     */
    static String getYouTubeVideoId(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A string without a host, such as a relative path, is never treated as YouTube.
        if (host == null) {
            return null;
        }
        if (host.endsWith("youtu.be")) {
            return uri.getLastPathSegment();
        }
        if (host.endsWith("youtube.com")) {
            return uri.getQueryParameter("v");
        }
        return null;
    }

    public void onKZFooterShareClicked() {
        DeepLinkUtils.getShareBody(this, 9, businessUnit == null ? null : businessUnit.getKzName(), null, null,
                kzItem.getId(), true, link -> ShareUtils.onScreenshotCreated(this, null,
                        getString(R.string.corrective_actions_share_insights_kz_item, kzItem.getTitle()), link,
                        () -> "Knowledge zone"));
    }

    @OnClick(R.id.retry_button)
    public void onReloadButtonClicked() {
        playVideo();
    }
}
