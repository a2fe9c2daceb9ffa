/*
 * Works as a function from a region to the material stream. It stores the new region, clears
 * cached data if any change flag is set or the region differs, and then starts the fetch.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.fetchLearnWithHpMaterial
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.region
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.resetData

import rx.Observable

internal class LearnWithHpMaterialFetch(
		private val languageChanged: Boolean,
		private val cachedOrgChanged: Boolean,
		private val buChanged: Boolean,
		private val dataCachedFor1Hour: Boolean) : (String) -> Observable<out LearnWithHpDataModel> {
	override fun invoke(newRegion: String): Observable<out LearnWithHpDataModel> {
		// getAndSet stores the new region and returns the previous one; for example, old "EU" and
		// new "US" make regionChanged true.
		val regionChanged = newRegion != region.getAndSet(newRegion)
		if (languageChanged || cachedOrgChanged || buChanged || regionChanged || dataCachedFor1Hour) {
			resetData()
		}
		return fetchLearnWithHpMaterial()
	}
}
