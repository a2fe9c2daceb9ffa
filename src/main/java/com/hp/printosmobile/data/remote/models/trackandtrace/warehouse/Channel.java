/*
 * Maps a channel to its warehouse list and the serials flag. It is Serializable, so writing a
 * Channel also writes each WarehouseEntity, and that type must be Serializable for the write to
 * succeed.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.warehouse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The channel's warehouses, and whether serial scanning is on for it (its warehouses inherit the flag).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Channel implements Serializable {

    /**
     * Null when the key is missing, because no empty default is set.
     */
    @JsonProperty("warehouseEntities")
    private List<WarehouseEntity> warehouseEntities;
    /**
     * Primitive boolean, so a response without the key reads as false and the feature counts as
     * off.
     */
    @JsonProperty("serialsFeatureEnabled")
    private boolean serialsFeatureEnabled;

    @JsonProperty("warehouseEntities")
    public List<WarehouseEntity> getWarehouseEntities() {
        return warehouseEntities;
    }

    @JsonProperty("warehouseEntities")
    public void setWarehouseEntities(List<WarehouseEntity> warehouseEntities) {
        this.warehouseEntities = warehouseEntities;
    }

    @JsonProperty("serialsFeatureEnabled")
    public boolean isSerialsFeatureEnabled() {
        return serialsFeatureEnabled;
    }

    @JsonProperty("serialsFeatureEnabled")
    public void setSerialsFeatureEnabled(boolean serialsFeatureEnabled) {
        this.serialsFeatureEnabled = serialsFeatureEnabled;
    }
}
