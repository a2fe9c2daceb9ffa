/*
 * Embeds a full-width YouTube player view in Compose that cues the given video once the player
 * reports it is ready. While the view exists it observes the host lifecycle, and when Compose
 * discards it, it is detached from that lifecycle and released.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun HPYoutubePlayer(youtubeVideoId: String) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on the video id means a new id discards the old view, which runs onRelease, and
    // builds a fresh one. The factory runs only once per view, so it could not pick up a changed
    // id on its own.
    key(youtubeVideoId) { AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            YouTubePlayerView(context = context).apply {
                lifecycleOwner.lifecycle.addObserver(this)
                addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.cueVideo(youtubeVideoId, 0f)
                    }
                })
            }
        },
        onRelease = { view ->
            lifecycleOwner.lifecycle.removeObserver(view)
            view.release()
        }
    ) }
}
