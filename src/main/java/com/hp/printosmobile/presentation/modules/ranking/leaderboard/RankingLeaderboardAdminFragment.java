/*
 * Shows an admin leaderboard of site rankings, lets the user narrow it by rank through a dialog,
 * search within the list from a bottom search bar, and switch context to the organization of a
 * tapped row. Loading runs from onViewCreated through loadScreen and requestRankingData to
 * LeaderboardListPresenter, which calls back onInitLeaderboardListCompleted so setupRecyclerView
 * can build a fresh adapter. Search text goes to the adapter's filter, which answers through an
 * event bus event; the matching row indices and a cursor into them are then shared by the up and
 * down arrow handlers and the "n/total" label. Rank names are fetched lazily by a second presenter
 * and cached, so the filter dialog opens directly on later clicks.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.menu.NavView;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.AdminLeaderboardSwitchContextEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LBAdapterEventRecieverType;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderBoardLikeIconPressedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardAdapterFilterChangedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardCellClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardGetLikesEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.LeaderboardFilter;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesDialog;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesFragmentCallbacks;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesPresenter;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesView;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter.RankedNamesViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters and as the adapter's callback target; most list-paging and
 * like callbacks are left empty because this screen does not page or handle likes.
 */
public class RankingLeaderboardAdminFragment extends BaseFragment implements RankedNamesView, IMainFragment, NavView, LeaderboardListView, LeaderboardListAdapter.LeaderboardAdapterCallbacks {

    @BindView(R.id.results_count_text)
    TextView resultsCountTextView;


    @BindView(R.id.week_number_label)
    TextView weekNumberTextView;

    @BindView(R.id.selected_rank_text_view)
    TextView selectedFilterDisplayName;

