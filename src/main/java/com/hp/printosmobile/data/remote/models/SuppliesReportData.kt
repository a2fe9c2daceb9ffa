/*
 * Jackson model for a supplies report: a status id and description plus a nullable list of report
 * items. Each item groups ink, phs and wwc figures with a machineSns list, and most figures share
 * ConsumableGenericEntryModel, a list of month strings beside a list of quantities. Ink adds a
 * consumption series, with ba and totalInk beside months, and a per-colour series keyed by string.
 * The outer class cannot be constructed from outside itself. Ink, Phs, Wwc and the Ink sub-types
 * are inner classes, so each instance is bound to an enclosing instance.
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
class SuppliesReportData private constructor() {


    @JsonProperty("statusDescription")
    private var statusDescription: String? = null
    @JsonProperty("statusId")
    private var statusId: Int = 0
    @JsonProperty("suppliesReport")
    var suppliesReport: List<SuppliesReportItem>? = null
    @JsonIgnore
    private var additionalProperties: MutableMap<String, Any> = HashMap()


    class SuppliesReportItem {

        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("ink")
        var ink: Ink? = null
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("machineSns")
        var machineSns: List<String>? = null
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("phs")
        var phs: Phs? = null
        @get:JsonGetter
        @set:JsonSetter
        @JsonProperty("wwc")
        var wwc: Wwc? = null

        class ConsumableGenericEntryModel {
            /**
             * month is lateinit, so reading it throws if the JSON entry had no "month" key,
             * whereas quantity is nullable and just reads as null.
             */
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("month")
            lateinit var month: List<String>
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("quantity")
            var quantity: List<Double>? = null


        }

        inner class Ink {

            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("consumption")
            var consumption: Consumption? = null
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("consumptionPerColor")
            lateinit var consumptionPerColor: ConsumptionPerColor
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("sqmPerLiter")
            var sqmPerLiter: ConsumableGenericEntryModel? = null


            inner class Consumption {
                /**
                 * ba and totalInk are nullable but month is lateinit, so a payload without "month"
                 * makes reading it throw, while missing series read as null.
                 */
                @get:JsonGetter
                @set:JsonSetter
                @JsonProperty("ba")
                var ba: List<Double>? = null
                @get:JsonGetter
                @set:JsonSetter
                @JsonProperty("month")
                lateinit var month: List<String>
                @get:JsonGetter
                @set:JsonSetter
                @JsonProperty("totalInk")
                var totalInk: List<Double>? = null

            }

            inner class ConsumptionPerColor {
                /**
                 * Maps each string key to an array of boxed Doubles; being a HashMap, it does not
                 * keep the key order from the JSON.
                 */
                @get:JsonGetter
                @set:JsonSetter
                @JsonProperty("inks")
                var inks: HashMap<String, Array<Double>>? = null
                @get:JsonGetter
                @set:JsonSetter
                @JsonProperty("month")
                lateinit var month: List<String>
            }

        }

        inner class Phs {

            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("literPerPrinthead")
            var literPerPrinthead: ConsumableGenericEntryModel? = null
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("totalPrinthead")
            var totalPrinthead: ConsumableGenericEntryModel? = null

        }

        inner class Wwc {

            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("totalWWC")
            var totalWWC: ConsumableGenericEntryModel? = null
            @get:JsonGetter
            @set:JsonSetter
            @JsonProperty("wwcSetPerSQM")
            var wwcSetPerSQM: ConsumableGenericEntryModel? = null

        }


    }
}
