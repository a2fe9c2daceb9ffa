package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the EULA acceptance: the version of the EULA text the user agreed to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcceptEulaRequestBody {

    @JsonProperty("eulaVersion")
    private String eulaVersion;

    @JsonProperty("eulaVersion")
    public String getEulaVersion() {
        return eulaVersion;
    }

    @JsonProperty("eulaVersion")
    public void setEulaVersion(String eulaVersion) {
        this.eulaVersion = eulaVersion;
    }
}
