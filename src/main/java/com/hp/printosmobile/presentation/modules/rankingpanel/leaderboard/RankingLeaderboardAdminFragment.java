/*
 * Shows an admin leaderboard of site rankings, with a searchable list and a way to switch
 * organization context. loadScreen takes a default filter from LeaderboardListPresenter and
 * requests admin data; the presenter answers through the LeaderboardListView callbacks, and
 * onInitLeaderboardListCompleted builds a fresh adapter. Typing in the search bar filters the
 * adapter, which reports matching positions to onAdapterFilterChanged; the up and down arrows then
 * cycle through those positions. Tapping a row asks for confirmation, then loads organizations
 * through a NavigationPresenter and hands the one with the same name to the host activity's
 * callbacks. Choosing a new rank filter in RankedNamesFragment triggers a reload.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.drawer.NavView;
import com.hp.printosmobile.presentation.modules.drawer.NavigationPresenter;
import com.hp.printosmobile.presentation.modules.drawer.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.kz.kzfooter.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard.leaderboardfilter.LeaderboardFilter;
import com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard.leaderboardfilter.RankedNamesFragment;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;
import java.util.Map;

public class RankingLeaderboardAdminFragment extends BaseFragment implements IMainFragment, NavView, LeaderboardListView, LeaderboardListAdapter.LeaderboardAdapterCallbacks {

    @Bind(R.id.leaderboard_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loading_indicator)
    ProgressBar loadingView;
    @Bind(R.id.week_number_label)
    TextView weekNumberTextView;
    @Bind(R.id.error_layout)
    LinearLayout errorLayout;
    @Bind(android.R.id.empty)
    LinearLayout emptyListView;
    @Bind(R.id.empty_tv)
    TextView emptyTextView;
    @Bind(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;
    @Bind(R.id.search_view)
    View searchView;
    @Bind(R.id.bottom_sheet)
    FooterLayout searchBarLayout;
    @Bind(R.id.selected_rank_text_view)
    TextView selectedFilterDisplayName;
    @Bind(R.id.filter_layout)
    View filterLayout;
    @Bind(R.id.filter_input_field)
    HPEditText filterInputField;
    @Bind(R.id.scroll_up_button)
    ImageView arrowUpImageView;
    @Bind(R.id.scroll_down_button)
    ImageView arrowDownImageView;
    @Bind(R.id.results_count_text)
    TextView resultsCountTextView;

    private LeaderboardListAdapter adapter;
    private LeaderboardListPresenter presenter;
    /**
     * Set to true after a successful initial load and back to false on error; loadScreen only
     * requests data while this is false.
     */
    private boolean isDataLoaded;
    /**
     * Created once. Its null check also keeps the item decoration from being added again on every
     * reload.
     */
    private LinearLayoutManager layoutManager;
    private LeaderboardFilter leaderboardFilter;
    private RankedNamesFragment rankedNamesFragment;
    /**
     * Adapter positions of the current search matches, set by onAdapterFilterChanged. It stays
     * null until the adapter first reports a filter result.
     */
    private List<Integer> filteredItemsIndices;
    /**
     * Index into filteredItemsIndices of the match last scrolled to; -1 means no match has been
     * visited yet.
     */
    private int filterCurrentIndex;
    private NavigationPresenter navigationPresenter;
    /**
     * The host activity, cast in onResume. It is used both for back navigation and for reporting
     * the organization chosen from the list.
     */
    private RankingLeaderboardAdminFragmentCallbacks callbacks;
    /**
     * The row tapped when the confirmation dialog opened. onOrganizationsRetrieved matches against
     * its organization name.
     */
    private RankingViewModel.SiteRankViewModel selectedSiteRankViewModel;
    /**
     * Kept so that onValidationCompleted can close the dialog if it is still showing.
     */
    private AlertDialog confirmationAlert;

    public static RankingLeaderboardAdminFragment newInstance() {
        RankingLeaderboardAdminFragment fragment = new RankingLeaderboardAdminFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement this interface; onResume fails with a RuntimeException
     * otherwise.
     */
    public interface RankingLeaderboardAdminFragmentCallbacks {
        void onRankingLeaderboardContextChanged(OrganizationViewModel organizationViewModel);

        void onRankingLeaderboardAdminFragmentBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_leaderboard_admin_list;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isFilteringAvailable() {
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

    /**
     * Always returns true, so the back press never falls through to default handling. If the
     * search bar is open it is collapsed and cleared; otherwise the host decides.
     */
    @Override
    public boolean onBackPressed() {
        if (searchBarLayout != null && searchBarLayout.isFabExpanded()) {
            hideSearchBar();
            clearSearchBox();
        } else if (callbacks != null) {
            callbacks.onRankingLeaderboardAdminFragmentBackPressed();
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links the FAB to the footer layout so that expandFab and slideOutFab can switch between
        // the button and the search bar.
        searchBarLayout.setFab(floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.sendEvent("Ranking leaderboard admin search clicked");
                searchBarLayout.expandFab();
                HPUIUtils.showKeyboard(getContext(), filterInputField);
            }
        });
        filterInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Every keystroke re-runs the adapter filter, and the results arrive in
                // onAdapterFilterChanged. Before the first data load there is no adapter, so
                // typing has no effect.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        filterInputField.forceHideClearButton(true);
        // The arrows start disabled and gray until a search produces matches.
        enableSearchBarActions(false);
        // The presenter is created here; loadScreen creates it again only if it is still null.
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            callbacks = (RankingLeaderboardAdminFragmentCallbacks) getActivity();
        } catch (ClassCastException ex) {
            throw new RuntimeException("parent activity must implement RankingLeaderboardFragmentCallbacks");
        }
    }

    private void initPresenter() {
        presenter = new LeaderboardListPresenter();
        presenter.attachView(this);
    }

    /**
     * Builds a new adapter on each successful load. clearSearchBox runs before the new adapter is
     * assigned, so the text-change listener filters the previous adapter, if there is one, rather
     * than the new one.
     */
    private void setupRecyclerView(List<RankingViewModel.SiteRankViewModel> items) {
        filterLayout.setVisibility(View.VISIBLE);
        clearSearchBox();
        adapter = new LeaderboardListAdapter(getContext(), this, -1, -1, true);
        // RecyclerView keeps every decoration added to it, so the 30-pixel spacing and the layout
        // manager are set up only once.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(30);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.addAll(items);
        floatingActionButton.setVisibility(View.VISIBLE);
        hideSearchBar();
    }

    private void clearSearchBox() {
        if (filterInputField != null) {
            filterInputField.setText("");
        }
    }

    @OnClick(R.id.scroll_down_button)
    void onScrollDownClicked() {
        if (recyclerView != null) {
            // Moves to the next match and wraps around. For example, with 3 matches at index 2 the
            // next index is 0, and from -1 the next index is 0. This needs a non-empty
            // filteredItemsIndices, which is the case whenever the arrows are enabled.
            filterCurrentIndex = filterCurrentIndex + 1 >= filteredItemsIndices.size() ? 0 : filterCurrentIndex + 1;
            recyclerView.scrollToPosition(filteredItemsIndices.get(filterCurrentIndex));
        }
    }

    @OnClick(R.id.scroll_up_button)
    void onScrollUpClicked() {
        if (recyclerView != null) {
            // Moves to the previous match and wraps around. For example, with 3 matches at index 0
            // the next index is 2.
            filterCurrentIndex = filterCurrentIndex - 1 >= 0 ? filterCurrentIndex - 1 : filteredItemsIndices.size() - 1;
            recyclerView.scrollToPosition(filteredItemsIndices.get(filterCurrentIndex));
        }
    }

    @OnClick(R.id.search_bar_close_button)
    void onSearchBarCloseButtonClicked() {
        // Collapses the bar, then clears the text, which re-runs the adapter filter with an empty
        // query.
        hideSearchBar();
        clearSearchBox();
        HPUIUtils.hideSoftKeyboard(getContext(), filterInputField);
    }

    private void updateSelectedFilterDisplayName() {
        // Requires leaderboardFilter to be non-null. loadScreen sets a default before the first
        // request.
        selectedFilterDisplayName.setText(getString(R.string.ranking_leaderboard_admin_filter_display_text, leaderboardFilter.getRankDisplayName()));
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(APIException exception, String tag) {
        // Resetting the flag makes the next loadScreen call fetch again.
        isDataLoaded = false;
    }

    @Override
    public void onInitLeaderboardListCompleted(List<RankingViewModel.SiteRankViewModel> result) {
        isDataLoaded = true;
        // The chosen filter is only changed through onFilterChanged, so a successful reload keeps
        // it.
        setupRecyclerView(result);
    }

    @Override
    public void onNextPage(List<RankingViewModel.SiteRankViewModel> siteRankViewModelList) {
        //Not implemented on admin
    }

    @Override
    public void showErrorView() {
        // Hides the list and the search FAB so that only the error layout and its retry button are
        // shown.
        recyclerView.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmptyListView() {
        recyclerView.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
        // The list and FAB hide/show methods below undo showEmptyListView and showErrorView,
        // restoring the list and the FAB.
        emptyTextView.setText(getString(R.string.error_no_data_msg));
    }

    @Override
    public void hideEmptyListView() {
        recyclerView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorView() {
        recyclerView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void addFooterView() {
        // The footer methods forward to the adapter and assume it has already been created by
        // setupRecyclerView.
        adapter.addFooterView();
    }

    @Override
    public void removeFooterView() {
        adapter.removeFooterView();
    }

    @Override
    public void showLoadingFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.LOAD_MORE);
    }


    @Override
    public void onPrevPageLoaded(List<RankingViewModel.SiteRankViewModel> siteRankViewModelList) {
        //Not implemented on admin
    }

    @Override
    public void showErrorFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.ERROR);
    }

    @Override
    public void showNoResultsFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.NO_RESULTS);
    }

    @OnClick(R.id.retry_btn)
    public void onReloadButtonClicked() {
        // Does nothing until initPresenter has run, because requestRankingData uses the presenter.
        if (presenter != null) {
            requestRankingData();
        }
    }

    @OnClick(R.id.filter_layout)
    public void onFilterClicked() {
        Analytics.sendEvent("Ranking leaderboard admin filter open");
        // Opens the rank chooser with the current filter. A non-null selection reloads data
        // through onFilterChanged, and cancelling keeps the current data.
        rankedNamesFragment = RankedNamesFragment.getInstance(leaderboardFilter, new RankedNamesFragment.RankedNamesFragmentCallbacks() {
            @Override
            public void onFilterSelected(LeaderboardFilter rankedName) {
                if (rankedName != null) {
                    onFilterChanged(rankedName);
                }
            }

            @Override
            public void onFilterCanceled() {

            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Added without a container view, so the fragment appears as a dialog. Its reference is
        // kept so onValidationCompleted can dismiss it.
        ft.add(rankedNamesFragment, RankedNamesFragment.class.getSimpleName());
        ft.commit();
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
    public void onScreenshotCreated(Panel currentPanel, Uri bitmapUri, String message, String footerMessage, SharableObject sharableObject) {
        shareImage(bitmapUri, message, footerMessage, sharableObject);
    }

    private void onFilterChanged(LeaderboardFilter filter) {
        // Stores the new filter, then reloads regardless of isDataLoaded, so the displayed label
        // and data follow the selection.
        this.leaderboardFilter = filter;
        requestRankingData();
    }

    @Override
    public void onAdapterFilterChanged(List<Integer> filteredItemsIndices) {
        // Shows the match count, for example "(4)" for four matches, or nothing when there are
        // none.
        resultsCountTextView.setText(filteredItemsIndices.size() == 0 ? "" : String.format("(%d)", filteredItemsIndices.size()));
        // Reset to -1 so that the onScrollDownClicked call below lands on the first match, at
        // index 0.
        filterCurrentIndex = -1;
        this.filteredItemsIndices = filteredItemsIndices;
        // The arrows are enabled only when there are matches and the search text is not empty.
        // After the box is cleared they stay disabled, even when the adapter still reports
        // positions.
        boolean searchPerformed = !filteredItemsIndices.isEmpty() && !TextUtils.isEmpty(filterInputField.getText());
        enableSearchBarActions(searchPerformed);
        if (filteredItemsIndices.size() > 0) {
            onScrollDownClicked();
        }
    }

    @Override
    public void onLeaderboardCellClicked(RankingViewModel.SiteRankViewModel siteRankViewModel) {
        // Shows the dialog only while the fragment is attached to an activity. The tapped row is
        // saved before the dialog opens because the positive button reads it later through
        // switchContext.
        if (getActivity() != null && isAdded()) {
            selectedSiteRankViewModel = siteRankViewModel;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_admin_change_context_message,siteRankViewModel.getOrganizationName()));
            builder.setCancelable(true);
            builder.setPositiveButton(PrintOSApplication.getAppContext().getString(R.string.change_context_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switchContext();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.change_context_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            confirmationAlert = builder.show();
        }
    }

    private void switchContext() {
        // The NavigationPresenter is created lazily with this fragment as its NavView. Its result
        // comes back through onOrganizationsRetrieved, which also hides the loading view shown
        // here.
        if (navigationPresenter == null) {
            navigationPresenter = new NavigationPresenter();
            navigationPresenter.attachView(this);
        }
        showLoadingView();
        navigationPresenter.getOrganizations();
    }

    private void enableSearchBarActions(boolean shouldEnable) {
        // Blue and enabled when there are matches to step through, gray and disabled otherwise.
        // The tint and the enabled state are changed together.
        final int colorResId = shouldEnable ? R.color.hp_blue : R.color.hp_gray;
        int color = getResources().getColor(colorResId);
        arrowDownImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        arrowUpImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        arrowDownImageView.setEnabled(shouldEnable);
        arrowUpImageView.setEnabled(shouldEnable);
    }

    private void hideSearchBar() {
        // Does nothing when the bar is already collapsed. Otherwise it resets the count, the
        // arrows, the scroll position and the row highlighting left by the last search.
        if (searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
            resultsCountTextView.setText("");
            enableSearchBarActions(false);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            if (adapter != null) {
                adapter.removeHighlighting();
            }
        }
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_ranking_leaderboard_screen_name;
    }

    /**
     * Public entry point for loading the screen. It needs the fragment to be attached and fetches
     * only when nothing has loaded yet. The default filter is applied only when none is set, so a
     * filter the user picked earlier survives a retry after an error.
     */
    public void loadScreen() {
        if (isAdded() && getActivity() != null) {
            if (presenter == null) {
                initPresenter();
            }
            if (!isDataLoaded) {
                if (leaderboardFilter == null) {
                    leaderboardFilter = presenter.getDefaultFilter();
                }
                requestRankingData();
            }
        }
    }

    private void requestRankingData() {
        if (isAdded() && getActivity() != null) {
            // The label is updated before the request so that it shows the filter being loaded.
            // The result arrives through the LeaderboardListView callbacks.
            updateSelectedFilterDisplayName();
            presenter.getLeaderboardDataForAdmin(leaderboardFilter);
        }
    }

    @Override
    public void onOrganizationsRetrieved(List<OrganizationViewModel> organizations) {
        // Finds the first organization whose trimmed name equals the tapped row's name, ignoring
        // case, so "Site A " matches "site a". Only that match is passed to the host. Requires
        // callbacks and selectedSiteRankViewModel to be set.
        if (organizations != null) {
            for (OrganizationViewModel organizationViewModel : organizations) {
                if (organizationViewModel.getOrganizationName().trim().equalsIgnoreCase(selectedSiteRankViewModel.getOrganizationName().trim())) {
                    callbacks.onRankingLeaderboardContextChanged(organizationViewModel);
                    break;
                }
            }
        }
        // Runs whether or not a match was found, so the loading view shown by switchContext is
        // always hidden.
        hideLoadingView();
    }

    @Override
    public void onContextChanged(boolean isSucceeded, OrganizationViewModel organizationViewModel, APIException exception) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void onProfileImageUrlRetrieved(String profileImageUrl) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnitsMap) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void onMainError(String message, boolean isSignOutMessage, boolean shouldGoToDefaultContext) {
        //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;  //No-op in this instance, we are using only getOrganizations method
    }

    @Override
    public void onValidationCompleted() {
        if (rankedNamesFragment != null && rankedNamesFragment.isAdded()) {
            rankedNamesFragment.dismissAllowingStateLoss();
            rankedNamesFragment = null;
        }
        if (confirmationAlert != null && confirmationAlert.isShowing()) {
            confirmationAlert.dismiss();
            confirmationAlert = null;
        }
    }
}
