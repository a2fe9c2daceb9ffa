/*
 * Draws a drawable divider after each list item except the last, in either orientation.
 * getItemOffsets reserves the divider's intrinsic height below each item (vertical) or its width
 * to the right (horizontal), and onDraw paints the divider into that gap. Both ask
 * hasDividerAfter, which compares the adapter position with numberOfItems, so that count must be
 * kept current through setNumberOfItems.
 */
package com.hp.printosmobilelib.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobilelib.ui.R

/**
 * Draws a thin divider between the items of a list, none after the last of numberOfItems items.
 * With display_medium_right_margin the divider stops a medium margin before the right edge.
 * Kotlin, so that callers may name the arguments.
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private var numberOfItems: Int,
    private val display_medium_right_margin: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Throws at construction when the drawable cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.lib_list_divider)!!
    /**
     * Read up front but used only for vertical lists with display_medium_right_margin set.
     */
    private val rightMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.lib_divider_medium_right_margin)

    /**
     * A divider for a vertical list.
     */
    constructor(context: Context, numberOfItems: Int, display_medium_right_margin: Boolean) :
            this(context, RecyclerView.VERTICAL, numberOfItems, display_medium_right_margin)

    /**
     * For lists whose item count changed since the decoration was made.
     */
    fun setNumberOfItems(numberOfItems: Int) {
        this.numberOfItems = numberOfItems
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items with no divider after them get no offset at all.
        if (!hasDividerAfter(parent.getChildAdapterPosition(view))) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerAfter(parent.getChildAdapterPosition(child))) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                val left = parent.paddingLeft
                var right = parent.width - parent.paddingRight
                if (display_medium_right_margin) {
                    right -= rightMargin
                }
                // Adding translationY keeps the divider attached to its item while the item
                // animates.
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            } else {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                // Same as the vertical case, turned sideways: the divider starts at the child's
                // right edge plus its margin and translationX.
                val left = child.right + params.rightMargin + child.translationX.toInt()
                divider.setBounds(left, top, left + divider.intrinsicWidth, bottom)
            }
            divider.draw(canvas)
        }
    }

    /**
     * With numberOfItems 3, positions 0 and 1 get dividers and 2 does not. NO_POSITION, which an
     * item being removed can report, gets none.
     */
    private fun hasDividerAfter(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && position < numberOfItems - 1
}
