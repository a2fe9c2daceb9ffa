/*
 * Lays out the recognition landing screen as a full-size, top-start column holding only the
 * onboarding view, wired to the view model's state.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RecognitionLandingScreen(
    viewModel: RecognitionViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments after onStart are positional; starting onboarding clears the first-time
        // flag through updateFirstTime(false).
        RecognitionOnboardingView(
            onStart = { viewModel.updateFirstTime(false) },
            viewModel.max.value,
            viewModel.isFirstTime.value
        )
    }
}
