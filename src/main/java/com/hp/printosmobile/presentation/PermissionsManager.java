package com.hp.printosmobile.presentation;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.BusinessUnit;
import com.hp.printosmobile.data.remote.models.EntitlementsData;
import com.hp.printosmobile.data.remote.models.PermissionsData;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

import rx.Observable;

/**
 * What the signed-in user may do in the current organization, as the permissions metadata last
 * told. Until that data has loaded (and after clear), nothing is allowed.
 */
public class PermissionsManager {

    /**
     * The organization's applications the permissions name; matched by name, ignoring case.
     */
    public enum Application {
        PRINTBEAT, SUPPLIES, FOCUS_FEED, COLOR_BEAT, ANALYTICS_PORTAL, OEE, TRACK_AND_TRACE, LEARN, KNOWLEDGE_ZONE
    }

    /**
     * The user's permissions in the organization; matched by name, ignoring case.
     */
    public enum Permission {
        RETRIEVE, UPDATE, BACKEND_MANAGEMENT, CASE_CREATION
    }

    /**
     * The business units whose presses the learning site has content for.
     */
    private static final Set<BusinessUnitEnum> LEARN_WITH_HP_BUSINESS_UNITS = EnumSet.of(BusinessUnitEnum.INDIGO_PRESS,
            BusinessUnitEnum.IHPS_PRESS, BusinessUnitEnum.LATEX_PRINTER, BusinessUnitEnum.SCITEX_PRESS, BusinessUnitEnum.SCODIX);

    private static PermissionsManager instance;

    private PermissionsData permissionsData;
    private Map<String, BusinessUnit> kpisMetaData;

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Forgets the organization's permissions, e.g. when another organization is chosen.
     */
    public void clear() {
        permissionsData = null;
        kpisMetaData = null;
    }

