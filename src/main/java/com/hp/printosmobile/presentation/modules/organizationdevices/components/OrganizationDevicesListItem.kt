/*
 * Renders one tappable row in an organization's device list. The row is a rounded, bordered card
 * filled with the caller's color and shows the device image loaded through Coil, the device name
 * and a trailing arrow. A local loading flag, set by the image callbacks, decides whether a
 * spinner covers the image, and a tap anywhere on the row calls onSelect.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.organizationdevices.models.OrganizationDeviceModel

/**
 * The caller supplies the background color and the tap handler, and the row itself keeps only the
 * image-loading flag.
 */
@Composable
fun OrganizationDevicesListItem(
    modifier: Modifier = Modifier,
    device:OrganizationDeviceModel,
    color:Color,
    onSelect: () -> Unit
) {
    // Starts false, so no spinner shows until Coil calls onLoading. Success and error both clear
    // it, so a failed load does not leave the spinner running.
    var isLoading by remember { mutableStateOf(false) }

    // Modifier order matters here. The outer padding comes before the border so the gap sits
    // outside the card, clip follows the border so the background and click ripple stay inside the
    // rounded corners, and the last padding(8.dp) insets the content inside the clickable area.
    Row(
        modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp).border(1.dp,
            colorResource(R.color.other),RoundedCornerShape(10.dp) ).
        clip(RoundedCornerShape(10.dp))
            .background(color = color)
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onSelect)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center){
            // The URL serves as both the memory and the disk cache key. A null URL shows the
            // fallback drawable and a failed load shows the error drawable, and both are
            // press_default.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(device.deviceImageUrl)
                .memoryCacheKey(device.deviceImageUrl)
                .diskCacheKey(device.deviceImageUrl)
                .fallback(R.drawable.press_default)
                .error(R.drawable.press_default)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build()

            AsyncImage( model = imageRequest,
                contentDescription = device.deviceName,
                modifier = Modifier.width(120.dp)
                    .height(70.dp) ,onLoading = {isLoading= true},onSuccess = {isLoading= false},onError = {isLoading= false},
                contentScale = ContentScale.Fit)

            // The Box centers this 30dp spinner over the 120x70dp image area while a load is in
            // progress.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = colorResource(R.color.hp_blue),
                    strokeWidth = 3.dp
                )
            }
        }
        Spacer(modifier = Modifier.size(10.dp))

        // weight(1f) gives the name all remaining width, which pushes the arrow to the row's end,
        // and a null name is displayed as "-".
        HPText(
            device.deviceName ?: "-",
            modifier = Modifier.weight(1f),colorResource(R.color.hp_black_70), fontSize = 18.sp)
        Spacer(modifier = Modifier.size(10.dp))

        Image(painter = painterResource(R.drawable.arrow_right_blue), contentDescription = "", modifier = Modifier.size(16.dp))

    }
}
