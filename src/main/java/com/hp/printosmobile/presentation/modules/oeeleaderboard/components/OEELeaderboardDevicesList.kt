/*
 * Shows OEE leaderboard device rows, each tapping through to onPress with its own device. With
 * isScrollable true the rows go into a lazy scrolling list. Otherwise every row is laid out at
 * once in a plain column, followed by a button that calls onPress with null, so callers must treat
 * null as the more-info action.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData

/**
 * The modifier goes only to the outer list or column, not to the rows or the button.
 */
@Composable
fun OEELeaderboardDevicesList(
    modifier: Modifier = Modifier,
    devices: List<OEELeaderboardDeviceData>,
    onPress: (OEELeaderboardDeviceData?) -> Unit,
    isScrollable: Boolean = true
) {

    // This lazy branch has no more-info button, so onPress never receives null from it.
    if (isScrollable) {
        LazyColumn(
            modifier = modifier
        ) {
            // index is the zero-based position in devices; the third device gets 2.
            itemsIndexed(devices) { index, itemData ->
                OEELeaderboardDeviceItem(
                    index = index,
                    device = itemData,
                    onPress = { onPress(itemData) },
                )
            }
        }
    } else {
        Column(modifier = modifier,) {
            devices.forEachIndexed { index, itemData ->
                OEELeaderboardDeviceItem(
                    index = index,
                    device = itemData,
                    onPress = { onPress(itemData) },
                )
            }
            // Being inside the column, this row places the button after the last device.
            Row (
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically){
                // With an empty devices list, this button is the column's only content.
                HPButton(
                    modifier = Modifier.padding(0.dp).defaultMinSize(minHeight = 10.dp),
                    title = stringResource(id = R.string.oeeleaderboard_more_info_button),
                    borderRadius = 10.dp,
                    fontSize = 13.sp,
                    onPress = { onPress(null) },
                    contentPadding = PaddingValues(vertical = 5.dp, horizontal = 44.dp),
                )
            }
        }
    }
}
