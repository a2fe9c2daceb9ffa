/*
 * Holds one entry of the transactions list in PrintOSRecognition. The timestamp stays a raw
 * string, and unknown fields are ignored when parsing.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransferCoinsTransactionData (
        @JsonProperty("timestamp")
        var timestamp: String,
        @JsonProperty("userId")
        var userId: String,
        @JsonProperty("amount")
        var amount: Int
)
