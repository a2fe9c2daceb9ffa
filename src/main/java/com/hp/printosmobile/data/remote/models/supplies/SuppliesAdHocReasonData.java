/*
 * Describes one selectable reason by type, display name, optional hint and an image flag; each
 * value has a getter and a setter, and the JSON key sits on both field and accessors, so renaming
 * the Java members keeps the wire names.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A reason the user can give for an unplanned use of supplies; some need a hint text or an image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuppliesAdHocReasonData implements Serializable {

    @JsonProperty("type")
    private String type;
    @JsonProperty("name")
    private String name;
    @JsonProperty("hint")
    private String hint;
    /**
     * Primitive, so a reason without the key reads as not needing an image; the annotation on
     * isHasImage keeps the key as hasImage despite the getter's name.
     */
    @JsonProperty("hasImage")
    private boolean hasImage;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("hint")
    public String getHint() {
        return hint;
    }

    @JsonProperty("hint")
    public void setHint(String hint) {
        this.hint = hint;
    }

    @JsonProperty("hasImage")
    public boolean isHasImage() {
        return hasImage;
    }

    @JsonProperty("hasImage")
    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }
}
