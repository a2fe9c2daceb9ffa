/*
 * Shows a paged leaderboard of site rankings in a RecyclerView and loads more pages from
 * LeaderboardListPresenter as the user scrolls down or back up. Setup starts in onViewCreated,
 * where the presenter gets the serialized rank model from the arguments and answers through
 * onInitLeaderboardListCompleted, which builds the adapter, scrolls to the user's own site, and
 * shows a fast-scroll speed dial and a short-lived week label. Like, dislike and likers-list
 * requests arrive as EventBus events filtered by rank area type, go to the presenter, and come
 * back through callbacks that redraw rows and write like values into RankingObservableUtils, a
 * shared store whose observers include this fragment. A HomePresenter is used only to refetch the
 * user's own site ranking in lower-third mode, so most HomeView callbacks are empty. The isLoading
 * flag keeps page requests from overlapping.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.home.ActiveShiftsViewModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.HomeView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankingObservableUtils;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LBAdapterEventRecieverType;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderBoardLikeIconPressedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardAdapterFilterChangedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardCellClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardGetLikesEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so that HomePresenter can deliver updateRankingPanel, and RankingObserver so
 * the shared ranking store can push changes made elsewhere into this list.
 */
public class LeaderboardListFragment extends BaseFragment implements LeaderboardListView, LeaderboardListAdapter.LeaderboardAdapterCallbacks, RankingObservableUtils.RankingObserver, HomeView {

