/*
 * Shows devices grouped by site in a lazy list with a sticky header per site, and scrolls to and
 * highlights a search result. When indexToScroll changes, the effect hides the keyboard and
 * scrolls to that index. For a device result it also retargets a background color that animates on
 * the matching row. It then calls resetUserSelection.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.organizationdevices.models.OrganizationDeviceModel
import com.hp.printosmobile.presentation.modules.organizationdevices.models.SearchResultModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OrganizationDevicesList(
    sitesMap: Map<String, List<OrganizationDeviceModel>>,
    indexToScroll: Int? = null,
    userSearchResult: SearchResultModel? = null,
    resetUserSelection: () -> Unit,
    getSiteName: (String) -> String,
    onSelectDevice: (String) -> Unit
) {
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val whiteColor = colorResource(id = R.color.white)
    val hpBlue = colorResource(id = R.color.hp_blue)
    val blue50Alpha = colorResource(id = R.color.blue_alpha50)
    // Starts at the tint so the highlighted row shows it first; the 1400 ms tween moves it toward
    // white once the target changes.
    var deviceBackgroundColor by remember { mutableStateOf(blue50Alpha) }
    val colorAnimation = updateTransition(targetState = deviceBackgroundColor, label = "ColorTransition")
    val deviceAnimatedColor by colorAnimation.animateColor(transitionSpec = { tween(1400) }, label = "deviceAnimatedColor") { it }
    LaunchedEffect(indexToScroll) {
        // Resetting here restarts the highlight from the tint; otherwise a later device result
        // would already be white and show no highlight.
        deviceBackgroundColor = blue50Alpha
        indexToScroll?.let { indexToScrollToIt ->
            userSearchResult?.let { searchResult ->
                localKeyboardController?.hide()
                // This runs in the composition scope, not the effect's own scope, so a new
                // indexToScroll does not cancel a scroll and reset already under way.
                coroutineScope.launch {
                    // The index counts every list item: each site adds a header, its devices and a
                    // spacer. With sites of 3 and 2 devices, the second site's first device is
                    // index 6. Device results get an offset of -200 instead of 0.
                    listState.animateScrollToItem(indexToScrollToIt, if (searchResult.isSite()) 0 else -200)
                    delay(100)
                    if (!searchResult.isSite()) {
                        deviceBackgroundColor = whiteColor
                    }
                    // The 100 ms and 1300 ms delays add up to the 1400 ms tween, so the reset
                    // comes as the color reaches white.
                    delay(1300)
                    resetUserSelection()
                }
            }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        sitesMap.forEach { (siteId, sitePrinters) ->
            stickyHeader(key = siteId) {
                val siteName = getSiteName(siteId)
                OrganizationDevicesListHeader(site = "$siteName (${sitePrinters.size})", color = hpBlue)
            }
            items(
                items = sitePrinters,
                key = {
                    it.deviceId
                }
            ) {
                OrganizationDevicesListItem(
                    device = it,
                    color = if (it.deviceId == userSearchResult?.id) {
                        deviceAnimatedColor
                    } else {
                        whiteColor
                    }
                ) {
                    onSelectDevice(it.deviceId)
                }
            }
            // The suffix keeps this key apart from the header key, which is the bare siteId.
            item(key = "$siteId-spacer") {
                Spacer(modifier = Modifier)
            }
        }
    }
}
