/*
 * Compose buttons in the app's style: the first HPButton draws a Material3 Button whose content is
 * a centred label with an optional progress spinner laid over it, and the four other HPButton
 * overloads only rename their parameters and pass them on to that first one. Any parameter an
 * overload leaves out takes the first function's default. Colour defaults are read from resources
 * during composition.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.hp.printosmobile.R
import com.hp.printosmobile.hpRegular

/**
 * The caller's modifier comes first and 2.dp of padding is added after it. So the button is drawn
 * inside the caller's bounds: with Modifier.width(100.dp), the visible button is 96.dp wide. The
 * loading flag changes only what is drawn, and whether a click reaches onPress depends on enabled
 * alone.
 */
@Composable
fun HPButton(
    modifier: Modifier = Modifier,
    title: String,
    borderRadius: Dp = 4.dp,
    color: Color = colorResource(id = R.color.hp_blue),
    disabledColor: Color = Color.Black.copy(
        alpha = .5f
    ),
    textColor: Color = colorResource(id = R.color.white),
    fontSize: TextUnit = 20.sp,
    lineHeight: TextUnit = 23.sp,
    fontFamily: FontFamily = hpRegular,
    enabled: Boolean = true,
    onPress: () -> Unit,
    loading: Boolean = false,
    loadingSize: Dp = 20.dp,
    loadingColor: Color = colorResource(id = R.color.white),
    contentPadding: PaddingValues = PaddingValues(
        start = 20.dp,
        top = 6.dp,
        end = 20.dp,
        bottom = 6.dp
    )
) {
    // Only the container colours are set here, and the content colours keep ButtonDefaults. The
    // label's colour comes from textColor, which is passed straight to HPText below.
    val colors = ButtonDefaults.buttonColors(
        containerColor = color,
        disabledContainerColor = disabledColor
    )
    // The same shape is used for the fill and for the press ripple; with the default borderRadius
    // of 4.dp, each corner is rounded by 4.dp.
    val shape = RoundedCornerShape(borderRadius)
    // contentPadding is the space between the button's edge and the Box, and it is separate from
    // the outer 2.dp added to the modifier.
    Button(
        onClick = onPress,
        modifier = modifier.padding(2.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The Box takes the size of its larger child and centres both children, so the spinner
        // sits on top of the hidden label instead of beside it.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Title stays in the layout while loading so the button keeps its size
            HPText(
                text = title,
                modifier = Modifier.alpha(if (loading) 0f else 1f),
                color = textColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                fontFamily = fontFamily,
                lineHeight = lineHeight,
            )
            // The spinner is composed only while loading. At the default loadingSize of 20.dp it
            // fits inside the label's height, so the button's size does not change.
            if (loading)
                CircularProgressIndicator(
                    modifier = Modifier.size(loadingSize),
                    color = loadingColor
                )
        }
    }
}

/**
 * The same button for the callers that name its label text and its click onClick (HPDialog).
 */
@Composable
fun HPButton(
    text: String,
    fontSize: TextUnit = 20.sp,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 6.dp)
) {
    // Only four values are passed on. This button therefore always uses the defaults for
    // everything else: it is enabled, never loading, and has no custom modifier.
    HPButton(title = text, fontSize = fontSize, onPress = onClick, contentPadding = contentPadding)
}

/**
 * The same button for the callers that name its label text, its colour backgroundColor and its
 * padding paddingValues (the delete-account screens).
 */
@Composable
fun HPButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = colorResource(id = R.color.hp_blue),
    fontFamily: FontFamily = hpRegular,
    fontSize: TextUnit = 20.sp,
    isButtonEnabled: Boolean = true,
    isButtonLoading: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 6.dp),
    onPress: () -> Unit
) {
    // textColor, disabledColor, lineHeight and the spinner's size and colour are not forwarded
    // here, so they keep the first function's defaults.
    HPButton(
        modifier = modifier,
        title = text,
        color = backgroundColor,
        fontFamily = fontFamily,
        fontSize = fontSize,
        enabled = isButtonEnabled,
        loading = isButtonLoading,
        contentPadding = paddingValues,
        onPress = onPress
    )
}

/**
 * The same button drawn as a label (the recognition screen's send button): no fill, the label in
 * labelColor, an optional border, enabled by enable.
 */
@Composable
fun HPButton(
    modifier: Modifier = Modifier,
    label: String,
    border: androidx.compose.foundation.BorderStroke? = null,
    labelColor: Color = colorResource(id = R.color.hp_blue),
    labelSize: TextUnit = 20.sp,
    lineHeight: TextUnit = 23.sp,
    contentPadding: PaddingValues = PaddingValues(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 6.dp),
    enable: Boolean = true,
    onClick: () -> Unit
) {
    // The border is added to the modifier before the first function adds its 2.dp padding, so the
    // border is drawn 2.dp outside the button's shape. Its corner radius is fixed at 4.dp to match
    // the default borderRadius. The fill is transparent whether enabled or not, so disabling the
    // button does not make a grey fill appear.
    HPButton(
        modifier = if (border == null) modifier else modifier.border(border, RoundedCornerShape(4.dp)),
        title = label,
        color = Color.Transparent,
        disabledColor = Color.Transparent,
        textColor = labelColor,
        fontSize = labelSize,
        lineHeight = lineHeight,
        enabled = enable,
        onPress = onClick,
        contentPadding = contentPadding
    )
}

/**
 * The same button for the callers that name its padding padding, its sizes fontSizeSP and
 * lineHeightSP, and its state isEnabled and showLoader (the error layout).
 */
@Composable
fun HPButton(
    text: String,
    backgroundColor: Color = colorResource(id = R.color.hp_blue),
    textColor: Color = colorResource(id = R.color.white),
    onClick: () -> Unit,
    padding: PaddingValues,
    fontSizeSP: TextUnit = 20.sp,
    lineHeightSP: TextUnit = 23.sp,
    isEnabled: Boolean = true,
    showLoader: Boolean = false
) {
    // padding has no default, so every caller must supply it. There is no modifier parameter, so
    // the first function's plain Modifier is used.
    HPButton(
        title = text,
        color = backgroundColor,
        textColor = textColor,
        fontSize = fontSizeSP,
        lineHeight = lineHeightSP,
        enabled = isEnabled,
        loading = showLoader,
        onPress = onClick,
        contentPadding = padding
    )
}
