/*
 * Builds the leaderboard activity's Compose content: a themed full-screen surface holding a
 * navigation container whose top bar title, colour and back action are set here, and whose graph
 * has a single route that shows the leaderboard screen. The title switches between shift and today
 * wording on the view model's shift mode, and pressing back finishes the hosting activity rather
 * than popping a route.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardActivity
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardViewModel
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme

@Composable
fun OEELeaderboardNavigator(
    context: OEELeaderboardActivity,
    model: OEELeaderboardViewModel = OEELeaderboardViewModel
) {
    // Either string resource takes the view model's startTime value as its format argument when
    // the title is resolved below.
    val title = if (model.isShiftMode.value) {
        R.string.oeeleaderboard_panel_shift_title
    } else {
        R.string.oeeleaderboard_panel_today_title
    }

    // Remembered so the same controller survives recomposition; it is the one handed to the
    // container.
    val controller = rememberNavController()
    PrintOSMobileTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.defScreenColor),
        ) {
            NavigationContainer(
                navController = controller,
                startDestination = "OEE_LEADERBOARD",
                topBarTitle = stringResource(
                    id = title,
                    OEELeaderboardViewModel.startTime.value
                ),
                topBarColor = colorResource(id = R.color.hp_blue),
                onPressBack = {
                    context.finish()
                },
                topOffset = 4.dp,
                topOffsetColor = colorResource(id = R.color.transparent),
                titleSpanStyle = SpanStyle(
                    color = colorResource(id = R.color.c104),
                    fontSize = 14.sp
                )
            ) {
                // This route string must match startDestination above, or the graph has no start
                // screen.
                composable(route = "OEE_LEADERBOARD") {
                    OEELeaderboardScreen()
                }
            }
        }
    }
}
