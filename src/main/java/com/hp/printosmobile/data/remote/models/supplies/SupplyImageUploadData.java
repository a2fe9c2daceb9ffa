/*
 * Carries the single uuid string from the image-upload answer. Jackson binds it through the
 * annotated accessors, ignores any other keys, and leaves uuid null if the server omits it.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The stored image's id, sent with an unplanned use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyImageUploadData implements Serializable {

    @JsonProperty("uuid")
    private String uuid;

    @JsonProperty("uuid")
    public String getUuid() {
        return uuid;
    }

    @JsonProperty("uuid")
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
