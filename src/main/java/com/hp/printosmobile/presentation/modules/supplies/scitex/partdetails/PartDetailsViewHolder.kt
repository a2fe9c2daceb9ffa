/*
 * Fills one list row from either a box or a unit model. bind picks bindBox or bindUnit by the
 * model's type, and both go through setUpUi, which sets the icon, the styled serial and expiry
 * text, the scan-date row and the arrow. expiryDateSpannable builds the text from formatDate and
 * the status that ScitexDataManager derives from the raw expiry string; the status sets the date
 * colour and the strikethrough. Box rows open a ScitexBoxBreakdownPopup when clicked, while unit
 * rows clear the listener.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ScitexPartDetailsItemLayoutBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class PartDetailsViewHolder(var binding: ScitexPartDetailsItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * binds view holder with Box object
     */
    private fun bindBox(model: ScitexSerialDataModel.BoxModel, categoryEnum: ScitexCategoryTypesEnum, showBreakdownArrow: Boolean, shouldHideScanDate: Boolean) {
        // A box row always uses the box drawable whatever the category, and always shows its
        // expiry date because false is passed for hiding. Its scan date is hidden when the model
        // flag is true or when the caller asks.
        setUpUi(showBreakdownArrow,
                R.drawable.box,
                model.serial,
                model.expiryDate,
                model.scanDate,
                false,
                (model.shouldHideUnitScanDate != null && model.shouldHideUnitScanDate == true) || shouldHideScanDate)
        // The popup is opened with isInPreviewScreen false, so its rows show scan dates unless a
        // model hides them.
        binding.root.setOnClickListener { v ->
            val dialog = ScitexBoxBreakdownPopup.getInstance(
                    model,
                    categoryEnum,
                    false)
            // The row's context must be a BaseActivity; any other context makes this cast throw.
            DialogManager.openDialog(dialog, v.context as BaseActivity, ScitexBoxBreakdownPopup.TAG)
        }
    }

    /**
     * binds view holder with Unit object
     */
    private fun bindUnit(model: ScitexSerialDataModel.UnitModel, categoryEnum: ScitexCategoryTypesEnum, shouldHideScanDate: Boolean) {
        setUpUi(false, categoryEnum.iconResourceId,
                model.serial,
                model.expiryDate,
                model.scanDate,
                model.shouldHideUnitExpirationDate,
                (model.shouldHideUnitScanDate != null && model.shouldHideUnitScanDate == true) || shouldHideScanDate)
        // Clearing the listener stops a recycled holder that last showed a box from still opening
        // a popup.
        binding.root.setOnClickListener(null)
    }

    /**
     * sets up all the basic ui which is same across all list item types
     */
    private fun setUpUi(showBreakdownArrow: Boolean, imagePlaceHolderId: Int, serial: String, expiryDate: String?, scanDate: String?, shouldHideUnitExpirationDate: Boolean?, shouldHideScanDate: Boolean?) {
        binding.partTypeImageView.setImageResource(imagePlaceHolderId)

        binding.expiryDateLabel.text = expiryDateSpannable(serial, expiryDate, shouldHideUnitExpirationDate)

        // A null flag counts as hide, because only an explicit false shows the row.
        HPUIUtils.setVisibility((shouldHideScanDate == false), binding.llScanDate)
        // An empty or null scan date hides the row whatever the flag says, so the row shows only
        // when the flag is false and a date exists.
        if (scanDate.isNullOrEmpty()) {
            HPUIUtils.setVisibility(false, binding.llScanDate)
        } else {
            binding.scanDateLabel.text = formatDate(scanDate)
        }

        HPUIUtils.setVisibility(showBreakdownArrow, binding.clickArrow)
    }

    /**
     * method to format date
     */
    private fun formatDate(expiryDate: String?): String {
        return if (!expiryDate.isNullOrEmpty()) {
            // The input must carry an offset for parse to succeed; otherwise it throws
            // DateTimeParseException.
            val instant = OffsetDateTime.parse(expiryDate).toInstant()
            // Formatting in UTC shows the UTC calendar day, which can differ from the local day
            // near midnight.
            DateTimeFormatter.ofPattern(itemView.context.getString(R.string.scitex_date_format)).withZone(ZoneOffset.UTC).format(instant)
        } else "-"
    }

    /**
     * method to get spanned expiry date for view holder
     */
    private fun expiryDateSpannable(serial: String, expiryDate: String?, shouldHideUnitDates: Boolean?): SpannableString {
        val expiryDateString = formatDate(expiryDate)
        // Status comes from the raw expiry string, not the formatted one.
        val enum = ScitexDataManager.scitexConsumableSerialStatusEnumFrom(expiryDate)
        val tf = TypefaceManager.getTypeface(itemView.context, TypefaceManager.HPTypeface.HP_BOLD)
        val textSize = itemView.context.resources.getDimension(R.dimen.font16sp).toInt()
        // Only non-VALID statuses get their own colour; valid dates use the normal text colour.
        val colorId = if (enum != ScitexConsumableSerialStatusEnum.VALID) enum.colorResourceId else R.color.supplies_main_text_color
        // When dates are hidden the text is the serial alone; otherwise the format string holds
        // both the serial and the formatted date.
        val unitExpiryDateString = if (shouldHideUnitDates == true) serial else itemView.context.getString(R.string.scitex_part_details_expiration_date, serial, expiryDateString)
        val spannable = SpannableString(unitExpiryDateString)
        spannable.setSpan(AbsoluteSizeSpan(textSize), 0, unitExpiryDateString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // indexOf marks the first occurrence of the serial in bold.
        spannable.setSpan(CustomTypefaceSpan("", tf), unitExpiryDateString.indexOf(serial), unitExpiryDateString.indexOf(serial) + serial.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        // Only an explicit false colours the date, so a unit with a null flag shows its date in
        // plain colour.
        if (shouldHideUnitDates == false) {
            spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(itemView.context.resources, colorId, null)), unitExpiryDateString.indexOf(expiryDateString), unitExpiryDateString.indexOf(expiryDateString) + expiryDateString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // Expired items get the serial struck through even when dates are hidden.
        if (enum == ScitexConsumableSerialStatusEnum.EXPIRED) {
            spannable.setSpan(StrikethroughSpan(), unitExpiryDateString.indexOf(serial), unitExpiryDateString.indexOf(serial) + serial.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

    /**
     * general bind method which delegates the call to respective other methods
     * after checking the item type
     */
    fun bind(model: ScitexSerialDataModel, categoryEnum: ScitexCategoryTypesEnum, showBreakdownArrow: Boolean, shouldHideScanDate: Boolean) {

        if (model is ScitexSerialDataModel.BoxModel) {
            bindBox(model, categoryEnum, showBreakdownArrow, shouldHideScanDate)
        } else {
            // Any model that is not a BoxModel is cast to UnitModel, so any other subtype would
            // throw here.
            bindUnit(model as ScitexSerialDataModel.UnitModel, categoryEnum, shouldHideScanDate)
        }
    }
}
