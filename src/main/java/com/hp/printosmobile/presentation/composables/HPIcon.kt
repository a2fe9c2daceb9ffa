/*
 * Shows a drawable resource as an Image that can optionally be tapped.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A drawable as an icon; clickable (calling onClick) unless isClickable is false.
 */
@Composable
fun HPIcon(
    iconResId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The clickable modifier is chained after the caller's modifier only when isClickable is true;
    // otherwise taps are ignored and onClick never runs.
    Image(
        painter = painterResource(id = iconResId),
        contentDescription = contentDescription,
        modifier = if (isClickable) modifier.clickable(onClick = onClick) else modifier,
    )
}
