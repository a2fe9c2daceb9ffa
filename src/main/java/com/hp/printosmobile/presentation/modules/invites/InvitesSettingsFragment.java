/*
 * Shows and edits the language and role used for new invitations, both stored in
 * PrintOSPreferences. The language is picked from an HPFloater list built from two parallel
 * resource arrays (keys and display names) and saved as soon as it is tapped. The role is picked
 * in an InvitesUserRoleFragment placed in sub_menu_container as a child fragment, which calls
 * closeUserRoles when its done button is tapped. The userRoleFragment field marks whether that
 * list is open, and back handling depends on it. The callback passed to newInstance learns which
 * fragment is on top each time that changes.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.FragmentInvitesSettingsBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The invitations' settings: the language the invitation e-mails are written in and the role the
 * invited users get (chosen in a list opened over the settings). Both are kept in the preferences
 * and used by the next invitations.
 */
public class InvitesSettingsFragment extends BaseFragment {

    /**
     * Implemented by the screen that hosts these settings; it is told about this fragment or the
     * roles list each time one of them comes to the top.
     */
    public interface InviteSettingsFragmentCallback {
        /**
         * The fragment now shown over the invites screen (its name goes to the toolbar).
         */
        void onInviteSubFragmentOpened(HPFragment subFragment);
    }

    /**
     * Assigned only in newInstance, so it can be null; every use checks for that.
     */
    private InviteSettingsFragmentCallback callback;
    private FragmentInvitesSettingsBinding binding;
    /**
     * Non-null exactly while the roles list is shown; onBackPressed uses it to decide who handles
     * back.
     */
    private InvitesUserRoleFragment userRoleFragment;

    public static InvitesSettingsFragment newInstance(InviteSettingsFragmentCallback callback) {
        InvitesSettingsFragment fragment = new InvitesSettingsFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invites_settings;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.invites_settings_title;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentInvitesSettingsBinding.bind(view);
        binding.languagesButton.setOnClickListener(v -> onLanguageClicked());
        binding.rolesButton.setOnClickListener(v -> onRoleClicked());
        // Fills both labels from the preferences as soon as the views exist.
        updateValues();
    }

    /**
     * Closes the roles list when it is open (true); otherwise the invites screen closes these
     * settings (false).
     */
    @Override
    public boolean onBackPressed() {
        if (userRoleFragment == null) {
            return false;
        }
        closeUserRoles();
        return true;
    }

    void closeUserRoles() {
        if (userRoleFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved.
            getChildFragmentManager().beginTransaction().remove(userRoleFragment).commitAllowingStateLoss();
            userRoleFragment = null;
        }
        // Refreshes the labels because the roles list may just have saved a new role.
        updateValues();
        if (callback != null) {
            // Puts these settings back on top for the host, so the toolbar shows their title
            // again.
            callback.onInviteSubFragmentOpened(this);
        }
    }

    private void updateValues() {
        Context context = PrintOSApplication.getAppContext();
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);
        List<String> keys = Arrays.asList(context.getResources().getStringArray(R.array.language_key));
        String[] names = context.getResources().getStringArray(R.array.language_display_name);
        // The label is the display name at the stored code's index in the keys array. For example,
        // keys [en, de] with names [English, Deutsch] and a stored "de" give index 1 and show
        // "Deutsch"; a code not in the keys gives -1 and shows the raw code.
        int index = keys.indexOf(preferences.getInvitesLanguage());
        binding.defLang.setText(index >= 0 && index < names.length ? names[index] : preferences.getInvitesLanguage());
        InviteUserRoleViewModel role = getSelectedRole();
        // Shows an empty label when there is no saved role and no loaded role.
        binding.defRole.setText(role == null ? "" : role.getName());
    }

    private void onLanguageClicked() {
        Context context = PrintOSApplication.getAppContext();
        String[] keys = context.getResources().getStringArray(R.array.language_key);
        String[] names = context.getResources().getStringArray(R.array.language_display_name);
        List<HPFloater.Entry<String>> entries = new ArrayList<>();
        // Stops at the shorter array, so arrays of different lengths give fewer entries instead of
        // an index error.
        for (int i = 0; i < keys.length && i < names.length; i++) {
            entries.add(new HPFloater.Entry<>(keys[i], names[i]));
        }
        HPFloater.Builder<String> builder = HPFloater.Builder.create();
        builder.setTitleMessage(getString(R.string.invites_settings_language))
                .addActionList(entries)
                .setSelectedItem(PrintOSPreferences.getInstance(context).getInvitesLanguage())
                .setCancelableOnTouchOutSide(true)
                .setCancelMessage(getString(R.string.dialog_cancel))
                .setFloaterCallback((language, displayedName, position) -> {
                    // The floater hands back the entry's key (the language code), which is saved,
                    // sent to analytics and shown at once.
                    PrintOSPreferences.getInstance(context).setInvitesLanguage(language);
                    Analytics.sendEvent("printos invite language changed", language);
                    updateValues();
                })
                .show(getParentFragmentManager());
    }

    /**
     * Opens the list of roles over these settings.
     */
    private void onRoleClicked() {
        // A new list is created on each tap; replace swaps out whatever the container held.
        userRoleFragment = InvitesUserRoleFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.sub_menu_container, userRoleFragment)
                .commitAllowingStateLoss();
        if (callback != null) {
            callback.onInviteSubFragmentOpened(userRoleFragment);
        }
    }

    /**
     * Same choice as the presenter's role fallback: the saved role, else the first loaded role,
     * else null.
     */
    InviteUserRoleViewModel getSelectedRole() {
        InviteUserRoleViewModel selected = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getSelectedInviteUserRole();
        List<InviteUserRoleViewModel> roles = getRoles();
        if (selected == null && !roles.isEmpty()) {
            selected = roles.get(0);
        }
        return selected;
    }

    static List<InviteUserRoleViewModel> getRoles() {
        InvitesViewModel invitesViewModel = InviteUtils.getInvitesViewModel();
        // Returns the model's own role list when a model is loaded, so callers share it; otherwise
        // a new empty list.
        return invitesViewModel == null ? new ArrayList<>() : invitesViewModel.getUserRoles();
    }
}
