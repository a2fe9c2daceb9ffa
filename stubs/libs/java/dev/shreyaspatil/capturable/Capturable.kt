// Stand-in for Capturable (dev.shreyaspatil).
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * Shows [content]; when [controller] is asked to capture, draws the content into a bitmap and
 * hands it to [onCaptured] (or null and the error, if it cannot be drawn, e.g. before layout).
 * The content is hosted in its own view, composed under this composition (same locals).
 */
@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit
) {
    val parentComposition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    val currentOnCaptured by rememberUpdatedState(onCaptured)
    val hostHolder = remember { arrayOfNulls<ComposeView>(1) }

    AndroidView(
        factory = { context ->
            ComposeView(context).apply {
                setParentCompositionContext(parentComposition)
                setContent { currentContent() }
                hostHolder[0] = this
            }
        },
        modifier = modifier
    )

    DisposableEffect(controller) {
        controller.onCaptureRequested = { config ->
            val host = hostHolder[0]
            try {
                checkNotNull(host) { "Content is not shown yet" }
                check(host.width > 0 && host.height > 0) { "Content is not laid out yet" }
                val bitmap = Bitmap.createBitmap(host.width, host.height, config)
                host.draw(Canvas(bitmap))
                currentOnCaptured(bitmap.asImageBitmap(), null)
            } catch (e: Exception) {
                currentOnCaptured(null, e)
            }
        }
        onDispose { controller.onCaptureRequested = null }
    }
}
