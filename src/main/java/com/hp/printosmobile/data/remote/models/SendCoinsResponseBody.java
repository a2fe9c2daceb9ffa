/*
 * Maps a JSON response body onto a single integer subCode through Jackson, ignoring any other
 * fields.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL never drops subCode: a primitive int cannot be null, so even 0 is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class SendCoinsResponseBody {
    @JsonProperty("subCode")
    int subCode;

    @JsonProperty("subCode")
    public int getSubCode() {
        return subCode;
    }

    @JsonProperty("subCode")
    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
}
