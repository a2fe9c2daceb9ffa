/*
 * Runs a barcode scanning screen that identifies Scitex part serials for the chosen supply action,
 * optionally locked to one part number. The static starter packs the action ordinal and part name
 * into the intent, and lazy fields read them back. Before the base scanner setup runs, both are
 * handed to a shared ScitexPartActionMVVM. The screen then reacts only through LiveData observers,
 * turning each identify result into scan feedback, toasts or an unknown-serial popup. In full
 * cycle count mode each successful scan is committed at once and confirmed by a toast when the
 * edit completes, and EventBus events from the popup resume the paused camera preview.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.IntercomSdk
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount.ScitexFullCycleCountPartsListingActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount.ScitexUnknownSerialPopup
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.IdentifiedScitexSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexScannerActivity
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexSingletonViewModelsFactory
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ScitexEditPartScannerActivity : ScitexScannerActivity() {

    companion object {
        private const val TAG = "ScitexEditPartScanner"
        /**
         * Result code checked in onActivityResult so that this scanner closes once the landing
         * screen it opened reports success.
         */
        private const val SCANNER_REQUEST_CODE = 111
        /**
         * Extra keys carry TAG as a prefix, e.g. "ScitexEditPartScanner_ACTION_ENUM_ORDINAL", so
         * they do not collide with other screens' extras.
         */
        const val KEY_ACTION_ENUM_ORDINAL = "${TAG}_ACTION_ENUM_ORDINAL"
        const val KEY_PART_NAME = "${TAG}_PART_NAME"

        @JvmStatic
        fun startActivity(
            context: Context,
            actionsEnum: ScitexSuppliesActionsEnum,
            partName: String?
        ) {
            val intent = Intent(context, ScitexEditPartScannerActivity::class.java)
            // The enum travels as its ordinal, so the constant order of ScitexSuppliesActionsEnum
            // must match between sender and receiver.
            intent.putExtra(KEY_ACTION_ENUM_ORDINAL, actionsEnum.ordinal)
            intent.putExtra(KEY_PART_NAME, partName)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra falls back to ordinal 0, the first declared action.
     */
    private val actionEnum: ScitexSuppliesActionsEnum by lazy {
        enumValues<ScitexSuppliesActionsEnum>()[intent.getIntExtra(
            KEY_ACTION_ENUM_ORDINAL,
            0
        )]
    }

    private val partNumber: String? by lazy { intent.getStringExtra(KEY_PART_NAME) }

    /**
     * Holds the full-cycle-count confirmation built on a successful scan until the view model
     * reports the edit as complete; reset to an empty string after showing.
     */
    private var fullCycleCountSuccessToastMsg: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is initialised before super.onCreate so that it already holds this
        // screen's part and action when the base class's creation logic runs.
        getViewModel().init(partNumber, actionEnum)
        super.onCreate(savedInstanceState)
        Analytics.sendEvent("view screen", "Scan screen")
        setupToolbarBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SCANNER_REQUEST_CODE) {
            finish()
        }
    }

    private fun setupToolbarBackPressed() {
        // Only scans with no fixed part number, or in full cycle count mode, get their serials
        // cleared on back; a part-specific scan keeps them.
        if (partNumber.isNullOrEmpty() || getViewModel().isFullCycleCount()) {
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling this callback before re-dispatching lets the default back
                        // handling run instead of calling this method again.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        // Clear the scanned serials shortly after leaving the screen
                        val executor = Executors.newSingleThreadScheduledExecutor()
                        executor.schedule({
                            getViewModel().clearSerials()
                        }, 1, TimeUnit.SECONDS)
                        // shutdown stops new tasks but the already scheduled clear still fires
                        // after its one-second delay on the executor's thread.
                        executor.shutdown()
                    }
                }
            )
        }
    }

    /**
     * Save picks one of three routes: full cycle count opens the parts listing, a scan with no
     * part number opens the edit landing screen for the scanned serials, and a part-specific scan
     * simply closes and returns to its caller.
     */
    override fun onActiveToolbarSaveChangesButtonClicked() {
        if (getViewModel().isFullCycleCount()) {
            ScitexFullCycleCountPartsListingActivity.startActivity(this)
        } else if (partNumber.isNullOrEmpty()) {
            EditScitexPartLandingActivity.startActivity(
                this,
                actionEnum,
                0,
                "",
                true,
                SCANNER_REQUEST_CODE
            )
        } else
            finish()
    }

    /**
     * Each call asks the activity's ViewModelProvider, which hands back the instance already
     * stored for this activity after the first creation, so all observers and calls share one view
     * model.
     */
    override fun getViewModel(): ScitexPartActionMVVM {
        return ViewModelProvider(this, ScitexSingletonViewModelsFactory.getInstance()).get(
            ScitexPartActionMVVM::class.java
        )
    }

    override fun getToolbarTitle(): CharSequence {
        // For partNumber "P1" the title becomes the action's screen title followed by " - P1",
        // with only the appended part in bold.
        val title = SpannableStringBuilder(getString(actionEnum.screenTitle))
        if (partNumber.isNullOrEmpty().not()) {
            val partNumberText = SpannableString(
                " - $partNumber"
            )
            partNumberText.setSpan(
                CustomTypefaceSpan(
                    "",
                    TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)
                ), 0, partNumberText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title.append(partNumberText)
        }
        return title
    }

    override fun getStatusMessage(): CharSequence {
        return getString(actionEnum.scanningScreenSubtitle)
    }

    override fun registerObservers() {
        // The emitted pair holds a part description and its identified inventory parts; the value
        // is reset to null after handling so a re-attached observer does not replay the same scan.
        getViewModel().isIdentifySuccess.observe(this, {
            if (it != null) {
                showSuccessScanFeedback()
                getViewModel().isIdentifySuccess.value = null
                if (getViewModel().isFullCycleCount()) {
                    // In full cycle count mode every successful scan is committed straight away
                    // with the current part-to-serials map instead of waiting for Save.
                    getViewModel().completeAction(
                        false,
                        getViewModel().partCodesAndSerialsMap
                    )
                    // Units are summed over all identified parts, e.g. parts with 3 and 2 units
                    // give a message for 5 units.
                    setScanSuccessToast(
                        it.first,
                        it.second.sumOf { invPart ->
                            invPart.getUnitsCount()
                        }
                    )
                }
            }
        })

        if (getViewModel().isFullCycleCount()) {
            // The success toast waits for the commit to finish, so the message appears only after
            // isEditActionComplete turns true.
            getViewModel().isEditActionComplete.observe(this, {
                if (it != null && it && fullCycleCountSuccessToastMsg != null) {
                    showToast(fullCycleCountSuccessToastMsg!!)
                    fullCycleCountSuccessToastMsg = ""
                }
            })
        }

        // Observed only to log; keeping an observer registered here has no other effect on the
        // screen.
        getViewModel().inventoryPartSerialsMapLiveData.observe(this, {
            Log.d(javaClass.simpleName, this.toString())
        })

        // A failed identify gives a generic failure toast and error feedback, then resets the
        // value so it fires once per failure.
        getViewModel().isIdentifyError.observe(this, {
            if (it != null) {
                showToast(
                    getString(R.string.track_trace_part_scan_fail)
                )
                getViewModel().isIdentifyError.value = null
                showErrorScanFeedback()
            }
        })

        getViewModel().identifiedSerialStatusLiveData.observe(this, {
            if (it != null) {
                // Each rejection status maps to error feedback plus its own message; NOT_FOUND
                // alone opens the unknown-serial popup, and only in full cycle count mode.
                when (it.first) {
                    IdentifiedScitexSerialStatusEnum.CONSUMED -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_serial_is_already_consumed
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.NOT_FOUND -> {
                        showErrorScanFeedback()
                        if (getViewModel().isFullCycleCount()) {
                            showUnknownSerialDialog(it.second)
                        } else {
                            showToast(
                                getString(
                                    R.string.scitex_serial_not_found
                                )
                            )
                        }
                    }
                    IdentifiedScitexSerialStatusEnum.BOX_PARTIALLY_CONSUMED -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_scanned_serial_has_units_invalid_for_consumption
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.UNKNOWN_SCITEX_PART -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_sim_unkown_part_code
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.PART_NUMBER_MISMATCH -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_mismatched_scanned_part_number
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.ALREADY_SCANNED -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_scanned_serial_already_scanned
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.ALREADY_EXIST_IN_INVENTORY -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_scanned_serial_already_in_inventory
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.SERIAL_OUT_OF_CONSUMPTION_CONTEXT -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_scanned_serial_invalid_for_consumption
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.MIXED_BOX_SOME_UNITS_ALREADY_EXIST_IN_INVENTORY -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.scitex_sim_mixed_box_has_some_units_added_to_inventory
                            )
                        )
                    }
                    IdentifiedScitexSerialStatusEnum.URL_OR_PART_NUMBER -> {
                        showErrorScanFeedback()
                        showToast(
                            getString(
                                R.string.tt_barcode_is_not_serial_warning_message
                            )
                        )
                    }
                    else -> {

                    }
                }
                // Resetting to null after every non-null status keeps each scan result from being
                // handled twice.
                getViewModel().identifiedSerialStatusLiveData.value = null
            }
        })
    }

    private fun showToast(msg: String) {
        HPToast.createWith(this).setText(msg).setGravity(Gravity.CENTER).setLength(Toast.LENGTH_SHORT)
            .show()
    }

    private fun setScanSuccessToast(partDescription: String, unitsCount: Int) {
        // Boxes are passed as 0, so the text reports units only.
        val boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(0, unitsCount, true)
        // An empty description marks a mixed box, which gets a message without a part name.
        fullCycleCountSuccessToastMsg = if (partDescription.isEmpty()) getString(
            R.string.scitex_full_cycle_count_success_scan_result_mixed_box,
            boxesAndUnitsText
        ) else getString(
            R.string.scitex_full_cycle_count_success_scan_result,
            boxesAndUnitsText, partDescription
        )
    }

    private fun showUnknownSerialDialog(scannedSerial: String) {
        DialogManager.openDialog(
            ScitexUnknownSerialPopup.getInstance(scannedSerial),
            this,
            "ScitexUnknownSerialPopup"
        )
        // Scanning pauses while the popup is open; one of the two popup events below must resume
        // it.
        pauseScanningPreview()
    }

    /**
     * MAIN_ORDERED delivers the popup's events on the main thread, queued behind whatever is
     * already running there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDismissSerialPopupEvent(event: ScitexUnknownSerialPopup.DismissSerialPopupEvent?) {
        if (event != null) {
            ScitexRepository.log("dismissing unknown serial popup ")
        }
        // The preview resumes even for a null event, so the camera never stays paused after the
        // popup closes.
        resumeScanningPreview()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onContactSupportEvent(event: ScitexUnknownSerialPopup.ContactSupportEvent?) {
        val serial = event?.serial

        if (serial != null) {
            // The support message combines the currently selected Scitex site id with the rejected
            // serial before the Intercom composer opens with it.
            val messageForIntercom = getString(
                R.string.scitex_sim_invalid_serial_intercom_message,
                PrintOSPreferences.getInstance().selectedScitexSiteId, serial
            )
            IntercomSdk.getInstance(this)
                .displayMessageComposer(messageForIntercom, this)
        }
        // Scanning resumes whether or not a serial was present, matching the dismiss path.
        resumeScanningPreview()

    }

}
