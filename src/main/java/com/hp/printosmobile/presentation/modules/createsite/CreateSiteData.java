/*
 * Holds the state of one site create or edit flow: the devices chosen, the devices taken out of
 * the site, the site itself, whether this is an edit, the first day of the week as a position, and
 * the start-of-day text. Every member is a plain getter or setter with no checks, and lists are
 * stored and returned as the same references.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.data.remote.models.SiteData;

import java.util.List;

public class CreateSiteData {
    /**
     * Raw data of the devices chosen for the site; null until set.
     */
    private List<SiteCreationDevicesListData.DeviceData> deviceViewModels;
    /**
     * Devices that were in the site being edited but have been unticked; null until set.
     */
    private List<SiteCreationDevicesListData.DeviceData> deselectedDeviceViewModels;
    private SiteData site;
    private boolean isEdit = false;
    /**
     * Defaults to Monday's position in the week.
     */
    private int firstDayOfWeekPosition = DaysAbbreviation.MONDAY.getPositionInWeek();
    /**
     * Null until a start of day is chosen.
     */
    private String startOfDay = null;

    public List<SiteCreationDevicesListData.DeviceData> getDeviceViewModels() {
        return deviceViewModels;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the getter.
     */
    public void setDeviceViewModels(List<SiteCreationDevicesListData.DeviceData> deviceViewModels) {
        this.deviceViewModels = deviceViewModels;
    }

    public List<SiteCreationDevicesListData.DeviceData> getDeselectedDeviceViewModels() {
        return deselectedDeviceViewModels;
    }

    public void setDeselectedDeviceViewModels(List<SiteCreationDevicesListData.DeviceData> deselectedDeviceViewModels) {
        this.deselectedDeviceViewModels = deselectedDeviceViewModels;
    }

    public SiteData getSite() {
        return site;
    }

    public void setSite(SiteData site) {
        this.site = site;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getFirstDayOfWeekPosition() {
        return firstDayOfWeekPosition;
    }

    public void setFirstDayOfWeekPosition(int firstDayOfWeek) {
        this.firstDayOfWeekPosition = firstDayOfWeek;
    }

    public String getStartOfDay() {
        return startOfDay;
    }

    public void setStartOfDay(String startOfDay) {
        this.startOfDay = startOfDay;
    }
}
