package com.hp.printosmobile.presentation.modules.focus.edit_comment;

import android.net.Uri;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.focus.FocusServicesManager;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads organization users and sends comment updates. Results reach the view only while it is
 * attached.
 */
public class EditCommentPresenter extends Presenter<EditCommentView> {
    public static final String TAG = "EditCommentPresenter";
    /**
     * Shared by every presenter instance and fetched once, when the class loads.
     */
    private static FocusServicesManager focusManager = FocusServicesManager.getInstance();

    /**
     * Clears the view, then stops the subscriptions registered through addSubscriber.
     */
    @Override
    public void detachView() {
        mView = null;
        stopSubscribers();
    }

    /**
     * Gets the map of org users from manager.
     */
    public void loadOrgUsers() {
        // The work runs on the io scheduler. Results and errors come back on the main thread,
        // where the view is touched.
        addSubscriber(FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::deliverOrgUsers, getOrgUsersErrorHandler()));
    }

    /**
     * A load failure is only logged. The view gets no callback and keeps whatever users it already
     * had.
     */
    private Action1<Throwable> getOrgUsersErrorHandler() {
        return throwable -> HPLogger.logE(TAG, "error while loading users in org list", throwable);
    }

    private void deliverOrgUsers(Map<String, FocusOrgUserViewModel> map) {
        // A null map is dropped, and so is any result that arrives after the view detaches.
        if(isViewAttached() && map != null) {
            mView.onOrganizationUsersReceived(map);
        }
    }

    /**
     * Collects all info needed for the request to update a comment and sends it.
     * @param comment current comment.
     * @param discussionId id of the discussion the comment belongs to.
     * @param message text of the comment.
     * @param imageUri Uri of the image if any image is attached to the comment.
     * @param imageFile image file attached to the comment if any.
     * @param userMap map of users in the org {@link FocusOrgUserViewModel}.
     */
    public void updateComment(FocusCommentViewModel comment,
                              String discussionId,
                              String message,
                              Uri imageUri,
                              File imageFile,
                              Map<CharSequence, FocusOrgUserViewModel> userMap){
        // comment must not be null. Its id is passed on unchanged.
        Long commentID = comment.getId();
        Observable updateCommentObservable = focusManager.getUpdateCommentObservable(commentID,
                discussionId, message, imageFile, imageUri, userMap);
        // Loading is shown before subscribing. Both the success and error paths hide it, but only
        // if the view is still attached.
        onPreRequest();
        addSubscriber(updateCommentObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Action1<Response<Void>>) this::onCommentUpdated,
                        (Action1<Throwable>) this::postErrorHandler));
    }

    /**
     * Any error that is not an APIException is reported as an UNEXPECTED APIException, so the view
     * handles only one error type.
     */
    private void postErrorHandler(Throwable throwable) {
        if (isViewAttached()) {
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if (throwable instanceof APIException) {
                exception = (APIException) throwable;
            }
            mView.hideLoading();
            mView.onError(exception);
        }
    }

    /**
     * The response is not inspected. Any emitted value counts as success.
     */
    private void onCommentUpdated(Response<Void> response) {
        if (isViewAttached()) {
            mView.hideLoading();
            mView.onCommentUpdated();
        }
    }

    private void onPreRequest() {
        if (isViewAttached()) {
            mView.showLoading();
        }
    }
}
