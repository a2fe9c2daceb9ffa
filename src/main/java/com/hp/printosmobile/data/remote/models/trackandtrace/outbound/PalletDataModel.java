/*
 * Describes one pallet of a shipped item, holding its boxes and deriving pallet-wide figures from
 * them. getUnits rebuilds the set of unit serials from the boxes on every call, and
 * getDeepTotalScannedUnitsCount adds up each box's own count. Both therefore reflect the current
 * box list rather than any stored value. deepClone copies the pallet by turning it into a JSON
 * tree and reading that tree back.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PalletDataModel implements Serializable {
    @JsonProperty("serial")
    private String serial;
    @JsonProperty("partNumber")
    private String partNumber;
    @JsonProperty("resMPS")
    private List<BoxDataModel> resMPS = null;
    /**
     * setUnits fills this field, deserialization included, but getUnits never reads it; the
     * derived set is what callers and serialization see.
     */
    @JsonProperty("units")
    private Set<String> units = null;
    @JsonProperty("type")
    private String type;

    @JsonProperty("serial")
    public String getSerial() {
        return serial;
    }

    @JsonProperty("serial")
    public void setSerial(String serial) {
        this.serial = serial;
    }

    @JsonProperty("partNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("partNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("resMPS")
    public List<BoxDataModel> getResMPS() {
        return resMPS;
    }

    @JsonProperty("resMPS")
    public void setResMPS(List<BoxDataModel> resMPS) {
        this.resMPS = resMPS;
    }

    // Collects the serials of all units in all boxes of this pallet
    @JsonProperty("units")
    public Set<String> getUnits() {
        // A fresh HashSet on every call, so a serial found in several boxes appears once, and
        // changes to the returned set do not affect the pallet.
        Set<String> result = new HashSet<>();
        List<BoxDataModel> resMPS = getResMPS();
        // A null or empty box list, or a box without units, adds nothing, so a pallet with no
        // boxes yields an empty set, never null.
        if (resMPS != null && !resMPS.isEmpty()) {
            for (BoxDataModel boxDataModel : resMPS) {
                List<UnitDataModel> resUnit = boxDataModel.getResUnit();
                if (resUnit != null && !resUnit.isEmpty()) {
                    for (UnitDataModel unitDataModel : resUnit) {
                        result.add(unitDataModel.getSerial());
                    }
                }
            }
        }

        return result;
    }

    @JsonProperty("units")
    public void setUnits(Set<String> units) {
        this.units = units;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonIgnore
    public int getDeepTotalScannedUnitsCount() {
        int count = 0;
        List<BoxDataModel> resMPS = getResMPS();
        // A null box list counts as 0.
        if (resMPS != null) {
            for (BoxDataModel box : resMPS) {
                count += box.getDeepTotalScannedUnitsCount();
            }
        }
        return count;
    }
    @JsonIgnore
    public PalletDataModel deepClone() throws JsonProcessingException {
        // A new mapper on every call, so the copy follows Jackson's defaults plus the one change
        // below, not any mapper configured elsewhere.
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Only properties visible to Jackson survive the round trip. Members marked @JsonIgnore
        // are not copied; the deep count is recomputed from the copied boxes. The derived units
        // set is written out and lands in the clone's units field.
        JsonNode jsonTree = mapper.valueToTree(this);
        PalletDataModel clone = mapper.treeToValue(jsonTree, PalletDataModel.class);
        return clone;
    }
}
