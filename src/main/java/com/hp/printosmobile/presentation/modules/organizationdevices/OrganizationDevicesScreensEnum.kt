/*
 * Names the two screens the organization devices navigation moves between.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices

enum class OrganizationDevicesScreensEnum {
    SITE_DEVICES, DEVICE_DETAILS
}
