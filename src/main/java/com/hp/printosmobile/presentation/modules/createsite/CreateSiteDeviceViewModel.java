package com.hp.printosmobile.presentation.modules.createsite;

import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;

/**
 * A device as the site screens list it: name, model, serial number, image and the site it is
 * assigned to, with the raw record to send back when it is assigned elsewhere.
 */
public class CreateSiteDeviceViewModel {

    private String deviceName;
    private String deviceModel;
    private String serialNumber;
    private String deviceImageUrl;
    private SiteModel siteModel;
    private SiteCreationDevicesListData.DeviceData rawResponse;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceImageUrl() {
        return deviceImageUrl;
    }

    public void setDeviceImageUrl(String deviceImageUrl) {
        this.deviceImageUrl = deviceImageUrl;
    }

    public SiteModel getSiteModel() {
        return siteModel;
    }

    public void setSiteModel(SiteModel siteModel) {
        this.siteModel = siteModel;
    }

    public SiteCreationDevicesListData.DeviceData getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(SiteCreationDevicesListData.DeviceData rawResponse) {
        this.rawResponse = rawResponse;
    }

    /**
     * The site a device is assigned to; a null id means unassigned.
     */
    public static class SiteModel {
        private String siteID;
        private String siteName;

        public String getSiteID() {
            return siteID;
        }

        public void setSiteID(String siteID) {
            this.siteID = siteID;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }
}