    @BindView(R.id.iv_filter_icon)
    ImageView filterIcon;
    /**
     * Set by a filter icon tap and cleared when rank names arrive or fail, so the names dialog
     * opens only in answer to a tap.
     */
    private boolean filterIconClicked;

    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;

    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.leaderboard_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ranking_name_loading_indicator)
    ProgressBar rankingNameLoadingIndicator;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(android.R.id.empty)
    LinearLayout emptyListView;

    @BindView(R.id.loading_indicator)
    ProgressBar loadingView;

    @BindView(R.id.empty_tv)
    TextView emptyTextView;

    @BindView(R.id.bottom_sheet)
    FooterLayout searchBarLayout;

    @BindView(R.id.scroll_down_button)
    ImageView arrowDownImageView;

    @BindView(R.id.scroll_up_button)
    ImageView arrowUpImageView;

    @BindView(R.id.search_view)
    View searchView;

    @BindView(R.id.filter_layout)
    View filterLayout;

    /**
     * Replaced by a new instance on every successful load, so anything bound to the old adapter is
     * dropped with it.
     */
    private LeaderboardListAdapter adapter;
    private RankedNamesPresenter rankedNamesPresenter;
    private LeaderboardListPresenter presenter;

    private RankedNamesDialog rankedNamesDialog;
    /**
     * The rank filter sent with every data request; it is kept across reloads and is seeded from
     * the presenter's default only while it is still null.
     */
    private LeaderboardFilter leaderboardFilter;
    private RankedNamesViewModel rankedNamesViewModel;
    private LinearLayoutManager layoutManager;
    private HPDialog confirmationAlert;
    /**
     * True after a successful load and false again after onError; loadScreen skips its request
     * while it is true.
     */
    private boolean isDataLoaded;
    /**
     * The row last tapped; it feeds the switch-context confirmation and also supplies the rank
     * area type for the next adapter built in setupRecyclerView.
     */
    private RankingViewModel.SiteRankViewModel selectedSiteRankViewModel;
    /**
     * Adapter positions of the rows matching the search text, as delivered by the adapter's filter
     * event.
     */
    private List<Integer> filteredItemsIndices;
    /**
     * Cursor into filteredItemsIndices; -1 means no match has been visited yet, so the first step
     * forward lands on index 0.
     */
    private int filterCurrentIndex;

    /**
     * The argument bundle is empty; the fragment needs no input to be created.
     */
    public static RankingLeaderboardAdminFragment newInstance() {
        RankingLeaderboardAdminFragment fragment = new RankingLeaderboardAdminFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_leaderboard_admin_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ties the button to the bottom sheet so expandFab and slideOutFab can switch between the
        // button and the search bar.
        searchBarLayout.setFab(floatingActionButton);
        floatingActionButton.setOnClickListener(v -> {
            Analytics.sendEvent("Ranking leaderboard admin search clicked");
            searchBarLayout.expandFab();
            HPUIUtils.showKeyboard(getContext(), filterInputField);
        });
        filterInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The arrows start grey and disabled until a search produces at least one match.
        filterInputField.forceHideClearButton(true);
        enableSearchBarActions(false);
        initPresenter();
        loadScreen();
    }

    private void initPresenter() {
        presenter = new LeaderboardListPresenter();
        presenter.attachView(this);
    }

    /**
     * Builds a new adapter for the loaded rows and shows the filter bar and search button,
     * starting with the search bar collapsed and the box empty.
     */
    private void setupRecyclerView(List<RankingViewModel.SiteRankViewModel> items) {
        filterLayout.setVisibility(View.VISIBLE);
        clearSearchBox();
        RankingViewModel.RankAreaType rankAreaType = (selectedSiteRankViewModel != null) ? selectedSiteRankViewModel.getRankAreaType() : null;
        adapter = new LeaderboardListAdapter(rankAreaType, LBAdapterEventRecieverType.ADMIN, getContext(), this, -1, -1, true);
        // The layout manager and the 30-pixel spacing decoration are added only once, so reloads
        // do not stack extra decorations on the same list.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(30));
        }
        recyclerView.setAdapter(adapter);
        // Rows are added after the adapter is attached to the list, so they show up as soon as it
        // lays out.
        adapter.addAll(items);
        floatingActionButton.setVisibility(View.VISIBLE);
        hideSearchBar();
    }

    private void clearSearchBox() {
        if (filterInputField != null) {
            filterInputField.setText("");
        }
    }

    /**
     * Steps forward through the matches and wraps at the end; with 3 matches and the cursor at 2,
     * 2 + 1 >= 3 so it goes back to 0.
     */
    @OnClick(R.id.scroll_up_button)
    void onScrollDownClicked() {
        if(recyclerView != null) {
            int index = filterCurrentIndex + 1 >= filteredItemsIndices.size() ? 0 : filterCurrentIndex + 1;
            filterCurrentIndex = index;
            // Scrolls to the adapter position held at the cursor, not to the cursor itself.
            recyclerView.scrollToPosition(filteredItemsIndices.get(filterCurrentIndex));
            updateResultsTextView();
        }
    }

    /**
     * Steps backward through the matches and wraps at the start; with 3 matches and the cursor at
     * 0 the index becomes 3, then 2 after the decrement, while from 2 it becomes 1.
     */
    @OnClick(R.id.scroll_down_button)
    void onScrollUpClicked() {
        if(recyclerView != null) {
            int index = filterCurrentIndex - 1 < 0 ? filteredItemsIndices.size() : filterCurrentIndex;
            index--;
            filterCurrentIndex = index;
            recyclerView.scrollToPosition(filteredItemsIndices.get(filterCurrentIndex));
            updateResultsTextView();
        }
    }

    @OnClick(R.id.close_bottom_sheet_view)
    void onSearchBarCloseButtonClicked() {
        hideSearchBar();
        clearSearchBox();
        HPUIUtils.hideSoftKeyboard(getContext(), filterInputField);
    }

    private void updateSelectedFilterDisplayName() {
        // Needs leaderboardFilter to be set; loadScreen and onFilterChanged set it before
        // requestRankingData calls this.
        selectedFilterDisplayName.setText(getString(R.string.ranking_leaderboard_admin_filter_display_text, leaderboardFilter.getRankDisplayName()));
    }

    @Override
    public boolean onBackPressed() {
        // An open search bar is collapsed and emptied; the method returns true in both cases.
        if(searchBarLayout != null && searchBarLayout.isFabExpanded()) {
            hideSearchBar();
            clearSearchBox();
        }
        return true;
    }

    /**
     * Does nothing when the bar is already collapsed; otherwise it resets the count label,
     * disables the arrows, scrolls back to the top and clears match highlighting.
     */
    private void hideSearchBar() {
        if(searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
            resultsCountTextView.setText("");
            enableSearchBarActions(false);
            if(recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            if (adapter != null) {
                adapter.removeHighlighting();
            }
        }
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isMenuIconVisible() {
        return false;
    }

    @Override
    public boolean isNotificationIconVisible() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_ranking_leaderboard_screen_name;
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnitViewModelMap) {
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnit) {

    }

    /**
     * Clearing the flag lets the next loadScreen call request the data again.
     */
    @Override
    public void onError(APIException error, String callingMethodName) {
        isDataLoaded = false;
    }

    @Override
    public void onOrganizationsRetrieved(List<OrganizationViewModel> organizationViewModels) {
    }

    @Override
    public void onContextChanged(boolean foundOprganization, OrganizationViewModel organizationViewModel, APIException error, boolean contextSelectionScreenNeedToBePreset) {
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel selectedBusinessUnitViewModel) {

    }

    @Override
    public void onInitLeaderboardListCompleted(List<RankingViewModel.SiteRankViewModel> items) {
        // Marked loaded before the list is built, so a later loadScreen call will not request the
        // data again.
        isDataLoaded = true;
        setupRecyclerView(items);
    }

    @Override
    public void onValidationCompleted() {
        if(rankedNamesDialog != null && rankedNamesDialog.isAdded()) {
            rankedNamesDialog.dismissAllowingStateLoss();
            rankedNamesDialog = null;
        }
        if(confirmationAlert != null && confirmationAlert.isShowing()) {
            confirmationAlert.dismiss();
            confirmationAlert = null;
        }
    }

    @Override
    public void onNextPage(List<RankingViewModel.SiteRankViewModel> items) {

    }

    @Override
    public void onPrevPageLoaded(List<RankingViewModel.SiteRankViewModel> items) {

    }

    @Override
    public void showErrorView(APIException error) {
        // Hides the list, the search button and the filter bar so only the error layout shows; a
        // null error passes a null kind to the error view.
        HPUIUtils.setVisibility(false, recyclerView, floatingActionButton, filterLayout);
        new ErrorView().displayErrorView(errorLayout,
            HPLocaleUtils.getSimpleErrorMsg(
                    PrintOSApplication.getAppContext(), error),
            error == null ? null : error.getKind(),
            false, true, true, null);
    }

    /**
     * Hides the list and search button and shows the "no ranking this week" text in their place.
     */
    @Override
    public void showEmptyListView() {
        recyclerView.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.ranking_leaderboard_no_ranking_this_week));
        HPUIUtils.setVisibility(false, filterLayout);
    }

    @Override
    public void hideEmptyListView() {
        recyclerView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onRankedNamesDataReceived(RankedNamesViewModel rankedNamesPayload) {
        this.rankedNamesViewModel = rankedNamesPayload;
        if(filterIconClicked) {
            displayRankedNamesPopup();
        }
        filterIconClicked = false;
    }

    @Override
    public void showRankedNameLoadingView() {
        HPUIUtils.setVisibility(true, rankingNameLoadingIndicator);
        HPUIUtils.setVisibility(false, filterIcon);
    }

    @Override
    public void hideRankedNameLoadingView() {
        HPUIUtils.setVisibility(false, rankingNameLoadingIndicator);
        HPUIUtils.setVisibility(true, filterIcon);
    }

    @Override
    public void hideErrorView() {
        recyclerView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void addFooterView() {
        // These footer methods assume setupRecyclerView has already created the adapter.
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
    public void showErrorFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.ERROR);
    }

    @Override
    public void showNoResultsFooterView() {
        adapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.NO_RESULTS);
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @OnClick(R.id.button_reload)
    public void onReloadButtonClicked() {
        // requestRankingData checks again that the fragment is attached before using the
        // presenter.
        if (presenter != null) {
            requestRankingData();
        }
    }

    @OnClick(R.id.iv_filter_icon)
    public void onFilterClicked() {
        filterIconClicked = true;
        Analytics.sendEvent("Ranking leaderboard admin filter open");
        if (rankedNamesViewModel == null) {
            initRankedNamesData();
        } else {
            displayRankedNamesPopup();
        }
    }

    private void displayRankedNamesPopup() {
        // A new dialog is built each time, seeded with the current filter and the cached names.
        initRankedNamesFragment();
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(rankedNamesDialog,
                    "RankedNamesDialog");
            // Allowing state loss lets the commit go through even after the activity has saved its
            // state, instead of throwing.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only non-null selections reach here; the new filter is stored before the reload so the
     * request and the display name both use it.
     */
    private void onFilterChanged(LeaderboardFilter filter) {
        leaderboardFilter = filter;
        requestRankingData();
    }

    /**
     * The filter bar is hidden while loading and shown again when loading ends.
     */
    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        HPUIUtils.setVisibility(false, filterLayout);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
        HPUIUtils.setVisibility(true, filterLayout);
    }

    @Override
    public void onGetRankedNamesError(APIException error) {
        if(error != null) {
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), error));
        }
        filterIconClicked = false;
    }

    @Override
    public void onProfileImageUrlRetrieved(String imageUrl) {

    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri imageUri, String subject, String content, SharableObject sharableObject) {
        // Screenshots are handed straight to the base fragment's sharing.
        shareImage(imageUri, subject, content, sharableObject);
    }

    @Override
    public void onMainError(String userVisibleMessage, boolean isValidationError, boolean contextSelectionNeedToBePreset, boolean finish) {

    }

    @Override
    public void onGettingModifiedLikeItem(RankingViewModel.SiteRankViewModel siteRankViewModel, boolean isPressed, int position, boolean isMySite) {

    }

    @Override
    public void onFailedGettingItemData(String orgId, String siteID) {

    }

    @Override
    public void onLikeResponseReceived(String orgId, String siteID, boolean isLiked, int rank, int position, boolean isMySite) {

    }

    @Override
    public void onDislikeResponseReceived(String orgId, String siteID, boolean isDisliked, int rank, int position, boolean isMySite) {

    }

    @Override
    public void onLikesListReceived(List<LikersViewModel> likersViewModels, String organizationName) {

    }

    @Override
    public void onLikesActionsErrors(APIException error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAdapterFilterChanged(LeaderboardAdapterFilterChangedEvent.Admin event) {
        filteredItemsIndices = event.getFilteredItemsIndices();
        updateResultsTextView();
        filterCurrentIndex = -1;
        // The arrows are enabled only when there are matches and the box is not empty, so an empty
        // search leaves them grey and inert.
        enableSearchBarActions(!filteredItemsIndices.isEmpty() && !TextUtils.isEmpty(filterInputField.getText()));
        if(filteredItemsIndices.size() > 0) {
            onScrollDownClicked();
        }
    }

    /**
     * Shows the 1-based cursor over the match count, for example cursor 1 of 4 matches gives
     * "2/4", and shows nothing when there are no matches.
     */
    private void updateResultsTextView() {
        int resultsSize = filteredItemsIndices.size();
        String results = (resultsSize == 0) ? "" : String.format("%1$d/%2$d", filterCurrentIndex + 1, resultsSize);
        resultsCountTextView.setText(results);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLeaderboardCellClicked(LeaderboardCellClickedEvent.Admin event) {
        RankingViewModel.SiteRankViewModel siteViewModel = event.getSiteRankViewModel();
        if(getActivity() != null && isAdded()) {
            selectedSiteRankViewModel = siteViewModel;
            String message = PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_admin_change_context_message, siteViewModel.getOrganizationName());
            String positiveButtonMessage = PrintOSApplication.getAppContext().getString(R.string.change_context_ok);
            confirmationAlert = HPDialog.Builder.create()
                .setBody(message)
                .setPositiveButton(positiveButtonMessage, view -> notifySwitchContext(selectedSiteRankViewModel.getOrgID()))
                .setNegativeButton(getString(R.string.change_context_cancel), null)
                .setButtonStyle(1)
                .build();
            confirmationAlert.show(getChildFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLikeIconPressed(LeaderBoardLikeIconPressedEvent.Admin event) {}

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetLikesPressed(LeaderboardGetLikesEvent.Admin event) {}

    /**
     * The event carries only the organization id; all other fields of the OrganizationViewModel
     * are left unset.
     */
    private void notifySwitchContext(String orgID) {
        OrganizationViewModel organizationViewModel = new OrganizationViewModel();
        organizationViewModel.setOrganizationId(orgID);
        final AdminLeaderboardSwitchContextEvent message = new AdminLeaderboardSwitchContextEvent(organizationViewModel);
        message.stickySelfPost();
    }

    /**
     * Tints both arrows blue or grey; SRC_ATOP recolors the drawable's own pixels, and disabling
     * the views stops their click handlers, so the cursor methods do not run while there are no
     * matches.
     */
    private void enableSearchBarActions(boolean enable) {
        int tintColor = getResources().getColor(enable ? R.color.hp_blue : R.color.hp_gray);
        arrowDownImageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        arrowUpImageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        arrowDownImageView.setEnabled(enable);
        arrowUpImageView.setEnabled(enable);
    }

    public void loadScreen() {
        // Does nothing unless the fragment is attached to an activity; the presenter is recreated
        // if it is missing.
        if (isAdded() && getActivity() != null) {
            if (presenter == null) {
                initPresenter();
            }
            if (!isDataLoaded) {
                // The default filter is used only on the first load; a filter the user picked is
                // kept for later reloads.
                if(leaderboardFilter == null) {
                    leaderboardFilter = presenter.getDefaultFilter();
                }
                requestRankingData();
            }
        }
    }

    /**
     * The names presenter is made lazily once per view; its answer arrives in
     * onRankedNamesDataReceived or onGetRankedNamesError.
     */
    private void initRankedNamesData() {
        if (rankedNamesPresenter == null) {
            rankedNamesPresenter = new RankedNamesPresenter();
            rankedNamesPresenter.attachView(this);
        }
        rankedNamesPresenter.getRankedNames();
    }

    private void initRankedNamesFragment() {
        rankedNamesDialog = RankedNamesDialog.getInstance(leaderboardFilter, rankedNamesViewModel, new RankedNamesFragmentCallbacks() {
            @Override
            public void onFilterSelected(LeaderboardFilter filter) {
                // A null selection is ignored, and cancelling the dialog leaves the current filter
                // and list unchanged.
                if (filter != null) {
                    onFilterChanged(filter);
                }
            }

            @Override
            public void onFilterCanceled() {

            }
        });
    }

    private void requestRankingData() {
        // Updates the label to the filter being requested before the request is sent, so it shows
        // the new filter while the data loads.
        if (isAdded() && getActivity() != null) {
            updateSelectedFilterDisplayName();
            presenter.getLeaderboardDataForAdmin(leaderboardFilter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops presenter callbacks from reaching views that no longer exist. Both
        // presenters are made again once the view is.
        if (presenter != null) {
            presenter.detachView();
        }
        if (rankedNamesPresenter != null) {
            rankedNamesPresenter.detachView();
            rankedNamesPresenter = null;
        }
    }

}
