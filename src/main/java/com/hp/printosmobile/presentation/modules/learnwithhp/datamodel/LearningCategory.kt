/*
 * Holds the learning content of one category together with the image URL chosen for it, and sorts
 * and compares that content. The Category enum maps tag strings to known categories; from()
 * matches tags ignoring case and, when the current business unit is LATEX_PRINTER, swaps
 * APPLICATIONS and MAINTENANCE for their LATEX_ variants. The enum constructor uses the tag as
 * apiName, while the string constructor uses UNKNOWN, so such categories get a placeholder image
 * keyed by apiName.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory.Category.*
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpImageManager
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum

import java.util.LinkedList

class LearningCategory(
        val apiName: String,
        val category: Category
) {

    constructor(category: Category) : this(category.tag, category)

    constructor(apiName: String) : this(apiName, Category.UNKNOWN)

    val learningContentList: MutableList<LearningContent> = LinkedList<LearningContent>()
    /**
     * Resolved once at construction: known categories get a fixed image, and all others get a
     * placeholder chosen from apiName.
     */
    var imageUrl: String = getImageUrl(category, apiName)

    fun addLearningContent(learningContent: LearningContent) {
        // Duplicates by equals are skipped, so adding the same item twice keeps one copy.
        if (!learningContentList.contains(learningContent)) {
            learningContentList.add(learningContent)
        }
    }

    /**
     * Sort the learning contents. Order contents based on 3 priorities:
     * First priority: recommended content first
     * Second priority: favorite content first
     * Third priority: using the alphanumeric name comparator
     */
    fun sort() {
        // Sorting by the negated flags puts true first because false orders before true; e.g. a
        // recommended non-favorite item precedes a non-recommended favorite one.
        learningContentList.sortWith(
                compareBy<LearningContent> { !it.isRecommended }
                        .thenBy { !it.isFavorite }
                        .then(LearningContent.learningContentAlphaNumericNameComparator)
        )
    }

    fun isSameAs(data: Any?): Boolean {
        if (data !is LearningCategory) {
            return false
        }

        // Only apiName and content are compared; category and imageUrl are not, and content order
        // is ignored as long as each item has a match in the other list.
        if (this.apiName != data.apiName || this.learningContentList.size != data.learningContentList.size) {
            return false
        }

        for (learningContent in learningContentList) {
            if (data.learningContentList.none { it.isSameAs(learningContent) }) return false
        }

        return true
    }

    private fun getImageUrl(category: Category, apiName: String): String = when(category) {
        RECOMMENDED -> "https://cdn.app.example/images/mobile/learn/recommended-3.png"
        LEARNING_PLANS -> "https://cdn.app.example/images/mobile/learn/learning_plans-2.png"
        PRESS_BASICS -> "https://cdn.app.example/images/mobile/learn/indigo_press_basics.png"
        PRINT_QUALITY_AND_COLOR -> "https://cdn.app.example/images/mobile/learn/indigo_quality_color.png"
        MAINTENANCE -> "https://cdn.app.example/images/mobile/learn/indigo_maintenance.png"
        LATEX_MAINTENANCE -> "https://cdn.app.example/images/mobile/learn/lf_maintenance.png"
        APPLICATIONS -> "https://cdn.app.example/images/mobile/learn/indigo_applications.png"
        LATEX_APPLICATIONS -> "https://cdn.app.example/images/mobile/learn/lf_applications.png"
        TROUBLESHOOTING -> "https://cdn.app.example/images/mobile/learn/indigo_troubleshooting.png"
        PRODUCT_BASICS -> "https://cdn.app.example/images/mobile/learn/lf_product_basic.png"
        TROUBLESHOOT -> "https://cdn.app.example/images/mobile/learn/lf_troubleshooting.png"
        else -> LearnWithHpImageManager.getRandomCategoryImagePlaceholder(apiName)
    }

    enum class Category(val tag: String) {
        RECOMMENDED("CATEGORY\$RECOMMENDED"),
        LEARNING_PLANS("CATEGORY\$LEARNING_PLANS"),

        // List of categories
        PRESS_BASICS("Press Basics"),
        PRINT_QUALITY_AND_COLOR("Print Quality and Color"),
        MAINTENANCE("Maintenance"),
        APPLICATIONS("Applications"),
        TROUBLESHOOTING("Troubleshooting"),
        PRODUCT_BASICS("Product Basics"),
        TROUBLESHOOT("Troubleshoot"),
        LATEX_MAINTENANCE("LF_Maintenance"),
        LATEX_APPLICATIONS("LF_Applications"),

        UNKNOWN("CATEGORY\$UNKNOWN"),
        GENERAL("default");

        companion object {
            fun from(tag: String?): Category {
                // A null or unmatched tag returns UNKNOWN before the business unit is read.
                var category = values().find { it.tag.equals(tag, true) } ?: return UNKNOWN

                val businessViewModel = BusinessUnitManager.getInstance().businessUnitViewModel
                // With no business unit view model the comparison is false, so no LATEX_ swap
                // happens; e.g. "maintenance" under LATEX_PRINTER yields LATEX_MAINTENANCE.
                val isLatex = businessViewModel?.businessUnit == BusinessUnitEnum.LATEX_PRINTER

                if (isLatex && category == APPLICATIONS) {
                    category = LATEX_APPLICATIONS
                } else if (isLatex && category == MAINTENANCE) {
                    category = LATEX_MAINTENANCE
                }

                return category
            }
        }
    }
}
