/*
 * Shows a clickable, borderless card that holds the beat-coins icon, or nothing at all when
 * visible is false, which is the default. Tapping the card calls onPress. The icon is set not to
 * be clickable, so presses go to the card.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPIcon

@Composable
fun RecognitionPanel(
    modifier: Modifier = Modifier,
    onPress: () -> Unit = {},
    visible: Boolean = false
) {
    if (visible) {
        HPCard(
            modifier = modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
            showBorder = false,
            clickable = true,
            onPress = onPress,
            elevation = 5.dp,
        ) {
            HPIcon(R.drawable.ic_beats_coins_ew, null, isClickable = false)
        }
    }
}
