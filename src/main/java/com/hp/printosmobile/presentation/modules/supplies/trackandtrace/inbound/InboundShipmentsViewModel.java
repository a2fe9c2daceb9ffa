package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import java.io.Serializable;
import java.util.Date;

/**
 * A shipment on its way to the warehouse: its number, when it was last updated, and its
 * quantity as whole boxes and loose units.
 */
public class InboundShipmentsViewModel implements Serializable {

    private String number;
    private Date updateDate;
    private int boxesCount;
    private int unitsCount;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public int getBoxesCount() {
        return boxesCount;
    }

    public void setBoxesCount(int boxesCount) {
        this.boxesCount = boxesCount;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public void setUnitsCount(int unitsCount) {
        this.unitsCount = unitsCount;
    }
}
