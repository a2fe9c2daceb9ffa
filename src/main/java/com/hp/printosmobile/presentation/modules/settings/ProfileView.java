package com.hp.printosmobile.presentation.modules.settings;

import com.hp.printosmobile.presentation.MVPView;

/**
 * Base of the views that show and edit the signed-in user's profile.
 */
public interface ProfileView extends MVPView {
}
