/*
 * Wraps caller content in a rounded Material3 card with an optional title header, a loading
 * placeholder and screenshot sharing. HPCard places everything inside CapturableUI, bound to a
 * CaptureController. The header's share button calls capture() on that controller, and each
 * non-null bitmap that comes back is handed to onShare. While loading is true, the content is
 * replaced by CardLoader and the header hides its icons. CardHeader draws the title, the optional
 * link and share icons, and a divider below them.
 */
package com.hp.printosmobile.presentation.composables

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController

/**
 * The default captureController is remembered per composition. A caller that passes its own
 * controller can also trigger a capture from outside the card, for example when withHeader is
 * false and there is no share button.
 */
@Composable
@Suppress("DEPRECATION_ERROR")
fun HPCard(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    withProgressIndicator: Boolean = true,
    backgroundColor: Color = colorResource(R.color.white),
    sharable: Boolean = true,
    withLink: Boolean = false,
    withHeader: Boolean = true,
    withRippleEffect: Boolean = false,
    title: String = "",
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onShare: (Bitmap) -> Unit = {},
    onPressLink: () -> Unit = {},
    onPress: () -> Unit = {},
    spanStyle: SpanStyle = SpanStyle(),
    captureController: CaptureController = rememberCaptureController(),
    content: @Composable () -> Unit
) {
    // The interaction source is remembered so that clickable keeps the same instance across
    // recompositions, and the ripple indication tracks the same presses.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        border = border,
    ) {
        // The capture covers the whole Column, header included, so a shared image shows the title.
        // Null bitmaps are dropped, so onShare only receives successful captures.
        CapturableUI(
            controller = captureController,
            onCapture = { bitmap -> bitmap?.let(onShare) },
        ) {

            // The clip comes before clickable and background, so both the ripple and the fill stay
            // inside the rounded corners. The click is not tied to loading, so onPress can also
            // fire while the loader is shown.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = if (withRippleEffect) rememberRipple() else null,
                        onClick = onPress
                    )
                    .background(backgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When withHeader is false, no title, link icon, share icon or divider is drawn.
                if (withHeader) {
                    CardHeader(
                        title = title,
                        sharable = sharable,
                        withLink = withLink,
                        loading = loading,
                        onShare = {
                            captureController.capture()
                        },
                        onPressLink = onPressLink,
                        spanStyle = spanStyle
                    )
                }
                // While loading, content() is not composed, so any state it remembers is discarded
                // and rebuilt once loading turns false.
                if (loading) {
                    CardLoader(withProgressIndicator = withProgressIndicator)
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Emits a Row and then a divider into the caller's Column, so the divider stacks under the Row.
 * The modifier parameter is applied to the Row and to both icon buttons.
 */
@Composable
private fun CardHeader(
    modifier: Modifier = Modifier,
    title: String,
    sharable: Boolean,
    withLink: Boolean,
    loading: Boolean,
    onShare: () -> Unit = {},
    onPressLink: () -> Unit = {},
    spanStyle: SpanStyle,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the icons leave, which pushes the icons to the
        // end. Long titles stop at two lines with an ellipsis.
        HPText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            color = colorResource(R.color.hp_black),
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = spanStyle,
        )

        // The fixed 35.dp height matches the icon button size, so the header height stays the same
        // with zero, one or two icons.
        Row(
            modifier = Modifier.height(35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both icons require loading to be false, so a share cannot capture the loader.
            if (withLink && loading.not()) {
                IconButton(
                    onClick = onPressLink,
                    modifier = modifier.size(35.dp)
                ) {
                    InternalIcon(painter = painterResource(R.drawable.ic_resource), size = 16.dp)
                }
            }

            // onShare here triggers the capture, and the bitmap then arrives through
            // CapturableUI's onCapture in HPCard.
            if (sharable && loading.not()) {
                IconButton(
                    onClick = onShare,
                    modifier = modifier.size(35.dp)
                ) {
                    InternalIcon(painter = painterResource(R.drawable.ic_share), size = 16.dp)
                }
            }
        }
    }
    // The divider sits outside the Row, so it spans the parent's full width, not the padded row.
    HorizontalDivider(
        modifier = Modifier,
        thickness = 1.dp,
        color = colorResource(R.color.c311)
    )
}

/**
 * The fixed 100.dp height reserves space for the card body while loading. With
 * withProgressIndicator false, that space is left blank.
 */
@Composable
fun CardLoader(
    modifier: Modifier = Modifier,
    withProgressIndicator: Boolean
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        if (withProgressIndicator) {
            CircularProgressIndicator(
                modifier = modifier.size(40.dp),
                color = colorResource(R.color.hp_blue),
                strokeWidth = 4.dp
            )
        }
    }
}
