/*
 * Contract that FocusFeedPresenter calls to drive the feed screen. It covers visibility toggles
 * for the data, feed list, no-data, error, loading and older-posts layers, page delivery either
 * whole or split into recent and older lists, footer states, and outcome callbacks for delete,
 * update, resolve and reopen. The presenter calls these methods only while the view is attached.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface FocusFeedView {
  void setDataLayer(boolean isVisible);

  void setOlderPostsHiddenCenterViewVisibility(boolean isVisible);

  void setFocusFeed(boolean isVisible);

  void setNoDataLayer(boolean isVisible);

  void setErrorLayer(boolean isVisible);

  void setLoadingLayer(boolean isVisible);

  void onFeedReceived(List<FocusDiscussionViewModel> feed);

  void onError(APIException e);

  void onFailedToDeletePost(APIException e);

  void onPostDeleted(FocusDiscussionViewModel focusDiscussionViewModel);

  void onDiscussionViewModelUpdated(FocusDiscussionViewModel focusDiscussionViewModel);

  void hideFooterLoading();

  void showFooterLoading();

  /**
   * onNoFeed uses this to decide whether an empty page means the end of the list or no data at
   * all.
   */
  boolean hasFeed();

  void addNoMoreDataFooter();

  void showFocusHeader();

  void appendFiltered(List<FocusDiscussionViewModel> filteredList,
      List<FocusDiscussionViewModel> allList);

  void showOlderDiscussionFooter();

  void onFailedToResolveDiscussion(APIException apiException);

  void onDiscussionResolved(long postId);

  /**
   * This is queried for each successful non-empty page. It decides whether that page is split by
   * age or delivered whole.
   */
  boolean isOldDiscussionFilteringEnabled();

  void onDiscussionReopened(long discussionId);

  void onSuccessFeedPageFetched();
}
