/*
 * Jackson model holding one optional Link for each action name; a key missing from the JSON leaves
 * that slot null.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null links out when writing, and unknown keys are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Links(
    @JsonProperty("retrieve") val retrieve: Link?,
    @JsonProperty("update") val update: Link?,
    @JsonProperty("delete") val delete: Link?,
    @JsonProperty("create") val create: Link?,
    @JsonProperty("add") val add: Link?,
    @JsonProperty("testing") val testing: Link?,
)
