/*
 * Maps a learning plan in a second JSON shape: per-level details replace the nested progress
 * object, and status is plain text.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningPlanDataV2 {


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
    /**
     * Holds one entry per level, and each level carries its own list of courses.
     */
    public List<LearningPlanLevelData> levelLearningPlanDetails;
    public List<String> mappedDevices;
    public String status;


}
