/*
 * Holds one outbound order line for display and editing: its part number, recommended and
 * requested quantities, a user-updated quantity with its allowed maximum, and a reason text.
 * setUpdatedQuantity raises the updated flag and passes the value through the protected
 * setQuantity, and reset clears both, so isQuantityUpdated says whether getUpdatedQuantity holds a
 * user value or just the 0 default. Equality and hashing use only the id, so the id must be set
 * before items are compared or put in hash-based collections.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.util.Objects;

public class TTOrderItemViewModel implements TTOutboundItem {

    private String id;

    private PartNumber partNumber;

    private int quantityRecommended;

    private int requestedQuantity;

    private boolean isQuantityUpdated;

    /**
     * Stored for callers only; nothing in this class checks updatedQuantity against it.
     */
    private int maxQuantityAllowed;

    private int updatedQuantity;

    /**
     * Starts as "" rather than null, and setExceedReason only replaces it with non-empty text, so
     * this getter never returns null.
     */
    private String exceedReason = "";

    public static TTOrderItemViewModel newInstance() {
        return new TTOrderItemViewModel();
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
    public void setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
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
    public boolean isQuantityUpdated() {
        return isQuantityUpdated;
    }

    private void setIsQuantityUpdated(boolean isQuantityUpdated) {
        this.isQuantityUpdated = isQuantityUpdated;
    }

    @Override
    public int getUpdatedQuantity() {
        return updatedQuantity;
    }

    @Override
    public void setUpdatedQuantity(int updatedQuantity) {
        // Going through setQuantity lets a subclass that overrides it see every change, including
        // the 0 written by reset.
        setIsQuantityUpdated(true);
        setQuantity(updatedQuantity);
    }

    @Override
    public void setMaxUpdateQuantityAllowed(int maxQuantityAllowed) {
        this.maxQuantityAllowed = maxQuantityAllowed;
    }

    protected void setQuantity(int updatedQuantity) {
        this.updatedQuantity = updatedQuantity;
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
        // A null or empty reason is ignored and the earlier reason is kept, so a reason cannot be
        // cleared once set.
        if (!TextUtils.isEmpty(exceedReason)) {
            this.exceedReason = exceedReason;
        }
    }

    @Override
    public void reset() {
        // Requested quantity and exceed reason are left as they are.
        setIsQuantityUpdated(false);
        setQuantity(0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TTOrderItemViewModel that = (TTOrderItemViewModel) o;
        // Throws NullPointerException if this id is null; two items with the same id are equal
        // even when their quantities differ.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
