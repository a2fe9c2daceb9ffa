/*
 * Orders recommended content before non-recommended content by comparing the negated flags, since
 * false sorts before true. Equal flags compare as 0.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

class RecommendedFirstComparator : Comparator<LearningContent> {
    override fun compare(firstContent: LearningContent, secondContent: LearningContent):
            Int = compareValues(firstContent.isRecommended.not(), secondContent.isRecommended.not())
}
