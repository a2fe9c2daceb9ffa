/*
 * Draws a full-width header row for a device list, showing a site name in white on a background
 * color chosen by the caller.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.HPText

/**
 * It takes no modifier parameter, so it always fills the parent's width; callers control only the
 * label and the background color.
 */
@Composable
fun OrganizationDevicesListHeader(
    site: String?,
    color: Color
) {
    // Background is applied before padding, so the 16dp vertical padding stays inside the colored
    // area; the horizontal inset comes from the text's own 12dp padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Text color is always the white resource, so readability depends on the passed background
        // contrasting with white.
        HPText(
            text = site ?: "Unassigned", // shown for devices without a site
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
            color = colorResource(R.color.white),
            fontSize = 16.sp
        )
    }
}
