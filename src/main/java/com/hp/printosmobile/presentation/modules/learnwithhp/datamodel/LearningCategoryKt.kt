/*
 * Extension functions map each Category to the string resource ids of its title and description
 * and to a span value. LATEX_ variants reuse the title of their base category but have their own
 * descriptions, while UNKNOWN falls through to R.string.unknown_value in both. getSpan gives
 * RECOMMENDED and LEARNING_PLANS a span of 2 and every other category 1.
 */
@file:JvmName("LearningCategoryKt")

package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory.Category.*

fun LearningCategory.Category.getTitle() = when (this) {
    RECOMMENDED -> R.string.learn_with_hp_category_recommended_name
    LEARNING_PLANS -> R.string.learn_with_hp_category_learning_plans_name

    PRESS_BASICS -> R.string.learn_with_hp_category_press_basics_name
    PRINT_QUALITY_AND_COLOR -> R.string.learn_with_hp_category_print_quality_name
    MAINTENANCE -> R.string.learn_with_hp_category_maintenance_name
    APPLICATIONS -> R.string.learn_with_hp_category_applications_name
    TROUBLESHOOTING -> R.string.learn_with_hp_category_troubleshooting_name
    PRODUCT_BASICS -> R.string.learn_with_hp_category_product_basics_name
    TROUBLESHOOT -> R.string.learn_with_hp_category_troubleshoot_name
    // These reuse the MAINTENANCE and APPLICATIONS titles, so both variants show the same title
    // resource.
    LATEX_MAINTENANCE -> R.string.learn_with_hp_category_maintenance_name
    LATEX_APPLICATIONS -> R.string.learn_with_hp_category_applications_name
    GENERAL -> R.string.learn_with_hp_category_general_name
    else -> R.string.unknown_value
}

fun LearningCategory.Category.getDescription() = when (this) {
    RECOMMENDED -> R.string.learn_with_hp_category_recommended_des
    LEARNING_PLANS -> R.string.learn_with_hp_category_learning_plans_des

    PRESS_BASICS -> R.string.learn_with_hp_category_press_basics_des
    PRINT_QUALITY_AND_COLOR -> R.string.learn_with_hp_category_print_quality_des
    // Descriptions differ by business unit: the base entries use the _indigo resources and the
    // LATEX_ entries use the _lf ones.
    MAINTENANCE -> R.string.learn_with_hp_category_maintenance_des_indigo
    LATEX_MAINTENANCE -> R.string.learn_with_hp_category_maintenance_des_lf
    APPLICATIONS -> R.string.learn_with_hp_category_applications_des_indigo
    LATEX_APPLICATIONS -> R.string.learn_with_hp_category_applications_des_lf
    TROUBLESHOOTING -> R.string.learn_with_hp_category_troubleshooting_des
    PRODUCT_BASICS -> R.string.learn_with_hp_category_product_basics_des
    TROUBLESHOOT -> R.string.learn_with_hp_category_troubleshoot_des
    GENERAL -> R.string.learn_with_hp_category_general_des
    else -> R.string.unknown_value
}

fun LearningCategory.Category.getSpan() = when (this) {
    RECOMMENDED, LEARNING_PLANS -> 2
    else -> 1
}
