/*
 * Wraps content in a Material 3 theme whose primary and secondary colours both come from the same
 * colour resource. All other colours keep the Material light or dark defaults, chosen by
 * darkTheme, which follows the system setting unless it is passed in.
 */
package com.hp.printosmobile.presentation.modules.recognition.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.hp.printosmobile.R

/**
 * The Material theme of the app's Compose screens, in the app's colours; dark with darkTheme.
 */
@Composable
fun PrintOSMobileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val primary = colorResource(id = R.color.hp_blue)
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = primary, secondary = primary)
    } else {
        lightColorScheme(primary = primary, secondary = primary)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
