/*
 * Callbacks the presenter makes on the create-post screen: the org user list for mentions, an
 * onPreRequest and onPostResponse pair around each request, then create or update success or
 * failure.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;

import java.util.Map;

public interface CreateFocusDiscussionView extends MVPView {

    void onOrganizationUsersReceived(Map<String, FocusOrgUserViewModel> users);
    void onPostResponse();

    void onDiscussionCreated(FocusDiscussionViewModel response);
    void onDiscussionUpdated(FocusDiscussionViewModel response);

    void onFailedToUpdatePost();
    void onFailedToCreatePost();

    void onPreRequest();
}
