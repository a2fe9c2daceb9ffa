/*
 * Presents one outbound order. It copies header fields from the order data model, builds one
 * OrderShipmentViewModel per order line, counts the lines that still need a quantity, and writes
 * edited quantities back into the data model and the shipment entity. There are two build flows.
 * Without a shipment entity, every order item gets a line. With an entity, only items whose part
 * name matches a shipment item get one. During a rebuild, lines are looked up by id in the current
 * list and reused, so earlier edits survive. Two orders are equal when their order numbers match.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel.OrderItem;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel.ShipmentDataEntity;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel.ShipmentItem;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderShipmentViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class OutboundOrderViewModel implements Serializable {
    private String orderNumber;
    private String requestFromId;
    private String requestFromName;
    private Date orderCreatedTime;
    private OutboundOrderDataModel.OrderStatus orderStatus;
    /**
     * Kept so that quantity edits can be written back into its order items.
     */
    private OutboundOrderDataModel orderDataModel;

    //Shipments
    private boolean isCustomerManagedByHp;
    private ShipmentDataEntity shipmentDataEntity;//Could be set to null if items list is being built based on the data model
    /**
     * Created empty on first access by the getter, and replaced as a whole whenever the shipments
     * are rebuilt.
     */
    private List<OrderShipmentViewModel> shipmentViewModels;

    public OutboundOrderViewModel(OutboundOrderDataModel dataModel) {
        updateDataModel(dataModel);
    }

    /**
     * Refreshes only the header fields; the requester name, the HP-managed flag and the shipment
     * lines are not changed here.
     */
    public void updateDataModel(OutboundOrderDataModel dataModel) {
        this.orderDataModel = dataModel;
        setOrderNumber(dataModel.getOrderNumber());
        setRequestFromId(dataModel.getRequestFrom());
        setOrderCreatedTime(dataModel.getOrderCreatedTime());
        setOrderStatus(dataModel.getOrderStatus());
    }

    public OutboundOrderDataModel getOrderDataModel() {
        return orderDataModel;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    private void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRequestFromId() {
        return requestFromId;
    }

    private void setRequestFromId(String requestFromId) {
        this.requestFromId = requestFromId;
    }

    public String getRequestFromName() {
        return requestFromName;
    }

    public Date getOrderCreatedTime() {
        return orderCreatedTime;
    }

    private void setOrderCreatedTime(Date orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    public OutboundOrderDataModel.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    private void setOrderStatus(OutboundOrderDataModel.OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * True only when the order is still CREATED and the customer is flagged as managed by HP.
     */
    public boolean isCreatedOrderAndMangedByHp() {
        return this.getOrderStatus() == OutboundOrderDataModel.OrderStatus.CREATED && this.isCustomerManagedByHp();
    }

    public boolean isCustomerManagedByHp() {
        return isCustomerManagedByHp;
    }

    public void setCustomerManagedByHp(boolean customerManagedByHp) {
        isCustomerManagedByHp = customerManagedByHp;
    }

    /**
     * Lazy creation means callers never get null; the live list is returned, so changes made by
     * callers change this order.
     */
    public List<OrderShipmentViewModel> getShipmentViewModels() {
        if (shipmentViewModels == null)
            shipmentViewModels = new ArrayList<>();
        return shipmentViewModels;
    }

    public void setRequestFromName(String requestFromName) {
        this.requestFromName = requestFromName;
    }

    public ShipmentDataEntity getShipmentDataEntity() {
        return shipmentDataEntity;
    }

    /**
     * The entity is stored before the build, so updateShipmentDataEntity and isShipmentManagedByHp
     * use it later; a null entity selects the build from order items alone.
     */
    public void setOrderShipments(ShipmentDataEntity shipmentDataEntity, List<OrderItem> itemsList) {
        this.shipmentDataEntity = shipmentDataEntity;
        if (shipmentDataEntity == null) {
            setOrderShipments(buildViewModelList(itemsList));
        } else {
            setOrderShipments(buildViewModelList(itemsList, shipmentDataEntity));
        }
    }

    //ShipmentEntity Creation
    private List<OrderShipmentViewModel> buildViewModelList(List<OrderItem> orderItems, ShipmentDataEntity shipmentDataEntity) {
        // Example: shipment items named A and B, and order items with parts A, C and no part
        // number, produce a single line for A.
        Set<String> shipmentPartNamesCollection = getShipmentPartNamesCollection(shipmentDataEntity);
        List<OrderShipmentViewModel> orderShipmentViewModels = new ArrayList<>();
        for (OutboundOrderDataModel.OrderItem item : orderItems) {

            PartNumber partNumber = item.getPartNumber();

            if (partNumber == null) {
                continue;
            }

            String partNum = partNumber.getName();
            // The name set is a pre-filter; a null result from getShipmentItem still skips the
            // item.
            if (shipmentPartNamesCollection.contains(partNum)) {
                OutboundOrderDataModel.ShipmentItem mappedShipmentItem = shipmentDataEntity.getShipmentItem(partNum);
                if (mappedShipmentItem != null) {
                    OrderShipmentViewModel orderItemViewModel = buildOrderShipmentViewModel(item, mappedShipmentItem);
                    orderShipmentViewModels.add(orderItemViewModel);
                }
            }

        }
        return orderShipmentViewModels;
    }

    private void setOrderShipments(List<OrderShipmentViewModel> orderShipments) {
        this.shipmentViewModels = orderShipments;
    }

    /**
     * Null or empty names are skipped, and a null item list gives an empty set, so no order item
     * will match.
     */
    private Set<String> getShipmentPartNamesCollection(ShipmentDataEntity shipmentDataEntity) {
        List<OutboundOrderDataModel.ShipmentItem> shipmentItemList = shipmentDataEntity.getShipmentItemList();
        Set<String> partNumberNames = new HashSet<>();
        if (shipmentItemList != null) {
            for (OutboundOrderDataModel.ShipmentItem item : shipmentItemList) {
                String itemNumberName = item.getItemNumberName();
                if (!TextUtils.isEmpty(itemNumberName)) {
                    partNumberNames.add(itemNumberName);
                }
            }
        }
        return partNumberNames;
    }

    //Shipment Creation
    private List<OrderShipmentViewModel> buildViewModelList(List<OrderItem> orderItems) {
        List<OrderShipmentViewModel> shipmentViewModels = new ArrayList<>();
        // A null or empty item list gives an empty result.
        if (orderItems != null && !orderItems.isEmpty()) {
            for (OutboundOrderDataModel.OrderItem item : orderItems) {
                OrderShipmentViewModel orderItemViewModel = buildOrderShipmentViewModel(item, null);
                shipmentViewModels.add(orderItemViewModel);
            }
        }
        return shipmentViewModels;
    }

    private OrderShipmentViewModel buildOrderShipmentViewModel(OrderItem item, ShipmentItem mappedShipmentItem) {
        // The search runs against the list still stored, because the new list is assigned only
        // after building, so reused lines keep their updated quantity and flag.
        OrderShipmentViewModel orderItemViewModel = getOrderViewModel(item.getId());
        //General data which this is used in both flows
        orderItemViewModel.setPartNumber(item.getPartNumber());
        orderItemViewModel.setParentOrderStatus(this.getOrderStatus());
        orderItemViewModel.setOrderItem(item);
        orderItemViewModel.setMappedShipmentItem(mappedShipmentItem);
        return orderItemViewModel;
    }

    /**
     * Linear search by id; when nothing matches, a new line is returned that has only its id set.
     */
    private OrderShipmentViewModel getOrderViewModel(Long id) {
        List<OrderShipmentViewModel> orderItemViewModels = getShipmentViewModels();
        for (OrderShipmentViewModel itemViewModel : orderItemViewModels) {
            if (itemViewModel.getId().equals(id)) {
                return itemViewModel;
            }
        }
        OrderShipmentViewModel viewModel = new OrderShipmentViewModel();
        viewModel.setId(id);
        return viewModel;
    }



    public int getShipmentItemsCount() {
        return getShipmentViewModels().size();
    }

    /**
     * View models without a part number count as not track-and-trace; items without one are only
     * filtered out in the shipment entity flow.
     */
    public int getNeedsUpdateTTItems() {
        int count = 0;
        List<OrderShipmentViewModel> viewModels = getShipmentViewModels();
        for (OrderShipmentViewModel model : viewModels) {
            PartNumber partNumber = model.getPartNumber();
            boolean trackAndTrace = partNumber != null && partNumber.getTrackAndTrace();
            boolean isQuantityUpdated = model.isQuantityUpdated();
            // Counts lines whose part is track-and-trace and whose quantity has not been set yet.
            if (trackAndTrace && !isQuantityUpdated) {
                count++;
            }
        }
        return count;
    }

    /**
     * Derived as all lines not yet updated minus the track-and-trace ones: 5 not updated, 2 of
     * them track-and-trace, gives 3.
     */
    public int getNeedsUpdateNonTTItems() {
        return Math.abs(getItemNeedsUpdateCount() - getNeedsUpdateTTItems());
    }

    /**
     * indexOf compares ids, so an instance with the same id replaces the stored one. With no match
     * the list stays as it is, but the data model and the entity are still updated.
     */
    public void updateOrderItemsList(OrderShipmentViewModel itemViewModel) {
        int index = getShipmentViewModels().indexOf(itemViewModel);
        if (index != -1) {
            getShipmentViewModels().set(index, itemViewModel);
        }

        //Updating the data model
        updateDataModelOrderItemsList(itemViewModel);
        updateShipmentDataEntity(itemViewModel);//Updating shipment entity
    }

    /**
     * Every order item with a matching id gets its approved quantity set to the line's updated
     * quantity.
     */
    private void updateDataModelOrderItemsList(OrderShipmentViewModel itemViewModel) {
        Long orderItemId = itemViewModel.getId();
        List<OrderItem> orderItems = getOrderDataModel().getOrderItems();
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                if (orderItemId.equals(orderItem.getId())) {
                    orderItem.setQuantityApproved(itemViewModel.getUpdatedQuantity());
                }
            }
        }
    }

    /**
     * Does nothing in the items-only flow. Otherwise it matches shipment items to the part name
     * ignoring case, and copies the packaged quantity and the part's attributes onto each match.
     */
    private void updateShipmentDataEntity(OrderShipmentViewModel itemViewModel) {
        if (shipmentDataEntity != null) {
            List<ShipmentItem> shipmentList = shipmentDataEntity.getShipmentItemList();
            for (ShipmentItem item : shipmentList) {
                String itemNumberName = item.getItemNumberName();
                PartNumber partNumber = itemViewModel.getPartNumber();
                if (partNumber.getName().equalsIgnoreCase(itemNumberName)) {
                    item.setQuantityPackaged(itemViewModel.getUpdatedQuantity());
                    item.setMPS(partNumber.getMPS());
                    item.setDescription(partNumber.getDescription());
                    item.setCategory(partNumber.getCategory().getCategory());
                    item.setMainSupply(partNumber.getMainSupply());
                    item.setTrackAndTrace(partNumber.getTrackAndTrace());
                }
            }
        }
    }

    /**
     * Each line adds its updated quantity if it was set, or else its requested quantity. Example:
     * one line updated to 0 and one untouched line requesting 0 give a total of 0, so the shipment
     * is empty. An empty list also returns true.
     */
    public boolean isEmptyShipment() {
        int total = 0;
        List<OrderShipmentViewModel> shipmentViewModels = getShipmentViewModels();
        for (OrderShipmentViewModel shipmentViewModel : shipmentViewModels) {
            boolean wasUpdated = shipmentViewModel.isQuantityUpdated();
            int tempQuantity;
            if (wasUpdated) {
                tempQuantity = shipmentViewModel.getUpdatedQuantity();
            } else {
                tempQuantity = shipmentViewModel.getRequestedQuantity();
            }
            total += tempQuantity;
        }
        return total == 0;
    }

    public boolean areAllItemsUpdated() {
        return getItemNeedsUpdateCount() == 0;
    }

    /**
     * Counts lines whose quantity has not been set; with no lines the count is 0, so
     * areAllItemsUpdated is true.
     */
    public int getItemNeedsUpdateCount() {
        int count = 0;
        List<OrderShipmentViewModel> orderItemViewModels = getShipmentViewModels();
        for (OrderShipmentViewModel itemViewModel : orderItemViewModels) {
            if (!itemViewModel.isQuantityUpdated()) {
                count++;
            }
        }
        return count;
    }

    /**
     * False when no shipment entity exists; otherwise true only for the PENDING_EXTERNAL_SOURCE
     * status.
     */
    public boolean isShipmentManagedByHp() {
        return shipmentDataEntity != null && shipmentDataEntity.getShipmentStatus() == OutboundOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutboundOrderViewModel that = (OutboundOrderViewModel) o;
        // Order identity rests on the order number alone, matching hashCode below.
        return getOrderNumber().equals(that.getOrderNumber());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getOrderNumber());
    }
}
