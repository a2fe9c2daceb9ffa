/*
 * Shows a device's total usage counters from a model passed in the intent, and exports a full
 * report on request. `startActivity` packs the model, serial number and device name into extras.
 * `onCreate` reads them back, loads the unit system, and builds a view model keyed by serial and
 * unit-system name before filling the screen. A download click asks for share permission, and the
 * grant starts the view-model export while the button is disabled. The view model's LiveData later
 * returns a (file, error) pair to `share`, which restores the UI and then either shows a toast or
 * hands the file to a share intent.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.databinding.ActivityLfproTotalUsageCountersBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import java.io.File

class LFProTotalUsageCountersActivity : BaseActivity() {
    companion object {
        const val ARG_DATA_MODEL = "DATA MODEL"
        const val SERIAL_NUMBER = "SERIAL NUMBER"
        const val DEVICE_NAME = "DEVICE NAME"

        /**
         * The model travels as a Serializable extra, so `LFProTotalUsageCountersModel` must stay
         * Serializable for this hand-off to work.
         */
        fun startActivity(context: Context, serialNumber: String, deviceName: String, dataModel: LFProTotalUsageCountersModel?) {
            val bundle = Bundle().apply {
                putSerializable(ARG_DATA_MODEL, dataModel)
                putString(SERIAL_NUMBER, serialNumber)
                putString(DEVICE_NAME, deviceName)
            }

            val intent = Intent(context, LFProTotalUsageCountersActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_lfpro_total_usage_counters
    private lateinit var viewModel: LFProTotalUsageCountersViewModel
    private lateinit var binding: ActivityLfproTotalUsageCountersBinding
    private lateinit var totalUsageCountersDataModel: LFProTotalUsageCountersModel
    private lateinit var serialNumber: String
    private lateinit var deviceName: String
    private lateinit var unitSystem: PreferencesData.UnitSystem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        setContentView(binding.root)

        init()
    }

    /**
     * The order matters because `readArg` and `setupUnitSystem` fill lateinit fields that later
     * steps read. Reading a lateinit before it is assigned throws.
     */
    private fun init() {
        readArg()
        setupUnitSystem()
        setupViewModel()
        displayToolbar()
        displayData()
        setupRecyclerView()

        binding.tvDownload.setOnClickListener { onDownloadClicked() }
        // The observer is tied to this activity's lifecycle. In the pair, `first` is the exported
        // file and `second` is the error.
        viewModel.downloadFullReport.observe(this) { share(it.first, it.second) }
    }

    private fun readArg() {
        // A field is assigned only when its key is present, so a missing key leaves that lateinit
        // unset.
        intent.extras?.apply {
            if (containsKey(ARG_DATA_MODEL)) {
                totalUsageCountersDataModel = getSerializable(ARG_DATA_MODEL) as LFProTotalUsageCountersModel
            }
            if (containsKey(SERIAL_NUMBER)) {
                // Kotlin's `toString()` on a null String gives the text "null" rather than null.
                serialNumber = getString(SERIAL_NUMBER).toString()
            }
            if (containsKey(DEVICE_NAME)) {
                deviceName = getString(DEVICE_NAME).toString()
            }
        }
    }

    private fun setupUnitSystem() {
        unitSystem = PrintOSPreferences.getInstance(this).unitSystem
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(
            LFProTotalUsageCountersViewModel::class.java)
        // The view model gets the enum's name, for example the constant's identifier, not the enum
        // itself.
        viewModel.init(serialNumber, unitSystem.name)
    }

    private fun displayToolbar() {
        with(binding.toolbarLayout) {
            toolbarDisplayTitle.text = resources.getString(R.string.lfpro_total_usage_counters_tittle)
            setupToolbar(toolbar)
        }

        invalidateOptionsMenu()
    }

    private fun displayData() {
        // The label's unit text follows the user's unit system. The value beside it is only
        // formatted here and is not converted.
        displayLabelTextView(binding.tvPaperAreaLabel, R.string.lfpro_total_usage_counters_paper_area, Unit.SQM)
        displayValueTextView(binding.tvPaperAreaValue, totalUsageCountersDataModel.paperArea)

        displayLabelTextView(binding.tvPaperLengthLabel, R.string.lfpro_total_usage_counters_paper_length, Unit.METER)
        displayValueTextView(binding.tvPaperLengthValue, totalUsageCountersDataModel.paperLength)

        // A missing ink total shows "-". Otherwise it is formatted like the adapter rows: two
        // decimals with millilitre text.
        totalUsageCountersDataModel.inkUsage.apply {
            if (this == null) {
            binding.tvInkConsumptionValue.text = "-"
            } else {
                binding.tvInkConsumptionValue.text = Unit.MILLILITER.getMetricUnitTextWithValue(this@LFProTotalUsageCountersActivity, Unit.UnitStyle.VALUE,
                    HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(this, true))
            }
        }
    }

    /**
     * The label string resource takes one format argument, which is the unit text in default
     * style.
     */
    private fun displayLabelTextView(textView: TextView, @StringRes labelText: Int, unit: Unit) {
        textView.text = getString(labelText, unit.getUnitText(this, unitSystem, Unit.UnitStyle.DEFAULT))
    }

    private fun displayValueTextView(textView: TextView, value: Double?) {
        // A null value shows "-" instead of a number.
        textView.text = value?.let { HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(value, true) } ?: "-"
    }

    private fun setupRecyclerView() {
        // With no ink list, the recycler view is hidden and never gets an adapter or layout
        // manager.
        totalUsageCountersDataModel.inksList?.let {
            val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val adapter = InksListAdapter(this, it)
            binding.rvInks.layoutManager = llm
            binding.rvInks.adapter = adapter
        } ?: HPUIUtils.setVisibility(false, binding.rvInks)
    }

    private fun onDownloadClicked() {
        requestShare()
    }

    /**
     * `requestShare` in `onDownloadClicked` leads here once permission is granted, and only then
     * does the export start.
     */
    override fun onSharePermissionsGranted() {
        super.onSharePermissionsGranted()
        performSharing()
    }

    /**
     * The progress bar and button are restored first, so the button is usable again whether the
     * export worked or not. If there is neither an error nor a file, an UNEXPECTED error is made.
     * That means the sharing branch is reached only when `toShare` is non-null.
     */
    fun share(toShare: File?, receivedApiException: APIException?) {
        HPUIUtils.setVisibility(false, binding.pbLoading)
        binding.tvDownload.isEnabled = true
        val apiException = receivedApiException ?: run {
            if (toShare == null) {
                APIException.create(APIException.Kind.UNEXPECTED)
            } else {
                null
            }
        }
        apiException?.let {
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException))
        } ?: run {
            // FileProvider requires this authority to match a provider declared in the app
            // manifest.
            val exportUri = FileProvider.getUriForFile(this, "com.hp.printosforpsp.provider", toShare!!.absoluteFile)
            shareFile(exportUri, getShareTitle(), "\n", null)

        }
    }

    /**
     * The button stays disabled and the progress bar stays visible until `share` receives the
     * result.
     */
    private fun performSharing() {
        viewModel.getFullReportExport()
        binding.tvDownload.isEnabled = false
        HPUIUtils.setVisibility(true, binding.pbLoading)
    }

    /**
     * The share title is the string resource filled with the device name.
     */
    private fun getShareTitle() : String = getString(R.string.latex_total_usage_counter_share_report_title, deviceName)

    private fun getBinding(): ActivityLfproTotalUsageCountersBinding {
        return ActivityLfproTotalUsageCountersBinding.inflate(layoutInflater)
    }
}
