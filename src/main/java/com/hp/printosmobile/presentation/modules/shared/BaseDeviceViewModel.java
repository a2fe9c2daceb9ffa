package com.hp.printosmobile.presentation.modules.shared;

import java.io.Serializable;
import java.util.Comparator;

/**
 * What every device row of the lists has: its name, state and position in the site's order,
 * and whether it matches the current search.
 */
public class BaseDeviceViewModel implements Serializable, SearchComponent.SearchableItem {
    private String name;
    private String serialNumber;
    private DeviceState deviceState;
    /**
     * The state's color when it was set: DeviceState.from(String, String) recolors the shared
     * constant, so a later device in the same state would otherwise change this one's color.
     */
    private int deviceStateColor;
    private int sortPosition;
    private boolean included;

    /**
     * The order the site's devices were arranged in.
     */
    public static final Comparator<BaseDeviceViewModel> SORT_POSITION_COMPARATOR = (first, second) -> Integer.compare(first.getSortPosition(), second.getSortPosition());

    /**
     * By name ignoring case; devices without a name last.
     */
    public static final Comparator<BaseDeviceViewModel> NAME_COMPARATOR = (first, second) -> {
        if (first.getName() == null || second.getName() == null) {
            return first.getName() == second.getName() ? 0 : (first.getName() == null ? 1 : -1);
        }
        return first.getName().compareToIgnoreCase(second.getName());
    };

    /**
     * By the state's sort order (errors first), then by name.
     */
    public static final Comparator<BaseDeviceViewModel> STATUS_COMPARATOR = (first, second) -> {
        int firstOrder = first.getDeviceState() == null ? Integer.MAX_VALUE : first.getDeviceState().getSortOder();
        int secondOrder = second.getDeviceState() == null ? Integer.MAX_VALUE : second.getDeviceState().getSortOder();
        return firstOrder != secondOrder ? Integer.compare(firstOrder, secondOrder) : NAME_COMPARATOR.compare(first, second);
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        this.deviceStateColor = deviceState == null ? 0 : deviceState.getColor();
    }

    public int getDeviceStateColor() {
        return deviceStateColor;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    @Override
    public String getSearchableText() {
        return name;
    }
}
