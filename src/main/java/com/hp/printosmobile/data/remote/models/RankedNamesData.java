/*
 * Maps the lists of area names used for filtering. Regions and sub-regions are plain key and name
 * pairs, while each country wraps such a pair together with its own country code. Jackson fills
 * every field through its setter and skips unknown keys.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The ranked regions, sub-regions and countries an admin can filter the leaderboard by.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankedNamesData {
    private List<RankedName> regionNames;
    private List<RankedName> subRegionNames;
    private List<CountryName> countryNames;

    public List<RankedName> getRegionNames() {
        return regionNames;
    }

    public void setRegionNames(List<RankedName> regionNames) {
        this.regionNames = regionNames;
    }

    public List<RankedName> getSubRegionNames() {
        return subRegionNames;
    }

    public void setSubRegionNames(List<RankedName> subRegionNames) {
        this.subRegionNames = subRegionNames;
    }

    public List<CountryName> getCountryNames() {
        return countryNames;
    }

    public void setCountryNames(List<CountryName> countryNames) {
        this.countryNames = countryNames;
    }

    /**
     * An area's key and its display name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankedName {
        /**
         * Both fields are plain strings as sent. Two entries with the same key are kept as
         * separate list items, since lists allow duplicates.
         */
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A country with its code.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CountryName {
        private String countryCode;
        /**
         * The key and name sit one level down, so a country's JSON nests them under rankedName
         * rather than beside countryCode. getRankedName returns null when that object is absent.
         */
        private RankedName rankedName;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public RankedName getRankedName() {
            return rankedName;
        }

        public void setRankedName(RankedName rankedName) {
            this.rankedName = rankedName;
        }
    }
}
