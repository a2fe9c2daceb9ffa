package com.hp.printosmobilelib.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens shown as fragments. It inflates {@link #getLayoutResource()} and binds
 * the subclass's ButterKnife fields to it; the rest tells the hosting activity how to set up its
 * toolbar for this screen. A screen with @Subscribe methods hears the EventBus while it is started.
 */
public abstract class HPFragment extends Fragment {

    /**
     * The custom toolbar menu view the host inflated from {@link #getCustomToolbarMenu()}, or
     * null.
     */
    protected View customMenuView;

    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * String resource of the screen's title in the toolbar.
     */
    @StringRes
    public abstract int getToolbarDisplayName();

    /**
     * Format argument for the title when the title string has one.
     */
    public String getToolbarDisplayNameExtra() {
        return "";
    }

    /**
     * Whether the toolbar shows the screen's name instead of the default toolbar.
     */
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    public boolean isFilteringAvailable() {
        return false;
    }

    public boolean isBeta() {
        return false;
    }

    public boolean hasToolbarBack() {
        return true;
    }

    public boolean isNotificationIconVisible() {
        return true;
    }

    public boolean isMenuIconVisible() {
        return true;
    }

    public boolean isSearchAvailable() {
        return true;
    }

    public boolean isIntercomAccessible() {
        return false;
    }

    /**
     * Layout resource of a menu the toolbar shows for this screen, or -1 for the default menu.
     */
    @LayoutRes
    public int getCustomToolbarMenu() {
        return -1;
    }

    public void setCustomMenuView(View customMenuView) {
        this.customMenuView = customMenuView;
    }

    /**
     * Gives the screen the back press first; true when it was handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // the screen has no @Subscribe methods
            }
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }
}
