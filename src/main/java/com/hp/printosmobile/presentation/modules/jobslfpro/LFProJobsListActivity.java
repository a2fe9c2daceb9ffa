/*
 * Shows a paged, date-sectioned list of large-format jobs for one time period and one job
 * category, either across the devices chosen in the business-unit filter or for a single device in
 * drill-down mode. The static start methods pack the arguments into intent extras. onCreate reads
 * them back, works out the date range and the device serial list, builds the toolbar and list, and
 * asks for the first page. loadItems sends every page request to a lazily created presenter, and
 * each answer comes back through onJobsListDataRetrieved, which appends rows, updates the counts
 * and title, or shows an error. Scrolling near the end, searching and picking a new time period
 * each call loadItems again, and the share floater exports a CSV file or a web link once storage
 * permission is settled.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.devicedetails.helpers.LatexDeviceHeaderHelper;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.jobsshared.events.JobsPagingListAdapterTryAgainEvent;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Implements the presenter's view callbacks: onJobsListDataRetrieved receives job pages and share
 * receives the exported CSV file.
 */
public class LFProJobsListActivity extends BaseActivity implements LFProJobsListPresenter.LFProJobsListView {
    private final static String TAG = LFProJobsListActivity.class.getSimpleName();

    /**
     * Both request codes tell onPermissionGranted and onPermissionBlocked which share path asked
     * for permission, so a grant that arrives later resumes the right action.
     */
    private final static int READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private final static int EXTERNAL_SHARE_STORAGE_REQUEST_CODE = 2;
    /**
     * A next page is requested once the last visible item index exceeds loadedCount minus this
     * offset; with 50 rows loaded, index 47 triggers it because 47 > 46.
     */
    private static final int PAGER_TRIGGER_OFFSET = 4;
    /**
     * Page size: each request asks for the range fromIndex to fromIndex + 50.
     */
    private static final int ITEMS_PER_PAGE = 50;

    /**
     * Keys for the intent extras written by start and read by readArgs; the two enums travel as
     * ordinals.
     */
    private static final String JOB_ENUM_ARG = "JOB_ENUM_ARG";
    private static final String TIME_PERIOD_ARG = "TIME_PERIOD_ARG";
    private static final String SEARCH_QUERY_ARG = "SEARCH_QUERY_ARG";
    private static final String DEVICE_MODEL_ARG = "DEVICE_MODEL_ARG";
    private static final String TOTAL_NUMBER_OF_JOBS_ARG = "TOTAL_NUMBER_OF_JOBS_ARG";

    private LFProJobsFragment.TimePeriod timePeriod;
    private LFProJobsDataManager.JobsEnum jobsEnum;

    /**
     * Empty means no search is active; a non-empty value turns the screen into a search page and
     * keeps the toolbar total from being overwritten.
     */
    private String searchString = "";

    RecyclerView.LayoutManager manager;
    /**
     * Set in loadItems and cleared in onJobsListDataRetrieved, so the scroll listener and the
     * try-again handler never start a second page while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Server-side total from the last successful page, used as the paging limit; the starting -1
     * means no loaded count can be below it, so no extra page is asked for before the first
     * answer.
     */
    private int totalItemCount = -1;
    /**
     * Debounce flag shared by the tooltip, share and time-picker clicks; each handler sets it and
     * a Handler clears it 300 ms later, so a double tap opens only one dialog.
     */
    private boolean freezeClicks = false;

    @BindView(R.id.ll_content)
    ViewGroup contentLayout;
    @BindView(R.id.jobs_list)
    RecyclerView jobsList;
    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;

