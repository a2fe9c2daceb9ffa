/*
 * Drives the focus feed screen. It loads pages of discussions from FocusServicesManager using the
 * saved feed settings, and runs the post and discussion actions: delete post, delete comment,
 * helpful feedback, refresh one discussion, resolve and reopen. Each request does its work on the
 * io scheduler, delivers results on the Android main thread, and is registered with addSubscriber
 * so that detachView can cancel it. Results reach the view only through helpers that check
 * isViewAttached, because a response may arrive after mView was nulled. Most actions call
 * onPreRequest before subscribing and onPostRequest in both callbacks, which shows and then hides
 * the loading layer and footer spinner.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.focus.FocusFeedSettingsDataModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusServicesManager;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshDiscussionEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FocusFeedPresenter extends Presenter<FocusFeedView> {

  /**
   * This is the page size sent to the service. deliver treats any shorter page as the last one.
   */
  public static final int PAGE_SIZE = 20;
  private static final String TAG = FocusFeedPresenter.class.getSimpleName();
  /**
   * Each prefix is prepended to the user's text, and the result is posted as a comment before the
   * discussion is resolved or reopened.
   */
  private static final String RESOLVED_MSG_PREFIX = "Resolve message:\n";
  private static final String REOPENED_MSG_PREFIX = "Unresolve message:\n";

  @Override
  public void detachView() {
    // Pending requests are unsubscribed before the view is cleared. Any callback that still runs
    // sees isViewAttached fail.
    stopSubscribers();
    mView = null;
  }

  /**
   * Feed settings are read again on every call, so devices or resolved-filter changes apply from
   * the next page loaded.
   */
  public void load(int page) {
    FocusFeedSettingsDataModel feedSettings =
        PrintOSPreferences.getInstance().getFocusFeedSettings();
    Set<String> devicesSN = feedSettings.getDevicesSN();
    boolean isResolved = feedSettings.isResolved();

    Observable<List<FocusDiscussionViewModel>> publicFeedData =
        FocusServicesManager.getInstance()
            .getCustomizedFeed(page, PAGE_SIZE, devicesSN, isResolved);
    if (page == 0) {
      // The user's permissions on the feed are loaded (and kept) before its first page shows,
      // so the header and the cards are shown for a read-only user as such.
      Observable<List<FocusDiscussionViewModel>> firstPage = publicFeedData;
      // The permissions result itself is ignored; the first page is requested only once
      // permissions emit. If the permissions call fails, the whole load fails and goes to
      // onPostFeedError.
      publicFeedData = FocusServicesManager.getInstance().getFocusPermissions()
          .flatMap(permissions -> firstPage);
    }

    Action1<List<FocusDiscussionViewModel>> getFeedHandler = getPostFeedHandler();

    onPreRequest();
    // onPreRequest runs before subscribing. The success and error paths then switch the loading
    // layer off themselves instead of calling onPostRequest.
    addSubscriber(publicFeedData
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(getFeedHandler, (Action1<Throwable>) this::onPostFeedError));
  }

  private Action1<List<FocusDiscussionViewModel>> getPostFeedHandler() {
    // The header is shown for every successful response. The handler then picks one of three
    // paths: a non-empty page with filtering is split by age, a non-empty page without filtering
    // is delivered whole, and a null or empty page goes to onNoFeed.
    return response -> {
      showFocusHeader();
      if (isNonEmpty(response)) {
        if (isOldDiscussionFilteringEnabled()) {
          // Split the page into discussions updated within the last week and older ones
          List<FocusDiscussionViewModel> filteredList = new ArrayList<>();
          List<FocusDiscussionViewModel> allList = new ArrayList<>();
          // The cutoff is exactly seven days before the moment this response is handled, in the
          // device's default time zone.
          Calendar aWeekBefore = Calendar.getInstance(TimeZone.getDefault());
          aWeekBefore.add(Calendar.DATE, -7);
          Date sevenDaysBeforeDate = aWeekBefore.getTime();


          boolean containsOlderDiscussion = false;
          for (FocusDiscussionViewModel item : response) {
            Date updatedDate = item.getUpdatedDate();
            // An item updated three days ago goes into filteredList. An item updated ten days ago,
            // or one with no updated date, goes into allList.
            if (updatedDate != null && updatedDate.after(sevenDaysBeforeDate)) {
              filteredList.add(item);
            } else {
              allList.add(item);
            }
            // Only a dated item strictly before the cutoff sets this flag. A page whose non-recent
            // items all lack a date therefore shows no older-discussion footer.
            containsOlderDiscussion |= updatedDate != null && updatedDate.before(sevenDaysBeforeDate);
          }

          // With no recent items, only the center view is shown. The older items in allList are
          // not passed on, and onSuccessFeedPageFetched is not called for this page.
          if (filteredList.isEmpty()) {
            showOlderPostsHiddenCenterView();
          } else {
            // Unlike deliver, this path makes no last-page check and never adds the no-more-data
            // footer.
            appendFiltered(filteredList, allList, containsOlderDiscussion);
            onSuccessFeedPageFetched();
          }
        } else {
          deliver(response);
          onSuccessFeedPageFetched();
        }
      } else {
        onNoFeed();
      }
    };
  }

  private void onSuccessFeedPageFetched() {
    if (isViewAttached()) {
      mView.onSuccessFeedPageFetched();
    }
  }

  /**
   * This shows the feed list, hides the no-data, error, loading and center layers, and hands both
   * lists to the view. The older-discussion footer is added only when a dated older item was seen.
   */
  private void appendFiltered(
      List<FocusDiscussionViewModel> filteredList, List<FocusDiscussionViewModel> allList,
      boolean containsOlderDiscussion) {
    if (isViewAttached()) {
      mView.setDataLayer(true);
      mView.setOlderPostsHiddenCenterViewVisibility(false);
      mView.setFocusFeed(true);
      mView.setNoDataLayer(false);
      mView.setErrorLayer(false);
      mView.setLoadingLayer(false);
      mView.appendFiltered(filteredList, allList);
      mView.hideFooterLoading();
      if (containsOlderDiscussion) {
        mView.showOlderDiscussionFooter();
      }
    }
  }

  /**
   * The data layer stays visible but the feed list is hidden, so the older-posts center view takes
   * its place.
   */
  private void showOlderPostsHiddenCenterView() {
    if (isViewAttached()) {
      mView.setDataLayer(true);
      mView.setFocusFeed(false);
      mView.setNoDataLayer(false);
      mView.setErrorLayer(false);
      mView.setLoadingLayer(false);
      mView.setOlderPostsHiddenCenterViewVisibility(true);
      mView.hideFooterLoading();
    }
  }

  private void deliver(List<FocusDiscussionViewModel> response) {
    if (isViewAttached()) {
      mView.setDataLayer(true);
      mView.setOlderPostsHiddenCenterViewVisibility(false);
      mView.setFocusFeed(true);
      mView.setNoDataLayer(false);
      mView.setErrorLayer(false);
      mView.setLoadingLayer(false);
      mView.onFeedReceived(response);
      mView.hideFooterLoading();
      // For example, 13 items is less than 20, so this is the last page and the no-more-data
      // footer is added. Exactly 20 items leaves the footer off, even if the next page turns out
      // empty.
      boolean isLastPage = response.size() < FocusFeedPresenter.PAGE_SIZE;
      if (isLastPage) {
        mView.hideFooterLoading();
        mView.addNoMoreDataFooter();
      }
    }
  }

  /**
   * Returning false when detached sends a late response down the deliver path, which then does
   * nothing because the view is gone.
   */
  private boolean isOldDiscussionFilteringEnabled() {
    if (isViewAttached()) {
      return mView.isOldDiscussionFilteringEnabled();
    }
    return false;
  }


  private void showFocusHeader() {
    if (isViewAttached()) {
      mView.showFocusHeader();
    }
  }

  /**
   * The raw Collection type lets this accept the response list without generics. Null counts as
   * empty.
   */
  private boolean isNonEmpty(Collection collection) {
    return collection != null && !collection.isEmpty();
  }

  private void onPreRequest() {
    if (isViewAttached()) {
      mView.setLoadingLayer(true);
      mView.showFooterLoading();
    }
  }

  private void onPostRequest() {
    if (isViewAttached()) {
      mView.setLoadingLayer(false);
      mView.hideFooterLoading();
    }
  }

  /**
   * Any throwable that is not an APIException is reported as an UNEXPECTED APIException. The data
   * and no-data layers are hidden so only the error layer shows.
   */
  private void onPostFeedError(Throwable t) {
    HPLogger.logE(TAG, "error while retrieving feed data :", t);
    APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
    if (t instanceof APIException) {
      apiException = (APIException) t;
    }
    if (isViewAttached()) {
      mView.setDataLayer(false);
      mView.setNoDataLayer(false);
      mView.setErrorLayer(true);
      mView.onError(apiException);
      mView.setLoadingLayer(false);
      mView.hideFooterLoading();
    }
  }

  /**
   * An empty page after earlier pages, for example page 2 coming back empty, only adds the
   * no-more-data footer. An empty first load with no feed shows the no-data layer instead.
   */
  private void onNoFeed() {
    if (isViewAttached()) {
      mView.hideFooterLoading();
      mView.setLoadingLayer(false);
      if (mView.hasFeed()) {
        mView.addNoMoreDataFooter();
      } else {
        mView.setDataLayer(true);
        mView.setFocusFeed(false);
        mView.setNoDataLayer(true);
        mView.setErrorLayer(false);
      }
    }
  }

  /**
   * A post without an id returns before any loading state is shown or any request is made.
   */
  public void deletePost(final FocusDiscussionViewModel focusDiscussionViewModel) {
    Long id = focusDiscussionViewModel.getId();
    if (id == null) {
      return;
    }

    final Observable<Response<Void>> deletePostObs =
        FocusServicesManager.getInstance().deletePost(String.valueOf(id));

    onPreRequest();

    Action1<Response<Void>> action1 = new Action1<Response<Void>>() {
      @Override public void call(Response<Void> voidResponse) {
        onPostRequest();
        onPostDeleted(focusDiscussionViewModel);
        // The analytics event is sent after the view has been told of the deletion, and uses the
        // enum name of the post type.
        Analytics.sendEvent("Focus delete post",
            focusDiscussionViewModel.getType().name());
      }
    };

    Action1<Throwable> action2 = new Action1<Throwable>() {
      @Override public void call(Throwable t) {
        onPostRequest();
        onFailedToDeletePost(t);
      }
    };

    addSubscriber(deletePostObs
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(action1, action2));
  }

  private void onFailedToDeletePost(Throwable t) {
    APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
    if (t instanceof APIException) {
      apiException = (APIException) t;
    }
    if (isViewAttached()) {
      mView.onFailedToDeletePost(apiException);
    }
  }

  private void onPostDeleted(FocusDiscussionViewModel focusDiscussionViewModel) {
    if (isViewAttached()) {
      mView.onPostDeleted(focusDiscussionViewModel);
    }
  }

  /**
   * This shows no loading state, and a failure is only logged. The view is told nothing either
   * way.
   */
  public void sendHelpfulFeedBack(final Long postId, final boolean wasHelpful) {
    Observable<Response<Void>> sendWasHelpfulObs =
        FocusServicesManager.getInstance().sendHelpFullFeedback(postId, wasHelpful);

    Action1<Response<Void>> action1 = new Action1<Response<Void>>() {
      @Override public void call(Response<Void> voidResponse) {
        HPLogger.logD(TAG, "was helpful sent successfully . postID : " + String.valueOf(postId));
        HPLogger.d(TAG, "was helpful sent successfully . postID : " + String.valueOf(postId));
        Analytics.sendEvent("Focus update post helpful value", "value : " + wasHelpful);
      }
    };

    Action1<Throwable> action2 = new Action1<Throwable>() {
      @Override public void call(Throwable t) {
        HPLogger.logE(TAG, "error while sending was helpful ",t);
      }
    };

    addSubscriber(sendWasHelpfulObs
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(action1, action2));
  }

  /**
   * On failure the view only sees the loading state cleared. The error is logged and the
   * discussion is left as it was.
   */
  public void updateDiscussionByID(String discID) {
    onPreRequest();
    Observable<FocusDiscussionViewModel> singlePostObservable =
        FocusServicesManager.getInstance().getPostById(discID);

    Action1<FocusDiscussionViewModel> action1 = new Action1<FocusDiscussionViewModel>() {
      @Override public void call(FocusDiscussionViewModel focusDiscussionViewModel) {
        onPostRequest();
        updateDiscussion(focusDiscussionViewModel);
      }
    };

    Action1<Throwable> action2 = new Action1<Throwable>() {
      @Override
      public void call(Throwable t) {
        onPostRequest();
        HPLogger.logE(TAG, "error while updating discussion", t);
      }
    };

    addSubscriber(singlePostObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(action1, action2));
  }

  private void updateDiscussion(FocusDiscussionViewModel focusDiscussionViewModel) {
    if(isViewAttached()) {
      mView.onDiscussionViewModelUpdated(focusDiscussionViewModel);
    }
  }

  /**
   * postId must be a decimal long string, because the success path parses it with Long.parseLong
   * to refresh that discussion.
   */
  public void deleteComment(final String postId, final FocusCommentViewModel comment) {
    Observable<Response<Void>> deleteCommentObs =
        FocusServicesManager.getInstance().deleteComment(String.valueOf(comment.getId()));
    onPreRequest();
    addSubscriber(deleteCommentObs
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).subscribe(response -> {
          onPostRequest();
          onCommentInDiscussionDeleted(postId);
          Analytics.sendEvent("Focus delete comment");
        }, e -> {
          onPostRequest();
          APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
          if (e instanceof APIException) {
            apiException = (APIException) e;
          }
          onError(apiException);
        }));
  }

  /**
   * The refresh goes through RefreshDiscussionEvent rather than the view, so whoever listens for
   * that event reloads the discussion.
   */
  private void onCommentInDiscussionDeleted(String postId) {
    RefreshDiscussionEvent.notifyFeed(Long.parseLong(postId));
  }

  /**
   * onPostRequest runs even when detached, although that is a no-op once the view is gone.
   */
  private void onError(Throwable e) {
    onPostRequest();
    if (isViewAttached()) {
      APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
      if (e instanceof APIException) {
        apiException = (APIException) e;
      }
      mView.onError(apiException);
    }
  }

  public void resolveDiscussion(final long discussionId, String resolveMsg) {

    final FocusServicesManager focusServicesManager =
        FocusServicesManager.getInstance();
    // The comment is created first. switchMap then starts the resolve call for each comment
    // response, so if comment creation fails the discussion is never resolved and the error
    // reaches onFailedToResolveDiscussion.
    final Observable resolveObservable = focusServicesManager
        .createRawComment(RESOLVED_MSG_PREFIX + resolveMsg, discussionId)
        .switchMap(response ->
            focusServicesManager.resolveDiscussion(discussionId)
        );

    onPreRequest();

    // The response value is unused. Any emission from the resolve call counts as success.
    Action1<Response> onSuccess = response -> {
      onDiscussionResolved(discussionId);
    };

    Action1<Throwable> onError = t -> onFailedToResolveDiscussion(t);

    addSubscriber(resolveObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(onSuccess, onError));
  }

  /**
   * Reopen failures also come here, so the view gets the same callback for a failed resolve and a
   * failed reopen.
   */
  private void onFailedToResolveDiscussion(Throwable t) {
    onPostRequest();
    HPLogger.logE(TAG, "error while resolving discussion", t);
    HPLogger.d(TAG, "error while resolving discussion" + t.getMessage());
    APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
    if (t instanceof APIException) {
      apiException = (APIException) t;
    }
    if (isViewAttached()) {
      mView.onFailedToResolveDiscussion(apiException);
    }
  }

  private void onDiscussionResolved(long postId) {
    onPostRequest();
    if (isViewAttached()) {
      mView.onDiscussionResolved(postId);
    }
  }

  public void reOpenDiscussion(final long discussionId, String resolveMsg) {
    final FocusServicesManager focusServicesManager = FocusServicesManager.getInstance();
    // This mirrors resolveDiscussion: a comment with the reopen prefix is posted, then switchMap
    // issues the reopen call. The resolveMsg parameter carries the reopen text here.
    final Observable reopenObservable = focusServicesManager.createRawComment(REOPENED_MSG_PREFIX + resolveMsg, discussionId)
        .switchMap(response ->
            focusServicesManager.reopenDiscussion(discussionId)
        );

    onPreRequest();

    Action1<Response> onSuccess = response -> {
      onDiscussionReopened(discussionId);
    };

    Action1<Throwable> onError = t -> onFailedToResolveDiscussion(t);

    addSubscriber(reopenObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(onSuccess, onError));
  }

  private void onDiscussionReopened(long discussionId) {
    onPostRequest();
    if (isViewAttached()) {
      mView.onDiscussionReopened(discussionId);
    }
  }

}
