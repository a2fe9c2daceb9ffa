/*
 * Shows a detail screen for the device held in OrganizationDevicesViewModel.selectedDevice, and
 * shows nothing while that value is null. Up to three cards are stacked top to bottom: the model
 * with its image, the site with a static map, and the serial number with the installation date.
 * Each card goes through the private Card helper, which supplies the shared padding, elevation and
 * inner column. The image-loading flag lives in OrganizationDeviceScreen and is passed to
 * ModelCard with a setter, so Coil's load callbacks drive the spinner while ModelCard keeps no
 * state of its own.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPStaticMap
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.organizationdevices.OrganizationDevicesViewModel
import com.hp.printosmobilelib.core.utils.HPDateUtils

private val TEXT_FONT_SIZE = 18.sp
/**
 * Spacer(Modifier.size(SPACE)) sets both width and height, so this one value gives the horizontal
 * gap inside rows and the vertical gap between rows.
 */
private val SPACE = 8.dp

@Composable
fun OrganizationDeviceScreen() {
    // Starts true so the spinner shows before Coil's first callback arrives; rememberSaveable
    // keeps the flag across configuration changes.
    var isLoading by rememberSaveable { mutableStateOf(true) }


    OrganizationDevicesViewModel.selectedDevice.value?.let { device ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.defScreenColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing model shows "-", and the lambda writes back into isLoading so the flag
            // changes only here.
            ModelCard(device.deviceModel ?: "-", device.deviceImageUrl, isLoading, { isLoading = it })
            device.site?.let {
                // The site card is skipped when the site is null, its id is null, or its id is the
                // literal "unassigned".
                if (it.siteId != null && it.siteId != "unassigned") {
                    SiteCard(it)
                }
            }
            // The installation date is passed raw; DetailsCard formats it or shows "-".
            DetailsCard(device.serialNumber ?: "-", device.installationDate)
        }
    }
}

@Composable
private fun ModelCard(model: String, imageUrl: String?, isLoading: Boolean, setIsLoading: (Boolean) -> Unit) {
    Card {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {

                // Coil shows press_default both when imageUrl is null (fallback) and when the
                // request fails (error); onLoading sets the flag, and onSuccess and onError clear
                // it.
                AsyncImage(model =
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .fallback(R.drawable.press_default)
                    .error(R.drawable.press_default)
                    .build(),
                    contentDescription = "",
                    modifier = Modifier.width(100.dp).height(60.dp),
                    onLoading = { setIsLoading(true) },
                    onSuccess = { setIsLoading(false) },
                    onError = { setIsLoading(false) },
                    contentScale = ContentScale.Fit,
                )
                // Box stacks its children, so the spinner is drawn centred on top of the image
                // area until loading ends.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = colorResource(R.color.hp_blue),
                        strokeWidth = 3.dp
                    )
                }
            }

            Spacer(Modifier.size(SPACE))

            HPText(
                stringResource(id = R.string.organization_devices_model, model),
                color = colorResource(id = R.color.hp_black_50),
                textStyle = SpanStyle(color = colorResource(id = R.color.hp_black_70)),
                fontSize = TEXT_FONT_SIZE
            )
        }

    }
}

@Composable
private fun SiteCard(site: SiteData?) {
    // Starts at 0x0 and is set by onSizeChanged once the map container is laid out, so HPStaticMap
    // first gets a zero size and then recomposes with the measured pixel size.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    Card {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            HPText(
                stringResource(id = R.string.organization_devices_site),
                color = colorResource(id = R.color.hp_black_50),
                fontSize = TEXT_FONT_SIZE
            )
            Spacer(Modifier.size(SPACE))
            // weight(1f) lets the name take all width left after the label and spacer; the 30dp
            // end padding shifts its centred text left.
            HPText(
                site?.name ?: "Unassigned",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 30.dp),
                color = colorResource(id = R.color.hp_black_70),
                fontSize = TEXT_FONT_SIZE,
                textAlign = TextAlign.Center
            )
        }

        // The gap and map are added below the name row only when a site object is present.
        site?.let {

            Spacer(Modifier.size(SPACE))

            // The map container fills the card width at a fixed 120dp height, and that measured
            // size is what gets reported into size.
            Modifier.fillMaxWidth().height(120.dp)?.let {
                HPCard(
                    modifier = it.onSizeChanged { newSize -> size = newSize },
                    hasBorder = false
                ) {
                    HPStaticMap(
                        siteLocation = site.geoDecodingFullAddress,
                        selectedSize = size
                    )
                }
            }
        }

    }
}

@Composable
private fun DetailsCard(serial: String, installationDate: String?) {
    Card {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Label and value each take weight 1f, so they split the row in half and values line
            // up across the serial and date rows.
            HPText(
                stringResource(id = R.string.organization_devices_serial),
                Modifier.weight(1f),
                color = colorResource(id = R.color.hp_black_50),
                fontSize = TEXT_FONT_SIZE
            )
            Spacer(Modifier.size(SPACE))
            HPText(
                serial,
                Modifier.weight(1f),
                color = colorResource(id = R.color.hp_black_70),
                fontSize = TEXT_FONT_SIZE
            )
        }

        Spacer(Modifier.size(SPACE))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HPText(
                stringResource(id = R.string.organization_devices_installation_date),
                Modifier.weight(1f),
                color = colorResource(id = R.color.hp_black_50),
                fontSize = TEXT_FONT_SIZE
            )
            Spacer(Modifier.size(SPACE))
            // A non-empty date is parsed with a pattern for date, time, milliseconds and zone,
            // then written in the format from the date_range_different_year string; null or empty
            // shows "-".
            HPText(
                if (!installationDate.isNullOrEmpty())
                    HPDateUtils.parseFromUTCTimeFormat(
                        installationDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSz",
                        stringResource(R.string.date_range_different_year)
                    )
                else "-",
                Modifier.weight(1f),
                color = colorResource(id = R.color.hp_black_70),
                fontSize = TEXT_FONT_SIZE
            )
        }
    }
}

/**
 * Outer padding covers start, top and end but not bottom, so stacked cards are separated by the
 * next card's 12dp top padding; the inner Column adds 12dp padding and stacks the content
 * vertically.
 */
@Composable
private fun Card(content: @Composable ()->Unit) {
    HPCard(
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        hasBorder = false,
        elevation = 5.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            content.invoke()
        }
    }
}
