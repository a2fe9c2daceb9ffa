/*
 * Wraps the site creation service in two Rx streams that turn raw replies into the values the
 * sites view model stores.
 */
package com.hp.printosmobile.presentation.modules.organizationsites

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.SiteShiftSettings
import com.hp.printosmobile.presentation.modules.organizationsites.models.SitesDataModel
import rx.Observable

object OrganizationSitesRepository {
    private val service = PrintOSApplication.getApiServicesProvider().siteCreationService

    fun getSites(): Observable<SitesDataModel> {
        return service.siteCreationPermissions.map {
            // Adding sites is allowed only when the reply carries an add link, and this is checked
            // even for failed or empty replies.
            val canAddSite = it.body()?.links?.add?.href != null
            if (it.isSuccessful && it.body()?.sites?.isNotEmpty() == true) {
                SitesDataModel(sites = it.body()?.sites ?: listOf(), canAddSite = canAddSite)
            } else {
                SitesDataModel(sites = listOf(), canAddSite = canAddSite)
            }
        }
    }

    fun getSiteSettings(siteId: String): Observable<SiteShiftSettings> {
        return service.getSiteShiftSettings(siteId).map {
            // A null reply, or one with no site settings, becomes the default shift setting, so
            // downstream code gets defaults instead of null.
            if (it?.siteSettings == null) {
                SiteShiftSettings.getDefaultSiteShiftSetting()
            } else {
                it
            }
        }
    }
}
