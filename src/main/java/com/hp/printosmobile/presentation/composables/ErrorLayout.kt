/*
 * Renders a centered, full-screen error state with an image, a message and up to two action
 * buttons. The image and message come from the caller when given; otherwise resources are picked
 * by whether the passed APIException is a network failure. A network failure adds a button that
 * opens the system settings screen. A retry button appears only when onRetry is supplied, and the
 * loading flag decides whether that button is enabled or shows its loader.
 */
package com.hp.printosmobile.presentation.composables

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.hpRegular
import com.hp.printosmobilelib.core.communications.remote.APIException

@Composable
fun ErrorLayout(
    modifier: Modifier = Modifier,
    image: Painter? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
    loading: Boolean = false,
    error: APIException? = null
) {
    // The safe call makes a null error compare as not equal, so no error, or an error of any other
    // kind, counts as a general error rather than a network issue.
    val isNetworkIssue = error?.kind == APIException.Kind.NETWORK
    // A caller-supplied message always wins, even for a network error; the no-internet text
    // appears only when message is null and error.kind is NETWORK.
    val messageText = message ?: stringResource(
        id = if(isNetworkIssue)
            R.string.no_internet_connection_view_msg else R.string.general_error_view_msg
    )
    // Same precedence as the message: a supplied painter replaces both the no-internet and the
    // generic error drawables.
    val imagePainter: Painter = image ?: painterResource(
        id = if(isNetworkIssue)
            R.drawable.no_internet
        else
            R.drawable.error
    )
    // Read here during composition because the settings button's click lambda runs later, outside
    // composable scope, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn at a fixed 200 by 200 dp box regardless of the painter's intrinsic size.
        Image(
            painter = imagePainter,
            contentDescription = "",
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
        )
        Spacer(modifier = Modifier.height(30.dp))
        HPText(
            text = messageText,
            textAlign = TextAlign.Center,
            fontFamily = hpRegular,
            lineHeight = 20.sp,
            color = colorResource(id = R.color.black_alpha70),
            fontSize = 18.sp,
            style = SpanStyle(
                color = colorResource(id = R.color.black_alpha70),
                fontSize = 20.sp,
                fontFamily = hpBold
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Buttons share one centered row, so with a network error and a retry handler the settings
        // button sits left of retry.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Independent of onRetry: a network error with a null onRetry still shows this button,
            // leaving it as the only action.
            if(isNetworkIssue){
                context?.let {
                    // Opens the device settings so the user can check connectivity
                    HPButton(
                        text = stringResource(id = R.string.no_internet_connection_popup_settings),
                        backgroundColor = colorResource(id = R.color.transparent),
                        textColor = colorResource(id = R.color.hp_blue),
                        onClick = {
                            it.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                        },
                        padding = PaddingValues(horizontal = 30.dp),
                        fontSizeSP = 16.sp,
                        lineHeightSP = 19.sp
                    )
                }
            }
            // While loading is true the button stays visible but disabled and shows its loader;
            // when loading turns false it becomes tappable again.
            if (onRetry != null) {
                HPButton(
                    text = stringResource(id = R.string.recognition_retry),
                    onClick = onRetry,
                    isEnabled = !loading,
                    showLoader = loading,
                    padding = PaddingValues(horizontal = 30.dp),
                    fontSizeSP = 16.sp,
                    lineHeightSP = 19.sp
                )
            }
        }
    }
}
