/*
 * Pairs the text a scan produced with the part it matched, and copies part fields out of a
 * PartNumber into a Serializable PartData so the result can be placed in a Bundle. The outer item
 * is fixed once built, while PartData is filled through its setters, as from() does.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.io.Serializable;

/**
 * A scanned supply: the part it was identified as and the text that was scanned (a serial or a
 * part number).
 */
public class ScannedSupplyItemViewModel implements Serializable {

    /**
     * May be null; isMainSupply guards for that case and answers false.
     */
    private final PartData partData;
    private final String scannedString;

    public ScannedSupplyItemViewModel(PartData partData, String scannedString) {
        this.partData = partData;
        this.scannedString = scannedString;
    }

    public PartData getPartData() {
        return partData;
    }

    public String getScannedString() {
        return scannedString;
    }

    /**
     * False both for a missing part and for a part not flagged as a main supply, so a caller can't
     * tell the two apart from this alone.
     */
    public boolean isMainSupply() {
        return partData != null && partData.isMainSupply();
    }

    /**
     * The part's data as the supplies screens show it.
     */
    public static class PartData implements Serializable {
        private String itemNumber;
        private String description;
        private int MPS;
        private String category;
        private boolean mainSupply;
        private boolean trackAndTrace;

        /**
         * Copies the part's name (as item number), description, MPS, category and flags.
         */
        public static PartData from(PartNumber partNumber) {
            // partNumber must not be null, since every line below calls a getter on it. The part's
            // name is stored as the item number, which getName returns, so the name comes back out
            // unchanged.
            PartData partData = new PartData();
            partData.setItemNumber(partNumber.getName());
            partData.setDescription(partNumber.getDescription());
            partData.setMPS(partNumber.getMPS());
            partData.setCategory(partNumber.getCategory());
            partData.setMainSupply(partNumber.isMainSupply());
            partData.setTrackAndTrace(partNumber.isTrackAndTrace());
            return partData;
        }

        public String getName() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getMPS() {
            return MPS;
        }

        public void setMPS(int MPS) {
            this.MPS = MPS;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public boolean isMainSupply() {
            return mainSupply;
        }

        public void setMainSupply(boolean mainSupply) {
            this.mainSupply = mainSupply;
        }

        public boolean isTrackAndTrace() {
            return trackAndTrace;
        }

        public void setTrackAndTrace(boolean trackAndTrace) {
            this.trackAndTrace = trackAndTrace;
        }
    }
}
