package com.hp.printosmobile.presentation.modules.main;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.PBNotificationDataViewModel;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsViewModel;

import java.util.Map;

/**
 * What the main screen's presenter reports back to MainActivity: the business units of the
 * organization, the user's data, the organization's image, and the loading state.
 */
public interface MainView extends MVPView {

    void onGettingBusinessUnitsCompleted(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits);

    void onEmptyBusinessUnits();

    void onNoDevicesAttached();

    void onTargetDivisionNotFound();

    void onDataInitCompleted();

    void onApplicationLogout();

    void onBeatCoinDataRetrieved(BeatCoinsViewModel beatCoinsViewModel);

    void onOrganizationImageRetrieved(String url);

    void onFailedToLoadOrganizationImage();

    void onPBNotificationDataRetrieved(PBNotificationDataViewModel notificationData);

    void onUserEmailRetrieved(String userEmail);

    void showLoading();

    void hideLoading();
}
