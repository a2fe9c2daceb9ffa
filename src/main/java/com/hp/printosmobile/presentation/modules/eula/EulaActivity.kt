/*
 * onCreate reads whether the buttons should show, attaches the observers and listeners, then asks
 * eulaViewModel.init for the text in the stored language. After that the view model's live data
 * drives the screen. The text shows the layout and, if allowed, the buttons; an error swaps the
 * layout for the error view; loading toggles the progress bar. An acceptance result either
 * finishes with a result or re-enables the buttons. Agree and cancel both disable the buttons
 * until an outcome arrives, and displayButtons is the only state kept across these steps.
 */
package com.hp.printosmobile.presentation.modules.eula

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.ActivityEulaBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

/**
 * The EULA that a user who still has to accept it sees after signing in. Agreeing accepts both the
 * EULA and the privacy versions that came with the text; the outcome goes back to the caller with
 * result code [EULA_RESULT_CODE] and the extra [IS_EULA_ACCEPTED_EXTRA].
 */
class EulaActivity : BaseActivity() {

    companion object {
        const val ACCEPT_EULA_TERMS_EXTRA = "ACCEPT_EULA_TERMS"
        const val IS_EULA_ACCEPTED_EXTRA = "IS_EULA_ACCEPTED"
        /**
         * Passed to setResult in place of RESULT_OK, so the caller must check for this code and
         * then read the extra.
         */
        const val EULA_RESULT_CODE = 1002

        private const val MIME_HTML = "text/html"
        private const val UTF_8 = "UTF-8"
    }

    private lateinit var binding: ActivityEulaBinding
    private lateinit var eulaViewModel: EulaViewModel
    /**
     * Set once in onCreate; displayEula reads it each time text arrives.
     */
    private var displayButtons = false

    /**
     * No layout id is given because onCreate inflates ActivityEulaBinding and sets its root as the
     * content.
     */
    override fun getLayoutResource(): Int = 0

    override fun isDataBindingEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEulaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.sendEvent("eula shown")

        displayButtons = intent.getBooleanExtra(ACCEPT_EULA_TERMS_EXTRA, false)
        // Without buttons the EULA is only read, and the back button leaves it.
        HPUIUtils.setVisibility(!displayButtons, binding.ivBackButton)
        // The buttons stay hidden until the text arrives, and displayEula shows them only when
        // displayButtons is true.
        HPUIUtils.setVisibility(false, binding.tvAgreeButton, binding.tvCancelButton)

        eulaViewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())[EulaViewModel::class.java]
        observeData()
        initActionListeners()
        eulaViewModel.init(PrintOSPreferences.getInstance(this).languageCode)
    }

    private fun observeData() {
        // A null model is ignored, leaving the screen as it was.
        eulaViewModel.EULADataModelMutableLiveData.observe(this) { eulaDataModel ->
            eulaDataModel?.let { displayEula(it) }
        }
        // A null error hides the error layout instead of showing one.
        eulaViewModel.errorMutableLiveData.observe(this) { apiException -> onError(apiException) }
        eulaViewModel.loadingMutableLiveData.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.progressBar)
        }
        eulaViewModel.acceptEulaAndPrivacyVersionMutableLiveData.observe(this) { accepted ->
            if (accepted == true) {
                // Only true finishes; false or null falls to the branch below.
                deliverResult(true)
            } else {
                // A refused acceptance leaves the user on the EULA to try again.
                binding.tvAgreeButton.isEnabled = true
                binding.tvCancelButton.isEnabled = true
                HPUIUtils.displayToast(this, getString(R.string.eula_accept_failed))
            }
        }
    }

    private fun initActionListeners() {
        binding.tvAgreeButton.setOnClickListener { onAgreeClicked() }
        binding.tvCancelButton.setOnClickListener { onCancelClicked() }
        binding.ivBackButton.setOnClickListener { onBackPressed() }
        // Retry hides the error layout and reloads; the main layout comes back through displayEula
        // once the text arrives.
        binding.errorLayout.retryButton.setOnClickListener {
            HPUIUtils.setVisibility(false, binding.errorLayout.errorLayout)
            eulaViewModel.init(PrintOSPreferences.getInstance(this).languageCode)
        }
    }

    private fun displayEula(eulaDataModel: EulaDataModel) {
        HPUIUtils.setVisibility(true, binding.clMainLayout)
        HPUIUtils.setVisibility(displayButtons, binding.tvAgreeButton, binding.tvCancelButton)
        // The HTML is loaded with no base URL or history URL.
        binding.eulaWebView.loadDataWithBaseURL(null, eulaDataModel.eulaText, MIME_HTML, UTF_8, null)
    }

    private fun onAgreeClicked() {
        Analytics.sendEvent("accept eula")
        // Both buttons are disabled so a second tap cannot send another acceptance while one is
        // pending; the refusal branch of the observer turns them back on.
        binding.tvAgreeButton.isEnabled = false
        binding.tvCancelButton.isEnabled = false
        // The model currently held is passed, so the versions accepted are those that came with
        // the shown text.
        eulaViewModel.acceptEulaAndPrivacyVersion(eulaViewModel.EULADataModelMutableLiveData.value)
    }

    private fun onCancelClicked() {
        binding.tvAgreeButton.isEnabled = false
        binding.tvCancelButton.isEnabled = false
        // The dialog cannot be cancelled, so one of its two buttons must end it, either restoring
        // the buttons or finishing with a rejection.
        HPDialog.Builder.create()
            .setBody(getString(R.string.eula_cancel_warning_msg))
            .setPositiveButton(getString(R.string.logout_yes)) {
                Analytics.sendEvent("reject eula")
                deliverResult(false)
            }
            .setNegativeButton(getString(R.string.logout_no)) {
                binding.tvAgreeButton.isEnabled = true
                binding.tvCancelButton.isEnabled = true
            }
            .setButtonStyle(2)
            .setCancelable(false)
            .build()
            .show(supportFragmentManager)
    }

    private fun deliverResult(eulaAccepted: Boolean) {
        val intent = Intent()
        intent.putExtra(IS_EULA_ACCEPTED_EXTRA, eulaAccepted)
        setResult(EULA_RESULT_CODE, intent)
        finish()
    }

    private fun onError(apiException: APIException?) {
        if (apiException == null) {
            HPUIUtils.setVisibility(false, binding.errorLayout.errorLayout)
            return
        }
        // The main layout is hidden so only the error view shows. The arguments select dark text,
        // a background with icon, a retry button and no spannable message.
        HPUIUtils.setVisibility(false, binding.clMainLayout)
        ErrorView().displayErrorView(
            binding.errorLayout.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, apiException),
            apiException.kind, false, true, true, null
        )
    }
}
