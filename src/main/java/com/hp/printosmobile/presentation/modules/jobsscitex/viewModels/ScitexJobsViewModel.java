/*
 * Loads a summary of jobs for a chosen time period, optionally limited to one serial number, and
 * publishes loading, error and result through LiveData. init stores the serial number and selects
 * the two-week period, and each period change calls loadJobsSummaryData, which cancels the
 * previous fetch and starts a new one on the io scheduler with results on the main thread. On
 * failure it also shows a toast with a localized message.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsRepository;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsUtils;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScitexJobsViewModel extends AndroidViewModel {

    private static final String TAG = "ScitexJobsViewModel";

    ScitexJobsRepository repository = new ScitexJobsRepository();
    CompositeSubscription disposable = new CompositeSubscription();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<APIException> error = new MutableLiveData<>();
    public MutableLiveData<ScitexJobsSummaryDataModel> dataModel = new MutableLiveData<>();
    public MutableLiveData<ScitexJobsTimePeriod> timePeriod = new MutableLiveData<>();
    private String serialNumber;


    public ScitexJobsViewModel(Application application) {
        super(application);
    }

    /**
     * Passes a null serial number through to the repository call.
     */
    public void init() {
        init(null);
    }

    public void init(String serialNumber) {
        this.serialNumber = serialNumber;
        setTimePeriod(ScitexJobsTimePeriod.WEEK_2);
    }

    public void setTimePeriod(ScitexJobsTimePeriod timePeriodVal) {
        this.timePeriod.setValue(timePeriodVal);
        loadJobsSummaryData();
    }

    public void loadJobsSummaryData() {
        // Clearing drops any earlier fetch so a slower response for an old period cannot replace
        // the newer result.
        disposable.clear();
        loading.setValue(true);
        error.setValue(null);

        ScitexJobsTimePeriod period = timePeriod.getValue();
        // A null period falls back to two weeks; the dates are recomputed on every call, so a
        // reload with the same period uses the current time.
        period = period == null ? ScitexJobsTimePeriod.WEEK_2 : period;
        Date startDate = ScitexJobsUtils.getStartOfDate(period);
        Date endDate = ScitexJobsUtils.getEndOfDate();

        disposable.add(repository
                .fetchScitexJobsSummary(startDate, endDate, serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ScitexJobsSummaryDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error while fetching scitex jobs: " + e.getMessage());
                        // Any other throwable becomes an unexpected-kind APIException, so both the
                        // toast and the error LiveData receive that type.
                        APIException ex = (e instanceof APIException) ? ((APIException)e) :
                                APIException.create(APIException.Kind.UNEXPECTED);
                        HPUIUtils.displayToast(PrintOSApplication.getAppContext(),
                                HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), ex));
                        loading.setValue(false);
                        error.setValue(ex);
                    }

                    @Override
                    public void onNext(ScitexJobsSummaryDataModel model) {
                        HPLogger.d(TAG, "successfully fetched scitex jobs");
                        loading.setValue(false);
                        dataModel.setValue(model);
                    }
                })
        );
    }

    @Override
    protected void onCleared() {
        // Called once when the view model is destroyed; unsubscribing ends the pending fetch and
        // stops later additions to the composite.
        disposable.unsubscribe();
        super.onCleared();
    }
}
