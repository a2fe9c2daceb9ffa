/*
 * Lays out a 56dp app bar row: a back icon, then either the title or a search field filling the
 * free width, then up to two action icons at the end. isSearchable switches both the middle slot
 * and what the back icon does. The caller owns the search text through searchQuery and onSearch.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The top bar of the Compose screens (NavigationContainer): back, the title (or, while searching,
 * the search field) and up to two action icons.
 */
@Composable
fun TopBar(
    title: String,
    isSearchable: Boolean,
    searchHint: String,
    searchQuery: String,
    onSearch: (query: String) -> Unit,
    onDismissSearch: () -> Unit,
    backgroundColor: Color,
    backIcon: Painter,
    actionIcon: Int?,
    actionIcon2: Painter?,
    actionVisible: Boolean,
    actionIconSize: Dp,
    actionIcon2Size: Dp,
    onPressBack: () -> Unit,
    onPressAction: () -> Unit,
    onPressAction2: () -> Unit,
    titleSpanStyle: SpanStyle
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(backgroundColor)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // While searching, back closes the search through onDismissSearch instead of calling
        // onPressBack.
        Image(
            painter = backIcon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { if (isSearchable) onDismissSearch() else onPressBack() }
        )
        Spacer(modifier = Modifier.width(12.dp))
        if (isSearchable) {
            // onSearch receives every keystroke and must feed it back as searchQuery, or the field
            // will not show the typing. weight(1f) keeps the actions pushed to the end.
            TextField(
                value = searchQuery,
                onValueChange = onSearch,
                placeholder = { HPText(text = searchHint) },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        } else {
            // The title is single line, white and 20sp. titleSpanStyle styles the ** parts of the
            // title, or all of it when it has none, as HPText does.
            HPText(
                text = title,
                color = Color.White,
                fontSize = 20.sp,
                style = titleSpanStyle,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
        }
        // actionVisible hides both actions at once, and each is also left out when its icon is
        // null. The first icon comes as a resource id, the second as a Painter.
        if (actionVisible && actionIcon != null) {
            Image(
                painter = painterResource(id = actionIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(actionIconSize)
                    .clickable { onPressAction() }
            )
        }
        if (actionVisible && actionIcon2 != null) {
            // Padding comes before size and clickable, so the 8dp gap sits outside the tapped
            // area.
            Image(
                painter = actionIcon2,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(actionIcon2Size)
                    .clickable { onPressAction2() }
            )
        }
    }
}
