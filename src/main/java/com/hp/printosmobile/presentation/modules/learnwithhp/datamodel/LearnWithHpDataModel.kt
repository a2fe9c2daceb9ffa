/*
 * Groups learning content by device name into LearningDevice objects while also keeping one flat
 * list of unique content items. The public addContent fans out to the private per-device
 * addContent, which creates each device on first use and adds it to both learningDeviceMap and
 * learningDevices, keeping the two in step. Call sort() after all content is added to order each
 * device's content and then the devices, while isSameAs compares the per-device maps.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils

class LearnWithHpDataModel {

    val learningDevices = mutableListOf<LearningDevice>()
    private val learningDeviceMap = mutableMapOf<String, LearningDevice?>()
    private val learningContentList = mutableListOf<LearningContent>()

    fun addContent(deviceNames: List<String>, learningCategory: List<String>, learningContent: LearningContent) {
        if (!learningContentList.contains(learningContent)) {
            learningContentList.add(learningContent)
        }

        // Content with no device names is filed under OTHER_DEVICE_TAG, so addContent(emptyList(),
        // cats, c) puts c in the "OTHER$DEVICES" device.
        if (deviceNames.isEmpty()) {
            addContent(OTHER_DEVICE_TAG, learningCategory, learningContent)
        } else {
            deviceNames.forEach { addContent(it, learningCategory, learningContent) }
        }
    }

    private fun addContent(deviceName: String, learningCategories: List<String>, learningContent: LearningContent) {
        val device = if (learningDeviceMap.containsKey(deviceName)) {
            learningDeviceMap[deviceName]
        } else {
            LearningDevice(deviceName).also { newDevice ->
                learningDeviceMap[deviceName] = newDevice
                learningDevices.add(newDevice)
            }
        }

        device?.addLearningContent(learningCategories, learningContent)
    }

    /**
     * Sorts the content of each device, then the devices by name.
     */
    fun sort() {
        for (learningDevice in learningDevices) {
            learningDevice.sort()
        }

        learningDevices.sortWith(learningDeviceAlphaNumericNameComparator)
    }

    fun isSameAs(data: Any?): Boolean {
        if (data !is LearnWithHpDataModel) {
            return false
        }

        if (learningDeviceMap.size != data.learningDeviceMap.size) {
            return false
        }

        for ((key, value) in learningDeviceMap) {
            // Device order is ignored: each key must exist in both maps and its devices must match
            // via isSameAs.
            if (data.learningDeviceMap[key]?.isSameAs(value) != true) return false
        }

        return true
    }

    fun getARandomContentInProgress(): LearningContent? {
        // Returns the first in-progress item in insertion order, or null when none is in progress.
        return learningContentList.firstOrNull { it.status == LearningContent.Status.IN_PROGRESS }
    }

    val learningContent: List<LearningContent> get() = learningContentList

    companion object {
        const val OTHER_DEVICE_TAG = "OTHER\$DEVICES"

        // The "other devices" entry always sorts last
        val learningDeviceAlphaNumericNameComparator =
                Comparator<LearningDevice> { o1, o2 ->
                    when {
                        // Returning 1 here puts the other-devices entry after any named device,
                        // whatever that device's name is.
                        o1?.name == OTHER_DEVICE_TAG -> 1
                        o2?.name == OTHER_DEVICE_TAG -> -1
                        else -> LearnWithHpUtils.alphaNumericComparator.compare(o1.name, o2.name)
                    }
                }
    }
}
