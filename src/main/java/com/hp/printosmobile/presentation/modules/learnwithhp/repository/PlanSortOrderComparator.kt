package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent

/**
 * Orders content by the LP sort order of its status.
 */
class PlanSortOrderComparator<T>  : Comparator<T> {

    override fun compare(a: T, b: T): Int {

        // Ascending, so lower LPSortOrder comes first. Equal orders return zero, leaving chained
        // comparators to decide.
        return compareValues(
            (a as LearningContent).status.lPSortOrder,
            (b as LearningContent).status.lPSortOrder
        )
    }
}
