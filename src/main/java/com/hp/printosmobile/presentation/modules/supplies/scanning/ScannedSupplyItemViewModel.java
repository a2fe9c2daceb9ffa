/*
 * Holds one scanned supply entry. It pairs the raw identifier string read for the item with a
 * nested PartData record of name, description, MPS, main-supply flag and category. Both classes
 * are Serializable, so an instance can be passed whole wherever Java serialization is used. Every
 * field is mutable through setters and may be null.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import java.io.Serializable;

public class ScannedSupplyItemViewModel implements Serializable {
    private String identifyItem;

    public PartData getPartData() {
        return partData;
    }

    public void setPartData(PartData partData) {
        this.partData = partData;
    }

    private PartData partData;

    public ScannedSupplyItemViewModel(String identifyItem, PartData partData) {
        this.identifyItem = identifyItem;
        this.partData = partData;
    }

    public String getIdentifyItem() {
        return identifyItem;
    }

    public void setIdentifyItem(String identifyItem) {
        this.identifyItem = identifyItem;
    }



    /**
     * Must stay Serializable together with the outer class, because serializing the outer object
     * also serializes this nested one. Any new field here therefore has to be serializable too, or
     * serialization of the whole entry fails.
     */
    public static class PartData implements Serializable {
        private String name;
        private String description;
        private int MPS;
        private boolean mainSupply;
        private String category;

        public PartData(String name, String description, int MPS, boolean mainSupply, String category) {
            this.name = name;
            this.description = description;
            this.MPS = MPS;
            this.mainSupply = mainSupply;
            this.category = category;
        }

        /**
         * Leaves the strings null, MPS at 0 and mainSupply false until the setters fill them in.
         */
        public PartData() {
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

        public int getMPS() {
            return MPS;
        }

        public void setMPS(int MPS) {
            this.MPS = MPS;
        }

        public boolean isMainSupply() {
            return mainSupply;
        }

        public void setMainSupply(boolean mainSupply) {
            this.mainSupply = mainSupply;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }

}
