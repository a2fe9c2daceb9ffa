/*
 * Comparator decorator that keeps the wrapped comparator's order and breaks its ties by putting
 * favorites first. For example, wrapping RecommendedFirstComparator sorts recommended content
 * first, then favorites within each group.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

class ThenByFavoriteComparator(
    private val previousComparator: Comparator<LearningContent>
) : Comparator<LearningContent> {
    override fun compare(firstContent: LearningContent, secondContent: LearningContent):
            Int =
        previousComparator.compare(firstContent, secondContent).let {
            if (it == 0) {
                // Negated flags put favorites first, and a tie here still returns 0.
                compareValues(firstContent.isFavorite.not(), secondContent.isFavorite.not())
            } else {
                it
            }
        }
}
