/*
 * Renders a scrollable Compose list of device alerts, each row showing a type icon, a relative
 * timestamp, a bold message and an optional body above a thin divider. AlertsList owns the scroll
 * state and a color transition. On first composition it scrolls to the highlighted index and
 * switches the target color from translucent blue to white, so the highlighted row fades over
 * three seconds while the other rows stay white. AlertItem receives its background color from the
 * list and calls getTimeStampString, which reads resources and LocalContext and so must run during
 * composition.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.alerts

import android.text.TextUtils
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.util.Date
import kotlinx.coroutines.launch

@Composable
fun getTimeStampString(
    date: Date?
): String {
    // Branches are tried in order. A null date gives an empty string, a date from today is
    // formatted with the today pattern resource, and yesterday gives a fixed string. Older dates
    // go to HPLocaleUtils.getDaysAgo. The !! asserts that both helpers return non-null.
    return when {
        (date == null) -> ""
        (HPDateUtils.isToday(date)) -> HPDateUtils.formatDate(
            date,
            stringResource(id = R.string.notification_today_date_format)
        )!!

        HPDateUtils.isYesterday(date, null) -> stringResource(id = R.string.a_day_ago)
        else -> HPLocaleUtils.getDaysAgo(LocalContext.current, date)!!
    }
}

@Composable
fun AlertItem(
    alert: AlertsModel,
    color: Color,
    modifier: Modifier = Modifier
) {
    val timeStampString = getTimeStampString(alert.timeStamp)
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is reused for this Row and for the Image, inner Column, body text
        // and Spacer, so anything a caller passes is applied to every one of these nested
        // elements. AlertsList passes none, so the default empty Modifier is used.
        Row(
            modifier = modifier
                .background(color)
                .fillMaxWidth()
                .padding(end = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = alert.alertType.imageDrawable),
                contentDescription = "",
                modifier = modifier
                    .padding(10.dp)
                    .height(30.dp)
                    .width(30.dp),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp)
            ) {
                HPText(
                    text = timeStampString,
                    color = colorResource(id = R.color.hp_black_50),
                    fontSize = 13.sp,
                    fontFamily = hpRegular,
                    lineHeight = 15.sp
                )
                // The message must be non-null here, because the !! throws otherwise.
                HPText(
                    text = (alert.msg!!),
                    color = colorResource(id = R.color.black_alpha70),
                    fontSize = 16.sp,
                    fontFamily = hpBold,
                    lineHeight = 18.sp
                )
                // TextUtils.isEmpty is true for both null and "", so the body line is omitted in
                // either case and the !! below only runs on a non-empty value.
                if (!TextUtils.isEmpty(alert.body)) {
                    HPText(
                        text = (alert.body!!),
                        modifier = modifier.padding(horizontal = 0.dp, vertical = 5.dp),
                        color = colorResource(id = R.color.black_alpha70),
                        fontSize = 16.sp,
                        fontFamily = hpRegular,
                        lineHeight = 18.sp
                    )
                }
            }
        }
        // The divider sits outside the colored Row, so the highlight never tints it.
        Spacer(
            modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = R.color.hp_black_50))
        )
    }
}

@Composable
fun AlertsList(
    alerts: List<AlertsModel>,
    highlightedIndex: Int,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val whiteColor = colorResource(id = R.color.white)
    val blueColor = colorResource(id = R.color.blue_alpha50)

    // remember keeps the target across recompositions, so once it is switched to white it stays
    // white and the fade runs only once.
    var color by remember {
        mutableStateOf(blueColor)
    }

    // When color changes, updateTransition animates from the old target to the new one.
    // animateColor with a 3000 ms tween produces the intermediate values, and the lambda maps each
    // state straight to its color.
    val transition = updateTransition(color, label = "ColorTransition")
    val animatedColor by transition.animateColor(
        transitionSpec = { tween(durationMillis = 3000) }, label = "AnimatedColor"
    ) { state ->
        state
    }

    // Scroll to the highlighted alert and fade its background from blue to white.
    LaunchedEffect(Unit) {
        // Scrolling runs in its own coroutine because animateScrollToItem suspends until the
        // scroll ends. Calling it inline would delay the color change until then, so launching it
        // lets the scroll and the fade start together.
        coroutineScope.launch {
            listState.animateScrollToItem(highlightedIndex)
        }
        color = whiteColor
    }

    LazyColumn(
        modifier = modifier
            .background(colorResource(id = R.color.defScreenColor)),
        state = listState
    ) {
        // Each key is the timestamp in millis followed by the index. For example, time 5000 at
        // index 3 gives "50003", and a null timestamp at index 2 gives "2". Appending the index
        // gives alerts that share a timestamp different keys.
        itemsIndexed(
            items = alerts,
            key = { i, item -> (item.timeStamp?.time?.toString().orEmpty()).plus(i) }
        ) { index, alert ->
            AlertItem(
                alert = alert,
                color = if (index == highlightedIndex) animatedColor else whiteColor
            )
        }
    }
}
