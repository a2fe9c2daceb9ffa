package com.hp.printosmobile.presentation.modules.settings;

import com.hp.printosmobile.presentation.Presenter;

/**
 * Base of the profile's presenters. It keeps nothing besides the view, so subclasses stay
 * Serializable (Presenter's own fields are not written and are made fresh when read back).
 */
public class ProfilePresenter extends Presenter<ProfileView> {

    protected static final String TAG = ProfilePresenter.class.getSimpleName();

    @Override
    public void detachView() {
        this.mView = null;
    }
}
