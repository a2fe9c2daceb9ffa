/*
 * Immutable record of one like: the constructor sets every field once, and only the name, country
 * and organization have getters for the list to show. It is Serializable, so it can be passed as a
 * whole through Java serialization.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import java.io.Serializable;

/**
 * A person who liked a site's rank, as the likes list shows them.
 */
public class LikersViewModel implements Serializable {

    /**
     * Boxed, so it may be null.
     */
    private final Long likeId;
    private final String userFirstName;
    private final String userLastName;
    private final String countryCode;
    private final String organizationName;
    /**
     * Kept as the string it was given, not parsed into a date.
     */
    private final String likeTime;
    private final String likeType;

    public LikersViewModel(Long likeId, String userFirstName, String userLastName, String countryCode,
                           String organizationName, String likeTime, String likeType) {
        this.likeId = likeId;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.countryCode = countryCode;
        this.organizationName = organizationName;
        this.likeTime = likeTime;
        this.likeType = likeType;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
