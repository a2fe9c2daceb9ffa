/*
 * Reads the supplies response for an inventory site into a list of SupplyItem entries plus one
 * approval flag for the whole site. Each SupplyItem bundles a part's stock counts, order state,
 * status thresholds, pricing and display flags, and links to a PartNumber object from the
 * track-and-trace models. Jackson maps every key through annotations on both the field and its
 * getter and setter, so Java names can change without changing the wire format, and unknown keys
 * are skipped. All fields typed int, double or boolean read as 0, 0.0 or false when the server
 * leaves their key out.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.io.Serializable;
import java.util.List;

/**
 * The supplies of an inventory site (or one part's summary): one member per part, and whether the site's
 * inventory is approved.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuppliesItemData implements Serializable {

    /**
     * Null, not empty, when the key is missing; the setter keeps the caller's list reference.
     */
    @JsonProperty("members")
    private List<SupplyItem> members;
    /**
     * One flag for the whole response, not per item; a missing key reads as false.
     */
    @JsonProperty("approved")
    private boolean approved;

    @JsonProperty("members")
    public List<SupplyItem> getMembers() {
        return members;
    }

    @JsonProperty("members")
    public void setMembers(List<SupplyItem> members) {
        this.members = members;
    }

    @JsonProperty("approved")
    public boolean isApproved() {
        return approved;
    }

    @JsonProperty("approved")
    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /**
     * One part's stock at the site. canOrder is boxed: a missing value means the part can be ordered.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SupplyItem implements Serializable {

        @JsonProperty("itemNumber")
        private String itemNumber;
        @JsonProperty("description")
        private String description;
        /**
         * daysLeft is an int with no marker for unknown, so 0 may mean the key was absent as well
         * as no days left.
         */
        @JsonProperty("daysLeft")
        private int daysLeft;
        /**
         * hasOpenOrder is independent of orderedQuantity; nothing here keeps a true flag and a
         * nonzero ordered quantity in step.
         */
        @JsonProperty("hasOpenOrder")
        private boolean hasOpenOrder;
        /**
         * quantityInTransit, orderedQuantity, safetyStockLevel and quantityInStock are kept as
         * separate ints; no total or shortfall is computed here, so callers combine them
         * themselves.
         */
        @JsonProperty("quantityInTransit")
        private int quantityInTransit;
        @JsonProperty("orderedQuantity")
        private int orderedQuantity;
        @JsonProperty("safetyStockLevel")
        private int safetyStockLevel;
        @JsonProperty("quantityInStock")
        private int quantityInStock;
        /**
         * MPS is read by that exact upper-case key; the getter and setter keep the same spelling.
         */
        @JsonProperty("MPS")
        private int MPS;
        /**
         * Arrives as text, not a number, so callers parse it and must handle null.
         */
        @JsonProperty("forecastImpressions")
        private String forecastImpressions;
        /**
         * Free text; nothing here limits inventoryStatus to a fixed set of values.
         */
        @JsonProperty("inventoryStatus")
        private String inventoryStatus;
        /**
         * The three status quantities are doubles read as given; nothing here orders them or ties
         * them to inventoryStatus, and each is 0.0 when missing.
         */
        @JsonProperty("goodStatusQuantityAtUnits")
        private double goodStatusQuantityAtUnits;
        @JsonProperty("orderPointStatusQuantityAtUnits")
        private double orderPointStatusQuantityAtUnits;
        @JsonProperty("runningLowStatusQuantityAtUnits")
        private double runningLowStatusQuantityAtUnits;
        /**
         * Kept under its abbreviated key exactly as spelled.
         */
        @JsonProperty("customerFrcstOverride")
        private boolean customerFrcstOverride;
        @JsonProperty("mainSupply")
        private boolean mainSupply;
        /**
         * Deserialized with the PartNumber class from the track-and-trace outbound models, so a
         * change to that class also changes what is read here; null when the key is absent.
         */
        @JsonProperty("partNumberEntity")
        private PartNumber partNumberEntity;
        @JsonProperty("category")
        private String category;
        /**
         * getCanOrder returns the boxed value as it is, null included, so the missing-value case
         * is for callers to resolve.
         */
        @JsonProperty("canOrder")
        private Boolean canOrder;
        /**
         * Kept as text; no date format is checked here.
         */
        @JsonProperty("lastCycleCountDate")
        private String lastCycleCountDate;
        /**
         * Reads false when the key is missing.
         */
        @JsonProperty("hide")
        private boolean hide;
        /**
         * netPrice and currency are separate fields; nothing here checks that a nonzero price
         * comes with a currency, and a missing price reads as 0.0.
         */
        @JsonProperty("netPrice")
        private double netPrice;
        @JsonProperty("currency")
        private String currency;
        /**
         * An int with no unit given here; 0 when the key is absent.
         */
        @JsonProperty("lifeSpan")
        private int lifeSpan;

        @JsonProperty("itemNumber")
        public String getItemNumber() {
            return itemNumber;
        }

        @JsonProperty("itemNumber")
        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        @JsonProperty("description")
        public String getDescription() {
            return description;
        }

        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        @JsonProperty("daysLeft")
        public int getDaysLeft() {
            return daysLeft;
        }

        @JsonProperty("daysLeft")
        public void setDaysLeft(int daysLeft) {
            this.daysLeft = daysLeft;
        }

        /**
         * The annotation, not the method name, ties this accessor to the hasOpenOrder key, since
         * the name has no get or is prefix.
         */
        @JsonProperty("hasOpenOrder")
        public boolean hasOpenOrder() {
            return hasOpenOrder;
        }

        @JsonProperty("hasOpenOrder")
        public void setHasOpenOrder(boolean hasOpenOrder) {
            this.hasOpenOrder = hasOpenOrder;
        }

        @JsonProperty("quantityInTransit")
        public int getQuantityInTransit() {
            return quantityInTransit;
        }

        @JsonProperty("quantityInTransit")
        public void setQuantityInTransit(int quantityInTransit) {
            this.quantityInTransit = quantityInTransit;
        }

        @JsonProperty("orderedQuantity")
        public int getOrderedQuantity() {
            return orderedQuantity;
        }

        @JsonProperty("orderedQuantity")
        public void setOrderedQuantity(int orderedQuantity) {
            this.orderedQuantity = orderedQuantity;
        }

        @JsonProperty("safetyStockLevel")
        public int getSafetyStockLevel() {
            return safetyStockLevel;
        }

        @JsonProperty("safetyStockLevel")
        public void setSafetyStockLevel(int safetyStockLevel) {
            this.safetyStockLevel = safetyStockLevel;
        }

        @JsonProperty("quantityInStock")
        public int getQuantityInStock() {
            return quantityInStock;
        }

        @JsonProperty("quantityInStock")
        public void setQuantityInStock(int quantityInStock) {
            this.quantityInStock = quantityInStock;
        }

        @JsonProperty("MPS")
        public int getMPS() {
            return MPS;
        }

        @JsonProperty("MPS")
        public void setMPS(int MPS) {
            this.MPS = MPS;
        }

        @JsonProperty("forecastImpressions")
        public String getForecastImpressions() {
            return forecastImpressions;
        }

        @JsonProperty("forecastImpressions")
        public void setForecastImpressions(String forecastImpressions) {
            this.forecastImpressions = forecastImpressions;
        }

        @JsonProperty("inventoryStatus")
        public String getInventoryStatus() {
            return inventoryStatus;
        }

        @JsonProperty("inventoryStatus")
        public void setInventoryStatus(String inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        @JsonProperty("goodStatusQuantityAtUnits")
        public double getGoodStatusQuantityAtUnits() {
            return goodStatusQuantityAtUnits;
        }

        @JsonProperty("goodStatusQuantityAtUnits")
        public void setGoodStatusQuantityAtUnits(double goodStatusQuantityAtUnits) {
            this.goodStatusQuantityAtUnits = goodStatusQuantityAtUnits;
        }

        @JsonProperty("orderPointStatusQuantityAtUnits")
        public double getOrderPointStatusQuantityAtUnits() {
            return orderPointStatusQuantityAtUnits;
        }

        @JsonProperty("orderPointStatusQuantityAtUnits")
        public void setOrderPointStatusQuantityAtUnits(double orderPointStatusQuantityAtUnits) {
            this.orderPointStatusQuantityAtUnits = orderPointStatusQuantityAtUnits;
        }

        @JsonProperty("runningLowStatusQuantityAtUnits")
        public double getRunningLowStatusQuantityAtUnits() {
            return runningLowStatusQuantityAtUnits;
        }

        @JsonProperty("runningLowStatusQuantityAtUnits")
        public void setRunningLowStatusQuantityAtUnits(double runningLowStatusQuantityAtUnits) {
            this.runningLowStatusQuantityAtUnits = runningLowStatusQuantityAtUnits;
        }

        @JsonProperty("customerFrcstOverride")
        public boolean isCustomerFrcstOverride() {
            return customerFrcstOverride;
        }

        @JsonProperty("customerFrcstOverride")
        public void setCustomerFrcstOverride(boolean customerFrcstOverride) {
            this.customerFrcstOverride = customerFrcstOverride;
        }

        @JsonProperty("mainSupply")
        public boolean isMainSupply() {
            return mainSupply;
        }

        @JsonProperty("mainSupply")
        public void setMainSupply(boolean mainSupply) {
            this.mainSupply = mainSupply;
        }

        @JsonProperty("partNumberEntity")
        public PartNumber getPartNumberEntity() {
            return partNumberEntity;
        }

        @JsonProperty("partNumberEntity")
        public void setPartNumberEntity(PartNumber partNumberEntity) {
            this.partNumberEntity = partNumberEntity;
        }

        @JsonProperty("category")
        public String getCategory() {
            return category;
        }

        @JsonProperty("category")
        public void setCategory(String category) {
            this.category = category;
        }

        @JsonProperty("canOrder")
        public Boolean getCanOrder() {
            return canOrder;
        }

        @JsonProperty("canOrder")
        public void setCanOrder(Boolean canOrder) {
            this.canOrder = canOrder;
        }

        @JsonProperty("lastCycleCountDate")
        public String getLastCycleCountDate() {
            return lastCycleCountDate;
        }

        @JsonProperty("lastCycleCountDate")
        public void setLastCycleCountDate(String lastCycleCountDate) {
            this.lastCycleCountDate = lastCycleCountDate;
        }

        @JsonProperty("hide")
        public boolean isHide() {
            return hide;
        }

        @JsonProperty("hide")
        public void setHide(boolean hide) {
            this.hide = hide;
        }

        @JsonProperty("netPrice")
        public double getNetPrice() {
            return netPrice;
        }

        @JsonProperty("netPrice")
        public void setNetPrice(double netPrice) {
            this.netPrice = netPrice;
        }

        @JsonProperty("currency")
        public String getCurrency() {
            return currency;
        }

        @JsonProperty("currency")
        public void setCurrency(String currency) {
            this.currency = currency;
        }

        @JsonProperty("lifeSpan")
        public int getLifeSpan() {
            return lifeSpan;
        }

        /**
         * Stores the value as given, with no range check, like every setter in this class.
         */
        @JsonProperty("lifeSpan")
        public void setLifeSpan(int lifeSpan) {
            this.lifeSpan = lifeSpan;
        }
    }
}
