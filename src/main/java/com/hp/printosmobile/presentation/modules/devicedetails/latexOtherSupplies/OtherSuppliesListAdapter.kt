/*
 * Shows a device's other supplies as a RecyclerView list, one card per LFProSupplyModel.
 * getItemViewType maps each model's runtime type to one of five view-type codes,
 * onCreateViewHolder inflates a layout and holder for that code, and onBindViewHolder dispatches
 * on the model type again to a bind helper. Each helper fills in name, image, status and, where
 * the model has it, remaining capacity, using three shared helpers that build the status chip and
 * the colored, partly bold text. The context and the bold typeface are captured in
 * onCreateViewHolder and read by every bind helper. showMoreDetails decides whether manufacturer
 * and number views are filled.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProAirflowFiltersModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCLeaningContainerModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCondensationCollectorModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProDistilledWaterTankModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMaintenanceCartridgeMainModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMaintenanceCartridgeModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMonocassetteInfoModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProWiperAndContainerModel
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

/**
 * showMoreDetails is fixed for the adapter's life. When it is false, the bind helpers leave the
 * manufacturer and number views exactly as the layout inflated them.
 */
class OtherSuppliesListAdapter(
    private val lFProSupplyModels: List<LFProSupplyModel>,
    private val showMoreDetails: Boolean
) :
    RecyclerView.Adapter<OtherSuppliesListAdapter.OtherSuppliesListViewHolder>() {

    /**
     * The doubled percent sign is a literal in String.format, so the value "42" becomes "42 %".
     */
    private val REMAINING_CAPACITY_TEXT_FORMAT = "%s %%"

    /**
     * getItemViewType returns these codes and onCreateViewHolder matches them. RecyclerView keeps
     * a separate recycled-holder pool per code, so two codes never share holders even when they
     * inflate the same layout.
     */
    private var DISTILLED_WATER_TANK_TYPE = 0
    private val MAINTENANCE_CARTRIDGE_TYPE = 1
    private val CLEANING_CONTAINER = 2
    private val AIRFLOW_FILTER = 3
    private val CONDENSATION_COLLECTOR = 4

    /**
     * Both are reassigned from the parent's context on every onCreateViewHolder call, and the bind
     * helpers read them. RecyclerView creates a holder before binding one, so they are set by the
     * time any bind helper runs.
     */
    private lateinit var context: Context
    private lateinit var hpBold: Typeface

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OtherSuppliesListViewHolder {
        this.context = viewGroup.context
        this.hpBold = TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD)

        return when (viewType) {
            DISTILLED_WATER_TANK_TYPE -> {
                DistilledWaterTankViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lfpro_other_supplies_distilled_water_tank_item, viewGroup, false))
            }
            MAINTENANCE_CARTRIDGE_TYPE -> {
                MaintenanceCartridgeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lfpro_other_supplies_maintenance_cartridge_item, viewGroup, false))
            }
            // Condensation collectors reuse the cleaning-container layout and holder but keep
            // their own code, so their holders are pooled apart. Their part-number view, which
            // bindCondensationCollector never writes, therefore keeps its inflated state.
            CLEANING_CONTAINER, CONDENSATION_COLLECTOR -> {
                CleaningContainerViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lfpro_other_supplies_cleaning_container_item, viewGroup, false))
            }
            AIRFLOW_FILTER -> {
                AirflowFilterViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lfpro_other_supplies_airflow_filter_item, viewGroup, false))
            }
            else -> {
                AirflowFilterViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lfpro_other_supplies_airflow_filter_item, viewGroup, false))
            }
        }
    }

    /**
     * The code chosen here decides which holder class onCreateViewHolder builds, and
     * onBindViewHolder then casts to that class, so the three methods have to stay in step. This
     * when is an expression without an else branch. It compiles only because LFProSupplyModel is
     * sealed and these five type checks cover it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (lFProSupplyModels[position]) {
            is LFProDistilledWaterTankModel -> {
                DISTILLED_WATER_TANK_TYPE
            }
            is LFProMaintenanceCartridgeMainModel -> {
                MAINTENANCE_CARTRIDGE_TYPE
            }
            is LFProCLeaningContainerModel -> {
                CLEANING_CONTAINER
            }
            is LFProAirflowFiltersModel -> {
                AIRFLOW_FILTER
            }
            is LFProCondensationCollectorModel -> {
                CONDENSATION_COLLECTOR
            }
        }
    }

    /**
     * The casts below hold only while this when and getItemViewType map each model type to the
     * same holder class. Being a statement, this when leaves a model that matches no branch
     * unbound.
     */
    override fun onBindViewHolder(viewHolder: OtherSuppliesListViewHolder, position: Int) {
        val currentSupply = lFProSupplyModels[position]
        when (currentSupply) {
            is LFProDistilledWaterTankModel -> {
                bindDistilledWaterTank((viewHolder as DistilledWaterTankViewHolder), currentSupply as LFProDistilledWaterTankModel)
            }
            is LFProWiperAndContainerModel, is LFProMaintenanceCartridgeModel, is LFProMonocassetteInfoModel -> {
                // Wiper-and-container, maintenance-cartridge and monocassette models share the
                // maintenance-cartridge holder. They also share one helper, which reads them
                // through LFProMaintenanceCartridgeMainModel.
                bindMaintenanceCartridge((viewHolder as MaintenanceCartridgeViewHolder), currentSupply as LFProMaintenanceCartridgeMainModel)
            }
            is LFProAirflowFiltersModel -> {
                bindAirflowFilter((viewHolder as AirflowFilterViewHolder), currentSupply as LFProAirflowFiltersModel)
            }
            is LFProCLeaningContainerModel -> {
                bindCleanContainer((viewHolder as CleaningContainerViewHolder), currentSupply as LFProCLeaningContainerModel)
            }
            is LFProCondensationCollectorModel -> {
                bindCondensationCollector((viewHolder as CleaningContainerViewHolder), currentSupply as LFProCondensationCollectorModel)
            }
        }
    }

    /**
     * Makes targetTextView visible and colors infoText and everything after it in R.color.c1a,
     * leaving the label before it uncolored. For example, mainText "Part: AB12 (new)" with
     * infoText "AB12" gives start index 6, so characters 6 to 16, "AB12 (new)", are colored.
     * infoText must occur in mainText, because indexOf returns -1 otherwise and setSpan rejects a
     * negative start.
     */
    private fun displayInformation(mainText: String, infoText: String, targetTextView: TextView) {
        HPUIUtils.setVisibility(true, targetTextView)
        val spannable = SpannableString(mainText)
        val productIdStartIndex = mainText.indexOf(infoText)
        spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.c1a)), productIdStartIndex, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        targetTextView.text = spannable
    }

    /**
     * Formats the value, puts it into the remaining-capacity string resource, and colors and bolds
     * it through the end of the text. For "42", formattedValue is "42 %", and the spans start
     * where "42" first appears in the resulting text, so they cover the percent sign as well.
     */
    private fun displayRemainingCapacity(remainingCapacity: String, targetTextView: TextView) {
        HPUIUtils.setVisibility(true, targetTextView)
        // "--" stands for a missing value and is shown without the percent sign
        val formattedValue = if (remainingCapacity != "--") String.format(REMAINING_CAPACITY_TEXT_FORMAT, remainingCapacity) else remainingCapacity
        val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_remaining_capacity_with_value, formattedValue)
        val spannable = SpannableString(mainText)
        // The raw value is searched instead of formattedValue, which also finds "--". If the
        // resource's own wording holds the same characters earlier, the spans start there instead.
        val remainingCapacityStartIndex = mainText.indexOf(remainingCapacity)
        spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.c1a)), remainingCapacityStartIndex, mainText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(CustomTypefaceSpan("", hpBold), remainingCapacityStartIndex, mainText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        targetTextView.text = spannable
    }

    /**
     * The card background comes from the status type's color resource. An icon id of 0 means the
     * type has no icon. Both branches set visibility because a recycled holder may still show, or
     * have hidden, the previous supply's icon.
     */
    private fun displayStatus(status: LFProSupplyModel.Status, statusCard: CardView, statusText: TextView, statusIcon: ImageView) {
        statusCard.setCardBackgroundColor(ContextCompat.getColor(context, status.statusType.statusColor))
        statusText.setText(status.statusText)
        if (status.statusType.statusIcon != 0) {
            HPUIUtils.setVisibility(true, statusIcon)
            statusIcon.setImageDrawable(context.getDrawable(status.statusType.statusIcon))
        } else {
            HPUIUtils.setVisibility(false, statusIcon)
        }
    }

    /**
     * The product number goes into the holder's part-number view, labeled with the product-number
     * string. Each present optional value is displayed through the shared helpers, and each null
     * hides its view.
     */
    private fun bindCleanContainer(viewHolder: CleaningContainerViewHolder, currentSupply: LFProCLeaningContainerModel) {
        viewHolder.supplyImage.setImageDrawable(context.getDrawable(currentSupply.supplyImage))
        viewHolder.textSupplyName.text = context.getText(currentSupply.supplyName)
        displayStatus(currentSupply.status, viewHolder.statusCard, viewHolder.statusText, viewHolder.statusIcon)

        // A null capacity hides the capacity view.
        currentSupply.remainingCapacity?.let {
            displayRemainingCapacity(it, viewHolder.remainingCapacityText)
        } ?: HPUIUtils.setVisibility(false, viewHolder.remainingCapacityText)

        // With showMoreDetails false the part-number view is not touched, so it keeps the
        // visibility and text it was inflated with.
        if (showMoreDetails) {
            currentSupply.productNumber?.let {
                val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_product_number, it)
                displayInformation(mainText, it, viewHolder.partNumberText)
            } ?: HPUIUtils.setVisibility(false, viewHolder.partNumberText)
        }
    }

    /**
     * Follows bindCleanContainer without the product-number step, so the part-number view of this
     * holder is never written for this supply type.
     */
    private fun bindCondensationCollector(viewHolder: CleaningContainerViewHolder, currentSupply: LFProCondensationCollectorModel) {
        viewHolder.supplyImage.setImageDrawable(context.getDrawable(currentSupply.supplyImage))
        viewHolder.textSupplyName.text = context.getText(currentSupply.supplyName)
        displayStatus(currentSupply.status, viewHolder.statusCard, viewHolder.statusText, viewHolder.statusIcon)

        currentSupply.remainingCapacity?.let {
            displayRemainingCapacity(it, viewHolder.remainingCapacityText)
        } ?: HPUIUtils.setVisibility(false, viewHolder.remainingCapacityText)
    }

    /**
     * Same flow as bindCleanContainer, with the manufacturer shown in place of the product number.
     */
    private fun bindAirflowFilter(viewHolder: AirflowFilterViewHolder, currentSupply: LFProAirflowFiltersModel) {
        viewHolder.supplyImage.setImageDrawable(context.getDrawable(currentSupply.supplyImage))
        viewHolder.textSupplyName.text = context.getText(currentSupply.supplyName)
        displayStatus(currentSupply.status, viewHolder.statusCard, viewHolder.statusText, viewHolder.statusIcon)

        currentSupply.remainingCapacity?.let {
            displayRemainingCapacity(it, viewHolder.remainingCapacityText)
        } ?: HPUIUtils.setVisibility(false, viewHolder.remainingCapacityText)

        if (showMoreDetails) {
            currentSupply.manufacturer?.let {
                val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_manufacturer, it)
                displayInformation(mainText, it, viewHolder.manufacturerText)
            } ?: HPUIUtils.setVisibility(false, viewHolder.manufacturerText)
        }
    }

    /**
     * Distilled water tanks show no remaining capacity, and their holder has no capacity view.
     * Only image, name, status and, under showMoreDetails, the manufacturer are filled in.
     */
    private fun bindDistilledWaterTank(viewHolder: DistilledWaterTankViewHolder, currentSupply: LFProDistilledWaterTankModel) {
        viewHolder.supplyImage.setImageDrawable(context.getDrawable(currentSupply.supplyImage))
        viewHolder.textSupplyName.text = context.getText(currentSupply.supplyName)

        displayStatus(currentSupply.status, viewHolder.statusCard, viewHolder.statusText, viewHolder.statusIcon)
        if (showMoreDetails) {
            currentSupply.manufacturer?.let {
                val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_manufacturer, it)
                displayInformation(mainText, it, viewHolder.manufacturerText)
            } ?: HPUIUtils.setVisibility(false, viewHolder.manufacturerText)
        }
    }

    /**
     * Fills every view the maintenance-cartridge holder binds, for each of the three model types
     * onBindViewHolder routes here.
     */
    private fun bindMaintenanceCartridge(viewHolder: MaintenanceCartridgeViewHolder, currentSupply: LFProMaintenanceCartridgeMainModel) {
        viewHolder.supplyImage.setImageDrawable(context.getDrawable(currentSupply.supplyImage))
        viewHolder.textSupplyName.text = context.getText(currentSupply.supplyName)
        displayStatus(currentSupply.status, viewHolder.statusCard, viewHolder.statusText, viewHolder.statusIcon)

        currentSupply.remainingCapacity?.let {
            displayRemainingCapacity(it, viewHolder.remainingCapacityText)
        } ?: HPUIUtils.setVisibility(false, viewHolder.remainingCapacityText)

        // Manufacturer and product number are independent of each other. A null one is skipped and
        // its view is hidden.
        if (showMoreDetails) {
            currentSupply.manufacturer?.let {
                val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_manufacturer, it)
                displayInformation(mainText, it, viewHolder.manufacturerText)
            } ?: HPUIUtils.setVisibility(false, viewHolder.manufacturerText)

            currentSupply.productNumber?.let {
                val mainText = context.getString(R.string.lfpro_device_detail_other_supplies_product_number, it)
                displayInformation(mainText, it, viewHolder.productNumberText)
            } ?: HPUIUtils.setVisibility(false, viewHolder.productNumberText)
        }
    }

    override fun getItemCount(): Int {
        return lFProSupplyModels.size
    }

    /**
     * This common base lets one adapter type parameter cover all four holders. ButterKnife.bind
     * runs in this init, before any subclass body, and finds the binding class for the runtime
     * subclass. The assigned views survive because the subclasses' lateinit properties have no
     * initializers to overwrite them. Their backing fields take the setter's visibility, so the
     * binding classes can write them directly.
     */
    open class OtherSuppliesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Field names and ids must match those that the DistilledWaterTankViewHolder binding class
     * assigns and clears.
     */
    class DistilledWaterTankViewHolder(itemView: View) : OtherSuppliesListViewHolder(itemView) {

        @BindView(R.id.iv_supply)
        lateinit var supplyImage: ImageView

        @BindView(R.id.tv_supply_name)
        lateinit var textSupplyName: TextView

        @BindView(R.id.status_card)
        lateinit var statusCard: CardView

        @BindView(R.id.tv_supply_status)
        lateinit var statusText: TextView

        @BindView(R.id.iv_status_icon)
        lateinit var statusIcon: ImageView

        @BindView(R.id.tv_manufacturer)
        lateinit var manufacturerText: TextView
    }

    class MaintenanceCartridgeViewHolder(itemView: View) : OtherSuppliesListViewHolder(itemView) {
        @BindView(R.id.iv_supply)
        lateinit var supplyImage: ImageView

        @BindView(R.id.tv_supply_name)
        lateinit var textSupplyName: TextView

        @BindView(R.id.status_card)
        lateinit var statusCard: CardView

        @BindView(R.id.tv_supply_status)
        lateinit var statusText: TextView

        @BindView(R.id.iv_status_icon)
        lateinit var statusIcon: ImageView

        @BindView(R.id.tv_manufacturer)
        lateinit var manufacturerText: TextView

        @BindView(R.id.tv_product_number)
        lateinit var productNumberText: TextView

        @BindView(R.id.tv_remaining_capacity)
        lateinit var remainingCapacityText: TextView
    }

    class AirflowFilterViewHolder(itemView: View) : OtherSuppliesListViewHolder(itemView) {

        @BindView(R.id.iv_supply)
        lateinit var supplyImage: ImageView

        @BindView(R.id.tv_supply_name)
        lateinit var textSupplyName: TextView

        @BindView(R.id.status_card)
        lateinit var statusCard: CardView

        @BindView(R.id.tv_supply_status)
        lateinit var statusText: TextView

        @BindView(R.id.iv_status_icon)
        lateinit var statusIcon: ImageView

        @BindView(R.id.tv_manufacturer)
        lateinit var manufacturerText: TextView

        @BindView(R.id.tv_remaining_capacity)
        lateinit var remainingCapacityText: TextView
    }

    /**
     * Shared by cleaning containers and condensation collectors. Only bindCleanContainer writes
     * partNumberText.
     */
    class CleaningContainerViewHolder(itemView: View) : OtherSuppliesListViewHolder(itemView) {

        @BindView(R.id.iv_supply)
        lateinit var supplyImage: ImageView

        @BindView(R.id.tv_supply_name)
        lateinit var textSupplyName: TextView

        @BindView(R.id.status_card)
        lateinit var statusCard: CardView

        @BindView(R.id.tv_supply_status)
        lateinit var statusText: TextView

        @BindView(R.id.iv_status_icon)
        lateinit var statusIcon: ImageView

        @BindView(R.id.tv_part_number)
        lateinit var partNumberText: TextView

        @BindView(R.id.tv_remaining_capacity)
        lateinit var remainingCapacityText: TextView
    }
}
