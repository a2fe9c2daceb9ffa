/*
 * Keeps the job-list filters (segment, time period, search text and the date range derived from
 * the period) as LiveData and loads matching jobs from the repository in pages of 50. The init,
 * filter-change and search methods each reset the list through loadJobs, and loadMoreJobs appends
 * later pages. getJobsList runs the fetch on the io scheduler and delivers on the main thread,
 * where onNext advances startIndex, records the counts and appends the jobs to the list held in
 * dataModel. init must run first, since getJobsList needs a segment and a date range and otherwise
 * reports an error without fetching.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.viewModels;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsRepository;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsUtils;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobDetailDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsListDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScitexJobsListViewModel extends AndroidViewModel {

    private static final String TAG = "ScitexJobsListViewModel";
    /**
     * Page size: the first request covers indexes 0 to 50, and each later request starts from the
     * index stored after the previous response.
     */
    private static final int ITEMS_PER_PAGE = 50;

    ScitexJobsRepository repository = new ScitexJobsRepository();
    CompositeSubscription disposable = new CompositeSubscription();

    /**
     * Both counts stay -1 until a response arrives; allJobsCount keeps the count seen without a
     * search query, while totalJobsCount follows the current filters.
     */
    public int allJobsCount = -1;
    public int totalJobsCount = -1;
    /**
     * Set only in onNext, to one past the end index just requested, so after the first page it is
     * 51.
     */
    private int startIndex = 0;
    private String serialNumber;

    public MutableLiveData<ScitexJobsTimePeriod> timePeriod = new MutableLiveData<>();
    public MutableLiveData<ScitexJobSegment> segment = new MutableLiveData<>();
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();

    public MutableLiveData<Pair<Date, Date>> startEndDate = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<APIException> error = new MutableLiveData<>();
    public MutableLiveData<State> state = new MutableLiveData<>();
    public MutableLiveData<List<ScitexJobDetailDataModel>> dataModel = new MutableLiveData<>();

    public ScitexJobsListViewModel(Application application) {
        super(application);
    }

    public void init(ScitexJobSegment segmentVal, ScitexJobsTimePeriod timePeriodVal, String serialNumber) {
        updateTimePeriod(timePeriodVal);
        this.segment.setValue(segmentVal);
        this.searchQuery.setValue("");
        this.serialNumber = serialNumber;
        loadJobs();
    }

    /**
     * Resets allJobsCount so the unfiltered count is read again for the new period and segment;
     * clearing the search makes the next response set it.
     */
    public void setTimePeriodAndSegment(ScitexJobsTimePeriod timePeriodVal, ScitexJobSegment segmentVal) {
        allJobsCount = -1;
        updateTimePeriod(timePeriodVal);
        this.segment.setValue(segmentVal);
        this.searchQuery.setValue("");
        loadJobs();
    }

    private void updateTimePeriod(ScitexJobsTimePeriod timePeriodVal) {
        this.timePeriod.setValue(timePeriodVal);

        Date startDate;
        Date endDate;

        // A null period is still stored in timePeriod, but the date range falls back to the
        // two-week period, so a range always exists after this call.
        ScitexJobsTimePeriod period = timePeriodVal == null ? ScitexJobsTimePeriod.WEEK_2 : timePeriodVal;
        startDate = ScitexJobsUtils.getStartOfDate(period);
        endDate = ScitexJobsUtils.getEndOfDate();

        startEndDate.setValue(new Pair<>(startDate, endDate));
    }

    public void setSearchQuery(String searchQuery) {
        // The argument must not be null. The comparison ignores case, so changing only the letter
        // case does not trigger a reload.
        if(!searchQuery.equalsIgnoreCase(this.searchQuery.getValue())) {
            this.searchQuery.setValue(searchQuery);
            loadJobs();
        }
    }

    public void loadJobs() {
        // Cancels any request still in flight so a late page cannot append to the new list;
        // clearing dataModel makes the next response start a fresh list.
        disposable.clear();
        dataModel.setValue(null);
        state.setValue(State.INITIALIZING);
        getJobsList(0, ITEMS_PER_PAGE);
    }

    public synchronized void loadMoreJobs() {
        Boolean isLoading = loading.getValue();
        // Nothing loads while a request is pending or before the first response, since startIndex
        // 0 is not below a totalJobsCount of -1. Once startIndex reaches or passes the reported
        // count, every page has been fetched.
        if((isLoading != null && isLoading)
                || startIndex >= totalJobsCount) { //we already loaded all of the items
            return;
        }

        state.setValue(State.LOAD_MORE);
        getJobsList(startIndex, startIndex + ITEMS_PER_PAGE);
    }

    private void getJobsList(int startIndex, final int endIndex) {
        ScitexJobSegment segmentVal = this.segment.getValue();
        Pair<Date, Date> startEndPair = startEndDate.getValue();
        Date startDate = startEndPair == null ? null : startEndPair.first;
        Date endDate = startEndPair == null ? null : startEndPair.second;

        // Without a segment or a date range no request is made; the else branch clears loading and
        // publishes an unexpected-kind error instead.
        if(segment.getValue() != null && startDate != null && endDate != null) {
            error.setValue(null);
            loading.setValue(true);
            disposable.add(repository
                    .fetchScitexJobs(segmentVal, startDate, endDate, startIndex, endIndex, searchQuery.getValue(), serialNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ScitexJobsListDataModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            HPLogger.d(TAG, "error getting scitex job list data: " + e.getMessage());
                            loading.setValue(false);
                            // Errors that are not APIException are replaced by an unexpected-kind
                            // APIException, so observers only ever see that type.
                            error.setValue((e instanceof APIException) ? ((APIException) e)
                                    : APIException.create(APIException.Kind.UNEXPECTED));
                        }

                        @Override
                        public void onNext(ScitexJobsListDataModel scitexJobsListDataModel) {
                            HPLogger.d(TAG, "Successfully retrieved scitex jobs list data");
                            // With endIndex 50 this stores 51, which loadMoreJobs then passes as
                            // the next start with an end of 101.
                            ScitexJobsListViewModel.this.startIndex = endIndex + 1;
                            loading.setValue(false);
                            // Only an unfiltered response updates allJobsCount, so a search does
                            // not overwrite the total shown for the segment and period.
                            if(TextUtils.isEmpty(searchQuery.getValue())) {
                                allJobsCount = scitexJobsListDataModel.count;
                            }
                            totalJobsCount = scitexJobsListDataModel.count;

                            // After loadJobs this is null and a new list is made; on later pages
                            // the existing list is extended in place and set again so observers
                            // are notified.
                            List<ScitexJobDetailDataModel> list = ScitexJobsListViewModel.this.dataModel.getValue();
                            if(list == null) {
                                list = new ArrayList<>();
                            }
                            if(scitexJobsListDataModel.jobs != null && !scitexJobsListDataModel.jobs.isEmpty()) {
                                list.addAll(scitexJobsListDataModel.jobs);
                            }
                            ScitexJobsListViewModel.this.dataModel.setValue(list);
                        }
                    })
            );
        } else {
            this.loading.setValue(false);
            this.error.setValue(APIException.create(APIException.Kind.UNEXPECTED));
        }
    }

    @Override
    protected void onCleared() {
        // Unsubscribing, unlike clear in loadJobs, leaves the composite unable to accept later
        // subscriptions, so it belongs only here at teardown.
        disposable.unsubscribe();
        super.onCleared();
    }

    /**
     * Set before each fetch, so observers can tell a fresh load from a page being appended.
     */
    public enum State {
        INITIALIZING,
        LOAD_MORE
    }
}
