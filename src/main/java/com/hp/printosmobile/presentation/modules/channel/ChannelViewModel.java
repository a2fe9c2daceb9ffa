/*
 * Serializable data holder for one entry: display name, organization, device and site counts, an
 * overall score, a print-volume KPI model kept apart from the list of other KPI models, three ids,
 * and a flag telling whether the entry is a site. Every accessor stores or returns its value as
 * is, with no checks. Java serialization also writes the referenced KPIViewModel objects, so they
 * must be serializable at runtime or writing fails with NotSerializableException.
 */
package com.hp.printosmobile.presentation.modules.channel;

import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;

import java.io.Serializable;
import java.util.List;

public class ChannelViewModel implements Serializable {
    private String name;
    private String orgName;
    private int numberOfDevices;
    private int numberOfSites;
    private int score;
    /**
     * Held separately from kpiViewModels and not added to that list by this class.
     */
    private KPIViewModel printVolumeModel;
    private List<KPIViewModel> kpiViewModels;
    /**
     * Any of the three ids may be null, since nothing here requires them to be set.
     */
    private String orgID;
    private String siteId;
    private String channelId;
    /**
     * Exposed through isSite and setSite, not through get/set names.
     */
    private boolean isSite;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getNumberOfDevices() {
        return numberOfDevices;
    }

    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    public int getNumberOfSites() {
        return numberOfSites;
    }

    public void setNumberOfSites(int numberOfSites) {
        this.numberOfSites = numberOfSites;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPrintVolumeModel(KPIViewModel printVolumeModel) {
        this.printVolumeModel = printVolumeModel;
    }

    public KPIViewModel getPrintVolumeModel() {
        return printVolumeModel;
    }

    public List<KPIViewModel> getKpiViewModels() {
        return kpiViewModels;
    }

    public void setKpiViewModels(List<KPIViewModel> kpiViewModels) {
        this.kpiViewModels = kpiViewModels;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isSite() {
        return isSite;
    }

    public void setSite(boolean site) {
        this.isSite = site;
    }
}
