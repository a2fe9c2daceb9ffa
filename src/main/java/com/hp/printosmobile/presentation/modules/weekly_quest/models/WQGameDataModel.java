/*
 * Holds one weekly quest game's state as Jackson reads it from and writes it to JSON: dates kept
 * as strings, the milestone and quest lists, the score, the previous score, and collected coin and
 * quest counters. Date strings convert to and from UTC Instants through one shared formatter, and
 * a parse failure is logged and yields null. A quest completion goes through onQuestCompleted or
 * onInvitationQuestCompleted, which mark the quest, raise the score through advanceCurrentScore
 * (which moves reached milestones from incompleted to completed) and raise the collected quest
 * count. markAllCompletedAsCollected then moves completed milestones to collected, and
 * isGameFinished reports true once every milestone is collected.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.models;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WQGameDataModel implements Serializable {
    public static final String TAG = "WQGameDataModel";
    // formatter used to pass date to API and parse date from API
    @JsonIgnore
    private static final String WQ_DATE_FORMAT = "d/M/yyyy HH:mm:ss";

    /**
     * Both parsing and formatting go through this formatter. The pattern has no zone, so
     * withZone(UTC) supplies one; without it the parsed result has no offset, and Instant.from
     * would throw a DateTimeException that the getters below do not catch.
     */
    @JsonIgnore
    private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(WQ_DATE_FORMAT).withZone(ZoneOffset.UTC);
    // Properties fetched from API
    @JsonProperty("id")
    public int id;
    /**
     * On input either start_date or startDate is accepted; output always uses startDate.
     */
    @JsonAlias("start_date")
    @JsonProperty("startDate")
    public String startDate; // when the game (weekly quest) started
    @JsonProperty("questsDate")
    public String questsDate;
    @JsonAlias("end_date")
    @JsonProperty("endDate")
    public String endDate; // when the game (weekly quest) ended
    @JsonAlias("theme_id")
    @JsonProperty("themeId")
    public String themeId;
    @JsonProperty("milestones")
    public List<WQMilestoneDataModel> milestones;
    @JsonProperty("quests")
    public List<WQQuestDataModel> quests;
    /**
     * The JSON name totalScore maps to currentScore, the running score of this game.
     */
    @JsonProperty("totalScore")
    public int currentScore;
    @JsonProperty("previousScore")
    public int previousScore;
    @JsonProperty("collectedCoins")
    public int currentCollectedCoins;
    @JsonProperty("collectedQuests")
    public int currentCollectedQuests;

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonAlias("start_date")
    @JsonProperty("startDate")
    public String getStartDate() {
        return startDate;
    }

    @JsonAlias("start_date")
    @JsonProperty("startDate")
    public void setStartDate(String startTime) {
        this.startDate = startTime;
    }

    @JsonProperty("questsDate")
    public String getQuestsDate() {
        return questsDate;
    }

    @JsonProperty("questsDate")
    public void setQuestsDate(String questsTime) {
        this.questsDate = questsTime;
    }

    @JsonAlias("end_date")
    @JsonProperty("endDate")
    public String getEndDate() {
        return endDate;
    }

    @JsonAlias("end_date")
    @JsonProperty("endDate")
    public void setEndDate(String endTime) {
        this.endDate = endTime;
    }

    @JsonAlias("theme_id")
    @JsonProperty("themeId")
    public String getThemeId() {
        return themeId;
    }

    @JsonAlias("theme_id")
    @JsonProperty("themeId")
    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    @JsonProperty("milestones")
    public List<WQMilestoneDataModel> getMilestones() {
        return milestones;
    }

    @JsonProperty("milestones")
    public void setMilestones(List<WQMilestoneDataModel> milestones) {
        this.milestones = milestones;
    }

    /**
     * Returns null when startDate is null, empty or does not match the d/M/yyyy HH:mm:ss pattern,
     * so callers must handle null rather than an exception.
     */
    @JsonIgnore
    public Instant getStartTime() {
        Instant model = null;
        if (startDate != null && !startDate.isEmpty()) {
            try {
                model = Instant.from(dateFormatter.parse(startDate));
            } catch (DateTimeParseException r) {
                WeeklyQuestGameManager.Companion.log("error while parsing start time in game data model" + r.getMessage());
            }
        }
        return model;
    }

    @JsonIgnore
    public void setStartTime(Instant value) {
        // A null argument leaves the stored string unchanged instead of clearing it.
        if (value == null) return;
        this.startDate = dateFormatter.format(value);
    }

    /**
     * Same contract as getStartTime, applied to endDate.
     */
    @JsonIgnore
    public Instant getEndTime() {
        Instant model = null;
        if (endDate != null && !endDate.isEmpty()) {
            try {
                model = Instant.from(dateFormatter.parse(endDate));
            } catch (DateTimeParseException r) {
                WeeklyQuestGameManager.Companion.log("error while parsing end time in game data model" + r.getMessage());
            }

        }
        return model;
    }

    @JsonIgnore
    public void setEndTime(Instant value) {
        if (value == null) return;
        this.endDate = dateFormatter.format(value);
    }

    /**
     * Same contract as getStartTime, applied to questsDate.
     */
    @JsonIgnore
    public Instant getQuestTime() {
        Instant model = null;
        if (questsDate != null && !questsDate.isEmpty()) {
            try {
                model = Instant.from(dateFormatter.parse(questsDate));
            } catch (DateTimeParseException r) {
                WeeklyQuestGameManager.Companion.log("error while parsing quest time in game data model" + r.getMessage());
            }
        }
        return model;
    }

    @JsonIgnore
    public void setQuestTime(Instant value) {
        if (value == null) return;
        this.questsDate = dateFormatter.format(value);
    }

    @JsonProperty("totalScore")
    public int getCurrentScore() {
        return currentScore;
    }

    @JsonProperty("totalScore")
    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    @JsonProperty("previousScore")
    public int getPreviousScore() {
        return previousScore;
    }

    @JsonProperty("previousScore")
    public void setPreviousScore(int previousScore) {
        this.previousScore = previousScore;
    }

    @JsonProperty("collectedCoins")
    public int getCurrentCollectedCoins() {
        return currentCollectedCoins;
    }

    @JsonProperty("collectedCoins")
    public void setCurrentCollectedCoins(int currentCollectedCoins) {
        this.currentCollectedCoins = currentCollectedCoins;
    }

    @JsonProperty("collectedQuests")
    public int getCurrentCollectedQuests() {
        return currentCollectedQuests;
    }

    @JsonProperty("collectedQuests")
    public void setCurrentCollectedQuests(int collectedQuests) {
        this.currentCollectedQuests = collectedQuests;
    }

    @JsonProperty("quests")
    public List<WQQuestDataModel> getQuests() {
        return quests;
    }

    @JsonProperty("quests")
    public void setQuests(List<WQQuestDataModel> quests) {
        this.quests = quests;
    }

    /**
     * Adds score to the total, then moves each IN_COMPLETED milestone whose threshold the new
     * total reaches to COMPLETED. For example, a total of 40 plus 30 gives 70; incompleted
     * milestones at 50 and 100 become completed and stay incompleted, respectively. Milestones
     * that are already completed or collected are left alone, and a negative score lowers the
     * total but never reverts a milestone.
     */
    @JsonIgnore
    public void advanceCurrentScore(int score) {
        setCurrentScore(getCurrentScore() + score);

        // Possible milestones to be newly completed
        List<WQMilestoneDataModel> milestonesRef = this.milestones;

        boolean isInCompleted = false;

        // With a null milestone list, only the score changes.
        if (milestonesRef != null) {
            // Evaluate every milestone
            for (WQMilestoneDataModel m : milestonesRef) {
                isInCompleted = m.getMilestoneStateEnum() == WQMilestoneDataModel.MilestoneState.IN_COMPLETED;

                if (getCurrentScore() >= m.getScore() && isInCompleted) {
                    m.setMilestoneStateEnum(WQMilestoneDataModel.MilestoneState.COMPLETED);
                }
            }
        }
    }

    /**
     * Returns maximum number of points that player can get for the whole game.
     * @return: score of the first milestone, or 0 if there are no milestones
     */
    @JsonIgnore
    public int getMaxScore() {
        if (getMilestones().isEmpty()) {
            return 0;
        }
        return getMilestones().get(0).score;
    }

    /**
     * An empty milestone list counts as finished, because the loop never finds a milestone that is
     * not collected.
     */
    @JsonIgnore
    public boolean isGameFinished() {
        for (WQMilestoneDataModel m : getMilestones()) {
            if (m.getMilestoneStateEnum() != WQMilestoneDataModel.MilestoneState.COLLECTED) {
                return false;
            }
        }
        return true;
    }

    @JsonIgnore
    public void onFreshStart() {
        // Resets only the four counters; milestone states, quests and dates keep their values.
        setCurrentCollectedQuests(0);
        setCurrentCollectedCoins(0);
        setCurrentScore(0);
        setPreviousScore(0);
    }

    @JsonIgnore
    public void onResumedGameQuestsRenewed() {
        // Score, previous score and coins are kept; only the collected quest count restarts.
        setCurrentCollectedQuests(0);
    }

    /**
     * Finds the quest in this game's own list by case-insensitive key and marks that list entry
     * completed, not the passed instance. The score rises by rewards times count and the quest
     * counter by count: rewards 10 with count 3 adds 30 points and 3 quests. Both advances happen
     * even when no list entry matches the key.
     */
    @JsonIgnore
    public void onInvitationQuestCompleted(WQQuestDataModel quest, int count) {
        // Mark quest as completed
        quests.stream()
                .filter(q -> q.getQuestKey().equalsIgnoreCase(quest.getQuestKey()))
                .findAny()
                .ifPresent(WQQuestDataModel::markAsCompleted);

        advanceCurrentScore(quest.getRewards() * count);

        advanceCollectedQuests(count);
    }

    /**
     * Marks the passed instance itself completed, adds its rewards once and adds one to the
     * collected quest count, after logging and sending an analytics event keyed by the quest id.
     */
    @JsonIgnore
    public void onQuestCompleted(WQQuestDataModel quest) {
        WeeklyQuestGameManager.Companion.log("quest completed : " + quest.getQuestKey());
        WeeklyQuestGameManager.Companion.log("Mark quest as completed:" + quest.getId());
        Analytics.sendEvent("quest completed", String.valueOf(quest.getId()));
        // Mark quest as completed
        quest.markAsCompleted();

        advanceCurrentScore(quest.getRewards());

        advanceCollectedQuests();
    }

    @JsonIgnore
    private void advanceCollectedQuests() {
        advanceCollectedQuests(1);
    }

    @JsonIgnore
    private void advanceCollectedQuests(int count) {
        setCurrentCollectedQuests(getCurrentCollectedQuests() + count);
    }

    /**
     * Only adds to the coin counter; milestone states are changed separately by
     * markAllCompletedAsCollected.
     */
    @JsonIgnore
    public void onMilestoneCoinsClaimed(int coins) {
        setCurrentCollectedCoins(getCurrentCollectedCoins() + coins);
    }

    @JsonIgnore
    public void updatePreviousScore(int newScore) {
        // Overwrites previousScore instead of adding to it.
        setPreviousScore(newScore);
    }

    /**
     * Sums the rewards of milestones that are COMPLETED but not yet COLLECTED. Because a milestone
     * holds a single state, the filter keeps just the COMPLETED ones: completed rewards of 5 and
     * 10 plus one collected milestone worth 20 give 15. A null list gives 0.
     */
    @JsonIgnore
    public int getNotCollectedMilestonesRewardsAmount() {
        List<WQMilestoneDataModel> milestones = getMilestones();
        if (milestones != null) {
            return milestones
                    .stream()
                    .filter(milestone -> {
                        boolean completed = milestone.getMilestoneStateEnum() == WQMilestoneDataModel.MilestoneState.COMPLETED;
                        boolean collected = milestone.getMilestoneStateEnum() == WQMilestoneDataModel.MilestoneState.COLLECTED;

                        return completed && !collected;
                    })
                    .mapToInt(WQMilestoneDataModel::getRewards)
                    .sum();
        }
        return 0;
    }

    /**
     * Checks if at least one milestone is in 'completed' state.
     * @return: True, if at least one milestone is in 'completed' state. False otherwise.
     */
    @JsonIgnore
    public boolean needsCollecting() {
        List<WQMilestoneDataModel> milestones = getMilestones();
        // A null milestone list means nothing needs collecting.
        if (milestones != null) {
            for (WQMilestoneDataModel m : milestones) {
                if (m.getMilestoneStateEnum() == WQMilestoneDataModel.MilestoneState.COMPLETED) return true;
            }
        }
        return false;
    }

    @JsonIgnore
    public boolean allMilestonesCollected() {
        List<WQMilestoneDataModel> milestones = getMilestones();
        if (milestones != null) {
            for (WQMilestoneDataModel m : milestones) {
                if (m.getMilestoneStateEnum() != WQMilestoneDataModel.MilestoneState.COLLECTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @JsonIgnore
    public void markAllCompletedAsCollected() {
            List<WQMilestoneDataModel> milestones = getMilestones();
            if (milestones != null) {
                for (WQMilestoneDataModel m : milestones) {
                    if (m.getMilestoneStateEnum() == WQMilestoneDataModel.MilestoneState.COMPLETED) {
                        m.setMilestoneStateEnum(WQMilestoneDataModel.MilestoneState.COLLECTED);
                    }
                }
            }
    }
}
