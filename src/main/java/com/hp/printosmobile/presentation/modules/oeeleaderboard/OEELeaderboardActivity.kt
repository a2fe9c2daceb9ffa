/*
 * Hosts the OEE leaderboard screen: on creation it reports a screen-view analytics event, then
 * hands all its content to the Compose navigator.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import android.os.Bundle
import androidx.activity.compose.setContent
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.oeeleaderboard.components.OEELeaderboardNavigator

class OEELeaderboardActivity : BaseActivity() {

    companion object {
        const val TAG = "OEELeaderboardActivity"
        /**
         * Identifier sent with the screen-view analytics event.
         */
        const val OEE_LEADERBOARD_SCREEN_IDENTIFIER = "OEE_LEADERBOARD"
        const val OEE_LEADERBOARD_YOUTUBE_VIDEO = "AnmIh8ZjsHw"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is sent on every onCreate, so each recreation of the activity reports the view
        // again.
        onOpenScreen()

        setContent {
            OEELeaderboardNavigator(context = this)
        }
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun getLayoutResource(): Int {
        return 0
    }

    private fun onOpenScreen() {
        Analytics.sendEvent("view screen", OEE_LEADERBOARD_SCREEN_IDENTIFIER)
    }
}
