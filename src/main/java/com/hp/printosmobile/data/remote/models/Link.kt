/*
 * Jackson model for one link, holding an operation, a target href and a relation, each of which
 * may be null.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Link(
    @JsonProperty("op") val op: String?,
    @JsonProperty("href") val href: String?,
    @JsonProperty("rel") val rel: String?
)
