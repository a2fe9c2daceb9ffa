/*
 * Jackson model for a notification settings response: a nullable list under
 * "applicationsAndEvents", each element pairing an application value with its event descriptions.
 * At both levels, unknown JSON keys are skipped on read and null fields are dropped on write.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationApplicationAndEventData {
    @get:JsonProperty("applicationsAndEvents")
    @set:JsonProperty("applicationsAndEvents")
    @JsonProperty("applicationsAndEvents")
    var applicationList: List<ApplicationAndEventData>? = null

    @JsonIgnore
    val additionalProperties: MutableMap<String, Any> = HashMap()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class ApplicationAndEventData {

        @get:JsonProperty("application")
        @set:JsonProperty("application")
        @JsonProperty("application")
        var application: NotificationApplicationData.ApplicationType? = null
        @get:JsonProperty("eventDescriptions")
        @set:JsonProperty("eventDescriptions")
        @JsonProperty("eventDescriptions")
        var eventDescriptions: NotificationApplicationEventData? = null

        @JsonIgnore
        val additionalProperties: MutableMap<String, Any> = HashMap()

    }
}
