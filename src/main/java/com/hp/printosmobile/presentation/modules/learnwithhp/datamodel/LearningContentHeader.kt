package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

/**
 * A phase title placed between the courses of a learning-plan level; it is not content itself, so
 * it has no description, image, type or devices.
 */
class LearningContentHeader(id: String, title: String) :
        LearningContent(id, title, null, "", CourseType.UNKNOWN, false, ArrayList())
