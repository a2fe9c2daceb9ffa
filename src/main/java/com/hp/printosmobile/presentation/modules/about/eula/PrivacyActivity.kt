/*
 * Shows the licence and privacy text loaded by EulaViewModel in a WebView and, when started with
 * buttons enabled, lets the user accept or reject it, then returns the outcome to the caller.
 * onCreate inflates the binding, reads the "ACCEPT_EULA_TERMS" extra, creates the view model for
 * the stored language code, prepares the WebView and then observes the view model's LiveData.
 * Loaded data fills an HTML asset template, errors swap the content for an error view, the loading
 * flag toggles a progress bar, and a successful acceptance finishes the screen. Both accept and
 * reject end in deliverResult, which sets the result and finishes.
 */
package com.hp.printosmobile.presentation.modules.about.eula

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.ActivityEulaBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.eula.EulaActivity
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import java.io.Serializable

class PrivacyActivity : BaseActivity() {

    companion object {

        val TAG: String = PrivacyActivity::class.java.name

        /**
         * Placeholder token in the asset template that is replaced by the licence text in
         * displayEula.
         */
        private const val DESCRIPTION = "@DESCRIPTION@"
        private const val HTML_FILE_NAME = "eula_template.html"
        private const val UTF_8 = "UTF-8"
        private const val MIME_HTML = "text/html"

        private const val DEFAULT_FONT_SIZE = 15

        /**
         * When displayButtons is true, the screen shows Agree and Cancel and hides the back arrow.
         * When it is false, the screen is read only.
         */
        fun startActivity(context: Context, displayButtons: Boolean) {
            val mBundle = Bundle()
            mBundle.putBoolean(
                "ACCEPT_EULA_TERMS",
                displayButtons
            )
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtras(mBundle)
            context.startActivity(intent)
            Analytics.sendEvent(
                "view screen",
                "eula"
            )
        }
    }

    private lateinit var binding: ActivityEulaBinding
    /**
     * Stays false when the extra is absent, so the screen is read only by default.
     */
    private var displayButtons: Boolean = false
    private lateinit var eulaViewModel: EulaViewModel

    /*
     * LIFECYCLE METHODS
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getBinding()
        setContentView(binding.root)
        Analytics.sendEvent("eula shown")

        // Order matters. readIntent touches binding, so the binding must already be set.
        // observeData and the click listeners use the lateinit eulaViewModel, so setupViewModel
        // must run first, or access throws UninitializedPropertyAccessException.
        readIntent()
        setupViewModel()
        initView()
        observeData()
        initActionListeners()
    }

    /*
     * CLASS METHODS
     */

