/*
 * Panel card that either shows the user's store balance or asks them to create a store account,
 * chosen by the stored preference flag. Tapping it opens RewardsAndCoinsActivity. The rest
 * overrides PrintOSPanelView hooks for layout, binding and appearance.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class RewardsAndCoinsPanel extends PrintOSPanelView {

    private static final String TAG = "RewardsAndCoinsPanel";

    @BindView(R.id.tv_open_rewards_and_coins)
    HPTextView rewardsAndCoinsView;

    /**
     * Bound by ButterKnife.bind in bindViews. storeBalance is a format string with one placeholder
     * for the localized balance.
     */
    @BindString(R.string.daily_quiz_create_store_account)
    String createStoreAccount;

    @BindString(R.string.daily_quiz_store_balance_beat_coins)
    String storeBalance;

    public RewardsAndCoinsPanel(Context context) {
        super(context);
    }

    public RewardsAndCoinsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardsAndCoinsPanel(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @OnClick(R.id.panel_root_view)
    public void onContentClicked() {
        Analytics.sendEvent("click rewards and coins panel", "PSP fun tab ");
        RewardsAndCoinsActivity.startActivity(getContext());
    }

    /**
     * The passed model is not read. The text comes from preferences and the store repository on
     * each update.
     */
    @Override
    public void updateViewModel(Object viewModel) {
        if (hasStoreAccount()) {
            initBalanceView();
        } else {
            initCreateAccountView();
        }
    }

    private boolean hasStoreAccount() {
        return PrintOSPreferences.getInstance(getContext()).hasStoreAccount();
    }

    private void initBalanceView() {
        String storeBalanceString = HPLocaleUtils.getLocalizedValue(PBStoreRepository.INSTANCE.storeBalance());
        // Builds the same balance text as the activity, using the bound format instead of
        // getString.
        String text = String.format(this.storeBalance, storeBalanceString);
        rewardsAndCoinsView.setText(text);
    }

    private void initCreateAccountView() {
        rewardsAndCoinsView.setText(createStoreAccount);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    protected boolean isValidViewModel() {
        // Only a null view model is treated as invalid.
        return getViewModel() != null;
    }

    @Override
    public int getContentView() {
        return R.layout.panel_rewards_and_coins;
    }

    @Override
    protected String getEmptyCardText() {
        // No empty-state text or title is supplied. The card is rounded and shadowed, without a
        // share button or header.
        return null;
    }

    @Override
    public Spannable getTitleSpannable() {
        return null;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    @Override
    protected boolean hasSharingButton() {
        return false;
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    protected boolean showPanelHeader() {
        return false;
    }

}
