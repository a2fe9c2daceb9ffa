/*
 * Shows a paged list of print attempts taken from JobsPrintAttemptListViewModel in a RecyclerView
 * with sticky section headers. The serial number and view-only flag come from the intent, and the
 * view model is told to load only when it holds no page yet. Observers on the view model's
 * loading, error and paging data decide whether to use the full-screen indicator and message or
 * rows inside the adapter, depending on whether a first page exists. Further pages are requested
 * from a scroll listener and from the try-again event of the adapter's error row.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ActivityJobsPrintAttemptListBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.jobsshared.events.JobsPagingListAdapterTryAgainEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * The print attempts of one press, or of every press of the filter when no serial number is
 * given, newest first, in a today section and an earlier section. A tap opens the attempt's
 * details.
 */
public class JobsPrintAttemptListActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the starter method and onCreate.
     */
    private static final String SERIAL_NUMBER_ARG = "serial_number_arg";
    private static final String IS_VIEW_ONLY_ARG = "is_view_only_arg";
    /**
     * How many items from the end of the loaded data the last visible item must reach before the
     * next page is requested.
     */
    private static final int PAGER_TRIGGER_OFFSET = 4;

    private ActivityJobsPrintAttemptListBinding binding;
    private JobsPrintAttemptListViewModel viewModel;
    private JobsPrintAttemptsPagingListAdapter adapter;
    private StickyHeaderLayoutManager manager;
    private String serialNumber;
    private boolean isViewOnly;

    /**
     * @param serialNumber the press, or null for every press of the business unit's filter
     */
    public static void startJobsPrintAttemptsListActivity(Activity activity, String serialNumber, boolean isViewOnly) {
        Intent intent = new Intent(activity, JobsPrintAttemptListActivity.class);
        intent.putExtra(SERIAL_NUMBER_ARG, serialNumber);
        intent.putExtra(IS_VIEW_ONLY_ARG, isViewOnly);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        // No layout resource; onCreate inflates the data binding and sets it as content.
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobsPrintAttemptListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the starter was given no serial number.
        serialNumber = getIntent().getStringExtra(SERIAL_NUMBER_ARG);
        isViewOnly = getIntent().getBooleanExtra(IS_VIEW_ONLY_ARG, false);

        setTitle(R.string.print_attempts_list_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupList();
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(JobsPrintAttemptListViewModel.class);
        observeViewModel();
        // The ViewModelProvider keeps the view model across configuration changes, so a recreated
        // activity that already has a page shows it through the observers instead of loading
        // again.
        if (savedInstanceState == null || viewModel.pagingData.getValue() == null) {
            viewModel.init(serialNumber);
        }
        Analytics.sendEvent("view screen", "Print attempts list screen");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupList() {
        manager = new StickyHeaderLayoutManager();
        // The view-only flag is passed on to the adapter.
        adapter = new JobsPrintAttemptsPagingListAdapter(this, isViewOnly);
        binding.printAttemptList.setLayoutManager(manager);
        binding.printAttemptList.setAdapter(adapter);
        binding.printAttemptList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls and layout passes (dy 0) check for more; scrolling up
                // never triggers a load.
                if (dy >= 0) {
                    loadMoreWhenNearTheEnd();
                }
            }
        });
    }

    /**
     * Asks for the next page once one of the last few loaded attempts is on screen.
     */
    private void loadMoreWhenNearTheEnd() {
        // Stays 0 when the last visible holder is not an attempt row, such as a header.
        int lastVisibleItem = 0;
        SectioningAdapter.ItemViewHolder viewHolder = manager.getLastVisibleItemViewHolder(false);
        if (viewHolder instanceof JobsPrintAttemptsPagingListAdapter.ItemViewHolder) {
            lastVisibleItem = ((JobsPrintAttemptsPagingListAdapter.ItemViewHolder) viewHolder).getIndex();
        }
        // Example: with 20 items loaded and an offset of 4, a load is requested once the last
        // visible index is 17, 18 or 19.
        if (lastVisibleItem > adapter.getNumberOfLoadedItems() - PAGER_TRIGGER_OFFSET) {
            viewModel.loadMoreAttempts();
        }
    }

    private void observeViewModel() {
        viewModel.loading.observe(this, loading -> {
            // A null value counts as not loading.
            boolean isLoading = loading != null && loading;
            // The first page uses the full-screen indicator, later pages a row in the list.
            if (viewModel.pagingData.getValue() == null) {
                HPUIUtils.setVisibility(isLoading, binding.loadingIndicator);
            } else {
                adapter.setLoading(isLoading);
            }
        });
        viewModel.error.observe(this, error -> {
            // Before the first page an error replaces the list with a message, and a null error
            // leaves the message as it is; afterwards the adapter's error row is shown or hidden.
            if (viewModel.pagingData.getValue() == null) {
                if (error != null) {
                    binding.noDataTextView.setText(HPLocaleUtils.getSimpleErrorMsg(this, error));
                    binding.noDataTextView.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.showErrorMsg(error != null);
            }
        });
        viewModel.pagingData.observe(this, data -> {
            if (data == null) {
                return;
            }
            // Hides any message left from an earlier error.
            binding.noDataTextView.setVisibility(View.GONE);
            // A total of zero means the filter has no attempts, so the no-data message is shown.
            if (data.totalCount == 0) {
                binding.noDataTextView.setText(R.string.print_attempts_list_no_data);
                binding.noDataTextView.setVisibility(View.VISIBLE);
            }
            // The view model's today count lets the adapter split the items into its today and
            // earlier sections.
            adapter.setData(data.totalCount, viewModel.getTodayCount(), data.data);
            // Example: with a total of 35 and 35 items loaded, the end-of-list card is shown; a
            // total of 0 never shows it.
            if (data.totalCount > 0 && data.data.size() >= data.totalCount) {
                adapter.showAllLoadedCard();
            }
        });
    }

    /**
     * The error row's try-again button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onListTryAgainClicked(JobsPagingListAdapterTryAgainEvent event) {
        // Asks for the page that failed again.
        viewModel.loadMoreAttempts();
    }
}
