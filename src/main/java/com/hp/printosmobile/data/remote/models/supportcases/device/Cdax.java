package com.hp.printosmobile.data.remote.models.supportcases.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A device's support data: whether a case can be opened for it (validation, warranty) and who
 * supports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Cdax {

    @JsonProperty("validation")
    private Validation validation;
    @JsonProperty("supportClassification")
    private SupportClassification supportClassification;

    @JsonProperty("validation")
    public Validation getValidation() {
        return validation;
    }

    @JsonProperty("supportClassification")
    public SupportClassification getSupportClassification() {
        return supportClassification;
    }
}
