/*
 * Shows a ranking leaderboard screen whose content depends on the account's leaderboard permission
 * status from PermissionsManager. When the status is enabled, the presenter loads a
 * RankingViewModel and reports back through the view callbacks, and the fragment builds a tabbed
 * ViewPager2 with one LeaderboardListFragment per rank area. Otherwise it shows a "requested"
 * message, a contact-admin message, or a request panel with a demo cell of the user's site.
 * Pressing the request button may first collect coins through PBStoreViewModel, whose observed
 * status then asks the presenter for the permission. On success the fragment posts a sticky event
 * and re-runs initView, while focusableTab holds a pending tab request until scrollToTab consumes
 * it.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreAccountPopup;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankingObservableUtils;
import com.hp.printosmobile.presentation.modules.rankingpanel.events.RankingLeaderboardFragmentStatusEvent;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.RankAreaType;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RankingLeaderboardFragment extends BaseFragment implements IMainFragment, RankingLeaderboardView {

    private static final String TAG = "RankingLeaderboardFragment";
    /**
     * Argument key for the serialized BusinessUnitViewModel; newInstance writes it and onCreate
     * reads it back.
     */
    private static final String KEY_BU_VIEW_MODEL = RankingLeaderboardFragment.class.getSimpleName() + "_BU_VIEW_MODEL";

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.ranking_tabs)
    HPTabLayout rankingTabLayout;

    @BindView(R.id.ranking_pager)
    ViewPager2 rankingPager;

    @BindView(R.id.main_layout)
    View mainLayout;

    /**
     * Created in onViewCreated, or lazily in loadScreen if that runs first, and detached in
     * onDestroyView; it holds the business unit and ranking models that decide what initView and
     * loadScreen do.
     */
    private RankingLeaderboardPresenter presenter;

    /**
     * Rebuilt on each setupViewPager call; scrollToTab uses it to map a rank area type to a page
     * index and a page fragment.
     */
    private RankingPagerAdapter adapter;

    /**
     * Kept so the callback from an earlier pager build can be unregistered before a new one is
     * registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @BindView(R.id.ranking_cell_position)
    TextView rankingTextView;
    @BindView(R.id.ranking_cell_score)
    TextView scoreTextView;
    @BindView(R.id.ranking_cell_incognito_icon)
    ImageView incognitoImageView;
    @BindView(R.id.ranking_cell_trophy_icon)
    ImageView trophyImageView;
    @BindView(R.id.ranking_cell_offset_layout)
    View trendLayout;
    @BindView(R.id.ranking_cell_offset)
    TextView trendOffset;
    @BindView(R.id.ranking_cell_trend_icon)
    ImageView trendIcon;
    @BindView(R.id.ranking_cell_site_name)
    TextView siteNameTextView;
    @BindView(R.id.ranking_cell_country_flag)
    ImageView flagImageView;
    @BindView(R.id.request_leaderboard_permission_layout)
    View requestLeaderboardPermissionLayout;
    @BindView(R.id.request_ranking_leaderboard_disclaimer_text)
    TextView disclaimerTextView;
    @BindView(R.id.ranking_leaderboard_request_permission)
    Button requestRankingLeaderboardButton;
    @BindView(R.id.request_permission_loading_progress_bar)
    ProgressBar requestPermissionLoadingProgressBar;
    @BindView(R.id.ranking_leaderboard_error_layout)
    View rankingLeaderboardErrorLayout;
    @BindView(R.id.ranking_leaderboard_not_enabled_layout)
    View rankingLeaderboardNotEnabledLayout;
    @BindView(R.id.ranking_leaderboard_error_message)
    TextView errorMessageTextView;
    @BindView(R.id.ranking_leaderboard_cell_container)
    View rankingCellContainer;
    @BindView(R.id.ranking_beat_coins_title)
    TextView rankingBeatCoinsTitle;
    @BindView(R.id.request_ranking_leaderboard_dummy_cell)
    View dummyCellLayout;

    /**
     * Idle and selected tab title colors; the tab listener swaps between them because the tabs use
     * custom views.
     */
    @BindColor(R.color.hp_black)
    int idleTabTextColor;
    @BindColor(R.color.c2)
    int selectedTabTextColor;

    /**
     * Pending tab name from setFocusableTab; scrollToTab applies it once and then clears it.
     */
    private String focusableTab;

    /**
     * Read from the arguments in onCreate and stays null if they lack the key; used for the first
     * load and for retries.
     */
    private BusinessUnitViewModel buViewModel;
    private PBStoreViewModel storeViewModel;

    public static RankingLeaderboardFragment newInstance(BusinessUnitViewModel businessUnitViewModel) {
        RankingLeaderboardFragment fragment = new RankingLeaderboardFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BU_VIEW_MODEL, businessUnitViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ranking_leaderboard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are optional, so a fragment created without newInstance keeps a null
        // business unit model.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_BU_VIEW_MODEL)) {
            buViewModel = (BusinessUnitViewModel) arguments.getSerializable(KEY_BU_VIEW_MODEL);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The demo cell stays hidden until setRankingViewModel shows and fills it.
        HPUIUtils.setVisibility(false, rankingCellContainer);
        // The presenter must be attached before loadScreen, because initView may call
        // presenter.init or read its ranking model.
        presenter = new RankingLeaderboardPresenter();
        presenter.attachView(this);
        setupPBStoreObserver();
        loadScreen(buViewModel);
    }

    private void setupPBStoreObserver() {
        storeViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(PBStoreViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed;
        // status values other than the three checked here are ignored.
        storeViewModel.getCollectCoinsStatus().observe(getViewLifecycleOwner(), status -> {
            if (status == PBStoreViewModel.CollectCoinsStatus.NO_ACCOUNT_FOUND) {
                onStoreAccountNotFound();
            } else if (status == PBStoreViewModel.CollectCoinsStatus.FAILED) {
                onClaimCoinsFailed();
            } else if (status == PBStoreViewModel.CollectCoinsStatus.SUCCESS) {
                onClaimCoinsSucceeded();
            }
        });
    }

    /**
     * Chooses the visible layout from the stored leaderboard status: enabled loads real data,
     * requested shows a notice, and any other status shows either the request panel or a
     * contact-admin message.
     */
    private void initView() {
        RankingLeaderboardStatus rankingLeaderboardStatus = PermissionsManager.getInstance().getRankingLeaderboardStatus();
        boolean isRankLeaderboardEnabledForAccount = (rankingLeaderboardStatus == RankingLeaderboardStatus.ENABLED);

        // Error and empty panels are hidden first so only the branch below decides what is shown.
        HPUIUtils.setVisibility(false, emptyView, rankingLeaderboardErrorLayout, errorLayout);
        HPUIUtils.setVisibility(isRankLeaderboardEnabledForAccount, mainLayout);
        HPUIUtils.setVisibility(!isRankLeaderboardEnabledForAccount, rankingLeaderboardNotEnabledLayout);

        if (!isRankLeaderboardEnabledForAccount) {
            if (rankingLeaderboardStatus == RankingLeaderboardStatus.REQUESTED) {
                showRankingLeaderboardPermissionRequestedLayout();
            } else {
                // Without update permission the user cannot make the request, so only the
                // contact-admin text is shown.
                boolean canRequestPermission = PermissionsManager.getInstance().hasUpdatePermission();

                if (canRequestPermission) {
                    boolean isOpeningRankingLeaderboardAllowed = PermissionsManager.getInstance().isOpeningRankingLeaderboardAllowed();
                    boolean isCollectingCoinsAllowed = PermissionsManager.getInstance().isRankingLeaderboardCoinsCollectionAllowed();

                    // The coins title appears only when opening is allowed and coin collection is
                    // allowed too.
                    HPUIUtils.setVisibility(isOpeningRankingLeaderboardAllowed && isCollectingCoinsAllowed, rankingBeatCoinsTitle);

                    // When opening is allowed the button is enabled and its label mentions coins
                    // if they can be collected; otherwise the disclaimer also shows the last open
                    // time, and the button is disabled with the demo cell hidden.
                    if (isOpeningRankingLeaderboardAllowed) {
                        disclaimerTextView.setText(getString(R.string.ranking_leaderboard_allow_ranking_hint_new, PrintOSPreferences.getInstance().getRankingLeaderboardFeatureOpenDaysLimit()));
                        int requestRankingLeaderboardPermissionText = isCollectingCoinsAllowed ? R.string.ranking_leaderboard_agree_and_collect_coins : R.string.ranking_leaderboard_agree;
                        requestRankingLeaderboardButton.setText(PrintOSApplication.getInstance().getString(requestRankingLeaderboardPermissionText));
                        requestRankingLeaderboardButton.setEnabled(true);
                        dummyCellLayout.setVisibility(View.VISIBLE);
                    } else {
                        disclaimerTextView.setText(getString(R.string.ranking_leaderboard_allow_ranking_disclaimer_message, PrintOSPreferences.getInstance().getRankingLeaderboardFeatureOpenDaysLimit(), PermissionsManager.getInstance().getRankingLeaderboardLastOpenTime()));
                        requestRankingLeaderboardButton.setText(R.string.ranking_leaderboard_agree);
                        requestRankingLeaderboardButton.setEnabled(false);
                        dummyCellLayout.setVisibility(View.GONE);
                    }

                } else {
                    errorMessageTextView.setText(getString(R.string.ranking_leaderboard_contact_admin));
                }

                // The error layout and the request panel are shown exclusively, based on the same
                // update permission.
                HPUIUtils.setVisibility(!canRequestPermission, rankingLeaderboardErrorLayout);
                HPUIUtils.setVisibility(canRequestPermission, requestLeaderboardPermissionLayout);

                // When reached from loadScreen the presenter's ranking model is null, since that
                // is loadScreen's condition for calling initView, so the demo cell ends up with
                // its flag hidden.
                if (canRequestPermission) {
                    setRankingViewModel(presenter.getRankingViewModel());
                }
            }
        } else {
            // Enabled accounts load real data; the presenter answers through
            // onGettingSiteRankingViewModelCompleted or onGettingSiteRankingViewModelFailed.
            presenter.init(getContext());
        }
    }

    /**
     * Fills the sample cell shown beside the request button: rank, score and trend are fixed
     * values (rank 1, score 100, trend up by 10), and only the flag and site name come from real
     * data.
     */
    private void setMySiteDemoCell(RankingViewModel model) {
        rankingCellContainer.setBackgroundResource(R.drawable.ranking_leaderboard_cell_border);
        rankingTextView.setText("1");
        scoreTextView.setText("100");
        incognitoImageView.setVisibility(View.INVISIBLE);
        trophyImageView.setVisibility(View.VISIBLE);
        trendLayout.setBackgroundResource(RankingViewModel.Trend.UP.getBackgroundIconResId());
        trendOffset.setText("10");
        trendIcon.setImageResource(RankingViewModel.Trend.UP.getDirectionIconResId());

        if (model != null) {
            RankingViewModel.SiteRankViewModel siteRankViewModel;

            // Picks the narrowest area the model has, sub-region before region before worldwide,
            // as the source of the flag.
            if (model.hasSubRegionSection()) {
                siteRankViewModel = model.getSubRegionViewModel();
            } else if (model.hasRegionSection()) {
                siteRankViewModel = model.getRegionViewModel();
            } else {
                siteRankViewModel = model.getWorldWideViewModel();
            }

            if (siteRankViewModel != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop();

                // The flag loads only while the fragment is attached and the URL is non-empty;
                // otherwise the flag view keeps its current visibility.
                if (getActivity() != null && !TextUtils.isEmpty(siteRankViewModel.getCountryFlagUrl())) {
                    GlideImageLoader.getInstance().load(siteRankViewModel.getCountryFlagUrl(), requestOptions, flagImageView, false);
                }
            } else {
                // We don't have any country flag, so we hide the flag icon
                flagImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            // We should not set the flag
            flagImageView.setVisibility(View.INVISIBLE);
        }
        // The site name comes from the site selected in the presenter's business unit filter, if
        // there is one.
        SiteViewModel currentlySelectedSite = null;
        if (presenter != null && presenter.getBusinessUnitViewModel() != null
                && presenter.getBusinessUnitViewModel().getFilterModel() != null) {
            currentlySelectedSite = presenter.getBusinessUnitViewModel().getFilterModel().getSelectedSite();
        }


        String siteName = null;
        if (currentlySelectedSite != null) {
            siteName = currentlySelectedSite.getName();
        }
        String organizationName = PrintOSPreferences.getInstance().getSelectedOrganization().getOrganizationName();
        // With organization "Org A" and site "Site 1" this shows "Org A - Site 1"; a null or empty
        // site name shows just "Org A".
        siteNameTextView.setText(TextUtils.isEmpty(siteName) ?
                organizationName : String.format("%s - %s", organizationName, siteName));
    }

    /**
     * Reuses the error layout to show that the request has already been made, and hides the
     * request panel.
     */
    private void showRankingLeaderboardPermissionRequestedLayout() {
        HPUIUtils.setVisibility(false, requestLeaderboardPermissionLayout);
        HPUIUtils.setVisibility(true, rankingLeaderboardErrorLayout);

        errorMessageTextView.setText(R.string.ranking_leaderboard_permission_requested);
    }

    /**
     * Entry point for showing the screen, also used on retry. It sets the business unit on the
     * presenter, then runs the full initView only when no ranking model is loaded yet; otherwise
     * it just applies any pending tab focus.
     */
    public void loadScreen(BusinessUnitViewModel buViewModel) {
        if (this.presenter == null) {
            this.presenter = new RankingLeaderboardPresenter();
            this.presenter.attachView(this);
        }
        this.presenter.setBusinessUnitViewModel(buViewModel);
        if (this.presenter.getRankingViewModel() == null) {
            initView();
        } else {
            scrollToTab(focusableTab); // executed only on re entry
        }
    }

    /**
     * Resolves the tab name to a rank area type, switches the pager to that page without animation
     * and scrolls that list to the user's site. It clears focusableTab so the request is applied
     * only once.
     */
    private void scrollToTab(String tabName) {
        if (TextUtils.isEmpty(tabName)) {
            return;
        }

        RankingViewModel.RankAreaType rankAreaType = RankingViewModel.RankAreaType.from(tabName);
        int index = adapter.getRankAreaTabIndex(rankAreaType);
        // Posted so the page change runs after the pager has finished any pending layout.
        rankingPager.post(() -> rankingPager.setCurrentItem(index, false));
        LeaderboardListFragment fragment = adapter.getRankAreaTabFragment(rankAreaType);
        if (fragment != null) {
            fragment.scrollToMySite();
        }
        setFocusableTab(null);
    }

    /**
     * Builds one list page per rank area in the presenter's model. A LinkedHashMap keeps the order
     * sub-region, region, worldwide, and the adapter, tab mediator and page callback all map a
     * position to a type by copying the key set in that same order.
     */
    private void setupViewPager() {
        RankingViewModel rankingViewModel = presenter.getRankingViewModel();

        showEmptyView(false);

        Map<RankAreaType, LeaderboardListFragment> rankAreaTypeMap = new LinkedHashMap<>();

        if (rankingViewModel.hasSubRegionSection()) {
            // The sub-region key comes from the model's own rank area type, while region and
            // worldwide use fixed constants.
            rankAreaTypeMap.put(rankingViewModel.getSubRegionViewModel().getRankAreaType(), LeaderboardListFragment.newInstance(rankingViewModel.getSubRegionViewModel()));
        }

        if (rankingViewModel.hasRegionSection()) {
            LeaderboardListFragment regionListFragment = LeaderboardListFragment.newInstance(rankingViewModel.getRegionViewModel());
            rankAreaTypeMap.put(RankAreaType.REGION, regionListFragment);
        }

        if (rankingViewModel.hasWorldWideSection()) {
            LeaderboardListFragment wwListFragment = LeaderboardListFragment.newInstance(rankingViewModel.getWorldWideViewModel());
            rankAreaTypeMap.put(RankAreaType.WORLD_WIDE, wwListFragment);
        }

        // If we only have one fragment, we should not show the tab
        HPUIUtils.setVisibility(rankAreaTypeMap.size() > 1, rankingTabLayout);

        adapter = new RankingPagerAdapter(this, rankAreaTypeMap);
        // The offscreen limit equals the page count, so every list page stays created while the
        // others are shown.
        rankingPager.setOffscreenPageLimit(rankAreaTypeMap.size());
        // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
        rankingPager.setUserInputEnabled(false);
        rankingPager.setAdapter(adapter);

        // Each tab gets a custom title view, starting in the idle color; the selection listener
        // below recolors it.
        TabLayoutMediator layoutMediator = new TabLayoutMediator(rankingTabLayout, rankingPager,
                (tab, position) -> {
                    tab.setCustomView(R.layout.leaderboard_custom_tab);
                    RankAreaType rankAreaType = new ArrayList<>(rankAreaTypeMap.keySet()).get(position);

                    if (tab.getCustomView() != null) {
                        TextView tv = tab.getCustomView().findViewById(R.id.tab_title);
                        tv.setText(rankAreaType.getTitleResourceId());
                        tv.setTextColor(idleTabTextColor);
                    }
                });
        layoutMediator.attach();

        // Prevents an earlier callback from also firing after the pager is rebuilt.
        if (pageChangeCallback != null) {
            rankingPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tells the newly shown list page that it was selected, using the same
                // position-to-type order as the adapter.
                RankAreaType rankAreaType = new ArrayList<>(rankAreaTypeMap.keySet()).get(position);
                LeaderboardListFragment selected = rankAreaTypeMap.get(rankAreaType);
                if (selected != null) {
                    selected.onFragmentSelectionChanged();
                }
            }
        };
        rankingPager.registerOnPageChangeCallback(pageChangeCallback);

        rankingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_title);
                    tv.setTextColor(selectedTabTextColor);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_title);
                    tv.setTextColor(idleTabTextColor);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab is treated like a new selection, so its title keeps the
                // selected color.
                onTabSelected(tab);
            }
        });

        // Posted so the tab focus is applied after the tabs and pages have been attached.
        rankingTabLayout.post(() -> scrollToTab(focusableTab));
    }

    /**
     * The main layout and the empty view are always toggled opposite to each other.
     */
    private void showEmptyView(boolean show) {
        HPUIUtils.setVisibility(!show, mainLayout);
        HPUIUtils.setVisibility(show, emptyView);
    }

    /**
     * Shows the loading indicator and reloads with the argument's business unit; a full rebuild
     * happens only if the presenter has no ranking model.
     */
    @OnClick(R.id.error_retry_button)
    public void onRetryBtnClicked() {
        showLoading();
        loadScreen(buViewModel);
    }

    /**
     * Shows the spinner in place of the button. If coins can be collected, the store request runs
     * first and its result comes back through the observer; otherwise the permission is requested
     * directly.
     */
    @OnClick(R.id.ranking_leaderboard_request_permission)
    void onRequestRankingLeaderboardPermissionClicked() {
        Analytics.sendEvent("Ranking leaderboard feature enabled");

        setPermissionRequestProgressBarVisibility(true);

        if (PermissionsManager.getInstance().isRankingLeaderboardCoinsCollectionAllowed()) {
            storeViewModel.collectCoins(RankingLeaderboardPresenter.RANKING_LEADERBOARD_BEAT_COINS, PBStoreViewModel.CollectCoinsSource.RANKING_LEADERBOARD);
        } else {
            requestLeaderboardPermission(false);
        }
    }

    /**
     * The progress bar and the request button swap places, so the button cannot be pressed again
     * while a request runs.
     */
    private void setPermissionRequestProgressBarVisibility(boolean isLoading) {
        HPUIUtils.setVisibilityForViews(isLoading, requestPermissionLoadingProgressBar);
        requestRankingLeaderboardButton.setVisibility(isLoading ? View.GONE: View.VISIBLE);
    }

    @Override
    public void onError(@Nullable APIException error, @Nullable String customErrorMessage) {
        // do nothing
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_ranking_leaderboard_screen_name;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public boolean isNotificationIconVisible() {
        return false;
    }

    @Override
    public boolean isMenuIconVisible() {
        return false;
    }

    @Override
    public boolean isSearchAvailable() {
        return false;
    }

    @Override
    public void onMainError(@Nullable String errorMessage, boolean isFilterError, boolean hideRetryBtn, boolean isSevere) {
        // do nothing
    }

    @Override
    public void onValidationCompleted() {
        // do nothing
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> map) {
        // do nothing
    }

    @Override
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Posts a sticky status event and refreshes the user's site, then re-runs initView, which
     * reads the stored status again and picks the layout.
     */
    @Override
    public void onRequestLeaderboardPermissionCompleted() {
        new RankingLeaderboardFragmentStatusEvent().stickySelfPost();
        RankingObservableUtils.updateMySite();
        initView();

    }

    /**
     * Restores the request button so the user can try again.
     */
    @Override
    public void onRequestLeaderboardPermissionFailed() {
        setPermissionRequestProgressBarVisibility(false);
        HPUIUtils.displayToastWithCenteredText(getContext(), "Failed to request ranking leaderboard permission.");
    }

    /**
     * A null model shows the empty view, with a message that depends on whether a group is
     * selected, and detaches the pager adapter. Otherwise setupViewPager reads the model from the
     * presenter rather than from this parameter, so the presenter must already hold it when it
     * calls back.
     */
    @Override
    public void onGettingSiteRankingViewModelCompleted(RankingViewModel model, boolean isGroupSelected) {
        hideLoading();
        if (model == null) {
            showEmptyView(true);
            emptyView.setText(getString(isGroupSelected ? R.string.ranking_leaderboard_group_selected : R.string.ranking_leaderboard_no_ranking_this_week));
            clearAdapter();
        } else {
            setupViewPager();
        }
    }

    private void clearAdapter() {
        rankingPager.setAdapter(null);
    }

    @Override
    public void onGettingSiteRankingViewModelFailed(APIException exception) {
        hideLoading();
        // A failure without an exception is shown as "no ranking this week"; otherwise the main
        // layout is hidden and the error view shows a localized message built from the exception.
        if (exception == null) {
            emptyView.setText(getString(R.string.ranking_leaderboard_no_ranking_this_week));
            showEmptyView(true);
        } else {
            HPUIUtils.setVisibility(false, mainLayout);
            new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception), exception.getKind(), false, true, true, null);        }
    }

    /**
     * Only updates the presenter's business unit; the screen is not reloaded here.
     */
    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel buViewModel) {
        if (presenter != null) {
            this.presenter.setBusinessUnitViewModel(buViewModel);
        }
    }

    /**
     * Clearing the ranking model makes the next loadScreen go through initView and fetch the data
     * again.
     */
    @Override
    public void onFiltersChanged(BusinessUnitViewModel buViewModel) {
        if (presenter != null) {
            this.presenter.setRankingViewModel(null);
            this.presenter.setBusinessUnitViewModel(buViewModel);
        }
    }

    /**
     * Serves page fragments created in advance instead of creating new ones. The types list fixes
     * the position of each page; createFragment throws if the map has no fragment for that type.
     */
    private static class RankingPagerAdapter extends FragmentStateAdapter {

        private final Map<RankAreaType, LeaderboardListFragment> rankAreaTypeMap;
        private final List<RankAreaType> types;

        public RankingPagerAdapter(@NonNull Fragment fragment, Map<RankAreaType, LeaderboardListFragment> rankAreaTypeMap) {
            super(fragment);
            this.rankAreaTypeMap = rankAreaTypeMap;
            types = new ArrayList<>(rankAreaTypeMap.keySet());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            RankAreaType type = types.get(position);
            return Objects.requireNonNull(rankAreaTypeMap.get(type));
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        /**
         * Returns -1 when the type has no page.
         */
        public int getRankAreaTabIndex(RankAreaType target) {
            return types.indexOf(target);
        }

        /**
         * Returns null when the type has no page, so callers must check the result.
         */
        public LeaderboardListFragment getRankAreaTabFragment(RankAreaType target) {
            if (types.contains(target)) {
                return rankAreaTypeMap.get(target);
            }
            return null;
        }
    }

    /**
     * The coins were collected, so the permission is requested with the store flag set to true.
     */
    public void onClaimCoinsSucceeded() {
        requestLeaderboardPermission(true);
    }

    /**
     * Does nothing if the presenter has not been created.
     */
    private void requestLeaderboardPermission(boolean isPBStoreCreated) {
        if (presenter != null) {
            presenter.requestRankingLeaderboard(isPBStoreCreated);
        }
    }

    public void onClaimCoinsFailed() {
        // do nothing
    }

    /**
     * Offers to create a store account. Cancel requests the permission without the store, and
     * create opens the store. The spinner is hidden after a 200 ms delay.
     */
    public void onStoreAccountNotFound() {
        PBStoreAccountPopup.show((BaseActivity) getActivity(), new PBStoreAccountPopup.CreateStoreAccountPopupCallback() {
            @Override
            public void onCancelClicked() {
                requestLeaderboardPermission(false);
            }

            @Override
            public void onCreateAccountClicked() {
                AppUtils.openPBStore(getActivity());
            }
        });
        new Handler().postDelayed(() -> setPermissionRequestProgressBarVisibility(false), 200);
    }

    /**
     * Makes the demo cell visible before filling it, undoing the hide done in onViewCreated.
     */
    public void setRankingViewModel(RankingViewModel rankingViewModel) {
        HPUIUtils.setVisibility(true, rankingCellContainer);
        setMySiteDemoCell(rankingViewModel);
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isBeta() {
        return true;
    }

    /**
     * Stores a tab name for scrollToTab, which applies it on the next pager build or on re-entry
     * through loadScreen.
     */
    public void setFocusableTab(String tabName) {
        this.focusableTab = tabName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter so it no longer calls back into views that have been destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
