/*
 * Shows search suggestions as a dropdown panel. When the list has entries, up to four of them
 * appear as clickable cards inside a white panel with a blue border and rounded bottom corners.
 * Each card shows an icon and a title. Tapping a card passes its model to the callback. An empty
 * list leaves only the outer column, which still fills all the space it is given.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.organizationdevices.models.SearchResultModel

/**
 * The caller's modifier is applied only to the results panel, not to the outer Column or Box, so
 * size and offset changes affect the panel alone.
 */
@Composable
fun SearchResults(
    modifier: Modifier = Modifier,
    data: List<SearchResultModel> = emptyList(),
    onPressResult: (SearchResultModel) -> Unit,
) {
    // The same shape drives both the border and the clip, so the white background stays inside the
    // rounded bottom edge instead of bleeding past it.
    val shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The Box stacks the panel and the 2dp white strip, both aligned top-start, so the strip
        // is drawn over the panel's top edge. With 56dp padding against the panel's 54dp, the
        // strip starts just inside the 2dp side borders and covers the top border between them.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Empty data skips both the panel and the strip.
            if (data.isNotEmpty()) {
                Column(
                    modifier
                        .padding(horizontal = 54.dp)
                        .border(
                            2.dp,
                            colorResource(R.color.hp_blue),
                            shape = shape
                        )
                        .clip(shape)
                        .background(colorResource(R.color.white))
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ){
                    // only the first four results are shown
                    data.take(4).forEach {

                        // A result with isSite true gets the site icon, and every other result
                        // gets the devices icon.
                        val endIcon = if (it.isSite) R.drawable.auto_comp_site else R.drawable.auto_comp_devices

                        // Each card's click hands back its own model. For example, tapping the
                        // third of six results passes the third model, while the fifth and sixth
                        // are never drawn and so cannot be tapped.
                        HPCard(
                            modifier = Modifier.fillMaxWidth(),
                            hasBorder = false,
                            isClickable = true,
                            onClick = { onPressResult.invoke(it) }
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The title doubles as the icon's content description.
                                Icon(
                                    painter = painterResource(endIcon),
                                    contentDescription = it.title,
                                    tint = colorResource(R.color.hp_blue),
                                )
                                Spacer(modifier = Modifier.size(10.dp))
                                HPText(
                                    text = it.title,
                                    color = colorResource(R.color.hp_blue)
                                )
                            }
                        }
                    }
                }
                // custom listDivider
                Column(
                    modifier = Modifier
                        .padding(horizontal = 56.dp)
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.white))
                ) {}
            }
        }
    }

}
