/*
 * Shows each ink entry as one row with three parts: its color name, its volume in millilitres, and
 * a swatch. The swatch is either a pattern drawable or a solid color, picked from the ink enum
 * that the color string maps to. The adapter reads the list it was given by position and inflates
 * rows through the context's inflater service.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityLatexTotalUsageCountersInkItemBinding
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils

class InksListAdapter(private val context: Context, private val inks: List<LFProTotalUsageCountersModel.Ink>): RecyclerView.Adapter<InksListAdapter.InksViewHolder>() {
    inner class InksViewHolder(var binding: ActivityLatexTotalUsageCountersInkItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InksViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return InksViewHolder(ActivityLatexTotalUsageCountersInkItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: InksViewHolder, position: Int) {
        holder.binding.tvColor.text = inks[position].color
        // The value is cut to exactly two decimals and then given millilitre text. Millilitres are
        // used whatever unit system the user has chosen.
        holder.binding.tvInkValue.text = Unit.MILLILITER.getMetricUnitTextWithValue(context, Unit.UnitStyle.VALUE, HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(inks[position].value, true))
        val inkEnum = InkModel.InkEnum.from(inks[position].color)
        // Both branches set the image and the background, because holders are recycled. A holder
        // that last showed a pattern row and is reused for a solid-color ink gets its drawable
        // cleared here.
        if (inkEnum.isPattern) {
            holder.binding.colorSquare.setImageDrawable(ContextCompat.getDrawable(context, inkEnum.patternResId))
            holder.binding.colorSquare.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            holder.binding.colorSquare.setImageDrawable(null)
            holder.binding.colorSquare.setBackgroundColor(ContextCompat.getColor(context, inkEnum.color))
        }

    }

    /**
     * An empty list gives zero rows and does not fail.
     */
    override fun getItemCount(): Int {
        return inks.size
    }
}
