/*
 * A FilterItem for a site that holds its devices, their serial numbers, its groups, its time zone
 * and two flags (all-sites and default site); its devices are also its items.
 */
package com.hp.printosmobile.presentation.modules.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * A site of the filters: its devices, their serial numbers and groups, and its time zone. The
 * "All" site and the unassigned (default) site are flagged.
 */
public class SiteViewModel extends FilterItem {

    private String timeZone;
    private List<FilterItem> devices = new ArrayList<>();
    private List<String> serialNumbers = new ArrayList<>();
    private List<FilterItem> groups = new ArrayList<>();
    private boolean allSite;
    private boolean defaultSite;

    /**
     * Leaves the id, name and time zone null and the three lists empty.
     */
    public SiteViewModel() {
    }

    public SiteViewModel(String id, String name, String timeZone) {
        setId(id);
        setName(name);
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public List<FilterItem> getDevices() {
        return devices;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show here; null
     * replaces the empty default.
     */
    public void setDevices(List<FilterItem> devices) {
        this.devices = devices;
    }

    public List<String> getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(List<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    public List<FilterItem> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterItem> groups) {
        this.groups = groups;
    }

    public boolean isAllSite() {
        return allSite;
    }

    public void setAllSite(boolean allSite) {
        this.allSite = allSite;
    }

    public boolean isDefaultSite() {
        return defaultSite;
    }

    public void setDefaultSite(boolean defaultSite) {
        this.defaultSite = defaultSite;
    }

    @Override
    public List<FilterItem> getItems() {
        // Returns the same list object as getDevices, so the two stay in step.
        return devices;
    }
}
