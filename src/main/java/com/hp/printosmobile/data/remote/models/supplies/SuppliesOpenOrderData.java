/*
 * Maps the open-orders answer onto plain Jackson-bound objects. The top-level members list holds
 * one Member per order, and each Member's orderData list holds one PartNumberData per line.
 * Jackson fills the objects through the annotated setters on read. Every class skips JSON keys it
 * does not declare, so extra server fields do not fail parsing. No value is derived or checked
 * here, so callers get the values as delivered, and any list may be null when its key is absent.
 * All three classes implement Serializable, so a parsed answer can travel through Java
 * serialization.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The organization's open orders (shipments on their way to it).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuppliesOpenOrderData implements Serializable {

    /**
     * Null when the answer has no members key, while an empty JSON array gives an empty list, so
     * callers iterating it must check for both.
     */
    @JsonProperty("members")
    private List<Member> members;

    @JsonProperty("members")
    public List<Member> getMembers() {
        return members;
    }

    @JsonProperty("members")
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    /**
     * One order; date is yyyy-MM-dd.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Member implements Serializable {

        @JsonProperty("number")
        private String number;
        /**
         * A missing inTransit key leaves this primitive false, so an absent value cannot be told
         * apart from an explicit false.
         */
        @JsonProperty("inTransit")
        private boolean inTransit;
        /**
         * Kept as the raw string with no parsing or format check, so a malformed value surfaces
         * only where a caller parses it.
         */
        @JsonProperty("date")
        private String date;
        @JsonProperty("qadOriginalShipmentNumber")
        private String qadOriginalShipmentNumber;
        /**
         * Null when the order carries no orderData key, so check before iterating the lines.
         */
        @JsonProperty("orderData")
        private List<PartNumberData> orderData;

        @JsonProperty("number")
        public String getNumber() {
            return number;
        }

        @JsonProperty("number")
        public void setNumber(String number) {
            this.number = number;
        }

        @JsonProperty("inTransit")
        public boolean isInTransit() {
            return inTransit;
        }

        @JsonProperty("inTransit")
        public void setInTransit(boolean inTransit) {
            this.inTransit = inTransit;
        }

        @JsonProperty("date")
        public String getDate() {
            return date;
        }

        @JsonProperty("date")
        public void setDate(String date) {
            this.date = date;
        }

        @JsonProperty("qadOriginalShipmentNumber")
        public String getQadOriginalShipmentNumber() {
            return qadOriginalShipmentNumber;
        }

        @JsonProperty("qadOriginalShipmentNumber")
        public void setQadOriginalShipmentNumber(String qadOriginalShipmentNumber) {
            this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
        }

        @JsonProperty("orderData")
        public List<PartNumberData> getOrderData() {
            return orderData;
        }

        @JsonProperty("orderData")
        public void setOrderData(List<PartNumberData> orderData) {
            this.orderData = orderData;
        }
    }

    /**
     * One line of an order: the part and the quantity in units.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PartNumberData implements Serializable {

        /**
         * A missing quantity reads as 0. A JSON number outside int range makes Jackson fail the
         * whole parse rather than clamp the value.
         */
        @JsonProperty("quantity")
        private int quantity;
        /**
         * Also a primitive int, so it reads as 0 when the key is missing rather than null.
         */
        @JsonProperty("mps")
        private int mps;
        @JsonProperty("partNumberName")
        private String partNumberName;
        @JsonProperty("partNumberDescription")
        private String partNumberDescription;
        @JsonProperty("category")
        private String category;

        @JsonProperty("quantity")
        public int getQuantity() {
            return quantity;
        }

        @JsonProperty("quantity")
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        @JsonProperty("mps")
        public int getMps() {
            return mps;
        }

        @JsonProperty("mps")
        public void setMps(int mps) {
            this.mps = mps;
        }

        @JsonProperty("partNumberName")
        public String getPartNumberName() {
            return partNumberName;
        }

        @JsonProperty("partNumberName")
        public void setPartNumberName(String partNumberName) {
            this.partNumberName = partNumberName;
        }

        @JsonProperty("partNumberDescription")
        public String getPartNumberDescription() {
            return partNumberDescription;
        }

        @JsonProperty("partNumberDescription")
        public void setPartNumberDescription(String partNumberDescription) {
            this.partNumberDescription = partNumberDescription;
        }

        @JsonProperty("category")
        public String getCategory() {
            return category;
        }

        @JsonProperty("category")
        public void setCategory(String category) {
            this.category = category;
        }
    }
}
