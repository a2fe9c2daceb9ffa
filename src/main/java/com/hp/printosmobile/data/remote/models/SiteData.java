/*
 * Maps a site record to and from JSON, with the postal address and the server's links as nested
 * objects. Every nested type is Serializable as well, so a whole SiteData with its address and
 * links can go through Java serialization. Null fields are left out when written, and keys that
 * have no field are dropped on read because no level keeps a map for them.
 */
package com.hp.printosmobile.data.remote.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A site of the organization: name, address, phone, time zone, and the links the server gives
 * for what the user may do with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteData implements Serializable {

    @JsonProperty("siteId")
    private String siteId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("primaryAddress")
    private PrimaryAddress primaryAddress;
    @JsonProperty("primaryPhone")
    private String primaryPhone;
    @JsonProperty("timezone")
    private String timezone;
    @JsonProperty("geoDecodingFullAddress")
    private String geoDecodingFullAddress;
    @JsonProperty("hpRegion")
    private String hpRegion;
    /**
     * Read as links.update.href; any of these three levels is null when the JSON leaves it out, so
     * callers check each one before going deeper.
     */
    @JsonProperty("links")
    private Links links;

    /**
     * A deep copy, so editing the copy leaves the given site as it is. Null gives null.
     */
    public static SiteData getCopy(SiteData siteData) {
        // Checked first, so a null site returns at once without building an ObjectMapper.
        if (siteData == null) {
            return null;
        }
        // A new ObjectMapper with default settings is built on each call.
        return new ObjectMapper().convertValue(siteData, SiteData.class);
    }

    @JsonProperty("siteId")
    public String getSiteId() {
        return siteId;
    }

    @JsonProperty("siteId")
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("primaryAddress")
    public PrimaryAddress getPrimaryAddress() {
        return primaryAddress;
    }

    @JsonProperty("primaryAddress")
    public void setPrimaryAddress(PrimaryAddress primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    @JsonProperty("primaryPhone")
    public String getPrimaryPhone() {
        return primaryPhone;
    }

    @JsonProperty("primaryPhone")
    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    @JsonProperty("timezone")
    public String getTimezone() {
        return timezone;
    }

    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @JsonProperty("geoDecodingFullAddress")
    public String getGeoDecodingFullAddress() {
        return geoDecodingFullAddress;
    }

    @JsonProperty("geoDecodingFullAddress")
    public void setGeoDecodingFullAddress(String geoDecodingFullAddress) {
        this.geoDecodingFullAddress = geoDecodingFullAddress;
    }

    @JsonProperty("hpRegion")
    public String getHpRegion() {
        return hpRegion;
    }

    @JsonProperty("hpRegion")
    public void setHpRegion(String hpRegion) {
        this.hpRegion = hpRegion;
    }

    @JsonProperty("links")
    public Links getLinks() {
        return links;
    }

    @JsonProperty("links")
    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * The site's postal address as the server sends it. Its name field is kept along with it but
     * is not part of getStringAddress.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PrimaryAddress implements Serializable {

        @JsonProperty("name")
        private String name;
        @JsonProperty("addressLine1")
        private String addressLine1;
        @JsonProperty("locality")
        private String locality;
        @JsonProperty("region")
        private String region;
        @JsonProperty("postalCode")
        private String postalCode;
        @JsonProperty("country")
        private String country;

        /**
         * The address on one line: street, city, region, postal code and country, the empty
         * parts left out.
         */
        @JsonIgnore
        public String getStringAddress() {
            // Collects the non-empty parts in a fixed order: street, locality, region, postal
            // code, country. TextUtils.isEmpty counts both null and "" as empty, but a blank "  "
            // counts as a part and is kept.
            List<String> parts = new ArrayList<>();
            for (String part : new String[]{addressLine1, locality, region, postalCode, country}) {
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            // Example: addressLine1 "1 Main St", locality null, region "", postalCode "12345",
            // country "US" gives "1 Main St, 12345, US". When every part is empty the list is
            // empty and the result is "", never null. The @JsonIgnore above keeps this derived
            // value from being written as a stringAddress key.
            return TextUtils.join(", ", parts);
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("addressLine1")
        public String getAddressLine1() {
            return addressLine1;
        }

        @JsonProperty("addressLine1")
        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        @JsonProperty("locality")
        public String getLocality() {
            return locality;
        }

        @JsonProperty("locality")
        public void setLocality(String locality) {
            this.locality = locality;
        }

        @JsonProperty("region")
        public String getRegion() {
            return region;
        }

        @JsonProperty("region")
        public void setRegion(String region) {
            this.region = region;
        }

        @JsonProperty("postalCode")
        public String getPostalCode() {
            return postalCode;
        }

        @JsonProperty("postalCode")
        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        @JsonProperty("country")
        public String getCountry() {
            return country;
        }

        @JsonProperty("country")
        public void setCountry(String country) {
            this.country = country;
        }
    }

    /**
     * Only "update" is mapped; any other link names the server sends are dropped on read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Links implements Serializable {

        @JsonProperty("update")
        private Link update;

        @JsonProperty("update")
        public Link getUpdate() {
            return update;
        }

        @JsonProperty("update")
        public void setUpdate(Link update) {
            this.update = update;
        }
    }

    /**
     * A single link. href is kept exactly as sent, with no check that it is a URL.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Link implements Serializable {

        @JsonProperty("href")
        private String href;

        @JsonProperty("href")
        public String getHref() {
            return href;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
        }
    }
}
