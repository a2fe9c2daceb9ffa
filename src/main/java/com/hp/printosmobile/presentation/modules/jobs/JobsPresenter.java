/*
 * Loads job summaries, job lists and job charts through JobsDataManager and hands the results to
 * the attached JobsView. Each method runs the request on an io thread and delivers results on the
 * Android main thread, logging failures and reporting them to the view as a null model. mView is
 * read at delivery time, so once detachView sets it to null, late results are dropped rather than
 * delivered.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobsPresenter extends Presenter<JobsPresenter.JobsView> {
    private static final String TAG = "JobsPresenter";

    public interface JobsView {
        void onIndigoJobsSummaryDataRetrieved(JobsSummaryViewModel model);
        void onJobsChartDataRetrieved(JobsChartsViewModel model);

        void onJobsListDataRetrieved(JobsViewModel model, APIException exception);
    }

    //get jobs summary
    public void getJobsSummary(List<String> deviceIds, Date start, Date end, String orgId) {
        // In RxJava 1 subscribeOn affects the source wherever it appears in the chain and
        // observeOn affects what follows it, so the request runs on io and the callbacks run on
        // the main thread despite this order.
        JobsDataManager.getJobsSummary(deviceIds, start, end, orgId)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.io())
                       .subscribe(new Subscriber<JobsSummaryViewModel>() {
                // Results are delivered only in onNext; a stream that completes without an item
                // reaches neither view callback.
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    HPLogger.d(TAG, "error getting job summary: " + e.getMessage());
                    if (mView != null) {
                        // A null model tells the view that the summary request failed.
                        mView.onIndigoJobsSummaryDataRetrieved(null);
                    }
                }

                @Override
                public void onNext(JobsSummaryViewModel jobsSummaryViewModel) {
                    HPLogger.d(TAG, "Successfully retrieved jobs summary data");
                    if (mView != null) {
                        mView.onIndigoJobsSummaryDataRetrieved(jobsSummaryViewModel);
                    }
                }
            });
    }

    //get jobs list
    public void getJobsList(List<String> deviceIds, boolean isStubRequired, boolean isSearch, boolean isRepeatSearchDevices, Date start, Date end, JobsDataManager.SortCol sortCol, JobsDataManager.SortOrder sortOrder, int offset, int limit, String orgID, String filter) {
        // All arguments are passed straight through to JobsDataManager; this method adds only
        // threading and result delivery.
        JobsDataManager.getJobsList(deviceIds, isStubRequired, isSearch, isRepeatSearchDevices, start, end, sortCol, sortOrder, offset, limit, orgID, filter)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.io())
                       .subscribe(new Subscriber<JobsViewModel>() {
                           @Override
                           public void onCompleted() {

                           }

                           @Override
                           public void onError(Throwable e) {
                               HPLogger.d(TAG, "error getting job list data: " + e.getMessage());
                               // Errors that are not APIException are reported as UNEXPECTED, so
                               // the view always gets a non-null exception with a null model on
                               // failure and a null exception with the model on success.
                               APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                               if (e instanceof APIException) {
                                   exception = (APIException) e;
                               }
                               if (mView != null) {
                                   mView.onJobsListDataRetrieved(null, exception);
                               }
                           }

                           @Override
                           public void onNext(JobsViewModel jobsViewModel) {
                               HPLogger.d(TAG, "Successfully retrieved jobs list data");
                               if (mView != null) {
                                   mView.onJobsListDataRetrieved(jobsViewModel, null);
                               }
                           }
                       });
    }

    //get jobs chart
    void getJobsChart(List<String> deviceIds, Date startDate, String rollupBy, Date endDate, String orgID) {
        JobsDataManager.getJobsCharts(deviceIds, startDate, rollupBy, endDate, orgID)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.io())
                       .subscribe(new Observer<JobsChartsViewModel>() {
                           @Override
                           public void onCompleted() {

                           }

                           @Override
                           public void onError(Throwable e) {
                               HPLogger.d(TAG, "error getting jobs chart: " + e.getMessage());
                               if (mView != null) {
                                   mView.onJobsChartDataRetrieved(null);
                               }
                           }

                           @Override
                           public void onNext(JobsChartsViewModel jobsChartsViewModel) {
                               if (mView != null) {
                                   mView.onJobsChartDataRetrieved(jobsChartsViewModel);
                               }
                           }
                       });
    }

    @Override
    public void detachView() {
        // Clearing the view stops delivery, but the subscriptions are not cancelled; their
        // callbacks still run and see a null view.
        this.mView = null;
    }
}
