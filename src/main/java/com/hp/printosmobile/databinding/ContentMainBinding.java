/*
 * Binds the main content layout: a FrameLayout root holding a tab strip, a ViewPager2, a loading
 * indicator, and orphan-user views with a message, sign-out text and create-account button.
 * inflate always ends in bind, which resolves seven children by id and throws naming the first one
 * missing. mainContentContainer is the exception: it is not looked up at all but is the root
 * itself, so it and getRoot() return the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HPButton btnCreateOrphanUserAccount;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Same instance as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final FrameLayout mainContentContainer;

    @NonNull
    public final RelativeLayout rlOrphanViewContainer;

    @NonNull
    public final TabLayout slidingTabs;

    @NonNull
    public final HPTextView tvOrphanSignOut;

    @NonNull
    public final HPTextView tvOrphanUserMsg;

    @NonNull
    public final ViewPager2 viewpager;

    private ContentMainBinding(@NonNull FrameLayout rootView,
            @NonNull HPButton btnCreateOrphanUserAccount, @NonNull ProgressBar loadingView,
            @NonNull FrameLayout mainContentContainer,
            @NonNull RelativeLayout rlOrphanViewContainer, @NonNull TabLayout slidingTabs,
            @NonNull HPTextView tvOrphanSignOut, @NonNull HPTextView tvOrphanUserMsg,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnCreateOrphanUserAccount = btnCreateOrphanUserAccount;
        this.loadingView = loadingView;
        this.mainContentContainer = mainContentContainer;
        this.rlOrphanViewContainer = rlOrphanViewContainer;
        this.slidingTabs = slidingTabs;
        this.tvOrphanSignOut = tvOrphanSignOut;
        this.tvOrphanUserMsg = tvOrphanUserMsg;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own FrameLayout root because attachment is always
        // false here; the boolean only controls the manual addView below.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Holds the last id assigned. The cast for mainContentContainer below does not update it,
        // so the root's id can never be the one named in the error.
        int id;
        missingId: {
            id = R.id.btn_create_orphan_user_account;
            // Searches below rootView only, which is why the root's own id is taken by cast
            // further down instead of by lookup.
            HPButton btnCreateOrphanUserAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateOrphanUserAccount == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // A plain cast with no null check. A root that is not a FrameLayout throws
            // ClassCastException here, before the remaining five lookups run.
            FrameLayout mainContentContainer = (FrameLayout) rootView;

            id = R.id.rl_orphan_view_container;
            RelativeLayout rlOrphanViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlOrphanViewContainer == null) {
                break missingId;
            }

            id = R.id.sliding_tabs;
            TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.tv_orphan_sign_out;
            HPTextView tvOrphanSignOut = ViewBindings.findChildViewById(rootView, id);
            if (tvOrphanSignOut == null) {
                break missingId;
            }

            id = R.id.tv_orphan_user_msg;
            HPTextView tvOrphanUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvOrphanUserMsg == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Casts rootView again, so the same object is passed both as the root and as
            // mainContentContainer.
            return new ContentMainBinding((FrameLayout) rootView, btnCreateOrphanUserAccount,
                    loadingView, mainContentContainer, rlOrphanViewContainer, slidingTabs,
                    tvOrphanSignOut, tvOrphanUserMsg, viewpager);
        }
        // id still holds the lookup that returned null; for example, the name ends in id/viewpager
        // when only the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
