package com.hp.printosmobile.presentation.modules.settings;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;

import rx.Observable;

/**
 * The signed-in user's profile as the portal holds it.
 */
public final class ProfileManager {

    private ProfileManager() {
    }

    /**
     * Emits the address of the user's profile image, or an empty string when the profile has
     * none, and completes. Errors of the request reach the subscriber.
     */
    public static Observable<String> getProfileImageInfo() {
        return Observable.defer(() -> PrintOSApplication.getApiServicesProvider().getProfileService().getProfile())
                .map(profile -> {
                    FocusOrgUserDataModel.ProfileLinks links = profile == null ? null : profile.getLinks();
                    FocusOrgUserDataModel.Image image = links == null ? null : links.getImage();
                    String href = image == null ? null : image.getHref();
                    return href == null ? "" : href;
                });
    }
}
