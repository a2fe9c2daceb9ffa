/*
 * Renders one row per ink model as a RecyclerView list, each row showing a main cartridge and,
 * when present, its intermediate tank, with a fill level, border state, status icons and
 * percentage text. onBindViewHolder resets both InkContainerBinding containers, derives cartridge
 * and display statuses from InkModel, then applies the
 * asNull/asMissing/asError/asWarning/setChecking/setLocked helpers, and displayInk sizes and
 * colours the fill. The selection state (selectedIndex, inkSelected, selectedView) is shared
 * between the click listeners and binding. Taps, and rebinding the selected row, post a
 * LatexInkModelSelectedEvent. setModels swaps the list and clamps the selection before a full
 * refresh.
 */
package com.hp.printosmobile.presentation.modules.devicedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.InkContainerBinding
import com.hp.printosmobile.databinding.InkItemBinding
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel.InkEnum
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexInkModelSelectedEvent
import com.hp.printosmobile.presentation.modules.devicedetails.inkdetails.InkIconImageLoader
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils
import com.hp.printosmobile.utils.HPUIUtils

/**
 * When selectable is true, taps draw a selection background and each container shows its own
 * percentage; when false, a row with a tank shows one combined percentage.
 */
class InkAdapter(private val context : Context, private var inks : List<InkModel>?, private val selectable : Boolean) : RecyclerView.Adapter<InkAdapter.InkViewHolder>() {
    /**
     * Starts at 0, so when selectable the first row is treated as selected on its first bind.
     */
    private var selectedIndex : Int = 0
    /**
     * Binding whose selection background is currently shown; a tap hides both of its backgrounds
     * before highlighting the new one.
     */
    private var selectedView : InkItemBinding? = null
    /**
     * True means the main cartridge of the selected row is chosen, false means its intermediate
     * tank.
     */
    private var inkSelected : Boolean = true
    private var withAnimation : Boolean = true
    private var hasIntermediateTanks : Boolean = inks?.any { it.intermediateTank != null } ?: false
    /**
     * Formats a percentage value with a trailing percent sign, e.g. 42 becomes "42%".
     */
    private val percentageFormat = "%s%%"

