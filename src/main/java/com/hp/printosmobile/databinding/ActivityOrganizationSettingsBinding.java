/*
 * Binds the organization settings layout to typed public fields: header and logo controls,
 * ranking, invites, site editing, device, user and site counts with their progress bars, two
 * guidelines, and an included toolbar. Callers inflate through either inflate method, which ends
 * in bind, or hand an already inflated root to bind. bind performs 34 id lookups in a fixed order
 * and stops at the first missing view, throwing with its resource name. The root itself fills both
 * getRoot and the container field. Each field is assigned once in the private constructor, so a
 * binding is only ever built fully populated.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOrganizationSettingsBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot; the same object is also exposed as container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnAddLogo;

    @NonNull
    public final ImageView btnEditLogo;

    @NonNull
    public final ImageView btnEditName;

    @NonNull
    public final ImageView checkboxRanking;

    /**
     * Holds the root view itself rather than a looked-up child, because bind assigns it from the
     * cast root without an id lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageEditSiteIcon;

    @NonNull
    public final ImageView imageEditSiteWarning;

    @NonNull
    public final ImageView imageInvitesIcon;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final ImageView imageRankingIcon;

    /**
     * Guidelines are looked up like ordinary views, so a layout that drops one fails in bind just
     * as a missing widget would.
     */
    @NonNull
    public final Guideline main33Guideline;

    @NonNull
    public final Guideline main66Guideline;

    @NonNull
    public final ProgressBar pbDevices;

    @NonNull
    public final ProgressBar pbLogo;

    @NonNull
    public final ProgressBar pbRanking;

    @NonNull
    public final ProgressBar pbSites;

    @NonNull
    public final ProgressBar pbUsers;

    /**
     * A nested binding for the included toolbar; its children are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    /**
     * Declared as a plain TextView while neighbouring labels are HPTextView; each field type must
     * match the class in the layout, or the typed assignment in bind throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final TextView tvDevicesCount;

    @NonNull
    public final HPTextView tvEditSites;

    @NonNull
    public final HPTextView tvInvitesLabel;

    @NonNull
    public final HPTextView tvOrganizationName;

    @NonNull
    public final HPTextView tvRanking;

    @NonNull
    public final TextView tvSitesCount;

    @NonNull
    public final TextView tvUsersCount;

    @NonNull
    public final ConstraintLayout viewDevices;

    @NonNull
    public final ConstraintLayout viewEditSites;

    @NonNull
    public final ConstraintLayout viewHeader;

    @NonNull
    public final ConstraintLayout viewInvites;

    @NonNull
    public final FrameLayout viewLogoLayout;

    @NonNull
    public final ConstraintLayout viewRanking;

    @NonNull
    public final FrameLayout viewRankingCheckbox;

    @NonNull
    public final NestedScrollView viewScroll;

    @NonNull
    public final ConstraintLayout viewSites;

    @NonNull
    public final ConstraintLayout viewUsers;

    /**
     * Many parameters share a type, ImageView, ProgressBar, HPTextView and ConstraintLayout among
     * them, so an argument swapped at the call in bind would compile and silently bind the wrong
     * view; the argument order there must follow this list exactly.
     */
    private ActivityOrganizationSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnAddLogo, @NonNull ImageView btnEditLogo,
            @NonNull ImageView btnEditName, @NonNull ImageView checkboxRanking,
            @NonNull LinearLayout container, @NonNull ImageView imageEditSiteIcon,
            @NonNull ImageView imageEditSiteWarning, @NonNull ImageView imageInvitesIcon,
            @NonNull ImageView imageLogo, @NonNull ImageView imageRankingIcon,
            @NonNull Guideline main33Guideline, @NonNull Guideline main66Guideline,
            @NonNull ProgressBar pbDevices, @NonNull ProgressBar pbLogo,
            @NonNull ProgressBar pbRanking, @NonNull ProgressBar pbSites,
            @NonNull ProgressBar pbUsers, @NonNull SimpleToolbarBinding simpleToolbar,
            @NonNull TextView tvDevicesCount, @NonNull HPTextView tvEditSites,
            @NonNull HPTextView tvInvitesLabel, @NonNull HPTextView tvOrganizationName,
            @NonNull HPTextView tvRanking, @NonNull TextView tvSitesCount,
            @NonNull TextView tvUsersCount, @NonNull ConstraintLayout viewDevices,
            @NonNull ConstraintLayout viewEditSites, @NonNull ConstraintLayout viewHeader,
            @NonNull ConstraintLayout viewInvites, @NonNull FrameLayout viewLogoLayout,
            @NonNull ConstraintLayout viewRanking, @NonNull FrameLayout viewRankingCheckbox,
            @NonNull NestedScrollView viewScroll, @NonNull ConstraintLayout viewSites,
            @NonNull ConstraintLayout viewUsers) {
        this.rootView = rootView;
        this.btnAddLogo = btnAddLogo;
        this.btnEditLogo = btnEditLogo;
        this.btnEditName = btnEditName;
        this.checkboxRanking = checkboxRanking;
        this.container = container;
        this.imageEditSiteIcon = imageEditSiteIcon;
        this.imageEditSiteWarning = imageEditSiteWarning;
        this.imageInvitesIcon = imageInvitesIcon;
        this.imageLogo = imageLogo;
        this.imageRankingIcon = imageRankingIcon;
        this.main33Guideline = main33Guideline;
        this.main66Guideline = main66Guideline;
        this.pbDevices = pbDevices;
        this.pbLogo = pbLogo;
        this.pbRanking = pbRanking;
        this.pbSites = pbSites;
        this.pbUsers = pbUsers;
        this.simpleToolbar = simpleToolbar;
        this.tvDevicesCount = tvDevicesCount;
        this.tvEditSites = tvEditSites;
        this.tvInvitesLabel = tvInvitesLabel;
        this.tvOrganizationName = tvOrganizationName;
        this.tvRanking = tvRanking;
        this.tvSitesCount = tvSitesCount;
        this.tvUsersCount = tvUsersCount;
        this.viewDevices = viewDevices;
        this.viewEditSites = viewEditSites;
        this.viewHeader = viewHeader;
        this.viewInvites = viewInvites;
        this.viewLogoLayout = viewLogoLayout;
        this.viewRanking = viewRanking;
        this.viewRankingCheckbox = viewRankingCheckbox;
        this.viewScroll = viewScroll;
        this.viewSites = viewSites;
        this.viewUsers = viewUsers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrganizationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is created without layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrganizationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned instead of the parent, while parent
        // still supplies layout params; with attachToParent true, parent must be non-null since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_organization_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing view throws even after the
        // root was added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOrganizationSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in the order below, and the labeled block is the single exit for a failed
        // one: the first null breaks out, and id still names that lookup, so only the earliest
        // missing view is reported even when several are absent.
        missingId: {
            id = R.id.btnAddLogo;
            ImageView btnAddLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLogo == null) {
                break missingId;
            }

            id = R.id.btnEditLogo;
            ImageView btnEditLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnEditLogo == null) {
                break missingId;
            }

            id = R.id.btnEditName;
            ImageView btnEditName = ViewBindings.findChildViewById(rootView, id);
            if (btnEditName == null) {
                break missingId;
            }

            id = R.id.checkboxRanking;
            ImageView checkboxRanking = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRanking == null) {
                break missingId;
            }

            // The cast is placed between lookups and no id is recorded for it; a root that is not
            // a LinearLayout throws ClassCastException here, after the first four views were found
            // and before the rest are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.imageEditSiteIcon;
            ImageView imageEditSiteIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageEditSiteIcon == null) {
                break missingId;
            }

            id = R.id.imageEditSiteWarning;
            ImageView imageEditSiteWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageEditSiteWarning == null) {
                break missingId;
            }

            id = R.id.imageInvitesIcon;
            ImageView imageInvitesIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageInvitesIcon == null) {
                break missingId;
            }

            id = R.id.imageLogo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.imageRankingIcon;
            ImageView imageRankingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageRankingIcon == null) {
                break missingId;
            }

            // Guidelines are looked up by their own ids; the generic lookup result is cast to
            // Guideline on assignment.
            id = R.id.main_33_guideline;
            Guideline main33Guideline = ViewBindings.findChildViewById(rootView, id);
            if (main33Guideline == null) {
                break missingId;
            }

            id = R.id.main_66_guideline;
            Guideline main66Guideline = ViewBindings.findChildViewById(rootView, id);
            if (main66Guideline == null) {
                break missingId;
            }

            id = R.id.pbDevices;
            ProgressBar pbDevices = ViewBindings.findChildViewById(rootView, id);
            if (pbDevices == null) {
                break missingId;
            }

            id = R.id.pbLogo;
            ProgressBar pbLogo = ViewBindings.findChildViewById(rootView, id);
            if (pbLogo == null) {
                break missingId;
            }

            id = R.id.pbRanking;
            ProgressBar pbRanking = ViewBindings.findChildViewById(rootView, id);
            if (pbRanking == null) {
                break missingId;
            }

            id = R.id.pbSites;
            ProgressBar pbSites = ViewBindings.findChildViewById(rootView, id);
            if (pbSites == null) {
                break missingId;
            }

            id = R.id.pbUsers;
            ProgressBar pbUsers = ViewBindings.findChildViewById(rootView, id);
            if (pbUsers == null) {
                break missingId;
            }

            id = R.id.simple_toolbar;
            // The include is first fetched as a plain View, so its presence is checked under this
            // file's error message before the nested bind runs.
            View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }
            // SimpleToolbarBinding.bind performs its own lookups inside the included view; a child
            // missing there is reported by that binding, not by the block here.
            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

            id = R.id.tvDevicesCount;
            TextView tvDevicesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicesCount == null) {
                break missingId;
            }

            // From here the HPTextView lookups use the library widget class; a layout that
            // declares a plain TextView under one of these ids fails with ClassCastException on
            // this assignment.
            id = R.id.tvEditSites;
            HPTextView tvEditSites = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSites == null) {
                break missingId;
            }

            id = R.id.tvInvitesLabel;
            HPTextView tvInvitesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitesLabel == null) {
                break missingId;
            }

            id = R.id.tvOrganizationName;
            HPTextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganizationName == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            HPTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvSitesCount;
            TextView tvSitesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSitesCount == null) {
                break missingId;
            }

            id = R.id.tvUsersCount;
            TextView tvUsersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsersCount == null) {
                break missingId;
            }

            id = R.id.viewDevices;
            ConstraintLayout viewDevices = ViewBindings.findChildViewById(rootView, id);
            if (viewDevices == null) {
                break missingId;
            }

            id = R.id.viewEditSites;
            ConstraintLayout viewEditSites = ViewBindings.findChildViewById(rootView, id);
            if (viewEditSites == null) {
                break missingId;
            }

            id = R.id.viewHeader;
            ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            id = R.id.viewInvites;
            ConstraintLayout viewInvites = ViewBindings.findChildViewById(rootView, id);
            if (viewInvites == null) {
                break missingId;
            }

            // viewLogoLayout and viewRankingCheckbox are FrameLayouts while the other view groups
            // here are ConstraintLayouts, which matters for the layout params a caller sets on
            // their children.
            id = R.id.viewLogoLayout;
            FrameLayout viewLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLogoLayout == null) {
                break missingId;
            }

            id = R.id.viewRanking;
            ConstraintLayout viewRanking = ViewBindings.findChildViewById(rootView, id);
            if (viewRanking == null) {
                break missingId;
            }

            id = R.id.viewRankingCheckbox;
            FrameLayout viewRankingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (viewRankingCheckbox == null) {
                break missingId;
            }

            // The scroll container is looked up like any child, so bind fails if the layout wraps
            // content in a different scroll class.
            id = R.id.viewScroll;
            NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            id = R.id.viewSites;
            ConstraintLayout viewSites = ViewBindings.findChildViewById(rootView, id);
            if (viewSites == null) {
                break missingId;
            }

            // The last lookup; passing this check means all 34 id lookups succeeded.
            id = R.id.viewUsers;
            ConstraintLayout viewUsers = ViewBindings.findChildViewById(rootView, id);
            if (viewUsers == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast root is passed both as rootView
            // and as container, so getRoot and container return the same object.
            return new ActivityOrganizationSettingsBinding((LinearLayout) rootView, btnAddLogo,
                    btnEditLogo, btnEditName, checkboxRanking, container, imageEditSiteIcon,
                    imageEditSiteWarning, imageInvitesIcon, imageLogo, imageRankingIcon,
                    main33Guideline, main66Guideline, pbDevices, pbLogo, pbRanking, pbSites,
                    pbUsers, binding_simpleToolbar, tvDevicesCount, tvEditSites, tvInvitesLabel,
                    tvOrganizationName, tvRanking, tvSitesCount, tvUsersCount, viewDevices,
                    viewEditSites, viewHeader, viewInvites, viewLogoLayout, viewRanking,
                    viewRankingCheckbox, viewScroll, viewSites, viewUsers);
        }
        // getResourceName turns the failed id into the package:id/entry form, so a missing pbLogo
        // yields a message ending in id/pbLogo; NullPointerException is thrown even though nothing
        // was dereferenced, and callers that catch it see this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
