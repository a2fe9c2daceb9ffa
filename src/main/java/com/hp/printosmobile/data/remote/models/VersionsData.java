/*
 * Maps the supported-versions document in both directions with Jackson: versions.printbeat.android
 * and .ios hold the version lists for each platform, and configuration holds switches, numbers,
 * texts and feature sections. VersionsData, Versions, Printbeat, PlatformVersions and
 * Configuration put the keys they do not name into a LinkedHashMap and write them back after their
 * named properties. SendInvitesData keeps all of its keys; every other section drops unknown ones.
 * With no NON_NULL inclusion, a field absent on read is written back as null, or as 0 or false
 * when it is primitive.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.presentation.modules.shared.LanguageEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The supported-versions document the server serves to the mobile app: the app versions per
 * platform and the configuration of its features. It is read and written back whole by the
 * developer settings, so properties without a field here are kept as they come.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionsData implements Serializable {

    /**
     * Null when the document has no "versions" key; it is then written back as "versions": null.
     */
    @JsonProperty("versions")
    private Versions versions;
    /**
     * Null when the document has no "configuration" key, in which case none of the server-side
     * settings are present.
     */
    @JsonProperty("configuration")
    private Configuration configuration;
    /**
     * Properties this class has no field for, kept so a document read and written back loses
     * nothing.
     */
    private final Map<String, Object> otherProperties = new LinkedHashMap<>();

    public Versions getVersions() {
        return versions;
    }

    public void setVersions(Versions versions) {
        this.versions = versions;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * The entries are written as top-level keys after versions and configuration, in the order
     * they were read, since the map is a LinkedHashMap. The live map is returned, so callers can
     * add to it; a key that a field also maps would then be written twice.
     */
    @JsonAnyGetter
    public Map<String, Object> getOtherProperties() {
        return otherProperties;
    }

    /**
     * Jackson calls this for each top-level key other than versions and configuration. With an
     * any-setter present, such keys come here instead of being skipped by ignoreUnknown. Objects
     * arrive as maps and arrays as lists, and a key read twice keeps the last value.
     */
    @JsonAnySetter
    public void setOtherProperty(String name, Object value) {
        otherProperties.put(name, value);
    }

    /**
     * A feature's state. ENGLISH_ONLY means on only while the app language is the default one.
     * Reading is lenient about case; anything unknown reads as OFF.
     */
    public enum FeatureFlag {
        /**
         * Written back by name, so any spelling that reads as ON goes out as "ON", and an unknown
         * value that reads as OFF goes out as "OFF".
         */
        ON, OFF, ENGLISH_ONLY;

        /**
         * Jackson uses this factory for every FeatureFlag in the document, at any level, passing
         * it the JSON string.
         */
        @JsonCreator
        public static FeatureFlag from(String value) {
            // Compares the value with each constant's name, ignoring case: "on" gives ON and
            // "English_Only" gives ENGLISH_ONLY. equalsIgnoreCase returns false for null, so a
            // null argument also falls through to OFF.
            for (FeatureFlag flag : values()) {
                if (flag.name().equalsIgnoreCase(value)) {
                    return flag;
                }
            }
            // Example: "enabled" or "" matches no name and gives OFF. A misspelled state therefore
            // turns a feature off instead of throwing and failing the whole document.
            return OFF;
        }
    }

    /**
     * The app versions the server knows, per platform.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Versions implements Serializable {

        /**
         * Only "printbeat" has a field. Version blocks under any other key go to otherProperties
         * and are kept there as maps.
         */
        @JsonProperty("printbeat")
        private Printbeat printbeat;
        /**
         * Properties this class has no field for, kept so a document read and written back loses
         * nothing.
         */
        private final Map<String, Object> otherProperties = new LinkedHashMap<>();

        public Printbeat getPrintbeat() {
            return printbeat;
        }

        public void setPrintbeat(Printbeat printbeat) {
            this.printbeat = printbeat;
        }

        /**
         * Written after printbeat, so other version blocks come back out beside it unchanged in
         * order.
         */
        @JsonAnyGetter
        public Map<String, Object> getOtherProperties() {
            return otherProperties;
        }

        /**
         * Receives each key under "versions" other than printbeat; a key read twice keeps the last
         * value.
         */
        @JsonAnySetter
        public void setOtherProperty(String name, Object value) {
            otherProperties.put(name, value);
        }

        /**
         * The version lists for one app, split by platform. Keys other than android and ios go to
         * its own map.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Printbeat implements Serializable {

            /**
             * Null when the document lists no Android versions; the iOS entry below is read and
             * written the same way.
             */
            @JsonProperty("android")
            private PlatformVersions android;
            @JsonProperty("ios")
            private PlatformVersions ios;
            /**
             * Properties this class has no field for, kept so a document read and written back loses
             * nothing.
             */
            private final Map<String, Object> otherProperties = new LinkedHashMap<>();

            public PlatformVersions getAndroid() {
                return android;
            }

            public void setAndroid(PlatformVersions android) {
                this.android = android;
            }

            public PlatformVersions getIos() {
                return ios;
            }

            public void setIos(PlatformVersions ios) {
                this.ios = ios;
            }

            /**
             * Extra platform keys are written after android and ios, in the order they were read.
             */
            @JsonAnyGetter
            public Map<String, Object> getOtherProperties() {
                return otherProperties;
            }

            /**
             * Receives each platform key other than android and ios.
             */
            @JsonAnySetter
            public void setOtherProperty(String name, Object value) {
                otherProperties.put(name, value);
            }

        }

    }

    /**
     * Version names that must update, are valid, or get a warning; and the Chinese download link.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PlatformVersions implements Serializable {

        /**
         * Like valid and warning, null when the key is missing and empty for an empty array.
         * Duplicates are kept, and nothing checks that a version name appears in only one of the
         * three lists.
         */
        @JsonProperty("update")
        private List<String> update;
        @JsonProperty("valid")
        private List<String> valid;
        @JsonProperty("warning")
        private List<String> warning;
        /**
         * Null when the platform gives no such link. The text is kept as sent, with no check that
         * it is a URL.
         */
        @JsonProperty("linkToChineseVersion")
        private String linkToChineseVersion;
        /**
         * Properties this class has no field for, kept so a document read and written back loses
         * nothing.
         */
        private final Map<String, Object> otherProperties = new LinkedHashMap<>();

        public List<String> getUpdate() {
            return update;
        }

        public void setUpdate(List<String> update) {
            this.update = update;
        }

        public List<String> getValid() {
            return valid;
        }

        public void setValid(List<String> valid) {
            this.valid = valid;
        }

        public List<String> getWarning() {
            return warning;
        }

        public void setWarning(List<String> warning) {
            this.warning = warning;
        }

        public String getLinkToChineseVersion() {
            return linkToChineseVersion;
        }

        public void setLinkToChineseVersion(String linkToChineseVersion) {
            this.linkToChineseVersion = linkToChineseVersion;
        }

        /**
         * Entries are written after update, valid, warning and linkToChineseVersion, so a
         * platform's extra keys survive a read and write.
         */
        @JsonAnyGetter
        public Map<String, Object> getOtherProperties() {
            return otherProperties;
        }

        @JsonAnySetter
        public void setOtherProperty(String name, Object value) {
            otherProperties.put(name, value);
        }

    }

    /**
     * The server-side configuration of the app's features. Besides its sections, it holds one
     * value for each setting of PrintOSPreferences that the server decides, named after that
     * setting's setter: the setter's name without "set" (or "save"), its leading word in lower
     * case, e.g. setFocusEnabled -> "focusEnabled": "ON", setYTDGraphSupportedEquipments ->
     * "ytdGraphSupportedEquipments". VersionCheckService.processConfiguration writes each value the
     * document holds through its setter; a value the document leaves out keeps what the app has.
     * The weekly quest's switch and pop-up interval are its section's "state" and
     * "permissionPopupIntervalDays".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Configuration implements Serializable {

        /**
         * Each section is null when its key is missing. Apart from SendInvitesData, the sections
         * keep no map for extra keys, so unknown keys inside a section are lost when the document
         * is written back.
         */
        @JsonProperty("sendInvitesData")
        private SendInvitesData sendInvitesData;
        @JsonProperty("persona")
        private Persona persona;
        @JsonProperty("npsFeature")
        private NpsFeature npsFeature;
        @JsonProperty("insights")
        private Insights insights;
        @JsonProperty("trackAndTrace")
        private TrackAndTrace trackAndTrace;
        @JsonProperty("dailyQuiz")
        private DailyQuiz dailyQuiz;
        @JsonProperty("parallelScanning")
        private ParallelScanning parallelScanning;
        @JsonProperty("printOSLearn")
        private PrintOSLearn printOSLearn;
        @JsonProperty("weeklyQuestConfig")
        private WeeklyQuestConfig weeklyQuestConfig;
        @JsonProperty("oeeCalculator")
        private OEECalculator oeeCalculator;
        @JsonProperty("indigoLive")
        private IndigoLive indigoLive;
        @JsonProperty("colorbeat")
        private Colorbeat colorbeat;
        @JsonProperty("weeklyPrintbeat")
        private WeeklyPrintbeat weeklyPrintbeat;
        /**
         * Language keys as the server lists them, null when missing. Nothing here checks them
         * against the languages the app knows.
         */
        @JsonProperty("supportedLanguages")
        private List<String> supportedLanguages;
        /**
         * Each FeatureFlag field from here on is null only when its key is missing. Any string
         * that is present gives ON, OFF or ENGLISH_ONLY, and an unknown string gives OFF, not
         * null.
         */
        @JsonProperty("focusEnabled")
        private FeatureFlag focusEnabled;
        @JsonProperty("printOSLearnEnabled")
        private FeatureFlag printOSLearnEnabled;
        @JsonProperty("dailyQuizFeatureFlag")
        private FeatureFlag dailyQuizFeatureFlag;
        @JsonProperty("indigoPqQuizFeatureFlag")
        private FeatureFlag indigoPqQuizFeatureFlag;
        @JsonProperty("rankingLeaderboardFeatureFlag")
        private FeatureFlag rankingLeaderboardFeatureFlag;
        @JsonProperty("caseCreationEnabled")
        private FeatureFlag caseCreationEnabled;
        @JsonProperty("printOSSupportAskAQuestionFeatureFlag")
        private FeatureFlag printOSSupportAskAQuestionFeatureFlag;
        @JsonProperty("printOSSupportAppListingFeatureFlag")
        private FeatureFlag printOSSupportAppListingFeatureFlag;
        @JsonProperty("beatCoinsFeatureFlag")
        private FeatureFlag beatCoinsFeatureFlag;
        @JsonProperty("beatCoinsRewardEnabled")
        private FeatureFlag beatCoinsRewardEnabled;
        @JsonProperty("dailyBeatCoinClaimFeatureFlag")
        private FeatureFlag dailyBeatCoinClaimFeatureFlag;
        @JsonProperty("invitesFeatureFlag")
        private FeatureFlag invitesFeatureFlag;
        @JsonProperty("indigoNetworkingBannerFeatureFlag")
        private FeatureFlag indigoNetworkingBannerFeatureFlag;
        @JsonProperty("kpiBreakdownReportFeatureFlag")
        private FeatureFlag kpiBreakdownReportFeatureFlag;
        @JsonProperty("stateDistributionFeatureFlag")
        private FeatureFlag stateDistributionFeatureFlag;
        @JsonProperty("marketFitPopupEnabled")
        private FeatureFlag marketFitPopupEnabled;
        @JsonProperty("histogramChartFeatureFlag")
        private FeatureFlag histogramChartFeatureFlag;
        @JsonProperty("correctiveActionsFeatureFlag")
        private FeatureFlag correctiveActionsFeatureFlag;
        @JsonProperty("serviceCenterFeatureFlag")
        private FeatureFlag serviceCenterFeatureFlag;
        @JsonProperty("latexJobsForceRoll")
        private FeatureFlag latexJobsForceRoll;
        @JsonProperty("latexOtherSupplies")
        private FeatureFlag latexOtherSupplies;
        @JsonProperty("snowfall")
        private FeatureFlag snowfall;
        @JsonProperty("scitexShiftsFeatureFlag")
        private FeatureFlag scitexShiftsFeatureFlag;
        @JsonProperty("threeDBUEnabledFeatureFlag")
        private FeatureFlag threeDBUEnabledFeatureFlag;
        @JsonProperty("chinaLoggingFeatureFlag")
        private FeatureFlag chinaLoggingFeatureFlag;
        @JsonProperty("hpidFeatureFlag")
        private FeatureFlag hpidFeatureFlag;
        /**
         * The Boolean, Integer, Long and String settings are boxed or references, so each is null
         * when its key is missing and can be told apart from false, 0 or "".
         */
        @JsonProperty("beatCoinFeatureEnabled")
        private Boolean beatCoinFeatureEnabled;
        @JsonProperty("weekIncrementalFeatureEnabled")
        private Boolean weekIncrementalFeatureEnabled;
        /**
         * realtimeRefreshEnabled and realtimeRefreshRate are separate keys. Nothing here ties them
         * together, so either one can come without the other.
         */
        @JsonProperty("realtimeRefreshEnabled")
        private Boolean realtimeRefreshEnabled;
        @JsonProperty("todayGraphEnabled")
        private Boolean todayGraphEnabled;
        @JsonProperty("kpiExplanationEnabled")
        private Boolean kpiExplanationEnabled;
        @JsonProperty("referToAFriendEnabled")
        private Boolean referToAFriendEnabled;
        @JsonProperty("invitesWithCoinsEnabled")
        private Boolean invitesWithCoinsEnabled;
        @JsonProperty("sendSmsEnabled")
        private Boolean sendSmsEnabled;
        @JsonProperty("intercomCarouselFeatureEnabled")
        private Boolean intercomCarouselFeatureEnabled;
        /**
         * Read as a Boolean, unlike the FeatureFlag fields, so it takes true or false rather than
         * a state string; the same holds for the ranking leaderboard naming flag below.
         */
        @JsonProperty("convertScitexUnitSystemFlag")
        private Boolean convertScitexUnitSystemFlag;
        @JsonProperty("rankingLeaderboardRandomIncognitoNamingFeatureFlag")
        private Boolean rankingLeaderboardRandomIncognitoNamingFeatureFlag;
        /**
         * No range is checked on this or the other numbers; zero or negative values pass through
         * as they were read.
         */
        @JsonProperty("realtimeRefreshRate")
        private Integer realtimeRefreshRate;
        @JsonProperty("dailyQuizCoinsAmount")
        private Integer dailyQuizCoinsAmount;
        @JsonProperty("indigoPQTestBeatcoinReward")
        private Integer indigoPQTestBeatcoinReward;
        @JsonProperty("indigoPQTestMaxRewardClaimsPerDay")
        private Integer indigoPQTestMaxRewardClaimsPerDay;
        @JsonProperty("rankingLeaderboardFeatureOpenDaysLimit")
        private Integer rankingLeaderboardFeatureOpenDaysLimit;
        @JsonProperty("beatCoinsPerInvite")
        private Integer beatCoinsPerInvite;
        @JsonProperty("dailyBeatCoinClaimIncrement")
        private Integer dailyBeatCoinClaimIncrement;
        /**
         * Long, unlike the Integer counts, so it and focusCommentMaxLength take values beyond the
         * int range.
         */
        @JsonProperty("focusPostMaxLength")
        private Long focusPostMaxLength;
        @JsonProperty("focusCommentMaxLength")
        private Long focusCommentMaxLength;
        /**
         * Plain day and device counts; each is null when missing and passed on unchecked.
         */
        @JsonProperty("closedServiceCallsDays")
        private Integer closedServiceCallsDays;
        @JsonProperty("filterSearchBoxDeviceCount")
        private Integer filterSearchBoxDeviceCount;
        @JsonProperty("lowImpressionPrintVolume")
        private Integer lowImpressionPrintVolume;
        @JsonProperty("rateDialogRecurringPeriod")
        private Integer rateDialogRecurringPeriod;
        @JsonProperty("histogramNumberOfShifts")
        private Integer histogramNumberOfShifts;
        /**
         * Chart types are plain strings. The key for the shift chart type is
         * "histogramShifChartType", matched exactly as the annotation spells it.
         */
        @JsonProperty("histogramDayChartType")
        private String histogramDayChartType;
        @JsonProperty("histogramShifChartType")
        private String histogramShifChartType;
        /**
         * Kept as one string, not a list; nothing in this class splits it. The same holds for
         * todayGraphSupportedEquipments.
         */
        @JsonProperty("ytdGraphSupportedEquipments")
        private String ytdGraphSupportedEquipments;
        @JsonProperty("todayGraphSupportedEquipments")
        private String todayGraphSupportedEquipments;
        /**
         * Kept as sent, with no check that it is a URL.
         */
        @JsonProperty("referToAFriendUrl")
        private String referToAFriendUrl;
        /**
         * The JSON key is "sctiexC500ModelsList" as the annotation writes it; the document must
         * use that exact spelling for the list to be read.
         */
        @JsonProperty("sctiexC500ModelsList")
        private List<String> sctiexC500ModelsList;
        /**
         * Declared as a HashMap, so Jackson fills a HashMap and the document's key order is not
         * kept, unlike the LinkedHashMap of otherProperties.
         */
        @JsonProperty("intercomCarouselScreens")
        private HashMap<String, String> intercomCarouselScreens;
        /**
         * Null when missing, which differs from a sent object whose timings are zero.
         */
        @JsonProperty("validationParams")
        private ValidationParams validationParams;
        /**
         * Properties this class has no field for, kept so a document read and written back loses
         * nothing.
         */
        private final Map<String, Object> otherProperties = new LinkedHashMap<>();

        /**
         * The sections and supportedLanguages are the only Configuration settings with setters;
         * the flags and numbers can be set only by reading a document.
         */
        public SendInvitesData getSendInvitesData() {
            return sendInvitesData;
        }

        public void setSendInvitesData(SendInvitesData sendInvitesData) {
            this.sendInvitesData = sendInvitesData;
        }

        public Persona getPersona() {
            return persona;
        }

        public void setPersona(Persona persona) {
            this.persona = persona;
        }

        public NpsFeature getNpsFeature() {
            return npsFeature;
        }

        public void setNpsFeature(NpsFeature npsFeature) {
            this.npsFeature = npsFeature;
        }

        public Insights getInsights() {
            return insights;
        }

        public void setInsights(Insights insights) {
            this.insights = insights;
        }

        public TrackAndTrace getTrackAndTrace() {
            return trackAndTrace;
        }

        public void setTrackAndTrace(TrackAndTrace trackAndTrace) {
            this.trackAndTrace = trackAndTrace;
        }

        public DailyQuiz getDailyQuiz() {
            return dailyQuiz;
        }

        public void setDailyQuiz(DailyQuiz dailyQuiz) {
            this.dailyQuiz = dailyQuiz;
        }

        public ParallelScanning getParallelScanning() {
            return parallelScanning;
        }

        public void setParallelScanning(ParallelScanning parallelScanning) {
            this.parallelScanning = parallelScanning;
        }

        public PrintOSLearn getPrintOSLearn() {
            return printOSLearn;
        }

        public void setPrintOSLearn(PrintOSLearn printOSLearn) {
            this.printOSLearn = printOSLearn;
        }

        public WeeklyQuestConfig getWeeklyQuestConfig() {
            return weeklyQuestConfig;
        }

        public void setWeeklyQuestConfig(WeeklyQuestConfig weeklyQuestConfig) {
            this.weeklyQuestConfig = weeklyQuestConfig;
        }

        public OEECalculator getOeeCalculator() {
            return oeeCalculator;
        }

        public void setOeeCalculator(OEECalculator oeeCalculator) {
            this.oeeCalculator = oeeCalculator;
        }

        public IndigoLive getIndigoLive() {
            return indigoLive;
        }

        public void setIndigoLive(IndigoLive indigoLive) {
            this.indigoLive = indigoLive;
        }

        public Colorbeat getColorbeat() {
            return colorbeat;
        }

        public void setColorbeat(Colorbeat colorbeat) {
            this.colorbeat = colorbeat;
        }

        public WeeklyPrintbeat getWeeklyPrintbeat() {
            return weeklyPrintbeat;
        }

        public void setWeeklyPrintbeat(WeeklyPrintbeat weeklyPrintbeat) {
            this.weeklyPrintbeat = weeklyPrintbeat;
        }

        public List<String> getSupportedLanguages() {
            return supportedLanguages;
        }

        public void setSupportedLanguages(List<String> supportedLanguages) {
            this.supportedLanguages = supportedLanguages;
        }

        public FeatureFlag getFocusEnabled() {
            return focusEnabled;
        }

        public FeatureFlag getPrintOSLearnEnabled() {
            return printOSLearnEnabled;
        }

        public FeatureFlag getDailyQuizFeatureFlag() {
            return dailyQuizFeatureFlag;
        }

        public FeatureFlag getIndigoPqQuizFeatureFlag() {
            return indigoPqQuizFeatureFlag;
        }

        public FeatureFlag getRankingLeaderboardFeatureFlag() {
            return rankingLeaderboardFeatureFlag;
        }

        public FeatureFlag getCaseCreationEnabled() {
            return caseCreationEnabled;
        }

        public FeatureFlag getPrintOSSupportAskAQuestionFeatureFlag() {
            return printOSSupportAskAQuestionFeatureFlag;
        }

        public FeatureFlag getPrintOSSupportAppListingFeatureFlag() {
            return printOSSupportAppListingFeatureFlag;
        }

        public FeatureFlag getBeatCoinsFeatureFlag() {
            return beatCoinsFeatureFlag;
        }

        public FeatureFlag getBeatCoinsRewardEnabled() {
            return beatCoinsRewardEnabled;
        }

        public FeatureFlag getDailyBeatCoinClaimFeatureFlag() {
            return dailyBeatCoinClaimFeatureFlag;
        }

        public FeatureFlag getInvitesFeatureFlag() {
            return invitesFeatureFlag;
        }

        public FeatureFlag getIndigoNetworkingBannerFeatureFlag() {
            return indigoNetworkingBannerFeatureFlag;
        }

        public FeatureFlag getKpiBreakdownReportFeatureFlag() {
            return kpiBreakdownReportFeatureFlag;
        }

        public FeatureFlag getStateDistributionFeatureFlag() {
            return stateDistributionFeatureFlag;
        }

        public FeatureFlag getMarketFitPopupEnabled() {
            return marketFitPopupEnabled;
        }

        public FeatureFlag getHistogramChartFeatureFlag() {
            return histogramChartFeatureFlag;
        }

        public FeatureFlag getCorrectiveActionsFeatureFlag() {
            return correctiveActionsFeatureFlag;
        }

        public FeatureFlag getServiceCenterFeatureFlag() {
            return serviceCenterFeatureFlag;
        }

        public FeatureFlag getLatexJobsForceRoll() {
            return latexJobsForceRoll;
        }

        public FeatureFlag getLatexOtherSupplies() {
            return latexOtherSupplies;
        }

        public FeatureFlag getSnowfall() {
            return snowfall;
        }

        public FeatureFlag getScitexShiftsFeatureFlag() {
            return scitexShiftsFeatureFlag;
        }

        public FeatureFlag getThreeDBUEnabledFeatureFlag() {
            return threeDBUEnabledFeatureFlag;
        }

        public FeatureFlag getChinaLoggingFeatureFlag() {
            return chinaLoggingFeatureFlag;
        }

        public FeatureFlag getHpidFeatureFlag() {
            return hpidFeatureFlag;
        }

        public Boolean getBeatCoinFeatureEnabled() {
            return beatCoinFeatureEnabled;
        }

        public Boolean getWeekIncrementalFeatureEnabled() {
            return weekIncrementalFeatureEnabled;
        }

        public Boolean getRealtimeRefreshEnabled() {
            return realtimeRefreshEnabled;
        }

        public Boolean getTodayGraphEnabled() {
            return todayGraphEnabled;
        }

        public Boolean getKpiExplanationEnabled() {
            return kpiExplanationEnabled;
        }

        public Boolean getReferToAFriendEnabled() {
            return referToAFriendEnabled;
        }

        public Boolean getInvitesWithCoinsEnabled() {
            return invitesWithCoinsEnabled;
        }

        public Boolean getSendSmsEnabled() {
            return sendSmsEnabled;
        }

        public Boolean getIntercomCarouselFeatureEnabled() {
            return intercomCarouselFeatureEnabled;
        }

        public Boolean getConvertScitexUnitSystemFlag() {
            return convertScitexUnitSystemFlag;
        }

        public Boolean getRankingLeaderboardRandomIncognitoNamingFeatureFlag() {
            return rankingLeaderboardRandomIncognitoNamingFeatureFlag;
        }

        public Integer getRealtimeRefreshRate() {
            return realtimeRefreshRate;
        }

        public Integer getDailyQuizCoinsAmount() {
            return dailyQuizCoinsAmount;
        }

        public Integer getIndigoPQTestBeatcoinReward() {
            return indigoPQTestBeatcoinReward;
        }

        public Integer getIndigoPQTestMaxRewardClaimsPerDay() {
            return indigoPQTestMaxRewardClaimsPerDay;
        }

        public Integer getRankingLeaderboardFeatureOpenDaysLimit() {
            return rankingLeaderboardFeatureOpenDaysLimit;
        }

        public Integer getBeatCoinsPerInvite() {
            return beatCoinsPerInvite;
        }

        public Integer getDailyBeatCoinClaimIncrement() {
            return dailyBeatCoinClaimIncrement;
        }

        public Long getFocusPostMaxLength() {
            return focusPostMaxLength;
        }

        public Long getFocusCommentMaxLength() {
            return focusCommentMaxLength;
        }

        public Integer getClosedServiceCallsDays() {
            return closedServiceCallsDays;
        }

        public Integer getFilterSearchBoxDeviceCount() {
            return filterSearchBoxDeviceCount;
        }

        public Integer getLowImpressionPrintVolume() {
            return lowImpressionPrintVolume;
        }

        public Integer getRateDialogRecurringPeriod() {
            return rateDialogRecurringPeriod;
        }

        public Integer getHistogramNumberOfShifts() {
            return histogramNumberOfShifts;
        }

        public String getHistogramDayChartType() {
            return histogramDayChartType;
        }

        public String getHistogramShifChartType() {
            return histogramShifChartType;
        }

        public String getYtdGraphSupportedEquipments() {
            return ytdGraphSupportedEquipments;
        }

        public String getTodayGraphSupportedEquipments() {
            return todayGraphSupportedEquipments;
        }

        public String getReferToAFriendUrl() {
            return referToAFriendUrl;
        }

        public List<String> getSctiexC500ModelsList() {
            return sctiexC500ModelsList;
        }

        /**
         * Returns the live map, so changes made to it show in a later write.
         */
        public HashMap<String, String> getIntercomCarouselScreens() {
            return intercomCarouselScreens;
        }

        public ValidationParams getValidationParams() {
            return validationParams;
        }

        /**
         * Extra configuration keys are written after all the named settings, in the order they
         * were read.
         */
        @JsonAnyGetter
        public Map<String, Object> getOtherProperties() {
            return otherProperties;
        }

        /**
         * Receives every configuration key that has no field, so a new server setting survives a
         * read and write before any field exists for it; a key read twice keeps the last value.
         */
        @JsonAnySetter
        public void setOtherProperty(String name, Object value) {
            otherProperties.put(name, value);
        }

        /**
         * The session validation's timing (PrintOSPreferences.saveValidationParams): minutes after
         * which a return from the background validates the session again, minutes in the
         * background after which the screens go back to their start, and whether a validation
         * shows a toast.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ValidationParams implements Serializable {

            /**
             * Primitive, so a missing timePeriodForLogin or timeForHome reads as 0 and a missing
             * flagShowToast as false. There are no setters, so these values are set only by
             * reading.
             */
            @JsonProperty("timePeriodForLogin")
            private int timePeriodForLogin;
            @JsonProperty("timeForHome")
            private int timeForHome;
            @JsonProperty("flagShowToast")
            private boolean flagShowToast;

            public int getTimePeriodForLogin() {
                return timePeriodForLogin;
            }

            public int getTimeForHome() {
                return timeForHome;
            }

            public boolean isFlagShowToast() {
                return flagShowToast;
            }

        }

        /**
         * The share-the-app invitation; present only when sharing the app is offered. Its
         * properties are kept as they come.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SendInvitesData implements Serializable {

            /**
             * Every key of the section lands here, since the class names none. The LinkedHashMap
             * keeps their order for writing back.
             */
            private final Map<String, Object> properties = new LinkedHashMap<>();

            /**
             * Writes the entries back as the section's own keys, so the section is written with
             * the keys it was read with.
             */
            @JsonAnyGetter
            public Map<String, Object> getProperties() {
                return properties;
            }

            /**
             * A key read twice keeps the last value.
             */
            @JsonAnySetter
            public void setProperty(String name, Object value) {
                properties.put(name, value);
            }
        }

        /**
         * When the profile persona popup shows (after this many launches) and the coins it rewards.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Persona implements Serializable {

            /**
             * A missing count or reward reads as 0, while state is null when missing.
             */
            @JsonProperty("appLaunchesCount")
            private int appLaunchesCount;
            @JsonProperty("coinsReward")
            private int coinsReward;
            @JsonProperty("state")
            private FeatureFlag state;

            public int getAppLaunchesCount() {
                return appLaunchesCount;
            }

            public void setAppLaunchesCount(int appLaunchesCount) {
                this.appLaunchesCount = appLaunchesCount;
            }

            public int getCoinsReward() {
                return coinsReward;
            }

            public void setCoinsReward(int coinsReward) {
                this.coinsReward = coinsReward;
            }

            public FeatureFlag getState() {
                return state;
            }

            public void setState(FeatureFlag state) {
                this.state = state;
            }

        }

        /**
         * The NPS survey popup: whether it shows, the minimum days between showings, its URL and its
         * question per language key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NpsFeature implements Serializable {

            /**
             * Boxed, like npsMinDisplayTimeInterval, so a missing switch or interval stays null
             * rather than reading as false or 0.
             */
            @JsonProperty("npsPopupEnabled")
            private Boolean npsPopupEnabled;
            @JsonProperty("npsMinDisplayTimeInterval")
            private Integer npsMinDisplayTimeInterval;
            @JsonProperty("npsUrl")
            private String npsUrl;
            /**
             * Keyed by LanguageEnum.getKey(). Jackson builds a LinkedHashMap here when reading,
             * and it is null when the key is missing.
             */
            @JsonProperty("localizedNpsText")
            private Map<String, String> localizedNpsText;

            public Boolean getNpsPopupEnabled() {
                return npsPopupEnabled;
            }

            public void setNpsPopupEnabled(Boolean npsPopupEnabled) {
                this.npsPopupEnabled = npsPopupEnabled;
            }

            public Integer getNpsMinDisplayTimeInterval() {
                return npsMinDisplayTimeInterval;
            }

            public void setNpsMinDisplayTimeInterval(Integer npsMinDisplayTimeInterval) {
                this.npsMinDisplayTimeInterval = npsMinDisplayTimeInterval;
            }

            public String getNpsUrl() {
                return npsUrl;
            }

            public void setNpsUrl(String npsUrl) {
                this.npsUrl = npsUrl;
            }

            public Map<String, String> getLocalizedNpsText() {
                return localizedNpsText;
            }

            /**
             * Replaces the whole map. addLocalizedText then puts into the map given here, so that
             * map must accept puts.
             */
            public void setLocalizedNpsText(Map<String, String> localizedNpsText) {
                this.localizedNpsText = localizedNpsText;
            }

        /**
         * Keeps the text for the language under its key.
         */
        public void addLocalizedText(LanguageEnum language, String text) {
            // Created on first use, so a section read without texts can still take one; a
            // LinkedHashMap keeps the texts in the order they were added.
            if (localizedNpsText == null) {
                localizedNpsText = new LinkedHashMap<>();
            }
            // language must not be null, because getKey is called on it. Adding the same language
            // again replaces its text, and a null text is stored as it is.
            localizedNpsText.put(language.getKey(), text);
        }

        /**
         * The text for the language, or null when there is none.
         */
        public String getLocalizedNpsText(LanguageEnum language) {
            // Null when there is no map, when language is null, or when no text is stored for its
            // key. Because it takes a parameter, Jackson does not treat it as a getter, so it does
            // not clash with the map getter of the same name.
            return localizedNpsText == null || language == null ? null : localizedNpsText.get(language.getKey());
        }

        }

        /**
         * The insights tab and knowledge zone: which sections, formats and business units it offers.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Insights implements Serializable {

            /**
             * Primitive, like failuresEnabled, so a missing switch reads as false, whereas
             * kzSearchEnabled is a FeatureFlag and stays null when missing.
             */
            @JsonProperty("jamsEnabled")
            private boolean jamsEnabled;
            @JsonProperty("failuresEnabled")
            private boolean failuresEnabled;
            @JsonProperty("badgeVersion")
            private String badgeVersion;
            /**
             * Kept as read, like kzSupportedEquipments, and null when missing.
             */
            @JsonProperty("kzSupportedFormats")
            private List<String> kzSupportedFormats;
            @JsonProperty("kzSearchEnabled")
            private FeatureFlag kzSearchEnabled;
            @JsonProperty("kzSupportedEquipments")
            private List<String> kzSupportedEquipments;

            public boolean isJamsEnabled() {
                return jamsEnabled;
            }

            public void setJamsEnabled(boolean jamsEnabled) {
                this.jamsEnabled = jamsEnabled;
            }

            public boolean isFailuresEnabled() {
                return failuresEnabled;
            }

            public void setFailuresEnabled(boolean failuresEnabled) {
                this.failuresEnabled = failuresEnabled;
            }

            public String getBadgeVersion() {
                return badgeVersion;
            }

            public void setBadgeVersion(String badgeVersion) {
                this.badgeVersion = badgeVersion;
            }

            public List<String> getKzSupportedFormats() {
                return kzSupportedFormats;
            }

            public void setKzSupportedFormats(List<String> kzSupportedFormats) {
                this.kzSupportedFormats = kzSupportedFormats;
            }

            public FeatureFlag getKzSearchEnabled() {
                return kzSearchEnabled;
            }

            public void setKzSearchEnabled(FeatureFlag kzSearchEnabled) {
                this.kzSearchEnabled = kzSearchEnabled;
            }

            public List<String> getKzSupportedEquipments() {
                return kzSupportedEquipments;
            }

            public void setKzSupportedEquipments(List<String> kzSupportedEquipments) {
                this.kzSupportedEquipments = kzSupportedEquipments;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TrackAndTrace implements Serializable {

            /**
             * Null when missing; otherwise the FeatureFlag read from "state".
             */
            @JsonProperty("state")
            private FeatureFlag state;

            public FeatureFlag getState() {
                return state;
            }

            public void setState(FeatureFlag state) {
                this.state = state;
            }

        }

        /**
         * When the quiz questions last changed (a number as text) and the store account images.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DailyQuiz implements Serializable {

            /**
             * Kept as text; nothing here parses it.
             */
            @JsonProperty("dailyQuizQuestionsLastUpdated")
            private String dailyQuizQuestionsLastUpdated;
            @JsonProperty("storeImagesUrls")
            private List<String> storeImagesUrls;

            public String getDailyQuizQuestionsLastUpdated() {
                return dailyQuizQuestionsLastUpdated;
            }

            public void setDailyQuizQuestionsLastUpdated(String dailyQuizQuestionsLastUpdated) {
                this.dailyQuizQuestionsLastUpdated = dailyQuizQuestionsLastUpdated;
            }

            public List<String> getStoreImagesUrls() {
                return storeImagesUrls;
            }

            public void setStoreImagesUrls(List<String> storeImagesUrls) {
                this.storeImagesUrls = storeImagesUrls;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PrintOSLearn implements Serializable {

            @JsonProperty("premiumUrl")
            private String premiumUrl;
            /**
             * A missing key reads as false, and premiumUrl as null.
             */
            @JsonProperty("premiumLockEnabled")
            private boolean premiumLockEnabled;

            public String getPremiumUrl() {
                return premiumUrl;
            }

            public void setPremiumUrl(String premiumUrl) {
                this.premiumUrl = premiumUrl;
            }

            public boolean isPremiumLockEnabled() {
                return premiumLockEnabled;
            }

            public void setPremiumLockEnabled(boolean premiumLockEnabled) {
                this.premiumLockEnabled = premiumLockEnabled;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Colorbeat implements Serializable {

            /**
             * Null when missing, and kept as sent with no URL check.
             */
            @JsonProperty("marketingUrl")
            private String marketingUrl;

            public String getMarketingUrl() {
                return marketingUrl;
            }

            public void setMarketingUrl(String marketingUrl) {
                this.marketingUrl = marketingUrl;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WeeklyPrintbeat implements Serializable {

            /**
             * Null when the section has no rankingFeature object.
             */
            @JsonProperty("rankingFeature")
            private RankingFeature rankingFeature;

            public RankingFeature getRankingFeature() {
                return rankingFeature;
            }

            public void setRankingFeature(RankingFeature rankingFeature) {
                this.rankingFeature = rankingFeature;
            }

            /**
             * Whether ranking is offered, and for which business unit names.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RankingFeature implements Serializable {

                /**
                 * A missing key reads as false.
                 */
                @JsonProperty("enabled")
                private boolean enabled;
                /**
                 * Starts as an empty list, so a missing key leaves it empty rather than null. An
                 * explicit null in the JSON still goes through the setter and leaves null.
                 */
                @JsonProperty("supportedEquipments")
                private List<String> supportedEquipments = new ArrayList<>();

                public boolean isEnabled() {
                    return enabled;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public List<String> getSupportedEquipments() {
                    return supportedEquipments;
                }

                public void setSupportedEquipments(List<String> supportedEquipments) {
                    this.supportedEquipments = supportedEquipments;
                }

            }
        }

    }

    /**
     * Declared directly in VersionsData but used as a Configuration section. Like the other
     * sections, it drops unknown keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IndigoLive implements Serializable {

        @JsonProperty("state")
        private FeatureFlag state;
        /**
         * Primitive, like countDownMins, so a missing key reads as 0; no range is checked.
         */
        @JsonProperty("daysToShow")
        private int daysToShow;
        @JsonProperty("countDownMins")
        private int countDownMins;

        public FeatureFlag getState() {
            return state;
        }

        public void setState(FeatureFlag state) {
            this.state = state;
        }

        public int getDaysToShow() {
            return daysToShow;
        }

        public void setDaysToShow(int daysToShow) {
            this.daysToShow = daysToShow;
        }

        public int getCountDownMins() {
            return countDownMins;
        }

        public void setCountDownMins(int countDownMins) {
            this.countDownMins = countDownMins;
        }

    }

    /**
     * A FeatureFlag state plus a day interval that reads as 0 when missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OEECalculator implements Serializable {

        @JsonProperty("state")
        private FeatureFlag state;
        @JsonProperty("bannerDisplayTimeIntervalDays")
        private int bannerDisplayTimeIntervalDays;

        public FeatureFlag getState() {
            return state;
        }

        public void setState(FeatureFlag state) {
            this.state = state;
        }

        public int getBannerDisplayTimeIntervalDays() {
            return bannerDisplayTimeIntervalDays;
        }

        public void setBannerDisplayTimeIntervalDays(int bannerDisplayTimeIntervalDays) {
            this.bannerDisplayTimeIntervalDays = bannerDisplayTimeIntervalDays;
        }

    }

    /**
     * The same two keys as OEECalculator, read into a type of its own.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParallelScanning implements Serializable {

        @JsonProperty("state")
        private FeatureFlag state;
        @JsonProperty("bannerDisplayTimeIntervalDays")
        private int bannerDisplayTimeIntervalDays;

        public FeatureFlag getState() {
            return state;
        }

        public void setState(FeatureFlag state) {
            this.state = state;
        }

        public int getBannerDisplayTimeIntervalDays() {
            return bannerDisplayTimeIntervalDays;
        }

        public void setBannerDisplayTimeIntervalDays(int bannerDisplayTimeIntervalDays) {
            this.bannerDisplayTimeIntervalDays = bannerDisplayTimeIntervalDays;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WeeklyQuestConfig implements Serializable {

        /**
         * A missing state reads as null, and the primitive permissionPopupIntervalDays below reads
         * as 0.
         */
        @JsonProperty("state")
        private FeatureFlag state;
        @JsonProperty("permissionPopupIntervalDays")
        private int permissionPopupIntervalDays;

        public FeatureFlag getState() {
            return state;
        }

        public void setState(FeatureFlag state) {
            this.state = state;
        }

        public int getPermissionPopupIntervalDays() {
            return permissionPopupIntervalDays;
        }

        public void setPermissionPopupIntervalDays(int permissionPopupIntervalDays) {
            this.permissionPopupIntervalDays = permissionPopupIntervalDays;
        }

    }

}
