/*
 * Maps one level of a learning plan with its own progress counters and the courses listed directly
 * under it.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningPlanLevelData {


    public String levelName;
    public String levelLearningName;
    public String levelLearningPlanId;
    public int totalCompletedCourses;
    public int totalCourses;
    public String status;
    public boolean isEnrolled;
    public boolean isFavorite;
    public boolean isPremium;
    /**
     * Reuses the full course model, so each course here can nest its sessions and related courses.
     */
    public List<LearningCourseData> directLpLevelCourseList;


}
