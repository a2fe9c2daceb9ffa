/*
 * Shows the Material share icon as a fixed 30 dp square, tinted with an app color resource.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.hp.printosmobile.R

@Composable
internal fun HPCardLambda2() {
    // The explicit tint replaces the default content color, so the surrounding theme does not
    // recolor it.
    Icon(imageVector = Icons.Default.Share,
        contentDescription = "",
        modifier = Modifier.size(30.dp),
        tint = colorResource(id = R.color.hp_blue)
    )
}
