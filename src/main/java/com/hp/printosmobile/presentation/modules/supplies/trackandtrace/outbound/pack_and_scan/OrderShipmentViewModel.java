/*
 * Holds the packing state of one order line for pack-and-scan: its id, part number, the parent
 * order's status, and the order item or mapped shipment item behind it. The requested quantity and
 * the upper limit depend on the parent status. Setting an updated quantity marks the line as
 * updated and writes the value to the mapped shipment item. Equality and hash use the id only, so
 * list lookups such as indexOf find a line by id.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.io.Serializable;
import java.util.Objects;

public class OrderShipmentViewModel implements Serializable {
    /**
     * Sole basis of equals and hashCode.
     */
    private Long id;
    private int updatedQuantity;
    private PartNumber partNumber;
    /**
     * Becomes true through setUpdatedQuantity or setQuantityUpdated(true); reset makes it false
     * again.
     */
    private boolean isQuantityUpdated;
    private OutboundOrderDataModel.OrderStatus parentOrderStatus;
    /**
     * When present, quantity changes are written directly into this object, so the shipment item
     * it came from sees them as well.
     */
    private OutboundOrderDataModel.ShipmentItem mappedShipmentItem;
    private OutboundOrderDataModel.OrderItem orderItem;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public PartNumber getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(PartNumber partNumber) {
        this.partNumber = partNumber;
    }

    public boolean isQuantityUpdated() {
        return isQuantityUpdated;
    }

    private void setIsQuantityUpdated(boolean isQuantityUpdated) {
        this.isQuantityUpdated = isQuantityUpdated;
    }

    /**
     * Example: status CREATED with an order item ordering 5 returns 5. SHIPMENT_PROCESS with a
     * mapped item requiring 3 returns 3. Any other status, or a missing source item, returns 0.
     */
    public int getRequestedQuantity() {
        OutboundOrderDataModel.OrderStatus parentOrderStatus = getParentOrderStatus();
        if (parentOrderStatus == OutboundOrderDataModel.OrderStatus.CREATED && orderItem != null) {
            return orderItem.getQuantityOrdered();
        } else if (parentOrderStatus == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS && mappedShipmentItem != null) {
            return mappedShipmentItem.getQuantityRequiredPackaging();
        }
        return 0;
    }

    public int getUpdatedQuantity() {
        return updatedQuantity;
    }

    /**
     * Marks the line as updated before storing the value, so setting 0 still counts as an update.
     */
    public void setUpdatedQuantity(int quantityPackaged) {
        setIsQuantityUpdated(true);
        setQuantity(quantityPackaged);
    }

    /**
     * Private so reset can set the quantity to zero without marking the line as updated.
     */
    private void setQuantity(int quantityPackaged) {
        this.updatedQuantity = quantityPackaged;
        if (mappedShipmentItem != null) {
            this.mappedShipmentItem.setQuantityPackaged(quantityPackaged);
        }
    }

    public OutboundOrderDataModel.OrderStatus getParentOrderStatus() {
        return parentOrderStatus;
    }

    public void setParentOrderStatus(OutboundOrderDataModel.OrderStatus parentOrderStatus) {
        this.parentOrderStatus = parentOrderStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderShipmentViewModel that = (OrderShipmentViewModel) o;
        return getId().equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    public void setMappedShipmentItem(OutboundOrderDataModel.ShipmentItem mappedShipmentItem) {
        this.mappedShipmentItem = mappedShipmentItem;
    }

    public void setOrderItem(OutboundOrderDataModel.OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Public counterpart of the private setter; reset uses it to clear the flag.
     */
    public void setQuantityUpdated(boolean quantityUpdated) {
        isQuantityUpdated = quantityUpdated;
    }

    /**
     * Only SHIPMENT_PROCESS with a mapped item is capped, at the quantity that requires packaging.
     * In every other case Integer.MAX_VALUE means no limit, for example for a CREATED order.
     */
    public int getMaxUpdateQuantityAllowed() {

        if (getParentOrderStatus() == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS && mappedShipmentItem != null) {
            return mappedShipmentItem.getQuantityRequiredPackaging();
        }

        return Integer.MAX_VALUE;

    }

    /**
     * Clears the flag and then sets the quantity to 0; any mapped shipment item's packaged
     * quantity is also set to 0.
     */
    public void reset() {
        setQuantityUpdated(false);
        setQuantity(0);
    }
}
