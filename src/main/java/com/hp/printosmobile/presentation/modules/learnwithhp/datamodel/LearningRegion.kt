/*
 * Enum of three fixed region constants, used as the payload of OnLearningRegionSelected.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

enum class LearningRegion {
    EMEA,
    APJ,
    AMS,
}
