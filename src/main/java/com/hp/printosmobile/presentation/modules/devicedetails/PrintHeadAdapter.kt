/*
 * Renders print heads as RecyclerView tiles and tracks which one is selected. Each bind resets the
 * reused row's views. It then picks error, warning, dummy or altered marks from the model's flags
 * and status number, and fills the tile with ink colour strips. The adapter and its view holders
 * share selectedIndex and selectedView. A click or a bind of the selected row posts
 * LatexPrintHeadSelectedEvent and moves the highlight. setModels swaps the list and keeps the
 * selected index inside its bounds.
 */
package com.hp.printosmobile.presentation.modules.devicedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.PrintheadItemBinding
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexPrintHeadSelectedEvent
import com.hp.printosmobile.utils.HPUIUtils

class PrintHeadAdapter(
    private val context: Context,
    private var printHeadModels: List<PrintHeadModel>?,
    private val selectable: Boolean
) : RecyclerView.Adapter<PrintHeadAdapter.PrintHeadViewHolder>() {
    /**
     * Row that gets the highlight and fires the selection event when bound. Clicks update it.
     */
    private var selectedIndex = 0
    /**
     * Binding whose selection background is showing, so select() can hide it before highlighting
     * another row.
     */
    private var selectedView: PrintheadItemBinding? = null

    fun setModels(printHeadModels: List<PrintHeadModel>?) {
        this.printHeadModels = printHeadModels
        // A null list counts as size 0. For example, index 5 with a new 3-item list falls back to
        // 0.
        if (selectedIndex >= (printHeadModels?.size ?: 0)) {
            selectedIndex = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return printHeadModels?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrintHeadViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.printhead_item, parent, false
        ) as PrintheadItemBinding
        return PrintHeadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrintHeadViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the row untouched.
        val printHeadModel = printHeadModels?.getOrNull(position) ?: return

        // Holders are recycled, so the position the click listener reads must be refreshed on
        // every bind.
        holder.itemPosition = position
        val binding = holder.binding
        val printHeadModelList = printHeadModels

        // Colour strips are appended on each bind and state views are only ever turned on below.
        // Clearing and hiding first stops marks from a previous row staying visible.
        binding.colors.removeAllViews()
        binding.phBg.visibility = View.VISIBLE
        binding.innerBorder.background =
            ContextCompat.getDrawable(context, R.drawable.ph_ink_black_stroke)
        HPUIUtils.setVisibility(
            false,
            binding.statusIcon,
            binding.dummyIcon,
            binding.alteredIcon,
            binding.outerBorder,
            binding.selectionBg,
            binding.colors,
            binding.phPattern
        )

        // The selected row posts the selection event each time it is bound, so row 0 announces
        // itself on first display.
        if (selectable && selectedIndex == position) {
            printHeadSelected(printHeadModel)
            selectedView = binding
            holder.select()
        }

        // The id label is hidden when the list holds exactly one head.
        HPUIUtils.setVisibility(printHeadModelList?.size != 1, binding.number)
        binding.number.text = printHeadModel.id

        // Only the first matching case applies. The two returning cases skip the status, warranty
        // and colour steps below.
        when {
            printHeadModel.isUsedWithNonHpInk -> {
                val colorList = printHeadModel.inkModelList?.map { inkModel ->
                    val inkEnum = if (inkModel.inkEnum == InkModel.InkEnum.UNKNOWN) {
                        InkModel.InkEnum.from(inkModel.inkApiName)
                    } else {
                        inkModel.inkEnum
                    }
                    if (inkEnum.isPattern) inkEnum.patternDrawable else inkEnum.color
                }
                colorList?.let { displayColors(binding.colors, it) }
                return
            }
            // Status exactly 1 gives an error with a dashed inner border, no background and no
            // colour strips.
            printHeadModel.statusID?.takeIf { it == 1 } != null -> {
                setError(binding)
                binding.innerBorder.setBackgroundResource(R.drawable.ph_ink_black_dashed_stroke)
                binding.phBg.visibility = View.GONE
                return
            }
            printHeadModel.isDummy -> binding.dummyIcon.visibility = View.VISIBLE
            printHeadModel.isWrong -> setError(binding)
            // Altered heads are checked against the raw status here. 2, 4, 16, 32 and the ranges
            // 129..255 and 257..511 give an error, and 512 gives a warning.
            printHeadModel.isAltered -> {
                binding.alteredIcon.visibility = View.VISIBLE
                when (printHeadModel.statusID) {
                    2,
                    4,
                    16,
                    32 -> setError(binding)
                }
                printHeadModel.statusID?.let {
                    if (it in 129..255 || it in 257..511) setError(binding)
                    if (it == 512) setWarning(binding)
                }
            }
        }

        // Normalize X + 0x80 / X + 0x100
        val tempStatusInt = when (printHeadModel.statusID) {
            in 129..255 -> printHeadModel.statusID?.minus(128)
            in 257..511 -> printHeadModel.statusID?.minus(256)
            else -> printHeadModel.statusID
        }

        // Checked against the normalized status. 130 becomes 2 and 260 becomes 4, both errors. 128
        // and 256 lie outside the ranges and stay unchanged. 512 warns only when the head is not
        // wrong.
        when (tempStatusInt) {
            2,
            4,
            16,
            32 -> setError(binding)
            512 -> if (!printHeadModel.isWrong) setWarning(binding)
        }

        // A null warranty status counts as in warranty, so no pattern is shown.
        val isOutOfWarranty = printHeadModel.warrantyStatus?.let {
            !InkModel.WarrantyStatus.isInWarranty(it)
        } ?: false

        // The health pattern is for real, HP-ink heads out of warranty that are not altered,
        // unless they are also wrong. A status that InkModel.HealthGaugeStatus.from cannot map
        // shows nothing.
        if (
            !printHeadModel.isDummy &&
            !printHeadModel.isUsedWithNonHpInk &&
            isOutOfWarranty &&
            (printHeadModel.isWrong || !printHeadModel.isAltered)
        ) {
            val gaugeStatus = InkModel.HealthGaugeStatus.from(printHeadModel.healthGaugeStatus)
            gaugeStatus?.let {
                binding.phPattern.setBackgroundResource(it.stateIconId)
                binding.phPattern.visibility = View.VISIBLE
            }
        }

        // Dummy heads get no strips. An UNKNOWN ink is looked up by its API name. Pattern inks use
        // a drawable, and all other inks use a colour resource.
        if (!printHeadModel.isDummy) {
            val colorList = printHeadModel.inkModelList?.map { inkModel ->
                val inkEnum = if (inkModel.inkEnum == InkModel.InkEnum.UNKNOWN) {
                    InkModel.InkEnum.from(inkModel.inkApiName)
                } else {
                    inkModel.inkEnum
                }
                if (inkEnum.isPattern) inkEnum.patternDrawable else inkEnum.color
            }
            colorList?.let { displayColors(binding.colors, it) }
        }
    }


    /**
     * Error and warning both write the same icon and border, so whichever runs last wins.
     */
    private fun setError(binding: PrintheadItemBinding) {
        binding.statusIcon.setImageResource(R.drawable.lf_state_error)
        binding.outerBorder.setBackgroundResource(R.drawable.ph_ink_error_stroke)
        binding.statusIcon.visibility = View.VISIBLE
        binding.outerBorder.visibility = View.VISIBLE
    }

    private fun setWarning(binding: PrintheadItemBinding) {
        binding.statusIcon.setImageResource(R.drawable.lf_state_warning)
        binding.outerBorder.setBackgroundResource(R.drawable.ph_ink_warning_stroke)
        binding.statusIcon.visibility = View.VISIBLE
        binding.outerBorder.visibility = View.VISIBLE
    }

    /**
     * Each colour becomes an equal-weight strip, with a 2dp separator between neighbours. Three
     * colours give three strips and two separators. An empty list hides the panel.
     */
    private fun displayColors(coloredPanel: LinearLayout, colors: List<Int>) {
        if (colors.isNotEmpty()) {
            colors.forEachIndexed { index, colorResId ->
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
                )
                imageView.setImageResource(colorResId)
                coloredPanel.addView(imageView)

                if (index != colors.size - 1) {
                    val separator = ImageView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutParams.width = HPUIUtils.dpToPx(context, 2)
                    separator.layoutParams = layoutParams
                    separator.setBackgroundResource(R.color.c503)
                    coloredPanel.addView(separator)
                }
            }
            coloredPanel.visibility = View.VISIBLE
        } else {
            HPUIUtils.setVisibility(false, coloredPanel)
        }
    }

    /**
     * Listeners elsewhere react to the selected head through the posted event.
     */
    private fun printHeadSelected(printHeadModel: PrintHeadModel) {
        LatexPrintHeadSelectedEvent(printHeadModel).selfPost()
    }

    inner class PrintHeadViewHolder(val binding: PrintheadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Adapter position from the last bind, read by the click listener.
         */
        var itemPosition = 0

        init {
            // The index is recorded before the lookup. A position past the list end changes the
            // index but posts nothing and moves no highlight.
            itemView.setOnClickListener {
                selectedIndex = itemPosition
                printHeadModels?.let { models ->
                    models.getOrNull(itemPosition)?.let {
                        printHeadSelected(it)
                        select()
                    }
                }
            }
        }
        /**
         * Hides the previous highlight, shows this one, and remembers this binding. It does
         * nothing when the adapter is not selectable.
         */
        fun select(){
            if(selectable){
                selectedView?.selectionBg?.visibility = View.GONE
                binding.selectionBg.visibility = View.VISIBLE
                selectedView = binding
            }
        }
    }
}
