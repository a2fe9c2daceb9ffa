/*
 * Turns a VersionsData document into stored state and an update verdict. processConfiguration
 * serializes the whole document with Jackson into PrintOSPreferences. It then copies each
 * configuration value the document holds to its own preference through write, so absent keys leave
 * earlier stored values untouched. getVersionUpdateResult compares the installed versionName with
 * the Printbeat Android lists, checking the required list before the warning list. It picks the
 * China link only on the China stack. processVersionUpdateResult only stamps the check time. Every
 * member is static.
 */
package com.hp.printosmobile.data.remote.services;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionUpdateResult;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;
import java.util.function.Consumer;

/**
 * What the app does with the supported-versions document (SupportedVersionsService): keeps it, so
 * the feature configuration reads from it, and tells whether the installed version must or should
 * be updated.
 */
public final class VersionCheckService {

    private static final String TAG = VersionCheckService.class.getSimpleName();

    /**
     * The private constructor allows no instances; callers use the static methods.
     */
    private VersionCheckService() {
    }

    /**
     * Keeps the document, which PrintOSPreferences reads its configuration sections from, and
     * writes each setting of the configuration through its PrintOSPreferences setter.
     */
    public static void processConfiguration(PrintOSPreferences preferences, VersionsData versionsData) {
        // A null document changes nothing: the previously kept document and every stored setting
        // stay as they were.
        if (versionsData == null) {
            return;
        }
        // The kept copy is written before any setting. If serialization fails, the stored copy
        // stays the previous one while the settings below are still written from the in-memory
        // object.
        try {
            preferences.setSupportedVersions(new ObjectMapper().writeValueAsString(versionsData));
        } catch (JsonProcessingException e) {
            HPLogger.e(TAG, "unable to keep the versions data", e);
        }
        // A document without a configuration section is still kept above, but no setting changes.
        VersionsData.Configuration configuration = versionsData.getConfiguration();
        if (configuration == null) {
            return;
        }
        // Each getter returns null when the document lacks that key. write then skips the setter,
        // so the flag keeps its earlier stored value instead of being reset. For example, a
        // document without focusEnabled leaves setFocusEnabled uncalled.
        write(configuration.getFocusEnabled(), preferences::setFocusEnabled);
        write(configuration.getPrintOSLearnEnabled(), preferences::setPrintOSLearnEnabled);
        write(configuration.getDailyQuizFeatureFlag(), preferences::setDailyQuizFeatureFlag);
        write(configuration.getIndigoPqQuizFeatureFlag(), preferences::setIndigoPqQuizFeatureFlag);
        write(configuration.getRankingLeaderboardFeatureFlag(), preferences::setRankingLeaderboardFeatureFlag);
        write(configuration.getCaseCreationEnabled(), preferences::setCaseCreationEnabled);
        write(configuration.getPrintOSSupportAskAQuestionFeatureFlag(), preferences::setPrintOSSupportAskAQuestionFeatureFlag);
        write(configuration.getPrintOSSupportAppListingFeatureFlag(), preferences::setPrintOSSupportAppListingFeatureFlag);
        write(configuration.getBeatCoinsFeatureFlag(), preferences::setBeatCoinsFeatureFlag);
        write(configuration.getBeatCoinsRewardEnabled(), preferences::setBeatCoinsRewardEnabled);
        write(configuration.getDailyBeatCoinClaimFeatureFlag(), preferences::setDailyBeatCoinClaimFeatureFlag);
        write(configuration.getInvitesFeatureFlag(), preferences::setInvitesFeatureFlag);
        write(configuration.getIndigoNetworkingBannerFeatureFlag(), preferences::setIndigoNetworkingBannerFeatureFlag);
        write(configuration.getKpiBreakdownReportFeatureFlag(), preferences::setKpiBreakdownReportFeatureFlag);
        write(configuration.getStateDistributionFeatureFlag(), preferences::setStateDistributionFeatureFlag);
        write(configuration.getMarketFitPopupEnabled(), preferences::setMarketFitPopupEnabled);
        write(configuration.getHistogramChartFeatureFlag(), preferences::setHistogramChartFeatureFlag);
        write(configuration.getCorrectiveActionsFeatureFlag(), preferences::setCorrectiveActionsFeatureFlag);
        write(configuration.getServiceCenterFeatureFlag(), preferences::setServiceCenterFeatureFlag);
        write(configuration.getLatexJobsForceRoll(), preferences::setLatexJobsForceRoll);
        write(configuration.getLatexOtherSupplies(), preferences::setLatexOtherSupplies);
        write(configuration.getSnowfall(), preferences::setSnowfall);
        write(configuration.getScitexShiftsFeatureFlag(), preferences::setScitexShiftsFeatureFlag);
        write(configuration.getThreeDBUEnabledFeatureFlag(), preferences::setThreeDBUEnabledFeatureFlag);
        write(configuration.getChinaLoggingFeatureFlag(), preferences::setChinaLoggingFeatureFlag);
        write(configuration.getHpidFeatureFlag(), preferences::setHPIDFeatureFlag);
        write(configuration.getBeatCoinFeatureEnabled(), preferences::setBeatCoinFeatureEnabled);
        write(configuration.getWeekIncrementalFeatureEnabled(), preferences::setWeekIncrementalFeatureEnabled);
        write(configuration.getRealtimeRefreshEnabled(), preferences::setRealtimeRefreshEnabled);
        write(configuration.getTodayGraphEnabled(), preferences::setTodayGraphEnabled);
        write(configuration.getKpiExplanationEnabled(), preferences::setKpiExplanationEnabled);
        write(configuration.getReferToAFriendEnabled(), preferences::setReferToAFriendEnabled);
        write(configuration.getInvitesWithCoinsEnabled(), preferences::setInvitesWithCoinsEnabled);
        write(configuration.getSendSmsEnabled(), preferences::setSendSmsEnabled);
        write(configuration.getIntercomCarouselFeatureEnabled(), preferences::setIntercomCarouselFeatureEnabled);
        write(configuration.getConvertScitexUnitSystemFlag(), preferences::setConvertScitexUnitSystemFlag);
        write(configuration.getRankingLeaderboardRandomIncognitoNamingFeatureFlag(), preferences::setRankingLeaderboardRandomIncognitoNamingFeatureFlag);
        // Rates, amounts, limits and lengths pass through the same null check as the flags above.
        write(configuration.getRealtimeRefreshRate(), preferences::setRealtimeRefreshRate);
        write(configuration.getDailyQuizCoinsAmount(), preferences::setDailyQuizCoinsAmount);
        write(configuration.getIndigoPQTestBeatcoinReward(), preferences::setIndigoPQTestBeatcoinReward);
        write(configuration.getIndigoPQTestMaxRewardClaimsPerDay(), preferences::setIndigoPQTestMaxRewardClaimsPerDay);
        write(configuration.getRankingLeaderboardFeatureOpenDaysLimit(), preferences::setRankingLeaderboardFeatureOpenDaysLimit);
        write(configuration.getBeatCoinsPerInvite(), preferences::setBeatCoinsPerInvite);
        write(configuration.getDailyBeatCoinClaimIncrement(), preferences::setDailyBeatCoinClaimIncrement);
        write(configuration.getFocusPostMaxLength(), preferences::setFocusPostMaxLength);
        write(configuration.getFocusCommentMaxLength(), preferences::setFocusCommentMaxLength);
        write(configuration.getClosedServiceCallsDays(), preferences::setClosedServiceCallsDays);
        write(configuration.getFilterSearchBoxDeviceCount(), preferences::setFilterSearchBoxDeviceCount);
        write(configuration.getLowImpressionPrintVolume(), preferences::setLowImpressionPrintVolume);
        write(configuration.getRateDialogRecurringPeriod(), preferences::setRateDialogRecurringPeriod);
        write(configuration.getHistogramNumberOfShifts(), preferences::setHistogramNumberOfShifts);
        // Getter and setter names are used as they stand; each is paired with its own preference.
        write(configuration.getHistogramDayChartType(), preferences::setHistogramDayChartType);
        write(configuration.getHistogramShifChartType(), preferences::setHistogramShifChartType);
        write(configuration.getYtdGraphSupportedEquipments(), preferences::setYTDGraphSupportedEquipments);
        write(configuration.getTodayGraphSupportedEquipments(), preferences::setTodayGraphSupportedEquipments);
        write(configuration.getReferToAFriendUrl(), preferences::setReferToAFriendUrl);
        write(configuration.getSctiexC500ModelsList(), preferences::setSctiexC500ModelsList);
        // The carousel screens go through a save method rather than a set method, but with the
        // same null check.
        write(configuration.getIntercomCarouselScreens(), preferences::saveIntercomCarouselScreens);
        // These values go to saveValidationParams together in one call, without the per-value null
        // check. The call happens only when the section exists.
        VersionsData.Configuration.ValidationParams validation = configuration.getValidationParams();
        if (validation != null) {
            preferences.saveValidationParams(validation.getTimePeriodForLogin(), validation.getTimeForHome(),
                    validation.isFlagShowToast());
        }
        // The quest state goes through write. The permission interval is set directly whenever the
        // section exists, even if that value is missing.
        VersionsData.WeeklyQuestConfig weeklyQuest = configuration.getWeeklyQuestConfig();
        if (weeklyQuest != null) {
            write(weeklyQuest.getState(), preferences::setWeeklyQuestEnabled);
            preferences.setWQDefaultOverlayPermissionIntervalDays(weeklyQuest.getPermissionPopupIntervalDays());
        }
    }

