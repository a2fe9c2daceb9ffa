/*
 * Holds one level of a learning plan: its content items, total and completed course counts, and
 * status, all serializable together.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import java.io.Serializable

class LearningLevel(
    val id: String,
    val name: String,
    val content: List<LearningContent>,
    val totalCourses: Int,
    val completedCourses: Int,
    val status: LearningContent.Status
) : Serializable
