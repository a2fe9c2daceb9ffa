package com.hp.printosmobile.presentation.modules.createsite;

import com.hp.printosmobile.data.remote.models.SiteShiftSettings;
import com.hp.printosmobile.presentation.MVPView;

/**
 * What the site screens hear from {@link SiteCreationPresenter}. Screens that do not ask for a
 * result leave its callback empty.
 */
public interface SiteCreationView extends MVPView {

    void onAddressMetaDataSuccess();

    void onAddressMetaDataError(com.hp.printosmobilelib.core.communications.remote.APIException error);

    void onSiteSuccessfullyCreated();

    void onSiteCreationFailure();

    void onDeviceAttachingFailure();

    default void onSiteShiftSettingsReceived(SiteShiftSettings settings) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
