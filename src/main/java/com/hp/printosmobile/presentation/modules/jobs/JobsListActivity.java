/*
 * Shows one category of jobs for a date range as a paged, sectioned list, with search and sort.
 * startJobsListActivity packs the arguments into intent extras. onCreate reads them back in
 * readArgs and then runs init, which builds the toolbar, list and search bar and asks for the
 * first page. loadItems sends each page request to JobsPresenter, whose answer arrives in
 * onJobsListDataRetrieved and is appended to the adapter. Scrolling, the adapter's retry event,
 * search and sort events either extend the list or reload it from offset 0, and the shared
 * isLoading and totalItemCount fields decide when another page may be requested.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsPagingListAdapterTryAgainEvent;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsSortSelectionDialogEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class JobsListActivity extends BaseActivity implements JobsPresenter.JobsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.jobs_list)
    RecyclerView jobsList;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.search_action_button)
    FloatingActionButton searchActionButton;

    @BindView(R.id.bottom_sheet)
    FooterLayout searchBarLayout;

    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.search_layout)
    View searchLayout;

    @BindView(R.id.search_header_container)
    View searchHeaderContainer;

    @BindView(R.id.search_filtering_label)
    TextView searchFilteringLabel;

    /**
     * Chosen by the caller; it sets the screen title, the default sort, and which of the three
     * category flags loadItems passes to the presenter.
     */
    private JobsDataManager.JobsEnum jobsEnum;
    private Date fromDate, toDate;
    private JobsDataManager.SortCol sortCol;
    private JobsDataManager.SortOrder sortOrder;
    private JobsSummaryViewModel.JobSummaryViewModel summaryViewModel;
    /**
     * Empty means no search is active; search compares new queries to this value ignoring case.
     */
    private String searchString = "";

    JobsPagingListAdapter jobsPagingListAdapter;
    RecyclerView.LayoutManager manager;
    JobsPresenter presenter;

    private static final String JOB_ENUM_ARG = "JOB_ENUM_ARG";
    private static final String TO_DATE_ARG = "TO_DATE_ARG";
    private static final String IS_VIEW_ONLY_ARG = "IS_VIEW_ONLY_ARG";
    private static final String ORG_ID_ARG = "org_id_arg";

    private static final String FROM_DATE_ARG = "FROM_DATE_ARG";
    private static final String SEARCH_QUERY_ARG = "SEARCH_QUERY_ARG";
    private static final String SUMMARY_VIEW_MODEL_ARG = "SUMMARY_VIEW_MODEL_ARG";

    /**
     * Page size: loadItems asks for the window from offset to offset + 100.
     */
    private static final int ITEMS_PER_PAGE = 100;
    /**
     * A new page is requested once the last visible item index is greater than the loaded count
     * minus 4; for example, with 100 loaded, index 97 triggers the request.
     */
    private static final int PAGER_TRIGGER_OFFSET = 4;
    /**
     * Blocks overlapping page requests; loadItems sets it and onJobsListDataRetrieved clears it,
     * on success or failure.
     */
    private boolean isLoading = false;
    /**
     * Stays -1 until the first response, so the check numberOfLoadedItems < totalItemCount fails
     * and scrolling cannot page before then.
     */
    private int totalItemCount = -1;
    private boolean isViewOnly = false;
    /**
     * Serial numbers from the current business unit's filter model; left as an empty list when
     * there is no business unit or no filter model.
     */
    private List<String> devicesList;
    private String orgID;

    /**
     * Same as the full overload with no search query.
     */
    public static void startJobsListActivity(Activity activity, Date fromDate, Date toDate, JobsDataManager.JobsEnum jobsEnum, JobsSummaryViewModel.JobSummaryViewModel summaryViewModel, boolean isViewOnly, String orgID) {
        startJobsListActivity(activity, fromDate, toDate, jobsEnum, summaryViewModel, isViewOnly, orgID, null);
    }

    /**
     * jobsEnum is stored by its ordinal and readArgs rebuilds it with values()[ordinal], so it
     * must not be null. The summary, query and org id are left out when null, and readArgs then
     * keeps its defaults.
     */
    public static void startJobsListActivity(Activity activity, Date fromDate, Date toDate, JobsDataManager.JobsEnum jobsEnum, JobsSummaryViewModel.JobSummaryViewModel summaryViewModel, boolean isViewOnly, String orgID, String searchQuery) {
        Bundle bundle = new Bundle();
        bundle.putInt(JOB_ENUM_ARG, jobsEnum.ordinal());
        bundle.putSerializable(FROM_DATE_ARG, fromDate);
        bundle.putSerializable(TO_DATE_ARG, toDate);
        bundle.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);
        if (summaryViewModel != null) {
            bundle.putSerializable(SUMMARY_VIEW_MODEL_ARG, summaryViewModel);
        }
        if (searchQuery!=null){
            bundle.putString(SEARCH_QUERY_ARG, searchQuery);
        }
        if (orgID != null) {
            bundle.putString(ORG_ID_ARG, orgID);
        }
        Intent intent = new Intent(activity, JobsListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jobs_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readArgs must run first, because the title, the adapter and the first request use
        // jobsEnum, summaryViewModel, sortCol and the dates.
        readArgs();
        init();
    }

    public void init() {
        initToolbar();
        initView();
        loadItems(0);

        Analytics.sendEvent("jobs list view action");
        if (jobsEnum != null) {
            Analytics.sendEvent("View jobs", getString(jobsEnum.sortDialogLabelID));
        }
    }

    /**
     * Each extra is read only if its key is present. sortCol and sortOrder come from the enum's
     * defaults, so they stay null when JOB_ENUM_ARG is missing.
     */
    private void readArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(FROM_DATE_ARG))
                fromDate = ((Date) bundle.getSerializable(FROM_DATE_ARG));
            if (bundle.containsKey(TO_DATE_ARG))
                toDate = ((Date) bundle.getSerializable(TO_DATE_ARG));
            if (bundle.containsKey(JOB_ENUM_ARG)) {
                jobsEnum = JobsDataManager.JobsEnum.values()[bundle.getInt(JOB_ENUM_ARG)];
                sortCol = jobsEnum.defaultSortCol;
                sortOrder = jobsEnum.defaultSortOrder;
            }
            if (bundle.containsKey(SUMMARY_VIEW_MODEL_ARG))
                summaryViewModel = (JobsSummaryViewModel.JobSummaryViewModel) bundle.getSerializable(SUMMARY_VIEW_MODEL_ARG);

            if(bundle.containsKey(SEARCH_QUERY_ARG))
                searchString = bundle.getString(SEARCH_QUERY_ARG);

            if (bundle.containsKey(IS_VIEW_ONLY_ARG)) {
                isViewOnly = bundle.getBoolean(IS_VIEW_ONLY_ARG);
            }
            if (bundle.containsKey(ORG_ID_ARG)) {
                orgID = bundle.getString(ORG_ID_ARG);
            }

        }

        devicesList = new ArrayList<>();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null) {
            FilterModel model = businessUnitViewModel.getFilterModel();
            if (model != null) {
                devicesList = model.getSerialNumbersExceptSeries2();
            }
        }

    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(getScreenTitle());

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The job count comes from summaryViewModel.value, localized, or 0 when there is no summary.
     * It is formatted into jobsEnum's title string, so jobsEnum must already be set.
     */
    private Spannable getScreenTitle() {
        String numberOfJobsString = HPLocaleUtils.getLocalizedValue(summaryViewModel == null ? 0 : summaryViewModel.value);
        String title = getString(jobsEnum.screenTitleID, numberOfJobsString);

        Spannable wordToSpan = new SpannableString(title);

        return wordToSpan;
    }

    private void initView() {
        // Must be a StickyHeaderLayoutManager, because the scroll listener and
        // onListTryAgainClicked cast manager to it.
        manager = new StickyHeaderLayoutManager();
        jobsList.setLayoutManager(manager);
        jobsPagingListAdapter = new JobsPagingListAdapter(this, fromDate, toDate, summaryViewModel, isViewOnly, orgID);
        // Groups the list into sections by the current sort column.
        jobsPagingListAdapter.setSectioning(sortCol);
        jobsList.setAdapter(jobsPagingListAdapter);

        jobsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward or zero scrolls can start the next page.
                if (dy < 0 || manager == null || jobsPagingListAdapter == null) {
                    return; //check for scroll down
                }
                int numberOfLoadedItems = jobsPagingListAdapter.getNumberOfLoadedItems();

                SectioningAdapter.ItemViewHolder lastVisibleItemViewHolder = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
                // Only job rows carry an index. Headers, footers or no visible holder count as
                // index 0, which never passes the trigger unless fewer than five items are loaded.
                int lastVisibleItem = (lastVisibleItemViewHolder != null && lastVisibleItemViewHolder instanceof JobsPagingListAdapter.ItemViewHolder ?
                        ((JobsPagingListAdapter.ItemViewHolder) lastVisibleItemViewHolder).getIndex() : 0);

                // Example: total 250, loaded 100, last visible index 97 > 96, so loadItems(100)
                // asks for items 100 to 200. No request is made once loaded reaches total.
                if (!isLoading && numberOfLoadedItems < totalItemCount && lastVisibleItem > numberOfLoadedItems - PAGER_TRIGGER_OFFSET) {
                    isLoading = true;
                    loadItems(numberOfLoadedItems);
                }
            }
        });

        jobsList.addItemDecoration(new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(this, 3)));
        initSearch();
    }

    @OnClick(R.id.try_again_button)
    public void onTryAgainClicked() {
        // The retry on the full-screen error view reloads from the start.
        loadItems(0);
    }

    private void initSearch() {

        searchActionButton.setVisibility(View.VISIBLE);
        searchBarLayout.setFab(searchActionButton);
        searchActionButton.setOnClickListener(v -> {
            searchBarLayout.expandFab();
            HPUIUtils.showKeyboard(this, filterInputField);
        });
        // Fills the field with any query passed in through the intent, so it matches searchString.
        filterInputField.forceHideClearButton(true);
        filterInputField.setText(searchString==null?"":searchString);
        filterInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; other actions return false so
                // the field handles them as usual.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Analytics.sendEvent("search job substrate action");
                    search(filterInputField.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.clear_search_button)
    public void onClearSearchButton() {
        if (filterInputField != null) {
            filterInputField.setText("");
            search("");
        }
    }

    /**
     * The bar and keyboard close before the comparison, so they close even when the query is
     * unchanged. An unchanged query, ignoring case, does not reload.
     */
    private void search(String query) {
        hideSearchBar();
        HPUIUtils.hideSoftKeyboard(this, filterInputField);
        if (query.equalsIgnoreCase(searchString)) return;
        searchString = query;

        // Same sequence as a sort change: reapply sectioning, then reload from offset 0 with the
        // new searchString.
        jobsPagingListAdapter.setSectioning(sortCol);
        loadItems(0);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_action_button)
    void onSearchActionClicked() {
        if (filterInputField != null) {
            Analytics.sendEvent("search job substrate action");
            search(filterInputField.getText().toString());
        }
    }

    private void hideSearchBar() {
        if (searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
        }
    }

    /**
     * The presenter is created and attached on first use. Offset 0 shows the full-screen
     * indicator. Later pages instead clear the adapter's inline error and show its loading state,
     * keeping the loaded rows visible.
     */
    private void loadItems(int offset) {
        isLoading = true;
        if (presenter == null) {
            presenter = new JobsPresenter();
            presenter.attachView(this);
        }
        errorLayout.setVisibility(View.GONE);

        if (offset == 0) {
            loadingIndicator.setVisibility(View.VISIBLE);
        } else if (jobsPagingListAdapter != null) {
            jobsPagingListAdapter.showErrorMsg(false);
            jobsPagingListAdapter.setLoading(true);
        }

        // The three booleans are true only for their matching categories; the request window ends
        // at offset + ITEMS_PER_PAGE.
        presenter.getJobsList(devicesList, jobsEnum == JobsDataManager.JobsEnum.MULTIPLE_PRINT_ATTEMPTS,
                jobsEnum == JobsDataManager.JobsEnum.MULTIPLE_FAILURES,
                jobsEnum == JobsDataManager.JobsEnum.Low_net_printing_time, fromDate, toDate, sortCol, sortOrder, offset, offset + ITEMS_PER_PAGE, searchString, orgID);
    }

    @Override
    public void onJobsListDataRetrieved(JobsViewModel jobsViewModel, APIException exc) {
        // Cleared before anything else, so paging and retry are possible again after any response.
        isLoading = false;
        loadingIndicator.setVisibility(View.GONE);

        boolean isSearch = !TextUtils.isEmpty(searchString);

        noDataTextView.setVisibility(View.GONE);
        if (jobsPagingListAdapter != null) {
            jobsPagingListAdapter.setLoading(false);
            if (jobsViewModel != null && exc == null) {

                searchLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                jobsList.setVisibility(View.VISIBLE);
                int numberOfLoadedItems = jobsPagingListAdapter.getNumberOfLoadedItems();

                // Read before appending, so it is true only when the adapter held no items, as on
                // a first page.
                boolean shouldScrollToTop = numberOfLoadedItems == 0;
                // Total from the server; the scroll and retry checks compare the loaded count
                // against it.
                this.totalItemCount = jobsViewModel.getTotalJobs();
                jobsPagingListAdapter.appendModel(jobsViewModel);
                if (shouldScrollToTop) {
                    jobsList.scrollToPosition(0);
                }

                searchHeaderContainer.setVisibility(isSearch ? View.VISIBLE : View.GONE);
                // Singular text only when the total is exactly 1; otherwise the localized count is
                // formatted in.
                searchFilteringLabel.setText(totalItemCount == 1 ? getString(R.string.jobs_list_fragment_filtering_1_job) :
                        getString(R.string.jobs_list_fragment_filtering_x_job, HPLocaleUtils.getLocalizedValue(totalItemCount)));

                // A zero total shows the no-data text, naming the query when a search is active.
                if (totalItemCount == 0) {
                    noDataTextView.setText(isSearch ? getString(R.string.jobs_list_fragment_no_search_data, searchString) :
                            getString(R.string.jobs_list_fragment_no_data));
                    noDataTextView.setVisibility(View.VISIBLE);
                    jobsPagingListAdapter.notifyDataSetChanged();
                } else if (jobsPagingListAdapter!=null && jobsPagingListAdapter.getNumberOfLoadedItems() >= totalItemCount) {
                    jobsPagingListAdapter.showAllLoadedCard();
                }

            } else {
                // Failure path. With nothing loaded, the list and search bar are hidden, the
                // search field is cleared, and the full-screen error view is shown with the
                // exception's message and kind. With rows already loaded, they stay and the
                // adapter shows an inline error instead.
                jobsPagingListAdapter.notifyDataSetChanged();
                if (jobsPagingListAdapter.getNumberOfLoadedItems() == 0) {
                    HPUIUtils.setVisibility(false, searchHeaderContainer, jobsList, searchLayout);
                    onClearSearchButton();
                    ErrorView errorView = new ErrorView();
                    errorView.displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, exc), exc.getKind(), false, true, true, null);
                } else {
                    jobsPagingListAdapter.showErrorMsg(true);
                    searchLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Required by JobsView; this screen uses only list data, so this does nothing.
     */
    @Override
    public void onJobsChartDataRetrieved(JobsChartsViewModel jobsChartsViewModel) {

    }

    /**
     * Required by JobsView; does nothing on this screen.
     */
    @Override
    public void onIndigoJobsSummaryDataRetrieved(JobsSummaryViewModel jobsViewModel) {

    }

    @OnClick(R.id.tooltip_image_view)
    public void onTooltipClicked() {
        // Without a summary, the tooltip uses LESS_THAN and zero exceptions.
        JobsDataManager.JobsEnum jobsEnum = this.jobsEnum;
        JobsDataManager.SignEnum signEnum = summaryViewModel == null ? JobsDataManager.SignEnum.LESS_THAN : summaryViewModel.signEnum;
        int numOfExceptions = summaryViewModel == null ? 0 : summaryViewModel.numberOfExceptions;
        JobsTooltipDialog dialog = JobsTooltipDialog.newInstance(jobsEnum, signEnum, numOfExceptions);
        dialog.show(getSupportFragmentManager(), "JobsTooltipDialog");
    }

    @OnClick(R.id.sort_button)
    public void onSortButtonClicked() {
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved; the dialog may then be missing when the state is restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(JobsSortSelectionDialog.newInstance(jobsEnum, sortCol, sortOrder, fromDate, toDate), "JobsSortSelectionDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Delivered on the main thread in posting order. A selection equal to the current column and
     * order is ignored; any change reapplies sectioning and reloads from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSortSelected(JobsSortSelectionDialogEvent event) {
        JobsDataManager.SortCol sortCol = event.getSortCol();
        JobsDataManager.SortOrder sortOrder = event.getSortOrder();

        if (sortCol == this.sortCol && sortOrder == this.sortOrder)
            return;

        this.sortCol = sortCol;
        this.sortOrder = sortOrder;

        jobsPagingListAdapter.setSectioning(sortCol);
        loadItems(0);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Fired by the adapter's inline retry. It uses the same gate as the scroll listener, so
     * nothing is requested while a load is running or when the last visible item is not near the
     * end of the loaded rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onListTryAgainClicked(JobsPagingListAdapterTryAgainEvent event) {
        if (jobsPagingListAdapter != null && manager != null) {
            int numberOfLoadedItems = jobsPagingListAdapter.getNumberOfLoadedItems();

            SectioningAdapter.ItemViewHolder lastVisibleItemViewHolder = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
            int lastVisibleItem = (lastVisibleItemViewHolder instanceof JobsPagingListAdapter.ItemViewHolder ?
                    ((JobsPagingListAdapter.ItemViewHolder) lastVisibleItemViewHolder).getIndex() : 0);

            if (!isLoading && numberOfLoadedItems < totalItemCount && lastVisibleItem > numberOfLoadedItems - PAGER_TRIGGER_OFFSET) {
                isLoading = true;
                loadItems(numberOfLoadedItems);
            }
        }
    }
}
