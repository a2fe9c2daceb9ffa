/*
 * Holds a navigation destination body that ignores its back-stack entry and shows
 * OEELeaderboardScreen.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val oeeLeaderboardNavigatorLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OEELeaderboardScreen()
}
