/*
 * Exposes the repository's certification loading flag, error and list to the certification screen,
 * and offers a retry that clears the cached certifications and fetches them again.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCertification
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobilelib.core.communications.remote.APIException

class LearnWithHpMyCertificationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the repository once at construction; this class never posts to them, so all
     * updates come from the repository.
     */
    val certificationLoading: LiveData<Boolean> = LearnWithHpRepository.certificationLoading
    val certificationException: LiveData<APIException?> = LearnWithHpRepository.certificationException
    val certificationData: LiveData<List<LearningCertification>?> = LearnWithHpRepository.learnWithHpCertification

    fun retry() {
        LearnWithHpRepository.invalidateCacheAndFetchLearnCertifications()
    }
}
