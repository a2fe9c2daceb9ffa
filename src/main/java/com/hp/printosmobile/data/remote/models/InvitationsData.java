/*
 * Reads the invitation list into private fields by their @JsonProperty names, and the nested
 * Invitation also serves as the body when sending an invite. @JsonInclude NON_NULL makes Jackson
 * leave out each field that is null when writing, so an invitation built without id and status
 * sends neither key. Every class implements Serializable so whole objects can pass through Java
 * serialization.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The organization's user invitations, as the invitations list answers them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitationsData implements Serializable {

    /**
     * Null when the answer has no invitations key.
     */
    @JsonProperty("invitations")
    private List<Invitation> invitations;

    public List<Invitation> getInvitations() {
        return invitations;
    }

    /**
     * One invitation; status is PENDING until the invited user joins (ACCEPTED), or REVOKED /
     * EXPIRED. The same object is sent, without id and status, to invite someone.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Invitation implements Serializable {

        @JsonProperty("id")
        private String id;
        @JsonProperty("email")
        private String email;
        @JsonProperty("name")
        private String name;
        @JsonProperty("status")
        private String status;
        @JsonProperty("languageCode")
        private String languageCode;
        @JsonProperty("roleId")
        private String roleId;
        @JsonProperty("roleType")
        private String roleType;
        /**
         * Boolean wrappers keep a missing flag as null, which the two is-methods below turn into
         * false.
         */
        @JsonProperty("resendEnabled")
        private Boolean resendEnabled;
        @JsonProperty("revokeEnabled")
        private Boolean revokeEnabled;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * There is no setter for status; only Jackson fills it, through the field's annotation.
         */
        public String getStatus() {
            return status;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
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

        /**
         * Boolean.TRUE.equals gives true only for a present true value, so a null flag reads as
         * false without unboxing a null.
         */
        public boolean isResendEnabled() {
            return Boolean.TRUE.equals(resendEnabled);
        }

        public boolean isRevokeEnabled() {
            return Boolean.TRUE.equals(revokeEnabled);
        }
    }
}
