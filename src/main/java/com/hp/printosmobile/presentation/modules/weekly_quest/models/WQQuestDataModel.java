/*
 * Describes one quest: id, state, effort, key, reward points and a list of analytics action
 * entries that decide whether a reported action fulfils it. Each entry is either a plain action or
 * an action and a detail joined by a vertical bar. isFulfilled matches a reported action and
 * detail against these entries, and getCandidateActions returns just their lowercase action parts.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WQQuestDataModel implements Serializable {
    public enum QuestState {
        IN_COMPLETED("incompleted"), COMPLETED("completed");
        private final String key;

        QuestState(String key) {
            this.key = key;
        }

        /**
         * Unlike QuestEffort.from, matching here ignores case, so "Completed" gives COMPLETED; a
         * null, empty or unknown key gives IN_COMPLETED.
         */
        public static QuestState from(String key) {
            if (key == null || key.isEmpty()) return IN_COMPLETED;

            for (QuestState state : QuestState.values()) {
                if (state.key.equalsIgnoreCase(key)) return state;
            }

            return IN_COMPLETED;
        }
    }

    public enum QuestEffort {
        LOW("Low"), MEDIUM("Medium"), HIGH("High");
        private final String key;

        QuestEffort(String effort) {
            this.key = effort;
        }

        /**
         * Matching is case-sensitive, and a null, empty or unknown key gives LOW, so "high" in
         * lowercase is read as LOW.
         */
        public static QuestEffort from(String key) {
            if (key == null || key.isEmpty()) return LOW;

            for (QuestEffort state : QuestEffort.values()) {
                if (state.key.equals(key)) return state;
            }

            return LOW;
        }
    }

    /**
     * On input either id or quest_id is accepted.
     */
    @JsonProperty("id")
    @JsonAlias({"id", "quest_id"})
    int id;
    @JsonProperty("state")
    String state = QuestState.IN_COMPLETED.key;
    @JsonProperty("effort")
    String effort;
    /**
     * On input either key or quest_key is accepted.
     */
    @JsonProperty("key")
    @JsonAlias({"key", "quest_key"})
    String questKey;
    /**
     * On input either rewards or reward is accepted.
     */
    @JsonProperty("rewards")
    @JsonAlias({"rewards", "reward"})
    int rewards;
    /**
     *  List of actions (a.k.a. 'candidate actions' later in this context).
     *  Each action can be detailed with '|' regarding all available options.
     */
    @JsonProperty("analytics")
    List<String> analytics = new ArrayList<>();

    // Internal helper fields
    @JsonIgnore final String COMPLEX_SERIAL_SEPARATOR_REGEX = "\\|";
    /**
     * The plain form is for contains(); split takes a regular expression, where a bare vertical
     * bar would split between every character, hence the escaped form above.
     */
    @JsonIgnore final String COMPLEX_SERIAL_SEPARATOR = "|";

    @JsonProperty("id")
    @JsonAlias({"id", "quest_id"})
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    @JsonAlias({"id", "quest_id"})
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("effort")
    public String getEffort() {
        return effort;
    }

    @JsonProperty("effort")
    public void setEffort(String effort) {
        this.effort = effort;
    }

    @JsonProperty("key")
    @JsonAlias({"key", "quest_key"})
    public String getQuestKey() {
        return questKey;
    }

    @JsonProperty("key")
    @JsonAlias({"key", "quest_key"})
    public void setQuestKey(String key) {
        this.questKey = key;
    }

    /**
     * As a side effect, a null or empty state field is rewritten to the incompleted key before the
     * enum is resolved.
     */
    @JsonIgnore
    public QuestState getQuestStateEnum() {
        if (state == null || TextUtils.isEmpty(state)) {
            state = QuestState.IN_COMPLETED.key;
        }
        return QuestState.from(state);
    }

    @JsonIgnore
    public void setQuestStateEnum(QuestState value) {
        this.state = value.key;
    }

    @JsonProperty("rewards")
    @JsonAlias({"rewards", "reward"})
    public int getRewards() {
        return rewards;
    }

    @JsonProperty("rewards")
    @JsonAlias({"rewards", "reward"})
    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("analytics")
    public List<String> getAnalytics() {
        return analytics;
    }

    @JsonProperty("analytics")
    public void setAnalytics(List<String> analytics) {
        this.analytics = analytics;
    }

    // ------------------------------------------------------------------------
    // Utilities
    // ------------------------------------------------------------------------
    @JsonIgnore
    public QuestEffort getEffortEnum() {
        return QuestEffort.from(this.effort);
    }

    @JsonIgnore
    public boolean isIncomplete() {
        return getQuestStateEnum() == QuestState.IN_COMPLETED;
    }

    @JsonIgnore
    public boolean isSpecialInviteRecurringQuest() {
        // Compares whole entries ignoring case, so an entry carrying a detail after a vertical bar
        // does not count.
        return getAnalytics().stream().anyMatch(action -> action.equalsIgnoreCase("printos invited user redeemed"));
    }

    /**
     * Returns true as soon as one entry matches. A plain entry matches the trimmed action ignoring
     * case and accepts any detail, including null. A split entry needs both parts to match:
     * "uninstall|phone" accepts action "Uninstall" with detail " phone". An entry that splits into
     * more than two parts never matches, and a null action never matches.
     */
    @JsonIgnore
    public boolean isFulfilled(String actionGiven, String detailGiven) {
        List<String> candidateActions = getAnalytics();

        if (candidateActions != null) {
            for (String candidateActionEntry : candidateActions) {
                // Entries are trimmed first, so surrounding spaces in the analytics list do not
                // block a match.
                String evaluatedAction = candidateActionEntry.trim();

                if (evaluatedAction.contains(COMPLEX_SERIAL_SEPARATOR)) {
                    // Check for more complex candidate action entry
                    String[] datapoints = evaluatedAction.split(COMPLEX_SERIAL_SEPARATOR_REGEX);

                    if (datapoints.length == 2 && // sure there are 2 entries
                            actionGiven != null && actionGiven.trim().equalsIgnoreCase(datapoints[0].trim()) &&
                            detailGiven != null && detailGiven.trim().equalsIgnoreCase(datapoints[1].trim())) {
                        return true;
                    }
                } else {
                    // Simple action check
                    if (actionGiven != null && evaluatedAction.equalsIgnoreCase(actionGiven.trim())) return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns candidate action solutions as a set where each action is represented as string.
     *
     * @return: Returns candidate action solutions as a set where each action is represented as string.
     */
    @JsonIgnore
    public Set<String> getCandidateActions() {
        // Collects trimmed, lowercased action parts into a set, so entries that differ only in
        // case, spacing or detail collapse into one; null entries are skipped and a null list
        // gives an empty set.
        Set<String> result = new HashSet<>();
        List<String> candidateActions = getAnalytics();

        if (candidateActions != null) {
            for (String candidateEntry : candidateActions) {
                if (candidateEntry != null) {
                    if (candidateEntry.contains(COMPLEX_SERIAL_SEPARATOR)) {
                        // Include only the key part, e.g. 'uninstall|phone' gives 'uninstall'
                        String[] componentsEntry = candidateEntry.split(COMPLEX_SERIAL_SEPARATOR_REGEX);
                        // An entry that starts with the separator yields an empty key here.
                        String key = componentsEntry[0].trim();

                        result.add(key.toLowerCase());
                    } else {
                        // Otherwise, the entry represents itself a candidate action
                        result.add(candidateEntry.trim().toLowerCase());
                    }
                }
            }
        }

        return result;
    }

    @JsonIgnore
    public void markAsCompleted() {
        setQuestStateEnum(QuestState.COMPLETED);
    }
}
