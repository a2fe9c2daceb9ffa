/*
 * Composables that paint gradients with a Canvas and a brush, either as a full-size background or
 * as a thin horizontal divider. GradientBackgroundSurface stacks GradientBackground under a Row
 * inside a Box, so the gradient is drawn first and the content sits on top. The Surface is
 * transparent, so only the canvas gradient shows.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

/**
 * A composable that wraps its [content] in a [Surface] with a gradient background.
 *
 * The [content] is placed in a full-size [Row] drawn over the gradient, aligned to the bottom.
 *
 * @param content The content to be displayed within the background.
 */
@Composable
fun GradientBackgroundSurface(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws its children in order, so this must come before the Row or it would cover
            // the content.
            GradientBackground(modifier = Modifier.fillMaxSize())
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                content()
            }
        }
    }
}

@Composable
fun GradientBackground(modifier: Modifier = Modifier) {
    // With no start or end given, the gradient runs diagonally from top-left to bottom-right. The
    // middle colour sits 40% of the way along.
    val gradient = Brush.linearGradient(
        colorStops = arrayOf(
            0.0f to Color(0xFF0591CD),
            0.4f to Color(0xFF1493DA),
            1.0f to Color(0xFF005D91)
        ),
        tileMode = TileMode.Clamp
    )
    Canvas(modifier = modifier) {
        drawRect(brush = gradient)
    }
}

@Composable
fun GradientDivider() {
    // The three colours are spaced evenly across the width, so full white falls at the centre and
    // fades to 10% at both ends.
    val gradient = Brush.horizontalGradient(
        listOf(
            Color.White.copy(alpha = 0.1f),  // 10% opacity
            Color.White.copy(alpha = 1.0f),  // 100% opacity (center)
            Color.White.copy(alpha = 0.1f)   // 10% opacity
        )
    )

    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
        drawRect(brush = gradient)
    }
}
