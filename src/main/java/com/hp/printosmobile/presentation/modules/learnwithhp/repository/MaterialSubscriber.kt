/*
 * Handles the result of the material fetch and updates the shared repository state: material, data
 * state, error and loading flag. If no material is held yet, the new data goes to onDataReceived.
 * Otherwise it is only compared with the held copy, and the state becomes UP_TO_DATE or
 * NEW_DATA_AVAILABLE.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.DataState
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.NoRegionFoundException
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.TAG
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableDataState
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableException
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableLearnWithHpMaterial
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableLoading
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.onDataReceived
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Subscriber

internal class MaterialSubscriber
	: Subscriber<LearnWithHpDataModel>() {

	override fun onCompleted() {}

	override fun onNext(newData: LearnWithHpDataModel) {
		HPLogger.d(TAG, "Successfully fetch learnWithHp material")

		val data = mutableLearnWithHpMaterial.value
		if (data == null) {
			onDataReceived(newData)
		} else {
			// check if old and new data is different
			if (data.isSameAs(newData)) {
				mutableDataState.value = DataState.UP_TO_DATE
				mutableException.value = null
				mutableLoading.value = false
			} else {
				mutableDataState.value = DataState.NEW_DATA_AVAILABLE
				mutableException.value = null
				mutableLoading.value = false
			}
		}
	}

	override fun onError(e: Throwable?) {
		HPLogger.d(TAG, "unable to fetch learnWithHp material due to $e")
		mutableLoading.value = false
		// In the CACHE_DISPLAYED state, a failure only stops loading. In any other state, the
		// error is published, with anything other than NoRegionFoundException or APIException
		// wrapped as UNEXPECTED, and material and state are cleared.
		if (mutableDataState.value != DataState.CACHE_DISPLAYED) {
			mutableException.value = e as? NoRegionFoundException ?: e as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED)
			mutableLearnWithHpMaterial.value = null
			mutableDataState.value = null
		}
	}
}
