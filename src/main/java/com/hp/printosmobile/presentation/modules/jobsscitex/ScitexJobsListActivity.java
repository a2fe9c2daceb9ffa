/*
 * Shows a paged list of Scitex jobs for one segment and time period, with text search and a filter
 * dialog. The static starters pack the enum ordinals and an optional serial number into intent
 * extras. onCreate reads them back, initializes the view model with them, then builds the toolbar,
 * list, search bar and LiveData observers, in that order, because the observers and listeners call
 * into the view model and adapter. Data, loading and error emissions from the view model drive
 * what is shown. Scrolling near the end, list retry events and filter-change events call back into
 * the view model to load or reload jobs.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.jobsscitex.events.ScitexJobsFilterChangeEvent;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobDetailDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.presentation.modules.jobsscitex.viewModels.ScitexJobsListViewModel;
import com.hp.printosmobile.presentation.modules.jobsshared.events.JobsPagingListAdapterTryAgainEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
* Activity which displays a list of jobs based on the jobs' segment and time period.
* It also serves the function of performing search actions with list filtering.
**/
public class ScitexJobsListActivity extends BaseActivity {

    /**
     * Time period and segment travel as enum ordinals, so readArgs must index the same enum
     * declarations that produced them.
     */
    private static final String TIME_PERIOD_ARG = "time_period_arg";

    private static final String JOBS_SEGMENT_ARG = "jobs_segment_arg";

    /**
     * Paging starts once the last visible job index passes loaded count minus this offset; with 20
     * loaded, triggerPos is 16 and an index of 17 or more calls loadMoreJobs.
     */
    private static final int PAGER_TRIGGER_OFFSET = 4;

    private static final String SERIAL_NUMBER = "serial_number";

    ScitexJobsListViewModel viewModel;

    private ScitexJobSegment jobSegmentArg;

    private ScitexJobsTimePeriod timePeriodArg;

    private String serialNumber;

    /**
     * Set while the filter dialog has just been opened, so a second tap within 300 ms does not
     * show it again.
     */
    private boolean freezeClicks = false;

    RecyclerView.LayoutManager manager;

