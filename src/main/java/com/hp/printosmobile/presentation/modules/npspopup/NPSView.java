package com.hp.printosmobile.presentation.modules.npspopup;

import com.hp.printosmobile.data.remote.models.UserInfoData;

/**
 * What NPSPresenter reports: the user's info that decides the rating pop-up and the rate menu item,
 * or that it could not be had.
 */
public interface NPSView {

    void onNPSUserInfoRetrieved(UserInfoData userInfoData, boolean forcePopup);

    void onNPSDataRetrievalFailure(boolean forcedPopup);
}
