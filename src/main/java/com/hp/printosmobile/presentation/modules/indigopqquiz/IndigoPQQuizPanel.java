/*
 * Renders a rounded, shadowed, header-less dashboard card that starts the PQ quiz. Each
 * updateViewModel call ignores its argument. It shows or hides the coin label from two stored
 * preferences. After the next layout pass it stretches the background image to the card's measured
 * height. A tap on the click area goes through consumeClick, which lets at most one tap through
 * per half second, then logs an analytics event and posts a StartIndigoPQQuizEvent.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.StartIndigoPQQuizEvent;
import com.hp.printosmobile.utils.HPUIUtils;

public class IndigoPQQuizPanel extends PrintOSPanelView<Object> {
    /**
     * Milliseconds, as passed to Handler.postDelayed, during which taps after an accepted one are
     * dropped.
     */
    private static final long FREEZE_CLICK_DELAYS = 500;


    /**
     * Filled from the card resource by IndigoPQQuizPanel_ViewBinding and put on the background
     * only after layout.
     */
    @BindDrawable(R.drawable.pq_card)
    Drawable paCard;

    @BindView(R.id.beat_coin_label)
    View beatCoinLabel;
    @BindView(R.id.card)
    View card;
    @BindView(R.id.background)
    ImageView background;


    /**
     * Set by consumeClick and cleared by the delayed handler task, which runs on the looper of the
     * thread that handled the click.
     */
    private boolean freezeClicks = false;


    public IndigoPQQuizPanel(Context context) {
        super(context);
    }

    public IndigoPQQuizPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndigoPQQuizPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    protected boolean showPanelHeader() {
        return false;
    }

    @Override
    protected boolean hasSharingButton() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.panel_indigo_pq_quiz;
    }

    @Override
    protected String getEmptyCardText() {
        return "";
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString("");
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void updateViewModel(Object viewModel) {
        // The coin label needs both a store account and the coin feature flag, and the passed view
        // model is never read.
        boolean isStoreAccount = PrintOSPreferences.getInstance().hasStoreAccount();
        boolean isBeatCoinsFeatureEnabled = PrintOSPreferences.getInstance().isBeatCoinFeatureEnabled();
        HPUIUtils.setVisibility(isStoreAccount && isBeatCoinsFeatureEnabled, beatCoinLabel);
        setCardBackground();
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    private void setCardBackground() {
        // The background height can only be matched to the card once the card has been measured.
        card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once per updateViewModel call,
                // and each call registers a fresh listener.
                card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = card.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
                // Reusing the existing layout params changes only the height, for example to a
                // measured 320 px, and keeps the other layout values.
                layoutParams.height = height;
                background.setLayoutParams(layoutParams);
                background.setImageDrawable(paCard);
            }
        });
    }

    @OnClick(R.id.cardClickArea)
    public void onCardClicked() {
        startPQQuiz();
    }

    private void startPQQuiz() {
        if(consumeClick()) {
            // The analytics label records only whether the user has a store account.
            Analytics.sendEvent("pq card clicked", PrintOSPreferences.getInstance().hasStoreAccount() ? "has store" : "no store");
            new StartIndigoPQQuizEvent().selfPost();
        }
    }

    // Ignores further clicks for a short delay after an accepted one.
    private boolean consumeClick() {
        if (freezeClicks) {
            return false;
        }

        freezeClicks = true;
        // Example: taps at 0 ms and 300 ms start the quiz once, and a tap at 600 ms is accepted
        // again because the flag was reset at 500 ms.
        new Handler().postDelayed(() -> freezeClicks = false, FREEZE_CLICK_DELAYS);
        return true;
    }
}
