/*
 * Holds one invitable contact's display data and invitation state, as a plain bean with getters
 * and setters and no logic. InvitesListFragment reads it to draw a row: photo or initials, name or
 * e-mail, and the action label chosen from inviteStatus.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.graphics.Bitmap;

/**
 * One person the user may invite (a device contact or a typed e-mail address) with the state of
 * their invitation.
 */
public class InviteContactViewModel {

    public enum InviteStatus {
        /**
         * Not invited yet, or the invitation was revoked or has expired.
         */
        TO_BE_INVITED,
        /**
         * A request about this contact is on its way.
         */
        LOADING,
        /**
         * An invitation was sent; the row shows the invited label, and tapping its action goes to
         * InviteUtils.onInvitedButtonClicked.
         */
        INVITED,
        /**
         * The invited user has joined the organization.
         */
        ON_BOARD
    }

    private String id;
    /**
     * When empty, the row shows the e-mail in the name's place and hides the separate e-mail line.
     */
    private String name;
    private String email;
    private String phone;
    /**
     * When null, the row shows the initials on a circle tinted with color instead.
     */
    private Bitmap photo;
    private String initials;
    /**
     * A colour int used as the tint of the initials' background.
     */
    private int color;
    /**
     * Decides the row's label and click action; while LOADING the row shows a spinner and its
     * button is hidden.
     */
    private InviteStatus inviteStatus;
    private String inviteId;
    private boolean resendEnabled;
    private boolean revokeEnabled;
    private String language;
    private String roleId;
    private String roleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public InviteStatus getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(InviteStatus inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