    LFProJobsPagingListAdapter jobsPagingListAdapter;
    @BindView(R.id.bottom_sheet)
    FooterLayout searchBarLayout;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.search_layout)
    View searchLayout;

    @BindView(R.id.share_button)
    View shareButton;

    @BindView(R.id.search_action_button)
    FloatingActionButton searchActionButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_header_container)
    View searchHeaderContainer;

    @BindView(R.id.search_filtering_label)
    TextView searchFilteringLabel;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    @BindString(R.string.blocked_permission_warning_message)
    String blockedPermissionWarningMessage;

    @BindView(R.id.tooltip_button)
    View infoTooltipButton;

    @BindView(R.id.time_period_picker)
    View timePeriodPicker;

    @BindView(R.id.device_cell_v2)
    View deviceCellV2;

    @BindView(R.id.device_cell)
    View deviceCell;

    /**
     * Date range for every request and for the adapter's sections; readArgs and onTimeSelected
     * both derive it from timePeriod.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * Job count shown in the toolbar title in list mode; it starts from the extra and is refreshed
     * by each unsearched successful page.
     */
    private int totalNumberOfJobs;
    /**
     * Serial numbers sent with every list and CSV request: one entry in drill-down mode, otherwise
     * the filter model's serials.
     */
    private List<String> devicesList;

    /**
     * Created on first use by loadItems or performSharing, and released in onDestroy.
     */
    LFProJobsListPresenter presenter;
    /**
     * Non-null only in single-device drill-down mode, which changes the title, the share title,
     * the tooltip list and the adapter mode.
     */
    private DeviceViewModel deviceViewModel;

    /**
     * List-mode entry with no preset search and no device, so readArgs keeps the empty search and
     * uses the filter's devices.
     */
    public static void startLFProJobsListActivity(Activity activity,
                                                  LFProJobsFragment.TimePeriod timePeriod,
                                                  LFProJobsDataManager.JobsEnum jobsEnum,
                                                  int totalNumberOfJobs) {
        start(activity, timePeriod, jobsEnum, totalNumberOfJobs, null, null, null);
    }

    /**
     * Device drill-down entry: it always opens on TODAY and ALL_JOBS, and passes 0 as the count
     * because the drill-down title does not show a count.
     */
    public static void startLFProJobsListActivity(Activity activity, DeviceViewModel deviceViewModel) {
        start(activity, LFProJobsFragment.TimePeriod.TODAY, LFProJobsDataManager.JobsEnum.ALL_JOBS, 0, null, deviceViewModel, null);
    }

    /**
     * Same as the device entry, but the bundle is handed to startActivity as activity options.
     */
    public static void startLFProJobsListActivity(Activity activity, DeviceViewModel deviceViewModel, Bundle bundle) {
        start(activity, LFProJobsFragment.TimePeriod.TODAY, LFProJobsDataManager.JobsEnum.ALL_JOBS, 0, null, deviceViewModel, bundle);
    }

    public static void startLFProJobsListActivity(Activity activity,
                                                  LFProJobsFragment.TimePeriod timePeriod,
                                                  LFProJobsDataManager.JobsEnum jobsEnum,
                                                  int totalNumberOfJobs,
                                                  String searchString,
                                                  DeviceViewModel deviceViewModel) {
        start(activity, timePeriod, jobsEnum, totalNumberOfJobs, searchString, deviceViewModel, null);
    }

    /**
     * Both enums are stored as ordinals, which readArgs turns back with values()[index]. A null
     * search or device is simply left out, so the receiving fields keep their defaults.
     */
    private static void start(Activity activity,
                              LFProJobsFragment.TimePeriod timePeriod,
                              LFProJobsDataManager.JobsEnum jobsEnum,
                              int totalNumberOfJobs,
                              String searchString, DeviceViewModel deviceViewModel, Bundle bundle) {

        Bundle args = new Bundle();
        args.putInt(JOB_ENUM_ARG, jobsEnum.ordinal());
        args.putSerializable(TIME_PERIOD_ARG, timePeriod.ordinal());
        args.putInt(TOTAL_NUMBER_OF_JOBS_ARG, totalNumberOfJobs);

        if (searchString != null) {
            args.putString(SEARCH_QUERY_ARG, searchString);
        }
        if (deviceViewModel != null) {
            args.putSerializable(DEVICE_MODEL_ARG, deviceViewModel);
        }

        Intent i = new Intent(activity, LFProJobsListActivity.class);
        i.putExtras(args);
        if (bundle != null) {
            activity.startActivity(i, bundle);
        } else {
            activity.startActivity(i);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lfpro_jobs_list_activity;
    }

    /**
     * readArgs must run before init, because the toolbar title, the adapter's date range and the
     * first request all depend on the fields it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArgs();
        init();
        Analytics.sendEvent("view screen", "LF Jobs List");
    }

    /**
     * Reads only the keys that are present. The dates are set only when a time period is supplied,
     * and the device list falls back to the business-unit filter's serials when there is no
     * device. If the business unit or filter model is missing, the list stays empty.
     */
    private void readArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(TIME_PERIOD_ARG)) {
                timePeriod = LFProJobsFragment.TimePeriod.values()[bundle.getInt(TIME_PERIOD_ARG)];
                fromDate = LFProJobsUtils.getStartOfDate(timePeriod);
                toDate = LFProJobsUtils.getEndOfDate();
            }
            if (bundle.containsKey(JOB_ENUM_ARG)) {
                jobsEnum = LFProJobsDataManager.JobsEnum.values()[bundle.getInt(JOB_ENUM_ARG)];
            }
            if (bundle.containsKey(TOTAL_NUMBER_OF_JOBS_ARG)) {
                totalNumberOfJobs = bundle.getInt(TOTAL_NUMBER_OF_JOBS_ARG);
            }
            if (bundle.containsKey(SEARCH_QUERY_ARG)) {
                searchString = bundle.getString(SEARCH_QUERY_ARG);
            }
            if (bundle.containsKey(DEVICE_MODEL_ARG)) {
                deviceViewModel = (DeviceViewModel) bundle.getSerializable(DEVICE_MODEL_ARG);
            }
        }
        devicesList = new ArrayList<>();
        if (deviceViewModel == null) {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null) {
                final FilterModel filterModel = businessUnitViewModel.getFilterModel();
                if (filterModel != null) {
                    devicesList = filterModel.getSerialNumbers();
                }
            }
        } else {
            devicesList.add(deviceViewModel.getSerialNumber());
        }
    }

    /**
     * The order matters: initView creates the adapter, and the adapter must exist before
     * loadItems(0) shows the loading state and before results arrive.
     */
    public void init() {
        initToolbar();
        initView();
        loadItems(0);
        Analytics.sendEvent("jobs list view action");
    }

    /**
     * Uses the custom back drawable as the up indicator, and binds and shows the device header
     * cell only in drill-down mode.
     */
    private void initToolbar() {
        toolbarDisplayTitle.setText(getScreenTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (deviceViewModel != null) {
            LatexDeviceHeaderHelper headerHelper = new LatexDeviceHeaderHelper();
            headerHelper.bind(this, deviceViewModel);
            deviceCellV2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In list mode the job category's title resource is formatted with the locale-formatted
     * totalNumberOfJobs. Drill-down mode uses a fixed title with no count.
     */
    private Spannable getScreenTitle() {
        if (deviceViewModel == null) {
            String totalCount = HPLocaleUtils.getLocalizedValue(totalNumberOfJobs);
            String screenTitle = getString(jobsEnum.screenTitleID, totalCount);
            return new SpannableString(screenTitle);
        }
        return new SpannableString(getString(R.string.lfpro_jobs_device_details_drill_down_title));
    }

    /**
     * The sticky-header layout manager is required, because the pager casts manager to
     * StickyHeaderLayoutManager to find the last visible row. The adapter receives the date range
     * and a flag telling it whether this is drill-down mode.
     */
    private void initView() {
        manager = new StickyHeaderLayoutManager();
        jobsList.setLayoutManager(manager);

        jobsPagingListAdapter = new LFProJobsPagingListAdapter(this, fromDate, toDate, deviceViewModel != null);
        jobsList.setAdapter(jobsPagingListAdapter);
        jobsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks only on downward or zero scroll. The local totalItemCount is the number
                // of loaded rows, while the field of the same name holds the server total.
                // Example: 50 loaded, server total 120, last visible index 47, not loading, so
                // loadItems(50) asks for rows 50 to 100.
                if (dy >= 0 && manager != null && jobsPagingListAdapter != null) {
                    int totalItemCount = jobsPagingListAdapter.getNumberOfLoadedItems();
                    SectioningAdapter.ItemViewHolder viewHolder = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
                    int currentIndex = 0;
                    // When the last visible holder is not a job row, such as a section header, the
                    // index stays 0, which only triggers paging when fewer than 4 rows are loaded.
                    if (viewHolder instanceof LFProJobsPagingListAdapter.ItemViewHolder) {
                        currentIndex = ((LFProJobsPagingListAdapter.ItemViewHolder) viewHolder).getIndex();
                    }
                    if (!isLoading && totalItemCount < LFProJobsListActivity.this.totalItemCount && currentIndex > totalItemCount - PAGER_TRIGGER_OFFSET) {
                        isLoading = true;
                        loadItems(totalItemCount);
                    }
                }
            }
        });
        jobsList.addItemDecoration(new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(this, 3)));

        initSearch();
    }

    /**
     * Retry from the full-screen error view reloads from the first page.
     */
    @OnClick(R.id.error_retry_btn)
    public void onTryAgainClicked() {
        loadItems(0);
    }

    /**
     * The floating button expands the footer search bar and opens the keyboard. The field is
     * prefilled with any search passed in the extras, and the keyboard's search action runs search
     * with the current text.
     */
    private void initSearch() {
        searchActionButton.setVisibility(View.VISIBLE);
        searchBarLayout.setFab(searchActionButton);
        searchActionButton.setOnClickListener((view) -> {
            searchBarLayout.expandFab();
            HPUIUtils.showKeyboard(LFProJobsListActivity.this, filterInputField);
        });
        filterInputField.forceHideClearButton(true);
        filterInputField.setText(searchString == null ? "" : searchString);
        filterInputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(filterInputField.getText() == null ? "" : filterInputField.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Clears the field and runs an empty search, which reloads only if a non-empty search was
     * active.
     */
    @OnClick(R.id.clear_search_button)
    public void onClearSearchButton() {
        if (filterInputField != null) {
            filterInputField.setText("");
            search("");
        }
    }

    /**
     * The bar and keyboard are always hidden, but nothing reloads when the keyword equals the
     * current search ignoring case, so "ABC" after "abc" is a no-op. A new keyword reloads from
     * index 0.
     */
    private void search(String keyword) {
        hideSearchBar();
        HPUIUtils.hideSoftKeyboard(this, filterInputField);
        if (keyword.equalsIgnoreCase(searchString)) {
            return;
        }
        searchString = keyword;
        loadItems(0);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_action_button)
    void onSearchActionClicked() {
        if (filterInputField != null) {
            search(filterInputField.getText() == null ? "" : filterInputField.getText().toString());
            Analytics.sendEvent("LF Jobs List search job");
        }
    }

    private void hideSearchBar() {
        if (searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
        }
    }

    /**
     * Index 0 shows the full-screen indicator. Any later index instead turns on the adapter's
     * footer loading state and hides a previous inline error. The adapter is not cleared here; for
     * index 0 the section reset happens when the result arrives. fromIndex is passed both as the
     * first argument and as the start of the requested range.
     */
    private void loadItems(int fromIndex) {
        isLoading = true;
        if (presenter == null) {
            presenter = new LFProJobsListPresenter();
            presenter.attachView(this);
        }
        errorLayout.setVisibility(View.GONE);
        if (fromIndex == 0) {
            loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            if (jobsPagingListAdapter != null) {
                jobsPagingListAdapter.showErrorMsg(false);
                jobsPagingListAdapter.setLoading(true);
            }
        }

        presenter.getJobsList(fromIndex,
                devicesList, fromDate, toDate, fromIndex, fromIndex + ITEMS_PER_PAGE,
                searchString, jobsEnum.apiTag);
    }

    /**
     * Handles both success and failure of a page: a non-null viewModel with a null exception is
     * success, and anything else takes the error branch.
     */
    @Override
    public void onJobsListDataRetrieved(int fromIndex, LFProJobsViewModel viewModel, APIException e) {
        isLoading = false;
        loadingIndicator.setVisibility(View.GONE);

        boolean isSearchPage = !TextUtils.isEmpty(searchString);
        noDataTextView.setVisibility(View.GONE);

        // Only an unsearched successful page updates the title count, so a search result total
        // never replaces the category total.
        if (TextUtils.isEmpty(searchString) && e == null && viewModel != null) {
            totalNumberOfJobs = viewModel.getTotalJobs();
            toolbarDisplayTitle.setText(getScreenTitle());
        }

        if (jobsPagingListAdapter != null) {
            // A first-page result resets the adapter's section builder with the current dates
            // before appending, so a new search or period does not continue the old sections.
            if (fromIndex == 0) {
                resetSectioning();
            }
            jobsPagingListAdapter.setLoading(false);
            if (viewModel != null && e == null) {
                searchLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                jobsList.setVisibility(View.VISIBLE);
                // Measured before the append: it is true only when the adapter held no rows, and
                // in that case the list jumps back to the top.
                boolean scrollToTop = jobsPagingListAdapter.getNumberOfLoadedItems() == 0;
                // The server total becomes the pager's limit for later scroll checks.
                totalItemCount = viewModel.getTotalJobs();
                jobsPagingListAdapter.appendModel(viewModel.getJobViewModels());

                if (scrollToTop) {
                    jobsList.scrollToPosition(0);
                }
                searchHeaderContainer.setVisibility(isSearchPage ? View.VISIBLE : View.GONE);
                // The filtering label uses the singular string for exactly one job, and the
                // localized count otherwise.
                searchFilteringLabel.setText(totalItemCount == 1 ?
                        getString(R.string.jobs_list_fragment_filtering_1_job)
                        : getString(R.string.jobs_list_fragment_filtering_x_job,
                        HPLocaleUtils.getLocalizedValue(totalItemCount)));

                // Zero results show the search-specific message with the query on a search page,
                // or the generic no-data text otherwise.
                if (totalItemCount == 0) {
                    noDataTextView.setText(isSearchPage ?
                            getString(R.string.jobs_list_fragment_no_search_data, searchString)
                            : getString(R.string.jobs_list_fragment_no_data));
                    noDataTextView.setVisibility(View.VISIBLE);
                    jobsPagingListAdapter.notifyDataSetChanged();
                } else {
                    // The "all loaded" card appears once loaded rows reach the total; with a total
                    // of 120 that happens after the third page, when 120 rows are loaded.
                    if (jobsPagingListAdapter != null && jobsPagingListAdapter.getNumberOfLoadedItems() >= totalItemCount) {
                        jobsPagingListAdapter.showAllLoadedCard();
                    }
                }
            } else {
                // On failure with nothing loaded, the list is hidden and the full error view with
                // its retry button is shown. If some rows already exist, they stay visible with
                // the adapter's inline error and the search layout is hidden.
                jobsPagingListAdapter.notifyDataSetChanged();
                if (jobsPagingListAdapter.getNumberOfLoadedItems() == 0) {
                    jobsList.setVisibility(View.INVISIBLE);
                    new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, e),
                            e == null ? null : e.getKind(), false,
                            true, true, null);
                } else {
                    jobsPagingListAdapter.showErrorMsg(true);
                    searchLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Debounced through freezeClicks. Opens the info dialog with the devices that
     * getUnsupportedDevices finds unsupported for the current range, and closes the search bar.
     */
    @SuppressWarnings("CheckResult")
    @OnClick(R.id.tooltip_button)
    public synchronized void onTooltipClicked() {
        if (freezeClicks) {
            return;
        }
        Analytics.sendEvent("LF Jobs List info clicked");
        freezeClicks = true;
        ArrayList<String> devices = getUnsupportedDevices();
        LFProJobsTooltipDialog lfProJobsTooltipDialog = LFProJobsTooltipDialog.newInstance(devices, false);
        lfProJobsTooltipDialog.show(getSupportFragmentManager(), "LFProJobsTooltipDialog");
        hideSearchBar();
        new Handler().postDelayed(() -> freezeClicks = false, 300);
    }

    /**
     * Always empty in drill-down mode, and also empty when the selected devices, the large-format
     * model or either date is missing. DevicesUtils fills three lists, but only the third, the
     * unsupported devices, is returned.
     */
    private ArrayList<String> getUnsupportedDevices() {
        ArrayList<String> result = new ArrayList<>();
        if (deviceViewModel != null) {
            return result;
        }

        List<FilterItem> selectedDeviceList = null;
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null) {
            if (businessUnitViewModel.getFilterModel() != null) {
                selectedDeviceList = businessUnitViewModel.getFilterModel().getSelectedDevices();
            }
        }

        ArrayList<String> supportedDeviceList = new ArrayList<>();
        ArrayList<String> partiallyDeviceList = new ArrayList<>();
        LFProModel lfProModel = DevicesUtils.getLFProModel();

        if (fromDate != null && toDate != null && lfProModel != null && selectedDeviceList != null) {
            DevicesUtils.getSupportedAndPartiallySupportedDevices(selectedDeviceList, lfProModel, fromDate, toDate,
                    supportedDeviceList, partiallyDeviceList, result);
        }
        return result;
    }

    /**
     * Debounced like the other dialog openers; it opens the share action sheet.
     */
    @SuppressWarnings("CheckResult")
    @OnClick(R.id.share_button)
    public synchronized void onShareButtonClicked() {
        if (freezeClicks) {
            return;
        }
        freezeClicks = true;
        showSharingFloater();
        new Handler().postDelayed(() -> freezeClicks = false, 300);
    }

    /**
     * Builds a two-entry action sheet. The callback tells the entries apart by comparing the
     * clicked label with the localized strings, ignoring case. Each path checks storage permission
     * with its own request code. A grant runs the share at once, a block shows the snackbar, and a
     * permission request continues later in onPermissionGranted.
     */
    private void showSharingFloater() {
        HPFloater.Builder builder = HPFloater.Builder.create();
        builder.setCancelMessage(getString(R.string.fragment_jobs_action_sheet_cancel));

        final String shareExternalMsg = getString(R.string.lfpro_jobs_external_share);
        final String shareCSV = getString(R.string.lfpro_jobs_csv_share);

        int textSign = (int) getResources().getDimension(R.dimen.general_error_msg_text_size);
        final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSign);

        CustomTypefaceSpan spanInstance = CustomTypefaceSpan.regularSpanInstance(this);
        CharSequence externalShareText = HPUIUtils.spanSubstring(shareExternalMsg, shareExternalMsg, spanInstance, absoluteSizeSpan);
        final HPFloater.Entry externalShareEntry = new HPFloater.Entry<>(externalShareText,
                externalShareText.toString(), R.color.c62);

        CharSequence csvShareText = HPUIUtils.spanSubstring(shareCSV, shareCSV, spanInstance, absoluteSizeSpan);
        final HPFloater.Entry csvShareEntry = new HPFloater.Entry(csvShareText, csvShareText, R.color.c62);

        builder.addActionList(new HPFloater.Entry[]{externalShareEntry, csvShareEntry});
        builder.setCancelableOnTouchOutSide(true);
        builder.setFloaterCallback(new HPFloater.FloaterActionCallback<CharSequence>() {
            @Override
            public void onClick(CharSequence label, CharSequence tag, int position) {
                if (label.toString().equalsIgnoreCase(shareExternalMsg)) {
                    RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(LFProJobsListActivity.this, EXTERNAL_SHARE_STORAGE_REQUEST_CODE);
                    if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
                        performExternalSharing();
                    }
                    if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
                        showBlockedPermissionSnackbar(contentLayout);
                    }
                }
                if (label.toString().equalsIgnoreCase(shareCSV)) {
                    Analytics.sendEvent("LF Jobs List export CSV");
                    RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(LFProJobsListActivity.this, READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
                        performSharing();
                        loadingIndicator.setVisibility(View.VISIBLE);
                    }
                    if (permissionStatus == RuntimePermissionManager.PermissionStatus.BLOCKED) {
                        showBlockedPermissionSnackbar(contentLayout);
                        loadingIndicator.setVisibility(View.GONE);
                    }
                }
            }
        });
        builder.show(getSupportFragmentManager());
    }

    /**
     * Opens the settings dialog with the current period; the chosen period comes back as an
     * LFProJobsSettingsEvent handled by onTimeSelected. The analytics label tells list mode from
     * drill-down mode.
     */
    @OnClick(R.id.time_period_picker)
    public synchronized void onTimePeriodPickerClicked() {
        if (freezeClicks) {
            return;
        }
        freezeClicks = true;
        LFProJobsSettings settingsFragment = LFProJobsSettings.newInstance(timePeriod);
        settingsFragment.show(getSupportFragmentManager(), TAG);
        hideSearchBar();
        new Handler().postDelayed(() -> freezeClicks = false, 300);
        Analytics.sendEvent("LF jobs time picker changed",
                deviceViewModel == null ? "jobs list" : "jobs history");
    }

    /**
     * Applies the same paging rule as the scroll listener, so a try-again tap from the adapter
     * only reloads when nothing is loading, more rows remain, and the last visible row lies inside
     * the trigger window.
     */
    @SuppressWarnings("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onListTryAgainClicked(JobsPagingListAdapterTryAgainEvent event) {
        if (jobsPagingListAdapter != null && manager != null) {
            int totalItemCount = jobsPagingListAdapter.getNumberOfLoadedItems();
            SectioningAdapter.ItemViewHolder viewHolder = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
            int currentIndex = 0;
            if (viewHolder instanceof LFProJobsPagingListAdapter.ItemViewHolder) {
                currentIndex = ((LFProJobsPagingListAdapter.ItemViewHolder) viewHolder).getIndex();
            }
            if (!isLoading && totalItemCount < LFProJobsListActivity.this.totalItemCount && currentIndex > totalItemCount - PAGER_TRIGGER_OFFSET) {
                isLoading = true;
                loadItems(totalItemCount);
            }
        }
    }

    /**
     * Asks the presenter to stop its subscribers before a new date range is requested.
     */
    private void stopPreviousSectioning() {
        if (presenter != null) {
            presenter.stopSubscribers();
        }
    }

    private void resetSectioning() {
        if (jobsPagingListAdapter != null) {
            jobsPagingListAdapter.resetJobSectionBuilder(fromDate, toDate);
        }
    }

    /**
     * Resumes the share path that asked for permission, chosen by request code.
     */
    @Override
    protected void onPermissionGranted(String[] requestedPermissions, int requestCode) {
        super.onPermissionGranted(requestedPermissions, requestCode);
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            performSharing();
        } else if (requestCode == EXTERNAL_SHARE_STORAGE_REQUEST_CODE) {
            performExternalSharing();
        }
    }

    @Override
    protected void onPermissionDenied(String[] requestedPermissions, int requestCode) {
        super.onPermissionDenied(requestedPermissions, requestCode);
    }

    /**
     * Shows the snackbar only for this screen's two share request codes.
     */
    @Override
    protected void onPermissionBlocked(String[] requestedPermissions, int requestCode) {
        super.onPermissionBlocked(requestedPermissions, requestCode);
        if (requestCode == READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE || requestCode == EXTERNAL_SHARE_STORAGE_REQUEST_CODE) {
            showBlockedPermissionSnackbar(contentLayout);
        }
    }

    /**
     * Disables the share, time-picker and tooltip controls until share() re-enables them. The CSV
     * export uses the same devices, dates, search and category as the list.
     */
    private void performSharing() {
        shareButton.setEnabled(false);
        timePeriodPicker.setEnabled(false);
        infoTooltipButton.setEnabled(false);
        if (presenter == null) {
            presenter = new LFProJobsListPresenter();
            presenter.attachView(this);
        }
        presenter.getCSVJobListExport(devicesList, fromDate, toDate, searchString, jobsEnum.apiTag);
    }

    /**
     * A null file together with a null error is turned into an UNEXPECTED error, so the toast path
     * always has an error to show. On success the file is exposed through the FileProvider
     * authority. The controls and the indicator are restored in both outcomes.
     */
    @Override
    public void share(File file, APIException e) {
        if (file == null && e == null) {
            e = APIException.create(APIException.Kind.UNEXPECTED);
        }
        if (e == null) {
            shareFile(FileProvider.getUriForFile(this, "com.hp.printosforpsp.provider", file.getAbsoluteFile()), getShareTitle(), "\n", null);
        } else {
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, e));
        }
        shareButton.setEnabled(true);
        timePeriodPicker.setEnabled(true);
        infoTooltipButton.setEnabled(true);
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * In list mode the title combines the category's share label with the lowercased period label.
     * In drill-down mode it combines the device name with the lowercased period label.
     */
    private String getShareTitle() {
        return deviceViewModel == null ?
                getString(R.string.lfpro_jobs_list_activity_share_title,
                        getString(jobsEnum.shareLableID),
                        getString(timePeriod.getLabelId()).toLowerCase()
                )
                :
                getString(R.string.lfpro_jobs_list_activity_share_title_device_drill_down,
                        deviceViewModel.getName(), (getString(timePeriod.getLabelId()).toLowerCase()));
    }

    /**
     * Builds a share body around this screen's web redirect URL and shares it as text. The share
     * button is re-enabled right after the request is made.
     */
    @SuppressWarnings("deprecation")
    private void performExternalSharing() {
        DeepLinkUtils.getShareBody(this, 19, null,
                HomePresenter.isShiftSupport(),
                null, LFProJobsUtils.getLFProWebRedirectUrl(deviceViewModel),
                url -> {
                    shareText(getShareTitle(), url, () -> "job details share action");
                });
        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    /**
     * Releases the presenter by stopping its subscribers and detaching this view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stopSubscribers();
            presenter.detachView();
        }
    }

    /**
     * Recomputes the date range from the chosen period and clears the search in both the field and
     * the state. It then stops the previous requests and reloads from index 0, and that result
     * resets the sections with the new dates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTimeSelected(final LFProJobsSettingsEvent lfProJobsSettingsEvent) {
        timePeriod = lfProJobsSettingsEvent.getTimePeriod();
        fromDate = LFProJobsUtils.getStartOfDate(timePeriod);
        toDate = LFProJobsUtils.getEndOfDate();
        filterInputField.setText("");
        searchString = "";
        stopPreviousSectioning();
        loadItems(0);
    }
}
