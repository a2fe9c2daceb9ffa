/*
 * Draws an About menu in Jetpack Compose as a scrolling list of four tappable rows followed by a
 * close icon. AboutMenuScreen builds ListItem entries, each pairing a localized label with an
 * AboutNavigationEvent. It passes every entry to MenuItemView or DeleteAccountItemView together
 * with the same onItemClick callback, so the caller decides what a tap does. The close icon
 * reports only through onCloseButtonClicked, and the screen keeps no state of its own.
 */
package com.hp.printosmobile.presentation.modules.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.GradientDivider
import com.hp.printosmobile.presentation.composables.HPText

@Composable
fun AboutMenuScreen(
    onItemClick: (ListItem) -> Unit,
    onCloseButtonClicked: () -> Unit,

    ) {

    // The list is not remembered, so it is rebuilt and its strings are read again on every
    // recomposition. The rows below pick entries by index 0 to 3, so reordering this list changes
    // which label gets the warning styling.
    val items = listOf(
        ListItem(
            1,
            stringResource(R.string.about_third_party_libraries),
            AboutNavigationEvent.ThirdPartyLicensing
        ),
        ListItem(
            2,
            stringResource(R.string.about_privacy_terms_and_conditions),
            AboutNavigationEvent.TermsAndConditions
        ),
        ListItem(
            3,
            stringResource(R.string.about_data_collection_settings),
            AboutNavigationEvent.DataCollectionSettings
        ),
        ListItem(
            4,
            stringResource(R.string.about_remove_account),
            AboutNavigationEvent.RemovePrintOSAccount
        )

    )

    LazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 10.dp,
            end = 0.dp,
            bottom = 10.dp
        ),

        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // Only the first row draws a divider above as well as below, so the list is framed top and
        // bottom while the later rows add just one divider beneath themselves.
        item {
            GradientDivider()
            MenuItemView(items[0], onItemClick)
            GradientDivider()
        }
        item {
            MenuItemView(items[1], onItemClick)
            GradientDivider()
        }
        item {
            MenuItemView(items[2], onItemClick)
            GradientDivider()
        }
        item {
            // Index 3, the account removal entry, is the only one drawn with the warning-triangle
            // layout.
            DeleteAccountItemView(items[3], onItemClick)
            GradientDivider()
        }

        item {
            // The padding comes before size and clickable, so the 32dp gap above stays outside the
            // tap area, which covers only the 32dp icon.
            Image(
                painter = painterResource(id = R.drawable.icon_32_close_circle_white), "",
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(32.dp)
                    .clickable(onClick = {
                        onCloseButtonClicked()
                    }),

                alignment = Alignment.Center
            )
        }
    }
}


@Composable
fun MenuItemView(
    item: ListItem,
    onClick: (ListItem) -> Unit,

    ) {
    // fillMaxSize makes the full row width respond to taps, not just the text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = { onClick(item) }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HPText(text = item.text, modifier = Modifier.padding(17.dp), color = Color.White
        )
    }
}

@Composable
fun DeleteAccountItemView(
    item: ListItem,
    onClick: (ListItem) -> Unit,
) {
    // The content is centered as a group, and the 17dp text padding keeps the two 24dp triangles
    // apart from the label.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = { onClick(item) }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.white_warning_triangle),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        HPText(
            text = item.text, modifier = Modifier.padding(17.dp), color = Color.White
        )

        Image(
            painter = painterResource(id = R.drawable.white_warning_triangle),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
