/*
 * Names the two screens the sites navigator can show.
 */
package com.hp.printosmobile.presentation.modules.organizationsites

enum class OrganizationSitesScreensEnum {
    SITES, SITE_DETAILS
}
