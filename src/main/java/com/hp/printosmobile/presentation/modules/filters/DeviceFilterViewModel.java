/*
 * A device taking part in the filters is identified by getId, which is its serial number. It is
 * labelled by getName, which prefers the nickname, and ordered by compareTo, first by sortPosition
 * and then by FilterItem's own order. The DeviceFiltering constants pick devices by a flag:
 * RT_SUPPORTED by rtSupported, NON_SERIES_2 by the series value. The other members are properties
 * filled in by whoever builds the filter list.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.text.TextUtils;

import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device of the filters. Its filter id is its serial number and its filter name is its nickname,
 * or its name when it has none.
 */
public class DeviceFilterViewModel extends FilterItem {

    /**
     * The series value of a Series 2 press.
     */
    public static final String SERIES_2 = "2";

    /**
     * Chooses devices by a property of theirs.
     */
    public interface DeviceFiltering extends Serializable {
        /**
         * Because the interface extends Serializable, lambdas assigned to it are serializable too,
         * so a filtering can travel with serialized state.
         */
        boolean isIncluded(DeviceFilterViewModel device);
    }

    /**
     * Keeps only devices whose rtSupported flag is true.
     */
    public static final DeviceFiltering RT_SUPPORTED = device -> device.isRtSupported();

    /**
     * Also keeps devices with a null series, since isSeries2 is false for them.
     */
    public static final DeviceFiltering NON_SERIES_2 = device -> !device.isSeries2();

    private String deviceId;
    private String serialNumber;
    private String businessUnit;
    private String deviceName;
    private String deviceNickName;
    private String endUserId;
    /**
     * Starts empty, and setGroups never stores null, so getGroups never returns null.
     */
    private List<String> groups = new ArrayList<>();
    private String series;
    private MeasureTypeEnum measureTypeEnum;
    private String aaaModel;
    private SiteViewModel site;
    private String impressionType;
    private String organizationID;
    private boolean rtSupported;
    private String pressModel;
    private String pressDescription;
    /**
     * Defaults to 0; compareTo orders by it before anything else.
     */
    private int sortPosition;
    private String serialNumberDisplay;
    private boolean isColorbeatSupported;

    @Override
    public String getId() {
        // The id is the serial number, not deviceId, so two items with the same serial number
        // share an id.
        return serialNumber;
    }

    @Override
    public String getName() {
        // TextUtils.isEmpty treats both null and a zero-length nickname as missing, so either
        // falls back to deviceName. A nickname made only of spaces is still used.
        return TextUtils.isEmpty(deviceNickName) ? deviceName : deviceNickName;
    }

    /**
     * Devices order by their sort position, then by name.
     */
    @Override
    public int compareTo(FilterItem other) {
        // The sort position decides only when the other item is also a device and the positions
        // differ. For example, 1 against 3 compares as smaller. Equal positions and other item
        // types fall through to FilterItem.compareTo.
        if (other instanceof DeviceFilterViewModel && sortPosition != ((DeviceFilterViewModel) other).sortPosition) {
            return Integer.compare(sortPosition, ((DeviceFilterViewModel) other).sortPosition);
        }
        return super.compareTo(other);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public List<String> getGroups() {
        return groups;
    }

    /**
     * A null list is kept as an empty one.
     */
    public void setGroups(List<String> groups) {
        // A non-null list is stored by reference, so later changes the caller makes to it show
        // here.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public boolean isSeries2() {
        // Surrounding whitespace is trimmed, so " 2 " counts as Series 2, while "2.0" does not.
        return series != null && SERIES_2.equals(series.trim());
    }

    public MeasureTypeEnum getMeasureTypeEnum() {
        return measureTypeEnum;
    }

    public void setMeasureTypeEnum(MeasureTypeEnum measureTypeEnum) {
        this.measureTypeEnum = measureTypeEnum;
    }

    public String getAaaModel() {
        return aaaModel;
    }

    public void setAaaModel(String aaaModel) {
        this.aaaModel = aaaModel;
    }

    public SiteViewModel getSite() {
        return site;
    }

    public void setSite(SiteViewModel site) {
        this.site = site;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public boolean isRtSupported() {
        return rtSupported;
    }

    public void setRtSupported(boolean rtSupported) {
        this.rtSupported = rtSupported;
    }

    public String getPressModel() {
        return pressModel;
    }

    public void setPressModel(String pressModel) {
        this.pressModel = pressModel;
    }

    public String getPressDescription() {
        return pressDescription;
    }

    public void setPressDescription(String pressDescription) {
        this.pressDescription = pressDescription;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public String getSerialNumberDisplay() {
        return serialNumberDisplay;
    }

    public void setSerialNumberDisplay(String serialNumberDisplay) {
        this.serialNumberDisplay = serialNumberDisplay;
    }

    public boolean getIsColorbeatSupported() {
        return isColorbeatSupported;
    }

    public void setIsColorbeatSupported(boolean isColorbeatSupported) {
        this.isColorbeatSupported = isColorbeatSupported;
    }
}
