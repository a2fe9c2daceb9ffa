/*
 * Loads the LFPro jobs summary for a set of printers and a time range and delivers it both to the
 * attached view and as a posted JobsSummaryRetrievedEvent. getJobsSummary lets only one request
 * run at a time, guarded by the loading flag. The data manager's call runs on the IO scheduler,
 * and its results are handled on the Android main thread. Success and error both end in
 * onJobsSummaryDataRetrieved, with null standing for a failure, and both clear loading so that the
 * next request can start.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.JobsSummaryRetrievedEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LFProJobsSummaryPresenter extends Presenter<LFProJobsSummaryPresenter.LFProJobsView> {
    private static final String TAG = LFProJobsSummaryPresenter.class.getSimpleName();

    /**
     * True while a request is in flight; set in getJobsSummary and cleared on a result, on an
     * error, or by stopSubscribers.
     */
    private boolean loading = false;

    public interface LFProJobsView {

        void onJobsSummaryDataRetrieved(LFProJobsSummaryViewModel jobsSummaryViewModel);
    }

    public synchronized void getJobsSummary(List<String> printers, Date startTime, Date endTime) {
        // A call made while a request is pending is dropped rather than queued, so its printers
        // and dates are not used.
        if (loading) {
            return;
        }

        loading = true;

        addSubscriber(LFProJobsDataManager.getLFProJobsSummary(printers, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LFProJobsSummaryViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HPLogger.d(TAG, "error getting lfpr job summary: " + e.getMessage());
                        // Listeners receive null to signal the failure.
                        onJobsSummaryDataRetrieved(null);
                        loading = false;
                    }

                    @Override
                    public void onNext(LFProJobsSummaryViewModel lfProJobsSummaryViewModel) {
                        HPLogger.d(TAG, "Successfully retrieved lfpr jobs summary data");
                        onJobsSummaryDataRetrieved(lfProJobsSummaryViewModel);
                        loading = false;
                    }
                })
        );
    }

    private void onJobsSummaryDataRetrieved(LFProJobsSummaryViewModel lfProJobsSummaryViewModel) {
        // The view may already be detached; the event is still posted, so other listeners hear of
        // the result.
        if (mView != null) {
            mView.onJobsSummaryDataRetrieved(lfProJobsSummaryViewModel);
        }
        final JobsSummaryRetrievedEvent event = new JobsSummaryRetrievedEvent(lfProJobsSummaryViewModel);
        event.selfPost();
    }

    @Override
    public void stopSubscribers() {
        super.stopSubscribers();
        // Once the subscription is cancelled, no callback will clear the flag, so it is reset here
        // to let later requests through.
        loading = false;
    }

    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }
}
