/*
 * Maps one learning course from JSON into public fields, and Jackson drops any key without a
 * matching field. A course can carry scheduled sessions and related courses of the same type, so
 * one response can describe a small tree of courses. Missing booleans default to false and missing
 * lists stay null.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningCourseData {


    public String courseCode;
    public String courseName;
    public String description;
    public String eligibleStatus;
    public String familyName;
    public boolean isEnrolled;
    public boolean isFavorite;
    public boolean isPremium;
    public boolean isRecommended;
    public String language;
    public String status;
    public String statusMessage;
    public List<String> category;
    public List<LearningSession> courseSessionDetails;
    /**
     * Holds related courses of this same type, so each of them may carry its own related courses
     * in turn.
     */
    public List<LearningCourseData> relatedCoursesList;
    public String courseTypeOrMode;
    public String imageUrl;
    public List<String> mappedDevices;



    /**
     * Holds one schedule entry of a course; start time and days are kept as strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LearningSession {
        public String startTime;
        public String days;
    }

}
