/*
 * A dialog fragment whose host listener is picked when it attaches. It prefers a parent fragment
 * that implements the callback over the activity. The close button dismisses the dialog and then
 * notifies that listener.
 */
package com.hp.printosmobile.presentation.modules.beatcoins;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.robinhood.ticker.TickerView;

import butterknife.BindView;
import butterknife.OnClick;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The daily beat-coin reward pop-up (coins added to the balance, days to the final reward). The
 * host hears when it is closed.
 */
public class BeatCoinsRewardPopup extends DialogFragment {

    public static final String TAG = BeatCoinsRewardPopup.class.getSimpleName();

    public interface BeatCoinsRewardPopupCallbacks {
        void onBeatCoinsPopupDismissed();
    }

    @BindView(R.id.balance_text_view)
    TickerView balanceTextView;
    @BindView(R.id.close_button)
    View closeButton;
    @BindView(R.id.more_days_to_layout)
    View moreDaysToGoLayout;
    @BindView(R.id.last_day_reward_layout)
    View lastDayRewardLayout;
    @BindView(R.id.days_to_go_text_view)
    TextView daysToGoTextView;
    @BindView(R.id.progress_so_far_layout)
    LinearLayout progressSoFarLayout;
    @BindView(R.id.final_reward_progress_bar_layout)
    LinearLayout finalRewardProgressLayout;
    @BindView(R.id.open_app_daily_message_text_view)
    TextView openAppDailyHintMessageTextView;
    @BindView(R.id.add_coins_to_balance_layout)
    RelativeLayout addCoinsToBalanceLayout;
    @BindView(R.id.add_coins_to_balance_text_view)
    TextView addCoinsToBalanceTextView;
    @BindView(R.id.coin_image)
    ImageView coinImageView;
    @BindView(R.id.completed_challenge_text_view)
    TextView completedChallengeTextView;
    @BindView(R.id.confettiView)
    KonfettiView confettiView;
    @BindView(R.id.coins_image_view)
    ImageView coinsImageView;
    @BindView(R.id.popup_layout)
    LinearLayout popupMainLayout;

    /**
     * Null when neither the parent fragment nor the activity implements the interface; closing
     * then only dismisses.
     */
    private BeatCoinsRewardPopupCallbacks callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked first. When the popup is shown from a fragment's child
        // manager and that fragment implements the interface, the fragment hears the dismissal,
        // not the activity.
        if (getParentFragment() instanceof BeatCoinsRewardPopupCallbacks) {
            callbacks = (BeatCoinsRewardPopupCallbacks) getParentFragment();
        } else if (context instanceof BeatCoinsRewardPopupCallbacks) {
            callbacks = (BeatCoinsRewardPopupCallbacks) context;
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClicked() {
        // The dialog is dismissed before the listener is told. dismissAllowingStateLoss keeps the
        // dismissal from throwing after the host has saved its state. Only this button notifies
        // the listener; no onDismiss override appears here, so closing the dialog any other way
        // does not call it.
        dismissAllowingStateLoss();
        if (callbacks != null) {
            callbacks.onBeatCoinsPopupDismissed();
        }
    }
}