    /**
     * Fragment-manager tag under which LikesListPopup is shown in onLikesListReceived.
     */
    public static final String LIKES_POPUP_TAG = "LIKES_POPUP_TAG";
    private static final String RANK_TYPE_ARG = "rank_type";
    /**
     * Matched against itemId in onMenuItemClick, in the same order the two menu items are added in
     * initFabMenu, so reordering the additions changes which action each item runs.
     */
    private static final int FAB_TOP_RANK_POSITION = 1;
    private static final int FAB_MY_SITE_POSITION = 2;
    /**
     * Both values are in milliseconds: the label stays fully visible for 2000 ms, then fades out
     * over 500 ms.
     */
    private static final long WEEK_LABEL_FADE_OUT_DURATION = 500;
    private static final long HIDE_WEEK_LABEL_DELLY_IN_MILLIS = 2000;
    /**
     * Reassigned by every call to newInstance, so it always refers to the most recently created
     * fragment.
     */
    private static LeaderboardListFragment SINGLE_INSTANCE;
    /**
     * Not bound by ButterKnife; initFabMenu looks it up only once ranking data is non-empty, so it
     * stays null until then.
     */
    FabSpeedDial fastScrollFab;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.leaderboard_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.week_number_label)
    TextView weekNumberTextView;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingView;
    private LeaderboardListAdapter adapter;
    private LeaderboardListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * isLoading is true while a page request is in flight. It is set from the return value of
     * getNextPage or getPreviousPage and cleared by onNextPage, onPrevPageLoaded and
     * removeFooterView. The two other flags make each scroll analytics event fire at most once per
     * fragment instance.
     */
    private boolean isLoading, reachTopEventSent, scrollEventSent;
    private Handler calculatedWeekHandler;
    private HomePresenter homePresenter;
    private RankingViewModel.SiteRankViewModel siteRankingData;
    /**
     * Replaced on each page load with the models for this area type, read back from
     * RankingObservableUtils.
     */
    private List<RankingViewModel.SiteRankViewModel> items = new ArrayList<>();
    /**
     * These two fields carry the lower-third like context across the HomePresenter round trip, and
     * updateRankingPanel reads them back when the site ranking arrives.
     */
    private boolean isLikesNumberPressedMyLowerThirdSite;
    private int mySiteLowerThirdPosition;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (!reachTopEventSent) {
                        // Rechecks after 500 ms, so the event fires only if the list is still at
                        // position 0 once scrolling has truly settled.
                        new Handler().postDelayed(() -> {
                            if (!reachTopEventSent && layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
                                Analytics.sendEvent("Ranking leaderboard reach top");
                                reachTopEventSent = true;
                            }
                        }, 500);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (!scrollEventSent) {
                        Analytics.sendEvent("Ranking leaderboard scroll list");
                        scrollEventSent = true;
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Downward scroll: when the visible window reaches the end of the loaded items, the
            // next page is requested. For example, with 10 children, first visible position 40 and
            // 50 items, 10 + 40 >= 50 triggers a load.
            if (dy > 0) {
                int chidCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !presenter.isLastPage()) {
                    if ((chidCount + firstVisibleItemPosition >= itemCount) && firstVisibleItemPosition >= 0) {
                        RankingViewModel.SiteRankViewModel lastItem = adapter.getItem(adapter.getItemCount() - 1);
                        // The next page is keyed on the actual rank of the last loaded row, so it
                        // continues from where the list ends.
                        isLoading = presenter.getNextPage(lastItem.getActualRank());
                    }
                }

            } else {
                // This branch also runs when dy is 0, which RecyclerView reports after a layout
                // pass, not only on upward scrolls. A previous page is requested once the first
                // fully visible position falls below min(100, page top rank). For example, with a page
                // top rank of 40 the threshold is 40, and with a top rank of 500 it is 100.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                int pageTopRank = presenter.getCurrentTopRank();
                if (!isLoading && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < Math.min(100, pageTopRank)) {
                    isLoading = presenter.getPreviousPage(false);
                }
            }

        }
    };
    /**
     * Fades the week label out; displayCalculatedAtWeekLabel posts it after the display delay.
     */
    private Runnable calculatedWeekRunnable = () -> showCalculatedAtWeekLabel(false);

    /**
     * Stores the rank model in the arguments, so initPresenter can read it back after the view is
     * created.
     */
    public static LeaderboardListFragment newInstance(RankingViewModel.SiteRankViewModel model) {
        SINGLE_INSTANCE = new LeaderboardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RANK_TYPE_ARG, model);
        SINGLE_INSTANCE.setArguments(bundle);
        return SINGLE_INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroy, so store updates reach this fragment for as
        // long as it exists.
        RankingObservableUtils.addObserver(this);
        initPresenter();

    }

    private void initPresenter() {
        presenter = new LeaderboardListPresenter();
        presenter.attachView(this);
        siteRankingData = (RankingViewModel.SiteRankViewModel) getArguments().getSerializable(RANK_TYPE_ARG);
        presenter.setRankTypeViewModel((RankingViewModel.SiteRankViewModel) getArguments().getSerializable(RANK_TYPE_ARG));
        // Asynchronous; the first page arrives in onInitLeaderboardListCompleted, and loading,
        // error and footer states arrive through the other LeaderboardListView callbacks.
        presenter.initLeaderboardList();
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);
        homePresenter.setShiftSupport(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_leaderboard_list;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    private void setupRecyclerView(List<RankingViewModel.SiteRankViewModel> list) {
        RankingViewModel.RankAreaType rankType = null;
        if (siteRankingData != null) {
            rankType = siteRankingData.getRankAreaType();
        }
        // The adapter gets the lower-third value and actual rank of the user's own site from the
        // presenter's rank model, and events from it are tagged with the USER receiver type.
        adapter = new LeaderboardListAdapter(rankType, LBAdapterEventRecieverType.USER, getContext(), this, presenter.getRankTypeViewModel().getLowerThirdValue(), presenter.getRankTypeViewModel().getActualRank(), false);
        // Retries the next-page request when the user taps reload in the error footer.
        adapter.setOnReloadClickListener(() -> {
            // the last adapter row is the footer, so the last loaded item sits one above it
            RankingViewModel.SiteRankViewModel lastItem = adapter.getItem(adapter.getItemCount() - 2);
            isLoading = presenter.getNextPage(lastItem.getActualRank());
        });

        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(30));

        items = list;
        adapter.addAll(list);
        // Publishes the first page to the shared store with the flag false, as onNextPage does for
        // appended pages; onPrevPageLoaded passes true for rows inserted at the top.
        RankingObservableUtils.setData(siteRankingData
                .getRankAreaType(), list, false);

        // Runs before the FAB and label setup, so the list opens at the user's own row.
        scrollToMySite();
        // A null or empty list leaves the FAB hidden and the week label unshown.
        boolean isRankingDataAvailable = list != null && list.size() > 0;
        if (isRankingDataAvailable) {
            initFabMenu();
        }

        if (fastScrollFab != null) {
            HPUIUtils.setVisibility(isRankingDataAvailable, fastScrollFab);
        }

        if (isRankingDataAvailable) {
            displayCalculatedAtWeekLabel();
        }

    }

    /**
     * The text is refreshed on every call, but the hide timer only restarts when the label is not
     * already visible. While it is visible, the method returns early and the pending hide keeps
     * its original deadline.
     */
    private void displayCalculatedAtWeekLabel() {
        if (getActivity() == null) {
            return;
        }

        if (presenter != null && presenter.getRankTypeViewModel() != null) {
            int calculatedWeek = presenter.getRankTypeViewModel().getWeek();
            String regionName = presenter.getRankTypeViewModel().getRegionName();

            regionName = TextUtils.isEmpty(regionName) ? "" : regionName;
            String msg = PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_calculated_week_number, regionName, calculatedWeek);

            weekNumberTextView.setText(msg);
            if (weekNumberTextView.getVisibility() == View.VISIBLE) {
                return;
            }

            showCalculatedAtWeekLabel(true);

            // Cancels any earlier pending hide before scheduling a new one, so a stale runnable
            // can't fade the label early.
            if (calculatedWeekHandler != null) {
                calculatedWeekHandler.removeCallbacks(calculatedWeekRunnable);
            }

            calculatedWeekHandler = new Handler(getActivity().getMainLooper());
            calculatedWeekHandler.postDelayed(calculatedWeekRunnable, HIDE_WEEK_LABEL_DELLY_IN_MILLIS);
        }

    }

    /**
     * Builds the speed dial with two entries, top ranks and my site; their ids are the
     * FAB_TOP_RANK_POSITION and FAB_MY_SITE_POSITION values handled in onMenuItemClick.
     */
    private void initFabMenu() {
        fastScrollFab = getView().findViewById(R.id.fab);

        FabSpeedDialMenu menu = new FabSpeedDialMenu(getContext());
        menu.add(R.string.ranking_leaderboard_fast_scroll_menu_top_ranks).setIcon(R.drawable.icon_topranks_white);
        menu.add(R.string.ranking_leaderboard_fast_scroll_menu_my_site).setIcon(R.drawable.icon_mysite_white);
        fastScrollFab.setMenu(menu);
        HPUIUtils.setupFabSpeedDialMenu(getContext(), fastScrollFab, menu);
        fastScrollFab.setVisibility(View.VISIBLE);
        fastScrollFab.addOnStateChangeListener(new FabSpeedDial.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean opened) {
                // Swaps the main button icon between close and scroll-to, depending on whether the
                // menu is open.
                fastScrollFab.getMainFab().setImageResource(opened ? R.drawable.icon_floater_close_white : R.drawable.icon_floater_scrollto_white);
                if (opened) {
                    Analytics.sendEvent("fast scroll icon clicked");
                }
            }
        });

        fastScrollFab.addOnMenuItemClickListener(new FabSpeedDial.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(FloatingActionButton floatingActionButton, TextView textView, int itemId) {
                switch (itemId) {
                    case FAB_TOP_RANK_POSITION:
                        Analytics.sendEvent("scroll to top ranks clicked");
                        scrollToTopRank();
                        break;
                    case FAB_MY_SITE_POSITION:
                        Analytics.sendEvent("scroll to my site clicked");
                        scrollToMySite();
                        break;
                }

            }
        });
    }

    /**
     * Showing is immediate. Hiding runs a 500 ms alpha fade and only changes the view's visibility
     * in onAnimationEnd, so the label stays laid out while it fades.
     */
    private void showCalculatedAtWeekLabel(boolean shouldShow) {
        if (shouldShow) {
            HPUIUtils.setVisibility(shouldShow, weekNumberTextView);
        } else {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(WEEK_LABEL_FADE_OUT_DURATION);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {

                    HPUIUtils.setVisibility(false, weekNumberTextView);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });

            weekNumberTextView.startAnimation(fadeOut);
        }
    }

    /**
     * In lower-third mode, a lower-third value of 0 falls back to the last position. Otherwise ranks
     * map one to one onto positions from rank 1, so rank 25 scrolls to position 24.
     */
    public void scrollToMySite() {
        if (presenter == null || adapter == null) {
            return;
        }
        if (presenter.getRankTypeViewModel().isLowerThird()) {
            //last indexPosition
            int lowerThirdItemPosition = presenter.getRankTypeViewModel().getLowerThirdValue() == 0 ? adapter.getItemCount() - 1 : presenter.getRankTypeViewModel().getLowerThirdValue();
            // An empty adapter gives a position of -1, and then no scroll happens.
            if (lowerThirdItemPosition > 0) {
                recyclerView.scrollToPosition(lowerThirdItemPosition);
            }
        } else if (presenter.getRankTypeViewModel().getActualRank() == 1) {
            recyclerView.scrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(presenter.getRankTypeViewModel().getActualRank() - 1);
        }

    }

    /**
     * Requests the previous page with the flag true, then scrolls to position 0 after 200 ms,
     * whether or not that page has arrived by then.
     */
    public void scrollToTopRank() {
        if (presenter != null) {
            presenter.getPreviousPage(true);
            new Handler().postDelayed(() -> {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }, 200);
        }
    }

    @Override
    public void onInitLeaderboardListCompleted(List<RankingViewModel.SiteRankViewModel> list) {
        setupRecyclerView(list);
    }

    /**
     * Appends the page to the adapter and the shared store, then rereads the full model list for
     * this area type.
     */
    @Override
    public void onNextPage(List<RankingViewModel.SiteRankViewModel> list) {
        isLoading = false;
        adapter.addAll(list);
        RankingObservableUtils.setData(siteRankingData.getRankAreaType(), list, false);
        items = RankingObservableUtils.getModels(siteRankingData.getRankAreaType());
    }

    @Override
    public void showErrorView(APIException e) {
        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), e), null, false, true, true, null);
    }

    @Override
    public void hideErrorView() {
        errorLayout.setVisibility(View.GONE);

    }

    @Override
    public void addFooterView() {
        adapter.addFooterView();
    }

    /**
     * Removing the footer also clears isLoading, so paging can resume.
     */
    @Override
    public void removeFooterView() {
        adapter.removeFooterView();
        isLoading = false;
    }

    /**
     * Sets isLoading here too, so scroll events can't start a second request while the footer
     * shows a load in progress.
     */
    @Override
    public void showLoadingFooterView() {
        isLoading = true;
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.LOAD_MORE);
    }

    @Override
    public void showErrorFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.ERROR);
    }

    @Override
    public void showNoResultsFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.NO_RESULTS);

    }

    /**
     * Inserts the earlier page above the current rows and publishes it with the prepend flag true.
     */
    @Override
    public void onPrevPageLoaded(List<RankingViewModel.SiteRankViewModel> list) {
        adapter.insertItems(list);
        RankingObservableUtils.setData(siteRankingData
                .getRankAreaType(), list, true);
        items = RankingObservableUtils.getModels(siteRankingData
                .getRankAreaType());
        isLoading = false;

    }

    /**
     * On failure, the row is redrawn from its model after 1500 ms. On success, the item's data is
     * refetched with the popup flag false, so no likers popup follows a plain like.
     */
    @Override
    public void onLikeResponseReceived(String orgId, String siteId, boolean isSuccess, int rank, int position, boolean isMySite) {
        if (!isSuccess) {
            new Handler().postDelayed(() -> adapter.notifyItemChanged(position), 1500);
        } else {
            getLikedItemData(orgId, siteId, false, rank, position, isMySite);
        }
    }

    @Override
    public void onDislikeResponseReceived(String orgId, String siteId, boolean isSuccess, int rank, int position, boolean isMySite) {
        if (!isSuccess) {
            new Handler().postDelayed(() -> adapter.notifyItemChanged(position), 1500);
        } else {
            getLikedItemData(orgId, siteId, false, rank, position, isMySite);
        }
    }

    @Override
    public void onLikesListReceived(List<LikersViewModel> likersViewModelList, String orgName) {
        // The popup opens only for a non-empty likers list while the fragment is attached to an
        // activity.
        if (likersViewModelList != null && !likersViewModelList.isEmpty() && getActivity() != null &&
            getActivity().getFragmentManager() != null) {
            LikesListPopup likesListPopup = LikesListPopup.getInstance(likersViewModelList, orgName);
            likesListPopup.show(getActivity().getSupportFragmentManager(), LIKES_POPUP_TAG);
            Analytics.sendEvent("ranking leaderboard open likes popup");
        }
    }

    @Override
    public void onLikesActionsErrors(APIException e) {
        if (e != null) {
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), e));
        }

    }

    /**
     * Writes the refreshed like result into the shared store and redraws the row. When the likers
     * popup was requested, it calls onGetLikesPressed with onFailure true, so if the refreshed id
     * list is still empty no further refetch is issued and the round trip can't repeat.
     */
    @Override
    public void onGettingModifiedLikeItem(RankingViewModel.SiteRankViewModel siteRankViewModel, boolean isLikesNumberPressedMylowerThirdSite, int position, boolean shouldUpdateAll) {
        if (siteRankViewModel != null) {
            RankingObservableUtils.modifyModelLikeValue(siteRankViewModel.getOrgID(), siteRankViewModel.getSiteID(), siteRankingData.getRankAreaType(), false, siteRankViewModel.getLikesResult());
            adapter.notifyItemChanged(position);
            if (isLikesNumberPressedMylowerThirdSite && siteRankViewModel.getLikesResult() != null) {
                onGetLikesPressed(siteRankViewModel.getLikesResult().getLikeIds(), siteRankViewModel.getOrganizationName(), siteRankViewModel.getOrgID(), siteRankViewModel.getSiteID(), true, position, shouldUpdateAll);
            }
        }
    }

    /**
     * Clears the stored like value for the site by writing null.
     */
    @Override
    public void onFailedGettingItemData(String orgID, String siteID) {
        RankingObservableUtils.modifyModelLikeValue(orgID, siteID, siteRankingData.getRankAreaType(), false, null);
    }

    /**
     * A null presenter or a negative position ends the request. In lower-third mode the user's own
     * site is refetched through HomePresenter, and the result comes back in updateRankingPanel
     * using the flag and position saved here. Every other row is refetched through the presenter
     * by rank and position.
     */
    private void getLikedItemData(String orgId, String siteId, boolean isLikesNumberPressedMylowerThirdSite, int rank, int position, boolean isMySite) {
        if (presenter == null || position < 0) {
            return;
        }
        if (presenter.getRankTypeViewModel().isLowerThird() && isMySite) {
            isLikesNumberPressedMyLowerThirdSite = isLikesNumberPressedMylowerThirdSite;
            setMySiteLowerThirdPosition(position);
            homePresenter.getSiteRankingData(getActivity());
        } else {
            presenter.getLeaderboardList(rank, position, orgId, siteId, isLikesNumberPressedMylowerThirdSite, isMySite);
        }
    }

    /**
     * Restarts the whole first-page load, which ends in setupRecyclerView again.
     */
    @OnClick(R.id.reload_button)
    public void onReloadButtonClicked() {
        if (presenter != null) {
            presenter.initLeaderboardList();
        }
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri uri, String title, String description, SharableObject sharableObject) {
        shareImage(uri, title, description, sharableObject);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAdapterFilterChanged(LeaderboardAdapterFilterChangedEvent.User event) {
        if (this.siteRankingData == null) {
            return;
        }
        RankingViewModel.RankAreaType rankAreaType = event.getRankAreaType();
        if (rankAreaType == siteRankingData.getRankAreaType()) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLeaderboardCellClicked(LeaderboardCellClickedEvent.User event) {
        if (this.siteRankingData == null) {
            return;
        }
        RankingViewModel.RankAreaType rankAreaType = event.getRankAreaType();
        if (rankAreaType == siteRankingData.getRankAreaType()) {

        }
    }

    /**
     * Each leaderboard fragment receives every event, and the rank area type check means only the
     * fragment showing that area acts on it. MAIN_ORDERED delivers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetLikeEvent(LeaderboardGetLikesEvent.User event) {
        if (this.siteRankingData == null) {
            return;
        }
        RankingViewModel.RankAreaType rankAreaType = event.getRankAreaType();
        if (rankAreaType == siteRankingData.getRankAreaType()) {
            onGetLikesPressed(event.getLikesIdsList(), event.getOrganizationName(), event.getOrgID(), event.getSiteID(), event.isOnFailure(), event.getActualRank(), event.isMySite());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLikeIconPressedEvent(LeaderBoardLikeIconPressedEvent.User event) {
        if (this.siteRankingData == null) {
            return;
        }
        RankingViewModel.RankAreaType rankAreaType = event.getRankAreaType();
        if (rankAreaType == siteRankingData.getRankAreaType()) {
            handleLikeClick(event.isLiked(), event.getOrgId(), event.getSiteID(), event.getCountryCode(), event.getYear(), event.getWeek(), event.getRank(), event.getPosition(), event.isMySite());
        }

    }

    /**
     * A like sends the country code along with the rest; a dislike doesn't.
     */
    private void handleLikeClick(final boolean liked, final String orgId, final String siteId, String countryCode, int year, int week, int rank, int position, boolean isMySite) {
        if (liked) {
            presenter.likeItemWithOrgIdAndSiteId(orgId, siteId, countryCode, year, week, rank, position, isMySite);
        } else {
            presenter.dislikeItemWithOrgIdAndSiteId(orgId, siteId, year, week, rank, position, isMySite);
        }
    }

    /**
     * With like ids, the likers list is fetched for the popup. With null or empty ids, the item is
     * refetched with the popup flag true, so onGettingModifiedLikeItem can retry once the data is
     * fresh. onFailure true stops this retry, and rank is passed as both rank and position.
     */
    public void onGetLikesPressed(List<Long> likesIds, String organizationName, String orgID, String siteID,
                                  boolean onFailure, int rank, boolean isMySite) {
        if (presenter != null && likesIds != null && !likesIds.isEmpty()) {
            presenter.getLikesListForOrg(likesIds, organizationName);
        } else {
            //re-call api
            if (!onFailure) {
                getLikedItemData(orgID, siteID, true, rank, rank, isMySite);
            }
        }
    }

    /**
     * Called when the user switches to this fragment: closes an open speed dial and shows the week
     * label again for its display period.
     */
    public void onFragmentSelectionChanged() {
        if (fastScrollFab != null && fastScrollFab.isOpeningMenu()) {
            fastScrollFab.closeMenu();
        }
        displayCalculatedAtWeekLabel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RankingObservableUtils.removeObserver(this);
    }

    /**
     * Edits whose last edited area type equals this fragment's are ignored here, because
     * onGettingModifiedLikeItem already redrew the changed row. Edits from other area types reload
     * the models and redraw the whole list.
     */
    @Override
    public void updateRankingObserver() {
        if (adapter == null || siteRankingData == null) {
            return;
        }
        if (RankingObservableUtils.isEdited() && RankingObservableUtils.getLastEditedRankAreaType() != siteRankingData
                .getRankAreaType()) {
            items = RankingObservableUtils.getModels(siteRankingData
                    .getRankAreaType());
            if (items != null && !items.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When the store change comes from the dashboard, the user's site like result is applied to
     * this area type's models with the fourth argument true.
     */
    @Override
    public void updateMySiteRankingObserver() {
        if (RankingObservableUtils.isFromDashboard()) {
            RankingObservableUtils.modifyModelLikeValue(RankingObservableUtils.getMySiteOrgId(), RankingObservableUtils.getMySiteSiteID(),
                    siteRankingData.getRankAreaType(), true, RankingObservableUtils.getLikeResult());
        }
    }

    public void setMySiteLowerThirdPosition(int mySiteLowerThirdPosition) {
        this.mySiteLowerThirdPosition = mySiteLowerThirdPosition;
    }

    public int getMySiteLowerThirdPosition() {
        return mySiteLowerThirdPosition;
    }

    /**
     * Picks the sub-model for this fragment's area type: sub-region, region or worldwide. Other
     * types are ignored. The call passes shouldUpdateAll true along with the lower-third flag and
     * position saved by getLikedItemData.
     */
    @Override
    public void updateRankingPanel(RankingViewModel rankingViewModel) {
        if (rankingViewModel == null) {
            return;
        }
        if (siteRankingData.getRankAreaType() == RankingViewModel.RankAreaType.SUB_REGION) {
            onGettingModifiedLikeItem(rankingViewModel.getSubRegionViewModel(), isLikesNumberPressedMyLowerThirdSite, getMySiteLowerThirdPosition(), true);
        } else if (siteRankingData.getRankAreaType() == RankingViewModel.RankAreaType.REGION) {
            onGettingModifiedLikeItem(rankingViewModel.getRegionViewModel(), isLikesNumberPressedMyLowerThirdSite, getMySiteLowerThirdPosition(), true);
        } else if (siteRankingData.getRankAreaType() == RankingViewModel.RankAreaType.WORLD_WIDE) {
            onGettingModifiedLikeItem(rankingViewModel.getWorldWideViewModel(), isLikesNumberPressedMyLowerThirdSite, getMySiteLowerThirdPosition(), true);
        }
    }

    /**
     * This and the following HomeView callbacks are required by the interface but have nothing to
     * update in this fragment.
     */
    @Override
    public void onLastDaysPrintVolumeDataRetrieved(LastDaysPrintVolumeModel lastDaysPrintVolumeModel) {

    }

    @Override
    public void onRealtimeFetching() {

    }

    @Override
    public void updateProductionSnapshot(ProductionViewModel productionViewModel) {

    }

    @Override
    public void onSupportCasesDataRetrieved(SupportCasesViewModel supportCasesViewModel) {

    }

    @Override
    public void onGettingAllLFProModels(LFProModel latexProductionSnapshotViewModel, TodayViewModel todayViewModel) {

    }

    @Override
    public void updateLatexProductionSnapshot(ProductionViewModel productionViewModel) {

    }

    @Override
    public void updateHistogram(TodayHistogramViewModel todayHistogramViewModel) {

    }

    @Override
    public void refreshHistogramData() {

    }

    @Override
    public void updatePrintersPanel(List<DeviceViewModel> devices) {

    }

    @Override
    public void updateTodayPanel(TodayViewModel todayViewModel, boolean filterChanged) {

    }

    @Override
    public void updateTodayPanelWithActiveShifts(ActiveShiftsViewModel activeShifts) {

    }

    @Override
    public void showEmptyListView() {

    }

    @Override
    public void hideEmptyListView() {

    }

    /**
     * Returning false turns off the fragment name display and filtering for this screen.
     */
    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public void onError(APIException e, String additionalInfo) {

    }

    @Override
    public void onError(APIException e, String... additionalInfo) {

    }

    @Override
    public void onSiteSettingsRetrieved(Integer value) {

    }
}
