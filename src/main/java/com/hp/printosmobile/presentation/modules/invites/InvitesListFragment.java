/*
 * Shows one tab of invitable contacts, picked by the InvitesType argument. The contacts themselves
 * live in InviteUtils; the fragment registers as its observer and redraws from
 * InviteUtils.getContacts whenever updateInviteObserver is called. Row taps, the invite-all button
 * and the e-mail field all send their work back to InviteUtils, whose state changes then reach the
 * list again through the observer. Registration lasts from onViewCreated to onDestroyView.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.FragmentInvitesListBinding;
import com.hp.printosmobile.databinding.InvitesContactItemBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the invites screen: the suggested contacts (same e-mail domain as the user), all the
 * device's contacts, or the e-mail tab, where an address is typed and the invitations sent by
 * e-mail are listed. Each row shows the contact's invitation state and its action; the contacts
 * tabs can invite all their contacts at once.
 */
public class InvitesListFragment extends BaseFragment implements InviteUtils.InviteObservable {

    private static final String INVITES_TYPE_ARG = "INVITES_TYPE_ARG";

    public enum InvitesType {
        /**
         * Each tab carries the analytics action string that goes with it.
         */
        SUGGESTED("printos invite suggested contact"),
        CONTACTS("printos invite contact"),
        EMAIL("printos invite email");

        private final String analyticsAction;

        InvitesType(String analyticsAction) {
            this.analyticsAction = analyticsAction;
        }

        public String getAnalyticsAction() {
            return analyticsAction;
        }
    }

    private InvitesType invitesType;
    private FragmentInvitesListBinding binding;
    private ContactsAdapter adapter;

    public static InvitesListFragment newInstance(InvitesType invitesType) {
        InvitesListFragment fragment = new InvitesListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INVITES_TYPE_ARG, invitesType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invites_list;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.menu_invites;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fragment acts as the e-mail tab.
        invitesType = getArguments() == null ? InvitesType.EMAIL
                : (InvitesType) getArguments().getSerializable(INVITES_TYPE_ARG);
        binding = FragmentInvitesListBinding.bind(view);

        boolean isEmailTab = invitesType == InvitesType.EMAIL;
        // The e-mail tab shows the address field and its invite button; the contacts tabs show the
        // invite-all button instead.
        HPUIUtils.setVisibility(isEmailTab, binding.inputField, binding.inviteButton);
        HPUIUtils.setVisibility(!isEmailTab, binding.inviteAllButton);
        binding.inviteButton.setOnClickListener(v -> onInviteEmailClicked());
        binding.inviteAllButton.setOnClickListener(v -> onInviteAllClicked());

        binding.contactsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContactsAdapter();
        binding.contactsList.setAdapter(adapter);

        // Registers for InviteUtils updates; the matching removal in onDestroyView stops updates
        // from reaching a binding whose view is gone.
        InviteUtils.addObserver(this);
    }

    @Override
    public void onDestroyView() {
        InviteUtils.removeObserver(this);
        super.onDestroyView();
    }

    /**
     * A typed address that is not a valid e-mail is refused with a message on the field.
     */
    private void onInviteEmailClicked() {
        String email = binding.inputField.getText() == null ? "" : binding.inputField.getText().toString().trim();
        // Spaces around the address are trimmed before the check.
        if (!InviteUtils.isEmailValid(email)) {
            binding.inputField.setError(getString(R.string.invites_invalid_email));
            return;
        }
        // The field is cleared before the address is handed on, ready for the next one.
        binding.inputField.setText("");
        InviteUtils.addInvitedEmail(email, getParentFragmentManager());
    }

    /**
     * Invites every contact of this tab not invited yet, without opening the SMS screen for each.
     */
    private void onInviteAllClicked() {
        List<InviteContactViewModel> contacts = InviteUtils.getContacts(invitesType);
        // A null list from InviteUtils means there is nothing to invite.
        if (contacts == null) {
            return;
        }
        // Loops over a copy, so the loop does not depend on the shared list staying unchanged
        // while contacts are invited.
        for (InviteContactViewModel contact : new ArrayList<>(contacts)) {
            if (contact.getInviteStatus() == InviteContactViewModel.InviteStatus.TO_BE_INVITED) {
                InviteUtils.inviteContact(contact, invitesType, false, true);
            }
        }
    }

