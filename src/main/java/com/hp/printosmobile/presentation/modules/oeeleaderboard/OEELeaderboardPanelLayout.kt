/*
 * Builds a panel that hosts Compose content showing either one device's OEE details or the whole
 * leaderboard. Its inflated layout holds a ComposeView and a progress bar whose visibility follows
 * the shared OEELeaderboardViewModel loading flag. Single-press mode shows the given device, or an
 * empty state once loading ends. Otherwise it shows the leaderboard panel and passes shares to the
 * listener.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import butterknife.ButterKnife
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.home.ShiftViewModel
import com.hp.printosmobile.presentation.modules.oeeleaderboard.components.OEELeaderboardDeviceDetails
import com.hp.printosmobile.presentation.modules.oeeleaderboard.components.OEELeaderboardEmptyLayout
import com.hp.printosmobile.presentation.modules.oeeleaderboard.components.OEELeaderboardPanel

class OEELeaderboardPanelLayout constructor(context: Context,
                                            shareListener: OEELeaderboardPanelShareListener?,
                                            isSinglePress: Boolean,
                                            device: OEELeaderboardDeviceData?=null): LinearLayout(context) {
    init {
        init(context, shareListener, isSinglePress, device)
    }

    private fun init(context: Context,
                     shareListener: OEELeaderboardPanelShareListener?,
                     isSinglePress: Boolean,
                     device: OEELeaderboardDeviceData?) {
        // Inflation attaches the layout's children to this panel, so the findViewById calls below
        // resolve against it.
        inflate(context, R.layout.linear_compose_panel, this)

        ButterKnife.bind(this, this)

        val composeView = findViewById<ComposeView>(R.id.compose_panel)!!
        val loadingView: ProgressBar = findViewById<ProgressBar>(R.id.loading_view)!!

        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {

            // The bar's visibility is set during composition from the shared loading flag, so it
            // is updated on each recomposition.
            loadingView.visibility = if (OEELeaderboardViewModel.loading.value) {
                View.VISIBLE
            }else{
                View.GONE
            }


            if(isSinglePress) {
                if (device != null) {
                    OEELeaderboardDeviceDetails(
                        device = device
                    )
                } else if (!OEELeaderboardViewModel.loading.value) {
                    // Reached only with no device and loading finished, so the empty message
                    // doesn't appear while data is still loading.
                    OEELeaderboardEmptyLayout(state = OEEEmptyPanelState.NO_REALTIME_DEVICES)
                }
            }else{
                // Without a listener the leaderboard panel is not shown at all, and shares are
                // forwarded only when both uri and title are non-null.
                if (shareListener != null){
                    OEELeaderboardPanel(onPerformShare = { uri, title, body ->
                        if (uri != null && title != null) shareListener.onShare(uri, title, body)
                    })
                }
            }
        }
    }

    /**
     * The panel follows the selected shift: the leaderboard's scores are asked again from the
     * shift's start.
     */
    fun updateShiftMode(shiftViewModel: ShiftViewModel) {
        OEELeaderboardViewModel.updateShiftMode(shiftViewModel)
    }
}
