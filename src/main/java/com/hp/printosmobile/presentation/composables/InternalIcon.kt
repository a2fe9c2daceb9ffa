package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * An icon of the card headers, drawn at size x size.
 */
@Composable
internal fun InternalIcon(painter: Painter, size: Dp) {
    Image(painter = painter, contentDescription = null, modifier = Modifier.size(size))
}
