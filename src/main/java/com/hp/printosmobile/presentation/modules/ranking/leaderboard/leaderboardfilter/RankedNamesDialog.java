/*
 * Shows a dialog where a leaderboard filter is picked from tabbed lists of regions, sub-regions
 * and countries. getInstance stores the current filter and the names view model as arguments and
 * keeps the callbacks in a field; onCreate reads the arguments back, and onViewCreated builds one
 * RankedNamesListFragment per non-empty category inside a ViewPager2 with matching tabs.
 * Selections from those list fragments arrive over the event bus, replace selectedFilter and clear
 * the other tabs. The apply or cancel button reports through the callbacks, then dismisses the
 * dialog.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankedNamesDialog extends DialogFragment implements IEventBusHandler {
    /**
     * Bundle keys shared by getInstance and onCreate; both sides must use the same constant for
     * the round trip to work.
     */
    private static final String SELECTED_FILTER_ARG = "SELECTED_FILTER_ARG";
    private static final String RANKED_NAMES_VIEW_MODEL = "RANKED_NAMES_VIEW_MODEL";
    /**
     * Milliseconds to wait before selecting the current filter's tab and hiding the loading view.
     */
    private static final long SETTING_TABS_DELAY = 200;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.loading_view)
    View loadingView;

    private RankedNamesViewModel rankedNamesViewModel;
    private LeaderboardFilter selectedFilter;
    private RankedNamesFragmentCallbacks callbacks;
    private RankedPagerAdapter mAdapter;

    public static RankedNamesDialog getInstance(LeaderboardFilter selectedFilter,
                                                RankedNamesViewModel rankedNamesViewModel,
                                                RankedNamesFragmentCallbacks callbacks) {
        RankedNamesDialog fragment = new RankedNamesDialog();

        Bundle args = new Bundle();
        args.putSerializable(SELECTED_FILTER_ARG, selectedFilter);
        args.putSerializable(RANKED_NAMES_VIEW_MODEL, rankedNamesViewModel);

        fragment.setArguments(args);
        // Kept as a plain field, not in the Bundle, so if the system recreates the fragment from
        // its arguments this is null and the buttons only dismiss.
        fragment.callbacks = callbacks;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get theme view and apply it to the dialog.
        setStyle(STYLE_NO_TITLE, R.style.PopupStyle);
        Bundle args = getArguments();
        if (args !=null) {
            // Both values stay null when there are no arguments; onViewCreated then skips the
            // pager, and apply would pass a null filter.
            selectedFilter = (LeaderboardFilter) args.getSerializable(SELECTED_FILTER_ARG);
            rankedNamesViewModel = (RankedNamesViewModel) args.getSerializable(RANKED_NAMES_VIEW_MODEL);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach keeps the subscription active for as long
        // as the fragment is attached, including before its view exists.
        registerEventBus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_ranked_names, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupViewPager, which uses the bound tabLayout, viewPager and
        // loadingView.
        ButterKnife.bind(this, view);

        //Setup viewPager and tabs
        if (rankedNamesViewModel != null) {
            setupViewPager(rankedNamesViewModel);
        }
    }

    @OnClick(R.id.filters_apply_button)
    void onApplyFiltersClicked() {
        // Without callbacks the choice is dropped and no analytics event is sent, but the dialog
        // still closes.
        if (callbacks != null) {
            Analytics.sendEvent("Ranking leaderboard admin filter applied");
            callbacks.onFilterSelected(selectedFilter);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.filters_cancel_button)
    public void onCancelFiltersClicked() {
        if (callbacks != null) {
            callbacks.onFilterCanceled();
        }
        dismissAllowingStateLoss();
    }

    /**
     * LinkedHashMap keeps insertion order, so tabs appear as region, sub-region, country, each
     * only if its list is non-empty. For example, with no sub-regions the map has two entries and
     * country sits at tab index 1.
     */
    private void setupViewPager(RankedNamesViewModel rankedNamesViewModel) {
        Map<RankingViewModel.RankAreaType, Fragment> rankAreaMap = new LinkedHashMap<>();


        if (rankedNamesViewModel.getRegions().size() > 0) {
            rankAreaMap.put(RankingViewModel.RankAreaType.REGION,
                    RankedNamesListFragment.newInstance(selectedFilter, rankedNamesViewModel.getRegions(),
                            RankingViewModel.RankAreaType.REGION));
        }

        if (rankedNamesViewModel.getSubRegions().size() > 0) {
            rankAreaMap.put(RankingViewModel.RankAreaType.SUB_REGION,
                    RankedNamesListFragment.newInstance(selectedFilter, rankedNamesViewModel.getSubRegions(),
                            RankingViewModel.RankAreaType.SUB_REGION));
        }

        if (rankedNamesViewModel.getCountries().size() > 0) {
            rankAreaMap.put(RankingViewModel.RankAreaType.COUNTRY,
                    RankedNamesListFragment.newInstance(selectedFilter, rankedNamesViewModel.getCountries(),
                            RankingViewModel.RankAreaType.COUNTRY));
        }


        mAdapter = new RankedPagerAdapter(this, rankAreaMap);
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(mAdapter);
        // Asks for every page to be kept alive at once; the max with 1 avoids passing 0, which
        // ViewPager2 rejects, when the map is empty.
        viewPager.setOffscreenPageLimit(Math.max(1, rankAreaMap.size()));


        //Setup the TabLayout for the viewPager.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Built from the same key order the adapter uses, so each tab position gets the label
            // of its own category.
            List<RankingViewModel.RankAreaType> rankTypes = new ArrayList<>(rankAreaMap.keySet());
            tab.setText(getString(rankTypes.get(position).getRankedNamesCategoryResourceId()));
        }).attach();


        //Select the tab of the current filter after a short delay.
        new Handler().postDelayed(() -> {
            // The loading view is hidden whether or not a filter was given.
            if (selectedFilter != null) {
                //The world wide filter selection is shown under the region tab.
                RankingViewModel.RankAreaType selectedRankArea = selectedFilter.getRankType() == RankingViewModel.RankAreaType.WORLD_WIDE? RankingViewModel.RankAreaType.REGION : selectedFilter.getRankType();

                // If the filter's category has no tab, indexOf returns -1, no tab is selected and
                // the first page stays shown.
                int selectedFilterTabIndex = mAdapter.rankAreaTypeList.indexOf(selectedRankArea);
                if ((selectedFilterTabIndex >= 0) && (tabLayout.getTabAt(selectedFilterTabIndex)) != null) {
                    tabLayout.getTabAt(selectedFilterTabIndex).select();
                }
            }

            //Hide the loading animation on done.
            loadingView.setVisibility(View.GONE);
        }, SETTING_TABS_DELAY);

    }

    /**
     * Listening to changes of cell selection from fragments in order to clear selection from other fragments in the viewPager
     *
     * @param filterSelectionChangeEvent the new selection and the rank area type of the fragment it came from
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFilterSelectionChangeEvent(RankedNamesListFragment.FilterSelectionChangeEvent filterSelectionChangeEvent) {
        // Stores the new selection as the dialog's pending filter, so apply sends the latest pick.
        // It then clears every other tab's list, leaving only the sending tab with a selection.
        LeaderboardFilter selectedFilter = filterSelectionChangeEvent.getFilterItem();
        RankingViewModel.RankAreaType changedFragmentRankAreaType = filterSelectionChangeEvent.getRankAreaType();

        this.selectedFilter = selectedFilter;

        for (Map.Entry<RankingViewModel.RankAreaType, Fragment> entry : mAdapter.rankAreaMap.entrySet()) {
            // Every value put into the map in setupViewPager is a RankedNamesListFragment, so the
            // cast holds.
            if (entry.getKey() != changedFragmentRankAreaType) {
                ((RankedNamesListFragment) entry.getValue()).clearSelection();
            }
        }
    }

    /**
     * PagerAdapter for TabLayout
     */
    static class RankedPagerAdapter extends FragmentStateAdapter {

        /**
         * rankAreaTypeList takes the map's key order at construction and maps pager positions to
         * categories; createFragment hands back the instance already built in the map instead of
         * making a new one.
         */
        private final Map<RankingViewModel.RankAreaType, Fragment> rankAreaMap;
        private final List<RankingViewModel.RankAreaType> rankAreaTypeList;

        RankedPagerAdapter(Fragment fragment, Map<RankingViewModel.RankAreaType, Fragment> rankAreaMap) {
            super(fragment);
            this.rankAreaMap = rankAreaMap;
            this.rankAreaTypeList = new ArrayList<>(rankAreaMap.keySet());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            RankingViewModel.RankAreaType rankAreaType = rankAreaTypeList.get(position);
            // requireNonNull turns a missing map entry into an immediate NullPointerException
            // instead of passing null to ViewPager2.
            return Objects.requireNonNull(rankAreaMap.get(rankAreaType));
        }

        @Override
        public int getItemCount() {
            return rankAreaTypeList.size();
        }
    }
}
