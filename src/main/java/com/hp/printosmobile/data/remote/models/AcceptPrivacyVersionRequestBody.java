/*
 * Holds one string that Jackson writes and reads under the JSON name privacyVersion; properties it
 * doesn't know in incoming JSON are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the privacy statement acceptance: the version the user agreed to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcceptPrivacyVersionRequestBody {

    /**
     * Field, getter and setter all carry the same JSON name, so writing and reading use one key.
     */
    @JsonProperty("privacyVersion")
    private String privacyVersion;

    @JsonProperty("privacyVersion")
    public String getPrivacyVersion() {
        return privacyVersion;
    }

    @JsonProperty("privacyVersion")
    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }
}
