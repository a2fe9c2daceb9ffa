/*
 * Draws a single row with a rounded picture and a message, both taken as resource ids from an
 * OEEEmptyPanelState, so each state supplies its own image and text.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEEEmptyPanelState

/**
 * The caller's modifier is applied before the fixed 25 dp padding, so any size or background the
 * caller sets sits outside that padding; with no state given, NO_DATA is shown.
 */
@Composable
fun OEELeaderboardEmptyLayout(
    modifier: Modifier = Modifier,
    state: OEEEmptyPanelState = OEEEmptyPanelState.NO_DATA
) {
    Row(
        modifier = modifier
            .padding(25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 100 dp box clipped with 50 dp corners, half its side, renders as a circle.
        Image(
            painter = painterResource(id = state.image),
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(50.dp))
        )
        // Keeps a 10 dp gap between picture and text; inside a Row only its width matters.
        Spacer(modifier = Modifier.size(10.dp))
        HPText(
            text = stringResource(id = state.text),
            color = colorResource(id = R.color.hp_black_70),
            fontSize = 18.sp
        )
    }

}
