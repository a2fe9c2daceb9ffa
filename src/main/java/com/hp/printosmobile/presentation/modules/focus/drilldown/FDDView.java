/*
 * Callbacks and display switches through which FDDPresenter drives the drill-down screen: the
 * loading indicator, the comment list, the no-comments and error containers, the load-more
 * control, and results for posts, comments, organization users and the profile image.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface FDDView extends MVPView {

    /**
     * Drops the tag and forwards to the single-argument onError, which is the form FDDPresenter
     * calls.
     */
    @Override
    default void onError(APIException apiError, String tag) {
        onError(apiError);
    }

    void showScreenLoading();

    void hideScreenLoading();

    /**
     * checking if the feed list has data
     *
     * @return true if the comments feed has data
     */
    boolean hasCommentsFeed();

    void showLoadMoreComments();

    void hideLoadMoreComments();

    /**
     * Receives one page holding at least one comment. The presenter routes empty pages to the
     * empty-state switches instead.
     */
    void onCommentListReceived(List<FocusCommentViewModel> comments);

    void onSuccessCreatingComment();

    void showCommentErrorLayout();

    void hideCommentErrorLayout();

    void showNoCommentsContainer();

    void hideNoCommentsContainer();

    void showCommentListContainer();

    void hideCommentListContainer();

    void onError(APIException apiError);

    void onCommentDeleted(FocusCommentViewModel comment);

    void onOrganizationUsersReceived(List<FocusOrgUserViewModel> orgUsersList);

    /**
     * Called when a later page fails while comments are already shown, after the presenter has
     * hidden the load-more control.
     */
    void notifyFailedLoadingMoreCommentList();

    void onSuccessPostRetreive(FocusDiscussionViewModel postByID);

    void onFailurePostRetreive(APIException error);

    void onDiscussionDeleted();

    void updateComment(FocusCommentViewModel commentByID);

    /**
     * url is null when the profile image info could not be loaded.
     */
    void onProfileImageUrlRetrieved(String url);

    void onDiscussionResolved(long postId);

    void onFailedToResolveDiscussion(APIException apiError);

    void onDiscussionReopened(long postId);
}
