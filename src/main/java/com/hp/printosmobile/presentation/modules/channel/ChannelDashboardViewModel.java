/*
 * Holds one dashboard result: totals for customers, sites and devices, a display name, the
 * channels-fleet flag and the list of channel rows. ChannelDashboardDataManager fills it, and the
 * presenter reads customersCount as the paging total.
 */
package com.hp.printosmobile.presentation.modules.channel;

import java.util.List;

public class ChannelDashboardViewModel {

    /**
     * Null when the response had no rows; otherwise holds one entry per row.
     */
    private List<ChannelViewModel> channelViewModels;
    private int customersCount;
    private int totalSites;
    private int totalDevices;
    private String name;
    /**
     * True when no org id was given, meaning the rows are organizations rather than sites.
     */
    private boolean channelsFleet;

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public int getCustomersCount() {
        return customersCount;
    }

    public void setTotalSites(int totalSites) {
        this.totalSites = totalSites;
    }

    public int getTotalSites() {
        return totalSites;
    }

    public void setTotalDevices(int numberOfDevices) {
        this.totalDevices = numberOfDevices;
    }

    public int getTotalDevices() {
        return totalDevices;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChannelViewModels(List<ChannelViewModel> channelViewModels) {
        this.channelViewModels = channelViewModels;
    }

    public List<ChannelViewModel> getChannelViewModels() {
        return channelViewModels;
    }

    public void setChannelsFleet(boolean channelFleet) {
        this.channelsFleet = channelFleet;
    }

    public boolean isChannelsFleet() {
        return channelsFleet;
    }
}
