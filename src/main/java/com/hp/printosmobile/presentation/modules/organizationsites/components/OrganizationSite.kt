/*
 * Renders one site as a card with a title row and, below it, a static map of the site's full
 * address in a 120 dp tall area whose measured pixel size feeds the map. The measured size lives
 * in remembered state, so the map is first composed with the initial size and composed again once
 * layout reports the real one. A press hands the site to the optional handler, and whether one was
 * given also decides the ripple and the arrow icon.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPStaticMap
import com.hp.printosmobile.presentation.composables.HPText

private val TEXT_FONT_SIZE = 18.sp
private val SPACE = 8.dp

@Composable
fun OrganizationSite(
    customName: String? = null,
    site: SiteData,
    onPress: ((SiteData) -> Unit)? = null
) {
    // Starts at 0 × 0 and is replaced by onSizeChanged after the first layout, which triggers
    // recomposition of the map.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    val borderSize = 5.dp
    // The card always receives a click lambda that does nothing when onPress is null; only the
    // ripple is switched off in that case.
    HPCard(
        modifier = Modifier
            .padding(start = SPACE.times(1.5f), top = SPACE.times(1.5f), end = SPACE.times(1.5f)),
        onPress = { onPress?.invoke(site) },
        enableRipple = onPress != null,
        borderRadius = borderSize

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(SPACE.times(1.5f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HPText(
                    text = customName ?: site.name ?: "",
                    color = colorResource(id = R.color.hp_black_70),
                    fontSize = TEXT_FONT_SIZE
                )
                Spacer(modifier = Modifier.size(SPACE))
                // The arrow is drawn only when a handler exists, matching enableRipple.
                onPress?.let {
                    Image(
                        painter = painterResource(id = R.drawable.arrow_right_blue),
                        contentDescription = site.name ?: "",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.size(SPACE))
            // Height is fixed at 120 dp while width follows the card, and onSizeChanged reports
            // both in pixels.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .onSizeChanged {
                        size = it
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HPStaticMap(
                    location = site.geoDecodingFullAddress ?: "",
                    size = size,
                )
            }
        }
    }
}
