package com.hp.printosmobile.presentation.modules.menu;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

/**
 * What NavigationPresenter reports to the menu: the user's organizations, the outcome of switching
 * organization and the user's profile image.
 */
public interface NavView extends MVPView {

    void onOrganizationsRetrieved(List<OrganizationViewModel> organizationViewModels);

    /**
     * needsLogout: the switch failed in a way that only a new sign-in can mend.
     */
    void onContextChanged(boolean isSuccess, OrganizationViewModel newOrganisation, APIException error, boolean needsLogout);

    void onProfileImageUrlRetrieved(String imageUrl);
}
