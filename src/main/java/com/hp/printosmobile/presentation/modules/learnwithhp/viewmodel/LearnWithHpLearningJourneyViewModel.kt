/*
 * Holds the content list for one learning journey and reloads it when a content-updated event
 * arrives. The receiver is subscribed on construction, started and stopped by the screen, and
 * destroyed in onCleared; each reload reuses the journey stored by the last fetchData.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository

class LearnWithHpLearningJourneyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Lateinit, so a reload before the first fetchData call throws.
     */
    private lateinit var journey: LearningJourney
    var animateEntry = true

    fun fetchData(learningJourney: LearningJourney) {
        journey = learningJourney
        learningJourneyContentData.value = LearnWithHpRepository.getLearningJourneyContent(learningJourney)
    }

    val learningJourneyContentData = MutableLiveData<List<LearningContent>>()
    val learningContentUpdatedEventReceiver = OnLearningContentUpdatedEventReceiver()

    init {
        learningContentUpdatedEventReceiver.subscribe()
    }

    fun startContentUpdatedEventReceiver() {
        // The first lambda yields true only when the repository returns a non-null result for the
        // message.
        learningContentUpdatedEventReceiver.start({ eventBusMessage ->
            LearnWithHpRepository.onLearningContentUpdatedEventReceived(eventBusMessage) != null
        }, {
            fetchData(journey)
        })
    }

    fun stopContentUpdatedEventReceiver() {
        learningContentUpdatedEventReceiver.stop()
    }

    override fun onCleared() {
        learningContentUpdatedEventReceiver.destroy()
        super.onCleared()
    }
}
