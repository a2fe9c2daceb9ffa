/*
 * Holds two fixed composables for the recognition search field: a hint text in the hp_black_50
 * colour and a search icon, both built only from resources.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPText

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsSearchInputKt {
  /**
   * Hint text at 18sp with a 21sp line height, in the regular HP font rather than the bold one.
   */
  internal val lambda_1: @Composable () -> Unit = {
    HPText(
      text = stringResource(id = R.string.recognition_search_hint),
      color = colorResource(id = R.color.hp_black_50),
      fontSize = 18.sp,
      fontFamily = hpRegular,
      lineHeight = 21.sp,
    )
  }

  /**
   * Icon tints the search drawable with the current default content colour.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.search),
      contentDescription = "",
    )
  }
}
