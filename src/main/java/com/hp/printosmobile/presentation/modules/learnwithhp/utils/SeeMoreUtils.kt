/*
 * Fills a TextView with a training's formatted description and shortens it by hand to a line
 * limit, ending with a coloured, bold see-more label. The text first lays out over twice the
 * limit; a one-shot global layout listener then measures the lines and rewrites the text. Tapping
 * the view opens a SeeMoreDialog with the full description and passes the shown dialog to the
 * caller's callback.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

object SeeMoreUtils {

    fun bindDescription(
            activity: AppCompatActivity,
            training: LearningContent,
            maxLines: Int,
            textView: TextView,
            onDialogDisplayed: (SeeMoreDialog) -> Unit
    ) {
        val text = training.getHtmlFormattedDescription()
        textView.text = text

        // we make the view go over maxLine,
        // then effectively ellipsize ourselves
        textView.maxLines = maxLines * 2

        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // If the view was given other text before this pass, as when a recycled row is
            // rebound, the listener removes itself and leaves that text alone.
            if (textView.text.toString() != text.toString()) {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
            // With no layout yet there is nothing to measure, so the listener stays registered for
            // the next pass.
            if (textView.layout == null) return
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // A 500 ms debounce shared by taps on this view, so a quick double tap opens one
            // dialog, not two.
            var freezeClick = false

            fun showDialog() {
                if (!freezeClick) {
                    freezeClick = true
                    Handler(Looper.getMainLooper()).postDelayed({ freezeClick = false }, 500)

                    // The dialog gets the raw description, not the formatted text, because it
                    // renders the HTML itself; a null description becomes empty.
                    val seeMoreDialog = SeeMoreDialog(
                            trainingTitle = training.title,
                            trainingDes = training.description ?: ""
                    )
                    onDialogDisplayed(seeMoreDialog.show(activity.supportFragmentManager))
                }
            }

            textView.isClickable = true
            textView.isFocusable = true
            textView.setOnClickListener {
                showDialog()
            }

            // if the text is longer than the maxlines,
            // manually set the last line to be "..... see more"
            if (textView.lineCount > maxLines) {
                // lineCount can exceed maxLines only because the limit was doubled. cutoffIndex is
                // where the visible part of the last permitted line, index maxLines - 1, ends.
                val cutoffIndex = textView.layout.getLineVisibleEnd(maxLines - 1)
                textView.maxLines = maxLines
                val seeMoreText = textView.context.getString(R.string.see_more)
                val elipsise = textView.context.getString(R.string.elipsise_with_suffix, seeMoreText)

                // If that line ends beyond the text, the last line counts as empty.
                val lastLineText = if (textView.layout.getLineEnd(maxLines - 1) <= text.length) {
                    val lineStartIndex = textView.layout.getLineStart(maxLines - 1)
                    val lineEndIndex = textView.layout.getLineEnd(maxLines - 1)
                    text.subSequence(lineStartIndex, lineEndIndex).toString()
                } else {
                    ""
                }

                // When the last line plus the ellipsis would overflow the padded width, the cut
                // moves back by the label's length, clamped at zero; a cut at 120 with an
                // eight-character label keeps the first 112 characters.
                val modifiedText = if (textView.paint.measureText(lastLineText) + textView.paint.measureText(elipsise) > textView.width - textView.paddingStart - textView.paddingEnd) {
                    val modifiedCutoffIndex = if (cutoffIndex - seeMoreText.length >= 0) {
                        cutoffIndex - seeMoreText.length
                    } else {
                        0
                    }
                    // Going through String keeps only the characters, so the result carries just
                    // the spans set below; trimEnd drops trailing spaces or a newline before the
                    // ellipsis.
                    text.subSequence(0, modifiedCutoffIndex).toString().trimEnd() + elipsise
                } else {
                    text.subSequence(0, cutoffIndex).toString().trimEnd() + elipsise
                }

                val spanText = SpannableString(modifiedText)
                // color the text
                val start = modifiedText.indexOf(seeMoreText)
                // start is the first place the label occurs in the final string, and both spans
                // cover exactly the label.
                val end = start + seeMoreText.length
                spanText.setSpan(
                        ForegroundColorSpan(textView.context.getColor(R.color.c62)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.setSpan(
                        CustomTypefaceSpan("", TypefaceManager.getTypeface(textView.context, TypefaceManager.HPTypeface.HP_BOLD)),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spanText
                textView.isClickable = true
                // Lets the TextView pass touches on to any clickable spans in its text.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }

        }
        })
    }
}
