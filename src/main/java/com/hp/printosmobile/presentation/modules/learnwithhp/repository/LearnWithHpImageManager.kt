/*
 * Hands out placeholder image URLs by stepping through shuffled index lists, so consecutive picks
 * cycle through every image before any repeats. Category URLs are remembered per name, while
 * course and learning-plan URLs are not. All counters and lists live in this singleton for the
 * life of the process.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

object LearnWithHpImageManager {

    const val BASE_IMAGE_URL = "https://cdn.example/images/mobile/learn/"
    private const val CATEGORY_IMAGE_URL = BASE_IMAGE_URL + "learn_unknown_category_%d.png"
    private const val COURSE_IMAGE_URL = BASE_IMAGE_URL + "learn_course_%d.png"
    private const val LEARN_PLAN_IMAGE_URL = BASE_IMAGE_URL + "learn_lp_%d.png"

    private var categoryImageIndex = 0
    private var courseImageIndex = 0
    private var learPlanImageIndex = 0

    private val categoryImageMap = mutableMapOf<String, String>()
    /**
     * Shuffled once on first use, so the order differs between processes but stays fixed
     * afterwards.
     */
    private val categoryImageRange by lazy { (1..6).shuffled() }
    private val courseImageRange by lazy { (1..10).shuffled() }
    private val learPlanImageRange by lazy { (1..10).shuffled() }

    fun getRandomCategoryImagePlaceholder(categoryName: String, fromCache: Boolean = true): String {
        // With fromCache false the lookup is skipped, yet the new URL still replaces any cached
        // entry.
        var imagePath = if (fromCache) {
            categoryImageMap[categoryName]
        } else null

        if (imagePath == null) {
            imagePath = String.format(CATEGORY_IMAGE_URL, categoryImageRange[categoryImageIndex])
            categoryImageMap[categoryName] = imagePath
            // Wraps modulo the list size, so with six category images index 5 returns to 0 and the
            // seventh new category reuses the first image.
            categoryImageIndex = (categoryImageIndex + 1) % categoryImageRange.size
        }

        return imagePath
    }

    fun getRandomCourseImagePlaceholder(): String {
        val imagePath = String.format(COURSE_IMAGE_URL, courseImageRange[courseImageIndex])
        // Nothing is cached here, so every call advances the index and the same image comes back
        // after ten calls.
        courseImageIndex = (courseImageIndex + 1) % courseImageRange.size

        return imagePath
    }

    fun getRandomLearningPlanImagePlaceholder(): String {
        val imagePath = String.format(LEARN_PLAN_IMAGE_URL, learPlanImageRange[learPlanImageIndex])
        learPlanImageIndex = (learPlanImageIndex + 1) % learPlanImageRange.size

        return imagePath
    }
}
