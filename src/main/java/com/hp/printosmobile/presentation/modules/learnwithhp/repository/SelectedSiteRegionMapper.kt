/*
 * Reads the selected site's region from a sites response, throwing NoRegionFoundException when no
 * region can be found.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.SitesData
import retrofit2.Response
import rx.functions.Func1

internal class SelectedSiteRegionMapper(
    private val selectedSiteId: String?
) : Func1<Response<SitesData>, String> {
    override fun call(response: Response<SitesData>): String {
        // A region is taken only when the response succeeded, lists exactly one site, that site's
        // id matches the selected id and its region is non-null. With zero or two sites the result
        // is null, so it throws.
        return if (response.isSuccessful && response?.body()?.sites.let { it != null && it.size == 1 }) {
            response?.body()?.sites?.firstOrNull { it.siteId == selectedSiteId }?.hpRegion
        } else {
            null
        } ?: throw LearnWithHpRepository.NoRegionFoundException()
    }
}
