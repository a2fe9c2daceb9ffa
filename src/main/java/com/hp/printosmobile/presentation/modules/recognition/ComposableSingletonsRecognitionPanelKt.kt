/*
 * Holds one fixed composable that draws the recognition panel banner: a purple column that centres
 * its children and stacks an outlined title, a larger outlined coins caption and a full-width
 * footer image. The lambda takes no arguments and reads only string, colour and drawable
 * resources, so it produces the same layout each time it is composed.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.hp.printosmobile.presentation.composables.HPOutlinedText

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsRecognitionPanelKt {
  /**
   * wrapContentHeight sizes the column to its children, so the purple background ends right below
   * the footer image, and every child is centred horizontally.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Column(
      modifier =
        Modifier
          .wrapContentHeight()
          .background(colorResource(id = R.color.recognition_panel_purple)),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Bottom padding is zero so the coins caption sits directly under the title; the white fill
      // with a 2f black outline stands out against the purple background.
      HPOutlinedText(
        text = stringResource(id = R.string.recognition_panel_title),
        modifier =
          Modifier
            .padding(
              start = 10.dp,
              top = 10.dp,
              end = 10.dp,
              bottom = 0.dp,
            ),
        textColor = colorResource(id = R.color.white),
        outlineColor = colorResource(id = R.color.hp_black),
        outlineThickness = 2f,
        fontSize = 28.sp,
        fontFamily = hpBold,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp,
      )
      // This caption has no modifier and so no padding; at 40sp it is the largest text, and its
      // 44sp line height keeps the same font-size-plus-4sp ratio as the title.
      HPOutlinedText(
        text = stringResource(id = R.string.recognition_panel_beat_coins),
        textColor = colorResource(id = R.color.white),
        outlineColor = colorResource(id = R.color.hp_black),
        outlineThickness = 2f,
        fontSize = 40.sp,
        fontFamily = hpBold,
        textAlign = TextAlign.Center,
        lineHeight = 44.sp,
      )
      // fillMaxWidth with ContentScale.Crop scales the drawable to cover the full width, cropping
      // any overflow instead of leaving empty bands.
      Image(
        painter = painterResource(id = R.drawable.beat_coins_recognition_footer),
        contentDescription = "",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop,
      )
    }
  }
}
