/*
 * Hosts the recognition flow in a themed full-screen surface, with a three-route navigation graph
 * whose screens share one view model. The route read from the back stack sets the header title,
 * whether the header is hidden, the back action and the analytics screen name. The view model's
 * first-time flag and transaction list also shape the header, so changes to them recompose it.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme

@Composable
fun RecognitionNavigator(
    viewModel: RecognitionViewModel,
    context: RecognitionActivity
) {
    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()
    // This is null until the graph records its first entry, so no route-specific branch matches on
    // that frame.
    val currentDestination = backStackEntry.value?.destination?.route
    var title =
        stringResource(R.string.recognition_screen_title)

    if (currentDestination == "HISTORY") {
        title = stringResource(R.string.recognition_history_screen_title)
    }
    // On "HOME" back finishes the activity; on any other route it pops one back-stack entry
    // instead.
    val onGoBack = {
        if(currentDestination == "HOME")
            context.finish()
        else
            navController.popBackStack()
    }
    // Reruns when the route or the first-time flag changes, so "HOME" is logged as the landing
    // screen while the flag is true and as plain recognition after it flips. Unknown or null
    // routes give no name and send nothing.
    LaunchedEffect(currentDestination, viewModel.isFirstTime.value) {
        val screenName = when (currentDestination) {
            "LANDING" -> "PrintOS Recognition Landing"
            "HOME" -> if (viewModel.isFirstTime.value) "PrintOS Recognition Landing" else "PrintOS Recognition"
            "HISTORY" -> "PrintOS Recognition History"
            else -> null
        }

        if (!screenName.isNullOrEmpty()) {
            Analytics.sendEvent("view screen", screenName)
        }
    }
    // The constant key runs init once while this composable stays in composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.init()
    }

    PrintOSMobileTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.defScreenColor)
        ) {
            // The header is hidden only on "HOME" once first-time is false, and the history icon
            // is passed as null while there are no transactions.
            NavigationContainer(
                navController = navController,
                startingId = "HOME",
                headerTitle = title,
                headerColor = colorResource(R.color.hp_blue),
                hideHeader = (currentDestination == "HOME" && !viewModel.isFirstTime.value),
                iconHeaderRecognitionId = R.drawable.info_btn,
                iconNavigationBookmark = if(viewModel.transactions.value.isEmpty()) null else painterResource(R.drawable.recognition_history),
                onRecognitionInfoClick = {
                    navController.navigate("LANDING")
                },
                onRecognitionBookmarkClick = {
                    navController.navigate("HISTORY")
                },
                onGoBack = { onGoBack() }
            ){
                composable("HOME") {
                    RecognitionHomeScreen(viewModel)
                }
                composable("LANDING") {
                    RecognitionLandingScreen(viewModel)
                }
                composable("HISTORY") {
                    RecognitionHistoryScreen(viewModel)
                }
            }
        }
    }
}
