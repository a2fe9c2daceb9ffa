/*
 * Base screen for scanning serials with the camera or typing them, which concrete subclasses
 * finish by supplying the toolbar title, status text, view model, extra observers and the save
 * action. After onCreate builds the screen and wires the view model's LiveData, onStart asks for
 * camera permission and starts a preview that feeds frames to a lazily created barcode processor.
 * Detected or typed serials both go through extractSerial to viewModel.identifySerial, which
 * pauses scanning and resumes it after a freeze period. Pauses and resumes from loading state and
 * from scans are balanced through one shared counter, so scanning restarts only once every pause
 * has been matched by a resume.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.shared

import android.Manifest
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityEditScitexPartScanningBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSource
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor
import com.hp.printosmobile.utils.HPStringUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobile.utils.ScannerUtils
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class ScitexScannerActivity : BaseActivity(){

    private lateinit var binding: ActivityEditScitexPartScanningBinding

    private var mCameraSource: CameraSource? = null
    private var mBarcodeScanningProcessor: SimpleBarcodeScannerProcessor? = null
    abstract fun getToolbarTitle(): CharSequence
    abstract fun getStatusMessage(): CharSequence
    abstract fun registerObservers()
    private lateinit var viewModel : ScitexScannerMVVM
    abstract fun getViewModel() : ScitexScannerMVVM
    /**
     * Time in milliseconds that scanning stays frozen after each submitted serial, empty or not,
     * before its matching resume runs.
     */
    private val cameraFreezePeriod = 2000L

    private val mScanExternalRunning = AtomicBoolean(false)
    /**
     * Shared pause balance: each pause decrements and each resume increments, and scanning is
     * paused only while the value is below zero.
     */
    private val scannerMutex = AtomicInteger(0)

    /**
     * Finder border and result overlay colours, as resource ids resolved on each use, for the
     * idle, accepted and rejected states.
     */
    private val idleFinderColor = R.color.colorAccent
    private val successFinderColor = R.color.scanner_success_green
    private val errorFinderColor = R.color.scanning_error

    abstract fun onActiveToolbarSaveChangesButtonClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditScitexPartScanningBinding.inflate(layoutInflater)
        // The view model must be assigned before initializeScreen, because setupObservers
        // subscribes to its LiveData.
        viewModel = getViewModel()
        viewModel.setUnitsCount()
        setContentView(binding.root)
        window.setFormat(PixelFormat.TRANSLUCENT)
        initializeScreen()
    }

    override fun onStart() {
        super.onStart()
        setupScanningMethod()
    }

    override fun onStop() {
        super.onStop()
        // Only the preview stops here; the camera source is kept so onStart can restart the
        // preview on the same instance through initScannerView.
        binding.cameraPreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCamera()
    }

    private fun stopCamera(){
        mCameraSource?.stop()
        binding.cameraPreview.stop()
    }

    private fun clearSearchFilterText() {
        binding.etSearchFilter.setText("")
        binding.etSearchFilter.clearComposingText()
    }

    private fun initializeScreen() {
        setupToolbar()
        setupStatusMessage()
        setupSearchBox()
        setupObservers()
    }

    private fun setupObservers() {

        // Loading true pauses scanning and false resumes it, so each loading cycle adds one
        // decrement and one increment to scannerMutex.
        viewModel.loadingLiveData.observe(this@ScitexScannerActivity, Observer { isLoading ->
            isLoading?.let {
                HPUIUtils.setVisibility(isLoading, binding.pbLoading)

                // Clearing the value means any later delivery carries null, which the let skips,
                // so one loading event never shifts the counter twice.
                viewModel.loadingLiveData.value = null

                if(isLoading){
                    pauseScanningPreview()
                }
                else{
                    resumeScanningPreview()
                }
            }
        })

        viewModel.allUnitsCountLiveData.observe(this@ScitexScannerActivity, Observer{
            // The pair holds two counts whose sum decides emptiness; for example (0, 0) hides the
            // quantity label, shows the nothing-scanned text and greys out the approve button.
            val isScannedCountEmpty = (it.first + it.second <= 0)

            binding.tvScannedSoFarQtyLabel.text = SuppliesUtils.getBoxesAndUnitsText(it.first, it.second, true)

            binding.tvScannedSoFarLabel.text =
            if(isScannedCountEmpty) getString(R.string.scitex_scanned_no_serials_scanned_so_far)
            else getString(R.string.scitex_scanned_so_far)
            HPUIUtils.setVisibility(!isScannedCountEmpty, binding.tvScannedSoFarQtyLabel)
            setupToolbarApproveButton(isApproveButtonIdle = isScannedCountEmpty)
        })

        registerObservers()
    }

    private fun setupToolbarApproveButton(isApproveButtonIdle: Boolean) {
        ContextCompat.getDrawable(this, R.drawable.approve_filter_button)?.let { drawable ->
            val approveButtonDrawable = drawable.mutate()
            val colorResourceId = if(isApproveButtonIdle) R.color.hp_gray else R.color.c62
            val color = resources.getColor(colorResourceId, null)
            approveButtonDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.toolbarIncludedLayout.ivApproveButton.setImageDrawable(approveButtonDrawable)
        }

        // The idle state installs an empty listener, replacing any active listener set earlier, so
        // clicks do nothing while nothing is scanned.
        if(isApproveButtonIdle){
            binding.toolbarIncludedLayout.ivApproveButton.setOnClickListener {

            }
        } else {
            binding.toolbarIncludedLayout.ivApproveButton.setOnClickListener { view ->
                HPUIUtils.debounce(view) {
                    onActiveToolbarSaveChangesButtonClicked()
                }
            }
        }
    }

    protected fun showErrorScanFeedback() {
        showIdentifyScanningResponse(myColor = resources.getColor(errorFinderColor, null))
    }

    protected fun showSuccessScanFeedback() {
        showIdentifyScanningResponse(myColor = resources.getColor(successFinderColor, null))
    }

    private fun setupStatusMessage() {
        binding.tvStatusWarning.text = getStatusMessage()
    }

    /**
     * Shows the result colour on the overlay and the finder border, then after SCANNING_DELAY (500
     * ms) hides the overlay, restores the idle colour and clears the typed serial.
     */
    private fun showIdentifyScanningResponse(myColor: Int) {
        HPUIUtils.setVisibility(true, binding.scanResultView)
        binding.scanResultView.setBackgroundColor(myColor)
        getBarcodeScanningProcessor().setZxingFinderBorderColor(myColor)

        getScreenHandler().postDelayed({
            HPUIUtils.setVisibility(false, binding.scanResultView)
            binding.scanResultView.setBackgroundColor(resources.getColor(idleFinderColor, null))
            getBarcodeScanningProcessor().setZxingFinderBorderColor(resources.getColor(idleFinderColor, null))
            clearSearchFilterText()
        }, SCANNING_DELAY)
    }

    private fun setupScanningMethod() {
        onCameraFabSelected()
    }

    /**
     * The camera layout is shown and the external scanner layout hidden before the permission
     * check, which may then replace the scanner view with the permission error view.
     */
    private fun onCameraFabSelected() {
        setEBSLayoutVisibility(false)
        setCameraRelatedLayoutVisibility(true)
        startCameraWithPermission()
        mScanExternalRunning.set(false)
    }

    private fun startCameraWithPermission() {
        when (checkRequestPermission(REQUEST_CAMERA_CODE, Manifest.permission.CAMERA)) {
            RuntimePermissionManager.PermissionStatus.GRANTED -> onCameraPermissionGranted()
            RuntimePermissionManager.PermissionStatus.DENIED -> setScannerViewVisibility(false)
            // A null status is handled like a blocked permission, so the user is sent toward
            // system settings.
            RuntimePermissionManager.PermissionStatus.BLOCKED, null -> onCameraPermissionBlocked()
        }
    }

    override fun onPermissionGranted(permissions: Array<String>?, requestCode: Int) {
        super.onPermissionGranted(permissions, requestCode)
        // Only REQUEST_CAMERA_CODE is handled; other request codes are left to the base class.
        when (requestCode) {
            REQUEST_CAMERA_CODE -> onCameraPermissionGranted()
        }
    }

    override fun onPermissionDenied(permissions: Array<String>?, requestCode: Int) {
        super.onPermissionDenied(permissions, requestCode)
        when (requestCode) {
            REQUEST_CAMERA_CODE -> onCameraPermissionDenied()
        }
    }

    override fun onPermissionBlocked(permissions: Array<String>?, requestCode: Int) {
        super.onPermissionBlocked(permissions, requestCode)
        when (requestCode) {
            REQUEST_CAMERA_CODE -> onCameraPermissionBlocked()
        }
    }

    private fun onCameraPermissionBlocked() {
        setScannerViewVisibility(false)
        setPermissionErrorViewVisibility(true)
        binding.btnTurnPermissionOn.text = getString(R.string.turn_on_permission_by_settings)
        binding.btnTurnPermissionOn.setOnClickListener { moveToSettings() }
    }

    /**
     * Opens this app's details page in system settings, the only place a blocked permission can be
     * turned back on.
     */
    private fun moveToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                "package",
                packageName, null
            )
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity runs only when some activity resolves the intent, avoiding a launch with
        // no handler.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun onCameraPermissionDenied() {
        setScannerViewVisibility(false)
        setPermissionErrorViewVisibility(true)
        binding.btnTurnPermissionOn.text = getString(R.string.turn_on_required_permission)
        // Denied but not blocked, so the button asks for the permission again instead of opening
        // settings.
        binding.btnTurnPermissionOn.setOnClickListener { startCameraWithPermission() }
    }

    private fun onCameraPermissionGranted() {
        setScannerViewVisibility(true)
        setPermissionErrorViewVisibility(false)
        initScannerView()
    }

    private fun initScannerView() {
        // The camera source is created once and reused across onStart calls; it is null again only
        // after a failed start.
        if (mCameraSource == null) {
            mCameraSource = CameraSource(this, binding.cameraOverlay)
        }
        mCameraSource?.setMachineLearningFrameProcessor(
            getBarcodeScanningProcessor())

        if (mCameraSource != null) {
            try {
                // On IOException the source is released and set to null, so the next call builds a
                // new one instead of reusing a broken source.
                binding.cameraPreview.start(mCameraSource, binding.cameraOverlay)
            } catch (e: IOException) {
                HPLogger.logE(TAG, "error while starting camera", e)
                HPLogger.d(TAG, e.message)
                mCameraSource?.release()
                mCameraSource = null
            }
        }
    }

    /**
     * Lazily creates a single processor shared by the camera source and the feedback code; only a
     * detected serial leads to any action, the other callbacks do nothing.
     */
    private fun getBarcodeScanningProcessor(): SimpleBarcodeScannerProcessor {
        if (mBarcodeScanningProcessor == null) {
            mBarcodeScanningProcessor = object : SimpleBarcodeScannerProcessor(){
                override fun onSerialDetected(serial: String) {
                    handleResult(serial)
                }

                override fun onNoBarcodeDetectedInsideZxingFinder() {  }

                override fun onNoBarcodeDetectedInAllScreen() { }

                override fun onManyBarcodesDetectedInsideZxingFinder(barcodeCount: Int) { }
            }
        }
        return mBarcodeScanningProcessor!!
    }

    private fun trimmedString(scannedSerial: String?): String {
        // Trims leading and trailing characters whose code is at most a space, which covers
        // whitespace and control characters.
        return scannedSerial.toString().trim { it <= ' ' }
    }

    private fun handleResult(scannedSerial: String?) {
        if (scannedSerial != null) {
            // The beep is posted after BARCODE_DETECTION_PAUSE_DELAY, and beep itself waits
            // BEEP_DELAY, so it sounds 300 + 150 = 450 ms after detection, while the serial is
            // handled at once.
            getScreenHandler().postDelayed({
                beep()
            }, BARCODE_DETECTION_PAUSE_DELAY)
            extractSerial(trimmedString(scannedSerial))
        }
    }

    protected fun resumeScanningPreview() {
        // Example: loading starts (0 to -1, pause), a serial is scanned (-1 to -2), its freeze
        // ends (-2 to -1, still paused), loading ends (-1 to 0, resume).
        val currentMutex = scannerMutex.incrementAndGet()
        HPLogger.logD(TAG, "incrementing mutex , current = $currentMutex")
        HPLogger.d(TAG, "incrementing mutex , current = $currentMutex")
        if(currentMutex >= 0){
            HPLogger.logD(TAG, "resuming")
            HPLogger.d(TAG, "resuming")
            // The processor's resume runs 500 ms after the counter reaches zero or above.
            getScreenHandler().postDelayed({
                getBarcodeScanningProcessor().resumeScanning()
            }, 500)
        }
    }

    protected fun pauseScanningPreview() {
        // Pausing takes effect at once, unlike resuming, which is delayed.
        val currentMutex = scannerMutex.decrementAndGet()
        HPLogger.logD(TAG, "decrement mutex , current = $currentMutex")
        HPLogger.d(TAG, "decrement mutex , current = $currentMutex")
        if(currentMutex < 0){
            HPLogger.logD(TAG, "pausing")
            HPLogger.d(TAG, "pausing")
            getBarcodeScanningProcessor().pauseScanning()
        }
    }

    private fun beep() {
        try {
            // The try only surrounds the posting; the sound itself plays later on the main thread.
            getScreenHandler().postDelayed({
                ScannerUtils.playBeepOnDetection()
            }, BEEP_DELAY)

        } catch (e: Exception) {
            HPLogger.logE(TAG, "error while playing sound", e)
            HPLogger.d(TAG, e.message)
        }

    }

    private fun getScreenHandler(): Handler {
        // A new Handler is made on each call, but all of them post to the main looper, so every
        // delayed action runs on the UI thread.
        return Handler(Looper.getMainLooper())
    }

    private fun setPermissionErrorViewVisibility(flag: Boolean) {
        HPUIUtils.setVisibility(flag, binding.llPermissionErrorContainer)
    }

    private fun setScannerViewVisibility(flag: Boolean) {
        HPUIUtils.setVisibility(flag, binding.rlScannerContainer)
    }

    private fun setCameraRelatedLayoutVisibility(isVisible: Boolean) {
        HPUIUtils.setVisibility(isVisible, binding.flCameraRelatedContainer)
    }

    private fun setEBSLayoutVisibility(isVisible: Boolean) {
        HPUIUtils.setVisibility(isVisible, binding.rlExternalScannerContainer)
    }

    private fun setupSearchBox() {
        // Kept in the listener's closure, so it remembers the last submission time across editor
        // actions for the life of the listener.
        var lastScannedDate: Date? = null
        binding.etSearchFilter.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEND
                || event != null
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                HPUIUtils.hideSoftKeyboard(v?.context, binding.etSearchFilter)
                val text = binding.etSearchFilter.text
                if (text != null) {
                    val logString = "user clicked search on serial : $text"
                    HPLogger.d(TAG, logString)
                    val currentTime = Date().time
                    HPLogger.logD(
                            TAG, logString + " " + currentTime + "  " + (lastScannedDate?.let { it.time }
                            ?: ""))
                    // ignore repeated submissions within 500 ms
                    if (lastScannedDate != null && Date().time - lastScannedDate!!.time > 500) {
                        extractSerial(trimmedString(text.toString()))
                    } else if (lastScannedDate == null) {
                        extractSerial(trimmedString(text.toString()))
                    }
                    lastScannedDate = Date()
                }
                // Returning true consumes the action so the editor applies no default handling;
                // other actions fall through with false.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Both camera detections and typed searches arrive here already trimmed.
     */
    private fun extractSerial(extractedSerial: String) {
        HPUIUtils.hideSoftKeyboard(this, binding.etSearchFilter)
        setSearchFilterText(extractedSerial)
        if (TextUtils.isEmpty(extractedSerial)) {
            // An empty serial is not identified but still freezes scanning for the same period,
            // keeping the pause and resume pair balanced.
            pauseScanningAndResumeAfterDelay()
            return
        }
        Analytics.sendEvent("user scan item")
        // The "[C1" prefix is removed before the value reaches the view model; a serial without it
        // is passed unchanged.
        val serial = HPStringUtils.removePrefix(extractedSerial, "[C1")
        viewModel.identifySerial(serial)
        pauseScanningAndResumeAfterDelay()
    }

    /**
     * Always one pause now and one resume after cameraFreezePeriod, so its net effect on
     * scannerMutex is zero.
     */
    private fun pauseScanningAndResumeAfterDelay(){
            pauseScanningPreview()
            getScreenHandler().postDelayed({
                resumeScanningPreview()
            }, cameraFreezePeriod)
    }

    private fun setSearchFilterText(serial: String) {
        // An empty value leaves the field as it is instead of clearing it.
        if (!TextUtils.isEmpty(serial)) {
            binding.etSearchFilter.setText(serial)
        }
    }

    private fun setupToolbar() {
        binding.toolbarIncludedLayout.toolbarDisplayTitle.text = getToolbarTitle()
        // Passes the toolbar to the base class's setupToolbar overload, after the title text has
        // been set.
        setupToolbar(binding.toolbarIncludedLayout.toolbar)
    }

    override fun getLayoutResource() = R.layout.activity_edit_scitex_part_scanning

    companion object {
        private const val TAG = "EditScitexPartScanningActivity"
        const val SCANNING_DELAY = 500L
        const val BEEP_DELAY = 150L
        const val BARCODE_DETECTION_PAUSE_DELAY = 300L
        /**
         * Request code used to route the base class's permission callbacks to the camera handlers
         * above.
         */
        const val REQUEST_CAMERA_CODE = 2020
    }
}
