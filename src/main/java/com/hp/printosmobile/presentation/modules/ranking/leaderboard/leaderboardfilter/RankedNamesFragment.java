/*
 * Shows a dialog where the user picks one leaderboard filter from tabs of regions, sub-regions and
 * countries, and reports the pick or a cancel through RankedNamesFragmentCallbacks. getInstance
 * puts the current filter and the lists in the arguments, onCreate reads them back, and
 * onViewCreated builds one RankedNamesListFragment page for each non-empty list. A page reports a
 * picked item through onItemSelected to onFilterItemChanged in the parent, which stores it in the
 * static selectedFilter and clears every other page's selection. The pages also read
 * selectedFilter directly to mark the current choice, so the dialog and all its pages share it.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankedNamesFragment extends DialogFragment implements TabLayout.OnTabSelectedListener {

    private static final String SELECTED_FILTER_ARG = "SELECTED_FILTER_ARG";
    private static final String RANKED_NAMES_VIEW_MODEL = "RANKED_NAMES_VIEW_MODEL";
    /**
     * Static, so the dialog and its pages share one value and it outlives any one dialog instance;
     * onCreate overwrites it from the arguments, and the apply button passes whatever it holds at
     * that moment.
     */
    private static LeaderboardFilter selectedFilter;
    private static final long SETTING_TABS_DELAY = 200L;
    /**
     * Set only by getInstance and not kept in the arguments, so an instance created any other way
     * has it null, and apply or cancel then just close the dialog.
     */
    private RankedNamesFragmentCallbacks callbacks;
    private RankedNamesViewModel rankedNamesViewModel;
    private MainPagerAdapter mAdapter;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    HPViewPager viewPager;
    @BindView(R.id.loading_view)
    View loadingView;

    public interface RankedNamesFragmentCallbacks {

        void onFilterSelected(LeaderboardFilter selectedFilterItem);
        void onFilterCanceled();

    }

    public static RankedNamesFragment getInstance(LeaderboardFilter selectedFilterItem, RankedNamesViewModel rankedNamesViewModel,
                                                  RankedNamesFragmentCallbacks callbacks) {
        RankedNamesFragment fragment = new RankedNamesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTED_FILTER_ARG, selectedFilterItem);
        bundle.putSerializable(RANKED_NAMES_VIEW_MODEL, rankedNamesViewModel);
        fragment.setArguments(bundle);
        fragment.callbacks = callbacks;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupStyle);
        Bundle args = getArguments();
        if (args != null) {
            selectedFilter = (LeaderboardFilter) args.getSerializable(SELECTED_FILTER_ARG);
            rankedNamesViewModel = (RankedNamesViewModel) args.getSerializable(RANKED_NAMES_VIEW_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_ranked_names, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // setupViewPager runs only when the view model was found in the arguments; otherwise the
        // pager gets no adapter and nothing here hides the loading view.
        if(rankedNamesViewModel != null){
            setupViewPager(rankedNamesViewModel);
        }
    }

    @OnClick(R.id.filters_apply_button)
    void onApplyFiltersClicked(){
        // The analytics event and the callback fire only when callbacks are present, but the
        // dialog is dismissed either way; dismissAllowingStateLoss lets the dismiss go ahead even
        // after the host's state has been saved.
        if(callbacks != null){
            Analytics.sendEvent("Ranking leaderboard admin filter applied");
            callbacks.onFilterSelected(selectedFilter);
        }

        dismissAllowingStateLoss();
    }

    @OnClick(R.id.filters_cancel_button)
    public void onCancelFiltersClicked(){
        if(callbacks != null){
            callbacks.onFilterCanceled();
        }

        dismissAllowingStateLoss();
    }

    /**
     * Pages are added in the fixed order region, sub-region, country, and empty lists are skipped,
     * so tab positions depend on the data: with no regions, sub-regions become tab 0 and countries
     * tab 1. Only the country page is created with its search bar enabled.
     */
    private void setupViewPager(RankedNamesViewModel rankedNamesViewModel) {
        mAdapter = new MainPagerAdapter(getChildFragmentManager());

        if (rankedNamesViewModel.getRegions().size() > 0) {
            mAdapter.addFragment(RankingViewModel.RankAreaType.REGION, RankedNamesListFragment.newInstance(rankedNamesViewModel.getRegions(), false));
        }
        if (rankedNamesViewModel.getSubRegions().size() > 0) {
            mAdapter.addFragment(RankingViewModel.RankAreaType.SUB_REGION, RankedNamesListFragment.newInstance(rankedNamesViewModel.getSubRegions(), false));
        }

        if (rankedNamesViewModel.getCountries().size() > 0) {
            mAdapter.addFragment(RankingViewModel.RankAreaType.COUNTRY, RankedNamesListFragment.newInstance(rankedNamesViewModel.getCountries(), true));
        }

        // TabLayoutOnPageChangeListener moves the tab indicator when the pager's page changes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                tabLayout));
        viewPager.setScrollingEnabled(false);
        viewPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count keeps every page instantiated at once, so
        // each page has built its adapter by the time onFilterItemChanged calls clearSelection on
        // all of them.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(this);

        // The tab choice is posted with SETTING_TABS_DELAY (200 ms) on a Handler for the current
        // thread's looper instead of being made inline; when it runs it selects the tab for the
        // stored filter and then hides the loading view.
        new Handler().postDelayed(() -> {
            if (selectedFilter != null) {
                // WORLD_WIDE has no tab of its own, so it opens the region tab. If the wanted type
                // has no tab because its list was empty, indexOf gives -1 and the pager stays on
                // its first tab. Example: with types [SUB_REGION, COUNTRY], a COUNTRY filter gives
                // index 1.
                RankingViewModel.RankAreaType selectedRankArea = selectedFilter.getRankType() ==
                        RankingViewModel.RankAreaType.WORLD_WIDE ? RankingViewModel.RankAreaType.REGION : selectedFilter.getRankType();
                int index = mAdapter.fragmentTypesList.indexOf(selectedRankArea);
                if (index >= 0 && tabLayout.getTabAt(index) != null) {
                    tabLayout.getTabAt(index).select();
                }
            }
            loadingView.setVisibility(View.GONE);
        }, SETTING_TABS_DELAY);

    }

    /**
     * Keeps pages in a map keyed by rank area type plus a list that fixes their order; getItem,
     * getCount and getPageTitle all go through the list, so position n is the nth type added.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {
        private final Map<RankingViewModel.RankAreaType, Fragment> fragmentHashMap = new HashMap<>();
        private final List<RankingViewModel.RankAreaType> fragmentTypesList = new ArrayList<>();

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the position of the type just added. If a type were added twice, the map would
         * keep only the later fragment while the list holds the type twice and indexOf reports the
         * first position; setupViewPager adds each type at most once and ignores the result.
         */
        int addFragment(RankingViewModel.RankAreaType type, Fragment fragment) {
            fragmentHashMap.put(type, fragment);
            fragmentTypesList.add(type);
            return fragmentTypesList.indexOf(type);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentHashMap.get(fragmentTypesList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page owns a view exactly when that view is its fragment's root view.
            return ((Fragment) o).getView() == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof RankedNamesListFragment) {
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentTypesList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab title is the string resource tied to that page's RankAreaType.
            return getString(fragmentTypesList.get(position).getRankedNamesCategoryResourceId());
        }
    }

    /**
     * Keeps one selection across all tabs: the picked item becomes selectedFilter, and every page
     * except the source clears its own selection. The cast assumes each page in the map is a
     * RankedNamesListFragment, which holds for the pages setupViewPager adds.
     */
    private void onFilterItemChanged (LeaderboardFilter filterItem, RankedNamesListFragment source){
        selectedFilter = filterItem;
        for (Fragment fragment :mAdapter.fragmentHashMap.values()) {
            if (fragment != source) {
                ((RankedNamesListFragment) fragment).clearSelection();
            }
        }
    }

    /**
     * The three tab listener methods do nothing; tab and page switching is driven by the link set
     * up in setupViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * One tab's page: a list of LeaderboardFilter items with an optional search box, shown through
     * RankedNamesAdapter and reporting picks back to the parent dialog. Its items and search flag
     * come only from the arguments set in newInstance.
     */
    public static class RankedNamesListFragment extends HPFragment implements RankedNamesAdapter.RankedNamesAdapterCallbacks {
        private static final String ARG_FILTER_ITEMS = "FILTER_ITEMS";
        private static final String ARG_HAS_SEARCH = "HAS_SEARCH";
        private static final int MIN_NUMBER_OF_FILTERS_FOR_SEARCHING_DEF_VALUE = 5;
        private List<LeaderboardFilter> mItems;
        private boolean hasSearchBar;

        @BindView(R.id.filter_layout_view)
        View filterLayoutView;
        @BindView(R.id.filter_input_field)
        HPEditText filterInputField;
        @BindView(R.id.items_recycler_view)
        RecyclerView itemsRecyclerView;
        @BindView(R.id.list_empty)
        TextView emptyListTextView;
        @BindView(R.id.fragment_filter_content)
        View filterFragmentContentView;

        private RankedNamesAdapter adapter;

        public RankedNamesListFragment() {
        }

        public static RankedNamesListFragment newInstance(List<LeaderboardFilter> items, boolean showSearchBar) {
            RankedNamesListFragment fragment = new RankedNamesListFragment();
            Bundle bundle = new Bundle();
            // The list is copied into an ArrayList so it can be stored as Serializable whatever
            // List type the caller passed.
            bundle.putSerializable(ARG_FILTER_ITEMS, new ArrayList<>(items));
            bundle.putBoolean(ARG_HAS_SEARCH, showSearchBar);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reset before the arguments are read, so a page without arguments never shows the
            // search box.
            hasSearchBar = false;
            if (getArguments() != null) {
                mItems = (ArrayList<LeaderboardFilter>) getArguments().getSerializable(ARG_FILTER_ITEMS);
                hasSearchBar = getArguments().getBoolean(ARG_HAS_SEARCH);
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            initView();
        }

        private void initView() {
            // set a LinearLayoutManager with default vertical orientation
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            itemsRecyclerView.setLayoutManager(linearLayoutManager);
            // The adapter gets the shared selectedFilter so the current choice is marked when the
            // list is built; this step expects mItems to have been filled from the arguments.
            adapter = new RankedNamesAdapter(getActivity(), mItems, this, RankedNamesFragment.selectedFilter);

            itemsRecyclerView.setAdapter(adapter);
            itemsRecyclerView.setHasFixedSize(true);

            // An empty list hides the content area and shows the empty text; INVISIBLE keeps the
            // layout space, unlike the GONE used for the search bar.
            filterFragmentContentView.setVisibility(mItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            emptyListTextView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            filterLayoutView.setVisibility(shouldShowBar(mItems) ? View.VISIBLE : View.GONE);
            filterInputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each text change re-filters the adapter's list with the whole current text
                    // of the field.
                    adapter.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            itemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any scroll movement, in either direction, closes the soft keyboard opened
                    // for the search field.
                    if (dx != 0 || dy != 0) {
                        HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
                    }
                }
            });

            filterInputField.forceHideClearButton(true);
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // its items still get taps after the keyboard is hidden.
            itemsRecyclerView.setOnTouchListener((v, event) -> {
                hideKeyboard();
                return false;
            });
        }

        /**
         * The search box shows only on a page created with the search flag and only when there are
         * more items than the stored device count plus one. With a count of 5, the default passed
         * here, seven items show the box and six do not.
         */
        private boolean shouldShowBar(List<LeaderboardFilter> items) {
            return hasSearchBar && items != null
                    && items.size() > (PrintOSPreferences.getInstance(getActivity()).getFilterSearchBoxDeviceCount(MIN_NUMBER_OF_FILTERS_FOR_SEARCHING_DEF_VALUE) + 1);
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.fragment_leaderboard_filter_list;
        }

        @Override
        public int getToolbarDisplayName() {
            return 0;
        }

        @Override
        public boolean isFilteringAvailable() {
            return false;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void onDetach() {
            super.onDetach();
        }

        @Override
        public boolean isFragmentNameToBeDisplayed() {
            return false;
        }

        @Override
        public void onItemSelected(boolean checked, LeaderboardFilter item) {
            // Hides the keyboard, then hands the item to the parent dialog. The cast needs this
            // page to be a child of RankedNamesFragment, which holds because setupViewPager builds
            // the pager on getChildFragmentManager. The checked flag is not used.
            HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
            ((RankedNamesFragment)getParentFragment()).onFilterItemChanged(item, this);
        }

        /**
         * Replaces the page's items in place: it clears the search text, gives the adapter the new
         * list with the shared selectedFilter, and recomputes the visibility of the list, the
         * empty text and the search box. It does nothing before initView has created the adapter
         * or when filters is null. Unlike initView, it toggles the RecyclerView itself rather than
         * the whole content area, and it sets the empty text to the no-groups string.
         */
        public void updateView(List<LeaderboardFilter> filters) {
            if (adapter != null && filters != null) {
                filterInputField.setText("");
                mItems = filters;
                adapter.addItems(filters, selectedFilter);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                itemsRecyclerView.setLayoutManager(linearLayoutManager);
                itemsRecyclerView.setVisibility(mItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                emptyListTextView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                filterLayoutView.setVisibility(shouldShowBar(filters) ? View.VISIBLE : View.GONE);

                emptyListTextView.setText(PrintOSApplication.getAppContext().getString(R.string.filter_no_groups));
            }
        }

        public List<LeaderboardFilter> getItems() {
            return mItems;
        }

        /**
         * A page whose items list was never set counts as empty, the same as one with an empty
         * list.
         */
        public boolean isEmpty() {
            return mItems == null || mItems.isEmpty();
        }

        /**
         * Needs the adapter, which exists only after initView has run for this page.
         */
        public void clearSelection() {
            adapter.clearSelections();
        }

        public void hideKeyboard() {
            HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
        }
    }
}
