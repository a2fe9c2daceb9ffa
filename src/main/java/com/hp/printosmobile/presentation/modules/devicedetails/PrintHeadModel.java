package com.hp.printosmobile.presentation.modules.devicedetails;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One printhead of a Latex printer: its slot id, status, warranty and health, the inks it prints
 * and its product data. It travels in intents, so it is Serializable.
 */
public class PrintHeadModel implements Serializable {

    /**
     * By slot id: numerically when both ids are numbers ("2" before "10"), otherwise as text;
     * heads without an id go last.
     */
    public static final Comparator<PrintHeadModel> COMPARATOR = (first, second) -> {
        String firstId = first.getId();
        String secondId = second.getId();
        if (firstId == null || secondId == null) {
            return firstId == secondId ? 0 : (firstId == null ? 1 : -1);
        }
        try {
            return Integer.compare(Integer.parseInt(firstId.trim()), Integer.parseInt(secondId.trim()));
        } catch (NumberFormatException e) {
            return firstId.compareToIgnoreCase(secondId);
        }
    };

    private String id;
    private InkModel.InkState state;
    private String rawState;
    private Integer statusID;
    private boolean usedWithNonHpInk;
    private String warrantyStatus;
    private String healthGaugeStatus;
    private Date warrantyExpirationDate;
    private String productName;
    private boolean dummy;
    private boolean altered;
    private boolean wrong;
    private Integer timeUsedInHours;
    private Date installationDate;
    private Double inkConsumedInML;
    private String serialNumber;
    private String productNumber;
    private List<InkModel> inkModelList;
    private String supplyState;

    /**
     * The slot id, shown as the printhead's number.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(InkModel.InkState state) {
        this.state = state;
    }

    public void setRawState(String rawState) {
        this.rawState = rawState;
    }

    /**
     * The status code the printer reports; a code plus 128 or 256 stands for the same base status.
     */
    public Integer getStatusID() {
        return statusID;
    }

    public void setStatusID(Integer statusID) {
        this.statusID = statusID;
    }

    public boolean isUsedWithNonHpInk() {
        return usedWithNonHpInk;
    }

    /**
     * A null value (not reported) counts as false.
     */
    public void setUsedWithNonHpInk(Boolean usedWithNonHpInk) {
        this.usedWithNonHpInk = Boolean.TRUE.equals(usedWithNonHpInk);
    }

    /**
     * The warranty text as reported; see {@link InkModel.WarrantyStatus#from(String)}.
     */
    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public String getHealthGaugeStatus() {
        return healthGaugeStatus;
    }

    public void setHealthGaugeStatus(String healthGaugeStatus) {
        this.healthGaugeStatus = healthGaugeStatus;
    }

    public Date getWarrantyExpirationDate() {
        return warrantyExpirationDate;
    }

    public void setWarrantyExpirationDate(Date warrantyExpirationDate) {
        this.warrantyExpirationDate = warrantyExpirationDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * True for a placeholder head that fills an empty slot.
     */
    public boolean isDummy() {
        return dummy;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public boolean isAltered() {
        return altered;
    }

    public void setAltered(boolean altered) {
        this.altered = altered;
    }

    public boolean isWrong() {
        return wrong;
    }

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    public Integer getTimeUsedInHours() {
        return timeUsedInHours;
    }

    public void setTimeUsedInHours(Integer timeUsedInHours) {
        this.timeUsedInHours = timeUsedInHours;
    }

    public Date getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(Date installationDate) {
        this.installationDate = installationDate;
    }

    public Double getInkConsumedInML() {
        return inkConsumedInML;
    }

    public void setInkConsumedInML(Double inkConsumedInML) {
        this.inkConsumedInML = inkConsumedInML;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * The inks the head prints, in the printer's order; each has only its enum and label code.
     */
    public List<InkModel> getInkModelList() {
        return inkModelList;
    }

    public void setInkModelList(List<InkModel> inkModelList) {
        this.inkModelList = inkModelList;
    }

    public String getSupplyState() {
        return supplyState;
    }

    public void setSupplyState(String supplyState) {
        this.supplyState = supplyState;
    }
}
