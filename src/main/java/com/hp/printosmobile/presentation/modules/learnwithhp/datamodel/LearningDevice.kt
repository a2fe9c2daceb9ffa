/*
 * Groups learning items under one device by category name. A map from name to category finds an
 * existing category, and a list keeps the categories for display. The learning-plans category is
 * created first in init. The public addLearningContent files an item under each of its categories,
 * or GENERAL when it has none, and also under RECOMMENDED or LEARNING_PLANS when those apply. sort
 * should run after all items are added so that the items and the categories are ordered.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory.Category
import java.util.LinkedList

class LearningDevice(val name: String) {

    private val learningCategoryMap: MutableMap<String, LearningCategory> = mutableMapOf()
    val learningCategories: MutableList<LearningCategory> = LinkedList()
    /**
     * Strips a leading "HP" and a trailing "Digital Press", so "HP Example Digital Press" becomes
     * "Example".
     */
    val displayName = name.removePrefix("HP").removeSuffix("Digital Press").trim()

    init {
        val learningPlanCategory = LearningCategory(Category.LEARNING_PLANS)
        learningCategoryMap[Category.LEARNING_PLANS.tag] = learningPlanCategory
        learningCategories.add(learningPlanCategory)
    }

    fun addLearningContent(categoryNames: List<String>, learningContent: LearningContent) {
        // Records this device on the item before filing it.
        learningContent.mapToDeviceSubject(this)

        categoryNames.let { if (it.isEmpty()) addLearningContent(Category.GENERAL.tag, learningContent) else it.forEach { name -> addLearningContent(name, learningContent) } }

        if (learningContent.isRecommended) addLearningContent(Category.RECOMMENDED.tag, learningContent)

        if (learningContent is LearningPlan) {
            addLearningContent(Category.LEARNING_PLANS.tag, learningContent)
        }
    }

    /**
     * Creates categories on first use, keyed by the raw name; a name that Category.from does not
     * recognize becomes a custom category built from that name.
     */
    private fun addLearningContent(categoryName: String, learningContent: LearningContent) {
        val learningCategory = learningCategoryMap[categoryName] ?: run {
            val category = Category.from(categoryName)
            val newLearningCategory = if (category == Category.UNKNOWN) LearningCategory(categoryName) else LearningCategory(category)
            learningCategoryMap[categoryName] = newLearningCategory
            learningCategories.add(newLearningCategory)
            newLearningCategory
        }

        // learningCategories is public and mutable, so a category found in the map is added back
        // if it has been removed from the list.
        if (!learningCategories.contains(learningCategory)) {
            learningCategories.add(learningCategory)
        }

        learningCategory.addLearningContent(learningContent)
    }

    fun sort() {
        learningCategories.forEach { it.sort() }
        // Orders categories by the position of their Category value, then by apiName ignoring
        // case.
        learningCategories.sortWith(compareBy({ it.category.ordinal }, { it.apiName.lowercase() }))
    }

    /**
     * Compares the name and the number of categories, then checks each category in this device's
     * map against the other device's category under the same key.
     */
    fun isSameAs(other: Any?): Boolean {
        return other is LearningDevice
                && name == other.name
                && learningCategories.size == other.learningCategories.size
                && learningCategoryMap.all { other.learningCategoryMap[it.key]?.isSameAs(it.value) == true }
    }
}
