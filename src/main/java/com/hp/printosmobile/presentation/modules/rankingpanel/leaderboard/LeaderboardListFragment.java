/*
 * Shows a paged, ranked list of sites and scrolls it to the user's own site. newInstance stores a
 * SiteRankViewModel in the arguments. onViewCreated builds a presenter that loads the first page
 * and calls back onInitLeaderboardListCompleted, which sets up the adapter, scroll listener,
 * speed-dial menu and week label. While the user scrolls, the listener asks the presenter for the
 * next page near the bottom and the previous page near the top. The isLoading flag is set by those
 * requests and cleared by the presenter callbacks, so at most one request is in flight. The week
 * label is shown on load and on tab selection, and fades out after two seconds.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.kz.kzfooter.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.SiteRankViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.util.List;

public class LeaderboardListFragment extends BaseFragment implements LeaderboardListView, LeaderboardListAdapter.LeaderboardAdapterCallbacks {

    /**
     * Bundle key under which newInstance stores the SiteRankViewModel that initPresenter reads
     * back.
     */
    private static final String RANK_TYPE_ARG = "rank_type";
    /**
     * Time the week label stays fully visible before calculatedWeekRunnable starts fading it.
     */
    private static final long HIDE_WEEK_LABEL_DELLY_IN_MILLIS = 2000L;
    private static final long WEEK_LABEL_FADE_OUT_DURATION = 500L;
    /**
     * Compared against the itemId reported by the speed dial; the top-ranks entry is added first
     * and the my-site entry second in initFabMenu.
     */
    private static final int FAB_TOP_RANK_POSITION = 1;
    private static final int FAB_MY_SITE_POSITION = 2;

    @Bind(R.id.leaderboard_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loading_indicator)
    ProgressBar loadingView;
    @Bind(R.id.week_number_label)
    TextView weekNumberTextView;
    @Bind(R.id.error_layout)
    LinearLayout errorLayout;

    private LeaderboardListPresenter presenter;
    /**
     * Created only when the first page arrives, so it is null until onInitLeaderboardListCompleted
     * runs; scrollToMySite checks for that.
     */
    private LeaderboardListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Assigned only by initFabMenu, and only on API levels above 22 with a non-empty list;
     * otherwise it stays null, which is why its uses are null-checked.
     */
    FabSpeedDial fastScrollFab;

    /**
     * Holds the pending hide of the week label; displayCalculatedAtWeekLabel cancels the old
     * callback before replacing the handler.
     */
    private Handler calculatedWeekHandler;
    /**
     * True while a page request is outstanding. It takes the return value of
     * getNextPage/getPreviousPage and is cleared by onNextPage, onPrevPageLoaded and
     * removeFooterView, which blocks further page requests from the scroll listener.
     */
    private boolean isLoading;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The top-of-list check runs 500 ms after scrolling stops, and the event is
                    // sent at most once per fragment because reachTopEventSent stays true
                    // afterwards.
                    if (!reachTopEventSent) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!reachTopEventSent && layoutManager != null) {
                                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                                    if (pastVisibleItems == 0) {
                                        Analytics.sendEvent("Ranking leaderboard reach top");
                                        reachTopEventSent = true;
                                    }
                                }
                            }
                        }, 500);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Only the first drag of this fragment's lifetime is reported.
                    if (!scrollEventSent) {
                        Analytics.sendEvent("Ranking leaderboard scroll list");
                        scrollEventSent = true;
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Positive dy means scrolling toward the end. For example, 10 visible children
            // starting at position 40 of 50 items gives 50 >= 50, which requests the page after
            // the rank of the last adapter item.
            if (dy > 0) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !presenter.isLastPage()) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        isLoading = presenter.getNextPage(((SiteRankViewModel) adapter.getItem(adapter.getItemCount() - 1)).getActualRank());
                    }
                }
            } else {
                // For dy of zero or less, a previous page is requested when the first fully
                // visible row lies above min(100, current top rank). For example, with a top rank
                // of 300, positions 0 to 99 trigger the request; with a top rank of 20, only
                // positions 0 to 19 do.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                int currentTopRank = presenter.getCurrentTopRank();
                if (!isLoading && firstVisibleItemPosition >= 0
                        && firstVisibleItemPosition < Math.min(100, currentTopRank)) {
                    isLoading = presenter.getPreviousPage(false);
                }
            }
        }
    };

    private boolean scrollEventSent;
    private boolean reachTopEventSent;
    /**
     * Posted by displayCalculatedAtWeekLabel to start the fade-out of the week label.
     */
    private Runnable calculatedWeekRunnable = new Runnable() {
        @Override
        public void run() {
            showCalculatedAtWeekLabel(false);
        }
    };

    /**
     * The view model is stored as a Serializable argument so it is available again when the
     * presenter is created in onViewCreated.
     */
    public static LeaderboardListFragment newInstance(SiteRankViewModel siteRankViewModel) {
        LeaderboardListFragment fragment = new LeaderboardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RANK_TYPE_ARG, siteRankViewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
    }

    /**
     * The rank type must be set before initLeaderboardList, because setupRecyclerView, reached
     * from the load callback, reads it back from the presenter.
     */
    private void initPresenter() {
        presenter = new LeaderboardListPresenter();
        presenter.attachView(this);
        presenter.setRankTypeViewModel((SiteRankViewModel) getArguments().getSerializable(RANK_TYPE_ARG));
        presenter.initLeaderboardList();
    }

    private void setupRecyclerView(List<SiteRankViewModel> items) {
        // The adapter receives the lower-third value and this site's actual rank, taken from the
        // rank type set in initPresenter.
        adapter = new LeaderboardListAdapter(getContext(), this, presenter.getRankTypeViewModel().getLowerThirdValue(), presenter.getRankTypeViewModel().getActualRank(), false);
        adapter.setOnReloadClickListener(new PrintOSBaseAdapter.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                // The reload comes from the footer row, so count minus 2 skips the footer and
                // takes the rank of the last real site as the paging point.
                isLoading = presenter.getNextPage(((SiteRankViewModel) adapter.getItem(adapter.getItemCount() - 2)).getActualRank());
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(30));
        // Items must be in the adapter before scrollToMySite, since a zero lower-third value
        // scrolls to the item count.
        adapter.addAll(items);
        scrollToMySite();
        // A null or empty list hides the speed dial and leaves the week label unshown.
        boolean hasItems = items != null && items.size() > 0;
        if (hasItems) {
            initFabMenu();
        }
        if (fastScrollFab != null) {
            HPUIUtils.setVisibility(hasItems, fastScrollFab);
        }
        if (hasItems) {
            displayCalculatedAtWeekLabel();
        }
    }

    private void displayCalculatedAtWeekLabel() {
        // Returns early when the fragment is detached or no rank type is known; a null or empty
        // region name is formatted as an empty string.
        if (getActivity() == null || presenter == null || presenter.getRankTypeViewModel() == null) {
            return;
        }

        int weekNumber = presenter.getRankTypeViewModel().getWeek();
        String regionName = presenter.getRankTypeViewModel().getRegionName();
        regionName = TextUtils.isEmpty(regionName) ? "" : regionName;
        weekNumberTextView.setText(PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_calculated_week_number, regionName, weekNumber));
        // The label and its timer are restarted only when the label is not already visible, so
        // repeated calls while it is shown do not extend the two-second delay.
        if (weekNumberTextView.getVisibility() != View.VISIBLE) {
            showCalculatedAtWeekLabel(true);
            if (calculatedWeekHandler != null) {
                calculatedWeekHandler.removeCallbacks(calculatedWeekRunnable);
            }
            calculatedWeekHandler = new Handler(getActivity().getMainLooper());
            calculatedWeekHandler.postDelayed(calculatedWeekRunnable, HIDE_WEEK_LABEL_DELLY_IN_MILLIS);
        }
    }

    private void initFabMenu() {
        // The same API check selects the layout in getLayoutResource; on API level 22 or lower no
        // speed dial is set up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            fastScrollFab = (io.github.kobakei.materialfabspeeddial.FabSpeedDial) getView().findViewById(R.id.fab);
            FabSpeedDialMenu menu = new FabSpeedDialMenu(getContext());
            menu.add(R.string.ranking_leaderboard_fast_scroll_menu_top_ranks)
                    .setIcon(R.drawable.icon_topranks_white);
            menu.add(R.string.ranking_leaderboard_fast_scroll_menu_my_site)
                    .setIcon(R.drawable.icon_mysite_white);
            fastScrollFab.setMenu(menu);
            // Applies the regular typeface to each mini-fab label, one for each menu entry.
            for (int i = 0; i < menu.size(); i++) {
                TextView textView = fastScrollFab.getMiniFabTextView(i);
                textView.setTypeface(TypefaceManager.getTypeface(getContext(), TypefaceManager.HPTypeface.HP_REGULAR));
            }
            fastScrollFab.setVisibility(View.VISIBLE);
            fastScrollFab.addOnStateChangeListener(new FabSpeedDial.OnStateChangeListener() {
                @Override
                public void onStateChange(boolean open) {
                    // Switches the main button between the close icon and the scroll-to icon; only
                    // opening is reported to analytics.
                    fastScrollFab.getMainFab().setImageResource(open ? R.drawable.icon_floater_close_white : R.drawable.icon_floater_scrollto_white);
                    if (open) {
                        Analytics.sendEvent("fast scroll icon clicked");
                    }
                }
            });
            fastScrollFab.addOnMenuItemClickListener(new FabSpeedDial.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(FloatingActionButton miniFab, @Nullable TextView label, int itemId) {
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
    }

    private void showCalculatedAtWeekLabel(boolean isVisible) {
        // Showing is immediate. Hiding runs a 500 ms accelerating alpha fade from 1 to 0 and sets
        // the view to gone only when the animation ends.
        if (isVisible) {
            HPUIUtils.setVisibility(isVisible, weekNumberTextView);
        } else {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(WEEK_LABEL_FADE_OUT_DURATION);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    HPUIUtils.setVisibility(false, weekNumberTextView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            weekNumberTextView.startAnimation(animation);
        }
    }

    /**
     * In the lower third, the target position is the lower-third value minus 1, or the last item
     * when the value is 0. For example, 25 scrolls to position 24, and an empty adapter with value
     * 0 skips scrolling. Otherwise the target is the actual rank minus 1, so rank 1 maps to
     * position 0.
     */
    public void scrollToMySite() {
        if (presenter != null && adapter != null) {
            if (presenter.getRankTypeViewModel().isLowerThird()) {
                int position = presenter.getRankTypeViewModel().getLowerThirdValue() == 0 ? adapter.getItemCount() :
                        presenter.getRankTypeViewModel().getLowerThirdValue();
                if (position > 0) {
                    recyclerView.scrollToPosition(position - 1);
                }
            } else {
                if (presenter.getRankTypeViewModel().getActualRank() == 1) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.scrollToPosition(presenter.getRankTypeViewModel().getActualRank() - 1);
                }
            }
        }
    }


    /**
     * Forces a previous-page load with true, then scrolls to position 0 after 200 ms, checking
     * that the view still exists when the delay ends.
     */
    public void scrollToTopRank() {
        if (presenter != null) {
            presenter.getPreviousPage(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected int getLayoutResource() {
        // API levels above 22 use the layout that contains the speed dial; older levels use the
        // "_pre" layout.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ? R.layout.fragment_leaderboard_list : R.layout.fragment_leaderboard_list_pre;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(APIException errorType, String errorMessage) {

    }

    /**
     * The presenter's first-page result builds the whole list; calling initLeaderboardList again
     * through the retry button ends up here as well.
     */
    @Override
    public void onInitLeaderboardListCompleted(List<SiteRankViewModel> list) {
        setupRecyclerView(list);
    }

    /**
     * Clears isLoading before appending, which re-enables page requests from the scroll listener.
     */
    @Override
    public void onNextPage(List<SiteRankViewModel> list) {
        isLoading = false;
        adapter.addAll(list);
    }

    @Override
    public void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);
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
     * Removing the footer also ends the loading state, whereas showLoadingFooterView starts it.
     */
    @Override
    public void removeFooterView() {
        adapter.removeFooterView();
        isLoading = false;
    }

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
     * Hands the earlier-ranked rows to adapter.insertItems rather than addAll, then allows the
     * next page request.
     */
    @Override
    public void onPrevPageLoaded(List<SiteRankViewModel> list) {
        adapter.insertItems(list);
        isLoading = false;
    }

    @Override
    public void showEmptyListView() {

    }

    @Override
    public void hideEmptyListView() {

    }

    /**
     * Re-runs the initial load with the same rank type.
     */
    @OnClick(R.id.retry_btn)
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
    public void onScreenshotCreated(Panel panelType, Uri screenshot, String tag, String screenshotName, SharableObject sharableObject) {
        shareImage(screenshot, tag, screenshotName, sharableObject);
    }

    @Override
    public void onAdapterFilterChanged(List<Integer> list) {

    }

    @Override
    public void onLeaderboardCellClicked(SiteRankViewModel siteRankViewModel) {

    }

    /**
     * Called when this page's selection changes: it closes an open speed dial and shows the week
     * label again with a fresh hide timer.
     */
    public void onFragmentSelectionChanged() {
        if (fastScrollFab != null && fastScrollFab.isOpeningMenu()) {
            fastScrollFab.closeMenu();
        }
        displayCalculatedAtWeekLabel();
    }
}
