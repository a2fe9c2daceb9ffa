/*
 * Shows one of three states: a spinner while loading, an error layout with retry when an error is
 * set, and otherwise a scrolling list of sites. All three states come from the shared
 * OrganizationSitesViewModel object. Tapping a site stores it as selected, requests its settings,
 * logs an analytics event and navigates to the "SITE_DETAILS" route.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.ErrorLayout
import com.hp.printosmobile.presentation.modules.organizationsites.OrganizationSitesViewModel

@Composable
fun OrganizationSitesScreen(
    navController: NavHostController
) {
    // OrganizationSitesViewModel is used as an object rather than constructed, so every
    // composition of this screen reads and changes the same state.
    val viewModel = OrganizationSitesViewModel

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The branches are checked in order, so loading wins: if loading is true while an error is
        // also set, only the spinner shows.
        when {
            viewModel.loading.value -> {
                CircularProgressIndicator(
                    strokeWidth = 4.dp,
                    color = colorResource(id = R.color.hp_blue),
                    modifier = Modifier.size(40.dp)
                )
            }
            viewModel.error.value != null -> {
                // Reading the error again inside let gives a non-null value to pass on, and the
                // retry button calls getSites to load the list again.
                viewModel.error.value?.let { error ->
                    ErrorLayout(
                        onClick = {
                            viewModel.getSites()
                        },
                        error = error,
                    )
                }
            }
            else -> {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each row is keyed by siteId, and Compose needs keys in a LazyColumn to be
                    // unique, so two sites sharing a siteId would fail at runtime.
                    items(
                        items = viewModel.sites.value,
                        key = { item -> item.siteId }
                    ) { item ->

                        OrganizationSite(
                            site = item,
                            onClick = {
                                viewModel.updateSelectedSite(it)
                                viewModel.getSiteSettings(it.siteId)
                                Analytics.sendEvent(
                                    "view screen",
                                    "organization site details"
                                )
                                navController.navigate("SITE_DETAILS")
                            })
                    }
                    // Trailing item keyed by the number of sites
                    item(key = viewModel.sites.value.size.toString()) {
                    }
                }
            }

        }
    }
}
