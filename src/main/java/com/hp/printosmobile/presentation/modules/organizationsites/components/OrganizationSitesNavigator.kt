/*
 * Shows the organization sites flow on a themed full-screen surface, with a navigation container
 * that switches between a sites list route and a site details route. The current back stack entry
 * decides the toolbar title, the action icon and what the action and back buttons do. The selected
 * site and the add permission are read statically from OrganizationSitesViewModel. Both add and
 * edit prepare the shared data in SiteCreationObservableUtils before CreateEditSiteActivity is
 * started.
 */
package com.hp.printosmobile.presentation.modules.organizationsites.components

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.createsite.CreateEditSiteActivity
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteData
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils
import com.hp.printosmobile.presentation.modules.organizationsites.OrganizationSitesActivity
import com.hp.printosmobile.presentation.modules.organizationsites.OrganizationSitesViewModel
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme

@Composable
fun OrganizationSitesNavigator(
    context: OrganizationSitesActivity,
) {
    val navController: NavHostController = rememberNavController()
    // The back stack entry is observed as Compose state, so every navigation change recomposes the
    // title, the icon and the click handlers below.
    val currentBackStack by navController.currentBackStackEntryAsState()
    val currentDestination = currentBackStack?.destination
    // Before the graph has a destination, both flags are false, so the title falls back to the
    // selected site name and no action icon is shown.
    val isSitesScreen = currentDestination?.route == "SITES"
    val isSiteDetailsScreen = currentDestination?.route == "SITE_DETAILS"
    PrintOSMobileTheme {
        Surface(
            modifier = Modifier.fillMaxSize(), color = colorResource(R.color.defScreenColor)
        ) {
            NavigationContainer(
                navController = navController,
                startDestination = "SITES",
                title = if (isSitesScreen) {
                    stringResource(R.string.organization_sites)
                } else {
                    // An empty title is used when no site is selected or the site has no name.
                    OrganizationSitesViewModel.selectedSite.value?.name ?: ""
                },
                elevation = 0.dp,
                isTopBarVisible = true,
                actionIconRes = if (isSitesScreen && OrganizationSitesViewModel.canAddSite.value) {
                    R.drawable.toolbar_plus_blue
                } else if (isSiteDetailsScreen && !TextUtils.isEmpty(OrganizationSitesViewModel.selectedSite.value?.links?.update?.href)) {
                    R.drawable.toolbar_edit_blue
                } else {
                    null
                },
                actionIconTintColor = colorResource(R.color.hp_blue),
                iconSize = 22.dp,
                titleStyle = SpanStyle(colorResource(R.color.c104), fontSize = 14.sp),
                onActionClicked = {
                    if(isSitesScreen) {
                        // Clears the shared data before launching, so a site left from an earlier
                        // edit is not carried into the add flow.
                        SiteCreationObservableUtils.setCreateSiteData(null)
                        Analytics.sendEvent("click add site button")
                        CreateEditSiteActivity.startActivityWithCode(
                            context, 0
                        )
                    } else {
                        // This branch runs for any route except the list. If no site is selected,
                        // a null site is stored while edit is still set to true.
                        val site = if (OrganizationSitesViewModel.selectedSite.value != null) {
                            SiteData.getCopy(OrganizationSitesViewModel.selectedSite.value)
                        } else {
                            null
                        }
                        // A fresh CreateSiteData must be stored first, so that setSite and setEdit
                        // act on the new object returned by getCreateSiteData.
                        SiteCreationObservableUtils.setCreateSiteData(CreateSiteData())
                        SiteCreationObservableUtils.getCreateSiteData().setSite(
                            site
                        )
                        SiteCreationObservableUtils.getCreateSiteData().setEdit(true)
                        Analytics.sendEvent("click edit site button")
                        // Add and edit use the same request code, 0.
                        CreateEditSiteActivity.startActivityWithCode(
                            context, 0
                        )
                    }
                },
                onBackClicked = {
                    if(isSitesScreen) {
                        // Back on the list leaves the activity, and on any other route it pops
                        // back towards the list.
                        context.finish()
                    } else {
                        navController.popBackStack()
                    }
                },
            ) {
                composable(route = "SITES") {
                    OrganizationSitesScreen(navController)
                }

                composable(
                    route = "SITE_DETAILS"
                ) {
                }
            }
        }
    }
}
