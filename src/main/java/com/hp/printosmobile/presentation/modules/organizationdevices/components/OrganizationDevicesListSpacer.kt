/*
 * A fixed gap item for the devices lazy list, drawn as an empty 12 dp spacer.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LazyItemScope.OrganizationDevicesListSpacer() {
    Spacer(
        modifier = Modifier
            .size(12.dp)
            .fillMaxWidth()
    )
}
