/*
 * Drives the main learning screen from the repository's shared material LiveData. Each new
 * material value picks an in-progress item to feature and refreshes the device list, which in turn
 * sets selectedLearningDevice; selectedDeviceCategories then follows that selection. Taps go
 * through onLearningDeviceSelected, and the content-updated event receiver is subscribed at
 * construction, started and stopped by the caller, and destroyed in onCleared.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningDevice
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository

class LearnWithHpViewModel(application: Application) : AndroidViewModel(application) {
    val loading: LiveData<Boolean> = LearnWithHpRepository.loading
    /**
     * Starts false; this class never changes it.
     */
    val genericLoading = MutableLiveData<Boolean>(false)
    val exception: LiveData<Exception?> = LearnWithHpRepository.exception
    val learningMaterial: LiveData<LearnWithHpDataModel?> = LearnWithHpRepository.learnWithHpMaterial
    val inProgressContent: MediatorLiveData<LearningContent>
    val learningDevices: MediatorLiveData<List<LearningDevice>>
    val selectedLearningDevice = MutableLiveData<LearningDevice>()
    val selectedDeviceCategories: MediatorLiveData<List<LearningCategory>>
    private val learningContentUpdatedEventReceiver = OnLearningContentUpdatedEventReceiver()

    init {
        // Picks again on every material emission, so the featured item can change on each refresh;
        // null material gives null.
        inProgressContent = MediatorLiveData<LearningContent>().apply {
            addSource(LearnWithHpRepository.learnWithHpMaterial) { value = it?.getARandomContentInProgress() }
        }
        
        learningDevices = MediatorLiveData<List<LearningDevice>>().apply {
            addSource(LearnWithHpRepository.learnWithHpMaterial) { dataModel ->
                value = dataModel?.learningDevices
                // Keeps the previous choice across refreshes by matching a device's name to the
                // old selection's name. Otherwise it falls back to the first device, or
                // null for an empty list.
                if (value != null) {
                    selectedLearningDevice.value = value?.firstOrNull { learningDevice -> learningDevice.name == selectedLearningDevice.value?.name }
                            ?: if (value?.isEmpty() == true) null else value?.get(0)
                } else {
                    // Here value is null, so value?.isEmpty() is null rather than true and
                    // value?.get(0) is null, which clears the selection.
                    selectedLearningDevice.value = if (value?.isEmpty() == true) null else value?.get(0)
                }
            }
        }

        selectedDeviceCategories = MediatorLiveData<List<LearningCategory>>().apply {
            // A null device gives a null category list.
            addSource(selectedLearningDevice) { learningDevice -> value = learningDevice?.learningCategories }
        }
        
        learningContentUpdatedEventReceiver.subscribe()
    }

    fun reFetchLearnWithHpMaterial() {
        LearnWithHpRepository.invalidateCacheAndFetchLearnWithHpMaterial()
    }

    /**
     * Ignores the call while no device list exists or when position is out of range, e.g. 3 for a
     * list of three devices.
     */
    fun onLearningDeviceSelected(position: Int) {
        learningDevices.value?.let {
            if (position >= 0 && position < it.size) {
                // Sends the analytics event only when a device was already selected.
                if (selectedLearningDevice.value != null) {
                    Analytics.sendEvent("press model tab clicked")
                }
                selectedLearningDevice.value = it[position]
            }
        }
    }

    fun startContentUpdatedEventReceiver() {
        // Always reports the message as handled after passing it to the repository; the second
        // lambda is empty, so no reload is done here.
        learningContentUpdatedEventReceiver.start({ eventBusMessage ->
            LearnWithHpRepository.onLearningContentUpdatedEventReceived(eventBusMessage)
            true
        }, {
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
