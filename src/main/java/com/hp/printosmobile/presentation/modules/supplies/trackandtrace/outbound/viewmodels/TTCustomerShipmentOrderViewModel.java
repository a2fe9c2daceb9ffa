package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanningException;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobilelib.core.logging.HPLogger;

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
import java.util.Set;
import java.util.TimeZone;

/**
 * View Model to represent a shipment item received after shipment is processed by whichever party (HP/CUSTOMER)
 * NOTE : In terms of Track and Trace if party is customer, then that customer has access to this shipment to work with
 * it (as long as shipment ships from their site) , otherwise, that is locked
 */
public class TTCustomerShipmentOrderViewModel implements Serializable {

    /**
     * There is no zone field; offsets are stripped in getDate before parsing.
     */
    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String TAG = TTCustomerShipmentOrderViewModel.class.getSimpleName();
    /**
     * retrieved from order
     */
    private String orderNumber;
    /**
     * id of the site the order was requested from
     */
    private String orderRequestFromId;
    /**
     * readable name to some site alias
     */
    private String orderRequestFromName;
    /**
     * order origin -> indigo/customer
     */
    private SiteEntityViewModel.OrderSource orderSource;
    /**
     * track and trace, customer view model specific, thus it does not belong in the entity
     */
    private boolean isSplitShipment;
    /**
     * This is the number of shipments in the parent order, as passed to the factory.
     */
    private int totalNumberOfOrderShipments;

    private String orderTrackingNumber;
    private String carrier;
    /**
     * shipment items keyed by their part number
     */
    private Map<PartNumber, TTOutboundItem> orderItemViewModels;
    /**
     * the server shipment id
     */
    private String shipmentNumber;
    private String shipmentShipFromID;
    private String shipmentShipFromName;
    /**
     * shipment status resolved from the shipment entity
     */
    private OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus;

    /**
     * holds the raw shipment entity this view model was built from
     */
    final ShipmentEntityCompanion shipmentEntityCompanion = new ShipmentEntityCompanion();

    /**
     * creates an instance of TTCustomerShipmentOrderViewModel from a shipment object
     *
     * @param shipmentDataEntity the shipment entity representation
     * @param orderNumber        the parent order number
     * @param orderRequestFromId the id of the site the order was requested from
     * @param totalOfShipments   the total number of shipments in orders
     * @param isSplitShipment    a flag to identify whether the order is split or not
     * @return an instance of TTCustomerShipmentOrderViewModel
     */
    public static TTCustomerShipmentOrderViewModel createFrom(OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity,
                                                              String orderNumber, String orderRequestFromId, int totalOfShipments, boolean isSplitShipment) {
        // The companion and the shipment number must be set before addShipmentItems runs. Building
        // each item looks up the serials manager by the companion's ship-to, this shipment number
        // and the part name. If either is missing, that lookup fails or uses the wrong key.
        // Ship-from, tracking number and carrier are not read during the build, so they can
        // follow.
        TTCustomerShipmentOrderViewModel instance = new TTCustomerShipmentOrderViewModel();
        //prime it by setting order id ref (from parent order OEM's orderID)
        instance.setOrderNumber(orderNumber);
        instance.setShipmentNumber(shipmentDataEntity.getShipmentNumber());
        instance.setOrderRequestFromId(orderRequestFromId);
        OutboundCustomerOrderDataModel.ShipmentStatus status = OutboundCustomerOrderDataModel.ShipmentStatus.from(shipmentDataEntity.getShipmentStatus());
        instance.setShipmentStatus(status);
        // set companion
        instance.getShipmentEntityCompanion().setCompanion(shipmentDataEntity);
        // define whether split or not, and set additional order details
        instance.setSplitShipment(isSplitShipment);
        instance.setTotalNumberOfOrderShipments(totalOfShipments);
        //build up shipment entity
        instance.addShipmentItems(shipmentDataEntity.getShipmentItemList());

        instance.setShipmentShipFromID(shipmentDataEntity.getShipFrom());
        instance.setOrderTrackingNumber(shipmentDataEntity.getTrackingNumber());
        instance.setCarrier(shipmentDataEntity.getCarrier());

        return instance;
    }

