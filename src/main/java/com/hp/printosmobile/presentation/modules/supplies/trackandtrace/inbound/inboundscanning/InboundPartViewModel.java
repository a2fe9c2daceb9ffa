/*
 * Holds one part row of an inbound shipment during receiving and scanning. It stores the expected
 * quantity, the quantity per box (MSP), the received quantity a user may edit, and the flags that
 * decide sorting and scanning. Reads of the received quantity depend on the edited flag.
 * Scanned-unit counts come from a serials model that is created lazily. COMPARATOR and
 * needsScanning combine these fields to decide where a row appears and whether it still needs
 * scanning.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.WarehouseInboundExtraShipmentPartsData;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel.Category;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;

import java.io.Serializable;
import java.util.Comparator;

public class InboundPartViewModel implements Serializable {

    private String number;
    private String description;
    private int quantity;
    private int quantityMSP;
    private int receivedQuantity;
    private int id;
    private boolean isEdited;
    private ShipmentPartSerialsViewModel serialsViewModel;
    /**
     * Category defaults to SLOTHER, so a part whose category is never set still gets an icon.
     */
    private Category category = Category.SLOTHER;
    // only track and trace items can be scanned and have serial numbers
    private boolean isTrackAndTrace;
    private boolean isScanMandatory;
    private boolean notInList;
    private WarehouseInboundExtraShipmentPartsData.PartNumberData partNumberData;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Treats a stored 0 as 1 box size, so callers that divide by this value never divide by zero.
     */
    public int getQuantityMSP() {
        return quantityMSP == 0? 1: quantityMSP;
    }

    public void setQuantityMSP(int quantityMSP) {
        this.quantityMSP = quantityMSP;
    }

    /**
     * Until setEdited(true) is called, this returns the expected quantity, so a value passed to
     * setReceivedQuantity is ignored while the part is not edited.
     */
    public int getReceivedQuantity() {
        return isEdited ? receivedQuantity : quantity;
    }

    public void setReceivedQuantity(int receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * The serials model is built once, on first call. Its "number - description" text and icon
     * come from the values present at that moment, and later setters do not update it. A null
     * number or description becomes an empty string.
     */
    public ShipmentPartSerialsViewModel getSerialsViewModel() {
        if (serialsViewModel == null) {
            serialsViewModel = new ShipmentPartSerialsViewModel();
            String numberValue = getNumber() == null ? "" : getNumber();
            String descValue = getDescription() == null ? "" : getDescription();
            serialsViewModel.setDescription(String.format("%s - %s", numberValue, descValue));
            serialsViewModel.setDrawableID(getCategory() == null ? Category.SLOTHER.getIconResourceId() : getCategory().getIconResourceId());
        }
        return serialsViewModel;
    }

    public boolean isTrackAndTrace() {
        return isTrackAndTrace;
    }

    public void setTrackAndTrace(boolean isTrackAndTrace) {
        this.isTrackAndTrace = isTrackAndTrace;
    }

    public boolean isScanMandatory() {
        return isScanMandatory;
    }

    public void setScanMandatory(boolean scanMandatory) {
        isScanMandatory = scanMandatory;
    }

    /**
     * Returns 0 and does not create the serials model when it has never been requested.
     */
    public int getNumberOfScannedUnits() {
        return serialsViewModel == null ? 0 : serialsViewModel.getNumberOfScannedUnits();
    }

    public int getNumberOfScannedUnits(String type) {
        return serialsViewModel == null ? 0 : serialsViewModel.getNumberOfScannedUnits(type);
    }

    public boolean isNotInList() {
        return notInList;
    }

    public void setNotInList(boolean notInList) {
        this.notInList = notInList;
    }

    public WarehouseInboundExtraShipmentPartsData.PartNumberData getPartNumberData() {
        return partNumberData;
    }

    public void setPartNumberData(WarehouseInboundExtraShipmentPartsData.PartNumberData partNumberData) {
        this.partNumberData = partNumberData;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    /**
     * Orders parts that are in the list before notInList parts, because false sorts before true.
     * Within each group, track-and-trace parts come first, because the arguments are swapped. A
     * null on either side compares as equal.
     */
    public static Comparator<InboundPartViewModel> COMPARATOR = (model1, model2) ->
    {
        if (model1 == null || model2 == null) {
            return 0;
        } else if (model1.isNotInList() == model2.isNotInList()) {
            return Boolean.compare(model2.isTrackAndTrace(), model1.isTrackAndTrace());
        }
        return Boolean.compare(model1.isNotInList(), model2.isNotInList());
    };

    /**
     * Worked cases, for a track-and-trace part with quantity 10. Not edited, the received quantity
     * is 10: with 0 scanned the result is false, with 3 scanned it is true, and with 10 scanned it
     * is false. Edited to 6 received with 0 scanned, the result is true. A received quantity of 0
     * is always false.
     */
    public boolean needsScanning() {
        return isTrackAndTrace
                && getReceivedQuantity() > 0
                && (((getReceivedQuantity() == getQuantity() && getNumberOfScannedUnits() > 0) || getReceivedQuantity() != getQuantity())
                && getNumberOfScannedUnits() < getReceivedQuantity());
    }

    public boolean isMixedPart() {
        return isTrackAndTrace() && !isScanMandatory();
    }
}
