/*
 * Holds one outbound shipment line: the same part, quantity, update and reason data as an order
 * line, plus shipped, arrived and packaged counts. It overrides the interface defaults for those
 * counts, so they are stored instead of reading as 0. setUpdatedQuantity raises the updated flag
 * and reset clears it with the quantity, writing the fields directly. Equality and hashing use
 * only the id.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.util.Objects;

public class TTShipmentItemViewModel implements TTOutboundItem {

    private String id;

    private PartNumber partNumber;

    private int quantityRecommended;

    private int requestedQuantity;

    private boolean isQuantityUpdated;

    private int maxQuantityAllowed;

    private int updatedQuantity;

    private String exceedReason = "";

    private int quantityShipped;

    private int quantityArrived;

    /**
     * Boxed, so it stays null until setQuantityPackaged is called; unboxing the getter's result
     * into an int before then throws NullPointerException.
     */
    private Integer quantityPackaged;

    public static TTShipmentItemViewModel newInstance() {
        return new TTShipmentItemViewModel();
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public PartNumber getPartNumber() {
        return partNumber;
    }

    @Override
    public void setPartNumber(PartNumber partNumber) {
        this.partNumber = partNumber;
    }

    @Override
    public int getQuantityRecommended() {
        return quantityRecommended;
    }

    @Override
    public void setQuantityRecommended(int quantityRecommended) {
        this.quantityRecommended = quantityRecommended;
    }

    @Override
    public int getRequestedQuantity() {
        return requestedQuantity;
    }

    @Override
    public void setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    @Override
    public boolean isQuantityUpdated() {
        return isQuantityUpdated;
    }

    @Override
    public int getUpdatedQuantity() {
        return updatedQuantity;
    }

    @Override
    public void setUpdatedQuantity(int quantity) {
        isQuantityUpdated = true;
        updatedQuantity = quantity;
    }

    @Override
    public void setMaxUpdateQuantityAllowed(int maxQuantityAllowed) {
        this.maxQuantityAllowed = maxQuantityAllowed;
    }

    @Override
    public int getMaxUpdateQuantityAllowed() {
        return maxQuantityAllowed;
    }

    @Override
    public String getExceedReason() {
        return exceedReason;
    }

    @Override
    public void setExceedReason(String exceedReason) {
        // Stores any value, null and "" included, so unlike the order view model this can clear
        // the reason or make getExceedReason return null.
        this.exceedReason = exceedReason;
    }

    @Override
    public void reset() {
        // Shipped, arrived and packaged counts and the exceed reason survive a reset.
        isQuantityUpdated = false;
        updatedQuantity = 0;
    }

    @Override
    public Integer getQuantityPackaged() {
        return quantityPackaged;
    }

    @Override
    public void setQuantityPackaged(Integer quantityPackaged) {
        this.quantityPackaged = quantityPackaged;
    }

    @Override
    public int getQuantityShipped() {
        return quantityShipped;
    }

    @Override
    public void setQuantityShipped(int quantityShipped) {
        this.quantityShipped = quantityShipped;
    }

    @Override
    public int getQuantityArrived() {
        return quantityArrived;
    }

    @Override
    public void setQuantityArrived(int quantityArrived) {
        this.quantityArrived = quantityArrived;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TTShipmentItemViewModel that = (TTShipmentItemViewModel) o;
        // The class check keeps an order item and a shipment item with the same id unequal; a null
        // id here throws NullPointerException.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
