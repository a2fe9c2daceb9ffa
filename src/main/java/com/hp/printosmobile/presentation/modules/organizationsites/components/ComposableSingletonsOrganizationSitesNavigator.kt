/*
 * Holds an animated navigation content lambda that ignores its back-stack entry and shows
 * OrganizationSiteDetailsScreen with no arguments.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

private val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> kotlin.Unit = { OrganizationSiteDetailsScreen() }
