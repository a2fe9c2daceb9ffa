/*
 * Maps a course language tag from the API to a localized language name taken from the app's string
 * resources.
 */
@file:JvmName("LearningContentKt")

package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R

fun getLangAbrev(tag: String?): String {
    // Lowercases the tag and turns underscores into spaces, so "Portuguese_BR" becomes "portuguese
    // br"; both Portuguese forms share one string, an unknown tag comes back unchanged, and null
    // gives "".
    return when (tag?.lowercase()?.replace("_", " ")) {
        "spanish" -> PrintOSApplication.getInstance().getString(R.string.spanish)
        "english" -> PrintOSApplication.getInstance().getString(R.string.english)
        "french" -> PrintOSApplication.getInstance().getString(R.string.french)
        "german" -> PrintOSApplication.getInstance().getString(R.string.german)
        "korean" -> PrintOSApplication.getInstance().getString(R.string.korean)
        "japanese" -> PrintOSApplication.getInstance().getString(R.string.japanese)
        "portuguese br" -> PrintOSApplication.getInstance().getString(R.string.portogese)
        "portuguese" -> PrintOSApplication.getInstance().getString(R.string.portogese)
        "russian" -> PrintOSApplication.getInstance().getString(R.string.russian)
        "simplified chinese" -> PrintOSApplication.getInstance().getString(R.string.chinese)
        "italian" -> PrintOSApplication.getInstance().getString(R.string.italian)
        else -> tag ?: ""
    }
}
