/*
 * Drives the create and edit post screen: it loads organization users for mention suggestions and
 * sends create or update requests through a shared services manager. Each request runs on the io
 * scheduler and delivers its result on the Android main thread. Results reach the view only while
 * it is still attached. Create and update first call onPreRequest on the view, then on either
 * outcome call onPostResponse before the specific success or failure callback, so the view can
 * show and hide a busy state around every request. detachView clears the view before stopping
 * subscribers, so late results are dropped by the attachment checks.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.net.Uri;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.focus.FocusServicesManager;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CreateFocusDiscussionPresenter extends Presenter<CreateFocusDiscussionView> {

    private static final String TAG = CreateFocusDiscussionPresenter.class.getSimpleName();
    /**
     * Static, so every presenter instance shares the same manager obtained once at class load.
     */
    private static FocusServicesManager focusManager = FocusServicesManager.getInstance();

    //region load organization users
    public void loadOrgUsers() {

        // The org users come as a map keyed by string; the presenter passes it through unchanged.
        Observable<Map<String, FocusOrgUserViewModel>> orgViewModelObservable = FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable();
        Action1<? super Map<String, FocusOrgUserViewModel>> onNextAction = orgUsers -> deliverOrgUsers(orgUsers);
        Action1<Throwable> onErrorHandler = getOrgUsersErrorHandler();
        // Failures are only logged; the view gets no callback, so mention suggestions simply stay
        // as they were.
        addSubscriber(
                orgViewModelObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(onNextAction, onErrorHandler)
        );
    }

    private Action1<Throwable> getOrgUsersErrorHandler() {
        return exception -> {
            HPLogger.logE(TAG, "error while loading users in org list", exception);
        };
    }

    private void deliverOrgUsers(Map<String, FocusOrgUserViewModel> orgUsers) {
        // A null map is ignored, leaving whatever users the view already had.
        if (isViewAttached() && orgUsers != null) {
            mView.onOrganizationUsersReceived(orgUsers);
        }
    }
    //endregion


    @Override
    public void detachView() {
        // The view is cleared before subscribers stop, so any callback racing with detach sees no
        // attached view.
        this.mView = null;
        stopSubscribers();
    }

    /**
     * All arguments go unchanged to the manager; the view is told a request started before
     * subscribing, so its busy state is shown even if the call fails at once.
     */
    public void createDiscussion(String title, String content, File imagePath, Map<CharSequence, FocusOrgUserViewModel> mentionedUsers) {
        onPreRequest();

        Observable<FocusDiscussionViewModel> postDiscussionViewModelObservable = focusManager.getCreatePostObservable(title, content, imagePath, mentionedUsers);
        addSubscriber(
                postDiscussionViewModelObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onDiscussionCreated, this::onFailToCreateDiscussion)
        );
    }

    /**
     * An edit sends no separate content text, only the title plus the image as both a File and a
     * Uri, and the mentioned users.
     */
    public void updatePost(Long postId, String title, File imagePath, Uri imageUri, Map<CharSequence, FocusOrgUserViewModel> mentionedUsers) {
        onPreRequest();

        Observable<FocusDiscussionViewModel> updatePostObservable = focusManager.getUpdatePostObservable(postId, title, imagePath, imageUri, mentionedUsers);
        addSubscriber(
                updatePostObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onDiscussionUpdated, this::onFailToUpdateDiscussion)
        );
    }

    /**
     * onPostResponse comes first so the busy state ends before the view handles the updated post.
     */
    private void onDiscussionUpdated(FocusDiscussionViewModel focusDiscussionViewModel) {
        if(isViewAttached()) {
            mView.onPostResponse();
            mView.onDiscussionUpdated(focusDiscussionViewModel);
        }
    }

    private void onPreRequest() {
        if(isViewAttached()) {
            mView.onPreRequest();
        }
    }

    private void onDiscussionCreated(FocusDiscussionViewModel createPostResponse) {
        if (isViewAttached()){
            mView.onPostResponse();
            mView.onDiscussionCreated(createPostResponse);
        }
    }

    /**
     * The error is logged before the attachment check, so it is recorded even after the screen is
     * gone.
     */
    private void onFailToUpdateDiscussion(Throwable throwable) {
        HPLogger.logE(TAG, "error updating content :" , throwable);
        if(isViewAttached()){
            mView.onPostResponse();
            mView.onFailedToUpdatePost();
        }
    }

    /**
     * Same order as the update failure: log, end the busy state, then report the create failure.
     */
    private void onFailToCreateDiscussion(Throwable throwable) {
        HPLogger.logE(TAG, "error posting content :" , throwable);
        if(isViewAttached()){
            mView.onPostResponse();
            mView.onFailedToCreatePost();
        }
    }
}
