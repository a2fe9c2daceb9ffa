/*
 * Hosts the organization devices flow in one Compose navigation graph with two routes, a device
 * list start screen and a device details screen. It shares one toolbar between them and adapts it
 * to the current route. The route is read from the back stack and combined with the loading,
 * error, search and selected device state on OrganizationDevicesViewModel. Together these pick the
 * title, leading icon, trailing padding and both click actions.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.organizationdevices.OrganizationDevicesActivity
import com.hp.printosmobile.presentation.modules.organizationdevices.OrganizationDevicesViewModel
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme

@Composable
fun OrganizationDevicesNavigator(
  context: OrganizationDevicesActivity,
  onOpenDialog: () -> Unit
) {
  // Used without construction, so this toolbar and both routes read the same instance's state.
  val viewModel = OrganizationDevicesViewModel
  val navController = rememberNavController()
  val navBackStackEntry by navController.currentBackStackEntryAsState()
  val currentRoute = navBackStackEntry?.destination?.route
  // Before the graph sets its first entry the route is null, so this is false and the details
  // title is shown.
  val isSitesScreen = currentRoute == "SITE_DEVICES"
  val keyboardController = LocalSoftwareKeyboardController.current

  PrintOSMobileTheme {
    Surface(
      modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.defScreenColor)
    ) {
      val title = if (isSitesScreen) {
        stringResource(R.string.organization_devices)
      } else {
        viewModel.selectedDevice.value?.deviceName.orEmpty()
      }

      // Loading or an error hides the leading icon, and the search mode case is tested first so
      // the close icon wins on the list route.
      val startingIcon =
        if (!viewModel.loading.value && viewModel.error.value == null) {
          when {
            isSitesScreen && viewModel.isSearchMode.value -> R.drawable.oee_close
            isSitesScreen -> R.drawable.toolbar_search_blue
            // On details the edit icon appears only when canEdit is true, and a null device gives
            // no icon.
            viewModel.selectedDevice.value?.canEdit == true -> R.drawable.toolbar_edit_blue
            else -> null
          }
        } else null

      NavigationContainer(
        navController = navController,
        startDestination = "SITE_DEVICES",
        title = title,
        localUnderlineColor = colorResource(R.color.hp_blue),
        notificationBadgeVisible = true,
        startingIcon = startingIcon,
        startingIconClick = {
          if (!isSitesScreen) {
            // Off the list route the leading icon can only be the edit icon, so the click logs an
            // event and opens the caller's dialog.
            Analytics.sendEvent("click edit device button")
            onOpenDialog()
          } else {
            viewModel.toggleSearchMode()
          }
        },
        endingIconPadding = if (isSitesScreen && viewModel.isSearchMode.value) {
          16.dp
        } else if (isSitesScreen) {
          20.dp
        } else {
          26.dp
        },
        endingIconStartPadding = 0.dp,
        endingOnClick = {
          if (isSitesScreen && viewModel.isSearchMode.value) {
            // Leaves search mode first; otherwise the list route closes the activity and details
            // pops back to the list.
            viewModel.toggleSearchMode()
          } else if (isSitesScreen) {
            context.finish()
          } else {
            navController.popBackStack()
          }
        },
        titleTextStyle = SpanStyle(color = colorResource(R.color.c104), fontSize = 14.sp),
        isSearchMode = isSitesScreen && viewModel.isSearchMode.value,
        searchHint = stringResource(id = R.string.organization_devices_search),
        searchText = viewModel.searchQuery.value,
        onSearchChange = viewModel.updateSearchQuery,
        onSearch = remember(keyboardController) {
          {
            // Submitting only hides the keyboard, because results follow onSearchChange updates.
            keyboardController?.hide()
          }
        },
        searchResult = {
          SearchResults(
            list = viewModel.searchResults.value,
            outFocusCallback = { viewModel.scrollToItem(it) }
          )
        }
      ) {
        // Route strings must match the startDestination and the isSitesScreen comparison.
        composable(route = "SITE_DEVICES") {
          OrganizationDevicesScreen(navController)
        }
        composable(route = "DEVICE_DETAILS") {
          OrganizationDeviceScreen()
        }
      }
    }
  }
}
