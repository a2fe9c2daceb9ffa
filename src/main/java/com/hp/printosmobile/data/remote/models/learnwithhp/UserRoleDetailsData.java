/*
 * Uses Boolean wrappers, so an absent key stays null and can be told apart from false.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRoleDetailsData {


    public Boolean isManager;
    public Boolean isPremiumUser;

}
