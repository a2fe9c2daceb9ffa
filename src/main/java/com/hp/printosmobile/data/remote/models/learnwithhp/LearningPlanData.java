/*
 * Maps one learning plan from JSON into public fields, and Jackson drops unknown keys. Progress
 * comes nested as a Status object of course and level counters, unlike the V2 model, which keeps
 * status as a plain string.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningPlanData {


    public String learningPlanId;
    public String lpCode;
    public String lpName;
    public String description;
    public String eligibleStatus;
    public boolean isRecommended;
    public boolean isFavorite;
    public boolean isEnrolled;
    public boolean isPremium;
    public String imageURL;
    public List<String> category;
    public Status status;
    public List<String> mappedDevices;

    /**
     * Holds progress counters that default to 0 when missing, so a plan with no status data reads
     * as 0 of 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Status {
        public int totalCompletedCourses;
        public int totalCourses;
        public int totalLevels;
        public int completedLevels;
        public String status;
    }

}
