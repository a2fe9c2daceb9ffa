/*
 * Shows a scrolling screen of panels for ranking, rewards and coins, the PQ quiz and a live card,
 * and drives them through a lazily created IndigoFunPresenter. loadScreen reloads everything. It
 * runs on business unit selection, on filter changes and on retry. It hides the error layer, asks
 * the presenter for ranking and live data, and shows or hides the rewards and quiz panels from
 * feature flags. Results come back through updateRankingPanel and updateIndigoLiveCard.
 * onMainError swaps the data layer for an error view. A view-only flag in the arguments keeps the
 * ranking panel hidden, and store banner changes while the fragment is started re-run the flag
 * checks.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.banner.StoreBannerUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsPanel;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizPanel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelLikesClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikersViewModel;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikesListPopup;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndigoFunFragment extends BaseFragment implements IMainFragment,
        IndigoFunView, RankingPanel.RankingPanelCallbacks, StoreBannerUtils.StoreBannerObserver {

    private static final String TAG = IndigoFunFragment.class.getSimpleName();
    /**
     * Bundle key for the view-only flag, built from the class's simple name.
     */
    private static final String KEY_IS_VIEW_ONLY = IndigoFunFragment.class.getSimpleName() + "_IS_VIEW_ONLY";

    @BindView(R.id.tv_header)
    HPTextView headerView;

    @BindView(R.id.sv_data_container)
    HPScrollView dataContainer;

    @BindView(R.id.ll_panels_container)
    LinearLayout panelsContainer;

    @BindView(R.id.panel_ranking)
    RankingPanel rankingPanel;

    @BindView(R.id.panel_rewards_and_coins)
    RewardsAndCoinsPanel rewardsAndCoinsPanel;

    @BindView(R.id.panel_indigo_pq_quiz)
    IndigoPQQuizPanel indigoPQQuizPanel;

    @BindView(R.id.panel_indigo_live)
    IndigoLivePanel indigoLivePanel;

    // Error related UI elements
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    private IndigoFunPresenter indigoFunPresenter;
    private boolean isViewOnly;

    /**
     * Stores the flag in the fragment arguments rather than a field, so Android restores it when
     * it recreates the fragment.
     */
    public static HPFragment newInstance(boolean isViewOnly) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_VIEW_ONLY, isViewOnly);
        HPFragment fragment = new IndigoFunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner observer is registered only between onStart and onStop, so
        // updateStoreBannerObserver can fire only while the fragment is started.
        StoreBannerUtils.addObserver(this);
    }

    @Override
    public void onStop() {
        StoreBannerUtils.removeObserver(this);
        super.onStop();
    }

    /**
     * When there are no arguments or the key is absent, isViewOnly keeps its default of false, and
     * the ranking panel may be shown.
     */
    private void readIntent() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_IS_VIEW_ONLY)) {
            isViewOnly = args.getBoolean(KEY_IS_VIEW_ONLY);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_indigo_fun;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_indigo_fun_name;
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    /**
     * The data layer is shown and the error layer hidden first, so a retry after onMainError
     * returns to the panels before any new data arrives.
     */
    public void loadScreen() {
        setDataLayerVisibility(true);
        setErrorLayerVisibility(false);
        loadRankingData();
        updateRewardsPanel();
        getIndigoFunPresenter().getIndigoLiveData();
    }

    /**
     * Each panel is visible only while its feature flag is on, and it is refreshed only in that
     * case. The null checks skip a panel whose view is not bound.
     */
    private void updateRewardsPanel() {
        if (rewardsAndCoinsPanel != null) {
            boolean isEnabled = PermissionsManager.getInstance().isBeatCoinEnabled();
            HPUIUtils.setVisibility(isEnabled, rewardsAndCoinsPanel);
            if (isEnabled) {
                rewardsAndCoinsPanel.updateViewModel(null);
            }
        }

        if (indigoPQQuizPanel != null) {
            boolean isEnabled = PrintOSPreferences.getInstance().isIndigoPqQuizFeatureEnabled();
            HPUIUtils.setVisibility(isEnabled, indigoPQQuizPanel);
            if (isEnabled) {
                indigoPQQuizPanel.updateViewModel(null);
            }
        }
    }

    /**
     * The loading state is shown only when a request is actually sent. If the context or the panel
     * is null, nothing changes and the panel keeps its previous state.
     */
    private void loadRankingData() {
        if (canShowRankingPanel()) {
            Context context = getContext();
            if (context != null && rankingPanel != null) {
                getIndigoFunPresenter().getSiteRankingData(context);
                rankingPanel.showLoading();
            }
        } else {
            hideRankingPanel();
        }
    }

    private void hideRankingPanel() {
        HPUIUtils.setVisibility(false, rankingPanel);
    }

    private void showRankingPanel() {
        HPUIUtils.setVisibility(true, rankingPanel);
    }

    private boolean canShowRankingPanel() {
        return !isViewOnly;
    }

    /**
     * Created and attached to this view on first use; every later load reuses the same presenter.
     */
    private IndigoFunPresenter getIndigoFunPresenter() {
        if (indigoFunPresenter == null) {
            indigoFunPresenter = new IndigoFunPresenter();
            indigoFunPresenter.attachView(this);
        }
        return indigoFunPresenter;
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        loadScreen();
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
        loadScreen();
    }

    @Override
    public void updateRankingPanel(RankingViewModel rankingViewModel) {
        // The view-only rule is checked again here, so a view-only screen never shows ranking even
        // when data arrives. A null model also hides the panel.
        boolean showRankingPanel = rankingViewModel != null && canShowRankingPanel();

        if (showRankingPanel) {
            showRankingPanel();
            rankingPanel.addCallback(this);
            rankingPanel.updateViewModel(rankingViewModel);
            rankingPanel.hideLoading();
        } else {
            hideRankingPanel();
        }
    }

    @Override
    public void updateIndigoLiveCard(IndigoLiveViewModel indigoLiveViewModel) {
        // Results may arrive off the main thread, so the update is posted to the UI thread.
        // Nothing happens if the fragment has no activity.
        if (getLifecycleActivity() == null) return;

        getLifecycleActivity().runOnUiThread(() -> {
            // The panel is checked inside the runnable because the view may be unbound by the time
            // it runs. A null model hides the card.
            if (indigoLivePanel == null) return;
            if (indigoLiveViewModel != null) {
                indigoLivePanel.updateViewModel(indigoLiveViewModel);
                indigoLivePanel.setVisibility(View.VISIBLE);
            } else {
                indigoLivePanel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setFocused(Panel panel) {

    }

    @Override
    public void onShareButtonClicked(Panel panel) {
        // Only the ranking panel is shared, and only when the host is MainActivity; other panels
        // or hosts are ignored.
        if (getLifecycleActivity() instanceof MainActivity && panel == Panel.RANKING) {
            ((MainActivity) getLifecycleActivity()).share(rankingPanel);
        }
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri uri, String jobSharedUrl, String pressString, SharableObject sharableObject) {
        // Hands the captured screenshot and its share details to the base fragment's shareImage.
        shareImage(uri, jobSharedUrl, pressString, sharableObject);
    }

    @Override
    public Activity getHostingActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void onMainError(String message, boolean isNotStarted, boolean isNotFocus, boolean showNoConnectivity) {
        // Replaces the data layer with the error view. The error kind is NETWORK only when
        // showNoConnectivity is set, otherwise it is null.
        setDataLayerVisibility(false);
        setErrorLayerVisibility(true);
        new ErrorView().displayErrorView(errorLayout, message, showNoConnectivity ? APIException.Kind.NETWORK : null,
                false, true, true, null);
    }

    @Override
    public void onDeepLinkHandled() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).onDeepLinkHandled();
        }
    }

    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        loadScreen();
    }

    private void setErrorLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorLayout);
    }

    private void setDataLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, dataContainer);
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {

    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> map) {
        // not used
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued after work already posted there.
     * The popup opens only for a non-empty likers list while an activity with a fragment manager
     * is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingPanelLikesClickedEvent(RankingPanelLikesClickedEvent rankingPanelLikesClickedEvent) {
        List<LikersViewModel> likersViewModels = rankingPanelLikesClickedEvent.getLikersViewModels();
        String siteName = rankingPanelLikesClickedEvent.getOrganizationName();

        if (likersViewModels == null || likersViewModels.isEmpty() || getLifecycleActivity() == null ||
                getLifecycleActivity().getSupportFragmentManager() == null) {
            return;
        }
        LikesListPopup likesListPopup = LikesListPopup.getInstance(likersViewModels, siteName);
        likesListPopup.show(getLifecycleActivity().getSupportFragmentManager(), "LIKES_POPUP_TAG");
    }

    @Override
    public void updateStoreBannerObserver() {
        // A banner change re-evaluates the rewards and quiz feature flags without reloading
        // ranking or live data.
        updateRewardsPanel();
    }
}
