/*
 * Builds a serializable view of an outbound customer order from an OutboundCustomerOrderDataModel.
 * createFrom copies the order number, the requester id and the parsed status, turns each
 * data-model order item into a TTOrderItemViewModel keyed by part number, and keeps the data model
 * itself in an OrderItemCompanion. Item edits go through updateOrderById, which writes the new
 * quantity as the approved quantity on the matching companion item and replaces the keyed view
 * item, so both stay in step. The creation time is read from the companion, so the companion must
 * be set before getOrderCreateTime is called. Equality and hashing use only the order number.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class TTCustomerOrderViewModel implements Serializable {

    public static final String TAG = "TTCustomerOrderViewModel";

    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Created with the instance and final, so getOICompanion never returns null, though the data
     * model it holds stays null until setCompanion runs.
     */
    private final OrderItemCompanion OICompanion = new OrderItemCompanion();

    private String orderNumber;

    private String requestFromId;

    private String requestFromName;

    private Map<PartNumber, TTOutboundItem> orderItemViewModels;

    private OutboundCustomerOrderDataModel.OrderStatus orderStatus;

    private SiteEntityViewModel.OrderSource orderSource;


    /**
     * The companion is given the same data-model object whose items were just converted, so later
     * approved-quantity updates land on that object's items.
     */
    public static TTCustomerOrderViewModel createFrom(OutboundCustomerOrderDataModel dataModel) {
        TTCustomerOrderViewModel ttCustomerOrderViewModel = new TTCustomerOrderViewModel();
        ttCustomerOrderViewModel.setOrderNumber(dataModel.getOrderNumber());
        ttCustomerOrderViewModel.setRequestFromId(dataModel.getRequestFrom());
        String status = dataModel.getOrderStatus();
        OutboundCustomerOrderDataModel.OrderStatus orderStatus = OutboundCustomerOrderDataModel.OrderStatus.from(status);
        ttCustomerOrderViewModel.setOrderStatus(orderStatus);
        ttCustomerOrderViewModel.addOrderItems(dataModel.getOrderItems());
        ttCustomerOrderViewModel.getOICompanion().setCompanion(dataModel);

        return ttCustomerOrderViewModel;
    }

    /**
     * The companion item is found by id, while the map entry is replaced by part number, so an
     * item keeps its slot only if its part number is unchanged. The argument itself is returned.
     */
    public TTOutboundItem updateOrderById(TTOutboundItem ttOutboundItem) {
        updateCompanion(ttOutboundItem.getID(), ttOutboundItem.getUpdatedQuantity());
        PartNumber partNumber = ttOutboundItem.getPartNumber();
        getPartNumberOrderItemViewModelsMap().put(partNumber, ttOutboundItem);
        return ttOutboundItem;
    }

    public void updateCompanion(String orderItemId, int updatedQuantity) {
        OICompanion.updateOrderById(orderItemId, updatedQuantity);
    }

    public OrderItemCompanion getOICompanion() {
        return OICompanion;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRequestFromId() {
        return requestFromId;
    }

    public void setRequestFromId(String requestFromId) {
        this.requestFromId = requestFromId;
    }

    /**
     * Falls back to the requester id when no name was set or the name is empty.
     */
    public String getRequestFromName() {
        if (TextUtils.isEmpty(requestFromName)) {
            return requestFromId;
        }
        return requestFromName;
    }

    /**
     * Needs the companion data model to be set, as createFrom does, because the timestamp text is
     * read from it and passed to getDate.
     */
    public Date getOrderCreateTime() {
        return getDate(
                getOICompanion()
                        .getCompanionDataModel()
                        .getOrderCreatedTime());
    }

    /**
     * Strips only the "+0000" and "+00:00" UTC suffixes, because ISO_FORMAT has no zone field. The
     * remaining text, e.g. "T10:15:30.000+00:00" becoming "T10:15:30.000", is read as UTC.
     * Returns null for empty or unparseable text.
     */
    protected Date getDate(String dateText) {
        if (!TextUtils.isEmpty(dateText)) {
            dateText = dateText.replace("+0000", "");
            dateText = dateText.replace("+00:00", "");
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls.
            SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(dateText);
            } catch (ParseException e) {
                return null;
            }

        }
        return null;
    }

    public OutboundCustomerOrderDataModel.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns false when no source has been set, and true only for INDIGO.
     */
    protected boolean isCustomerManagedByHp() {
        return orderSource != null && orderSource == SiteEntityViewModel.OrderSource.INDIGO;
    }

    public void setOrderSource(SiteEntityViewModel.OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public boolean isManagedByHp() {
        return isCustomerManagedByHp();
    }

    public void setRequestFromName(String requestFromName) {
        this.requestFromName = requestFromName;
    }

    /**
     * Created lazily on first use. Because items are keyed by PartNumber, two items with equal
     * part numbers share one entry, and the later put replaces the earlier one.
     */
    protected Map<PartNumber, TTOutboundItem> getPartNumberOrderItemViewModelsMap() {
        if (orderItemViewModels == null) {
            orderItemViewModels = new HashMap<>();
        }
        return orderItemViewModels;
    }

    /**
     * Each data-model item becomes a new TTOrderItemViewModel whose id is the string form of the
     * item id. The ordered quantity becomes the requested quantity.
     */
    public void addOrderItems(List<OutboundCustomerOrderDataModel.OrderItem> orderItemDataModels) {
        for (OutboundCustomerOrderDataModel.OrderItem orderItemDataModel : orderItemDataModels) {
            TTOrderItemViewModel ttOutboundItemViewModel = TTOrderItemViewModel.newInstance();
            ttOutboundItemViewModel.setID(String.valueOf(orderItemDataModel.getId()));
            PartNumber partNumber = orderItemDataModel.getPartNumber();
            ttOutboundItemViewModel.setPartNumber(partNumber);
            ttOutboundItemViewModel.setQuantityRecommended(orderItemDataModel.getQuantityRecommended());
            ttOutboundItemViewModel.setRequestedQuantity(orderItemDataModel.getQuantityOrdered());
            //default value for max update quantity allowed
            ttOutboundItemViewModel.setMaxUpdateQuantityAllowed(Integer.MAX_VALUE);

            ttOutboundItemViewModel.setExceedReason(orderItemDataModel.getExceededReason());

            getPartNumberOrderItemViewModelsMap().put(
                    partNumber,
                    ttOutboundItemViewModel
            );
        }

    }

    /**
     * Returns a new list on each call, so changes to it do not reach the map. Its order follows
     * HashMap iteration, not the order in which items were added.
     */
    public List<TTOutboundItem> getOrderItemsViewModelList() {
        Collection<TTOutboundItem> orderItemViewModelsCollection = getPartNumberOrderItemViewModelsMap().values();
        return new ArrayList<>(orderItemViewModelsCollection);
    }

    /**
     * Counts map entries, so items that collapsed onto the same part number are counted once.
     */
    public int getOrderItemsCount() {
        return getOrderItemsViewModelList().size();
    }


    /**
     * Returns an empty string for every customer order.
     */
    public String getShipmentNumber() {
        return "";
    }

    public static class OrderItemCompanion implements Serializable {
        OutboundCustomerOrderDataModel companionDataModel;

        public OutboundCustomerOrderDataModel getCompanionDataModel() {
            return companionDataModel;
        }

        public void setCompanion(OutboundCustomerOrderDataModel companionDataModel) {
            this.companionDataModel = companionDataModel;
        }

        /**
         * Compares the string form of each item id with orderItemId, ignoring case, and sets the
         * approved quantity on every match. If nothing matches, nothing changes. The companion
         * data model must already be set.
         */
        public void updateOrderById(String orderItemId, int updatedQuantity) {
            List<OutboundCustomerOrderDataModel.OrderItem> orderItems = companionDataModel.getOrderItems();

            for (OutboundCustomerOrderDataModel.OrderItem orderItem : orderItems) {
                if (String.valueOf(orderItem.getId())
                        .equalsIgnoreCase(orderItemId)) {
                    orderItem.setQuantityApproved(updatedQuantity);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TTCustomerOrderViewModel viewModel = (TTCustomerOrderViewModel) o;
        // Two orders are equal when their order numbers are equal, whatever their items, status or
        // source.
        return getOrderNumber().equals(viewModel.getOrderNumber());
    }

    @Override
    public int hashCode() {
        // Hashes only the order number, which matches equals.
        return Objects.hash(getOrderNumber());
    }
}
