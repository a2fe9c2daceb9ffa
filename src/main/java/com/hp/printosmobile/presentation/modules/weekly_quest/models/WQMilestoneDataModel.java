/*
 * Describes one milestone of a game: its id, the score threshold that completes it, its coin
 * rewards and its state string, with an enum view that moves from incompleted through completed to
 * collected.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WQMilestoneDataModel implements Serializable {
    public enum MilestoneState {
        IN_COMPLETED("incompleted"), COMPLETED("completed"), COLLECTED("collected");

        private final String key;

        MilestoneState(String key) {
            this.key = key;
        }

        /**
         * Matching is case-sensitive, and a null, empty or unknown key falls back to IN_COMPLETED,
         * so "Completed" reads as IN_COMPLETED.
         */
        public static MilestoneState from(String key) {
            if(key == null || key.isEmpty()) return IN_COMPLETED;
            for (MilestoneState state: MilestoneState.values()) {
                if (state.key.equals(key)) return state;
            }

            return IN_COMPLETED;
        }
    }

    @JsonProperty("id")
    public int id;
    @JsonProperty("score")
    public int score;
    @JsonProperty("rewards")
    public int rewards;
    @JsonProperty("state")
    public String state = MilestoneState.IN_COMPLETED.key;

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("score")
    public int getScore() {
        return score;
    }

    @JsonProperty("score")
    public void setScore(int score) {
        this.score = score;
    }

    @JsonProperty("rewards")
    public int getRewards() {
        return rewards;
    }

    @JsonProperty("rewards")
    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonIgnore
    public MilestoneState getMilestoneStateEnum() {
        return MilestoneState.from(this.state);
    }

    @JsonIgnore
    public void setMilestoneStateEnum(MilestoneState value) {
        this.state = value.key;
    }

    /**
     * Two milestones are equal when their ids match, whatever their score, rewards or state;
     * hashCode hashes the same id, so the two stay consistent in hash-based collections.
     */
    @Override
    @JsonIgnore
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof WQMilestoneDataModel))
            return false;

        WQMilestoneDataModel that = (WQMilestoneDataModel) o;

        return getId() == that.getId();
    }

    @Override
    @JsonIgnore
    public int hashCode() {
        return Objects.hash(getId());
    }

    @JsonIgnore
    public boolean isCompleted() {
        return getMilestoneStateEnum() == MilestoneState.COMPLETED;
    }

    @JsonIgnore
    public boolean isCollected() {
        return getMilestoneStateEnum() == MilestoneState.COLLECTED;
    }

}
