/*
 * Holds a certification's name, code, optional expiration date and expired flag.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import java.util.Date

class LearningCertification(
    val certificationsName: String,
    val certificationsCode: String,
    var expirationDate: Date? = null,
    var isExpired: Boolean
)
