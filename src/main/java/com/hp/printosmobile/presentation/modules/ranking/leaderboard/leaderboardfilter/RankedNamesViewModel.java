/*
 * Serializable container for three lists of leaderboard filters, one each for regions, sub-regions
 * and countries, with plain getters and setters. Each list stays null until it is set, and being
 * Serializable the model can travel in a Bundle just like the filters themselves.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import java.io.Serializable;
import java.util.List;

public class RankedNamesViewModel implements Serializable {
    private List<LeaderboardFilter> regions;
    private List<LeaderboardFilter> subRegions;
    private List<LeaderboardFilter> countries;

    public List<LeaderboardFilter> getRegions() {
        return regions;
    }

    public void setRegions(List<LeaderboardFilter> regions) {
        this.regions = regions;
    }

    public List<LeaderboardFilter> getSubRegions() {
        return subRegions;
    }

    public void setSubRegions(List<LeaderboardFilter> subRegions) {
        this.subRegions = subRegions;
    }

    public List<LeaderboardFilter> getCountries() {
        return countries;
    }

    public void setCountries(List<LeaderboardFilter> countries) {
        this.countries = countries;
    }
}