    /**
     * creates an instance of TTCustomerShipmentOrderViewModel from a shipment object
     *
     * @param shipmentDataEntity the shipment entity representation
     * @param orderNumber        the parent order number
     * @param orderRequestFromId the id of the site the order was requested from
     * @param orderItemsList     the sibling orders item list
     * @param totalOfShipments   the total number of shipments in orders
     * @param isSplitShipment    a flag to identify whether the order is split or not
     * @return an instance of TTCustomerShipmentOrderViewModel
     */
    public static TTCustomerShipmentOrderViewModel createFrom(OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity,
                                                              String orderNumber,
                                                              String orderRequestFromId,
                                                              List<OutboundCustomerOrderDataModel.OrderItem> orderItemsList,
                                                              int totalOfShipments,
                                                              boolean isSplitShipment) {
        // The order matters as in the other factory: the companion and shipment number must be in
        // place before addShipmentItems, because each item build keys the serials manager on them.
        TTCustomerShipmentOrderViewModel instance = new TTCustomerShipmentOrderViewModel();
        //prime it by setting order id ref (from parent order OEM's orderID)
        instance.setOrderNumber(orderNumber);
        instance.setShipmentNumber(shipmentDataEntity.getShipmentNumber());
        instance.setOrderRequestFromId(orderRequestFromId);
        OutboundCustomerOrderDataModel.ShipmentStatus status = OutboundCustomerOrderDataModel.ShipmentStatus.from(shipmentDataEntity.getShipmentStatus());
        instance.setShipmentStatus(status);
        // set companion
        instance.getShipmentEntityCompanion().setCompanion(shipmentDataEntity);
        // define whether split or not, and set additional order details
        instance.setSplitShipment(isSplitShipment);
        instance.setTotalNumberOfOrderShipments(totalOfShipments);
        //build up shipment entity, this syntax is sure to populate the items + mapped part numbers from orders
        instance.addShipmentItems(shipmentDataEntity.getShipmentItemList(), orderItemsList);
        instance.setShipmentShipFromID(shipmentDataEntity.getShipFrom());
        instance.setOrderTrackingNumber(shipmentDataEntity.getTrackingNumber());
        instance.setCarrier(shipmentDataEntity.getCarrier());
        return instance;
    }


    private void setShipmentShipFromID(String shipFromID) {
        shipmentShipFromID = shipFromID;
    }

    public String getShipmentShipFromID() {
        return shipmentShipFromID;
    }

    public String getShipmentShipFromName() {
        return shipmentShipFromName;
    }

    public void setShipmentShipFromName(String shipmentShipFromName) {
        this.shipmentShipFromName = shipmentShipFromName;
    }

    /**
     * @param ttOutboundItem update tt order item by id
     * @return the stored item
     */
    public TTOutboundItem updateOrderById(TTOutboundItem ttOutboundItem) {
        String ID = ttOutboundItem.getID();
        PartNumber partNumber = ttOutboundItem.getPartNumber();
        // The raw companion entity is updated first, then the map entry for this part number is
        // replaced. The view model and the raw entity therefore report the same packaged quantity.
        updateCompanion(ID, ttOutboundItem.getUpdatedQuantity(), partNumber);
        getPartNumberOrderItemViewModelsMap().put(partNumber, ttOutboundItem);
        return ttOutboundItem;
    }

