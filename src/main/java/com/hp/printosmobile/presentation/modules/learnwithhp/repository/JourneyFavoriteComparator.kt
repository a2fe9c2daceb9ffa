/*
 * Tie-breaker that defers to previous; only when previous reports equality does it put favorites
 * first by comparing their negated isFavorite flags.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

/**
 * Places favorite courses first.
 */
class JourneyFavoriteComparator<T>(val previous: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {

        val result = previous.compare(a, b)

        return if (result == 0) {
            // Both items must be LearningContent, or the cast throws.
            compareValues(
                !(a as LearningContent).isFavorite,
                !(b as LearningContent).isFavorite
            )
        } else {
            result
        }
    }
}
