/*
 * Lists the roles held in InviteUtils's shared InvitesViewModel and lets the user check one for
 * future invitations. If no model is loaded yet, it shows a loading view and asks InviteUtils to
 * fetch the list. The fragment registers as an InviteUtils observer so that updateInviteObserver
 * can refill the roles and set the initial check once data is there. It unregisters when its views
 * are destroyed. Tapping a row only moves checkedRole; the done button saves it to the preferences
 * and asks the parent InvitesSettingsFragment to close the list.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.FragmentInvitesUserRoleBinding;
import com.hp.printosmobile.databinding.FragmentInvitesUserRoleItemBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles an invited user may get, opened from the invites' settings; the checked one is kept
 * for the next invitations when the user taps done.
 */
public class InvitesUserRoleFragment extends BaseFragment implements InviteUtils.InviteObservable {

    private FragmentInvitesUserRoleBinding binding;
    /**
     * The adapter's own copy of the roles, cleared and refilled on every update.
     */
    private final List<InviteUserRoleViewModel> roles = new ArrayList<>();
    /**
     * Compared by identity when binding rows, so it must be one of the objects in roles.
     */
    private InviteUserRoleViewModel checkedRole;

    public static InvitesUserRoleFragment newInstance() {
        return new InvitesUserRoleFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invites_user_role;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.invites_settings_role;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentInvitesUserRoleBinding.bind(view);
        binding.rolesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rolesList.setAdapter(new RolesAdapter());
        binding.doneButton.setOnClickListener(v -> onDoneClicked());
        // A fetch is started only when no model exists yet; in that case the loading view stays
        // visible until updateInviteObserver hides it.
        if (InviteUtils.getInvitesViewModel() == null) {
            HPUIUtils.setVisibility(true, binding.loadingView);
            InviteUtils.retrieveInvitesList();
        }
        // Results of the fetch arrive through updateInviteObserver.
        InviteUtils.addObserver(this);
    }

    @Override
    public void onDestroyView() {
        // Stops updates before the views go away.
        InviteUtils.removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void updateInviteObserver() {
        // Ignores updates that come without views or without a model.
        if (binding == null || InviteUtils.getInvitesViewModel() == null) {
            return;
        }
        HPUIUtils.setVisibility(false, binding.loadingView);
        roles.clear();
        roles.addAll(InvitesSettingsFragment.getRoles());
        InviteUserRoleViewModel selected = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getSelectedInviteUserRole();
        checkedRole = null;
        for (InviteUserRoleViewModel role : roles) {
            // Checks the first role whose id matches the saved role, or simply the first role when
            // nothing is saved. For example, with roles A (id 1) and B (id 2) and a saved id of 2,
            // B is checked; with a saved id not in the list, nothing is checked.
            if (checkedRole == null && (selected == null || role.getId().equals(selected.getId()))) {
                checkedRole = role;
            }
        }
        binding.rolesList.getAdapter().notifyDataSetChanged();
    }

    private void onDoneClicked() {
        // With no role checked nothing is saved, but the list still closes.
        if (checkedRole != null) {
            PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).setSelectedInviteUserRole(checkedRole);
        }
        // closeUserRoles removes this fragment, so the field in the parent is cleared and the
        // labels there are refreshed.
        if (getParentFragment() instanceof InvitesSettingsFragment) {
            ((InvitesSettingsFragment) getParentFragment()).closeUserRoles();
        }
    }

    private class RolesAdapter extends RecyclerView.Adapter<RoleViewHolder> {

        @NonNull
        @Override
        public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoleViewHolder(FragmentInvitesUserRoleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {
            InviteUserRoleViewModel role = roles.get(position);
            holder.itemBinding.roleNameTextView.setText(role.getName());
            // Only the row holding the very object in checkedRole shows the check mark.
            HPUIUtils.setVisibility(role == checkedRole, holder.itemBinding.checkedImage);
            holder.itemView.setOnClickListener(v -> {
                // A tap only moves the check; the whole list is rebound so the old mark
                // disappears, and nothing is saved until done is tapped.
                checkedRole = role;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return roles.size();
        }
    }

    private static class RoleViewHolder extends RecyclerView.ViewHolder {

        private final FragmentInvitesUserRoleItemBinding itemBinding;

        RoleViewHolder(FragmentInvitesUserRoleItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
