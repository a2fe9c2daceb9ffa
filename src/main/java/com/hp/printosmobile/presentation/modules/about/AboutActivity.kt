/*
 * A design-time preview that renders the about screen inside the app theme and the gradient
 * surface, so its layout can be checked without running the app.
 */
package com.hp.printosmobile.presentation.modules.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.hp.printosmobile.presentation.composables.GradientBackgroundSurface
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme

@Preview
@Composable
fun AboutV2Preview() {
    PrintOSMobileTheme {
        GradientBackgroundSurface {
            AboutScreen()
        }
    }
}
