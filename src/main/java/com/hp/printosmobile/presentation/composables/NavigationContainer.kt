package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.hp.printosmobile.R

@Composable
fun NavigationContainer(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: String,
    topBarTitle: String,
    topBarColor: Color,
    actionVisible: Boolean = false,
    actionIcon: Int? = null,
    actionIcon2: Painter? = null,
    backIcon: Painter = painterResource(id = R.drawable.back_button),
    onPressAction: () -> Unit = {},
    onPressAction2: () -> Unit = {},
    actionIconSize: Dp = 30.dp,
    actionIcon2Size: Dp = 30.dp,
    onPressBack: () -> Unit,
    topOffset: Dp = 2.dp,
    topOffsetColor: Color = colorResource(id = R.color.hp_blue),
    titleSpanStyle: SpanStyle = SpanStyle(),
    isSearchable: Boolean = false,
    searchHint: String = stringResource(R.string.filter_search_hint),
    searchQuery: String = "",
    onSearch: (query: String) -> Unit = {},
    onDismissSearch: () -> Unit = {},
    searchResultsContent: @Composable () -> Unit = {},
    content: NavGraphBuilder.() -> Unit
) {
    // The Scaffold's innerPadding is applied before the background, so the screen color starts
    // below the top bar rather than under it.
    Scaffold(
        topBar = {
            TopBar(
                title = topBarTitle,
                isSearchable = isSearchable,
                searchHint = searchHint,
                searchQuery = searchQuery,
                onSearch = onSearch,
                onDismissSearch = onDismissSearch,
                backgroundColor = topBarColor,
                backIcon = backIcon,
                actionIcon = actionIcon,
                actionIcon2 = actionIcon2,
                actionVisible = actionVisible,
                actionIconSize = actionIconSize,
                actionIcon2Size = actionIcon2Size,
                onPressBack = onPressBack,
                onPressAction = onPressAction,
                onPressAction2 = onPressAction2,
                titleSpanStyle = titleSpanStyle
            )
        },
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .background(colorResource(R.color.defScreenColor))
        ) {
            // A full-width strip of topOffset height under the top bar; 0.dp removes it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topOffset)
                    .background(topOffsetColor)
            )
            // A Box is needed so the search results can stack over the navigation content.
            Box(contentAlignment = Alignment.TopStart) {
                // startDestination must be a route that content declares.
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    builder = content
                )
                // Drawn after the NavHost inside the same Box, so search results overlay the
                // current destination from the top-start corner instead of pushing it down; they
                // are composed only while isSearchable is true.
                if (isSearchable) searchResultsContent()
            }
        }
    }
}
