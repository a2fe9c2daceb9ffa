/*
 * Holds one device's display data for the organization device list; only deviceName is mutable and
 * can be changed in place.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.models

import com.hp.printosmobile.data.remote.models.SiteData

data class OrganizationDeviceModel(
    val deviceId: String,
    val deviceModel: String?,
    var deviceName: String?,
    val deviceImageUrl: String,
    val serialNumber: String?,
    val site: SiteData?,
    val installationDate: String?,
    val canEdit: Boolean,
)
