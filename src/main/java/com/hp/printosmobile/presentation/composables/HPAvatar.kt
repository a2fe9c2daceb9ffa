/*
 * Draws a round avatar that shows either a remote photo or the person's initials on a dark
 * background chosen from their name. The color comes from a Random seeded by the names' hash, so
 * the same names always get the same color. HPAvatar asks the optional HPAvatarViewModel to
 * resolve the image URL on each composition. It then reads that model's state to choose between a
 * spinner while loading, an AsyncImage once a URL exists, and the initials fallback in every other
 * case.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.hp.printosmobile.hpBold
import kotlin.random.Random

// Function to generate a color based on firstName and lastName
fun generateDarkColorFromName(firstName: String?, lastName: String?): Color {
    // Nulls count as empty strings, so ("Ann", null) and ("Ann", "") give the same seed and
    // therefore the same color.
    val seed = (firstName.orEmpty() + lastName.orEmpty()).hashCode().toLong()
    val random = Random(seed)

    // Generate initial color
    var color: Color
    // Each component is at most 127/255 ≈ 0.498, which gives a relative luminance of about 0.21 at
    // most. The 0.5 check therefore never passes, and the first color drawn is kept.
    do {
        // Randomize each color component between 0 and 127 for a darker shade
        val red = random.nextInt(0, 128) / 255f
        val green = random.nextInt(0, 128) / 255f
        val blue = random.nextInt(0, 128) / 255f

        color = Color(red, green, blue)
    } while (color.luminance() > 0.5) // Check luminance to ensure the color is dark

    return color
}

/**
 * Takes the uppercased first letter of each non-empty name, so ("ann", null) gives "A" and ("ann",
 * "lee") gives "AL". With both names null or empty it falls back to "UK".
 */
fun getInitials(firstName: String?, lastName: String?): String {
    val initials = StringBuilder()
    if (!firstName.isNullOrEmpty()) {
        initials.append(firstName[0].toString().uppercase())
    }
    if (!lastName.isNullOrEmpty()) {
        initials.append(lastName[0].toString().uppercase())
    }
    return initials.toString().ifEmpty {
        "UK"
    }
}

@Composable
fun HPAvatar(
    modifier: Modifier = Modifier,
    firstName: String? = null,
    lastName: String? = null,
    image: String? = null,
    size: Dp = 60.dp,
    borderWidth: Dp = 2.dp,
    fontSize: TextUnit = 26.sp,
    viewModel: HPAvatarViewModel? = null
) {
    val initials = getInitials(firstName, lastName)
    // Both name branches compute the same seeded color, so a color is derived whenever either name
    // is non-empty. Only with both names missing does it use the c211 color resource.
    val backgroundColor = if (!firstName.isNullOrEmpty()) {
        generateDarkColorFromName(firstName, lastName)
    } else if (!lastName.isNullOrEmpty()) {
        generateDarkColorFromName(firstName, lastName)
    } else colorResource(id = com.hp.printosmobile.R.color.c211)

    // This call runs on every recomposition. The view model's own guard turns it into a no-op
    // while a request is in flight or once a URL is stored.
    viewModel?.getMemberImageUrl()
    // The image argument is only tested for being non-empty; the URL actually shown comes from the
    // view model. After a failed load, loading is false and the URL is still empty, so the
    // initials are drawn.
    if (viewModel != null && !image.isNullOrEmpty() && viewModel.let {
            it.loadingImageUrl.value || it.imageUrl.value.isNotEmpty()
        }) {
        if (viewModel?.loadingImageUrl?.value == true) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = colorResource(
                        id = com.hp.printosmobile.R.color.hp_blue
                    )
                )
            }
        } else {
            // Uses the same size, corner radius and border as the initials fallback, so the photo
            // and the fallback occupy identical space.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(viewModel?.imageUrl?.value.orEmpty())
                    .crossfade(true).build(),
                contentDescription = "",
                modifier = modifier
                    .clip(shape = RoundedCornerShape(size = size))
                    .border(
                        width = borderWidth,
                        color = colorResource(id = com.hp.printosmobile.R.color.hp_black_50),
                        shape = RoundedCornerShape(size = size)
                    )
                    .width(width = size)
                    .height(height = size),
                contentScale = ContentScale.Crop
            )
        }
    } else {
        // Fallback used when there is no view model, no image argument, or no URL and no load in
        // flight.
        Column(
            modifier = modifier
                .clip(shape = RoundedCornerShape(size = size))
                .border(
                    width = borderWidth,
                    color = colorResource(id = com.hp.printosmobile.R.color.hp_black_50),
                    shape = RoundedCornerShape(size = size)
                )
                .width(width = size)
                .height(height = size)
                .background(color = backgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HPText(
                text = initials,
                color = colorResource(id = com.hp.printosmobile.R.color.white),
                fontSize = fontSize,
                fontFamily = hpBold
            )
        }
    }
}
