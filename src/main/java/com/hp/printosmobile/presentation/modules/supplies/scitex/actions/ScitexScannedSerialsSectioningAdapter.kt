/*
 * Shows scanned serials grouped by part in a sticky-header list, where each ScitexPartDataView in
 * partsList is one section and its serialsList supplies that section's rows. updateList refills
 * the shared partsList in place and triggers a full refresh, after which the SectioningAdapter
 * callbacks read counts, headers and rows from that same list. Rows are drawn as boxes, which open
 * a breakdown popup on tap, or as units, which are not tappable. Both kinds post an HPEvent on
 * long press. Serial text is styled so the serial part is bold and struck through when expired.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.actions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ScitexScannedSerialViewholderLayoutBinding
import com.hp.printosmobile.databinding.ScitexSupplyItemHeaderBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexBoxBreakdownPopup
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexSerialDataModel
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * partsList is kept by reference and cleared and refilled by updateList, so the list passed in
 * here is modified by this adapter. screenPartCode may be null, in which case no section matches
 * it.
 */
class ScitexScannedSerialsSectioningAdapter(private val partsList: MutableList<ScitexPartDataView>,
                                            private val screenPartCode: String?
) : SectioningAdapter() {

    override fun getNumberOfSections(): Int = partsList.size

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        // An index outside partsList yields zero items instead of throwing.
        return if (partsList.indices.contains(sectionIndex)) partsList[sectionIndex].serialsList.size else 0
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        // The order of cases matters: the screen-part check runs first, so a matching first
        // section stays headerless even when it has serials. Example with screenPartCode "A" and
        // sections A(3 serials), B(0), C(2): headers are false, false, true.
        return when {
            /**The first section has no header when it belongs to the part shown on this screen*/
            sectionIndex == 0 &&
                    screenPartCode == partsList[0].partName -> false
            /**Sections without scanned serials get no header*/
            getNumberOfItemsInSection(sectionIndex) > 0 -> true
            else -> false
        }
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean = false

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): HeaderViewHolder {
        // The non-null assertion throws if the library passes a null parent.
        val inflater = LayoutInflater.from(parent!!.context)
        val binding = ScitexSupplyItemHeaderBinding.inflate(inflater, parent, false)
        return ScannedSerialSectionHeaderViewHolder(binding)
    }


    /**
     * Headers that are never shown for section 0 still get the separator rule, so a headerless
     * first section simply means the next header keeps its divider.
     */
    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder?, sectionIndex: Int, headerUserType: Int) {
        if (viewHolder is ScannedSerialSectionHeaderViewHolder) {
            if (partsList.indices.contains(sectionIndex)) {
                //on the first section we do not need a top divide line
                viewHolder.bind(partsList[sectionIndex], sectionIndex == 0)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, itemUserType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent!!.context)
        val binding = ScitexScannedSerialViewholderLayoutBinding.inflate(inflater, parent, false)
        return ScitexScannedSerialItemViewHolder(binding)
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder?, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        // itemIndex is not range-checked; it relies on the library only asking for indices below
        // getNumberOfItemsInSection for that section.
        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex, itemUserType)
        if (partsList.indices.contains(sectionIndex)) {
            val groupItem = partsList[sectionIndex]
            val scitexSerialDataModel = groupItem.serialsList[itemIndex]
            if (viewHolder is ScitexScannedSerialItemViewHolder) {
                viewHolder.bind(scitexSerialDataModel, groupItem.categoryTypesEnum)
            }
        }
    }

    class ScannedSerialSectionHeaderViewHolder(val binding: ScitexSupplyItemHeaderBinding) : HeaderViewHolder(binding.root) {

        fun bind(scitexPartDataView: ScitexPartDataView, shouldShowTopSeparator: Boolean) {
            binding.topSeparator.visibility = if (shouldShowTopSeparator)
                View.VISIBLE else View.GONE
            binding.supplyItemDescription.text = scitexPartDataView.partDescription
            binding.supplyItemPartNumber.text = scitexPartDataView.partName
            binding.categoryImageView.setImageResource(scitexPartDataView.categoryTypesEnum.iconResourceId)
        }
    }

    /**
     * View holders are recycled between box and unit rows, so each bind path resets the click
     * arrow and click listeners it does not use.
     */
    class ScitexScannedSerialItemViewHolder(val binding: ScitexScannedSerialViewholderLayoutBinding) : ItemViewHolder(binding.root) {

        /**
         * setPadding takes raw pixels, so these values are not scaled by screen density.
         */
        private val listingIndentation = 105
        private val defaultPadding = 5

        /**
         * A model that is neither BoxModel nor UnitModel gets only the padding and keeps whatever
         * text and listeners the recycled view last had.
         */
        fun bind(dataModel: ScitexSerialDataModel, categoryTypesEnum: ScitexCategoryTypesEnum) {
            if (dataModel is ScitexSerialDataModel.BoxModel) {
                bindBox(dataModel, categoryTypesEnum)
            }
            if (dataModel is ScitexSerialDataModel.UnitModel) {
                bindUnit(dataModel, categoryTypesEnum)
            }
            // Indent the item to shift it slightly right
            binding.llSupplyItem.setPadding(listingIndentation, defaultPadding, defaultPadding, defaultPadding)
        }

        private fun bindUnit(dataModel: ScitexSerialDataModel.UnitModel, categoryTypesEnum: ScitexCategoryTypesEnum) {
            // Passing the full serial length makes the bold and strikethrough spans cover the
            // whole text, since a unit row shows only its serial.
            binding.supplyItemDescriptionTitle.text = serialAndCountSpannable(dataModel.serial, dataModel.serial.length, dataModel.expiryDate)
            binding.categoryImageView.setImageResource(categoryTypesEnum.iconResourceId)
            HPUIUtils.setVisibility(false, binding.clickArrow)
            // The listener is cleared because a recycled box row would otherwise still open the
            // box popup.
            binding.root.setOnClickListener(null)
            binding.root.isLongClickable = true
            binding.root.setOnLongClickListener { ScitexUnitLongClickEvent(dataModel.partCode, dataModel.serial).selfPost(); true }
        }

        private fun bindBox(dataModel: ScitexSerialDataModel.BoxModel, categoryTypesEnum: ScitexCategoryTypesEnum) {
            binding.categoryImageView.setImageResource(R.drawable.box)
            val context = binding.root.context
            val unitsCount = dataModel.unitsList.size.toString()
            // The singular string is used only for exactly one unit, and the plural is used for
            // zero as well. For serial "B12" with 3 units, the text is "B12 " plus the formatted
            // plural message, and the bold span covers the first 3 characters.
            val unitMessageStrId = if (dataModel.unitsList.size == 1) R.string.track_trace_one_unit else R.string.track_trace_units
            val unitsMessage = context.resources.getString(unitMessageStrId, unitsCount)
            val descriptionText = "${dataModel.serial} $unitsMessage"

            binding.supplyItemDescriptionTitle.text = serialAndCountSpannable(descriptionText, dataModel.serial.length, dataModel.expiryDate)
            HPUIUtils.setVisibility(true, binding.clickArrow)
            binding.root.setOnClickListener {
                val scitexBoxBreakdownPopup = ScitexBoxBreakdownPopup.getInstance(dataModel, categoryTypesEnum, true)
                // The cast throws ClassCastException if the row's context is not a BaseActivity.
                DialogManager.openDialog(scitexBoxBreakdownPopup, context as BaseActivity, ScitexBoxBreakdownPopup.TAG)
            }

            binding.root.isLongClickable = true
            binding.root.setOnLongClickListener {
                ScitexBoxLongClickEvent(dataModel.partCode, dataModel.serial).selfPost()
                true
            }
        }

        /**
         * Size and color cover the whole string, while bold and strikethrough cover only the first
         * serialStringLength characters. serialStringLength must not exceed the string length, or
         * setSpan throws.
         */
        private fun serialAndCountSpannable(serialAndCountString: String, serialStringLength: Int,expiryDate: String?): CharSequence {
            val mediumBlack70stringFontSize = itemView.context.resources.getDimension(R.dimen.font16sp).toInt()
            val boldTypeface: Typeface = TypefaceManager.getTypeface(itemView.context, TypefaceManager.HPTypeface.HP_BOLD)

            val spannable = SpannableString(serialAndCountString)
            spannable.setSpan(
                AbsoluteSizeSpan(mediumBlack70stringFontSize)
                , 0, serialAndCountString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(itemView.context.resources, R.color.scitex_details_black70, null)
                )
                , 0, serialAndCountString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                CustomTypefaceSpan("", boldTypeface)
                , 0, serialStringLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Only an EXPIRED status derived from expiryDate adds the strikethrough, and every
            // other status leaves the serial plain.
            if (ScitexDataManager.scitexConsumableSerialStatusEnumFrom(expiryDate) == ScitexConsumableSerialStatusEnum.EXPIRED){
                spannable.setSpan(StrikethroughSpan()
                    ,0,serialStringLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return spannable
        }
    }

    /**
     * The serials of the incoming objects are reordered in place before they are stored.
     */
    fun updateList(list: MutableList<ScitexPartDataView>) {
        list.forEach { partsView ->
            if (partsView.serialsList.size > 1) {
                // Move the box item on top of the unit items in each component
                partsView.serialsList.sortByDescending { it is ScitexSerialDataModel.BoxModel }
            }
        }
        // Clearing and refilling keeps the same list instance that the section callbacks read
        // from.
        partsList.clear()
        partsList.addAll(list)
        // Every section is refreshed, because section counts and headers may all have changed.
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Posted through selfPost from the long-click listeners, these events carry the row's part
     * code and serial to whatever subscribes to them. The long-click handlers return true, so no
     * normal click fires after the long press.
     */
    class ScitexBoxLongClickEvent(val partCode: String, val boxSerial: String) : HPEvent()
    class ScitexUnitLongClickEvent(val partCode: String, val unitSerial: String) : HPEvent()
}
