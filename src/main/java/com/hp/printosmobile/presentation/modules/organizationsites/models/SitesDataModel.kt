/*
 * Pairs a site list with a flag allowing a new site.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.models

import com.hp.printosmobile.data.remote.models.SiteData

data class SitesDataModel(val sites: List<SiteData>, val canAddSite: Boolean)
