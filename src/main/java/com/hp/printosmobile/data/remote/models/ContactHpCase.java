/*
 * Builds the support case body that the app serializes with Jackson; setters fill it, and every
 * class here omits null fields from the output because of NON_NULL. The case holds a list of typed
 * user entries, one preferred contact method and the client's system info. Each of these is a
 * nested class with the same annotations, so the whole tree serializes without null keys. Unknown
 * properties are skipped when reading.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A request to support (a question, or an account request): its type, subject, the user's
 * entries (country, application, description...), how the user wants to be contacted and the
 * system it was sent from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactHpCase {

    /**
     * Written as the constant's name; any other source in a response fails Jackson's default enum
     * mapping, since MOBILE is the only constant.
     */
    public enum CaseSource {
        MOBILE
    }

    /**
     * A single constant, written by name under the type key.
     */
    public enum CaseType {
        ASK_A_QUESTION
    }

    @JsonProperty("caseSource")
    private CaseSource caseSource;
    @JsonProperty("type")
    private CaseType type;
    @JsonProperty("subject")
    private String subject;
    /**
     * Left null rather than empty when nothing is attached, so NON_NULL drops the key; an empty
     * list would still be written as [].
     */
    @JsonProperty("attachments")
    private List<String> attachments;
    /**
     * A list of type and value pairs, so the same type may appear more than once; nothing here
     * prevents duplicates.
     */
    @JsonProperty("userEntries")
    private List<ContactHpUserEntry> userEntries;
    /**
     * Wrapped in an object, so the JSON carries the method as a contactMethodType key inside
     * preferredContactMethod rather than as a bare value.
     */
    @JsonProperty("preferredContactMethod")
    private ContactHpPreferredContactMethod preferredContactMethod;
    @JsonProperty("userSystemInfo")
    private ContactHpUserSystemInfo userSystemInfo;

    public CaseSource getCaseSource() {
        return caseSource;
    }

    public void setCaseSource(CaseSource caseSource) {
        this.caseSource = caseSource;
    }

    public CaseType getType() {
        return type;
    }

    public void setType(CaseType type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Names of the files sent with the request.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<ContactHpUserEntry> getUserEntries() {
        return userEntries;
    }

    public void setUserEntries(List<ContactHpUserEntry> userEntries) {
        this.userEntries = userEntries;
    }

    public ContactHpPreferredContactMethod getPreferredContactMethod() {
        return preferredContactMethod;
    }

    public void setPreferredContactMethod(ContactHpPreferredContactMethod preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    public ContactHpUserSystemInfo getUserSystemInfo() {
        return userSystemInfo;
    }

    public void setUserSystemInfo(ContactHpUserSystemInfo userSystemInfo) {
        this.userSystemInfo = userSystemInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ContactHpUserEntry {

        /**
         * Each constant is written by name.
         */
        public enum UserEntryType {
            COUNTRY, APPLICATION, APPLICATION_ID, WHERE_IN_APP, DESCRIPTION
        }

        /**
         * The Java field is userEntryType but the JSON key stays type.
         */
        @JsonProperty("type")
        private UserEntryType userEntryType;
        /**
         * Free text; nothing here limits its length or checks it against the entry type.
         */
        @JsonProperty("value")
        private String value;

        public UserEntryType getUserEntryType() {
            return userEntryType;
        }

        public void setUserEntryType(UserEntryType userEntryType) {
            this.userEntryType = userEntryType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ContactHpPreferredContactMethod {

        /**
         * NONE is a value that is written out, unlike a null method, which NON_NULL leaves out.
         */
        public enum ContactMethodType {
            PROFILE_EMAIL, PROFILE_PHONE, NONE
        }

        @JsonProperty("contactMethodType")
        private ContactMethodType contactMethodType;

        public ContactMethodType getContactMethodType() {
            return contactMethodType;
        }

        public void setContactMethodType(ContactMethodType contactMethodType) {
            this.contactMethodType = contactMethodType;
        }
    }

    /**
     * Three plain strings, each left out of the JSON when null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ContactHpUserSystemInfo {

        @JsonProperty("browser")
        private String browser;
        @JsonProperty("browserVersion")
        private String browserVersion;
        @JsonProperty("osVersion")
        private String osVersion;

        public String getBrowser() {
            return browser;
        }

        public void setBrowser(String browser) {
            this.browser = browser;
        }

        public String getBrowserVersion() {
            return browserVersion;
        }

        public void setBrowserVersion(String browserVersion) {
            this.browserVersion = browserVersion;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }
    }
}
