/*
 * Describes a coin transfer as sent in JSON, with transferAmount and deductionAmount kept as
 * separate fields. NON_NULL never drops any of the three fields because none is nullable.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransferCoinsData (
    @JsonProperty("recipientId") var recipientId: String,
    @JsonProperty("transferAmount") var transferAmount: Int,
    @JsonProperty("deductionAmount") var deductionAmount: Int
)
