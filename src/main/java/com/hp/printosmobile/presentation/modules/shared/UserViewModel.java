/*
 * Serializable holder for one user's profile strings and the selected OrganizationViewModel, with
 * plain getters and setters that store and return values as given, with no checks or copies. Every
 * field starts null and stays so until its setter runs. When the whole object is serialized, the
 * organization travels inside it, so that type must also serialize for a non-null organization.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;

import java.io.Serializable;

/**
 * The signed-in user as the preferences keep it, with the organization currently selected.
 */
public class UserViewModel implements Serializable {

    private String userId;
    private String displayName;
    private String firstName;
    private String lastName;
    /**
     * Roles are kept as one String; nothing here splits or parses it, so any format is whatever
     * the caller stored.
     */
    private String userRoles;
    private String email;
    private String countryCode;
    private String phoneNumber;
    /**
     * Setting this replaces the selected organization for this object only. The getter hands back
     * the same instance, so changes made through it show here too.
     */
    private OrganizationViewModel userOrganization;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public OrganizationViewModel getUserOrganization() {
        return userOrganization;
    }

    public void setUserOrganization(OrganizationViewModel userOrganization) {
        this.userOrganization = userOrganization;
    }
}
