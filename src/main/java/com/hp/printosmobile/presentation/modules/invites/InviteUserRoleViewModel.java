package com.hp.printosmobile.presentation.modules.invites;

import java.io.Serializable;

/**
 * A role an invited user can be given: its id, its display name and the organization type it
 * belongs to.
 */
public class InviteUserRoleViewModel implements Serializable {

    private String id;
    private String name;
    private String orgType;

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

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }
}
