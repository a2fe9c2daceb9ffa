/*
 * Shows a popup with the site's number of likes, plays confetti, and offers a button that reports
 * to a caller-supplied callback. getInstance stores the count in the fragment arguments; onCreate
 * reads it back, and onViewCreated binds views, sets the text and schedules the confetti 500 ms
 * later. About 4000 ms after that, tapping the dialog layout dismisses it. Pausing also dismisses
 * it. The callback lives only in a field, so an instance recreated by the system has none, and the
 * button then only logs and dismisses.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.ConfettiUtils;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class RankingLeaderboardLikesPopup extends DialogFragment {
    public static final String TAG = RankingLeaderboardLikesPopup.class.getName();
    private final static long CONFETTI_TTL = 2000L;
    private final static long CONFETTI_DELAY = 500L;
    /**
     * Argument key under which the likes count survives fragment recreation.
     */
    private static final String RANKING_LIKES_NUMBER_ARG = "ranking_likes_number_arg";

    @BindView(R.id.dialog_layout)
    RelativeLayout dialogLayout;
    @BindView(R.id.tv_likes)
    TextView likesNumberTextView;
    @BindView(R.id.button_see_likers)
    TextView buttonSeeLikers;
    @BindView(R.id.confettiView)
    KonfettiView confettiView;
    @BindView(R.id.like_layout)
    RelativeLayout likeLayout;

    private Integer numberOfLikes;

    public static RankingLeaderboardLikesPopup getInstance(RankingLikesPopupCallbacks callbacks, Integer numberOfLikes) {
        RankingLeaderboardLikesPopup rankingLeaderboardPopup = new RankingLeaderboardLikesPopup();
        rankingLeaderboardPopup.callbacks = callbacks;

        Bundle args = new Bundle();
        // putInt takes a primitive int, so numberOfLikes must be non-null when passed in.
        args.putInt(RANKING_LIKES_NUMBER_ARG, numberOfLikes);
        rankingLeaderboardPopup.setArguments(args);

        // Back press and outside taps may close the popup at any time, independent of the delayed
        // tap-to-dismiss below.
        rankingLeaderboardPopup.setCancelable(true);
        return rankingLeaderboardPopup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupStyle);
        Bundle args = getArguments();
        if (args != null && args.containsKey(RANKING_LIKES_NUMBER_ARG))
            numberOfLikes = args.getInt(RANKING_LIKES_NUMBER_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.dialog_ranking_likes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before initView, which writes to the bound text view.
        ButterKnife.bind(this, view);

        initView();

        // The delay runs after layout, so confettiView.getWidth() returns the measured width; the
        // two parties start at 0f and at that width.
        new Handler().postDelayed(() -> {
            Party party = ConfettiUtils.Companion.getConfettiParty(0f, 0f, CONFETTI_TTL);
            Party party2 = ConfettiUtils.Companion.getConfettiParty(confettiView.getWidth(), 0f, CONFETTI_TTL);
            confettiView.start(party, party2);

            // Tap-to-dismiss is enabled 4000 ms after the confetti starts, 4500 ms after view
            // creation, so an early tap cannot cut the animation short.
            new Handler().postDelayed(() -> dialogLayout.setOnClickListener(view1 -> dismissAllowingStateLoss()), 4000L);
        }, CONFETTI_DELAY);
        Analytics.sendEvent("Ranking leaderboard my site likes popup shown");
    }

    private void initView() {
        // Only a count of exactly 1 picks the singular string; 0, 2 or more use the general string
        // with the count as its argument.
        likesNumberTextView.setText(getString(numberOfLikes == 1 ? R.string.ranking_leaderboard_popup_number_of_likes_one : R.string.ranking_leaderboard_popup_number_of_likes, numberOfLikes));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the popup, so it does not reappear when the screen resumes.
        dismissAllowingStateLoss();
    }

    /**
     * Not saved in arguments, so it is null after the system recreates the fragment.
     */
    private RankingLikesPopupCallbacks callbacks;

    @OnClick(R.id.button_see_likers)
    public void onSeeLikersButtonClicked() {
        // The null check covers recreated instances; analytics and dismissal still happen either
        // way.
        if (callbacks != null) {
            callbacks.onSeeLikersButtonClicked();
        }
        Analytics.sendEvent("Ranking leaderboard my site likes popup see likes clicked");
        dismissAllowingStateLoss();
    }

    public interface RankingLikesPopupCallbacks {
        void onSeeLikersButtonClicked();
    }

}
