/*
 * Shows the details of one ink cartridge, chosen from a list passed in the launching intent, and
 * lets the user share a screenshot of the detail card. startInkDetailsActivity packs the device
 * name, serial and ink list into extras, and lazy properties read them back on first use. onCreate
 * sets up the toolbar's share button, fills the recycler with an InkAdapter and renders the first
 * ink. After that, each LatexInkModelSelectedEvent received through the EventBus subscription
 * re-renders the card. Sharing hides the share button while the scroll view is captured, stores
 * the bitmap and sends it with a share body built by DeepLinkUtils.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.inkdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityInkDetailsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.devicedetails.InkAdapter
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel.InkEnum
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexInkModelSelectedEvent
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity.LatexPanel
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class InkDetailsActivity : BaseActivity() {
    companion object {
        /**
         * These extra keys are shared by startInkDetailsActivity and the lazy readers below, so
         * both sides must use the same constant.
         */
        private const val ARG_DEVICE_NAME = "device_name_arg"
        private const val ARG_DEVICE_SERIAL = "device_serial_arg"
        private const val ARG_MODEL = "model_arg"

        private const val SCREEN_SHOT_FILE_NAME = "ink_details_card_screenshot"

        /**
         * Pattern used to parse the expiry date string that the model carries before it is
         * reformatted for display.
         */
        const val SERVER_EXPIRY_DATE_FORMAT = "yyyy-MM-dd"

        @JvmStatic
        fun startInkDetailsActivity(
            context: Context,
            deviceName: String?,
            deviceSerial: String?,
            inks: ArrayList<InkModel>?
        ) {
            // The ink list goes in as a Serializable ArrayList so getSerializable can read it
            // back; a null list is stored as null.
            val arguments = Bundle().apply {
                putString(ARG_DEVICE_NAME, deviceName)
                putString(ARG_DEVICE_SERIAL, deviceSerial)
                putSerializable(ARG_MODEL, inks)
            }

            val intent = Intent(context, InkDetailsActivity::class.java).apply {
                putExtras(arguments)
            }

            context.startActivity(intent)
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_ink_details

    private lateinit var binding: ActivityInkDetailsBinding

    /**
     * Lazy, so the intent is read only on first access. The safe cast yields null if the extra is
     * absent or not a List, and onCreate treats null the same as empty.
     */
    private val inkModelList by lazy {
        (intent.extras?.getSerializable(ARG_MODEL) as? List<InkModel>)
    }

    private val deviceName by lazy {
        intent.extras?.getString(ARG_DEVICE_NAME)
    }

    private val deviceSerial by lazy {
        intent.extras?.getString(ARG_DEVICE_SERIAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen with no inks has nothing to show, so it is closed.
        if (inkModelList.isNullOrEmpty()) {
            finish()
        }

        binding = ActivityInkDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        displayModel()
        logEntryEvents()
    }

    private fun setUpToolbar() {
        super.setupToolbar(binding.includes.toolbar)
        binding.includes.toolbarDisplayTitle.setText(R.string.ink_details_screen_title)
        // The shared toolbar's share button is made visible here, and each click is routed through
        // HPUIUtils.debounce before requestShare.
        binding.includes.shareButton.run {
            visibility = View.VISIBLE
            setOnClickListener {
                HPUIUtils.debounce(this) { requestShare() }
            }
        }
    }

    private fun displayModel() {
        InkAdapter(this, inkModelList, true).apply {
            binding.inkRecyclerView.adapter = this
            // Setting the cache size to the item count keeps every row view cached, so scrolling
            // does not rebind rows.
            binding.inkRecyclerView.setItemViewCacheSize(this.itemCount)
        }

        // The first ink is rendered at once, so the card is filled before the user picks anything.
        inkModelList?.getOrNull(0)?.let { onInkSelected(it) }
    }

    private fun logEntryEvents() {
        Analytics.sendEvent("view screen", "latex device ink details")
    }

    /**
     * EventBus invokes this on the main thread in posting order; the unused suppression is there
     * because no code calls it directly.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onInkSelectedEvent(event: LatexInkModelSelectedEvent) {
        // A null model changes nothing on screen, but the analytics event is still sent.
        event.model?.let { onInkSelected(it) }
        Analytics.sendEvent("view ink details")
    }

    private fun onInkSelected(model: InkModel) {
        setInkVisual(model)

        // The icon depends first on displayStatus: WARNING gives the warning icon, ERROR or
        // UNKNOWN the error icon, and NULL the question icon. Any other status falls through to
        // the cartridge statuses: locked gives the lock icon, OTHER or NULL gives the question
        // icon, and everything else gives no icon.
        val statuses = InkModel.InkCartridgeStatuses.from(model.stateID)
        val displayStatus = model.getInkDisplayStatus(statuses)
        binding.statusIcon.setImageDrawable(
            when (displayStatus) {
                InkModel.InkDisplayStatus.WARNING -> ContextCompat.getDrawable(
                    this,
                    R.drawable.lf_state_warning
                )
                InkModel.InkDisplayStatus.ERROR, InkModel.InkDisplayStatus.UNKNOWN -> {
                    ContextCompat.getDrawable(
                        this, R.drawable.lf_state_error
                    )
                }
                InkModel.InkDisplayStatus.NULL -> ContextCompat.getDrawable(
                    this,
                    R.drawable.state_question
                )
                else -> {
                    if (statuses?.isLocked == true) {
                        ContextCompat.getDrawable(
                            this, R.drawable.state_lock
                        )
                    } else if (statuses == InkModel.InkCartridgeStatuses.OTHER || statuses == InkModel.InkCartridgeStatuses.NULL) {
                        ContextCompat.getDrawable(
                            this, R.drawable.state_question
                        )
                    } else {
                        null
                    }
                }
            }
        )

        // The checking icon and the status icon take turns. When isChecking is true, only the
        // checking icon shows. When statuses is null, the status icon shows and the checking icon
        // is hidden.
        val isChecking = statuses?.isChecking == true
        HPUIUtils.setVisibility(isChecking, binding.checkingIcon)
        val showStatusIcon = statuses == null || statuses.isChecking.not()
        HPUIUtils.setVisibility(showStatusIcon, binding.statusIcon)
        binding.inkStatusTextView.text = getString(statuses.statusTextResourceId)
        // The background color follows the same case order as the icon: light red for error or
        // unknown, yellow for warning, and the unknown color for NULL. Otherwise it is gray when
        // the cartridge is locked or OTHER, and light blue in every remaining case.
        binding.statusCard.setCardBackgroundColor(
            ContextCompat.getColor(
                this, when (displayStatus) {
                    InkModel.InkDisplayStatus.ERROR, InkModel.InkDisplayStatus.UNKNOWN -> R.color.ink_details_light_red
                    InkModel.InkDisplayStatus.WARNING -> R.color.ink_details_light_yellow
                    InkModel.InkDisplayStatus.NULL -> R.color.unknown_color
                    else -> {
                        if (statuses?.isLocked == true || statuses == InkModel.InkCartridgeStatuses.OTHER) {
                            R.color.ink_details_gray
                        } else {
                            R.color.ink_details_light_blue
                        }
                    }
                }
            )
        )

        // For a missing cartridge, every detail field is set to the placeholder and the method
        // returns early. The status icon, text and color have already been set by this point.
        if (statuses.isMissing) {
            setInkCartridgeStatusesMissing()
            return
        }

        // IMC inks and inks without a level show the placeholder instead of an amount.
        if (statuses?.isMissing == true || InkEnum.IMC == model.inkEnum || model.level == null) {
            binding.inkLevelTextView.setValue(null)
        } else {
            val inkAmount: Int = model.level
            // DevicesUtils derives the percentage from level and capacity. The percentage and the
            // raw amount are then each localized into the level format string.
            val inkPercentage = DevicesUtils.getPercentageRemaining(inkAmount, model.capacity)
            val inkLevel = getString(
                R.string.ink_details_ink_level_value,
                HPLocaleUtils.getLocalizedValue(inkPercentage),
                HPLocaleUtils.getLocalizedValue(inkAmount)
            )
            binding.inkLevelTextView.text = inkLevel
        }

        binding.productNameTextView.setValue(model.productName)

        // A known warranty status other than OTHER shows its localized message. Otherwise the raw
        // server text is shown, and if that is null or empty it becomes the placeholder.
        val warrantyStatusText =
            if ((model.warrantyStatus != null) && (model.warrantyStatus != InkModel.WarrantyStatus.OTHER)) getString(model.warrantyStatus.msgResourceId_ink) else model.rawWarrantyStatus
        binding.warrantyTextView.setValue(warrantyStatusText)
        binding.manufacturerTextView.setValue(model.manufacturer)
        binding.serialTextView.setValue(model.serialNumber)
        binding.productNumberTextView.setValue(model.productNumber)
        binding.batchIdTextView.setValue(model.batchId)
        // The batch row and its separator are hidden only when batchId is null. An empty batchId
        // keeps the row visible with the placeholder.
        val showBatchId = model.batchId != null
        HPUIUtils.setVisibility(showBatchId, binding.batchIdLayout, binding.batchIdSeparator)

        // The expiry date is parsed with the server pattern and reformatted with a localized
        // pattern from resources. setValue shows the placeholder if the result is null or empty.
        val expiryDate = HPDateUtils.formatDate(
            HPDateUtils.parseDate(
                model.expiryDate,
                SERVER_EXPIRY_DATE_FORMAT
            ), getString(R.string.date_range_different_year)
        )
        binding.expiryTextView.setValue(expiryDate)
    }

    private fun setInkVisual(model: InkModel) {
        // A null inkEnum is treated as UNKNOWN. For unknown inks the raw API name is shown instead
        // of a localized name.
        val inkEnum = model.inkEnum ?: InkEnum.UNKNOWN
        binding.colorNameTextView.text = if (inkEnum === InkEnum.UNKNOWN) {
            model.inkApiName
        } else getString(inkEnum.localizedNameId)

        val imageIcon = binding.imageIcon
        val textIcon = binding.textIcon
        // The loader receives both the image view and the text view used for the ink icon.
        InkIconImageLoader.load(inkEnum, imageIcon, textIcon)
    }

    private fun setInkCartridgeStatusesMissing() {
        setToDefaultlValues(binding.inkLevelTextView)
        setToDefaultlValues(binding.productNameTextView)
        setToDefaultlValues(binding.warrantyTextView)
        setToDefaultlValues(binding.manufacturerTextView)
        setToDefaultlValues(binding.serialTextView)
        setToDefaultlValues(binding.productNumberTextView)
        setToDefaultlValues(binding.expiryTextView)
        setToDefaultlValues(binding.batchIdTextView)
    }

    private fun TextView.setValue(value: String?) {
        // Null or empty values show the placeholder, so no field is ever left blank.
        if (value.isNullOrEmpty()) setToDefaultlValues(this) else this.text = value
    }

    private fun setToDefaultlValues(textView: TextView) {
        // Placeholder shared by every detail field that has no value.
        textView.text = "--"
    }

    /**
     * BaseActivity callback that runs once share permissions are granted.
     */
    override fun onSharePermissionsGranted() {
        performCardSharing()
    }

    private fun performCardSharing() {
        // The share button is hidden so it does not appear in the screenshot. It is restored
        // before the null check, so it comes back even when capture fails.
        HPUIUtils.setVisibility(false, binding.includes.shareButton)
        val bitmap = FileUtils.takeScreenShotForScrollView(binding.scrollView)
        HPUIUtils.setVisibility(true, binding.includes.shareButton)
        if (bitmap == null) return

        // The stored image URI is shared only inside the getShareBody callback, together with a
        // title that includes the device name and a share body built from the lowercase INK panel
        // name and the serial.
        val uri = FileUtils.store(this, bitmap, SCREEN_SHOT_FILE_NAME)
        DeepLinkUtils.getShareBody(
            this,
            13,
            LatexPanel.INK.name.lowercase(Locale.getDefault()),
            null,
            deviceSerial,
            false
        ) { shareBody ->
            shareImage(
                uri,
                getString(R.string.ink_details_share_title, deviceName),
                shareBody
            ) { LatexPanel.INK.shareAction }
        }
    }
}
