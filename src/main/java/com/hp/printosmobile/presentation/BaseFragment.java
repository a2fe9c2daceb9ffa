package com.hp.printosmobile.presentation;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

/**
 * Base of the app's fragments (HPFragment inflates getLayoutResource and binds the views).
 * Sharing goes through the hosting BaseActivity.
 */
public abstract class BaseFragment extends HPFragment {

    private boolean isIntercomCarouselShown;

    /**
     * The activity this fragment is attached to, or null once detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Lets this screen show its Intercom carousel again.
     */
    protected void resetIntercomCarouselFlag() {
        isIntercomCarouselShown = false;
    }

    /**
     * Shares the image through the hosting activity; nothing happens when the fragment is not
     * hosted by a BaseActivity.
     */
    protected void shareImage(Uri imageUri, String title, String body, SharableObject sharableObject) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).shareImage(imageUri, title, body, sharableObject);
        }
    }

    /**
     * Called by a screen of panels each time its panels have their data, with the panels by their
     * key. Screens that act on it (e.g. to show something once everything is loaded) override it.
     */
    protected void onLoadingDone(Map<? extends Enum<?>, PrintOSPanelView> panels) {
    }
}
