/*
 * Builds the fun tab screen. loadScreen shows the data layer and sets the header text. For the
 * Indigo business unit only, it asks an IndigoFunPresenter for site ranking and Indigo Live data
 * and fills the rewards and PQ quiz panels; for any other unit it hides those four panels.
 * updateRankingPanel and updateIndigoLiveCard accept the loaded models, and onMainError swaps the
 * data layer for the error layout. Each load also sets up Knowledge Zone, Learn with HP, the
 * balance observer and the weekly quest card. The card's last requested visibility is kept in a
 * field so that every reload restores it.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsPanel;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLivePanel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizPanel;
import com.hp.printosmobile.presentation.modules.insights.kz.KZBarcodeScannerActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpPanel;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelLikesClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikersViewModel;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikesListPopup;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivity;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanelClickedEvent;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as a main-screen tab, as the IndigoFunView attached to its presenter, and as the ranking
 * panel's callback target for sharing and screenshots. View fields are injected by the generated
 * binding and set back to null when it unbinds, which is why many methods null-check them.
 */
public class FunFragment extends BaseFragment implements IMainFragment, IndigoFunView, RankingPanel.RankingPanelCallbacks {

    private static final String TAG = "FunFragment";

    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.sv_data_container) HPScrollView dataContainer;
    @BindView(R.id.tv_header) HPTextView headerView;
    @BindView(R.id.ll_panels_container) LinearLayout panelsContainer;
    @BindView(R.id.weekly_quest_panel) WeeklyQuestPanel weeklyQuestPanel;
    @BindView(R.id.panel_ranking) RankingPanel rankingPanel;
    @BindView(R.id.panel_rewards_and_coins) RewardsAndCoinsPanel rewardsAndCoinsPanel;
    @BindView(R.id.panel_indigo_pq_quiz) IndigoPQQuizPanel indigoPQQuizPanel;
    @BindView(R.id.panel_indigo_live) IndigoLivePanel indigoLivePanel;
    @BindView(R.id.panel_learn_with_hp) LearnWithHpPanel learnWithHpPanel;

    @BindView(R.id.search_card_view) View knowledgeZoneView;

    /**
     * Argument key built from TAG and read back in readIntent.
     */
    private static final String KEY_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    private IndigoFunPresenter indigoFunPresenter;
    /**
     * When true, the ranking panel stays hidden even for Indigo. It is set only from the fragment
     * arguments and stays false when the key is absent.
     */
    private boolean isViewOnly;
    /**
     * Last requested weekly quest card state, kept so that each loadScreen call reapplies it
     * through updateWeeklyQuestPanel.
     */
    private boolean isWeeklyQuestCardVisible;

    /**
     * Stores the view-only flag in the arguments bundle, so onCreate reads it back and it survives
     * fragment recreation by the framework.
     */
    public static HPFragment newInstance(boolean isViewOnly) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_VIEW_ONLY, isViewOnly);
        HPFragment fragment = new FunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_indigo_fun;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any load, because canShowRankingPanel depends on isViewOnly.
        readIntent();
    }

    private void observeLearnWithHpData() {
        // loadScreen, and so this method, runs again on every business unit change, filter change
        // and retry. Removing this fragment's earlier observers first keeps a single observer.
        LearnWithHpRepository.INSTANCE.getLearnWithHpMaterial().removeObservers(this);
        LearnWithHpRepository.INSTANCE.getLearnWithHpMaterial().observe(this, model -> {
            LearningContent learningContent = null;
            if (model != null) {
                // A null model passes null to the panel; otherwise getARandomContentInProgress
                // picks one in-progress item.
                learningContent = model.getARandomContentInProgress();
            }
            learnWithHpPanel.updateViewModel(learningContent);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void readIntent() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_IS_VIEW_ONLY)) {
            isViewOnly = arguments.getBoolean(KEY_IS_VIEW_ONLY);
        }
    }

    private boolean isIndigo() {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // True only when a business unit is selected and it is INDIGO_PRESS; a null view model
        // counts as not Indigo.
        return businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
    }

    public void loadScreen() {
        // Stops while the activity is absent or finishing, because the work below starts requests
        // and touches views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null panelsContainer means the views are not bound yet or were already unbound, so no
        // view may be touched.
        if (getActivity().isDestroyed() || panelsContainer == null) {
            return;
        }
        // Clears any error state left by onMainError before repopulating.
        setDataLayerVisibility(true);
        setErrorLayerVisibility(false);
        headerView.setText(LearnWithHpUtils.INSTANCE.isEnabled() ? R.string.fun_tab_header_msg_with_learn : R.string.fun_tab_header_msg);
        // Indigo gets ranking, rewards and Indigo Live loading. Any other unit hides those panels
        // plus the PQ quiz panel, so switching away from Indigo leaves no stale cards.
        if (isIndigo()) {
            loadRankingData();
            updateRewardsPanel();
            getIndigoFunPresenter().getIndigoLiveData();
        } else {
            HPUIUtils.setVisibility(false, rewardsAndCoinsPanel, indigoPQQuizPanel, rankingPanel, indigoLivePanel);
        }
        setSearchKnowledgeZoneView();
        setupLearnWithHp();
        setupRewardPanel();
        // Reapplies the weekly quest state last stored by updateWeeklyQuestPanel(boolean).
        updateWeeklyQuestPanel();
    }

    private void setupRewardPanel() {
        // The observer is tied to the view lifecycle, so LiveData stops calling it once the
        // fragment's view is destroyed. Each balance emission reruns updateRewardsPanel.
        PBStoreRepository.INSTANCE.getBalance().observe(getViewLifecycleOwner(), integer -> {
            Log.d(TAG, "update balance in fun tab.");
            updateRewardsPanel();
        });
    }

    private void setSearchKnowledgeZoneView() {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Shown only when a unit is selected and PermissionsManager reports Knowledge Zone content
        // for it; hidden otherwise.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
            HPUIUtils.setVisibility(PermissionsManager.getInstance().hasKnowledgeZoneContent(businessUnitViewModel.getBusinessUnit()), knowledgeZoneView);
        } else {
            HPUIUtils.setVisibility(false, knowledgeZoneView);
        }

    }

    private void setupLearnWithHp() {
        // The same flag that picks the header text in loadScreen decides both the panel's
        // visibility and whether its data is observed.
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            learnWithHpPanel.setVisibility(View.VISIBLE);
            observeLearnWithHpData();
        } else {
            learnWithHpPanel.setVisibility(View.GONE);
        }
    }

    private void updateRewardsPanel() {
        // Guarded here too, because the balance observer can call this after a switch away from
        // Indigo, when these panels must stay hidden.
        if (!isIndigo()) {
            return;
        }

        if (rewardsAndCoinsPanel != null) {
            // Each panel's visibility follows its own flag, read on every call, so a flag turning
            // off hides a panel that was shown earlier.
            boolean isBeatCoinEnabled = PermissionsManager.getInstance().isBeatCoinEnabled();
            HPUIUtils.setVisibility(isBeatCoinEnabled, rewardsAndCoinsPanel);
            if (isBeatCoinEnabled) {
                rewardsAndCoinsPanel.updateViewModel(null);
            }
        }

        if (indigoPQQuizPanel != null) {
            boolean isIndigoPqQuizFeatureEnabled = PrintOSPreferences.getInstance().isIndigoPqQuizFeatureEnabled();
            HPUIUtils.setVisibility(isIndigoPqQuizFeatureEnabled, indigoPQQuizPanel);
            if (isIndigoPqQuizFeatureEnabled) {
                indigoPQQuizPanel.updateViewModel(null);
            }
        }
    }

    private void loadRankingData() {
        // Ranking is requested only when not view-only and Indigo. The loading state starts
        // alongside the request, and updateRankingPanel hides it again.
        if (canShowRankingPanel()) {
            Context context = getContext();
            // Without a context or a bound panel nothing is requested, and the panel keeps its
            // current state.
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
        return !isViewOnly && isIndigo();
    }

    private IndigoFunPresenter getIndigoFunPresenter() {
        // Created lazily and attached to this fragment once, so later loads reuse the same
        // presenter.
        if (indigoFunPresenter == null) {
            indigoFunPresenter = new IndigoFunPresenter();
            indigoFunPresenter.attachView(this);
        }
        return indigoFunPresenter;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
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
    public void onBusinessUnitSelected(BusinessUnitViewModel newBU) {
        // Business unit changes and filter changes both rebuild the whole screen.
        loadScreen();
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel newBU) {
        loadScreen();
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnitViewModels) {
        //noop
    }

    @Override
    public void updateRankingPanel(RankingViewModel rankingViewModel) {
        // Rechecks view-only and the business unit when the result arrives. A result that lands
        // after a switch away from Indigo therefore hides the panel instead of showing it, and a
        // null model hides it too.
        Boolean canShowPanel = rankingViewModel != null && canShowRankingPanel();
        if (canShowPanel) {
            showRankingPanel();
            // Registers this fragment for share and screenshot callbacks before the model is
            // shown.
            rankingPanel.addCallback(this);
            rankingPanel.updateViewModel(rankingViewModel);
            rankingPanel.hideLoading();
        } else {
            hideRankingPanel();
        }
    }

    @Override
    public void updateIndigoLiveCard(IndigoLiveViewModel viewModel) {
        // Skipped when detached or not Indigo. The update is posted to the UI thread, so callers
        // on other threads can use this method.
        if (getActivity() != null && isIndigo()) {
            getActivity().runOnUiThread(() -> {
                // Checked inside the posted block, because the binding may be cleared between
                // posting and running.
                if (indigoLivePanel == null) return;
                if (viewModel != null) {
                    indigoLivePanel.updateViewModel(viewModel);
                    indigoLivePanel.setVisibility(View.VISIBLE);
                } else {
                    indigoLivePanel.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onShareButtonClicked(Panel panel) {
        // Only the ranking panel is shared, and only when hosted by MainActivity; share requests
        // from other panels are ignored.
        if (getActivity() instanceof MainActivity) {
            if (panel == Panel.RANKING) {
                ((MainActivity) getActivity()).share(rankingPanel);
            }
        }
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri imageUri, String title, String description, SharableObject sharableObject) {
        shareImage(imageUri, title, description, sharableObject);
    }

    @Override
    public Activity getHostingActivity() {
        return getActivity();
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {
        //NOOP
    }

    @Override
    public void onDeepLinkHandled() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDeepLinkHandled();
        }
    }

    @Override
    public void setFocused(Panel panel) {
    }

    @Override
    public void onMainError(String errorTitle, boolean showSadFace, boolean showRetryButton, boolean showNoConnectivity) {
        // Hides the data layer and shows the error layer, the reverse of loadScreen's first steps.
        setDataLayerVisibility(false);
        setErrorLayerVisibility(true);
        // The network kind is passed only when showNoConnectivity is set; otherwise the error kind
        // is null.
        new ErrorView().displayErrorView(errorLayout, errorTitle, showNoConnectivity ? APIException.Kind.NETWORK : null, false, true, true, null);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        // Retry reruns the full load, which also swaps the layers back.
        loadScreen();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.search_card_view)
    public void onKnowledgeZoneSearchClicked() {
        if (getActivity() != null) {
            // The search screen is always opened for INDIGO_PRESS, whatever unit is selected.
            Intent intent = SearchActivity.createIntent(getActivity(),BusinessUnitEnum.INDIGO_PRESS);
            getActivity().startActivity(intent);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.kz_scan_icon)
    public void onKnowledgeZoneBarcodeIconClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), KZBarcodeScannerActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void setErrorLayerVisibility(boolean isErrorVisible) {
        HPUIUtils.setVisibility(isErrorVisible, errorLayout);
    }

    private void setDataLayerVisibility(boolean isChartVisible) {
        HPUIUtils.setVisibility(isChartVisible, dataContainer);
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread in posting order, so the popup can be
     * shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingPanelLikesClickedEvent(RankingPanelLikesClickedEvent rankingPanelLikesClickedEvent) {
        List<LikersViewModel> likers = rankingPanelLikesClickedEvent.getLikersViewModels();
        String organizationName = rankingPanelLikesClickedEvent.getOrganizationName();
        // The popup opens only for a non-empty likers list and an attached activity; a null or
        // empty list does nothing.
        if (likers != null && !likers.isEmpty() && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            LikesListPopup.getInstance(likers, organizationName)
                    .show(getActivity().getSupportFragmentManager(), "LIKES_POPUP_TAG");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onWeeklyQuestPanelClicked(WeeklyQuestPanelClickedEvent event) {
        // Context is checked before requireContext, which throws when the fragment is detached.
        if (PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled() && getContext() != null) {
            WeeklyQuestMilestoneActivity.Companion.startActivity(requireContext());
        }
    }

    public void hideWeeklyQuestCard() {
        // Does nothing while the fragment is not added or the panel is unbound.
        if (isAdded()) {
            if (weeklyQuestPanel != null) {
                HPUIUtils.setVisibility(false, weeklyQuestPanel);
            }
        }
    }

    public void showWeeklyQuestCard() {
        // Needs an attached context, because the Picasso instance is obtained from it.
        if (getContext() == null || !isAdded()) {
            return;
        }
        final Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(getContext());
        WeeklyQuestGameManager gameManager = WeeklyQuestGameManager.Companion.getInstance();

        HPUIUtils.setVisibility(true, weeklyQuestPanel);

        if (weeklyQuestPanel != null) {
            weeklyQuestPanel.updateGameAsset();
        }

        // Each image loads only when the game manager supplies a URL; a null URL leaves that layer
        // untouched.
        String gameBackgroundImageUrl = gameManager.getCurrentGameBackgroundImageUrl();
        if (gameBackgroundImageUrl != null && weeklyQuestPanel != null) {
            weeklyQuestPanel.loadBackgroundImage(picasso, gameBackgroundImageUrl);
        }

        String gameBottomImageUrl = gameManager.getCurrentGameBottomImageUrl();
        if (gameBottomImageUrl != null && weeklyQuestPanel != null) {
            weeklyQuestPanel.loadForegroundImage(picasso, gameBottomImageUrl);
        }

        if (weeklyQuestPanel != null) {
            // Every click sends an analytics event. The milestone screen opens only if the weekly
            // quest flag is on at click time, not when the card was shown.
            weeklyQuestPanel.setOnClickListener(v -> {
                Analytics.sendEvent("wq panel clicked");
                if (PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled()) {
                    WeeklyQuestMilestoneActivity.Companion.startActivity(v.getContext());
                }
            });
        }
    }

    /**
     * Forwards the remaining milliseconds to the panel, for example 90000 for a minute and a half.
     * Ignored while the panel is unbound.
     */
    public void updateWQCountdownTime(long millisUntilFinished) {
        if (weeklyQuestPanel != null) {
            weeklyQuestPanel.updateWQCountdownTime(millisUntilFinished);
        }
    }

    /**
     * Stores the requested state first so that a later loadScreen restores it, then applies it
     * immediately.
     */
    public void updateWeeklyQuestPanel(boolean isVisible){
        isWeeklyQuestCardVisible =  isVisible;
        updateWeeklyQuestPanel();
    }

    private void updateWeeklyQuestPanel(){
        if (isWeeklyQuestCardVisible) {
            showWeeklyQuestCard();
        } else {
            hideWeeklyQuestCard();
        }
    }
}