    @Override
    public void updateInviteObserver() {
        // Updates that arrive before onViewCreated has built the adapter are ignored.
        if (adapter == null) {
            return;
        }
        List<InviteContactViewModel> contacts = InviteUtils.getContacts(invitesType);
        adapter.setContacts(contacts == null ? new ArrayList<>() : contacts);
        // The invite-all button is enabled only if at least one shown contact is still
        // TO_BE_INVITED; an empty list leaves it disabled.
        boolean anyToInvite = false;
        for (InviteContactViewModel contact : adapter.contacts) {
            anyToInvite |= contact.getInviteStatus() == InviteContactViewModel.InviteStatus.TO_BE_INVITED;
        }
        binding.inviteAllButton.setEnabled(anyToInvite);
    }

    /**
     * Rows that are LOADING or ON_BOARD do nothing when tapped.
     */
    private void onContactActionClicked(InviteContactViewModel contact) {
        if (contact.getInviteStatus() == InviteContactViewModel.InviteStatus.TO_BE_INVITED) {
            InviteUtils.inviteContact(contact, invitesType, false, false);
        } else if (contact.getInviteStatus() == InviteContactViewModel.InviteStatus.INVITED) {
            InviteUtils.onInvitedButtonClicked(getContext(), getParentFragmentManager(), contact, invitesType);
        }
    }

    private class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> {

        private final List<InviteContactViewModel> contacts = new ArrayList<>();

        /**
         * Copies the given contacts into the adapter's own list, so later changes to the caller's
         * list show only after the next setContacts.
         */
        void setContacts(List<InviteContactViewModel> contacts) {
            this.contacts.clear();
            this.contacts.addAll(contacts);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContactViewHolder(InvitesContactItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
            holder.bind(contacts.get(position));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {

        private final InvitesContactItemBinding itemBinding;

        ContactViewHolder(InvitesContactItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        void bind(InviteContactViewModel contact) {
            itemBinding.contactInitials.setText(contact.getInitials());
            // mutate gives this row its own drawable, so tinting one contact's circle does not
            // recolour other rows that share the same background.
            itemBinding.contactInitials.getBackground().mutate().setTint(contact.getColor());
            itemBinding.contactImage.setImageBitmap(contact.getPhoto());
            // Exactly one of photo and initials is shown, depending on whether a photo is set.
            HPUIUtils.setVisibility(contact.getPhoto() != null, itemBinding.contactImage);
            HPUIUtils.setVisibility(contact.getPhoto() == null, itemBinding.contactInitials);
            boolean hasName = !TextUtils.isEmpty(contact.getName());
            itemBinding.contactName.setText(hasName ? contact.getName() : contact.getEmail());
            itemBinding.contactEmail.setText(contact.getEmail());
            HPUIUtils.setVisibility(hasName, itemBinding.contactEmail);

            InviteContactViewModel.InviteStatus status = contact.getInviteStatus();
            boolean loading = status == InviteContactViewModel.InviteStatus.LOADING;
            HPUIUtils.setVisibility(loading, itemBinding.spinner);
            HPUIUtils.setVisibility(!loading, itemBinding.inviteContactButton);
            HPUIUtils.setVisibility(status == InviteContactViewModel.InviteStatus.INVITED
                    || status == InviteContactViewModel.InviteStatus.ON_BOARD, itemBinding.inviteButtonLeftImage);
            // ON_BOARD shows the joined label, INVITED the invited label, and any other state,
            // null included, the invite label; LOADING hides the button anyway.
            int actionText = status == InviteContactViewModel.InviteStatus.ON_BOARD ? R.string.invites_status_joined
                    : status == InviteContactViewModel.InviteStatus.INVITED ? R.string.invites_status_invited
                    : R.string.invites_action_invite;
            itemBinding.inviteContactButton.setText(PrintOSApplication.getAppContext().getString(actionText));
            // The click listener is set on the whole button layout and captures the contact bound
            // at this moment, so a recycled row acts on its current contact.
            itemBinding.inviteContactButtonLayout.setOnClickListener(v -> onContactActionClicked(contact));
        }
    }
}