    /**
     * Hands the value to the setter when the document holds it.
     */
    private static <T> void write(T value, Consumer<T> setter) {
        // Only null is skipped, so false, 0 or an empty string still overwrite the stored value.
        if (value != null) {
            setter.accept(value);
        }
    }

    /**
     * Notes that the installed version was checked now.
     */
    public static void processVersionUpdateResult(PrintOSPreferences preferences, VersionsData versionsData) {
        // The document argument is not read. The stored time is what BaseActivity compares against
        // its 12-hour interval, so stamping it now postpones the next check.
        preferences.setVersionCheckingTime(System.currentTimeMillis());
    }

    /**
     * UPDATE_REQUIRED when the Android versions that must update name the installed version,
     * UPDATE_RECOMMENDED when the ones warned about do, else null.
     */
    public static VersionUpdateResult getVersionUpdateResult(VersionsData versionsData, Context context) {
        // Any missing level of the path versions, printbeat, android gives null. That is the same
        // answer as an installed version that needs no update.
        if (versionsData == null || versionsData.getVersions() == null
                || versionsData.getVersions().getPrintbeat() == null
                || versionsData.getVersions().getPrintbeat().getAndroid() == null) {
            return null;
        }
        VersionsData.PlatformVersions android = versionsData.getVersions().getPrintbeat().getAndroid();
        // The version name comes from PackageManager; if the package is not found there, no
        // verdict is given.
        String versionName = getInstalledVersionName(context);
        if (versionName == null) {
            return null;
        }
        // Off the China stack the link is null, and BaseActivity then opens the app's market page
        // instead.
        String updateLink = isChineseVersion() ? android.getLinkToChineseVersion() : null;
        // The required list is checked first, so a version named in both lists gets
        // UPDATE_REQUIRED. Matching is exact string equality: "5.2" does not match "5.2.0".
        if (contains(android.getUpdate(), versionName)) {
            return new VersionUpdateResult(VersionUpdateResult.Status.UPDATE_REQUIRED, versionName, updateLink);
        }
        if (contains(android.getWarning(), versionName)) {
            return new VersionUpdateResult(VersionUpdateResult.Status.UPDATE_RECOMMENDED, versionName, updateLink);
        }
        // Neither list names the installed version, so no dialog is due.
        return null;
    }

    /**
     * The app runs against the China production server.
     */
    public static boolean isChineseVersion() {
        return PrintOSPreferences.getInstance().isChinaProductionStack();
    }

    private static String getInstalledVersionName(Context context) {
        try {
            // Flags 0 ask for the basic package info only, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static boolean contains(List<String> versionNames, String versionName) {
        // A missing list counts as not naming the version, so a null list never triggers a result.
        return versionNames != null && versionNames.contains(versionName);
    }
}
