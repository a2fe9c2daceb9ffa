/*
 * Emits nothing, so calling it draws no UI.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.runtime.Composable

@Composable
internal fun NavigationContainerLambda1() {
    // No content
}
