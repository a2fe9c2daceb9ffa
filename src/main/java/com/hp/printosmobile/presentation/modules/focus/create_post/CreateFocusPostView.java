/*
 * Callbacks the post-creation presenter makes on its view: organization users keyed by string, the
 * created or updated post or a failure, and onPreRequest and onPostResponse around each request.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusPostViewModel;

import java.util.Map;

public interface CreateFocusPostView extends MVPView {
    void onOrganizationUsersReceived(Map<String, FocusOrgUserViewModel> organizationUsersList);
    void onSuccessPostCreation(FocusPostViewModel discussionDTO);
    void onFailedPostCreation();
    void onPreRequest();
    void onPostResponse();
}
