/*
 * Shows one RecyclerView row per ink, with the ink's localized name followed by " :", a color
 * swatch, and the consumed amount in the chosen unit system. The map's entries are copied into a
 * list once at construction, and rows are then read by position from that list. Row order follows
 * the HashMap's iteration order, which is not sorted by name or value.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.databinding.ConsumablesInksItemBinding
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils

class InksListAdapter(
    private val context: Context,
    private val inks: HashMap<ConsumablesReportDataModel.Inks, Double>,
    private val unitSystem: PreferencesData.UnitSystem
) :
    RecyclerView.Adapter<InksListAdapter.InksViewHolder>() {
    private val COLOR_NAME = "%s :"
    /**
     * Snapshot of the map's entries, needed because a HashMap cannot be read by position.
     */
    private var listOfEntry: ArrayList<MutableMap.MutableEntry<ConsumablesReportDataModel.Inks, Double>>

    init {
        listOfEntry = ArrayList(inks.entries)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InksViewHolder {
        // The inflater is taken from the adapter's own context, not from the parent view.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ConsumablesInksItemBinding.inflate(inflater, parent, false)
        return InksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InksViewHolder, position: Int) {
        val color = listOfEntry[position].key.displayName
        val liters = listOfEntry[position].value
        // A missing amount is shown as "0.00"; otherwise the value is formatted to two decimal
        // places.
        val value =
            liters?.let { HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(it, true) } ?: "0.00"
        String.format(COLOR_NAME, context.resources.getString(color))
        // displayName is a string resource id, so a name such as "Cyan" is shown as "Cyan :".
        val litersConsumed = String.format(COLOR_NAME, context.resources.getString(color))
        holder.binding.tvColor.text = litersConsumed
        holder.binding.colorSquare.setBackgroundColor(
            ContextCompat.getColor(
                context,
                listOfEntry[position].key.color
            )
        )
        // The formatted string is passed in as the value, and the helper adds the unit text that
        // matches unitSystem.
        holder.binding.tvValue.text = Unit.LITERS_CONSUMED_DETAILS.getUnitTextWithValue(
            context,
            unitSystem,
            Unit.UnitStyle.VALUE,
            value
        )
    }

    override fun getItemCount(): Int {
        return inks.size
    }

    inner class InksViewHolder(var binding: ConsumablesInksItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
