/*
 * Draws a fixed drawable resource as a 30 dp square image and takes no parameters, so every call
 * renders identically.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.hp.printosmobile.R

@Composable
internal fun HPCardLambda1() {
    // The size is fixed here because callers cannot pass a modifier.
    Image(
        painter = painterResource(id = R.drawable.pb_icon),
        contentDescription = "",
        modifier = Modifier.size(30.dp)
    )
}
