/*
 * Renders one device's OEE leaderboard card in Compose: an optional header with the device image
 * and name, a large OEE score, and a row of availability, quality and performance sub-scores. The
 * public composable converts the raw score status once and hands plain values to the private
 * composables below, which keep no state of their own. Transparent dividers with a fixed width or
 * thickness act as gaps between items.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEEScoreStatus

/**
 * Both flags default to false, so a caller that passes only the device gets just the OEE score and
 * the three sub-scores, with no header and no arrow.
 */
@Composable
fun OEELeaderboardDeviceDetails(
    modifier: Modifier = Modifier,
    device: OEELeaderboardDeviceData,
    deviceInfoVisible: Boolean = false,
    arrowVisible: Boolean = false
) {
    // Resolved once per recomposition; DeviceOEEScore reads both its icon and its color from this
    // one value, so the two always match.
    val scoreStatus = OEEScoreStatus.from(device.oeeData.scoreStatus)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is left out of the composition entirely when hidden, so the column starts
        // directly with the score row.
        if (deviceInfoVisible) {
            DeviceInfo(
                title = device.deviceName,
                image = device.deviceImage
            )
        }

        DeviceOEEScore(
            oeeScore = device.oeeData.oeeScore,
            scoreStatus = scoreStatus,
            arrowVisible = arrowVisible
        )

        DeviceScores(
            availabilityScore = device.oeeData.availabilityScore,
            qualityScore = device.oeeData.qualityScore,
            performanceScore = device.oeeData.performanceScore
        )
    }
}

/**
 * The Row is built from a fresh Modifier; the modifier parameter reaches only the spacer divider
 * inside it.
 */
@Composable
private fun DeviceInfo(
    modifier: Modifier = Modifier,
    title: String,
    image: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                end = 10.dp,
                top = 15.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the image from the device's image string asynchronously and crossfades it in.
        // Fit scales it to lie within the 100x40 dp box with its aspect ratio kept.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .width(100.dp)
                .height(40.dp),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )

        // A transparent divider 15 dp wide, which inside this Row leaves a 15 dp gap between the
        // image and the name.
        HorizontalDivider(
            modifier = modifier.width(15.dp),
            color = colorResource(R.color.transparent)
        )

        HPText(
            text = title,
            color = colorResource(R.color.hp_black),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Two 16 dp boxes flank a weighted centre row. The right box keeps its width even when the arrow
 * is hidden, so the icon and score stay centred whether or not the arrow shows.
 */
@Composable
private fun DeviceOEEScore(
    modifier: Modifier = Modifier,
    oeeScore: Int,
    scoreStatus: OEEScoreStatus,
    arrowVisible: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Box(
            modifier = modifier
                .width(16.dp)
        )

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon drawable comes from the status. FillWidth scales it to 48 dp wide and sets
            // its height in proportion.
            Image(
                painter = painterResource(id = scoreStatus.icon),
                contentDescription = "",
                modifier = Modifier.width(48.dp),
                contentScale = ContentScale.FillWidth
            )

            HorizontalDivider(
                modifier = modifier.width(15.dp),
                color = colorResource(R.color.transparent)
            )

            // The integer score is passed as a format argument to the string resource. The text
            // color follows the status, like the icon.
            HPText(
                text = stringResource(R.string.oeeleaderboard_score, oeeScore),
                fontSize = 44.sp,
                color = colorResource(scoreStatus.color)
            )
        }

        Box(
            modifier = modifier
                .width(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With arrowVisible false the Box stays empty but still takes 16 dp, balancing the
            // left Box.
            if (arrowVisible) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_right_blue),
                    contentDescription = "",
                    modifier = modifier
                        .size(16.dp)
                )
            }
        }
    }
}

/**
 * Stacks a formatted value above its label, centred horizontally. DeviceScores gives each of its
 * three instances equal weight.
 */
@Composable
private fun Score(
    value: Int,
    title: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HPText(
            text = stringResource(R.string.oeeleaderboard_score, value),
            fontSize = 20.sp,
            color = colorResource(R.color.hp_black_70)
        )

        // Used as vertical spacing: a transparent divider 5 dp thick between the value and its
        // title.
        HorizontalDivider(
            color = colorResource(R.color.transparent),
            thickness = 5.dp
        )

        HPText(
            text = title,
            fontSize = 12.sp,
            color = colorResource(R.color.hp_black_50)
        )
    }
}

/**
 * Draws a thin separator inset 30 dp on each side, then three equal-weight score columns split by
 * two 15 dp close icons. In a 300 dp row, for example, the icons take 30 dp and each score gets
 * (300 - 30) / 3 = 90 dp.
 */
@Composable
private fun DeviceScores(
    modifier: Modifier = Modifier,
    availabilityScore: Int,
    qualityScore: Int,
    performanceScore: Int
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same modifier parameter is chained onto the divider, the Row and each Score. The
        // card's caller passes none, so each gets the default empty Modifier.
        HorizontalDivider(
            modifier = modifier.padding(horizontal = 30.dp),
            thickness = 1.dp,
            color = colorResource(R.color.c108)
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Score(
                value = availabilityScore,
                title = stringResource(R.string.oeeleaderboard_device_availability),
                modifier = modifier.weight(1f)
            )

            // This close icon sits between availability and quality. The second one uses
            // Icons.Default, which is the same set as Icons.Filled, so both draw identically.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                modifier = Modifier
                    .size(15.dp),
                tint = colorResource(R.color.hp_blue)
            )

            Score(
                value = qualityScore,
                title = stringResource(R.string.oeeleaderboard_device_quality),
                modifier = modifier.weight(1f)
            )

            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier
                    .size(15.dp),
                tint = colorResource(R.color.hp_blue)
            )

            // The last weighted column; because all three weights are 1f, the performance score
            // gets the same width as the other two.
            Score(
                value = performanceScore,
                title = stringResource(R.string.oeeleaderboard_device_performance),
                modifier = modifier.weight(1f)
            )
        }
    }
}
