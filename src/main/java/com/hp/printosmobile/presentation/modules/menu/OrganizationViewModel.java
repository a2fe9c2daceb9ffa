package com.hp.printosmobile.presentation.modules.menu;

import com.hp.printosmobile.data.remote.models.AccountType;

import java.io.Serializable;

/**
 * An organization the user can work in: its id, name, the type name as the backend gives it and
 * the account type derived from that name.
 */
public class OrganizationViewModel implements Serializable {

    private String organizationId;
    private String organizationName;
    private String organizationTypeDisplayName;
    private AccountType accountType;

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationTypeDisplayName() {
        return organizationTypeDisplayName;
    }

    public void setOrganizationTypeDisplayName(String organizationTypeDisplayName) {
        this.organizationTypeDisplayName = organizationTypeDisplayName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
