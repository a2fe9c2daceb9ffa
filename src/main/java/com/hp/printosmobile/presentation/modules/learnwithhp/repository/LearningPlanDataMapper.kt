package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import rx.functions.Func2

/**
 * Joins the course and plan results into one model. Either list may be null and is then treated as
 * empty.
 */
class LearningPlanDataMapper : Func2<List<LearningCourseData>?, List<LearningPlanData>?, LearnWithHpDataModel> {

    /**
     * This method receives the courses and LP data, caches it and sends it to the mapper for further processing.
     */
    override fun call(
        learningCourses: List<LearningCourseData>?,
        learningPlans: List<LearningPlanData>?
    ): LearnWithHpDataModel {
        // Async call to cache the Course and LP data.
        val cacheThread = Thread { LearnWithHpRepository.cacheData(learningCourses, learningPlans) }
        // The thread is never joined. The model is returned without waiting, so the cache may be
        // written after the caller already has the data, and both threads read the same lists.
        cacheThread.start()

        return parseData(learningCourses, learningPlans)
    }

    /**
     * This method will process and map the courses and LP data to LearnWithHpDataModel.
     */
    fun parseData(
        learningCourses: List<LearningCourseData>?,
        learningPlans: List<LearningPlanData>?
    ): LearnWithHpDataModel {
        val dataModel = LearnWithHpDataModel()

        // Courses are added before plans. A null mappedDevices or category becomes an empty list.
        learningCourses?.forEach {
            dataModel.addContent(
                it.mappedDevices ?: listOf(),
                it.category ?: listOf(),
                it.asLearningCourse()
            )
        }

        learningPlans?.forEach {
            dataModel.addContent(
                it.mappedDevices ?: listOf(),
                it.category ?: listOf(),
                it.asLearningPlan()
            )
        }

        return dataModel.apply {
            // Sorts only after both kinds have been added, so courses and plans are ordered
            // together.
            sort()
        }
    }
}
