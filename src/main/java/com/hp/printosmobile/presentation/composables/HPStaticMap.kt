/*
 * Shows a static map image for a location string, which Coil fetches from a URL built by
 * getStaticMapUri, and layers a spinner or an error message over it. HPStaticMap keeps one
 * saveable MapState. The image request's loading, success and error callbacks update that state,
 * and each recomposition reads it to choose the overlay. The URL depends only on the location, the
 * requested pixel size and the key taken from the context.
 */
package com.hp.printosmobile.presentation.composables

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.hp.printosmobile.R
import com.hp.printosmobile.utils.getMapsKey

@Composable
fun HPStaticMap(modifier: Modifier = Modifier, location: String, size: IntSize) {
    val context = LocalContext.current
    // Starts as LOADING so the spinner shows before the first callback fires; rememberSaveable
    // keeps the value across configuration changes.
    val mapState = rememberSaveable { mutableStateOf(MapState.LOADING) }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Declared first, so the overlays that come after it in the Box are drawn on top; the
        // image is cropped to fill the box and clipped to rounded corners.
        AsyncImage(
            model =
                ImageRequest.Builder(context)
                    .data(getStaticMapUri(location, size, context))
                    .crossfade(true)
                    .build(),
            contentDescription = "",
            modifier =
                Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(10.dp)),
            onLoading = { mapState.value = MapState.LOADING },
            onSuccess = { mapState.value = MapState.SUCCESS },
            onError = { mapState.value = MapState.ERROR },
            contentScale = ContentScale.Crop
        )

        // SUCCESS matches neither branch, so only the image is left visible.
        if (mapState.value == MapState.LOADING) {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = colorResource(R.color.hp_blue),
                    strokeWidth = 4.dp
                )
            }
        } else if (mapState.value == MapState.ERROR) {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown only after onError fires; the failed image stays underneath this text.
                HPText(stringResource(R.string.organization_map_error))
            }
        }
    }
}

/**
 * Builds the map service request at a fixed zoom of 10, using the same location as the center, the
 * visible area and a red mid-size marker.
 */
private fun getStaticMapUri(location: String, size: IntSize, context: Context): Uri {
    var width = size.width
    var height = size.height
    var scale = 1
    /* Widths above 1280 are divided by 4 and requested at scale 4, keeping the aspect ratio */
    if (width > 1280) {
        // For example, 1600x800 becomes size 400x200 with scale 4, while any width of 1280 or less
        // is sent unchanged at scale 1; integer division drops any remainder.
        width /= 4
        height /= 4
        scale = 4
    }

    // The size is not checked, so zero or negative dimensions are passed through as they are.
    val sizeParam = "${width}x${height}"
    return Uri.parse("https://maps.googleapis.com/maps/api/staticmap")
        .buildUpon()
        .appendQueryParameter("center", location)
        .appendQueryParameter("visible", location)
        .appendQueryParameter("zoom", "10")
        .appendQueryParameter("scale", scale.toString())
        .appendQueryParameter("size", sizeParam)
        .appendQueryParameter(
            "markers",
            "size:mid" +
                    "|color:red" +
                    "|$location"
        )
        .appendQueryParameter("key", context.getMapsKey())
        .build()
}
