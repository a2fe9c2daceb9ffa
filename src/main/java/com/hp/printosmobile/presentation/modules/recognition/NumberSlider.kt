/*
 * Draws a picker for how many beat coins to give. A title sits on top, then the current
 * whole-number value floats above the slider thumb, with fixed "0" and max labels under the track
 * and a summary message once the value is above zero. The composable keeps no state of its own:
 * the caller owns value and gets every drag through onValueChange, then passes the new value back
 * in. getSliderOffset turns the value into start padding so the floating label follows the thumb.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPText

@Composable
fun NumberSlider(modifier: Modifier = Modifier,
                 value: Float,
                 maxValue: Int,
                 onValueChange: (Float) -> Unit) {
    // Truncates toward zero, so a dragged value of 2.7 counts as 2 for the plural choice and the
    // message.
    val intValue = value.toInt()
    // The singular string is used only for exactly 1. Every other count goes to the plural string
    // with intValue as its format argument.
    val coinText = if (intValue == 1)
        stringResource(R.string.recognition_another_beat_coin)
    else
        stringResource(R.string.recognition_another_beat_coins, intValue)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        HPText(
            text = stringResource(R.string.recognition_how_many_beat_coins),
            modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 10.dp),
            color = colorResource(id = R.color.hp_black),
            fontSize = 18.sp,
            lineHeight = 21.sp,
            fontFamily = hpRegular
        )

        // Value above slider thumb
        BoxWithConstraints (modifier = Modifier
            .fillMaxWidth()
            .offset(y = 10.dp)) {
            // This is also the label's minimum width. Taking it off the box width keeps a label at
            // the maximum value inside the box.
            val labelWidth: Dp = 60.dp

            // maxWidth comes from BoxWithConstraints, so the offset uses the real laid-out width
            // rather than a fixed size.
            val sliderOffsetPadding =
                getSliderOffset(value = value, end = maxValue.toFloat(), boxWidth = maxWidth, labelWidth = labelWidth)

            HPText(
                modifier = Modifier
                    .padding(start = sliderOffsetPadding)
                    .defaultMinSize(minWidth = labelWidth),
                text = "${value.toInt()}",
                textAlign = TextAlign.Center,
                color = colorResource(R.color.hp_blue),
                fontSize = 24.sp,
                lineHeight = 27.sp
            )
        }

        // No steps are set, so onValueChange gets continuous fractional values. Only the displayed
        // text is truncated.
        Slider(
            modifier = Modifier.padding(horizontal = 20.dp),
            value = value,
            valueRange = 0f..maxValue.toFloat(),
            onValueChange = onValueChange,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(id = R.color.hp_blue),
                activeTrackColor = colorResource(id = R.color.hp_blue),
                inactiveTrackColor = colorResource(R.color.black_alpha26)),
        )

        // 0 and max values
        Row(modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-10).dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            // This 60dp width matches labelWidth above, so the end labels are as wide as the
            // floating label.
            HPText(modifier = Modifier.width(60.dp),
                text = "0",
                color = colorResource(id = R.color.hp_black_50),
                fontSize = 16.sp,
                fontFamily = hpRegular,
                textAlign = TextAlign.Center)
            HPText(modifier = Modifier.width(60.dp),
                text = "$maxValue",
                color = colorResource(id = R.color.hp_black_50),
                fontSize = 16.sp,
                fontFamily = hpRegular,
                textAlign = TextAlign.Center)
        }

        // Message - how many Beats are you gonna give
        if (intValue > 0) {
            // Shown only while the truncated value is at least 1, so values below 1, such as 0.9,
            // hide the message.
            HPText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = coinText,
                color = colorResource(id = R.color.hp_black),
                fontSize = 16.sp,
                lineHeight = 21.sp,
                fontFamily = hpBold,
                textAlign = TextAlign.Center
            )}
    }
}

/**
 * Calculate slider offset padding for the value text-label
 */
private fun getSliderOffset(value: Float, end: Float, boxWidth: Dp, labelWidth: Dp): Dp {

    // Clamping stops a value outside 0..end from pushing the label past either edge of the box.
    val coercedValue = value.coerceIn(0f, end)

    // An end of 0 would divide by zero, so the fraction falls back to 0 and the label stays at the
    // start. For example, value 5, end 10, box 360dp and label 60dp gives 0.5 × 300dp = 150dp of
    // padding.
    val calculatedOffset = if (end == 0f) {
        0f
    } else {
        coercedValue / end
    }.coerceIn(0f, 1f) * (boxWidth - labelWidth)

    return calculatedOffset
}
