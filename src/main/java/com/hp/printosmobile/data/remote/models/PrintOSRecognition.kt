/*
 * Wraps the coin transactions parsed from JSON. The transactions list is nullable, so callers must
 * handle null as well as an empty list.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PrintOSRecognition(
        @JsonProperty("transactions")
    var transactions: List<TransferCoinsTransactionData>?)
