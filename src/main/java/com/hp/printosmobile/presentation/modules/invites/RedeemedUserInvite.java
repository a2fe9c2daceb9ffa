package com.hp.printosmobile.presentation.modules.invites;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One invitation the user sent, as the invitations check answers it: its id and whether the
 * invited colleague has redeemed it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedeemedUserInvite implements Serializable {

    @JsonProperty("invitationId")
    private String invitationId;
    @JsonProperty("redeemed")
    private boolean redeemed;

    @JsonProperty("invitationId")
    public String getInvitationId() {
        return invitationId;
    }

    @JsonProperty("invitationId")
    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    @JsonProperty("redeemed")
    public boolean isRedeemed() {
        return redeemed;
    }

    @JsonProperty("redeemed")
    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }
}
