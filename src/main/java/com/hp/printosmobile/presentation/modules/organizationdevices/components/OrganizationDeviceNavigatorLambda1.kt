/*
 * Destination content that ignores its back stack entry and shows the organization device screen.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
private fun AnimatedContentScope.OrganizationDeviceNavigatorLambda1(
    it: NavBackStackEntry
) {
    OrganizationDeviceScreen()
}
