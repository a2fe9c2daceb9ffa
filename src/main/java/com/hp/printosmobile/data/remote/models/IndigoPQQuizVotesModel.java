/*
 * Holds the vote tallies for one image, read from JSON: a map from answer key to count, a separate
 * total, and the image name. Keys with no matching field go through the any-setter into
 * additionalProperties. The any-getter writes them back out, so a read-then-write round trip keeps
 * them, while null fields are left out on output.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class IndigoPQQuizVotesModel implements Serializable {
    @JsonProperty("answers")
    private Map<String, Integer> answers;
    /**
     * This is a primitive int, so a missing key leaves it at 0, and NON_NULL never drops it on
     * output. Nothing here checks it against the answers map.
     */
    @JsonProperty("answersCount")
    private int answersCount;
    @JsonProperty("imageName")
    private String imageName;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The imageName
     */
    @JsonProperty("imageName")
    public String getImageName() {
        return imageName;
    }

    /**
     * @param imageName The imageName
     */
    @JsonProperty("imageName")
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * @return The answers
     */
    @JsonProperty("answers")
    public Map<String, Integer> getAnswers() {
        // Returns the stored map itself, not a copy, so changes made by callers show up in later
        // serialization.
        return answers;
    }

    /**
     * @param answers The answers
     */
    @JsonProperty("answers")
    public void setAnswers(Map<String, Integer> answers) {
        this.answers = answers;
    }

    /**
     * @return The answersCount
     */
    @JsonProperty("answersCount")
    public int getAnswersCount() {
        return answersCount;
    }

    /**
     * @param answersCount The answersCount
     */
    @JsonProperty("answersCount")
    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
