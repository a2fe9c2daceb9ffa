/*
 * Describes one search hit, which is a device unless isSite is true.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.models

data class SearchResultModel(
    val id: String,
    val title: String,
    val isSite: Boolean = false
)