    ScitexJobsPagingListAdapter jobsPagingListAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    @BindView(R.id.toolbar_filter_button)
    View toolbarFilterButton;

    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.search_header_container)
    View searchHeaderContainer;

    @BindView(R.id.search_filtering_label)
    TextView searchFilteringLabel;

    @BindView(R.id.jobs_list)
    RecyclerView jobsList;

    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;

    @BindView(R.id.search_layout)
    View searchLayout;

    @BindView(R.id.bottom_sheet)
    FooterLayout searchBarLayout;

    @BindView(R.id.search_action_button)
    FloatingActionButton searchActionButton;

    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;

    @BindColor(R.color.c62)
    int blue;

    @BindDrawable(R.drawable.back_button)
    Drawable backButton;

    /**
    * @param activity Triggering activity
    * @param timePeriod Time period of filter
    * @param segment Segment of filter
    */
    public static void startScitexJobsListActivity(Activity activity, ScitexJobsTimePeriod timePeriod, ScitexJobSegment segment) {
        // Passes a null serial number, so no serial extra is written and readArgs leaves
        // serialNumber null.
        startScitexJobsListActivity(activity, timePeriod, segment, null);
    }

    public static void startScitexJobsListActivity(Activity activity, ScitexJobsTimePeriod timePeriod,
                                                    ScitexJobSegment segment, String serialNumber) {

        Bundle bundle = new Bundle();
        bundle.putInt(TIME_PERIOD_ARG, timePeriod.ordinal());
        bundle.putInt(JOBS_SEGMENT_ARG, segment.ordinal());
        // The serial key is added only when non-null, which is how readArgs tells "no printer"
        // apart from a value.
        if (serialNumber != null) {
            bundle.putSerializable(SERIAL_NUMBER, serialNumber);
        }

        Intent i = new Intent(activity, ScitexJobsListActivity.class);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);

        // Must run before setUpViewModel, because init receives the fields this method fills.
        readArgs();

		setUpViewModel();

        initToolbar();

        // Runs after setUpViewModel, since observeViewModel and the list listeners dereference
        // viewModel.
        setupUi();

		Analytics.sendEvent("view screen", "Scitex jobs list screen");
	}
	
	private void readArgs() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(TIME_PERIOD_ARG)) {
				// The ordinal is indexed straight into values(), so an out-of-range int throws. A
				// missing key leaves the field null, and init receives that null.
				timePeriodArg = ScitexJobsTimePeriod.values()[extras.getInt(TIME_PERIOD_ARG)];
			}
			if (extras.containsKey(JOBS_SEGMENT_ARG)) {
				jobSegmentArg = ScitexJobSegment.values()[extras.getInt(JOBS_SEGMENT_ARG)];
			}
            if (extras.containsKey(SERIAL_NUMBER)) {
                serialNumber = (String) extras.getSerializable(SERIAL_NUMBER);
            }
        }
	}
	
	@Override
	protected int getLayoutResource() {
		return R.layout.activity_scitex_jobs_list;
	}
	
	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.info_menu, menu);
        MenuItem item = menu.findItem(R.id.info_button);
        View actionView = item.getActionView();
        if (actionView != null) {
            // A custom action view consumes its own clicks, so they are forwarded here to reach
            // the info tooltip branch of onOptionsItemSelected.
            actionView.setOnClickListener(v -> onOptionsItemSelected(item));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.info_button) {
            ScitexJobsInfoTooltipUtils.displayJobsInfoTooltip(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
	
	private void setUpViewModel() {
        // Scoped to this activity, so the provider returns the retained instance after a
        // configuration change; init is still called on every onCreate.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(ScitexJobsListViewModel.class);
        viewModel.init(jobSegmentArg, timePeriodArg, serialNumber);
    }

    private void initToolbar() {
        toolbarUnderline.setBackgroundColor(blue);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(backButton);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        HPUIUtils.setVisibility(true, toolbarFilterButton);
    }

    private void setupUi() {
        errorLayout.setVisibility(View.GONE);
        setupJobsList();
        setupSearch();
        // Observers are registered last, after the adapter and search views exist, because the
        // data, loading and error callbacks write to them.
        observeViewModel();
    }

    private void setupJobsList() {

        // Must stay a StickyHeaderLayoutManager, because the scroll listener and
        // onListTryAgainClicked cast it to read the last visible item.
        manager = new StickyHeaderLayoutManager();
        jobsPagingListAdapter = new ScitexJobsPagingListAdapter(this);
        jobsList.setAdapter(jobsPagingListAdapter);
        jobsList.setLayoutManager(manager);

        jobsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // A dy of zero also passes, so the threshold check can run on a layout
                        // pass and not only on a downward scroll.
                        if (dy >= 0 && manager != null) { // scrolled down only
                            if (jobsPagingListAdapter != null) {
                                int itemsCount = jobsPagingListAdapter.getNumberOfLoadedItems();
                                // Stays 0 when the last visible holder is a header or footer. With
                                // 3 loaded items, triggerPos is -1, so 0 still triggers a load.
                                int lastVisibleItem = 0;
                                SectioningAdapter.ItemViewHolder viewHolder  = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
                                if (viewHolder instanceof ScitexJobsPagingListAdapter.ItemViewHolder) {
                                    lastVisibleItem = ((ScitexJobsPagingListAdapter.ItemViewHolder) viewHolder).getIndex();
                                }
                                int triggerPos = itemsCount - PAGER_TRIGGER_OFFSET;
                                if (lastVisibleItem > triggerPos) {
                                    // Can fire on every scroll event while past the threshold;
                                    // this code does not debounce repeated calls.
                                    viewModel.loadMoreJobs();
                                }
                            }
                        }
                    }

                }

        );

    }

    private void setupSearch() {
        searchActionButton.setVisibility(View.VISIBLE);
        searchBarLayout.setFab(searchActionButton);
        // The FAB expands into the footer search bar and focuses the input with the keyboard
        // shown.
        searchActionButton.setOnClickListener(view -> {
            searchBarLayout.expandFab();
            HPUIUtils.showKeyboard(this, filterInputField);
        });
        filterInputField.forceHideClearButton(true);
        filterInputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action submits. Null text becomes an empty query, which
                // removes filtering.
                search(filterInputField.getText() == null ? "" : filterInputField.getText().toString());
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.error_layout)
    public void onTryAgainClicked(){
        // Tapping the full-screen error view reloads the jobs through loadJobs.
        viewModel.loadJobs();
    }

    @OnClick(R.id.search_bar_button)
    void onSearchActionClicked() {
        if (filterInputField != null) {
            search(filterInputField.getText() == null ? "" : filterInputField.getText().toString());
            Analytics.sendEvent("Scitex jobs search");
        }
    }

    @OnClick(R.id.clear_search_button)
    public void onClearSearchButton() {
        if (filterInputField != null) {
            // Clears the field and submits an empty query, which hides the filtering header on the
            // next data emission.
            filterInputField.setText("");
            search("");
        }
    }

    private void search(String query) {
        // Collapses the bar and the keyboard before handing the query to the view model, which
        // triggers the data observer.
        hideSearchBar();
        HPUIUtils.hideSoftKeyboard(this, filterInputField);
        viewModel.setSearchQuery(query);
    }

    private void hideSearchBar() {
        if (searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
        }
    }

    private void observeViewModel() {
        // A segment change clears only the input text. The view model's searchQuery is not reset
        // here.
        viewModel.segment.observe(this, segment -> {
            updateToolbarTitle(segment);
            if (filterInputField != null) {
                filterInputField.setText("");
            }
        });
        // The state is read when the callback runs, so the same error is routed differently during
        // initial load and paging.
        viewModel.error.observe(this, error -> setError(viewModel.state.getValue(), error));
        viewModel.loading.observe(this, loading -> setLoading(viewModel.state.getValue(), loading != null && loading));
        viewModel.dataModel.observe(this, listItems -> {
            // The title is refreshed on every data emission because allJobsCount is a plain field,
            // not LiveData, and changes with the data.
            updateToolbarTitle(viewModel.segment.getValue());
            setData(viewModel.state.getValue(), listItems);
        });
    }

    private void updateToolbarTitle(ScitexJobSegment segment) {
        // A negative count means no total is known, so the title is shown bare. A count of 42
        // gives "title (42)" with locale digits.
        if (viewModel.allJobsCount >= 0) {
            toolbarDisplayTitle.setText(String.format("%s (%s)", segment.getListTitle(this), HPLocaleUtils.getLocalizedValue(viewModel.allJobsCount)));
        } else {
            toolbarDisplayTitle.setText(segment.getListTitle(this));
        }
    }

    private void setLoading(ScitexJobsListViewModel.State state, boolean loading) {
        // Reads the current state rather than the parameter. During initial load, the full-screen
        // indicator is toggled. Afterwards, the adapter is told instead, so loaded rows stay
        // visible.
        if(viewModel.state.getValue() == ScitexJobsListViewModel.State.INITIALIZING) {
            HPUIUtils.setVisibility(loading, loadingIndicator);
        } else {
            jobsPagingListAdapter.setLoading(loading);
        }
    }

    private void setError(ScitexJobsListViewModel.State state, APIException error) {
        // Only an error during initial load hides the list and shows the error view. Later errors
        // go to the adapter and keep loaded items on screen.
        if (viewModel.state.getValue() == ScitexJobsListViewModel.State.INITIALIZING) {
            if(error != null) {
                jobsList.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                ErrorView errorView = new ErrorView();
                errorView.displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, error),
                        (error == null? null : error.getKind()), false, true, true, null);
            }
            // This also runs for a null error, so a cleared error hides the error layout.
            HPUIUtils.setVisibility(error != null, errorLayout);
        } else {
            jobsPagingListAdapter.showErrorMsg(error != null);
        }
    }

    private void setData(ScitexJobsListViewModel.State state, List<ScitexJobDetailDataModel> listItems) {
        // A non-empty search query marks the list as filtered; null and "" both count as
        // unfiltered.
        boolean isFiltered = !TextUtils.isEmpty(viewModel.searchQuery.getValue());

        noDataTextView.setVisibility(View.GONE);

        if (jobsPagingListAdapter != null && listItems != null) {
            // Sectioning is rebuilt from the current start and end dates before items are handed
            // to the adapter, so section headers match the active period.
            resetSectioning();

            // The search bar is kept while filtered even with zero results, so the user can still
            // change or clear the query.
            HPUIUtils.setVisibility(isFiltered || !listItems.isEmpty(), searchLayout);

            jobsList.setVisibility(View.VISIBLE);
            // During initial load the list is scrolled back to the top after the items are
            // applied.
            boolean forceRebind = state == ScitexJobsListViewModel.State.INITIALIZING;

            jobsPagingListAdapter.appendModel(listItems);

            if (forceRebind) {
                jobsList.scrollToPosition(0);
            }

            HPUIUtils.setVisibility(isFiltered, searchHeaderContainer);

            // "1 job" is used only when the total is exactly 1; 0 and larger counts use the
            // formatted plural text.
            searchFilteringLabel.setText(viewModel.totalJobsCount == 1 ?
                    getString(R.string.jobs_list_fragment_filtering_1_job) :
                    getString(R.string.jobs_list_fragment_filtering_x_job, HPLocaleUtils.getLocalizedValue(viewModel.totalJobsCount)));

            // With zero total, the empty text names the query when filtered, using "" if the query
            // became null.
            if (viewModel.totalJobsCount == 0) {
                noDataTextView.setText(isFiltered ? getString(R.string.jobs_list_fragment_no_search_data, viewModel.searchQuery.getValue() == null ? "" : viewModel.searchQuery.getValue()) :
                        getString(R.string.jobs_list_fragment_no_data));
                noDataTextView.setVisibility(View.VISIBLE);
                jobsPagingListAdapter.notifyDataSetChanged();

            } else if (jobsPagingListAdapter != null && jobsPagingListAdapter.getNumberOfLoadedItems() >= viewModel.totalJobsCount) {
                jobsPagingListAdapter.showAllLoadedCard();
            }
        }
    }

    @OnClick(R.id.toolbar_filter_button)
    public synchronized void onFilterClicked() {
        // The synchronized flag drops a tap that arrives while the previous dialog opening is
        // still within its 300 ms window.
        if(freezeClicks) return;
        freezeClicks = true;

        ScitexJobsFilterDialog.newInstance(true, viewModel.segment.getValue(), viewModel.timePeriod.getValue())
                .show(getSupportFragmentManager(), "FilterDialog");

        // The search bar is collapsed whenever the filter dialog opens.
        hideSearchBar();

        Handler handler = new Handler();
        // The Handler binds to the calling thread's looper, here the main thread, and clears the
        // flag after 300 ms.
        handler.postDelayed(() -> freezeClicks = false, 300);
    }

    /**
     * Repeats the scroll listener's threshold test, so a retry loads more only if the last visible
     * job is still near the end; otherwise, the next scroll triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onListTryAgainClicked(JobsPagingListAdapterTryAgainEvent event){
        if (jobsPagingListAdapter != null && manager != null) {
            int itemsCount = jobsPagingListAdapter.getNumberOfLoadedItems();
            int lastVisibleItem = 0;
            SectioningAdapter.ItemViewHolder viewHolder  = ((StickyHeaderLayoutManager) manager).getLastVisibleItemViewHolder(false);
            if (viewHolder instanceof ScitexJobsPagingListAdapter.ItemViewHolder) {
                lastVisibleItem = ((ScitexJobsPagingListAdapter.ItemViewHolder) viewHolder).getIndex();
            }
            int triggerPos = itemsCount - PAGER_TRIGGER_OFFSET;
            if (lastVisibleItem > triggerPos) {
                viewModel.loadMoreJobs();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsFiltersChanged(ScitexJobsFilterChangeEvent filterChange) {
        // Receives the filter dialog's choice and passes both values to the view model together.
        viewModel.setTimePeriodAndSegment(filterChange.timePeriod, filterChange.segment);
    }

    private void resetSectioning() {
        // If no date range is set yet, the adapter's sectioning is left unchanged.
        Pair<Date, Date> startEndDate = viewModel.startEndDate.getValue();

        if (jobsPagingListAdapter != null) {
            if (startEndDate != null) {
                jobsPagingListAdapter.resetJobSectionBuilder(startEndDate.first, startEndDate.second);
            }
        }
    }

}
