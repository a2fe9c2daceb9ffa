/*
 * Maps the server's answer for an extra scanned serial: an authorization flag, the pallet it sits
 * in and a nested part description. The field annotations name the JSON keys, and the plain
 * getters and setters use the same fields. Every class involved is Serializable so the whole
 * answer can be written at once.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The answer about a serial scanned in a warehouse that is not on the shipment's list: whether the
 * user may receive it, its pallet (or box) tree and the part number it belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarehouseInboundExtraShipmentPartsData implements Serializable {

    /**
     * Primitive boolean, so an answer without the key reads as false, the same as an explicit
     * false.
     */
    @JsonProperty("authorized")
    private boolean authorized;
    /**
     * Null when the answer has no pallet key.
     */
    @JsonProperty("pallet")
    private ShipmentSerial pallet;
    /**
     * The JSON key is partNumber, though the field and its accessors say partNumberData. The
     * nested object fills the PartNumberData class below.
     */
    @JsonProperty("partNumber")
    private PartNumberData partNumberData;

    public boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public ShipmentSerial getPallet() {
        return pallet;
    }

    public void setPallet(ShipmentSerial pallet) {
        this.pallet = pallet;
    }

    public PartNumberData getPartNumberData() {
        return partNumberData;
    }

    public void setPartNumberData(PartNumberData partNumberData) {
        this.partNumberData = partNumberData;
    }

    /**
     * Describes the part the scanned serial belongs to. Its primitive fields (id, mps and the two
     * flags) fall back to 0 or false when their keys are absent, so a missing value cannot be told
     * apart from a real 0 or false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PartNumberData implements Serializable {

        @JsonProperty("id")
        private int id;
        @JsonProperty("name")
        private String name;
        @JsonProperty("description")
        private String description;
        @JsonProperty("category")
        private String category;
        @JsonProperty("trackAndTrace")
        private boolean trackAndTrace;
        /**
         * Like trackAndTrace, a missing key and an explicit false give the same value here.
         */
        @JsonProperty("scanMandatory")
        private boolean scanMandatory;
        @JsonProperty("mps")
        private int mps;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public boolean getTrackAndTrace() {
            return trackAndTrace;
        }

        public void setTrackAndTrace(boolean trackAndTrace) {
            this.trackAndTrace = trackAndTrace;
        }

        public boolean getScanMandatory() {
            return scanMandatory;
        }

        public void setScanMandatory(boolean scanMandatory) {
            this.scanMandatory = scanMandatory;
        }

        public int getMps() {
            return mps;
        }

        public void setMps(int mps) {
            this.mps = mps;
        }
    }
}