    fun readIntent() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("ACCEPT_EULA_TERMS")) {
            displayButtons = extras.getBoolean("ACCEPT_EULA_TERMS", false)
        }

        // The back arrow and the action buttons are mutually exclusive. For example,
        // displayButtons true hides the arrow, so the user must agree or cancel.
        HPUIUtils.setVisibility(displayButtons.not(), binding.ivBackButton)
    }


    /*
     * SETUP METHODS
     */

    private fun setupViewModel() {
        val viewModelFactory = PrintOSApplication.getViewModelFactory()
        eulaViewModel = ViewModelProvider(this, viewModelFactory)[EulaViewModel::class.java]

        val languageCode = PrintOSPreferences.getInstance(this).languageCode
        // Starting the load with the saved language code; onRetryClicked repeats the same call.
        eulaViewModel.init(languageCode)
    }

    private fun initView() {
        setupWebView()
    }

    private fun setupWebView() {
        val webSettings = binding.eulaWebView.settings
        webSettings.defaultFontSize = DEFAULT_FONT_SIZE
        // A fully transparent ARGB value, so the layout background shows through the page.
        binding.eulaWebView.setBackgroundColor(0x00000000)
        binding.eulaWebView.isHorizontalScrollBarEnabled = false
        // Kept hidden until onPageFinished in displayEula makes it visible.
        HPUIUtils.setVisibility(false, binding.eulaWebView)
    }

    private fun observeData() {
        eulaViewModel.eulaDataModelMutableLiveData.observe(this,
            { eulaDataModel ->
                eulaDataModel?.let {
                    displayEula(it)
                }
            }
        )

        eulaViewModel.errorMutableLiveData.observe(this,
            { apiException ->
                onError(apiException)
            }
        )

        eulaViewModel.loadingMutableLiveData.observe(this,
            { isLoading ->
                setLoadingView(isLoading!!)
            }
        )

        eulaViewModel.acceptEulaAndPrivacyVersionMutableLiveData.observe(this,
            {
                // Any emission counts as success; the emitted value itself is not read.
                onEulaSuccessfullyAccepted()
            }
        )
    }

    private fun initActionListeners() {
        binding.tvCancelButton.setOnClickListener {
            onCancelButtonClicked()
        }

        binding.tvAgreeButton.setOnClickListener {
            onAcceptButtonClicked()
        }

        binding.errorLayout.retryButton.setOnClickListener {
            onRetryClicked()
        }

        binding.ivBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    /*
     * INTERNAL METHODS
    */
    private fun displayEula(eulaDataModel: EulaDataModel) {
        HPUIUtils.setVisibility(displayButtons, binding.tvAgreeButton, binding.tvCancelButton)
        HPUIUtils.setVisibility(true, binding.clMainLayout)
        // If reading the asset fails, an empty page is loaded. If only the replace fails, the
        // unmodified template is loaded with the placeholder still in it.
        var file: String?
        try {
            file = FileUtils.loadAssetFile(this, HTML_FILE_NAME)
            try {
                file = file.replace(DESCRIPTION, eulaDataModel.eulaText, false)
            } catch (e: Exception) {
                HPLogger.d(TAG, "error displaying EULA text: " + e.message)
            }
        } catch (e: Exception) {
            file = ""
            HPLogger.d(TAG, "error displaying EULA text: " + e.message)
        }

        // A null base URL makes the WebView use about:blank as the page origin.
        binding.eulaWebView.loadDataWithBaseURL(null, file, MIME_HTML, UTF_8, null)
        binding.eulaWebView.webViewClient = object : WebViewClient() {
            // Every link tap is handed to AppUtils.startApplication with the parsed URI. Returning
            // true stops the WebView from navigating itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(url))
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                HPUIUtils.setVisibility(true, binding.eulaWebView)
            }
        }
    }

    private fun onCancelButtonClicked() {
        // Both buttons stay disabled while the dialog is open. "No" re-enables them, and "Yes"
        // finishes the screen through onRejectButtonClicked.
        binding.tvCancelButton.isEnabled = false
        binding.tvAgreeButton.isEnabled = false
        val dialog = HPDialog.Builder.create()
            .setBody(getString(R.string.eula_cancel_warning_msg))
            .setPositiveButton(getString(R.string.logout_yes)) {
                onRejectButtonClicked()
            }
            .setNegativeButton(getString(R.string.logout_no)) {
                binding.tvCancelButton.isEnabled = true
                binding.tvAgreeButton.isEnabled = true
            }
            .setButtonStyle(2)
            .setCancelable(false)
            .build()
        dialog.show(supportFragmentManager)
    }

    private fun onAcceptButtonClicked() {
        Analytics.sendEvent("accept eula")
        // Disabled while the accept request runs. On success, the acceptance observer finishes the
        // activity.
        binding.tvCancelButton.isEnabled = false
        binding.tvAgreeButton.isEnabled = false
        // Passes whatever model is currently held, which can be null if loading has not finished.
        eulaViewModel.acceptEulaAndPrivacyVersion(eulaViewModel.eulaDataModelMutableLiveData.value)
    }

    private fun onRejectButtonClicked() {
        Analytics.sendEvent("reject eula")
        deliverResult(false)
    }

    private fun deliverResult(eulaAccepted: Boolean) {
        val intent = Intent()
        intent.putExtra("IS_EULA_ACCEPTED", eulaAccepted)
        intent.putExtra(
            "EULA_RESULT",
            eulaViewModel.eulaDataModelMutableLiveData.value as Serializable?
        )

        // The outcome travels in the IS_EULA_ACCEPTED extra, not in the result code, which is
        // EulaActivity.EULA_RESULT_CODE for both accept and reject.
        setResult(EulaActivity.EULA_RESULT_CODE, intent)
        finish()
    }

    private fun onEulaSuccessfullyAccepted() {
        deliverResult(true)
    }

    private fun onRetryClicked() {
        // Hides the error view before reloading. The main layout reappears only when displayEula
        // runs again.
        HPUIUtils.setVisibility(false, binding.errorLayout.errorLayout)

        val languageCode = PrintOSPreferences.getInstance(this).languageCode
        eulaViewModel.init(languageCode)
    }


    private fun onError(apiException: APIException?) {
        apiException?.let {
            HPUIUtils.setVisibility(false, binding.clMainLayout)
            val errorView = ErrorView()
            errorView.displayErrorView(
                binding.errorLayout.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, it),
                apiException.kind, true,
                true,
                true, null
            )
        }

        // Visibility follows the argument, so a null exception hides the error view. It does not
        // restore clMainLayout, which stays hidden until new data arrives.
        HPUIUtils.setVisibility(apiException != null, binding.errorLayout.errorLayout)
    }

    private fun setLoadingView(isVisible: Boolean) {
        HPUIUtils.setVisibility(isVisible, binding.progressBar)
    }

    /**
     * Returns the same layout that getBinding inflates through ActivityEulaBinding.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_eula
    }

    override fun isBackwardCompatible(): Boolean {
        return true
    }

    private fun getBinding(): ActivityEulaBinding {
        return ActivityEulaBinding.inflate(layoutInflater)
    }
}
