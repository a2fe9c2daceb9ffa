/*
 * Builds the request to set or clear a favourite on a course or learning plan, plus the success
 * reply.
 */
package com.hp.printosmobile.data.remote.models.learnwithhp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningFavRequestBody {


    public boolean isFavourite;
    public int doceboLpOrCourseId;
    public String lpCourseType;

    /**
     * Reads the reply, whose success flag defaults to false when the key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LearningFavData {
        public boolean success;
    }

}