    /**
     * Items are matched by id as text, ignoring case, and every match is updated, because the loop
     * has no break. The serials manager here is keyed by the order request-from id rather than the
     * companion's ship-to used when items are built. The companion must already be set, or reading
     * its item list throws.
     */
    public void updateCompanion(String forItemID, int updatedQuantity, PartNumber partNumber) {
        List<OutboundCustomerOrderDataModel.ShipmentItem> items = shipmentEntityCompanion.companionDataModel.getShipmentItemList();

        if (items != null) {
            for (OutboundCustomerOrderDataModel.ShipmentItem item : items) {
                if (String.valueOf(item.getId()).equalsIgnoreCase(forItemID)) {
                    item.setQuantityPackaged(updatedQuantity);
                    //soft commit serials, as pallet / boxes data models are detached
                    SerialsScanningManager serialsScanningManager = SerialsScanningManager.from(getOrderRequestFromId(), shipmentNumber,
                            partNumber.getName());
                    List<PalletDataModel> pallets = serialsScanningManager.getDTOPallets();
                    item.setPallets(pallets);
                }
            }
        }
    }


    private void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isSplitShipment() {
        return isSplitShipment;
    }

    public void setSplitShipment(boolean splitShipment) {
        isSplitShipment = splitShipment;
    }

    public String getOrderRequestFromId() {
        return orderRequestFromId;
    }

    public void setOrderRequestFromId(String orderRequestFromId) {
        this.orderRequestFromId = orderRequestFromId;
    }

    public String getOrderRequestFromName() {
        // If the readable name is null or empty, the site id is shown instead.
        if (TextUtils.isEmpty(orderRequestFromName)) {
            return orderRequestFromId;
        }
        return orderRequestFromName;
    }

    public void setOrderRequestFromName(String orderRequestFromName) {
        this.orderRequestFromName = orderRequestFromName;
    }

