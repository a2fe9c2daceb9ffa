/*
 * Presenter for the support-case detail screen. Each method subscribes to a
 * SupportCasesDataManager observable that does its work on the io scheduler and delivers results
 * on the Android main thread. Results and failures go to the attached view, and every callback
 * checks the view for null because detachView clears it. Sending a note or attachment also marks
 * the given extras view model SENT or FAILED, asks the view to redraw, shows a toast and logs an
 * analytics event. Every subscription is registered through addSubscriber, so detachView can stop
 * them before dropping the view.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.supportcases.Attachment;
import com.hp.printosmobile.data.remote.models.supportcases.Notes;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportCaseDetailedViewPresenter extends Presenter<SupportCaseDetailedView> {
    public static final String TAG = SupportCaseDetailedViewPresenter.class.getName();

    /**
     * Loads one case by id and hands the result to the view; errors reach the view as an
     * APIException tagged with TAG.
     */
    void getCaseDetailedInfo(String id) {

        Subscriber<SupportCasesViewModel.SingleSupportCaseViewModel> subscriber = new Subscriber<SupportCasesViewModel.SingleSupportCaseViewModel>() {

            @Override
            public void onCompleted() {
                //NOOP
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Any throwable that is not already an APIException is reported as UNEXPECTED, so
                // the view always receives an APIException.
                APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                if (throwable instanceof APIException) {
                    exception = (APIException) throwable;
                }
                if (mView != null) {
                    mView.onError(exception, TAG);
                }

            }

            @Override
            public void onNext(SupportCasesViewModel.SingleSupportCaseViewModel result) {
                if (mView != null) {
                    mView.onSupportCasesDetailsRetrieved(result);
                }
            }
        };

        // observeOn moves callbacks to the main thread so they can touch the view, while
        // subscribeOn runs the data manager's work on the io scheduler wherever it sits in the
        // chain.
        addSubscriber(SupportCasesDataManager.getSupportCaseDetailedInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber));
    }

    /**
     * Loads the notes and attachments of a case; unlike the details call, no error is shown to the
     * user.
     */
    void getAttachmentsAndNotes(String id) {
        Subscriber<List<SupportCasesExtrasViewModel>> subscriber = new Subscriber<List<SupportCasesExtrasViewModel>>() {

            @Override
            public void onCompleted() {
                //NOOP
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure is passed to the view as a null list, so the view must treat null as
                // "no extras available".
                if (mView != null) {
                    mView.onSupportCasesExtraDataRetrieved(null);
                }

            }

            @Override
            public void onNext(List<SupportCasesExtrasViewModel> result) {
                if (mView != null) {
                    mView.onSupportCasesExtraDataRetrieved(result);
                }
            }
        };

        addSubscriber(SupportCasesDataManager.getAttachmentsAndNotes(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber));
    }

    /**
     * Posts the note held in viewModel, then reports the outcome through the view model's state, a
     * toast and an analytics event.
     */
    void sendNote(final Context mContext, String id, final SupportCasesExtrasViewModel viewModel) {
        Subscriber<Notes> subscriber = new Subscriber<Notes>() {

            @Override
            public void onCompleted() {
                //NOOP

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    // The state change sits inside the view null check, so the view model is only
                    // updated while a view is attached. The toast and analytics below are not
                    // gated on the view.
                    viewModel.setState(SupportCasesExtrasViewModel.STATE.FAILED);
                    mView.updateNotesAndAttachments();

                }
                APIException exception;
                if(throwable instanceof APIException) {
                    exception = (APIException) throwable;
                }
                else {
                    exception = APIException.create(APIException.Kind.UNEXPECTED);
                }
                HPUIUtils.displayToast(mContext, Gravity.CENTER, HPLocaleUtils.getSimpleErrorMsg(mContext, exception));
                Analytics.sendEvent("Support case add note", "Fail");
            }

            @Override
            public void onNext(Notes result) {
                if (mView != null) {
                    viewModel.setState(SupportCasesExtrasViewModel.STATE.SENT);
                    mView.updateNotesAndAttachments();
                }
                // The success toast shows the notes_5_min_wait_time string instead of anything
                // taken from the returned Notes.
                HPUIUtils.displayToast(mContext, Gravity.CENTER, mContext.getString(R.string.notes_5_min_wait_time));
                Analytics.sendEvent("Support case add note", "Success");
            }
        };

        addSubscriber(SupportCasesDataManager.sendNote(id, viewModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber));
    }

    /**
     * Same flow as sendNote, but uploads the image at imageUri and uses the attachment toast
     * string and analytics label; the context is also passed to the data manager.
     */
    void sendAttachment(final Context mContext, String id, final SupportCasesExtrasViewModel viewModel, Uri imageUri){
        Subscriber<Attachment> subscriber = new Subscriber<Attachment>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    viewModel.setState(SupportCasesExtrasViewModel.STATE.FAILED);
                    mView.updateNotesAndAttachments();

                }
                APIException exception;
                if(throwable instanceof APIException) {
                    exception = (APIException) throwable;
                }
                else {
                    exception = APIException.create(APIException.Kind.UNEXPECTED);
                }
                HPUIUtils.displayToast(mContext, Gravity.CENTER, HPLocaleUtils.getSimpleErrorMsg(mContext, exception));
                Analytics.sendEvent("Support case add attachment", "Fail");
            }

            @Override
            public void onNext(Attachment result) {
                if (mView != null) {
                    viewModel.setState(SupportCasesExtrasViewModel.STATE.SENT);
                    mView.updateNotesAndAttachments();
                }
                HPUIUtils.displayToast(mContext, Gravity.CENTER, mContext.getString(R.string.attachment_5_min_wait_time));
                Analytics.sendEvent("Support case add attachment", "Success");
            }
        };

        addSubscriber(SupportCasesDataManager.sendAttachment(mContext, id, imageUri, viewModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber));
    }

    /**
     * Subscriptions are stopped before the view is cleared, so pending requests no longer deliver
     * callbacks.
     */
    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }
}