    /**
     * Fetches the permissions; each successful answer replaces the ones held, and the site data,
     * which needs them, is asked for again.
     */
    public Observable<Response<PermissionsData>> getPermissionsData() {
        return PrintOSApplication.getApiServicesProvider().getMetaDataService().getPermissions()
                .doOnNext(response -> {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        setPermissionsData(response.body());
                        SiteCreationObservableUtils.requestData();
                    }
                });
    }

    public void setPermissionsData(PermissionsData permissionsData) {
        this.permissionsData = permissionsData;
        PrintOSPreferences.getInstance().setCurrentUserMemberInOrganization(isUserInOrg());
    }

    public void setKpisMetaDataResponse(Map<String, BusinessUnit> kpisMetaData) {
        this.kpisMetaData = kpisMetaData;
    }

    public Map<String, BusinessUnit> getKpisMetaData() {
        return kpisMetaData;
    }

    /**
     * The subscriptions of the organization to the application; null when it has none or the
     * permissions are not loaded.
     */
    public List<EntitlementsData.Subscriptions> getApplicationSubscriptions(Application application) {
        PermissionsData.ApplicationData data = getApplicationData(application);
        return data == null ? null : data.getSubscriptions();
    }

    /**
     * Whether the OEE application may run for the user's organization.
     */
    public boolean isOEEEnabled() {
        return canRunApplication(Application.OEE);
    }

    /**
     * Whether the organization has the OEE feature, i.e. may run the OEE application.
     */
    public boolean hasOEEFeature() {
        return isOEEEnabled();
    }

    public boolean canRunApplication(Application application) {
        PermissionsData.ApplicationData data = getApplicationData(application);
        return data != null && data.isCanRun();
    }

    /**
     * Whether the user can run the application on the device: the application must be runnable
     * and either list no devices or list this one.
     */
    public boolean canRunApplication(Application application, String deviceId) {
        PermissionsData.ApplicationData data = getApplicationData(application);
        return data != null && data.isCanRun() && appliesTo(data, deviceId);
    }

    public boolean canBuyApplication(Application application) {
        PermissionsData.ApplicationData data = getApplicationData(application);
        return data != null && data.isCanBuy();
    }

    /**
     * Whether the user can buy the application for the device, by the same device rule as
     * canRunApplication.
     */
    public boolean canBuyApplication(Application application, String deviceId) {
        PermissionsData.ApplicationData data = getApplicationData(application);
        return data != null && data.isCanBuy() && appliesTo(data, deviceId);
    }

    public boolean hasPermission(Permission permission) {
        if (permissionsData == null || permissionsData.getPermissions() == null || permission == null) {
            return false;
        }
        for (String name : permissionsData.getPermissions()) {
            if (permission.name().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUpdatePermission() {
        return hasPermission(Permission.UPDATE);
    }

    public boolean isUserInOrg() {
        return permissionsData != null && permissionsData.isUserInOrg();
    }

    /**
     * Whether the LF Pro jobs are asked for with their printed dimensions.
     */
    public boolean isLFProJobDimensionEnabled() {
        return permissionsData != null && permissionsData.isLfProJobDimension();
    }

    /**
     * Whether the user may open support cases.
     */
    public boolean isCaseCreationEnabled() {
        return hasPermission(Permission.CASE_CREATION);
    }

    public boolean notificationsSupported() {
        return permissionsData != null && permissionsData.isNotificationsSupported();
    }

    public RankingLeaderboardStatus getRankingLeaderboardStatus() {
        return permissionsData == null ? null : permissionsData.getRankingLeaderboardStatus();
    }

    /**
     * Keeps the leaderboard status the user has just set, until the permissions load again.
     */
    public void updateRankingLeaderboardStatus(RankingLeaderboardStatus status) {
        if (permissionsData == null) {
            permissionsData = new PermissionsData();
        }
        permissionsData.setRankingLeaderboardStatus(status);
    }

    private static final String RANKING_LEADERBOARD_OPEN_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData.RankingLeaderboard rankingLeaderboardFlags;

    /**
     * Now in UTC, as the leaderboard's last opening is stored.
     */
    public String getCurrentDateUTCTime() {
        return com.hp.printosmobilelib.core.utils.HPDateUtils.getCurrentUTCDateTimeAsString(new java.util.Date(), RANKING_LEADERBOARD_OPEN_TIME_FORMAT);
    }

    /**
     * The user's stored leaderboard state: when it was last opened and whether its coins were collected.
     */
    public void updateRankingLeaderboardFlags(com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData.RankingLeaderboard flags) {
        rankingLeaderboardFlags = flags;
    }

    public String getRankingLeaderboardLastOpenTime() {
        return rankingLeaderboardFlags == null || rankingLeaderboardFlags.getLastOpenTime() == null ? "" : rankingLeaderboardFlags.getLastOpenTime();
    }

    /**
     * The leaderboard may be opened again once the days limit has passed since it was last opened.
     */
    public boolean isOpeningRankingLeaderboardAllowed() {
        String lastOpenTime = getRankingLeaderboardLastOpenTime();
        if (lastOpenTime.isEmpty()) {
            return true;
        }
        java.util.Date lastOpen = com.hp.printosmobilelib.core.utils.HPDateUtils.parseDate(lastOpenTime, RANKING_LEADERBOARD_OPEN_TIME_FORMAT, com.hp.printosmobilelib.core.utils.HPDateUtils.UTC_TIME_ZONE);
        if (lastOpen == null) {
            return true;
        }
        int daysLimit = com.hp.printosmobile.data.local.PrintOSPreferences.getInstance().getRankingLeaderboardFeatureOpenDaysLimit();
        return com.hp.printosmobilelib.core.utils.HPDateUtils.getDaysDiff(lastOpen.getTime(), System.currentTimeMillis()) >= daysLimit;
    }

    /**
     * The coins for allowing the leaderboard are collected once.
     */
    public boolean isRankingLeaderboardCoinsCollectionAllowed() {
        return rankingLeaderboardFlags == null || !rankingLeaderboardFlags.isCoinsCollected();
    }

    /**
     * Whether the organization runs the warehouse (track and trace) side of supplies.
     */
    public boolean isTrackAndTraceEnabled() {
        return canRunApplication(Application.TRACK_AND_TRACE);
    }

    /**
     * Whether the organization has the learning site.
     */
    public boolean isLearnWithHPEnabled() {
        return canRunApplication(Application.LEARN);
    }

    /**
     * Whether the organization has the knowledge zone application, whose content is chosen per
     * business unit.
     */
    public boolean isKZApplicationEnabled() {
        return canRunApplication(Application.KNOWLEDGE_ZONE);
    }

    public boolean isLearnWithHPEnabledForBu(BusinessUnitEnum businessUnit) {
        return businessUnit != null && LEARN_WITH_HP_BUSINESS_UNITS.contains(businessUnit);
    }

    public boolean isMegaAccount() {
        return permissionsData != null && permissionsData.isMegaAccount();
    }

    public boolean isChannel() {
        return permissionsData != null && permissionsData.isChannel();
    }

    public boolean isFleetView() {
        return permissionsData != null && permissionsData.isFleetView();
    }

    public boolean isBeatCoinEnabled() {
        return permissionsData != null && permissionsData.isBeatCoinEnabled();
    }

    public boolean isRussianSupported() {
        return permissionsData != null && permissionsData.isRussianSupported();
    }

    public boolean isLFProAnalyzerTabEnabled() {
        return permissionsData != null && permissionsData.isLfProAnalyzerTabEnabled();
    }

    /**
     * Whether the knowledge zone has content for the business unit; a null unit asks for any.
     */
    public boolean hasKnowledgeZoneContent(BusinessUnitEnum businessUnit) {
        if (permissionsData == null || permissionsData.getKnowledgeZoneBusinessUnits() == null) {
            return false;
        }
        if (businessUnit == null) {
            return !permissionsData.getKnowledgeZoneBusinessUnits().isEmpty();
        }
        for (String name : permissionsData.getKnowledgeZoneBusinessUnits()) {
            if (BusinessUnitEnum.from(name) == businessUnit) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device's clock is trusted unless the permissions say it is wrong.
     */
    public boolean isDeviceTimeValid() {
        return permissionsData == null || permissionsData.getDeviceTimeValid() == null
                || permissionsData.getDeviceTimeValid();
    }

    private PermissionsData.ApplicationData getApplicationData(Application application) {
        if (permissionsData == null || permissionsData.getApplications() == null || application == null) {
            return null;
        }
        String name = application.name().replace("_", "");
        for (PermissionsData.ApplicationData data : permissionsData.getApplications()) {
            if (data != null && data.getName() != null
                    && data.getName().replace("_", "").replace(" ", "").equalsIgnoreCase(name)) {
                return data;
            }
        }
        return null;
    }

    private static boolean appliesTo(PermissionsData.ApplicationData data, String deviceId) {
        return data.getDevices() == null || data.getDevices().isEmpty()
                || (deviceId != null && data.getDevices().contains(deviceId));
    }
}
