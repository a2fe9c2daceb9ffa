/*
 * Secondary ordering step: uses previous first and breaks its ties by placing favorites ahead,
 * since the negated flag of a favorite is false.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

/**
 * Places favorite courses first.
 */
class PlanFavoriteComparator<T>(val previous: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {

        val result = previous.compare(a, b)

        return if (result == 0) {
            // The casts assume both items are LearningContent.
            compareValues(
                !(a as LearningContent).isFavorite,
                !(b as LearningContent).isFavorite
            )
        } else {
            result
        }
    }
}
