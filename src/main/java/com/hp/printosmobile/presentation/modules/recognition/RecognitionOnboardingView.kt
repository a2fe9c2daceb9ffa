/*
 * Builds the recognition onboarding screen: a bold title, an optional start button, a caption with
 * the maximum beat coins, and a footer image along the bottom. The caller supplies onStart, which
 * runs only when the button is tapped. The caller also supplies max, which is formatted into the
 * caption text. The button appears only when isFirstTime is true, while the caption and the image
 * always show.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.composables.HPText

@Composable
fun RecognitionOnboardingView(onStart: () -> Unit, max: Int, isFirstTime: Boolean) {
    Column(
        modifier =
            Modifier.background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height left after the footer image is measured, so
        // the image stays at the bottom of the screen.
        Column(
            modifier = Modifier.weight(1f).padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HPText(
                color = colorResource(id = R.color.hp_black),
                fontSize = 24.sp,
                lineHeight = 28.sp,
                fontFamily = hpBold,
                textAlign = TextAlign.Center,
                text = stringResource(R.string.recognition_landing_screen_hint)
            )
            // Takes the space below the title and centers its content vertically, so the button
            // and caption sit in the middle of what remains.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isFirstTime) {
                    HPButton(
                        text = stringResource(id = R.string.recognition_button_lets_start),
                        onClick = onStart,
                    )
                }
                // max is passed as the format argument of the string resource, so a max of 50 puts
                // 50 into the caption.
                HPText(
                    textAlign = TextAlign.Center,
                    fontFamily = hpRegular,
                    color = colorResource(id = R.color.hp_black_50),
                    text = stringResource(R.string.recognition_max_beat_coins, max),
                    fontSize = 12.sp
                )
            }
        }
        // Crop scales the image to fill the full width and cuts off any overflow instead of
        // leaving empty bands.
        Image(
            painter = painterResource(R.drawable.beat_coins_recognition_footer),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
    }
}
