/*
 * Shows a centered circular progress spinner in a modal dialog while a loading flag is set, with
 * color, stroke width and size set by the caller.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.hp.printosmobile.R

@Composable
fun HPLoadingScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    color: Color = colorResource(id = R.color.hp_blue),
    loadingIndicatorStrokeWidth: Dp = 4.dp,
    loadingIndicatorSize: Dp = 40.dp
) {
    // When isLoading is false nothing is composed, so setting the flag to false removes the dialog
    // on the next recomposition.
    if (isLoading) {
        // The empty dismiss callback ignores back presses and outside taps, so the dialog stays
        // until the caller clears isLoading.
        Dialog(onDismissRequest = {}) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = modifier.size(loadingIndicatorSize),
                    color = color,
                    strokeWidth = loadingIndicatorStrokeWidth
                )
            }
        }
    }
}
