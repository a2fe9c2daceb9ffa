/*
 * Puts recommended content first: negating isRecommended turns true into false, which
 * compareValues ranks lower; items must be LearningContent.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

/**
 * Places recommended courses first.
 */
class JourneyRecommendedComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        !(a as LearningContent).isRecommended,
        !(b as LearningContent).isRecommended
    )
}
