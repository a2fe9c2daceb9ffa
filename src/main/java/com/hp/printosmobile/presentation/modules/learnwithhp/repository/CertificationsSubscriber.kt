/*
 * Takes the certification list from an Rx stream and writes the outcome into three holders shared
 * through LearnWithHpRepository: the error, the list and the loading flag. Both success and
 * failure write all three, and loading is cleared last.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCertification
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.TAG
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableCertificationException
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableCertificationLoading
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository.mutableLearnWithHpCertification
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Subscriber

internal class CertificationsSubscriber
	:Subscriber<List<LearningCertification>>() {
	override fun onCompleted() {
	}

	override fun onNext(dataModel: List<LearningCertification>?) {
		HPLogger.d(TAG, "Successfully fetch learnWithHp material")
		// The old error is cleared on success, and a null payload is published as an empty list.
		mutableCertificationException.value = null
		mutableLearnWithHpCertification.value = dataModel ?: emptyList()
		mutableCertificationLoading.value = false
	}

	override fun onError(e: Throwable?) {
		HPLogger.d(TAG, "unable to fetch learnWithHp user certificates due to $e")
		// Any failure that is not an APIException is wrapped as an UNEXPECTED one, so the error
		// holder only gets an APIException or null.
		mutableCertificationException.value = e as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED)
		mutableLearnWithHpCertification.value = null
		mutableCertificationLoading.value = false
	}
}
