package com.hp.printosmobile.presentation.modules.focus.edit_comment;

import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.Map;

/**
 * Callbacks from EditCommentPresenter. They arrive on the main thread and only while the view is
 * attached.
 */
public interface EditCommentView {

    /**
     * Triggered when update process is started.
     */
    void showLoading();

    /**
     * Triggered when update process is finished.
     */
    void hideLoading();

    /**
     * Triggered when error occurred on update process.
     *
     * @param exception Cause of error.
     */
    void onError(APIException exception);

    /**
     * Triggered when comment has been successfully updated.
     */
    void onCommentUpdated();

    /**
     * Triggered when the map of org users has been received.
     * @param userMap map of users in the org.
     */
    void onOrganizationUsersReceived(Map<String, FocusOrgUserViewModel> userMap);
}
