/*
 * Shows details for a list of Latex printheads handed over in the intent extras. The first entry
 * is shown on open, and a LatexPrintHeadSelectedEvent received by the subscriber redraws the color
 * name, status card, description and info rows for the chosen model. startPrintheadDetailsActivity
 * packs the list, device name, serial and optional configuration into extras, and lazy properties
 * read them back. onCreate finishes before the binding is inflated when the list is null or empty,
 * so every method touching binding relies on that early exit. Sharing screenshots the scroll view,
 * stores the image and shares it with a body built by DeepLinkUtils.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.printheaddetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityPrintheadDetailsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel.HealthGaugeStatus
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel.StatusDescription
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel.WarrantyStatus
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexPrintHeadSelectedEvent
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity
import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadAdapter
import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadModel
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrintHeadDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityPrintheadDetailsBinding

    /**
     * Read on first access and cast with as?, so a missing extra or a value of another type gives
     * null instead of throwing; onCreate then finishes the screen.
     */
    private val printheadModelList: List<PrintHeadModel>? by lazy { intent.extras?.getSerializable(ARG_MODEL) as? List<PrintHeadModel> }
    private val deviceName: String? by lazy { intent.extras?.getString(ARG_DEVICE_NAME) }
    private val deviceSerial: String? by lazy { intent.extras?.getString(ARG_DEVICE_SERIAL) }
    /**
     * The starter stores this with putSerializable, but a String value read back with getString
     * still comes out as the same string; when the starter skips it, this is null.
     */
    private val configuration: String? by lazy { intent.extras?.getString(ARG_CONFIG) }

    override fun getLayoutResource() = R.layout.activity_printhead_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here leaves the lateinit binding uninitialized, so nothing after this point
        // may run for an empty list, or accessing binding would throw.
        if (printheadModelList.isNullOrEmpty()) {
            finish()
            return
        }

        binding = ActivityPrintheadDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        displayModel()

        Analytics.sendEvent("view screen", "latex device printhead details")
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so the UI updates after the
     * posting call returns instead of inside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onPrintHeadSelectedEvent(event: LatexPrintHeadSelectedEvent) {
        onPrintHeadSelected(event.model)
        Analytics.sendEvent("view print head details")
    }

    private fun setUpToolbar() {
        super.setupToolbar(binding.includes.toolbar)

        binding.includes.toolbarDisplayTitle.setText(R.string.printhead_details_screen_title)

        val shareButton = binding.includes.shareButton
        shareButton.visibility = View.VISIBLE
        shareButton.setOnClickListener {
            // Debounced so rapid taps do not start several share requests; the capture itself runs
            // from onSharePermissionsGranted.
            HPUIUtils.debounce(shareButton) { requestShare() }
        }
    }

    private fun displayModel() {
        setPrintHeadConfigurationLabel()
        val adapter = PrintHeadAdapter(this, printheadModelList, true)
        binding.printheadRecyclerView.adapter = adapter
        // Cache size equals the item count, so every printhead row stays bound instead of being
        // recycled while scrolling.
        binding.printheadRecyclerView.setItemViewCacheSize(adapter.itemCount)

        // The first printhead is selected initially; getOrNull avoids an exception, and a null
        // result is ignored by onPrintHeadSelected.
        onPrintHeadSelected(printheadModelList?.getOrNull(0))
    }

    private fun setPrintHeadConfigurationLabel() {
        // Only the configuration value inside the formatted sentence gets the bold typeface span;
        // with no configuration the label is hidden.
        configuration?.let {
            val configText = getString(R.string.latex_printhead_carriage_configuration, it)

            val spannable = HPUIUtils.getSpannable(
                configText,
                it,
                CustomTypefaceSpan(
                    "",
                    TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)
                )
            )

            binding.printHeadConfigurationTextView.text = spannable
            binding.printHeadConfigurationTextView.visibility = View.VISIBLE
        } ?: run {
            binding.printHeadConfigurationTextView.visibility = View.GONE
        }
    }

    private fun onPrintHeadSelected(model: PrintHeadModel?) {
        // A null model leaves the previous panels unchanged.
        if (model == null) return
        displayColorName(model)
        displayStatusCard(model)
        displayDescription(model)
        displayInfo(model)
    }

    private fun displayColorName(model: PrintHeadModel) {
        // Dummy entries have no ink list to name, so the product name is shown instead.
        if (model.isDummy) {
            binding.colorNameTextView.text = model.productName
        } else {
            val inkBuilder = StringBuilder()
            model.inkModelList?.apply {
                // Joins ink names with " - ", so inks A and B give "A - B"; the separator is
                // skipped only for the element at index 0.
                forEach { inkModel ->
                    if (indexOf(inkModel) != 0) inkBuilder.append(" - ")

                    // Unknown inks fall back to the raw API name because they have no localized
                    // string.
                    inkBuilder.append(if (inkModel.inkEnum == InkModel.InkEnum.UNKNOWN) {
                        inkModel.inkApiName
                    } else {
                        getString(inkModel.inkEnum.localizedNameId)
                    })
                }
            }
            binding.colorNameTextView.text = inkBuilder.toString()
        }
    }

    private fun displayStatusCard(model: PrintHeadModel) {
        // Local extension that applies one StatusDescription: an icon id of 0 clears the icon,
        // then text and card color are set.
        fun StatusDescription.setupStatusGUI() {
            binding.statusIcon.setImageDrawable(
                if (stateIconId == 0) null else ContextCompat.getDrawable(
                    this@PrintHeadDetailsActivity, stateIconId,
                )
            )

            binding.inkStatusTextView.setText(stateResourceId)

            binding.statusCard.setCardBackgroundColor(ContextCompat.getColor(this@PrintHeadDetailsActivity, cardBackgroundColor))
        }

        var statusID = model.statusID
        // Status IDs in 129..255 and 257..511 are mapped back to their base status
        statusID = if (statusID != null && statusID in 129..255) {
            statusID - 128
        } else if (statusID != null && statusID in 257..511) {
            statusID - 256
        } else {
            statusID
        }

        when {
            // Checked in order: non-HP ink wins, then an altered head unless its normalized status
            // is one of the listed IDs, otherwise the normalized ID is mapped.
            model.isUsedWithNonHpInk -> StatusDescription.NON_HP
            model.isAltered && !listOf(2, 4, 8, 16, 32, 512).contains(statusID) -> StatusDescription.NON_HP_INK_IN_USE
            else -> StatusDescription.from(statusID)
        }.setupStatusGUI()
    }

    private fun displayDescription(model: PrintHeadModel) {
        var description: CharSequence? = null
        var colorResId: Int = 0
        var drawableResId = 0
        // Branches are exclusive and tested top to bottom, so a dummy head never reaches the
        // warranty or health-gauge cases.
        when {
            model.isDummy -> {
                // Do nothing, no description (Color pattern + description hidden)
            }
            model.isUsedWithNonHpInk && model.supplyState.isNullOrEmpty() -> {
                // Non HP health gauge case (Color pattern replaced by the non HP icon and description message is updated)
                drawableResId = R.drawable.nonhp_brd
                description = getString(R.string.latex_device_detail_health_gauge_not_available)
            }
            !model.isWrong && model.isAltered -> {
                // Altered printhead (Color pattern replaced by the non HP icon and description message is updated)
                drawableResId = R.drawable.nonhp_brd
                description = getString(R.string.latex_device_detail_health_gauge_not_available)
            }
            checkPrintheadStatusOnWarranty(model) -> {
                // Printhead in warranty: show the warranty message with the expiry date, if any
                val warrantyLabel = getString(WarrantyStatus.IN_WARRANTY.msgResourceId_printHead)
                description = warrantyLabel
                // Without an expiry date, or when it formats to empty, only the plain warranty
                // label is shown.
                model.warrantyExpirationDate?.let {
                    val formattedExpirationDate = HPDateUtils.formatDate(it, EXPIRY_DATE_FORMAT)
                    if (formattedExpirationDate.isNullOrEmpty().not()) {
                        // A date that is today counts as not expired, so the normal description is
                        // used on the expiry day.
                        val resId = if (HPDateUtils.isExpired(it) && !HPDateUtils.isToday(it)) {
                            R.string.latex_device_detail_print_head_expired_description
                        } else {
                            R.string.latex_device_detail_print_head_description
                        }
                        // The formatted date inside the sentence is drawn at 90% of the
                        // surrounding text size.
                        description = getString(resId, warrantyLabel, formattedExpirationDate).run {
                            HPUIUtils.getSpannable(
                                this,
                                formattedExpirationDate,
                                RelativeSizeSpan(0.9f),
                            )
                        }
                    }
                }
                // A non-zero color id makes the pattern-view branch below run even though no
                // health-gauge color applies.
                colorResId = R.color.transparent
            }
            else -> {
                // default cases
                HealthGaugeStatus.from(model.healthGaugeStatus)?.let { status ->
                    description = getString(status.stateResourceId)
                    // The health status icon id doubles as the pattern image; an unmatched status
                    // leaves description null and hides the description views.
                    colorResId = status.stateIconId
                }
            }
        }

        // Setting pattern color
        if (colorResId != 0) {
            binding.printHeadPattern.setImageResource(colorResId)
            binding.colorView.visibility = View.VISIBLE
            binding.descriptionStatusIcon.visibility = View.GONE
        } else if (drawableResId != 0) {
            binding.descriptionStatusIcon.setImageResource(drawableResId)
            binding.descriptionStatusIcon.visibility = View.VISIBLE
            binding.colorView.visibility = View.GONE
        }

        // Show the icon container only when there is a description and an icon to display
        HPUIUtils.setVisibility((description != null) && (colorResId != 0 || drawableResId != 0), binding.descriptionIconContainer)

        // Setting description content
        binding.descriptionTextView.text = description
        // A null description hides the text view, so dummy heads show no description at all.
        HPUIUtils.setVisibility(description != null, binding.descriptionTextView)
    }

    private fun displayInfo(model: PrintHeadModel) {
        // Mapped from the raw status ID, not the normalized one used by the status card, so 130 is
        // looked up as 130 here.
        val statusDescription = StatusDescription.from(model.statusID)

        setValue(binding.productNameTextView, model.productName, StatusDescription.from(model.statusID))

        val warrantyValue = WarrantyStatus.from(model.warrantyStatus)?.let { status ->
            if (status == WarrantyStatus.OTHER) {
                null
            } else {
                getString(status.msgResourceId_ink)
            }
        }

        setValue(binding.warrantyTextView, warrantyValue, statusDescription)

        // The installation row is shown only when a date exists; a null date also yields the
        // placeholder text.
        val installationDateValue = HPDateUtils.formatDate(model.installationDate, getString(R.string.date_range_different_year))
        setValue(binding.installationDateTextView, installationDateValue, statusDescription)
        HPUIUtils.setVisibility(model.installationDate != null, binding.installationDateCard, binding.installationDateSeparator)

        val timeUsed = model.timeUsedInHours?.let {
            // The plural form follows the integer hour count, while the number itself is
            // locale-formatted.
            resources.getQuantityString(R.plurals.hours, it, HPLocaleUtils.getLocalizedValue(it))
        }

        setValue(binding.usageTimeTextView, timeUsed, statusDescription)
        HPUIUtils.setVisibility(model.timeUsedInHours != null, binding.usageTimeCard, binding.usageTimeSeparator)

        val inkUsedValue = model.inkConsumedInML?.let {
            // Ink consumption is always rendered with exactly two decimals.
            getString(R.string.micro_liters_value, HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(it, true))
        }
        setValue(binding.inkUsedTextView, inkUsedValue, StatusDescription.from(model.statusID))

        val serialValue = model.serialNumber
        setValue(binding.serialTextView, serialValue, StatusDescription.from(model.statusID))

        setValue(binding.productNumberTextView, model.productNumber, statusDescription)
    }

    private fun checkPrintheadStatusOnWarranty(model: PrintHeadModel): Boolean {
        // The null check keeps isInWarranty from ever receiving a null status.
        return model.warrantyStatus != null && WarrantyStatus.isInWarranty(model.warrantyStatus)
    }

    private fun setValue(textView: TextView, value: String?, status: StatusDescription) {
        // A MISSING status blanks every info row to the placeholder, whatever values the model
        // holds.
        textView.text = if (value.isNullOrEmpty() || status == StatusDescription.MISSING) EMPTY_VALUE else value
    }

    override fun onSharePermissionsGranted() {
        performCardSharing()
    }

    private fun performCardSharing() {
        // The share button is hidden only for the capture so it does not appear in the screenshot,
        // then restored.
        HPUIUtils.setVisibility(false, binding.includes.shareButton)
        val screenShot = FileUtils.takeScreenShotForScrollView(binding.scrollView)
        HPUIUtils.setVisibility(true, binding.includes.shareButton)

        if (screenShot != null) {
            // Nothing is shared if the screenshot could not be taken.
            val uri = FileUtils.store(this, screenShot, SCREEN_SHOT_FILE_NAME)

            val cardName = LatexDeviceDetailsV2Activity.LatexPanel.PRINT_HEAD.name.lowercase(Locale.getDefault())
            // The share body arrives asynchronously in the callback, which then shares the stored
            // image under a title containing the device name.
            DeepLinkUtils.getShareBody(this, 13, cardName, null, deviceSerial, false) {
                shareImage(uri, getString(R.string.printhead_details_share_title, deviceName), it) {
                    LatexDeviceDetailsV2Activity.LatexPanel.PRINT_HEAD.getShareAction()
                }
            }
        }
    }

    companion object {

        private const val SCREEN_SHOT_FILE_NAME = "printhead_details_screenshot"
        private const val ARG_MODEL = "model_arg"
        /**
         * The key string is used as written by both the starter and the lazy reader, so changing
         * it must happen here only.
         */
        private const val ARG_CONFIG = "congif_arg"
        /**
         * Display format for the warranty expiry date in the description.
         */
        private const val EXPIRY_DATE_FORMAT = "yyyy/MM/dd"
        const val SERVER_EXPIRY_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Placeholder for rows with no value or a MISSING status.
         */
        private const val EMPTY_VALUE = "--"
        private const val ARG_DEVICE_NAME = "device_name_arg"
        private const val ARG_DEVICE_SERIAL = "device_serial_arg"

        @JvmStatic
        fun startPrintheadDetailsActivity(context: Context, deviceName: String?, deviceSerial: String?, printheadModelList: ArrayList<PrintHeadModel>?, configuration: String?) {
            val arguments = Bundle()
            arguments.apply {
                putString(ARG_DEVICE_NAME, deviceName)
                putString(ARG_DEVICE_SERIAL, deviceSerial)
                putSerializable(ARG_MODEL, printheadModelList)
                // Configuration is added only when present, so a null value hides the
                // configuration label.
                configuration?.let { putSerializable(ARG_CONFIG, configuration) }
            }

            val intent = Intent(context, PrintHeadDetailsActivity::class.java)
            intent.putExtras(arguments)
            context.startActivity(intent)
        }
    }
}
