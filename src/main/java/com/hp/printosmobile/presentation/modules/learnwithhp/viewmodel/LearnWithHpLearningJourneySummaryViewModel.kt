/*
 * Gives a learning journey summary screen the repository's certification loading, error and data
 * LiveData, and keeps its own map of learning journeys to optional integers taken from the
 * repository summary. fetchData invalidates the certification cache, starts a new fetch and then
 * reads the journey summary. A content-updated receiver, subscribed in init and destroyed in
 * onCleared, rebuilds the summary when the repository reports that it applied an event.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCertification
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobilelib.core.communications.remote.APIException

class LearnWithHpLearningJourneySummaryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These are the repository's own LiveData objects, exposed read-only, so this view model never
     * writes them.
     */
    val certificationLoading: LiveData<Boolean> = LearnWithHpRepository.certificationLoading
    val certificationException: LiveData<APIException?> = LearnWithHpRepository.certificationException
    val certificationData: LiveData<List<LearningCertification>?> = LearnWithHpRepository.learnWithHpCertification

    val learningJourneyData = MutableLiveData<Map<LearningJourney, Int?>>()

    val learningContentUpdatedEventReceiver = OnLearningContentUpdatedEventReceiver()

    init {
        learningContentUpdatedEventReceiver.subscribe()
    }

    override fun onCleared() {
        learningContentUpdatedEventReceiver.destroy()
        super.onCleared()
    }

    fun fetchData() {
        LearnWithHpRepository.invalidateCacheAndFetchLearnCertifications()
        // The summary is read once here; after that it changes only through the content-updated
        // receiver.
        this.learningJourneyData.value = LearnWithHpRepository.getLearningJourneyDataSummary()
    }

    fun startContentUpdatedEventReceiver() {
        learningContentUpdatedEventReceiver.start({ event ->
            return@start LearnWithHpRepository.onLearningContentUpdatedEventReceived(event!!) != null
        }, {
            learningJourneyData.value = LearnWithHpRepository.getLearningJourneyDataSummary()
        })
    }

    fun stopContentUpdatedEventReceiver() {
        learningContentUpdatedEventReceiver.stop()
    }

}
