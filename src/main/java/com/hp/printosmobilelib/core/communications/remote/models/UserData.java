/*
 * Jackson model of the sign-in and session answer: UserData holds a User and a Context, and User
 * holds an Address. Named properties map to fields through @JsonProperty. On User and Address,
 * every other property goes through the any-setter into a map kept per object, and the any-getter
 * writes it back out, so serializing a read object keeps what this code does not model. After
 * reading, only User's two consent flags and Context's three fields can be changed, and Context
 * can also be built empty and filled through its setters.
 */
package com.hp.printosmobilelib.core.communications.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user and the organization context selected for the session:
 * {"user": {...}, "context": {...}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserData {

    @JsonProperty("user")
    private User user;
    @JsonProperty("context")
    private Context context;

    @JsonProperty("user")
    public User getUser() {
        return user;
    }

    /**
     * Null, or a context without id, when no organization is selected.
     */
    @JsonProperty("context")
    public Context getContext() {
        return context;
    }

    /**
     * The user's account. The same object is read from and sent back to the user service, so
     * properties this class does not name are kept and sent back unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {

        @JsonProperty("userId")
        private String userId;
        @JsonProperty("firstName")
        private String firstName;
        @JsonProperty("lastName")
        private String lastName;
        @JsonProperty("displayName")
        private String displayName;
        @JsonProperty("primaryEmail")
        private String primaryEmail;
        @JsonProperty("primaryPhone")
        private String primaryPhone;
        @JsonProperty("address")
        private Address address;
        /**
         * This flag is primitive, so an answer without the key reads as false and no EULA prompt
         * is signalled; the two consent flags below behave the same way and are never null.
         */
        @JsonProperty("needToAcceptEula")
        private boolean needToAcceptEula;
        @JsonProperty("printosMarketingConsent")
        private boolean printosMarketingConsent;
        @JsonProperty("printosNonMarketingConsent")
        private boolean printosNonMarketingConsent;

        /**
         * Holds each user property that has no named field, in the order it was read. It is
         * created with the object, so every User carries its own map.
         */
        private final Map<String, Object> otherProperties = new LinkedHashMap<>();

        @JsonProperty("userId")
        public String getUserId() {
            return userId;
        }

        @JsonProperty("firstName")
        public String getFirstName() {
            return firstName;
        }

        @JsonProperty("lastName")
        public String getLastName() {
            return lastName;
        }

        @JsonProperty("displayName")
        public String getDisplayName() {
            return displayName;
        }

        @JsonProperty("primaryEmail")
        public String getPrimaryEmail() {
            return primaryEmail;
        }

        @JsonProperty("primaryPhone")
        public String getPrimaryPhone() {
            return primaryPhone;
        }

        @JsonProperty("address")
        public Address getAddress() {
            return address;
        }

        /**
         * True while the user has not accepted the current EULA.
         */
        @JsonProperty("needToAcceptEula")
        public boolean isNeedToAcceptEula() {
            return needToAcceptEula;
        }

        @JsonProperty("printosMarketingConsent")
        public boolean isPrintosMarketingConsent() {
            return printosMarketingConsent;
        }

        /**
         * This setter and the one below are the only ways to change a user after reading. The
         * captured properties stay in the object and go out with it when it is serialized.
         */
        @JsonProperty("printosMarketingConsent")
        public void setPrintosMarketingConsent(boolean printosMarketingConsent) {
            this.printosMarketingConsent = printosMarketingConsent;
        }

        @JsonProperty("printosNonMarketingConsent")
        public boolean isPrintosNonMarketingConsent() {
            return printosNonMarketingConsent;
        }

        @JsonProperty("printosNonMarketingConsent")
        public void setPrintosNonMarketingConsent(boolean printosNonMarketingConsent) {
            this.printosNonMarketingConsent = printosNonMarketingConsent;
        }

        /**
         * Jackson sends each key with no named field here instead of dropping it, even though
         * unknown properties are ignored at class level. A key seen twice keeps its last value,
         * since put replaces the entry.
         */
        @JsonAnySetter
        void setOtherProperty(String name, Object value) {
            otherProperties.put(name, value);
        }

        /**
         * Returns the live map, not a copy, so a change made through it shows in the next
         * serialization. Its entries are written alongside the named properties.
         */
        @JsonAnyGetter
        Map<String, Object> getOtherProperties() {
            return otherProperties;
        }
    }

    /**
     * Postal address of the user.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {

        @JsonProperty("addressLine1")
        private String addressLine1;
        @JsonProperty("locality")
        private String locality;
        @JsonProperty("region")
        private String region;
        @JsonProperty("country")
        private String country;

        /**
         * Works as in User: any address key other than the four named above lands here and is
         * written back unchanged.
         */
        private final Map<String, Object> otherProperties = new LinkedHashMap<>();

        @JsonProperty("addressLine1")
        public String getAddressLine1() {
            return addressLine1;
        }

        /**
         * City or town.
         */
        @JsonProperty("locality")
        public String getLocality() {
            return locality;
        }

        /**
         * State or province.
         */
        @JsonProperty("region")
        public String getRegion() {
            return region;
        }

        /**
         * Country code.
         */
        @JsonProperty("country")
        public String getCountry() {
            return country;
        }

        /**
         * Package-private is enough, because the annotation lets Jackson reach the method.
         */
        @JsonAnySetter
        void setOtherProperty(String name, Object value) {
            otherProperties.put(name, value);
        }

        @JsonAnyGetter
        Map<String, Object> getOtherProperties() {
            return otherProperties;
        }
    }

    /**
     * An organization the user works in. type is the organization type's display name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Context {

        @JsonProperty("id")
        private String id;
        @JsonProperty("name")
        private String name;
        @JsonProperty("type")
        private String type;

        /**
         * Needed by Jackson and by code that builds a context by hand. All fields stay null until
         * the setters or the JSON fill them.
         */
        public Context() {
        }

        @JsonProperty("id")
        public String getId() {
            return id;
        }

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("type")
        public String getType() {
            return type;
        }

        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }
    }
}
