/*
 * Jackson model of a user's remote preferences, with one nested object per feature section under
 * fixed JSON keys. The top-level class and PrivacyConsentPref, IndigoPQQuizUserPrefs and
 * DailyQuizData send keys they do not model into an any-setter map and write them back flat
 * through an any-getter, so a read-then-write round trip keeps those keys. NON_NULL drops null
 * values on write. WeeklyQuestSummary also changes its own counters through event methods, each a
 * read-modify-write through its getters and setters. Its list and set getters create empty
 * collections on first access.
 */
package com.hp.printosmobile.presentation.modules.dailyquiz;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.PrintOSRecognition;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * With an any-setter present, unknown keys go to setAdditionalProperty rather than being dropped;
 * NON_NULL leaves an unassigned section out of the written JSON instead of writing null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserRemotePreferencesData {
    private static UserRemotePreferencesData instance;
    @JsonProperty("daily_quiz")
    private DailyQuizData dailyQuizData;
    @JsonProperty("weeklyQuestsSummary")
    private WeeklyQuestSummary weeklyQuestSummary;
    @JsonProperty("indigo_pq_quiz_pref")
    private IndigoPQQuizUserPrefs indigoPQQuizUserPrefs;
    @JsonProperty("has_collect_persona_coins")
    private Boolean hasCollectPersonaCoins;
    @JsonProperty("ranking_leaderboard")
    private RankingLeaderboard rankingLeaderboard;
    @JsonProperty("recognition")
    private PrintOSRecognition recognition;
    @JsonProperty("privacy_consent_pref")
    private List<PrivacyConsentPref> privacyConsentPrefList;
    /**
     * JsonIgnore stops the map from being written as its own nested key; its entries are emitted
     * as top-level keys through the any-getter instead.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Every call returns a new empty object, so each section getter returns null until a setter
     * assigns it.
     */
    public static UserRemotePreferencesData newInstance() {
        return new UserRemotePreferencesData();
    }

    @JsonProperty("daily_quiz")
    public DailyQuizData getDailyQuizData() {
        return dailyQuizData;
    }

    @JsonProperty("daily_quiz")
    public void setDailyQuizData(DailyQuizData dailyQuizData) {
        this.dailyQuizData = dailyQuizData;
    }


    /**
     * Jackson reads the value through this getter when writing, so a null field is written as
     * false rather than omitted, and callers never see null.
     */
    @JsonProperty("has_collect_persona_coins")
    public Boolean hasCollectPersonaCoins() {
        return hasCollectPersonaCoins == null ? false : hasCollectPersonaCoins;
    }

    @JsonProperty("has_collect_persona_coins")
    public void setHasCollectPersonaCoins(Boolean hasCollectPersonaCoins) {
        this.hasCollectPersonaCoins = hasCollectPersonaCoins;
    }

    @JsonProperty("indigo_pq_quiz_pref")
    public IndigoPQQuizUserPrefs getIndigoPQQuizUserPrefs() {
        return indigoPQQuizUserPrefs;
    }

    @JsonProperty("indigo_pq_quiz_pref")
    public void setIndigoPQQuizUserPrefs(IndigoPQQuizUserPrefs indigoPQQuizUserPrefs) {
        this.indigoPQQuizUserPrefs = indigoPQQuizUserPrefs;
    }

    @JsonProperty("privacy_consent_pref")
    public void setPrivacyConsentPrefList(List<PrivacyConsentPref> privacyConsentPrefList) {
        this.privacyConsentPrefList = privacyConsentPrefList;
    }

    @JsonProperty("privacy_consent_pref")
    public List<PrivacyConsentPref> getPrivacyConsentPrefList() {
        return privacyConsentPrefList;
    }

    @JsonProperty("weeklyQuestsSummary")
    public WeeklyQuestSummary getWeeklyQuestsSummary() {
        return weeklyQuestSummary;
    }

    @JsonProperty("weeklyQuestsSummary")
    public void setWeeklyQuestsSummary(WeeklyQuestSummary weeklyQuestSummary) {
        this.weeklyQuestSummary = weeklyQuestSummary;
    }

    @JsonProperty("ranking_leaderboard")
    public RankingLeaderboard getRankingLeaderboard() {
        return rankingLeaderboard;
    }

    @JsonProperty("ranking_leaderboard")
    public void setRankingLeaderboard(RankingLeaderboard rankingLeaderboard) {
        this.rankingLeaderboard = rankingLeaderboard;
    }

    @JsonProperty("recognition")
    public PrintOSRecognition getRecognition() {
        return recognition;
    }

    @JsonProperty("recognition")
    public void setRecognition(PrintOSRecognition recognition) {
        this.recognition = recognition;
    }

    /**
     * Returns the live map, so entries a caller puts into it are written next to the modelled
     * keys.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap put means a repeated name keeps only the last value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class WeeklyQuestSummary {
        @JsonProperty("previousGames")
        List<WQGameDataModel> previousGamesList;
        @JsonProperty("collectedQuests")
        int collectedQuests;
        @JsonProperty("totalScore")
        int totalScore;
        @JsonProperty("collectedCoins")
        int collectedCoins;
        @JsonProperty("currentGame")
        WQGameDataModel currentGame;
        @JsonProperty("invitations")
        public Set<String> invitations;

        @JsonProperty("collectedQuests")
        public int getCollectedQuests() {
            return collectedQuests;
        }

        @JsonProperty("collectedQuests")
        public void setCollectedQuests(int collectedQuests) {
            this.collectedQuests = collectedQuests;
        }

        @JsonProperty("totalScore")
        public int getTotalScore() {
            return totalScore;
        }

        @JsonProperty("totalScore")
        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        @JsonProperty("collectedCoins")
        public int getCollectedCoins() {
            return collectedCoins;
        }

        @JsonProperty("collectedCoins")
        public void setCollectedCoins(int collectedCoins) {
            this.collectedCoins = collectedCoins;
        }

        /**
         * The created list is stored, so callers can add to it directly; after the first call the
         * previousGames key is written as an empty array rather than omitted.
         */
        @JsonProperty("previousGames")
        public List<WQGameDataModel> getPreviousGamesList() {
            if (previousGamesList == null) {
                previousGamesList = new ArrayList<>();
            }
            return previousGamesList;
        }

        /**
         * A null argument is ignored and the existing list is kept, so a JSON null for
         * previousGames never clears the history.
         */
        @JsonProperty("previousGames")
        public void setPreviousGamesList(List<WQGameDataModel> previousGamesList) {
            if (previousGamesList != null) {
                this.previousGamesList = previousGamesList;
            }
        }

        @JsonProperty("currentGame")
        public WQGameDataModel getCurrentGame() {
            return currentGame;
        }

        @JsonProperty("currentGame")
        public void setCurrentGame(WQGameDataModel currentGame) {
            this.currentGame = currentGame;
        }

        /**
         * Unlike setPreviousGamesList, setInvitations stores null as given; the next call here
         * then replaces it with a new empty set.
         */
        @JsonProperty("invitations")
        public Set<String> getInvitations() {
            if (invitations == null) {
                invitations = new HashSet<>();
            }
            return this.invitations;
        }

        @JsonProperty("invitations")
        public void setInvitations(Set<String> invitations) {
            this.invitations = invitations;
        }

        /**
         * Counts points quests and adds coinsPerQuest times points to the score; for example,
         * coinsPerQuest 5 and points 3 raise collectedQuests by 3 and totalScore by 15.
         */
        @JsonIgnore
        public void onInvitationQuestCompleted(int coinsPerQuest, int points) {
            advanceCollectedQuestsCount(points);
            advanceTotalScore(coinsPerQuest * points);
        }

        /**
         * Counts one quest and adds the quest's rewards to totalScore; the argument must be
         * non-null because getRewards is called on it.
         */
        @JsonIgnore
        public void onQuestCompleted(WQQuestDataModel wqQuestDataModel) {
            advanceCollectedQuestsCount();
            advanceTotalScore(wqQuestDataModel.getRewards());
        }

        /**
         * Writes through setTotalScore, so any logic a setter gains also applies to these updates.
         */
        @JsonIgnore
        private void advanceTotalScore(int amount) {
            setTotalScore(getTotalScore() + amount);
        }

        @JsonIgnore
        private void advanceCollectedQuestsCount() {
            advanceCollectedQuestsCount(1);
        }

        @JsonIgnore
        private void advanceCollectedQuestsCount(int points) {
            setCollectedQuests(getCollectedQuests() + points);
        }

        /**
         * Coins are tracked apart from the score; neither quest method changes collectedCoins, and
         * this one changes nothing else.
         */
        @JsonIgnore
        public void onMilestoneCoinsClaimed(int milestoneCoins) {
            setCollectedCoins(getCollectedCoins() + milestoneCoins);
        }

        /**
         * Treats the last list entry as the previous game and returns null for an empty list; the
         * call also creates the stored list if it was missing.
         */
        @JsonIgnore
        public WQGameDataModel getPrevGame() {
            List<WQGameDataModel> list = getPreviousGamesList();
            if (list == null || list.isEmpty()) {
                return null;
            }
            return list.get(list.size() - 1);
        }

        /**
         * With no previous game the answer is false, so callers do not need a separate null check
         * before asking needsCollecting.
         */
        @JsonIgnore
        public boolean isPrevGameNeedsCollecting() {
            WQGameDataModel pg = getPrevGame();
            if (pg == null) {
                return false;
            }
            return pg.needsCollecting();
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class RankingLeaderboard {
        @JsonProperty("lastOpenTime")
        private String lastOpenTime;
        @JsonProperty("isCoinsCollected")
        private boolean isCoinsCollected;

        @JsonProperty("lastOpenTime")
        public String getLastOpenTime() {
            return lastOpenTime;
        }

        @JsonProperty("lastOpenTime")
        public void setLastOpenTime(String lastOpenTime) {
            this.lastOpenTime = lastOpenTime;
        }

        /**
         * The explicit annotations bind this getter and setCoinsCollected to the key
         * isCoinsCollected; without them, Jackson would use the bean name coinsCollected.
         */
        @JsonProperty("isCoinsCollected")
        public boolean isCoinsCollected() {
            return isCoinsCollected;
        }

        @JsonProperty("isCoinsCollected")
        public void setCoinsCollected(boolean coinsCollected) {
            isCoinsCollected = coinsCollected;
        }

        @Override
        public String toString() {
            return "RankingLeaderboard{" +
                    "lastOpenTime='" + lastOpenTime + '\'' +
                    ", isCoinsCollected=" + isCoinsCollected +
                    '}';
        }
    }


    // PP data
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PrivacyConsentPref {
        @JsonProperty("version")
        private String version;
        @JsonProperty("platform")
        private String platform;
        @JsonProperty("device_udid")
        private String deviceUDID;
        @JsonProperty("device_model")
        private String deviceModel;
        @JsonProperty("date_time")
        private String dateTime;
        @JsonProperty("app_analytics_consent")
        private Boolean appAnalyticsConsent;
        @JsonProperty("printosNonMarketingConsent")
        private Boolean printosNonMarketingConsent;
        @JsonProperty("printosMarketingConsent")
        private Boolean printosMarketingConsent;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap();


        @JsonProperty("version")
        public String getVersion() {
            return version;
        }

        @JsonProperty("version")
        public void setVersion(String version) {
            this.version = version;
        }

        @JsonProperty("platform")
        public String getPlatform() {
            return platform;
        }

        @JsonProperty("platform")
        public void setPlatform(String platform) {
            this.platform = platform;
        }

        @JsonProperty("device_udid")
        public String getDeviceUDID() {
            return deviceUDID;
        }

        @JsonProperty("device_udid")
        public void setDeviceUDID(String deviceUDID) {
            this.deviceUDID = deviceUDID;
        }

        @JsonProperty("device_model")
        public String getDeviceModel() {
            return deviceModel;
        }

        @JsonProperty("device_model")
        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        @JsonProperty("date_time")
        public String getDateTime() {
            return dateTime;
        }

        @JsonProperty("date_time")
        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        @JsonProperty("app_analytics_consent")
        public Boolean getAppAnalyticsConsent() {
            return appAnalyticsConsent;
        }

        @JsonProperty("app_analytics_consent")
        public void setAppAnalyticsConsent(Boolean appAnalyticsConsent) {
            this.appAnalyticsConsent = appAnalyticsConsent;
        }

        @JsonProperty("printosMarketingConsent")
        public Boolean getPrintosMarketingConsent() {
            return printosMarketingConsent;
        }

        @JsonProperty("printosMarketingConsent")
        public void setPrintosMarketingConsent(Boolean printosMarketingConsent) {
            this.printosMarketingConsent = printosMarketingConsent;
        }

        @JsonProperty("printosNonMarketingConsent")
        public Boolean getPrintosNonMarketingConsent() {
            return printosNonMarketingConsent;
        }

        @JsonProperty("printosNonMarketingConsent")
        public void setPrintosNonMarketingConsent(Boolean printosNonMarketingConsent) {
            this.printosNonMarketingConsent = printosNonMarketingConsent;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * Replaces the map object itself, so later any-setter calls write into the caller's map;
         * passing null makes the next setAdditionalProperty call fail.
         */
        public void setAdditionalProperties(Map<String, Object> additionalProperties) {
            this.additionalProperties = additionalProperties;
        }

        /**
         * Jackson writes these entries flat beside the named consent keys, which is how keys this
         * class does not model survive a round trip.
         */
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Prints every field, including the device identifier and the extra-property map.
         */
        @Override
        public String toString() {
            return "PrivacyConsentPref{" +
                    "version='" + version + '\'' +
                    ", platform='" + platform + '\'' +
                    ", deviceUDID='" + deviceUDID + '\'' +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", dateTime='" + dateTime + '\'' +
                    ", appAnalyticsConsent=" + appAnalyticsConsent +
                    ", printosNonMarketingConsent=" + printosNonMarketingConsent +
                    ", printosMarketingConsent=" + printosMarketingConsent +
                    ", additionalProperties=" + additionalProperties +
                    '}';
        }
    }

    // Quiz data
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class IndigoPQQuizUserPrefs {
        @JsonProperty("last_played_time_in_millis")
        private long lastPlayedTime;
        @JsonProperty("attempts")
        private int attempts;
        /**
         * Unknown keys in this section are collected here and written back by the any-getter,
         * alongside last_played_time_in_millis and attempts.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap();

        @JsonProperty("last_played_time_in_millis")
        public long getLastPlayedTime() {
            return lastPlayedTime;
        }

        @JsonProperty("last_played_time_in_millis")
        public void setLastPlayedTime(long lastPlayedTime) {
            this.lastPlayedTime = lastPlayedTime;
        }

        @JsonProperty("attempts")
        public int getAttempts() {
            return this.attempts;
        }

        @JsonProperty("attempts")
        public void setAttempts(int attempts) {
            this.attempts = attempts;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DailyQuizData {
        @JsonProperty("last_played_time")
        private long lastPlayedTime;
        @JsonProperty("last_answered_question_id")
        private int lastAnsweredQuestionId;
        /**
         * Works like the other extra-property maps: the any-setter fills it on read and the
         * any-getter writes its entries flat on output.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap();

        @JsonProperty("last_answered_question_id")
        public int getLastAnsweredQuestionId() {
            return lastAnsweredQuestionId;
        }

        @JsonProperty("last_answered_question_id")
        public void setLastAnsweredQuestionId(int lastAnsweredQuestionId) {
            this.lastAnsweredQuestionId = lastAnsweredQuestionId;
        }

        @JsonProperty("last_played_time")
        public long getLastPlayedTime() {
            return lastPlayedTime;
        }

        @JsonProperty("last_played_time")
        public void setLastPlayedTime(long lastPlayedTime) {
            this.lastPlayedTime = lastPlayedTime;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }
}
