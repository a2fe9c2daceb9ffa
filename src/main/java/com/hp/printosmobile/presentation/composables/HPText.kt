/*
 * Renders text in the HP font and styles the parts between ** marks with the given SpanStyle
 * through styledText. It can also put an icon before the text in a row. The AnnotatedString is
 * built first, then passed either to a bare Text or to a Row of icon, gap and Text.
 */
package com.hp.printosmobile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.hp.printosmobile.hpRegular

/**
 * Marks the parts of a text that take HPText's style, e.g. "Model: **X**".
 */
private const val STYLE_MARKER = "**"

/**
 * The app's text: the HP font, with style applied to the parts of text between ** marks (to the
 * whole text when it has no marks), and an optional icon before the text.
 */
@Composable
fun HPText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = hpRegular,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    style: SpanStyle? = null,
    startIcon: Int? = null,
) {
    // A null text renders as empty rather than failing.
    val annotated = styledText(text ?: "", style)
    if (startIcon == null) {
        Text(
            text = annotated,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration,
        )
    } else {
        // Here the caller's modifier sizes and places the whole row, so the inner Text gets none.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = startIcon), contentDescription = null)
            // A fixed 6dp gap separates the icon from the text.
            Spacer(Modifier.width(6.dp))
            Text(
                text = annotated,
                color = color,
                fontSize = fontSize,
                fontFamily = fontFamily,
                lineHeight = lineHeight,
                textAlign = textAlign,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration,
            )
        }
    }
}

private fun styledText(text: String, style: SpanStyle?): AnnotatedString {
    // Without a style the text is shown as is, ** marks included.
    if (style == null) {
        return AnnotatedString(text)
    }
    // With a style but no marks, the whole text is styled.
    if (!text.contains(STYLE_MARKER)) {
        return AnnotatedString(text, spanStyle = style)
    }
    // Splitting drops the marks: "Model: **X** ok" gives ["Model: ", "X", " ok"], and only index 1
    // is styled. An unpaired mark, as in "a**b", styles everything after it.
    val parts = text.split(STYLE_MARKER)
    return buildAnnotatedString {
        parts.forEachIndexed { index, part ->
            // Odd parts stand between a pair of marks.
            if (index % 2 == 1) {
                // pushStyle and pop keep the style to this one part.
                pushStyle(style)
                append(part)
                pop()
            } else {
                append(part)
            }
        }
    }
}
