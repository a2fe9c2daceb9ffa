/*
 * Renders one row of an OEE leaderboard: the device image with a rank medal laid over it, the
 * device name, a colored score with a status icon, and a trailing arrow. The row's list position
 * picks the medal and its size. The device's raw score status goes through OEEScoreStatus.from,
 * and the resulting color and icon are handed to the private Score column. Tapping anywhere in the
 * row calls onPress.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEEScoreStatus

@Composable
fun OEELeaderboardDeviceItem(
    modifier: Modifier = Modifier,
    index: Int,
    device: OEELeaderboardDeviceData,
    onPress: () -> Unit,
) {
    val status = OEEScoreStatus.from(device.oeeData.scoreStatus)
    // Indexes 0 to 2 get their own medals at 38.dp, and every other index falls to medal_4 at
    // 30.dp. For example, index 5 gives medal_4 at 30.dp.
    val (icon, size) = when (index) {
        0 -> R.drawable.medal_1 to 38.dp
        1 -> R.drawable.medal__2 to 38.dp
        2 -> R.drawable.medal_3 to 38.dp
        else -> R.drawable.medal_4 to 30.dp
    }
    // Clickable comes before padding, so the 12.dp padding is part of the tap area, and the white
    // background fills it too.
    Row(
        modifier = modifier
            .background(colorResource(R.color.white))
            .clickable(onClick = onPress)
            .padding(12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The medal is drawn after the image, so it sits on top at the start edge. The image is
        // shifted 15.dp right, so the medal covers its left side.
        Box(contentAlignment = Alignment.CenterStart) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(device.deviceImage)
                    .crossfade(true).build(),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 15.dp)
                    .width(80.dp),
            )
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = if (index > 2) 3.dp else 0.dp)
                    .size(size)
            )
        }
        // Weight 1f lets the name take all leftover width, which pushes the score and arrow to the
        // end.
        HPText(
            text = device.deviceName,
            modifier = Modifier
                .weight(1f)
                .padding(12.dp)
        )
        Score(
            value = device.oeeData.oeeScore,
            color = status.color,
            icon = status.icon
        )
        Image(
            painter = painterResource(R.drawable.arrow_right_blue),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }
    // The divider is emitted outside the Row, so it only lands below the row when the caller lays
    // children out vertically.
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(R.color.c311)
    )
}

@Composable
private fun Score(value: Int, @ColorRes color: Int, @DrawableRes icon: Int) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HPText(
            text = stringResource(R.string.oeeleaderboard_score, value),
            color = colorResource(color),
            fontSize = 20.sp,
        )
        // A transparent 3.dp divider acts only as a gap between the score text and the icon.
        HorizontalDivider(
            modifier = Modifier.size(3.dp),
            color = colorResource(R.color.transparent),
        )
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }

}
