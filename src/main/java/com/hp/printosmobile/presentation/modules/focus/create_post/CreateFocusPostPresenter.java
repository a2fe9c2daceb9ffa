/*
 * Loads the organization's users and creates or updates posts through shared managers, running
 * each request on the IO scheduler and delivering results on the Android main thread. Every
 * subscription is registered with addSubscriber so that detachView can stop them all. For create
 * and update, the view is told onPreRequest before subscribing, then onPostResponse ahead of the
 * success or failure callback. Results that arrive while no view is attached are dropped, though
 * errors are still logged.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.net.Uri;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.focus.FocusServicesManager;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusPostViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CreateFocusPostPresenter extends Presenter<CreateFocusPostView> {
    private static final String TAG = "CreateFocusPostPresenter";
    /**
     * Static, so every presenter instance shares the one manager obtained when the class loads.
     */
    private static FocusServicesManager focusManager = FocusServicesManager.getInstance();

    public void loadOrgUsers() {
        FocusOrgUsersManager usersListManager = FocusOrgUsersManager.getInstance();
        Observable<Map<String, FocusOrgUserViewModel>> usersListObservable =
                usersListManager.getOrganizationUsersMapObservable();

        Action1<Throwable> exceptionHandler = getOrgUsersErrorHandler();
        Subscription subscription = usersListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::deliverOrgUsers, exceptionHandler);
        addSubscriber(subscription);
    }

    private Action1<Throwable> getOrgUsersErrorHandler() {
        return e -> HPLogger.logE(TAG, "error while loading users in org list", e);
    }

    private void deliverOrgUsers(Map<String, FocusOrgUserViewModel> organizationUserMap) {
        // A null map is ignored rather than passed on, so the view gets no null from this path.
        if (isViewAttached() && organizationUserMap != null) {
            mView.onOrganizationUsersReceived(organizationUserMap);
        }
    }

    @Override
    public void detachView() {
        // Drops the view and stops every subscription registered through addSubscriber, so pending
        // requests are abandoned.
        mView = null;
        stopSubscribers();
    }

    public void createPost(String message,
                           String category,
                           File filePath,
                           Map<CharSequence, FocusOrgUserViewModel> users) {
        Observable<FocusPostViewModel> observable = focusManager
                .getCreatePostObservable(message, category, filePath, users);
        onPreRequest();
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSuccess, this::postErrorHandler);
        addSubscriber(subscription);
    }

    /**
     * Passes both a local file and the server-side image URI to the manager, which decides how the
     * attached image changes; the view callbacks follow createPost.
     */
    public void updatePost(Long postId,
                           String title,
                           File filePath,
                           Uri filePathFromServer,
                           Map<CharSequence, FocusOrgUserViewModel> users) {
        Observable<FocusPostViewModel> observable = focusManager
                .getUpdatePostObservable(postId, title, filePath, filePathFromServer, users);
        onPreRequest();
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSuccess, this::postErrorHandler);
        addSubscriber(subscription);
    }

    private void onPreRequest() {
        if (isViewAttached()) {
            mView.onPreRequest();
        }
    }

    private void onSuccess(FocusPostViewModel discussionViewModel) {
        if (isViewAttached()) {
            // onPostResponse comes first, so the view can end its loading state before handling
            // the new post.
            mView.onPostResponse();
            mView.onSuccessPostCreation(discussionViewModel);
        }
    }

    private void postErrorHandler(Throwable error) {
        HPLogger.logE(TAG, "error posting content :", error);
        if (isViewAttached()) {
            mView.onPostResponse();
            mView.onFailedPostCreation();
        }
    }
}
