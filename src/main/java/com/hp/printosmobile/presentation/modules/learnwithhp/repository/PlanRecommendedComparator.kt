/*
 * Breaks ties left by previous by placing recommended content first, since a negated true flag is
 * false, which sorts lower; items must be LearningContent.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

/**
 * Places recommended courses first.
 */
class PlanRecommendedComparator<T>(val previous: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {

        val result = previous.compare(a, b)

        return if (result == 0) {
            compareValues(
                !(a as LearningContent).isRecommended,
                !(b as LearningContent).isRecommended
            )
        } else {
            result
        }
    }
}
