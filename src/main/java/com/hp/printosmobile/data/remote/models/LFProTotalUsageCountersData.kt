/*
 * Jackson model for a response that carries a list of usage entries, each pairing an optional
 * summary of ink and paper totals with an optional list of per-ink colour, unit and value
 * readings. Every class here skips unknown JSON keys on read and leaves out null properties on
 * write. The outer class cannot be constructed from outside itself, so instances come from
 * deserialization. Its usages list is lateinit and throws if read before a payload has set it.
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
class LFProTotalUsageCountersData private constructor() {


    @get:JsonGetter
    @set:JsonSetter
    @JsonProperty("usages")
    lateinit var usages: List<Data>

    @JsonIgnore
    private var additionalProperties: MutableMap<String, Any> = HashMap()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Data {
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("summary")
        var summary: Summary? = null
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("usagesList")
        var usagesList: UsageList? = null

        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class UsageList {
        /**
         * The Kotlin name differs from the JSON key, because the list arrives under "inks".
         */
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("inks")
        var inkList: List<Ink>? = null

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Ink {
        @JsonProperty("color")
        lateinit var color: String
        @JsonProperty("units")
        lateinit var units: String
        /**
         * Defaults to 0.0 when the ink entry has no "value" key, so a missing reading and a real
         * zero look the same.
         */
        @JsonProperty("value")
        var value: Double = 0.toDouble()
        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Summary {
        @JsonProperty("ink")
        var ink: Double? = null
        @JsonProperty("paper_area")
        var paperArea: Double? = null
        @JsonProperty("paper_length")
        var paperLength: Double? = null

        @JsonIgnore
        private var additionalProperties: MutableMap<String, Any> = HashMap()

    }
}