    public void setOrderSource(SiteEntityViewModel.OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderTrackingNumber() {
        return orderTrackingNumber;
    }

    public void setOrderTrackingNumber(String orderTrackingNumber) {
        this.orderTrackingNumber = orderTrackingNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public SiteEntityViewModel.OrderSource getOrderSource() {
        return orderSource;
    }

    public int getTotalNumberOfOrderShipments() {
        return totalNumberOfOrderShipments;
    }

    /**
     * @return the internally created/updated map representation of order's corresponding items
     */
    protected Map<PartNumber, TTOutboundItem> getPartNumberOrderItemViewModelsMap() {
        // This is created lazily so every reader gets a map even before items are added. Because
        // it is a HashMap keyed by PartNumber, the lists built from it have no fixed order.
        if (orderItemViewModels == null) {
            orderItemViewModels = new HashMap<>();
        }
        return orderItemViewModels;
    }

    public int getNeedsUpdateTTItems() {
        int needUpdates = 0;
        List<TTOutboundItem> orderItemViewModelList = getOrderItemsViewModelList();
        for (TTOutboundItem ttItem : orderItemViewModelList) {
            boolean isTT = ttItem.getPartNumber().isTrackAndTrace();
            boolean isUpdatedQuantity = ttItem.isQuantityUpdated();
            if (isTT && !isUpdatedQuantity) {
                needUpdates++;
            }
        }
        return needUpdates;
    }

    /**
     * calculate non track and trace items needing update as all items needing update - track n' trace items needing update
     *
     * @return Non Track and Trace items counter
     */
    public int getNeedsUpdateNonTTItems() {
        // Every track-and-trace item needing update is also counted in the total, so the
        // difference is never negative. Example: 5 items not updated, 2 of them track-and-trace,
        // gives 3.
        int totalNonTTItems = Math.abs(getItemNeedsUpdateCount() - getNeedsUpdateTTItems());
        return totalNonTTItems;
    }

    /**
     * @return true if order has no "needing update" items ('update' should express some refresh)
     */
    public boolean areAllItemsUpdated() {
        return getItemNeedsUpdateCount() == 0;
    }

    /**
     * @return number of items whose quantity was not updated (counts all items)
     */
    public int getItemNeedsUpdateCount() {
        int ordersNeedUpdate = 0;
        for (TTOutboundItem ttIt : getOrderItemsViewModelList()) {
            boolean isUpdatedQuantity = ttIt.isQuantityUpdated();
            if (!isUpdatedQuantity) {
                ordersNeedUpdate++;
            }
        }
        return ordersNeedUpdate;
    }

    public boolean isEmptyShipment() {
        int totalQt = 0;
        for (TTOutboundItem outboundItem : getOrderItemsViewModelList()) {
            // Items not yet updated count with their requested quantity. Example: one item updated
            // to 0 and another requested 0 with no update gives 0, so the shipment is empty. An
            // empty item map also counts as empty.
            totalQt += outboundItem.isQuantityUpdated() ? outboundItem.getUpdatedQuantity() : outboundItem.getRequestedQuantity();
        }
        return totalQt == 0;
    }

    public List<TTOutboundItem> getOrderItemsViewModelList() {
        // A copy is returned. Changing the list does not change the map, but the items in it are
        // shared.
        Collection<TTOutboundItem> ttOutboundItems = getPartNumberOrderItemViewModelsMap().values();
        return new ArrayList<>(ttOutboundItems);
    }

    public int getOrderItemsCount() {
        return getOrderItemsViewModelList().size();
    }

    public List<PartNumber> getOrderPartNumbersList() {
        Set<PartNumber> ttPartNumbers = getPartNumberOrderItemViewModelsMap().keySet();
        return new ArrayList<>(ttPartNumbers);
    }

    /**
     * @return TTOutboundItem from string partNumberName
     */
    public TTOutboundItem getTTOutboundItem(String partNumberName) {
        // A fresh part number is built from the name alone. The lookup succeeds only if that
        // instance equals the stored key.
        return getTTOutboundItem(PartNumber.newInstance(partNumberName));
    }

    public TTOutboundItem getTTOutboundItem(PartNumber partNumber) {
        return getPartNumberOrderItemViewModelsMap().get(partNumber);
    }

    public void setTotalNumberOfOrderShipments(int totalNumberOfOrderShipments) {
        this.totalNumberOfOrderShipments = totalNumberOfOrderShipments;
    }


    /**
     * a shipment pending an external source is considered managed by HP
     */
    private boolean isShipmentManagedByHp() {
        return shipmentStatus == OutboundCustomerOrderDataModel.ShipmentStatus.PENDING_EXTERNAL_SOURCE;
    }


    /**
     * iterates over shipment item list attempting to retrieve {@link PartNumber} although fall back on name initializing
     * a 'newInstance' of part number using name only.
     * i.e. this with a list of items lacking TT info will render them as non-TT backed, thus forcing users to manual registration
     * of each item
     *
     * @param partNameList the shipment items
     */
    public void addShipmentItems(List<OutboundCustomerOrderDataModel.ShipmentItem> partNameList) {
        // The list must not be null. Items resolving to the same part number overwrite earlier
        // ones, so the last one wins.
        for (OutboundCustomerOrderDataModel.ShipmentItem item : partNameList) {
            String itemNameMapped = item.getItemNumberName();
            // When the item has no number name, the raw item number is used as the lookup key.
            if (TextUtils.isEmpty(itemNameMapped)) {
                itemNameMapped = item.getItemNumber();
            }
            PartNumber partProfile = SIMPartNumberManager.getPartNumberByName(PrintOSApplication.getAppContext(), itemNameMapped);
            if (partProfile == null) {
                partProfile = PartNumber.newInstance(itemNameMapped);
            }

            TTShipmentItemViewModel shipmentOrderItemViewModel = buildShipmentOrderItemViewModel(partProfile, item);
            getPartNumberOrderItemViewModelsMap().put(partProfile, shipmentOrderItemViewModel);
        }
    }

    /**
     * iterates over shipment item list attempting to retrieve {@link PartNumber} from the order items first, then
     * from the part number manager, although fall back on name initializing a 'newInstance' of part number using name only.
     * i.e. this with a list of items lacking TT info will render them as non-TT backed, thus forcing users to manual registration
     * of each item
     *
     * @param partNameList  the shipment items
     * @param orderItemList the items coming along with the orders
     */
    public void addShipmentItems(List<OutboundCustomerOrderDataModel.ShipmentItem> partNameList, List<OutboundCustomerOrderDataModel.OrderItem> orderItemList) {
        for (OutboundCustomerOrderDataModel.ShipmentItem item : partNameList) {
            //map part profile by its name from item
            String itemNameMapped = item.getItemNumberName();
            if (TextUtils.isEmpty(itemNameMapped)) {
                itemNameMapped = item.getItemNumber();
            }
            // PartNumber
            PartNumber partProfile = getMappedPartFromOrders(orderItemList, itemNameMapped);
            if (partProfile == null) {
                partProfile = SIMPartNumberManager.getPartNumberByName(PrintOSApplication.getAppContext(), itemNameMapped);
            }
            if (partProfile == null) {
                partProfile = PartNumber.newInstance(itemNameMapped);
            }

            TTShipmentItemViewModel shipmentOrderItemViewModel = buildShipmentOrderItemViewModel(partProfile, item);
            //when calling shipment update mid way in packaging, serials need to be reattached to object graph
            getPartNumberOrderItemViewModelsMap().put(partProfile, shipmentOrderItemViewModel);
        }
    }

    private TTShipmentItemViewModel buildShipmentOrderItemViewModel(PartNumber partProfile, OutboundCustomerOrderDataModel.ShipmentItem item) {
        // Builds internal item viewmodel for local representation
        TTShipmentItemViewModel ttOutboundItem = new TTShipmentItemViewModel();
        ttOutboundItem.setID(String.valueOf(item.getId()));
        ttOutboundItem.setPartNumber(partProfile);
        // set quantity recommended
        ttOutboundItem.setQuantityRecommended(item.getQuantityRequiredPackaging());
        // the quantity recommended is the quantity Required
        ttOutboundItem.setMaxUpdateQuantityAllowed(item.getQuantityRequiredPackaging());
        // Recommended, maximum and requested quantities all take the required-packaging quantity.
        ttOutboundItem.setRequestedQuantity(item.getQuantityRequiredPackaging());
        ttOutboundItem.setQuantityShipped(item.getQuantityShipped());
        ttOutboundItem.setQuantityArrived(item.getQuantityArrived());
        ttOutboundItem.setExceedReason("");
        // legacy quantity packaged is applied to model to reflect that, even though user may
        // not have attached serials (non tt case) to item
        Integer quantityPackaged = item.getQuantityPackaged();
        ttOutboundItem.setQuantityPackaged(quantityPackaged);

        // For non track-and-trace parts, a positive packaged quantity from the server stands as
        // the updated quantity. For track-and-trace parts it is overwritten below by the cached
        // unit count, or cleared.
        if (quantityPackaged != null && quantityPackaged > 0) {
            ttOutboundItem.setUpdatedQuantity(quantityPackaged);
        }
        // check TT; the serials manager is keyed by shipTo / shipmentNo / partNumber
        boolean isTT = partProfile.isTrackAndTrace();


        //now iterate pallets retrieved from API and feed serial manager
        SerialsScanningManager serialsScanningManager = SerialsScanningManager.from(shipmentEntityCompanion.companionDataModel.getShipTo(), getShipmentNumber(),
                partProfile.getName());
        List<PalletDataModel> pallets = item.getPallets();
        // A track-and-trace part with no pallets is reset. Any legacy packaged quantity on it is
        // dropped, so serials must be scanned again.
        if (isTT) {
            if (pallets != null && !pallets.isEmpty()) {

                for (PalletDataModel palletItem : pallets) {
                    // A scanning error only skips that pallet; the remaining pallets are still
                    // cached.
                    try {
                        List<Object> internalUnitsList = SerialScannerPresenter.getSanitizedObjectsList(partProfile, palletItem);
                        for (Object obj : internalUnitsList) {
                            if (obj instanceof PalletDataModel) {
                                serialsScanningManager.addPallet(partProfile, (PalletDataModel) obj);
                            } else if (obj instanceof BoxDataModel) {
                                serialsScanningManager.addBox(partProfile, (BoxDataModel) obj);
                            } else if (obj instanceof UnitDataModel) {
                                serialsScanningManager.addUnit(partProfile, (UnitDataModel) obj);
                            }
                        }
                    } catch (ScanningException e) {
                        HPLogger.logE(TAG, "error while handling service serial caching ", e);
                    }
                }
                // The count is read after all pallets are added, so it covers every pallet, box
                // and unit cached for this part.
                int deepUnitsCount = serialsScanningManager.getDeepUnitsCount(partProfile);
                if (deepUnitsCount > 0) {
                    // mutate viewmodel's updatedQ.
                    ttOutboundItem.setUpdatedQuantity(deepUnitsCount);
                } else if (deepUnitsCount <= 0) {
                    ttOutboundItem.reset();
                }
                // Notify isbatch transfer and collection transfer
                boolean isBatchTransfer = false;
                serialsScanningManager.notifyIsCollectionChanged(partProfile, isBatchTransfer);
            } else {
                ttOutboundItem.reset();
            }
        }
        return ttOutboundItem;
    }

    /**
     * @param orderItemList     the items coming along with the orders
     * @param partNumberNeedle  the name / string reference of the part number
     * @return the matching part number from the order items, or null
     */
    private PartNumber getMappedPartFromOrders(List<OutboundCustomerOrderDataModel.OrderItem> orderItemList, String partNumberNeedle) {
        if (orderItemList == null) {
            return null;
        }
        PartNumber partProfile = null;
        // The first order item whose part name matches after trimming, ignoring case, wins. A null
        // list yields null, so the caller falls back to the part manager.
        for (OutboundCustomerOrderDataModel.OrderItem orderItem : orderItemList) {
            PartNumber partNumber = orderItem.getPartNumber();
            if (partNumber.getName().trim().equalsIgnoreCase(partNumberNeedle.trim())) {
                partProfile = partNumber;
                break;
            }
        }
        return partProfile;
    }

    /**
     * For mixed parts with a packaged quantity, fills the gap between the packaged quantity and the cached serials
     * with no-serial boxes (per MPS) and ghost serial units, then updates the item's quantity accordingly.
     */
    public void attemptGenerateMixedSerials() {
        List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItemList = shipmentEntityCompanion.companionDataModel.getShipmentItemList();
        if (shipmentItemList == null) {
            HPLogger.logD(TAG, "attempting to generate mixed serials for empty/null shipment item list ");
            return;
        }
        // Only mixed parts with a non-null packaged quantity are touched; every other item is
        // skipped. The part is resolved by name from the manager only, without the order-item
        // lookup, so it must resolve to a part that equals the key stored in the item map.
        // Otherwise getTTOutboundItem finds nothing and only the serial cache changes.
        for (OutboundCustomerOrderDataModel.ShipmentItem shipItem : shipmentItemList) {
            // 1#check whether shipitem is mixed part or not
            // extract part number
            String itemNumberName = shipItem.getItemNumberName();
            if (TextUtils.isEmpty(itemNumberName)) {
                itemNumberName = shipItem.getItemNumber();
            }
            //get part from part profile manager or fall back on a name only part
            PartNumber partProfile = SIMPartNumberManager.getPartNumberByName(PrintOSApplication.getAppContext(), itemNumberName);
            if (partProfile == null) {
                partProfile = PartNumber.newInstance(itemNumberName);
                HPLogger.logD(TAG, "part must have been cached :" + itemNumberName);
            }

            Integer qPkg = shipItem.getQuantityPackaged();
            // only generate fake serials if part is mixed

            boolean isMixedPart = partProfile.isMixedPart();

            SerialsScanningManager serialsScanningManager = SerialsScanningManager.from(shipmentEntityCompanion.companionDataModel.getShipTo(),
                    getShipmentNumber(),
                    partProfile.getName());
            if (isMixedPart) {
                // check if marked as mixed and has a packaged quantity
                if (qPkg != null) {
                    // 2# check if item has correspondent associated serial entities and their count
                    int deepUnitsCount = serialsScanningManager.getDeepUnitsCount(partProfile);
                    // diff. quantity packaged to furnish potential remaining fake serials
                    int qFakeSerials = qPkg - deepUnitsCount;
                    if (qFakeSerials > 0) {
                        BoxDataModel noSerialBox = null;
                        // get the box qty
                        int mps = partProfile.getMPS();
                        // With MPS of zero or below, no boxes or units are created and the change
                        // is not notified. The item's quantity is still set below.
                        if (mps > 0) {
                            //check qFake modulo box count
                            int qBox = qFakeSerials / mps;
                            // modulo mps
                            int qUnity = qFakeSerials % mps;
                            while (qBox > 0) {
                                noSerialBox = BoxDataModel.createNoSerialBox(partProfile);
                                serialsScanningManager.addBox(partProfile, noSerialBox);
                                qBox--;
                            }
                            while (qUnity > 0) {
                                UnitDataModel unitDataModel = UnitDataModel.createGhostSerialUnit(partProfile);
                                serialsScanningManager.addUnit(partProfile, unitDataModel);
                                qUnity--;
                            }

                            //notify internal serial refs changed
                            serialsScanningManager.notifyIsCollectionChanged(partProfile, false);

                        }

                    }
                    // update ref from retrieved shipment item (this resolves UI counters)
                    TTOutboundItem ttOutboundItem = getTTOutboundItem(partProfile);
                    if (ttOutboundItem != null) {
                        // The cached count plus the gap always equals the packaged quantity. So
                        // the item ends up showing the packaged quantity whenever it is positive,
                        // even when MPS is not positive and nothing was generated. A packaged
                        // quantity of 0 or less resets the item.
                        int newUpdatedQuantity = deepUnitsCount + qFakeSerials;
                        if (newUpdatedQuantity > 0) {
                            ttOutboundItem.setUpdatedQuantity(newUpdatedQuantity);
                        } else {
                            ttOutboundItem.reset();
                        }
                    }

                }
            }
        }

    }

    public boolean isInProgress() {
        // Any item with a positive updated quantity marks the shipment as started.
        for (TTOutboundItem item : getOrderItemsViewModelList()) {
            if (item.getUpdatedQuantity() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isLockedShipment(String relativeSite) {
        // A shipment is locked when it does not ship from the given site, compared ignoring case.
        // The ship-from id must be set, or this throws.
        return !shipmentShipFromID.equalsIgnoreCase(relativeSite);
    }

    public boolean isManagedByHp(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey type) {
        // Allocated shipments are judged by their status; every other page is judged by the order
        // source.
        if (type == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
            return isShipmentManagedByHp();
        } else {
            return isCustomerManagedByHp();
        }
    }

    /**
     * compares the order source to decide whether the shipment is indigo / customer "managed"
     */
    protected boolean isCustomerManagedByHp() {
        return orderSource != null && orderSource == SiteEntityViewModel.OrderSource.INDIGO;
    }

    public Date getShipmentCreatedTime() {
        String shipmentCreatedTime = getShipmentEntityCompanion().getCompanionDataModel().getShipmentCreatedTime();
        return getDate(shipmentCreatedTime);
    }

    /**
     * Empty or unparsable input yields null. The pattern requires milliseconds and has no zone
     * field. A UTC offset of "+0000" or "+00:00" is removed, and the text is read as UTC. A new
     * parser is made on each call because SimpleDateFormat keeps state while parsing.
     */
    protected Date getDate(String isoDate) {
        if (!TextUtils.isEmpty(isoDate)) {
            // replace +00:00 & +0000
            isoDate = isoDate.replace("+0000", "");
            isoDate = isoDate.replace("+00:00", "");

            SimpleDateFormat isoDateParser = new SimpleDateFormat(ISO_FORMAT, Locale.ENGLISH);
            isoDateParser.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return isoDateParser.parse(isoDate);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    public Date getUpdatedTime(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey type) {
        OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity = getShipmentEntityCompanion().getCompanionDataModel();
        // Each page shows a different timestamp: creation for allocated, packaging for packed,
        // shipment for delivered and arrival for completed. Any other page gives null.
        switch (type) {
            case ALLOCATED:
                return getDate(shipmentDataEntity.getShipmentCreatedTime());
            case PACKED:
                return getDate(shipmentDataEntity.getShipmentPackagedTime());
            case DELIVERED:
                return getDate(shipmentDataEntity.getShipmentDate());
            case COMPLETED:
                return getDate(shipmentDataEntity.getShipmentArrivalDate());
            default:
                return null;
        }
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    public OutboundCustomerOrderDataModel.ShipmentStatus getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(OutboundCustomerOrderDataModel.ShipmentStatus shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public ShipmentEntityCompanion getShipmentEntityCompanion() {
        return shipmentEntityCompanion;
    }

    /**
     * This keeps the raw shipment entity. updateCompanion and attemptGenerateMixedSerials read it,
     * and updateCompanion writes quantities and pallets back into it.
     */
    public static class ShipmentEntityCompanion implements Serializable {
        OutboundCustomerOrderDataModel.ShipmentDataEntity companionDataModel;

        public void setCompanion(OutboundCustomerOrderDataModel.ShipmentDataEntity shipmentDataEntity) {
            companionDataModel = shipmentDataEntity;
        }

        public OutboundCustomerOrderDataModel.ShipmentDataEntity getCompanionDataModel() {
            return companionDataModel;
        }

        /**
         * @param partNumber the part number to look up by name
         * @return from companion shipment dataset the corresponding shipment item
         */
        public OutboundCustomerOrderDataModel.ShipmentItem getMappedShipmentItem(PartNumber partNumber) {
            return getMappedShipmentItem(partNumber.getName());
        }

        /**
         * Matching uses the item number name only, ignoring case, with no fallback to the item
         * number. Items without a name never match. A missing companion or an empty list gives
         * null.
         */
        public OutboundCustomerOrderDataModel.ShipmentItem getMappedShipmentItem(String partNumberName) {
            if (companionDataModel != null) {
                List<OutboundCustomerOrderDataModel.ShipmentItem> shipmentItemList = companionDataModel.getShipmentItemList();
                if (shipmentItemList != null && !shipmentItemList.isEmpty()) {
                    for (OutboundCustomerOrderDataModel.ShipmentItem item : shipmentItemList) {
                        if (item.getItemNumberName() != null && item.getItemNumberName().equalsIgnoreCase(partNumberName)) {
                            return item;
                        }
                    }
                }
            }
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TTCustomerShipmentOrderViewModel)) {
            return false;
        }

        TTCustomerShipmentOrderViewModel that = (TTCustomerShipmentOrderViewModel) o;

        // Identity is the shipment number, status and order number. A status change makes two
        // otherwise identical view models unequal and changes the hash. The shipment number must
        // not be null here.
        return getShipmentNumber().equals(that.getShipmentNumber()) &&
                getShipmentStatus() == that.getShipmentStatus() && Objects.equals(getOrderNumber(), that.getOrderNumber());

    }

    @Override
    public int hashCode() {
        // This hashes the same three fields equals compares, so the two stay consistent.
        return Objects.hash(getShipmentNumber(), getShipmentStatus(), getOrderNumber());
    }
}
