/*
 * Converts remote certification data into a LearningCertification, replacing a missing name or
 * code with an empty string.
 */
@file:JvmName("LearningCertificationKt")

package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.data.remote.models.learnwithhp.HPCertificationData
import com.hp.printosmobilelib.core.utils.HPDateUtils

/**
 * A missing expired flag counts as expired.
 */
fun HPCertificationData.asLearningCertification() =LearningCertification(
        certificationsName ?: "",
        certificationsCode ?: "",
        HPDateUtils.parseDate(expirationDate, "yyyy-MM-dd"),
        isExpired?.toBoolean() ?: true
)
