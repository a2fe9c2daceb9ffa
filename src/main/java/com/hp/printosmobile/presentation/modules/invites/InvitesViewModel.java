/*
 * Holds the roles the user may give and the invitations sent so far. The role list is final and
 * handed out directly, so callers fill it in place through getUserRoles, and canInvite is computed
 * from it. The invited contacts are null until setInvitedContacts is called. InvitedContact is a
 * plain holder filled by the presenter from the server's invitations.
 */
package com.hp.printosmobile.presentation.modules.invites;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server says about the organization's invitations: whether the user may invite (there
 * are roles to give), the roles, and the invitations sent so far.
 */
public class InvitesViewModel {

    /**
     * Never replaced, so a reference taken through getUserRoles stays the model's live list.
     */
    private final List<InviteUserRoleViewModel> userRoles = new ArrayList<>();
    /**
     * Null until set; an empty model, such as the one the presenter builds after a failed load,
     * keeps it null.
     */
    private List<InvitedContact> invitedContacts;

    public boolean canInvite() {
        // Inviting is allowed exactly when at least one role was loaded.
        return !userRoles.isEmpty();
    }

    public List<InviteUserRoleViewModel> getUserRoles() {
        return userRoles;
    }

    public List<InvitedContact> getInvitedContacts() {
        return invitedContacts;
    }

    public void setInvitedContacts(List<InvitedContact> invitedContacts) {
        this.invitedContacts = invitedContacts;
    }

    /**
     * One invitation sent earlier.
     */
    public static class InvitedContact {

        private String inviteID;
        private String inviteEmail;
        private String name;
        /**
         * Derived from the server's status: accepted maps to ON_BOARD, pending to INVITED,
         * anything else to TO_BE_INVITED.
         */
        private InviteContactViewModel.InviteStatus inviteStatus;
        private boolean resendEnabled;
        private boolean revokeEnabled;
        /**
         * The invitation's language code, spelled this way in its getter and setter too.
         */
        private String langaugeCode;
        private String roleID;
        private String roleType;

        public String getInviteID() {
            return inviteID;
        }

        public void setInviteID(String inviteID) {
            this.inviteID = inviteID;
        }

        public String getInviteEmail() {
            return inviteEmail;
        }

        public void setInviteEmail(String inviteEmail) {
            this.inviteEmail = inviteEmail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public InviteContactViewModel.InviteStatus getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(InviteContactViewModel.InviteStatus inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public boolean isResendEnabled() {
            return resendEnabled;
        }

        public void setResendEnabled(boolean resendEnabled) {
            this.resendEnabled = resendEnabled;
        }

        public boolean isRevokeEnabled() {
            return revokeEnabled;
        }

        public void setRevokeEnabled(boolean revokeEnabled) {
            this.revokeEnabled = revokeEnabled;
        }

        public String getLangaugeCode() {
            return langaugeCode;
        }

        public void setLangaugeCode(String langaugeCode) {
            this.langaugeCode = langaugeCode;
        }

        public String getRoleID() {
            return roleID;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }
    }
}
