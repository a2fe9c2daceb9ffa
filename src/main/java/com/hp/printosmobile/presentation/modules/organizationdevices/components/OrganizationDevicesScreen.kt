/*
 * Renders the organization devices screen from state held in OrganizationDevicesViewModel and
 * shows exactly one of four views: a loading spinner, an error layout with retry, an empty-state
 * message, or the grouped device list. Picking a device in the list stores it as the view model's
 * current device, sends an analytics event and then navigates to the device details route.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.ErrorLayout
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.organizationdevices.OrganizationDevicesViewModel

@Composable
fun OrganizationDevicesScreen(
    navController: NavHostController
) {
    // This names the object directly rather than constructing a view model, so every read here
    // goes to one shared instance.
    val viewModel = OrganizationDevicesViewModel

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.defScreenColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The branches are checked in order, so loading hides any error and an error hides the
        // empty and list states.
        when {
            viewModel.loading.value -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = colorResource(R.color.hp_blue),
                    strokeWidth = 4.dp
                )
            }
            viewModel.error.value != null -> {
                // Retry re-requests data through getData; which branch shows next depends on how
                // that call updates loading and error.
                ErrorLayout(error = viewModel.error.value, retryCb = {
                    viewModel.getData()
                })
            }
            viewModel.sitesMap.value.isEmpty() -> {
                HPText(
                    text = stringResource(R.string.organization_devices_empty),
                    color = colorResource(R.color.hp_black_70),
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // userSelectedDevice only resets the selection, while onDeviceSelected stores the
                // current device before navigating.
                OrganizationDevicesList(
                    groupedDevices = viewModel.sitesMap.value,
                    indexToScroll = viewModel.indexToScroll.value,
                    userSearchResult = viewModel.userSearchResult.value,
                    userSelectedDevice = { viewModel.resetUserSelection() },
                    getSiteNameById = viewModel.getSiteNameBySiteId,
                    onDeviceSelected = { deviceId ->
                        viewModel.updateCurrentDevice(deviceId)
                        Analytics.sendEvent("view screen", "organization device details")
                        navController.navigate("DEVICE_DETAILS")
                    }
                )
            }
        }
    }
}
