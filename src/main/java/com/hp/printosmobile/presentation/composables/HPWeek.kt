/*
 * Draws a week picker as a row of round day chips, one for each DaysAbbreviation entry. HPWeek
 * holds no state of its own: the caller passes the selected day and gets taps back through
 * onSelectDay, which it must use to update selectedDay. HPDay draws one chip; its look depends
 * only on isSelected.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.createsite.DaysAbbreviation

/**
 * Days are matched by positionInWeek rather than by identity. A null selectedDay leaves every chip
 * unselected, and disabled turns off clicks on all of them.
 */
@Composable
fun HPWeek(
    modifier: Modifier = Modifier,
    selectedDay: DaysAbbreviation? = null,
    onSelectDay: (day: DaysAbbreviation) -> Unit,
    disabled: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        // Chips appear in the order the entries are declared, and SpaceBetween spreads them across
        // the full width.
        DaysAbbreviation.entries.forEach { day ->
            HPDay(
                day = day,
                onSelect = { onSelectDay(day) },
                isSelected = selectedDay?.let { day.positionInWeek == selectedDay.positionInWeek } ?: false,
                disabled = disabled
            )
        }
    }
}

@Composable
fun HPDay(
    modifier: Modifier = Modifier,
    day: DaysAbbreviation,
    backgroundColor: Color = colorResource(R.color.hp_blue),
    color: Color = colorResource(R.color.white),
    onSelect: () -> Unit,
    isSelected: Boolean = false,
    disabled: Boolean = false
) {
    // An unselected chip keeps a transparent border and background, so it stays the same size as a
    // selected one.
    val themeColor = colorResource(R.color.transparent)
    // An 18dp clip on a 36dp box makes a circle, and the clip also bounds the click ripple.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .border(
                1.dp,
                color = if (isSelected) colorResource(R.color.c108) else themeColor,
                shape = RoundedCornerShape(36.dp)
            )
            .size(36.dp)
            .background(if (isSelected) backgroundColor else themeColor)
            .clickable(enabled = !disabled, onClick = { onSelect() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Colours swap on selection: selected text uses color on a filled chip, while unselected
        // text uses backgroundColor.
        HPText(
            stringResource(day.abbreviationResId),
            color = if (isSelected) color else backgroundColor,
            fontSize = 14.sp
        )
    }
}
