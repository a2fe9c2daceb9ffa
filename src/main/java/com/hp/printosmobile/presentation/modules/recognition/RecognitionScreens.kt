/*
 * Names the three screens of the recognition module.
 */
package com.hp.printosmobile.presentation.modules.recognition

enum class RecognitionScreens {
    LANDING,
    HOME,
    HISTORY,
}
