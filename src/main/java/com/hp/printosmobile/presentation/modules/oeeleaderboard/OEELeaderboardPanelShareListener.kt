/*
 * Receives share requests and permission denials from the leaderboard panel.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import android.net.Uri

interface OEELeaderboardPanelShareListener {
    fun onShare(uri: Uri, title: String, body: String?)

    fun onSharePermissionDenied()
}
