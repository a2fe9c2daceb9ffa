/*
 * Draws the OEE leaderboard card by reading flags and state values from the leaderboard view model
 * and passing the results to an HPCard. These values set the card title, the share caption,
 * whether sharing is offered, and which body is drawn. The body is one of four things: an
 * empty-state layout, a list of up to three devices that opens the full leaderboard screen, the
 * details of a single device, or a video promo whose button opens the OEE calculator. The card's
 * link opens the server's OEE page.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.composables.HPYoutubePlayer
import com.hp.printosmobile.presentation.modules.oee.OEECalculatorActivity
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEEEmptyPanelState
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardActivity
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardViewModel
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.OEEUtils

@Composable
fun OEELeaderboardPanel(
    onPerformShare: (Uri?, String?, String?) -> Unit,
    model: OEELeaderboardViewModel = OEELeaderboardViewModel) {

    // The title depends on two things: whether there are realtime devices, and whether the panel
    // either cannot run or already has device data. For example, with canRun true, one device and
    // shift mode, the device shift title is used. With canRun false and canBuy true, the video
    // title is used. With no realtime devices, or with canRun true and an empty list, the
    // empty-panel title is used.
    val titleResId = if (model.isThereRTDevices() && (!model.canRun || model.devicesData.value.isNotEmpty())) {
        if (!model.canRun && model.canBuy) {
            if (model.isShiftMode.value) {
                R.string.oeeleaderboard_panel_shift_title_youtube
            } else {
                R.string.oeeleaderboard_panel_today_title_youtube
            }
        } else if (model.devicesData.value.size == 1) {
            if (model.isShiftMode.value) {
                R.string.oeeleaderboard_device_panel_shift_title
            } else {
                R.string.oeeleaderboard_device_panel_today_title
            }
        } else if (model.isShiftMode.value) {
            R.string.oeeleaderboard_panel_shift_title
        } else
            R.string.oeeleaderboard_panel_today_title
    } else {
        R.string.oeeleaderboard_empty_panel_title
    }

    // Reads the view model object directly rather than the model parameter, and ignores canBuy.
    // Whenever canRun is false, the video share caption is chosen. Otherwise the caption depends
    // on the device count and the shift mode, just as the title does.
    val shareTitle: String = stringResource(id =
        if (!OEELeaderboardViewModel.canRun) {
            R.string.oeeleaderboard_share_youtube_card
        } else if (OEELeaderboardViewModel.devicesData.value.size == 1) {
            if (OEELeaderboardViewModel.isShiftMode.value) {
                R.string.oeeleaderboard_share_shift_title_one_press
            } else {
                R.string.oeeleaderboard_share_today_title_one_press
            }
        } else if (OEELeaderboardViewModel.isShiftMode.value) {
            R.string.oeeleaderboard_share_shift_title
        } else
            R.string.oeeleaderboard_share_today_title
    )

    val context = LocalContext.current

    // Sharing is offered only when there is device data to show or when the purchase promo is
    // shown.
    val shouldDisplayShareButton = (model.canRun && model.devicesData.value.isNotEmpty()) || (!model.canRun && model.canBuy)
    // Share is shown as an icon only for a single realtime device
    val isSingleDevice = model.isThereRTDevices() && model.canRun && model.devicesData.value.size == 1
    HPCard(
        title = stringResource(id = titleResId, model.startTime.value),
        loading = model.loading.value,
        onShare = {
            OEEUtils.onShare(context, it, shareTitle, onPerformShare)
        },
        sharable = shouldDisplayShareButton,
        withLink = true,
        onPressLink =  {
            AppUtils.startApplication(context, Uri.parse(PrintOSPreferences.getInstance(context).serverUrl+ "/pb/#/oee"), true)
        },
        spanStyle = SpanStyle(
            fontSize = 14.sp,
            color = colorResource(id = R.color.c104)
        ),
        content = {
            if (!OEELeaderboardViewModel.loading.value) {
                // Nothing is drawn in the body while loading, and the card receives the loading
                // flag itself.
                if (model.canRun) {
                    if (model.isThereRTDevices()) {
                        // A non-empty error wins over any device data and is shown as the no-data
                        // state.
                        if (!model.error.value.isNullOrEmpty()) {
                            OEELeaderboardEmptyLayout(Modifier, OEEEmptyPanelState.NO_DATA)
                        } else if (model.devicesData.value.size > 1) {
                            // With more than one device, only the first three are listed, and a
                            // tap opens the full leaderboard activity.
                            OEELeaderboardDevicesList(
                                Modifier.wrapContentHeight(),
                                model.devicesData.value.take(3),
                                {
                                    context.startActivity(Intent(context, OEELeaderboardActivity::class.java))
                                },
                                false
                            )
                        } else if (model.devicesData.value.size == 1) {
                            // Exactly one device shows that device's details instead of a list.
                            OEELeaderboardDeviceDetails(Modifier, model.devicesData.value[0], false, false)
                        } else {
                            // Realtime devices exist but the list is empty.
                            OEELeaderboardEmptyLayout(Modifier, OEEEmptyPanelState.NO_DATA)
                        }

                    } else {
                        // The panel can run, but no realtime devices are present.
                        OEELeaderboardEmptyLayout(Modifier, OEEEmptyPanelState.NO_REALTIME_DEVICES)
                    }
                } else if (model.canBuy) {
                    // This branch runs when the panel cannot run but can buy. The button opens the
                    // calculator and logs an analytics event. If neither flag is set, the body
                    // stays empty.
                    YoutubeLayout(onPressLearn = {
                        context.startActivity(Intent(context, OEECalculatorActivity::class.java))
                        Analytics.sendEvent("OEE learn how clicked")
                    })
                }
            }
        }
    )
}

/**
 * Stacks a centred video player, a label with a money-bag icon, and one "learn" button whose
 * action comes from the caller.
 */
@Composable
fun YoutubeLayout(
    modifier: Modifier = Modifier,
    onPressLearn: (() -> Unit)) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The video id is fixed, so every promo card plays the same video.
        HPYoutubePlayer(
            youtubeVideoId = "AnmIh8ZjsHw"
        )

        HPText(
            text = stringResource(id = R.string.oeeleaderbaord_youtube_card_label),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.hp_black_70),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
            startIcon = R.drawable.money_bag
        )

        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically) {
            //Learn How button
            HPButton(
                modifier = Modifier
                    .padding(0.dp)
                    .defaultMinSize(minHeight = 10.dp),
                title = stringResource(id = R.string.oeeleaderboard_learn_button),
                fontSize = 13.sp,
                borderRadius = 10.dp,
                onPress = onPressLearn,
                contentPadding = PaddingValues(horizontal = 44.dp, vertical = 5.dp),
            )
        }
    }
}
