/*
 * Shows a list of serial items in a RecyclerView, inflating each row from the part-details layout
 * and handing it to PartDetailsViewHolder.bind along with the category and flags fixed at
 * construction. After each bind the adapter sets the row padding itself. With indentation on,
 * every row after the first is indented, so row 0 reads as a header over the rows below it. The
 * list is held as given, and the adapter offers no way to change it.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ScitexPartDetailsItemLayoutBinding
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum

class PartDetailsAdapter(private val _items: List<ScitexSerialDataModel>,
                         private val category: ScitexCategoryTypesEnum,
                         private val showBreakdownArrow: Boolean,
                         private val shouldAddIndentation: Boolean,
                         private val shouldHideScanDate: Boolean) : RecyclerView.Adapter<PartDetailsViewHolder>() {
    /**
     * These values go straight to setPadding, so they are raw pixels, not dp.
     */
    private val defaultPadding = 10
    private val listingIndentation = 50
    private val defaultPaddingForBoxContentPopup = 5

    /**
     * called when recycle view is creating view holder for item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartDetailsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.scitex_part_details_item_layout, parent, false)

        return PartDetailsViewHolder(ScitexPartDetailsItemLayoutBinding.bind(itemView))
    }

    /**
     * called to get size of list
     */
    override fun getItemCount(): Int {
        return _items.size
    }

    /**
     * used to bind view holder
     */
    override fun onBindViewHolder(holder: PartDetailsViewHolder, position: Int) {
        // Bind runs first; padding is set afterwards on the same container.
        holder.bind(_items[position], category, showBreakdownArrow, shouldHideScanDate)

        if (shouldAddIndentation && position > 0) {
            // With indentation, rows 1 and up get 50 px left, 5 px top and bottom, and 10 px
            // right; in the box popup, row 0 is the box and these rows are its units.
            holder.binding.partContainerLayout.setPadding(listingIndentation, defaultPaddingForBoxContentPopup, defaultPadding, defaultPaddingForBoxContentPopup)
        } else {
            // Padding is reset even when unchanged because holders are recycled, and one indented
            // earlier may now show row 0.
            holder.binding.partContainerLayout.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        }
    }
}
