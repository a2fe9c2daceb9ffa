/*
 * Resolves the region used for learning content. A non-empty incoming region is passed through.
 * Otherwise it reuses the saved region or asks the sites service for the selected site's region.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.presentation.BusinessUnitManager
import rx.Observable
import rx.functions.Func1

internal val siteRegionLookup =
    Func1<String?, Observable<out String>> { siteRegion: String? ->
        val savedRegion = LearnWithHpRepository.region.get()
        if (siteRegion.isNullOrEmpty()) {
            val currentSiteId =
                BusinessUnitManager.getInstance().businessUnitViewModel?.filterModel?.selectedSite?.id

            // Reuse the cached region while the selected site is unchanged
            val previousSiteId = LearnWithHpRepository.siteId.getAndSet(currentSiteId)
            // A change of site, or no saved region, forces a new request even when a region is
            // cached.
            if (currentSiteId == previousSiteId && !savedRegion.isNullOrEmpty()) {
                return@Func1 Observable.just(savedRegion)
            }
            PrintOSApplication
                .getApiServicesProvider()
                .siteService
                .sites
                .map(SelectedSiteRegionMapper(currentSiteId))
                .doOnError { LearnWithHpRepository.siteId.set(previousSiteId) }
                .onErrorResumeNext(regionErrorMapper)
        } else {
            Observable.just(siteRegion)
        }
    }