    inner class InkViewHolder(val binding: InkItemBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * Set on every bind, so the listeners (created once per holder) act on whichever row the
         * holder currently shows.
         */
        var itemPosition : Int = 0

        init {

            // The event is posted whether or not the adapter is selectable; only the highlight
            // move depends on selectable.
            binding.inkOnClick.setOnClickListener {
                selectedIndex = itemPosition
                inkSelected = true
                // getOrNull skips a stale position after setModels has shrunk the list.
                inks?.getOrNull(itemPosition)?.let {
                    inkSelected(it)
                    if (selectable) {
                        selectedView?.inkSelectionBg?.visibility = View.GONE
                        selectedView?.intermediateSelectionBg?.visibility = View.GONE
                        binding.inkSelectionBg.visibility = View.VISIBLE
                        selectedView = binding
                    }
                }
            }

            // Selection state changes even when the row has no tank, but then nothing is posted or
            // highlighted.
            binding.intermediateOnClick.setOnClickListener {
                selectedIndex = itemPosition
                inkSelected = false
                val intermediateTank = inks?.getOrNull(itemPosition)?.intermediateTank
                if (intermediateTank != null) {
                    inkSelected(intermediateTank)
                    if (selectable) {
                        selectedView?.inkSelectionBg?.visibility = View.GONE
                        selectedView?.intermediateSelectionBg?.visibility = View.GONE
                        binding.intermediateSelectionBg.visibility = View.VISIBLE
                        selectedView = binding
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InkViewHolder {
        return InkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ink_item, parent, false))
    }

    override fun onBindViewHolder(holder: InkViewHolder, position: Int) {

        // Assigned before the early return so the click listeners always see the current position.
        holder.itemPosition = position
        val item = inks?.getOrNull(position) ?: return
        val intermediateTank = item.intermediateTank
        val level = item.level

        // Holders are recycled, so icons, borders and group visibility left over from a previous
        // row are cleared before this row's state is applied.
        HPUIUtils.setVisibility(false, holder.binding.statusIcon)
        resetToDefault(holder.binding.inkContainer)
        resetToDefault(holder.binding.intermediateContainer)
        HPUIUtils.setVisibility(intermediateTank != null, holder.binding.intermediateInks)

        var inkCartridgeStatuses = InkModel.InkCartridgeStatuses.from(item.stateID)
        var currentDisplayStatus = item.getInkDisplayStatus(inkCartridgeStatuses)
        // An unknown or unmapped state with a known level is shown as NULL, so no coloured border
        // is drawn and, without a tank, the question icon below applies.
        if ((inkCartridgeStatuses == InkModel.InkCartridgeStatuses.NULL || inkCartridgeStatuses == InkModel.InkCartridgeStatuses.OTHER) && item.level != null) {
            currentDisplayStatus = InkModel.InkDisplayStatus.NULL
        }
        var intermediateInkCartridgeStatuses = if (intermediateTank != null) InkModel.InkCartridgeStatuses.from(intermediateTank.stateID) else null
        var intermediateInkDisplayStatus = if (intermediateTank != null) intermediateTank.getInkDisplayStatus(intermediateInkCartridgeStatuses) else null
        // This combined status of the ink and its tank drives only the row-level status icon.
        val inkDisplayStatus: InkModel.InkDisplayStatus? = currentDisplayStatus.compareAndGet(intermediateInkDisplayStatus)
        // Inner status icons are shown only when the ink and its intermediate tank report different statuses
        val inkDisplayStatusesDiffer = !inkCartridgeStatuses.isMissing() && intermediateInkCartridgeStatuses != null
                && currentDisplayStatus != InkModel.InkDisplayStatus.DEFAULT && intermediateInkDisplayStatus != InkModel.InkDisplayStatus.DEFAULT
                && currentDisplayStatus != InkModel.InkDisplayStatus.NULL && intermediateInkDisplayStatus != InkModel.InkDisplayStatus.NULL
                && currentDisplayStatus != intermediateInkDisplayStatus
        // ERROR and UNKNOWN share the error icon; every other status, including null, hides it.
        when (inkDisplayStatus) {
            InkModel.InkDisplayStatus.ERROR, InkModel.InkDisplayStatus.UNKNOWN -> {
                holder.binding.statusIcon.setImageResource(R.drawable.lf_state_error)
                holder.binding.statusIcon.visibility = View.VISIBLE
            }
            InkModel.InkDisplayStatus.WARNING -> {
                holder.binding.statusIcon.setImageResource(R.drawable.lf_state_warning)
                holder.binding.statusIcon.visibility = View.VISIBLE
            }
            else -> holder.binding.statusIcon.visibility = View.GONE
        }
        // Overrides whatever icon the block above chose, marking a tankless ink whose status is
        // unclear.
        if (intermediateTank == null && currentDisplayStatus == InkModel.InkDisplayStatus.NULL) {
            holder.binding.statusIcon.setImageResource(R.drawable.state_question)
            holder.binding.statusIcon.visibility = View.VISIBLE
        }

        // A null colour type falls back to UNKNOWN for the icon loader only; displayInk reads
        // inkEnum separately.
        val inkEnum = item.inkEnum ?: InkEnum.UNKNOWN
        InkIconImageLoader.load(inkEnum, holder.binding.imageIcon, holder.binding.textIcon)

        // Order matters: a NULL state with no level wins, then missing, then no level, then the
        // drawn fill. A missing cartridge that still reports a level of 40 is drawn as missing,
        // not filled.
        when {
            // The "--" text may be replaced by the percentage section further down.
            inkCartridgeStatuses == InkModel.InkCartridgeStatuses.NULL && level == null -> {
                holder.binding.statusIcon.setImageResource(R.drawable.state_question)
                holder.binding.statusIcon.visibility = View.VISIBLE
                holder.binding.inkPercentage.text = "--"
                asNull(holder.binding.inkContainer)
            }
            inkCartridgeStatuses.isMissing() -> {
                asMissing(holder.binding.inkContainer)
            }
            level == null -> {
                holder.binding.inkPercentage.text = "--"
            }
            else -> {
                displayInk(item, holder.binding.inkContainer)
                // At most one decoration applies, with error and warning taking precedence over
                // checking and locked.
                when {
                    currentDisplayStatus == InkModel.InkDisplayStatus.ERROR || currentDisplayStatus == InkModel.InkDisplayStatus.UNKNOWN -> asError(holder.binding.inkContainer, inkDisplayStatusesDiffer)
                    currentDisplayStatus == InkModel.InkDisplayStatus.WARNING -> asWarning(holder.binding.inkContainer, inkDisplayStatusesDiffer)
                    inkCartridgeStatuses.isChecking() -> setChecking(holder.binding.inkContainer)
                    inkCartridgeStatuses.isLocked() -> setLocked(holder.binding.inkContainer)
                }
            }
        }

                // Runs only when a tank exists; unlike the main ink there is no separate
                // null-level case, so a tank with a non-NULL state and no level reaches displayInk
                // and draws an empty fill.
                if (intermediateInkCartridgeStatuses != null) {
                    when {
                        intermediateInkCartridgeStatuses == InkModel.InkCartridgeStatuses.NULL && intermediateTank!!.level == null -> {
                            holder.binding.intermediatePercentage.text = "--"
                            asNull(holder.binding.intermediateContainer)
                        }
                        intermediateInkCartridgeStatuses.isMissing() -> {
                            asMissing(holder.binding.intermediateContainer)
                        }
                        else -> {
                            displayInk(intermediateTank, holder.binding.intermediateContainer)
                            when {
                                intermediateInkDisplayStatus == InkModel.InkDisplayStatus.ERROR || intermediateInkDisplayStatus == InkModel.InkDisplayStatus.UNKNOWN -> asError(holder.binding.intermediateContainer, inkDisplayStatusesDiffer)
                                intermediateInkDisplayStatus == InkModel.InkDisplayStatus.WARNING -> asWarning(holder.binding.intermediateContainer, inkDisplayStatusesDiffer)
                                intermediateInkCartridgeStatuses.isChecking() -> setChecking(holder.binding.intermediateContainer)
                                intermediateInkCartridgeStatuses.isLocked() -> setLocked(holder.binding.intermediateContainer)
                            }
                        }
                    }
                }

        // Selectable rows show each container's own percentage, with a null level counted as 0.
        if (selectable) {
            val percentage = DevicesUtils.getPercentageRemaining(level?:0, item.capacity)
            val percentageText = String.format(percentageFormat, percentage)
            holder.binding.inkPercentage.text = if (item.isPercentagesDisplayed(inkCartridgeStatuses, false)) percentageText else "--"

            if (intermediateTank != null) {
                val percentageRemaining = DevicesUtils.getPercentageRemaining(intermediateTank.level ?: 0, intermediateTank.capacity)
                val percentageRemainingText = String.format(percentageFormat, percentageRemaining)
                // The tank's visibility check receives the main ink's statuses together with the
                // true flag.
                holder.binding.intermediatePercentage.text = if (intermediateTank.isPercentagesDisplayed(inkCartridgeStatuses, true)) percentageRemainingText else "--"
            }
        } else {
            // Levels and capacities are summed, e.g. ink 30/100 and tank 50/100 give
            // getPercentageRemaining(80, 200); with a tank, the result goes in the intermediate
            // field and the main text is hidden.
            val percentage = DevicesUtils.getPercentageRemaining((level?:0) + (intermediateTank?.level?:0), item.capacity + (intermediateTank?.capacity?:0L))
            val percentageText = String.format(percentageFormat, percentage)
            if (intermediateTank == null) {
                holder.binding.inkPercentage.text = if (item.isPercentagesDisplayed(inkCartridgeStatuses, false)) percentageText else "--"
                holder.binding.inkPercentage.visibility = View.VISIBLE
            } else {
                holder.binding.intermediatePercentage.text = if (intermediateTank.isPercentagesDisplayed(inkCartridgeStatuses, true)) percentageText else "--"
                holder.binding.inkPercentage.visibility = View.GONE
            }
        }
        // Restores the highlight for the selected row on rebind, and clears it on recycled holders
        // showing other rows.
        HPUIUtils.setVisibility(selectable && selectedIndex == position && inkSelected, holder.binding.inkSelectionBg)
        HPUIUtils.setVisibility(selectable && selectedIndex == position && !inkSelected, holder.binding.intermediateSelectionBg)

        // Every bind of the selected row reposts its model, so a refresh from setModels
        // republishes the selection; when the tank side is chosen and the row has no tank, the
        // posted model is null.
        if (selectable && selectedIndex == position) {
            inkSelected(if (!inkSelected) intermediateTank else item)
            selectedView = holder.binding
        }
    }

    /**
     * Fill height comes from level over capacity, plus 0.07 when non-zero; full becomes 1.14.
     * Example: level 45, capacity 100 gives 0.45 and then 0.52; level 0 or capacity 0 stays 0; IMC
     * always counts as full, giving 1.14.
     */
    private fun displayInk(inkModel: InkModel?, binding: InkContainerBinding) {
        if (inkModel == null) {
            return
        }
        val inkCartridgeStatuses = InkModel.InkCartridgeStatuses.from(inkModel.stateID)
        val inkEnum = inkModel.inkEnum!!
        val colorRes = inkEnum.color
        val ratio: Float = if (inkEnum == InkEnum.IMC) {
            1f
        } else if (inkModel.level == null || inkModel.capacity == 0L) {
            0f
        } else {
            inkModel.level!!.toFloat() / inkModel.capacity
        }
        var height = ratio

        if (height != 0f) {
            height = if (height == 1f) 1.14f else height + 0.07f
        }

        // If our layout parent of the view is ConstraintLayout this applies
        val layoutParams = binding.inkColor.layoutParams as? ConstraintLayout.LayoutParams
        // The fill view's height is the percent of its constraint bounds set here.
        layoutParams?.matchConstraintPercentHeight = height

        binding.inkColor.layoutParams = layoutParams

        // The W ink gets a gray gradient overlay; all other inks get a white one.
        binding.inkGradient.setBackgroundResource(if (inkEnum == InkEnum.W) R.drawable.gray_transparency_linear_gradient else R.drawable.white_transparency_linear_gradient)
        binding.inkCardView.setCardBackgroundColor(ContextCompat.getColor(context, inkEnum.backGroundColor))

        // Pattern inks draw their pattern over the track colour instead of a solid fill.
        if (inkEnum.isPattern) {
            binding.inkPattern.background = ResourcesCompat.getDrawable(context.resources, inkEnum.patternResId, null)
            binding.inkColor.setBackgroundResource(R.color.ink_track_color)
        } else {
            binding.inkPattern.background = null
            binding.inkColor.setBackgroundResource(colorRes)
        }

        // An IMC cartridge near or at end of life replaces the pattern with a state drawable; the
        // else branch cannot be reached under this condition.
        if (inkEnum == InkEnum.IMC && (inkCartridgeStatuses == InkModel.InkCartridgeStatuses.ALMOST_END_OF_LIFE || inkCartridgeStatuses == InkModel.InkCartridgeStatuses.END_OF_LIFE)) {
            binding.inkPattern.background = ResourcesCompat.getDrawable( context.resources, when (inkCartridgeStatuses) {
                InkModel.InkCartridgeStatuses.ALMOST_END_OF_LIFE -> R.drawable.imc_mool
                InkModel.InkCartridgeStatuses.END_OF_LIFE -> R.drawable.imc_ool
                else -> R.color.imc_color
            }, null)
            binding.inkColor.setBackgroundResource(R.color.imc_color)
        }
    }

    /**
     * Called for both containers on every bind, restoring the level group, the black solid inner
     * border and hidden status overlays.
     */
    private fun resetToDefault(binding: InkContainerBinding) {
        HPUIUtils.setVisibility(true, binding.inkLevelGroup)
        HPUIUtils.setVisibility(false, binding.innerStatusIcon, binding.outerBorder,  binding.checkingIcon, binding.lockedIcon)
        binding.innerBorder.setBackgroundResource(R.drawable.ph_ink_black_stroke)
    }

    /**
     * Hides the level and draws a dashed inner border for an ink with no usable state.
     */
    private fun asNull(binding: InkContainerBinding) {
        HPUIUtils.setVisibility(false, binding.inkLevelGroup)
        binding.innerBorder.setBackgroundResource(R.drawable.ph_ink_black_dashed_stroke)
    }

    /**
     * showStatus is false at every call shown, so the missing state shows the error outer border
     * without the inner icon.
     */
    private fun asMissing(binding: InkContainerBinding, showStatus: Boolean = false) {
        HPUIUtils.setVisibility(true, binding.outerBorder)
        HPUIUtils.setVisibility(false, binding.inkLevelGroup)
        HPUIUtils.setVisibility(showStatus, binding.innerStatusIcon)

        binding.innerStatusIcon.setImageResource(R.drawable.lf_state_error)
        binding.outerBorder.setBackgroundResource(R.drawable.ph_ink_error_stroke)
        binding.innerBorder.setBackgroundResource(R.drawable.ph_ink_black_dashed_stroke)
    }

    /**
     * The inner icon is shown only when the ink and its tank report different statuses, letting
     * the user see which container caused the row icon.
     */
    private fun asError(binding: InkContainerBinding, showStatus: Boolean = false) {
        HPUIUtils.setVisibility(true, binding.outerBorder)
        HPUIUtils.setVisibility(showStatus, binding.innerStatusIcon)

        binding.innerStatusIcon.setImageResource(R.drawable.lf_state_error)
        binding.outerBorder.setBackgroundResource(R.drawable.ph_ink_error_stroke)
    }

    private fun asWarning(binding: InkContainerBinding, showStatus: Boolean = false) {
        HPUIUtils.setVisibility(true, binding.outerBorder)
        HPUIUtils.setVisibility(showStatus, binding.innerStatusIcon)

        binding.innerStatusIcon.setImageResource(R.drawable.lf_state_warning)
        binding.outerBorder.setBackgroundResource(R.drawable.ph_ink_warning_stroke)
    }

    private fun setChecking(binding: InkContainerBinding) {
        HPUIUtils.setVisibility(true, binding.checkingIcon)
    }

    /**
     * Only the lock overlay is made visible; the inner icon's image changes, but its visibility
     * stays as set by the earlier reset or status calls.
     */
    private fun setLocked(binding: InkContainerBinding) {
        HPUIUtils.setVisibility(true, binding.lockedIcon)
        binding.innerStatusIcon.setImageResource(R.drawable.ink_state_lock)

    }

    override fun getItemCount() = inks?.size ?: 0

    fun enableAnimation(enable: Boolean) {
        withAnimation = enable
    }

    /**
     * A null list keeps the old selectedIndex; otherwise an out-of-range index resets to 0
     * (selected 5, new size 3 gives 0). The inkSelected side is kept either way.
     */
    fun setModels(inks: List<InkModel>?) {
        this.inks = inks
        if (inks != null) {
            hasIntermediateTanks = inks.any { it.intermediateTank != null }
            selectedIndex = if (selectedIndex < inks.size) selectedIndex else 0
        }
        notifyDataSetChanged()
    }

    /**
     * Posts the selected ink model as an event
     *
     * @param inkModel Ink model selected
     */
    private fun inkSelected(inkModel: InkModel?) {
        // Wraps the model, possibly null, in the event and posts it.
        LatexInkModelSelectedEvent(inkModel).selfPost()
    }
}
