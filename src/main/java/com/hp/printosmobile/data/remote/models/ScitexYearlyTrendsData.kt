/*
 * Jackson model for yearly trend data, nested as data, then a list of unit events, then a list of
 * dated values for each unit. A consumer walks data.unitEvents and, for each unit, reads unitName
 * and its events, pairing each happenedOn string with its numeric value. Unknown keys are ignored
 * and nulls omitted at every level. The outer class has a private constructor, so it cannot be
 * built from outside the class.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ScitexYearlyTrendsData private constructor() {


    @get:JsonGetter
    @set:JsonSetter
    @JsonProperty("data")
    var data: Data? = null
    @JsonIgnore
    private var additionalProperties: MutableMap<String, Any> = HashMap()


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Data {

        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("unitEvents")
        var unitEvents: List<UnitEvent>? = null
        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class UnitEvent {

        /**
         * These are lateinit, so reading events or unitName on a unit whose JSON lacked them
         * throws instead of returning null.
         */
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("events")
        lateinit var events: List<Event>
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("unitName")
        lateinit var unitName: String
        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Event {

        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("happenedOn")
        lateinit var happenedOn: String
        /**
         * Stays 0.0 when the event has no "value" key.
         */
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("value")
        var value: Double = 0.toDouble()
        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()


    }

}
