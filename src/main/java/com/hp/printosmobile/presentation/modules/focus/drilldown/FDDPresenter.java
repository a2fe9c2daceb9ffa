/*
 * Drives the discussion drill-down screen. It pages through a discussion's comments, creates and
 * deletes comments, and fetches, deletes, resolves and reopens the discussion post. It also loads
 * organization users and the user's profile image for the view. Each public method builds an
 * Observable from FocusServicesManager, FocusOrgUsersManager or ProfileManager, subscribes on the
 * io scheduler, handles results on the Android main thread and registers the subscription through
 * addSubscriber. Most requests show the loading indicator through onPreRequest and hide it again
 * in their success or failure handler, and most handlers touch the view only while isViewAttached
 * is true. The page cursor currentCommentPageIndex is the only mutable state: loadMoreComments
 * advances it and loads of page 0 reset it.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.focus.FocusServicesManager;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.settings.ProfileManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FDDPresenter extends Presenter<FDDView>{
    /**
     * Number of comments requested per page. A page that comes back with at least this many
     * comments is taken to mean more pages may exist, so the load-more control is shown.
     */
    public final static int COMMENTS_PAGE_SIZE = 10;
    private final static String TAG = FDDPresenter.class.getSimpleName();
    /**
     * Page index that marks a fresh load. Requesting it resets the cursor, so the next
     * loadMoreComments call continues from page 1.
     */
    private final static int INITIAL_PAGE_INDEX = 0;
    /**
     * loadMoreComments advances this. Loading the initial page resets it to INITIAL_PAGE_INDEX.
     */
    private int currentCommentPageIndex = INITIAL_PAGE_INDEX;
    /**
     * Prepended to the discussion subject to form the comment posted before a resolve request.
     * REOPENED_MSG_PREFIX plays the same part for reopening. For example, the subject "Paper jam"
     * becomes the comment "Resolve message:\nPaper jam".
     */
    private static final String RESOLVED_MSG_PREFIX="Resolve message:\n";
    private static final String REOPENED_MSG_PREFIX="Unresolve message:\n";


    /**
     * The view reference is cleared before subscriptions are stopped, so every handler that checks
     * isViewAttached leaves the UI alone from here on.
     */
    @Override
    public void detachView() {
        mView = null;
        stopSubscribers();
    }

    /**
     * Starts the list over from the first page. A discussion without an id is ignored, so nothing
     * is requested and no loading indicator appears.
     */
    public void loadCommentsListInitialPage(FocusDiscussionViewModel discussion) {
        Long discussionPostId = discussion.getId();
        if (discussionPostId == null)
            return;

        loadCommentsList(discussionPostId, INITIAL_PAGE_INDEX);
    }

    /**
     * Re-requests the page the cursor is on without moving it. For example, after loadMoreComments
     * moved the cursor to 2, this asks for page 2 again.
     */
    public void loadCommentsListCurrentPage(FocusDiscussionViewModel discussion) {
        Long discussionPostId = discussion.getId();
        if (discussionPostId == null)
            return;
        loadCommentsList(discussionPostId, currentCommentPageIndex);
    }

    public void loadMoreComments(FocusDiscussionViewModel discussion) {
        Long discussionId = discussion.getId();
        if (discussionId == null)
            return;
        // The pre-increment moves the cursor before the request is sent, so starting from page 0
        // the first call asks for page 1. The cursor stays advanced whatever the request's
        // outcome.
        int pageIndex = ++currentCommentPageIndex;
        loadCommentsList(discussionId, pageIndex);
    }

    /**
     * Shared entry point for every comment page load. It shows the loading indicator, runs the
     * service call on the io scheduler, and runs the next or error handler on the main thread.
     */
    void loadCommentsList(long discussionID, int pageIndex) {
        onPreRequest();
        // Resetting here also covers callers that pass page 0 directly, such as the reloads after
        // creating a comment. A later load-more then asks for page 1 again.
        if (pageIndex == INITIAL_PAGE_INDEX)
            currentCommentPageIndex = INITIAL_PAGE_INDEX;
        addSubscriber(
                FocusServicesManager.getInstance().getCommentListById(discussionID, pageIndex, COMMENTS_PAGE_SIZE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::loadCommentListNextHandler, this::loadCommentListErrorHandler)
        );
    }

    /**
     * The loading indicator is hidden first. A null or empty page then ends paging, and any other
     * page goes to onCommentsListReceived.
     */
    private void loadCommentListNextHandler(List<FocusCommentViewModel> comments) {
        onPostRequest();
        boolean listIsEmpty = (comments == null || comments.isEmpty());
        if (listIsEmpty) {
            onEmptyCommentListReceived();
        } else {
            onCommentsListReceived(comments);
        }
    }

    /**
     * With no comments shown yet, the screen switches to the no-comments state. When earlier pages
     * are already shown, an empty page only means there are no more, so just the load-more control
     * is hidden.
     */
    private void onEmptyCommentListReceived() {
        if (isViewAttached()) {
            if (!mView.hasCommentsFeed()) {
                mView.hideCommentErrorLayout();
                mView.hideCommentListContainer();
                mView.hideLoadMoreComments();
                mView.showNoCommentsContainer();
            } else {
                mView.hideLoadMoreComments();
            }
        }
    }

    private void onCommentsListReceived(List<FocusCommentViewModel> comments) {
        int listSize = comments.size();
        // A full page hints at more. With COMMENTS_PAGE_SIZE 10, a page of 10 shows load-more and
        // a page of 7 hides it. When the total is an exact multiple of 10, the next load returns
        // empty and onEmptyCommentListReceived hides the control.
        boolean hasMore = listSize >= COMMENTS_PAGE_SIZE;

        if (isViewAttached()) {
            mView.hideCommentErrorLayout();
            mView.hideNoCommentsContainer();
            if (hasMore) mView.showLoadMoreComments();
            else mView.hideLoadMoreComments();
            mView.showCommentListContainer();
            mView.onCommentListReceived(comments);
        }
    }

    /**
     * Logs the failure and leaves the choice of how to present it to onFailedLoadingComments.
     */
    private void loadCommentListErrorHandler(Throwable error) {
        HPLogger.logE(TAG, "error while getting comments list ", error);
        onFailedLoadingComments();
    }

    /**
     * The outcome depends on whether comments are already shown. An empty feed is replaced by the
     * error layout. A populated feed keeps its comments, loses only the load-more control, and the
     * view is told that loading more failed.
     */
    private void onFailedLoadingComments() {
        onPostRequest();
        if(isViewAttached()){
            boolean hasCommentsFeed = mView.hasCommentsFeed();
            if(!hasCommentsFeed){
                mView.hideCommentListContainer();
                mView.hideNoCommentsContainer();
                mView.showCommentErrorLayout();

            }else{
                mView.hideLoadMoreComments();
                mView.notifyFailedLoadingMoreCommentList();
            }

        }
    }

    /**
     * Posts a comment with an optional image and mentions. The first page is then reloaded whether
     * the post succeeds or fails.
     */
    public void createMultipartComment(final Long discussionPostId, final String commentStringMsg, File attachedImage, Map<CharSequence, FocusOrgUserViewModel> mentionedOrgUsersMap) {
        Observable<FocusDiscussionViewModel> localDiscussionObs = FocusServicesManager.getInstance().createMultiPartComment(discussionPostId, commentStringMsg, attachedImage, mentionedOrgUsersMap);
        onPreRequest();
        final Action1<FocusDiscussionViewModel> onCreateMultipartCommentNextHandler = (newComment) -> {
            onPostRequest();
            onSuccessCreatingComment();
            // Reloads from the first page so the new comment appears. The view merges that page
            // into the comments already shown, so earlier pages stay.
            loadCommentsList(discussionPostId, INITIAL_PAGE_INDEX);
            // The event label is the name of the type of the discussion model the service
            // returned.
            Analytics.sendEvent("Focus add comment", newComment.getType().name());
        };
        final Action1<Throwable> onCreateMultipartCommentErrorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // On failure the list is reloaded from the first page. The loading indicator is
                // hidden by onError.
                loadCommentsList(discussionPostId, INITIAL_PAGE_INDEX);
                onError(t);
            }
        };
        addSubscriber(
                localDiscussionObs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(onCreateMultipartCommentNextHandler, onCreateMultipartCommentErrorHandler)
        );
    }

    /**
     * Posts a text-only comment with mentions. Building the request sits inside the try block, so
     * an exception thrown while composing it is logged and reported through onError instead of
     * reaching the caller. Failures during the request go straight to onError without the reload
     * that createMultipartComment performs.
     */
    public void createRawComment(String commentMsg, long postId, final Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap) {
        FocusServicesManager focusServicesManager  = FocusServicesManager.getInstance();
        onPreRequest();
        try {
            Observable<Response<Void>> rawCommentsObs = focusServicesManager.createRawComment(commentMsg, postId, mentionedUsersMap);
            final Action1<Response<Void>> onCreateRawCommentNextHandler = (response) -> {
                onPostRequest();
                onSuccessCreatingComment();
                // Reloading page 0 also resets the page cursor.
                loadCommentsList(postId, INITIAL_PAGE_INDEX);
            };
            final Action1<Throwable> onCreateRawCommentErrorHandler = this::onError;
            addSubscriber(
                    rawCommentsObs
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(onCreateRawCommentNextHandler, onCreateRawCommentErrorHandler)
            );
        } catch (Exception e) {
            HPLogger.logE(TAG, "error composing raw comment ", e);
            HPLogger.d(TAG, "error composing raw comment :" + e);
            onError(e);
        }
    }


    private void onSuccessCreatingComment() {
        if (isViewAttached()) {
            mView.onSuccessCreatingComment();
        }
    }


    private void onPreRequest() {
        if (isViewAttached()) {
            mView.showScreenLoading();
        }
    }

    /**
     * Hides the loading indicator and gives the view an APIException. A thrown APIException is
     * passed as is; any other error, such as an IOException, reaches the view as a new UNEXPECTED
     * one.
     */
    private void onError(Throwable error) {
        onPostRequest();
        if (isViewAttached()) {
            APIException apiError = APIException.create(APIException.Kind.UNEXPECTED);
            if (error instanceof APIException)
                apiError = (APIException) error;
            mView.onError(apiError);
        }
    }

    private void onPostRequest() {
        if (isViewAttached()) {
            mView.hideScreenLoading();
        }
    }

    /**
     * Deletes the comment whose id is converted to a string. On success the view removes the
     * comment, and the no-comments state is shown if that left the feed empty.
     */
    public void deleteComment(FocusCommentViewModel comment) {
        Observable<Response<Void>> deleteCommentResp = FocusServicesManager.getInstance().deleteComment(String.valueOf(comment.getId()));

        onPreRequest();
        final Action1<Response<Void>> deleteCommentHandler = (response) -> {
            onPostRequest();
            onCommentDeleted(comment);
            Analytics.sendEvent("Focus delete comment");
        };
        final Action1<Throwable> SubscribeErrorHandler = (error) -> {
            onPostRequest();
            onError(error);
        };
        addSubscriber(
                deleteCommentResp
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(deleteCommentHandler, SubscribeErrorHandler)
        );

    }

    /**
     * hasCommentsFeed is checked after the view has removed the comment, so deleting the last
     * shown comment switches the screen to the empty state.
     */
    private void onCommentDeleted(FocusCommentViewModel comment) {
        if (isViewAttached()) {
            mView.onCommentDeleted(comment);
            if (!mView.hasCommentsFeed()) {
                onEmptyCommentListReceived();
            }
        }
    }

    /**
     * Fetches the organization users map without a loading indicator. Errors are only logged, and
     * the view gets nothing.
     */
    public void loadOrgUsers() {
        Observable<Map<String, FocusOrgUserViewModel>> orgUsersMapObservable = FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable();
        Action1<Throwable> errorHandler = getOrgUsersErrorHandler();
        Action1<Map<String, FocusOrgUserViewModel>> nextHandler = this::deliverOrgUsers;
        addSubscriber(
                orgUsersMapObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(nextHandler, errorHandler)
        );
    }

    private Action1<Throwable> getOrgUsersErrorHandler() {
        return error -> HPLogger.logE(TAG, "error while loading users in org list", error);
    }

    /**
     * A null map is ignored. Otherwise the map values are copied into a list in the map's
     * iteration order, and the keys are dropped.
     */
    private void deliverOrgUsers(Map<String, FocusOrgUserViewModel> orgUsersMap) {
        if (isViewAttached() && orgUsersMap != null) {
            ArrayList<FocusOrgUserViewModel> usersList = new ArrayList<>(orgUsersMap.values());
            mView.onOrganizationUsersReceived(usersList);
        }
    }

    /**
     * Fetches a discussion post by id. Both outcomes hide the loading indicator first, then pass
     * the discussion or an APIException to the view.
     */
    public void getPostById(String postID) {
        onPreRequest();
        Observable<FocusDiscussionViewModel> getPostByIDObs = FocusServicesManager.getInstance().getPostById(postID);
        Action1<FocusDiscussionViewModel> nextHandler = new Action1<FocusDiscussionViewModel>() {
            @Override
            public void call(FocusDiscussionViewModel discussion) {
                onPostRequest();
                onSuccessPostRetreive(discussion);
            }
        };

        Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                onPostRequest();
                onFailurePostRetreive(error);
            }
        };

        addSubscriber(
                getPostByIDObs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(nextHandler, errorHandler)
        );

    }

    /**
     * Any error that is not an APIException reaches the view as a new UNEXPECTED APIException.
     * Logging happens before the attachment check, so the error is recorded even after detach.
     */
    private void onFailurePostRetreive(Throwable error) {
        HPLogger.logE(TAG, "error while retreiving a post", error);
        HPLogger.d(TAG, "error while retreiving a post" + error.getMessage());
        APIException apiError = APIException.create(APIException.Kind.UNEXPECTED);
        if (error instanceof APIException) {
            apiError = (APIException) error;
        }

        if (isViewAttached()) {
            mView.onFailurePostRetreive(apiError);
        }
    }

    private void onSuccessPostRetreive(FocusDiscussionViewModel discussion) {
        if (isViewAttached()) {
            mView.onSuccessPostRetreive(discussion);
        }
    }


    /**
     * Same flow as getPostById, but looks the post up by one of its comments and shares the same
     * success and failure paths.
     */
    public void getPostByCommentID(String commentId) {
        onPreRequest();
        Observable<FocusDiscussionViewModel> getPostByCommentIDObs = FocusServicesManager.getInstance().getPostByCommentId(commentId);
        Action1<FocusDiscussionViewModel> getPostByCommentIDNextHandler = new Action1<FocusDiscussionViewModel>() {
            @Override
            public void call(FocusDiscussionViewModel postByComment) {
                onPostRequest();
                onSuccessPostRetreive(postByComment);
            }
        };

        Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onPostRequest();
                onFailurePostRetreive(throwable);
            }
        };

        addSubscriber(
                getPostByCommentIDObs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(getPostByCommentIDNextHandler,errorHandler)
        );



    }

    /**
     * A post without an id is ignored before any request or loading indicator. On success the view
     * is told the discussion is gone, and an analytics event records the post's type.
     */
    public void deletePost(final FocusDiscussionViewModel focusDiscussionViewModel) {
        final Long postId = focusDiscussionViewModel.getId();
        if(postId == null)
            return;

        //target server delete operation request
        Observable<Response<Void>> deletePostObservable = FocusServicesManager.getInstance().deletePost(String.valueOf(postId));
        onPreRequest();
        Action1<Response<Void>> deletePostNextHandler = new Action1<Response<Void>>() {
            @Override
            public void call(Response<Void> response) {
                onPostRequest();
                FDDPresenter.this.onDiscussionDeleted();
                Analytics.sendEvent("Focus delete post", focusDiscussionViewModel.getType().name());
            }
        };

        Action1<Throwable> deletePostErrorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // the loading indicator is hidden and the error is logged and reported to the view
                onPostRequest();
                HPLogger.logE(TAG, "error while deleting a post", throwable);
                onError(throwable);
            }
        };
        addSubscriber(
                deletePostObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(deletePostNextHandler, deletePostErrorHandler)
        );
    }

    private void onDiscussionDeleted() {
        if(isViewAttached()){
            mView.onDiscussionDeleted();
        }
    }

    /**
     * Sends the helpful flag without a loading indicator, and the view hears of neither outcome.
     * Success is logged and tracked in analytics; failure is only logged.
     */
    public void sendHelpfulFeedBack(final Long postId, final boolean helpful) {

        Observable<Response<Void>> helpfulFeedbackObservable = FocusServicesManager.getInstance().sendHelpFullFeedback(postId, helpful);
        Action1<Response<Void>> nextHandler = new Action1<Response<Void>>() {
            @Override
            public void call(Response<Void> response) {
                HPLogger.logD(TAG, "was helpful sent successfully . postID : " + postId);
                HPLogger.d(TAG, "was helpful sent successfully . postID : " + postId);
                Analytics.sendEvent("Focus update post helpful value", "AUTOMATIC value : " + helpful);
            }
        };
        Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                HPLogger.logE(TAG, "error while sending was helpful ", throwable);
            }
        };
        addSubscriber(
                helpfulFeedbackObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(nextHandler, errorHandler)
        );
    }

    /**
     * Re-reads one comment from the server and passes the fresh copy to the view's updateComment.
     * On failure only the loading indicator is hidden and the error logged.
     */
    public void updateCommentByID(String commentID) {
        onPreRequest();
        Observable<FocusCommentViewModel> updateCommentReq = FocusServicesManager.getInstance().getCommentByID(commentID);
        Action1<FocusCommentViewModel> updateCommentNextHandler = new Action1<FocusCommentViewModel>() {
            @Override
            public void call(FocusCommentViewModel focusCommentViewModel) {
                onPostRequest();
                updateComment(focusCommentViewModel);
            }
        };

        Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onPostRequest();
                HPLogger.logE(TAG, "error while reading a comment after an update ", throwable);
            }
        };

        addSubscriber(
                updateCommentReq
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(updateCommentNextHandler,errorHandler)
        );

    }

    private void updateComment( FocusCommentViewModel focusCommentViewModel) {
        if(isViewAttached()){
            mView.updateComment(focusCommentViewModel);
        }
    }

    /**
     * Fetches the profile image URL without a loading indicator. A failure passes null to the
     * view, so the view gets a callback either way.
     */
    public void loadMobileUserProfileAvatar() {
        addSubscriber(ProfileManager.getProfileImageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // nothing, do not care
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Unable to get profile image info " + e.getMessage());
                        mView.onProfileImageUrlRetrieved(null);
                    }

                    @Override
                    public void onNext(String imageUrl) {
                        mView.onProfileImageUrlRetrieved(imageUrl);
                    }
                }));
    }

    /**
     * Resolving takes two requests in order. The prefixed subject is posted as a comment first,
     * and switchMap sends the resolve request only after that comment's response arrives. A
     * failure in either step skips what remains and goes to onFailedToResolveDiscussion.
     */
    public void resolveDiscussion(final long postId, String discussionSubjectMsg) {
        final FocusServicesManager focusServicesManager = FocusServicesManager.getInstance();
        final String resolutionMsg = RESOLVED_MSG_PREFIX + discussionSubjectMsg;

        final Observable<Response<Void>> createCommentReq = focusServicesManager.createRawComment(resolutionMsg, postId)
                .switchMap(response -> focusServicesManager.resolveDiscussion(postId));

        onPreRequest();
        addSubscriber(createCommentReq.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onDiscussionResolved(postId), this::onFailedToResolveDiscussion));
    }

    /**
     * Shared by resolving and reopening. It hides the loading indicator, logs the error, and
     * passes the view the APIException or a new UNEXPECTED one.
     */
    private void onFailedToResolveDiscussion(Throwable error) {
        onPostRequest();
        HPLogger.logE(TAG, "error while resolving discussion", error);
        HPLogger.d(TAG, "error while resolving discussion" + error.getMessage());

        APIException apiError = APIException.create(APIException.Kind.UNEXPECTED);
        if (error instanceof APIException) {
            apiError = (APIException) error;
        }
        if (isViewAttached()) {
            mView.onFailedToResolveDiscussion(apiError);
        }
    }

    private void onDiscussionResolved(long postId) {
        onPostRequest();
        if (isViewAttached()) {
            mView.onDiscussionResolved(postId);
        }
    }

    /**
     * Mirrors resolveDiscussion, using REOPENED_MSG_PREFIX and the reopen request. Failures go to
     * the same handler as resolving.
     */
    public void reOpenDiscussion(final long postId, String discussionSubjectMsg) {

        final FocusServicesManager focusServicesManager = FocusServicesManager.getInstance();
        final String reopenedMsg = REOPENED_MSG_PREFIX + discussionSubjectMsg;

        final Observable<Response<Void>> createCommentReq = focusServicesManager.createRawComment(reopenedMsg, postId)
                .switchMap(response -> focusServicesManager.reopenDiscussion(postId));

        onPreRequest();
        addSubscriber(createCommentReq.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onDiscussionReopened(postId), this::onFailedToResolveDiscussion));
    }

    private void onDiscussionReopened(long postId) {
        onPostRequest();
        if (isViewAttached()) {
            mView.onDiscussionReopened(postId);
        }
    }

}
