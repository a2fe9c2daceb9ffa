package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the signed-in user may do in the organization: the applications the user can run or buy
 * (each on all devices, or only on the devices listed), the user's permissions, whether the
 * organization gets notifications, and the ranking leaderboard's status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PermissionsData implements Serializable {

    @JsonProperty("applications")
    private List<ApplicationData> applications = new ArrayList<>();
    @JsonProperty("permissions")
    private List<String> permissions = new ArrayList<>();
    @JsonProperty("notificationsSupported")
    private boolean notificationsSupported;
    @JsonProperty("rankingLeaderboardStatus")
    private RankingLeaderboardStatus rankingLeaderboardStatus;
    /**
     * Whether the user is a member of the selected organization (not a visitor from another one).
     */
    @JsonProperty("userInOrg")
    private boolean userInOrg;

    public boolean isUserInOrg() {
        return userInOrg;
    }

    public void setUserInOrg(boolean userInOrg) {
        this.userInOrg = userInOrg;
    }

    /**
     * Whether LF Pro jobs carry their printed dimensions (width, length, area) for this organization.
     */
    @JsonProperty("lfProJobDimension")
    private boolean lfProJobDimension;

    public boolean isLfProJobDimension() {
        return lfProJobDimension;
    }

    /**
     * The organization's kind and the features it has (read by the main screen's tabs and menu).
     */
    @JsonProperty("megaAccount")
    private boolean megaAccount;
    @JsonProperty("channel")
    private boolean channel;
    @JsonProperty("fleetView")
    private boolean fleetView;
    @JsonProperty("beatCoinEnabled")
    private boolean beatCoinEnabled;
    @JsonProperty("russianSupported")
    private boolean russianSupported;
    @JsonProperty("lfProAnalyzerTabEnabled")
    private boolean lfProAnalyzerTabEnabled;
    /**
     * The business units the knowledge zone has content for.
     */
    @JsonProperty("knowledgeZoneBusinessUnits")
    private List<String> knowledgeZoneBusinessUnits = new ArrayList<>();
    /**
     * False when the server found the device's clock wrong; absent means valid.
     */
    @JsonProperty("deviceTimeValid")
    private Boolean deviceTimeValid;

    public boolean isMegaAccount() {
        return megaAccount;
    }

    public boolean isChannel() {
        return channel;
    }

    public boolean isFleetView() {
        return fleetView;
    }

    public boolean isBeatCoinEnabled() {
        return beatCoinEnabled;
    }

    public boolean isRussianSupported() {
        return russianSupported;
    }

    public boolean isLfProAnalyzerTabEnabled() {
        return lfProAnalyzerTabEnabled;
    }

    public List<String> getKnowledgeZoneBusinessUnits() {
        return knowledgeZoneBusinessUnits;
    }

    public Boolean getDeviceTimeValid() {
        return deviceTimeValid;
    }

    public List<ApplicationData> getApplications() {
        return applications;
    }

    public void setApplications(List<ApplicationData> applications) {
        this.applications = applications;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public boolean isNotificationsSupported() {
        return notificationsSupported;
    }

    public void setNotificationsSupported(boolean notificationsSupported) {
        this.notificationsSupported = notificationsSupported;
    }

    public RankingLeaderboardStatus getRankingLeaderboardStatus() {
        return rankingLeaderboardStatus;
    }

    public void setRankingLeaderboardStatus(RankingLeaderboardStatus rankingLeaderboardStatus) {
        this.rankingLeaderboardStatus = rankingLeaderboardStatus;
    }

    /**
     * One application: whether the user can run it and can buy it, and the ids of the devices this
     * holds for; no device list means all devices.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApplicationData implements Serializable {

        @JsonProperty("name")
        private String name;
        @JsonProperty("canRun")
        private boolean canRun;
        @JsonProperty("canBuy")
        private boolean canBuy;
        @JsonProperty("devices")
        private List<String> devices;
        @JsonProperty("subscriptions")
        private List<EntitlementsData.Subscriptions> subscriptions;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCanRun() {
            return canRun;
        }

        /**
         * The organization's subscriptions to the application (a trial among them); may be null.
         */
        public List<EntitlementsData.Subscriptions> getSubscriptions() {
            return subscriptions;
        }

        public void setCanRun(boolean canRun) {
            this.canRun = canRun;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public List<String> getDevices() {
            return devices;
        }

        public void setDevices(List<String> devices) {
            this.devices = devices;
        }
    }
}
