/*
 * Fills a sticky-header list with parts grouped by category. Each map entry is one section: its
 * key gives the header title and its list gives the item rows. Section positions follow the map's
 * iteration order, which is turned into a list on every call, so keys and values line up by index.
 * updateMap swaps the contents in place and redraws every section. Each item row looks up the
 * part's repository data by part code to fill in its title and icon, and it shows a quantity label
 * built from the part's consumable entities.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.hp.printosmobile.R
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.databinding.ScitexCategoryPartDetailsHeaderLayoutBinding
import com.hp.printosmobile.databinding.ScitexCategoryPartFullCycleCountItemLayoutBinding
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails.ScitexCategoryDetailsActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

import org.zakariya.stickyheaders.SectioningAdapter

class ScitexCategoryPartsSectioningAdapter(private val itemsMap: MutableMap<ScitexCategoryTypesEnum, List<ScitexPartSummary>>) : SectioningAdapter() {
    override fun getNumberOfSections(): Int {
        return itemsMap.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        // The values are copied into a new list on each call. Index N here matches index N of
        // keys.toList() in onBindHeaderViewHolder because both follow the same map order. A
        // section index out of range throws.
        return itemsMap.values.toList()[sectionIndex].size
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        // A category with an empty list gets no header and no rows, so it takes no space in the
        // list.
        return getNumberOfItemsInSection(sectionIndex) > 0
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        return ScitexCategoryDetailsActivity.ScitexPartSectionHeaderViewHolder(
                ScitexCategoryPartDetailsHeaderLayoutBinding.bind(
                        LayoutInflater
                                .from(parent.context)
                                .inflate(R.layout.scitex_category_part_details_header_layout, parent, false)
                )
        )
    }

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder?, sectionIndex: Int, headerUserType: Int) {
        // The title comes from the key at the same position as the value list that supplies this
        // section's items.
        val stringResourceId = itemsMap.keys.toList()[sectionIndex].titleResId
        // When viewHolder is null, context is null too, and the safe cast below skips bind.
        val context = viewHolder?.itemView?.context
        (viewHolder as? ScitexCategoryDetailsActivity.ScitexPartSectionHeaderViewHolder)?.bind(context?.getString(stringResourceId))
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        return ScitexCategoryPartFullCycleCountItemViewHolder(ScitexCategoryPartFullCycleCountItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder?, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val partsList = itemsMap.values.toList()[sectionIndex]
        // An itemIndex outside the current list binds nothing instead of throwing.
        if (itemIndex in partsList.indices) {
            val data = partsList[itemIndex]
            (viewHolder as? ScitexCategoryPartFullCycleCountItemViewHolder)?.bind(data)
        }
    }

    fun updateMap(map: MutableMap<ScitexCategoryTypesEnum, List<ScitexPartSummary>>) {
        // This changes the same map instance passed to the constructor, so any other holder of
        // that reference sees the new contents.
        itemsMap.clear()
        itemsMap.putAll(map)
        // The notification comes after the swap, so section and item counts are read from the new
        // map.
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Row for one part. It shows the code and description as the title, the category icon and a
     * quantity line.
     */
    class ScitexCategoryPartFullCycleCountItemViewHolder(private val itemBinding: ScitexCategoryPartFullCycleCountItemLayoutBinding) : SectioningAdapter.ItemViewHolder(itemBinding.root) {
        companion object {
            const val SUPPLY_ITEM_TITLE_FORMAT = "%s - %s"
            const val SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s"
        }

        fun bind(model: ScitexPartSummary) {
            // The repository may have no entry for this code. The title then shows only the code,
            // and the icon is left unchanged.
            val partDataModel = ScitexRepository.getInstance().getPartDataModel(model.partCode)
            updateDescription(partDataModel?.description, model.partCode)
            updateIcon(partDataModel?.getScitexCategoryEnum())
            updateAddedQtyLabel(model.consumableEntities)
        }

        private fun updateAddedQtyLabel(consumableEntities: ArrayList<ScitexPartConsumableEntities>) {
            // Passes zero boxes and the entity count as units. For example, three consumable
            // entities produce the label for 0 boxes and 3 units.
            val addedString = SuppliesUtils.getBoxesAndUnitsText(0, consumableEntities.size, true)
            itemBinding.supplyItemAddedQty.text = addedString
        }

        private fun updateDescription(partDescription: String?, partCode: String) {
            // For example, code "A1" with description "Ink" gives "A1 - Ink". A null or empty
            // description gives just "A1".
            val supplyName = if (partDescription.isNullOrEmpty()) {
                String.format(SUPPLY_ITEM_TITLE_FORMAT_NO_DESCRIPTION, partCode)
            } else {
                String.format(SUPPLY_ITEM_TITLE_FORMAT, partCode, partDescription)
            }

            val colorResourceId: Int = R.color.scitex_details_black70
            val sizeResourceId: Int = R.dimen.font16sp

            val spannableStringUtils = SpannableStringUtils(supplyName)
            val context = itemBinding.supplyItemDescriptionTitle.context

            // Only the part-code span is styled, in bold, font16sp size and black70 colour. The
            // title always starts with the code, so indexOf returns 0 and the span covers
            // partCode.length characters.
            spannableStringUtils.setSpannable(
                    TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD),
                    context.resources.getDimension(sizeResourceId).toInt(),
                    ResourcesCompat.getColor(context.resources, colorResourceId, null),
                    supplyName.indexOf(partCode), partCode.length)
            itemBinding.supplyItemDescriptionTitle.text = spannableStringUtils.spannableString
        }

        private fun updateIcon(categoryTypesEnum: ScitexCategoryTypesEnum?) {
            // A null category or icon leaves the image the view already shows.
            categoryTypesEnum?.iconResourceId?.let { itemBinding.categoryImageView.setImageResource(it) }
        }
    }
}
