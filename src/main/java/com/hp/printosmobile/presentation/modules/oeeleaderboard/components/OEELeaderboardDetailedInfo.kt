/*
 * Draws a tappable white banner row with an outline icon, a blue message and a right arrow, all
 * vertically centred. Tapping anywhere in the row calls onPress.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPText

@Composable
fun OEELeaderboardDetailedInfo(
    modifier: Modifier = Modifier,
    onPress: () -> Unit
) {
    // The caller's modifier comes first, and padding comes after clickable, so the 12dp padded
    // area still counts as part of the tap target.
    Row(
        modifier = modifier
            .background(colorResource(R.color.white))
            .clickable(onClick = onPress)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(id = R.drawable.oee_icon_outline), "",
            modifier = Modifier.size(45.dp)
        )
        // Weight 1f gives the text all width the two fixed-size images leave, which pushes the
        // arrow to the row's right end and lets long text wrap instead.
        HPText(
            text = stringResource(id = R.string.oeeleaderboard_detailed_info),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = colorResource(R.color.hp_blue),
            fontFamily = hpRegular,
            lineHeight = 18.5.sp
        )
        // At 16dp the arrow is much smaller than the 45dp leading icon.
        Image(painterResource(id = R.drawable.arrow_right_blue), "", modifier = Modifier.size(16.dp))
    }
}
