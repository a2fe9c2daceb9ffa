package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Pages through the print attempts of one press, or of every press of the business unit's filter
 * when the serial number is null. Today's attempt count is fetched first, since it splits the list
 * into the today and earlier sections.
 */
public class JobsPrintAttemptListViewModel extends AndroidViewModel {

    private static final String TAG = "JobsPrintAttemptListViewModel";
    private static final int ITEMS_PER_PAGE = 20;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private String serialNumber;
    private int todayCount;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<APIException> error = new MutableLiveData<>();
    /**
     * Every attempt loaded so far; totalCount is the number of attempts there are.
     */
    public MutableLiveData<PagingData> pagingData = new MutableLiveData<>();

    public JobsPrintAttemptListViewModel(Application application) {
        super(application);
    }

    public void init(String serialNumber) {
        this.serialNumber = serialNumber;
        loadAttempts();
    }

    public int getTodayCount() {
        return todayCount;
    }

    /**
     * Starts over: today's count, then the first page.
     */
    public void loadAttempts() {
        subscriptions.clear();
        pagingData.setValue(null);
        error.setValue(null);
        loading.setValue(true);
        subscriptions.add(JobsPrintAttemptsRepository.fetchPrintAttemptsTodayTotalNumber(serialNumber)
                .flatMap(count -> {
                    todayCount = count;
                    return JobsPrintAttemptsRepository.fetchPrintAttempts(count, 0, ITEMS_PER_PAGE, serialNumber);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PageSubscriber()));
    }

    /**
     * Asks for the next page unless one is on its way or all are loaded.
     */
    public void loadMoreAttempts() {
        PagingData loaded = pagingData.getValue();
        Boolean isLoading = loading.getValue();
        if ((isLoading != null && isLoading) || loaded == null || loaded.data.size() >= loaded.totalCount) {
            return;
        }
        error.setValue(null);
        loading.setValue(true);
        int from = loaded.data.size();
        subscriptions.add(JobsPrintAttemptsRepository.fetchPrintAttempts(todayCount, from, from + ITEMS_PER_PAGE, serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PageSubscriber()));
    }

    @Override
    protected void onCleared() {
        subscriptions.unsubscribe();
        super.onCleared();
    }

    private class PageSubscriber extends Subscriber<PagingData> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            HPLogger.d(TAG, "error getting print attempts: " + e.getMessage());
            loading.setValue(false);
            error.setValue(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
        }

        @Override
        public void onNext(PagingData page) {
            loading.setValue(false);
            // The repository gives null for an unsuccessful answer.
            if (page == null) {
                error.setValue(APIException.create(APIException.Kind.UNEXPECTED));
                return;
            }
            PagingData loaded = pagingData.getValue();
            PagingData all = new PagingData();
            all.totalCount = page.totalCount;
            all.data = new ArrayList<>();
            if (loaded != null) {
                all.data.addAll(loaded.data);
            }
            all.data.addAll(page.data);
            pagingData.setValue(all);
        }
    }

    public static class PagingData {
        public int totalCount;
        public List<PrintAttemptDataModel> data;
    }
}
