package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's persona as the server holds it: job title, the persona types the user
 * picked (myTypes) and every type the user can pick (types), both by their English names.
 * Serializable because screens hand it to each other in intents.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPersonaDataModel implements Serializable {

    @JsonProperty("id")
    private Long id;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("organizationId")
    private String organizationId;
    @JsonProperty("jobTitle")
    private String jobTitle;
    @JsonProperty("displayName")
    private String displayName;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("image")
    private String image;
    @JsonProperty("myTypes")
    private List<String> myTypes;
    @JsonProperty("types")
    private List<String> types;

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("organizationId")
    public String getOrganizationId() {
        return organizationId;
    }

    @JsonProperty("jobTitle")
    public String getJobTitle() {
        return jobTitle;
    }

    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("myTypes")
    public List<String> getMyTypes() {
        return myTypes;
    }

    @JsonProperty("types")
    public List<String> getTypes() {
        return types;
    }
}
