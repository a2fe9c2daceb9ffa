package com.hp.printosmobile.data.remote.models;

/**
 * The kind of organization an account or an organization context belongs to, as the backend names
 * it in the organization's type.
 */
public enum AccountType {
    CHANNEL, HP, PSP, NOT_SET;

    /**
     * Matches the type name ignoring case; a null, empty or unknown type gives NOT_SET.
     */
    public static AccountType from(String type) {
        if (type != null) {
            for (AccountType accountType : values()) {
                if (accountType != NOT_SET && accountType.name().equalsIgnoreCase(type.trim())) {
                    return accountType;
                }
            }
        }
        return NOT_SET;
    }
}
