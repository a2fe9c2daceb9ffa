/*
 * Defines three Compose font families, each built from one bundled font resource, for styling app
 * text.
 */
package com.hp.printosmobile

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.hp.printosmobile.R

internal var hpLight = FontFamily(Font(R.font.hp_light))
internal var hpRegular = FontFamily(Font(R.font.hp_regular))
internal var hpBold = FontFamily(Font(R.font.hp_bold))
