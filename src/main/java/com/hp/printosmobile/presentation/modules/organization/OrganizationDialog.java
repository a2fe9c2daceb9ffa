/*
 * Shows the user's organizations in a pager of list pages, one page per tab, and hands the chosen
 * organization to a callback. getInstance stores the list, the current organization's id and
 * whether the app is starting. onCreateView builds an "all" tab, plus a PSP tab and a channel tab
 * when each splits the list, and makes a page fragment per tab that calls back into this dialog. A
 * tapped row is held here and pushed to every page, and only "switch" passes it on. Every close
 * goes through onDismiss, which tells the callback.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The organization picker: a tab per classification (all, PSP, channel) over the user's
 * organizations; "switch" hands the selected one to the callback. When the app
 * starts without an organization (startApp) the user has to pick one, so it can't be cancelled.
 */
public class OrganizationDialog extends DialogFragment implements OrganizationListFragment.OrganizationListFragmentCallback {

    public static final String TAG = OrganizationDialog.class.getSimpleName();

    /**
     * onOrganizationsSelected is called only from "switch" with a row chosen; onDialogDismissed is
     * called on every close, a switch included.
     */
    public interface OrganizationDialogCallback {
        void onOrganizationsSelected(OrganizationViewModel organization);

        void onDialogDismissed();
    }

    @BindView(R.id.organization_pager)
    ViewPager2 viewPager;
    @BindView(R.id.organization_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.cancel_button)
    View cancelButton;

    /**
     * Never null once getInstance has run, because a null list becomes an empty one, so the
     * counting loop in onCreateView can always iterate it.
     */
    private List<OrganizationViewModel> organizations;
    private String selectedOrganizationId;
    /**
     * While the app is starting this hides cancel, turns off cancelling with the back key and
     * makes taps outside do nothing.
     */
    private boolean startApp;
    private OrganizationDialogCallback callback;
    /**
     * Page fragments in tab order, filled in onCreateView; the pager adapter serves them by
     * position, and selection and keyboard hiding are sent to each of them.
     */
    private final List<OrganizationListFragment> pages = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * The row last tapped on any page; while it is null, switch does nothing.
     */
    private OrganizationViewModel selectedOrganization;

    /**
     * The values are set on the new instance's fields, not in its arguments.
     * setCancelable(!startApp) is applied before the dialog is shown.
     */
    public static OrganizationDialog getInstance(List<OrganizationViewModel> organizations, String selectedOrganizationId, boolean startApp) {
        OrganizationDialog dialog = new OrganizationDialog();
        dialog.organizations = organizations == null ? new ArrayList<>() : organizations;
        dialog.selectedOrganizationId = selectedOrganizationId;
        dialog.startApp = startApp;
        dialog.setCancelable(!startApp);
        return dialog;
    }

    /**
     * Holds one callback only, so a later call replaces the earlier one.
     */
    public void addOrganizationDialogCallback(OrganizationDialogCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_organization, container, false);
        unbinder = ButterKnife.bind(this, view);
        cancelButton.setVisibility(startApp ? View.GONE : View.VISIBLE);

        // A classification gets a tab only when one of the organizations belongs to it; with a
        // single kind of organization only the "all" tab is shown.
        final List<OrganizationListFragment.OrganizationListClassification> tabs = new ArrayList<>();
        // ALL always comes first, so tab 0 lists every organization.
        tabs.add(OrganizationListFragment.OrganizationListClassification.ALL);
        for (OrganizationListFragment.OrganizationListClassification classification : new OrganizationListFragment.OrganizationListClassification[]{
                OrganizationListFragment.OrganizationListClassification.PSP, OrganizationListFragment.OrganizationListClassification.CHANNEL}) {
            int count = 0;
            for (OrganizationViewModel organization : organizations) {
                if (classification.include(organization.getAccountType())) {
                    count++;
                }
            }
            // A classification gets a tab only if it is neither empty nor the whole list. For
            // example, with 5 organizations of which 2 are PSP, 0 < 2 < 5 adds a PSP tab. With 0
            // of 5 the tab would be empty, and with 5 of 5 it would repeat "all".
            if (count > 0 && count < organizations.size()) {
                tabs.add(classification);
            }
        }
        // Cleared so that a view made again doesn't append a second set of pages after the first.
        pages.clear();
        for (OrganizationListFragment.OrganizationListClassification classification : tabs) {
            pages.add(OrganizationListFragment.newInstance(organizations, classification, selectedOrganizationId, this));
        }
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        // Titles come from tabs by position; this matches the pages because both lists are built
        // in the same order.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabs.get(position).getNameID())).attach();
        // The tab strip is hidden when "all" is the only tab.
        HPUIUtils.setVisibility(tabs.size() > 1, tabLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding so a second onDestroyView doesn't unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDialogDismissed();
        }
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.switch_button)
    void onSwitchClicked() {
        // With no row chosen the tap is ignored and the dialog stays open.
        if (selectedOrganization == null) {
            return;
        }
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onOrganizationsSelected(selectedOrganization);
        }
    }

    @OnClick(R.id.dialog_layout)
    void onClickOutside() {
        // Taps on the outer layout close the dialog only when it may be cancelled.
        if (!startApp) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * A tapped row selects the organization on every tab; "switch" confirms it.
     */
    @Override
    public void onOrganizationsSelected(OrganizationViewModel viewModel) {
        selectedOrganization = viewModel;
        // Every page is told, so each one marks the same row whichever tab is shown.
        for (OrganizationListFragment page : pages) {
            page.onOrganizationSelected(viewModel);
        }
    }

    @Override
    public void onHideKeyboard() {
        for (OrganizationListFragment page : pages) {
            // Pages not yet added to the dialog are skipped.
            if (page.isAdded()) {
                page.hideSoftKeyboard();
            }
        }
    }
}
