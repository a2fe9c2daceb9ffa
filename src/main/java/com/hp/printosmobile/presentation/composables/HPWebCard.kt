package com.hp.printosmobile.presentation.composables

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.WebViewJavaScriptInterface
import org.json.JSONObject

/**
 * A composable function that displays a web card with a title, tooltip, HTML content, legend,
 * loading indicator, error message, and empty message.
 *
 * @param modifier The modifier to apply to the card.
 * @param visibility Indicates whether the card is visible or not.
 * @param title The title to display on the card.
 * @param toolTipContent The content to be displayed in the tooltip.
 * @param htmlContent The HTML content to be displayed in the web view.
 * @param legendContent The content to be displayed as the legend.
 * @param onShare A lambda function to handle sharing the card
 * @param onToolTipChanged A lambda function that is called when the tooltip is changed.
 * @param isLoading Indicates whether the card is currently loading.
 * @param isError Indicates whether an error occurred.
 * @param isEmpty Indicates whether the card is empty.
 * @param onHtmlClicked A lambda function that is called when the HTML content is clicked.
 * @param htmlContentHeight The height of the HTML content.
 */

@Composable
fun HPWebCard(
    modifier: Modifier = Modifier,
    visibility: Boolean,
    title: String,
    toolTipContent: @Composable (() -> Unit)? = null,
    htmlContent: String?,
    legendContent: @Composable (() -> Unit)? = null,
    onShare: (Bitmap) -> Unit = {},
    onToolTipChanged: (JSONObject) -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    onHtmlClicked: (() -> Unit)? = null,
    htmlContentHeight: Dp
) {
    HPCard(title = title, isLoading = isLoading, visibility = visibility, onShare = onShare) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When hidden, tooltip, web content and legend are not composed at all, while the
            // empty and error rows below are still evaluated.
            if (visibility) {
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                    toolTipContent?.invoke()
                }
                // A null htmlContent skips only the web view row; tooltip and legend still show.
                if (htmlContent != null) {
                    // Padding is applied after height, so it sits inside the fixed height; with
                    // htmlContentHeight = 200.dp the web view gets 192.dp.
                    Row(
                        modifier = Modifier
                            .height(htmlContentHeight)
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        HtmlView(
                            visibility = visibility,
                            html = htmlContent,
                            onJsonReceived = { data -> onToolTipChanged(data) },
                            modifier = modifier.fillMaxSize(),
                            onHtmlClicked = onHtmlClicked
                        )
                    }
                }
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                    legendContent?.invoke()
                }
            }
            Row(verticalAlignment = Alignment.Top) {
                EmptyWebCard(isEmpty, false)
            }
            Row(verticalAlignment = Alignment.Top) {
                EmptyWebCard(isError, isError)
            }
        }
    }
}

/**
 * A composable function that displays an HTML view with a WebView component.
 *
 * @param visibility Indicates whether the HTML view is visible or not.
 * @param html The HTML content to be displayed in the WebView.
 * @param onJsonReceived A lambda function that is called when JSON data is received.
 * @param modifier The modifier to apply to the HTML view.
 * @param onHtmlClicked A lambda function that is called when the HTML content is clicked.
 */
@Composable
fun HtmlView(
    visibility: Boolean,
    html: String,
    onJsonReceived: (data: JSONObject) -> Unit,
    modifier: Modifier = Modifier,
    onHtmlClicked: (() -> Unit)? = null
) {
    // Nothing is composed when hidden, so no WebView is created or kept.
    if (visibility) {
        Box(modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            val context = LocalContext.current
            // remember keeps one WebView across recompositions, so the loaded page and the
            // registered bridge survive; leaving composition drops it.
            val webView = remember {
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // JavaScript must be on for page scripts and the bridge to run; DOM storage
                    // lets the page use localStorage.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    WebView.setWebContentsDebuggingEnabled(
                        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    )
                    webViewClient = WebViewClient()
                }
            }
            // The factory runs once per AndroidView; page scripts reach the bridge through the
            // global name "webView", and each string it sends is parsed and handed to
            // onJsonReceived. Update reloads html whenever it runs, rendering the page again from
            // scratch.
            AndroidView(factory = {
                webView.apply {
                    settings.javaScriptEnabled = true
                    addJavascriptInterface(
                        WebViewJavaScriptInterface { data -> processJsonData(data, onJsonReceived) },
                        "webView"
                    )
                }
            }, update = { wv ->
                wv.loadDataWithBaseURL("", html, "text/html", "utf-8", "")
            }, modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight())

            // Drawn after the AndroidView, this box lies on top of the page and takes the taps, so
            // clicks go to onHtmlClicked rather than to the page.
            if (onHtmlClicked != null) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickable { onHtmlClicked() })
            }
        }
    }
}

/**
 * Processes the received JSON data and calls the provided callback function.
 *
 * @param data The JSON data as a string.
 * @param onDataProcessed A lambda function that is called with the processed JSONObject.
 */
fun processJsonData(data: String, onDataProcessed: (JSONObject) -> Unit) {
    // JSONObject throws on malformed text or on input that isn't an object (such as "[1]"); the
    // error is only logged and the callback is skipped, so the receiver keeps its previous tooltip
    // data.
    try {
        val jsonData = JSONObject(data)
        onDataProcessed(jsonData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A composable function that displays an empty web card or error card based on the specified
 * visibility and error condition.
 *
 * @param visibility Indicates whether the empty or error card should be visible.
 * @param isError Indicates whether an error occurred, determining whether to display an error card
 *                or an empty card.
 */
@Composable
fun EmptyWebCard(visibility: Boolean, isError: Boolean) {
    // With visibility false nothing is composed, so the row takes no space.
    if (visibility) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .padding(vertical = 8.dp), contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isError picks both the drawable and the message, keeping image and text
                // consistent.
                Image(
                    painter = painterResource(
                        id = if (isError) R.drawable.error_card else R.drawable.no_info
                    ), contentDescription = ""
                )
                Text(
                    text = PrintOSApplication.getAppContext()
                        .getString(if (isError) R.string.web_card_error_text else R.string.web_card_empty_text),
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
