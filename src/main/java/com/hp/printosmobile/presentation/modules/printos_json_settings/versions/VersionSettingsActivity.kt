/*
 * Screen for editing app-version settings, with a version name and status per platform plus a
 * Chinese URL, all held by VersionJSONSettingsViewModel. onCreate inflates the binding and gets
 * the view model, and only then wires the observers and listeners that use both. onStart reloads
 * the settings each time the screen becomes visible. LiveData from the view model switches the
 * loading, error and content containers. Save buttons check input locally before passing values to
 * the view model's save methods.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.versions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityVersionJsonSettingsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.printos_json_settings.versions.VersionJSONSettingsViewModel.PlatformType
import com.hp.printosmobile.presentation.modules.printos_json_settings.versions.VersionJSONSettingsViewModel.VersionNameStatus
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast

class VersionSettingsActivity : BaseActivity() {
    private lateinit var viewModel: VersionJSONSettingsViewModel
    private lateinit var binding: ActivityVersionJsonSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionJsonSettingsBinding.inflate(layoutInflater)
        // The view model comes from the application's shared factory, so its LiveData outlives
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(VersionJSONSettingsViewModel::class.java)
        setContentView(binding.root)
        setupObservers()
        setupToolbar()
        setupVersionsCard()
        setupRetryListener()
        setupChineseCardListener()
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than onCreate means returning from the background fetches
        // fresh settings too.
        viewModel.loadVersionSettings()
    }

    private fun setupChineseCardListener() {
        // Every emission overwrites the field, so a reload replaces any unsaved text the user
        // typed.
        viewModel.chineseUrl.observe(this, Observer {
            binding.editTextChineseUrl.setText(it.toString())
        })
        binding.btnSaveChineseUrl.setOnClickListener {
            // Blank input, including whitespace only, is rejected with a toast; otherwise the
            // trimmed text is saved.
            if (binding.editTextChineseUrl.text.isNullOrBlank()) {
                HPToast.createWith(PrintOSApplication.getAppContext()).setText("empty string").show()
            } else {
                viewModel.saveChineseUrl(binding.editTextChineseUrl.text.toString().trim())
            }
        }
    }

    private fun setupRetryListener() {
        binding.includedErrorLayout.retryButton.setOnClickListener { viewModel.loadVersionSettings() }
    }

    private fun setupObservers() {

        viewModel.isLoading.observe(this, Observer { isLoading ->
            HPUIUtils.setVisibility(isLoading, binding.loadingContainer)
        })
        // Comparing with true makes a null value hide the error container.
        viewModel.isError.observe(this, Observer { isError ->
            HPUIUtils.setVisibility(isError == true, binding.errorContainer)
        })
        viewModel.showJsonSettings.observe(this, Observer { show ->
            HPUIUtils.setVisibility(show == true, binding.scrollView)
        })
        // Null emissions are ignored, so only a real exception fills the error layout, with a
        // message localized from the exception and its kind.
        viewModel.networkException.observe(this, Observer {
            it?.let {
                val errorView = ErrorView()
                errorView.displayErrorView(binding.includedErrorLayout.errorLayout,
                        HPLocaleUtils.getSimpleErrorMsg(this, it),
                        it.kind,
                        false,
                        true,
                        true, null)
            }
        })
        viewModel.writeToServeResult.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                HPToast.createWith(this).setText(it).show()
                // Resetting to an empty string stops a re-attached observer from showing the same
                // toast again. The empty check above skips the toast for this reset emission.
                viewModel.writeToServeResult.value = ""
            }
        })
    }

    private fun setupVersionsCard() {
        // The default platform is checked before the listener is attached, so this first check
        // does not clear the version name.
        binding.platformRadioGroup.check(R.id.radio_platform_android)
        // Changing platform empties the name field, and afterTextChanged then clears the status
        // selection.
        binding.platformRadioGroup.setOnCheckedChangeListener { _, _ ->
            binding.editTextVersionName.setText("")
        }
        binding.editTextVersionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The status radio follows what the view model reports for the trimmed name on the
            // selected platform. For example, a name the view model rates WARNING on Android
            // checks the warning button. An empty field or an UNKNOWN result leaves no status
            // checked.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.radioGroupVersionStatus.clearCheck()
                } else {
                    val platformType = getSelectedPlatform()
                    when (viewModel.getVersionNameStatus(platformType, s.toString().trim())) {
                        VersionNameStatus.VALID -> {
                            binding.radioGroupVersionStatus.check(R.id.radio_button_state_valid)
                        }
                        VersionNameStatus.WARNING -> {
                            binding.radioGroupVersionStatus.check(R.id.radio_button_state_warning)
                        }
                        VersionNameStatus.UPDATE -> {
                            binding.radioGroupVersionStatus.check(R.id.radio_button_state_update)
                        }
                        VersionNameStatus.UNKNOWN -> {
                            binding.radioGroupVersionStatus.clearCheck()
                        }
                    }
                }
            }
        })
        binding.buttonSaveVersionChanges.setOnClickListener {
            val platformSelected = getSelectedPlatform()
            // The status is read back from the radio group, so a status the user picked by hand
            // after the automatic one is what gets saved.
            val statusChecked = getSelectedVersionStatus()
            when {
                binding.editTextVersionName.text.isNullOrBlank() -> {
                    HPToast.createWith(this).setText("empty Version Name").show()
                }
                statusChecked == VersionNameStatus.UNKNOWN -> {
                    HPToast.createWith(this).setText("empty Status").show()

                }
                else -> {
                    val versionName = binding.editTextVersionName.text.toString()
                    viewModel.updateVersion(platformSelected, versionName, statusChecked)

                }
            }
        }
    }

    private fun getSelectedPlatform(): PlatformType {
        // Any other checked id, including none, maps to IOS.
        return if (binding.platformRadioGroup.checkedRadioButtonId == R.id.radio_platform_android) {
            PlatformType.ANDROID
        } else {
            PlatformType.IOS
        }
    }

    /**
     * A cleared group reports no checked id and so falls to UNKNOWN, which the save button
     * rejects.
     */
    private fun getSelectedVersionStatus(): VersionNameStatus {
        return when (binding.radioGroupVersionStatus.checkedRadioButtonId) {
            R.id.radio_button_state_update -> VersionNameStatus.UPDATE
            R.id.radio_button_state_valid -> VersionNameStatus.VALID
            R.id.radio_button_state_warning -> VersionNameStatus.WARNING
            else -> {
                VersionNameStatus.UNKNOWN
            }
        }
    }

    private fun setupToolbar() {
        // The title is set on the included toolbar view before BaseActivity's setupToolbar
        // receives the toolbar itself.
        binding.simpleToolbar.toolbarDisplayTitle.text = getString(R.string.printos_version_settings_screen_title)
        setupToolbar(binding.simpleToolbar.toolbar)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_version_json_settings
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VersionSettingsActivity::class.java))
        }
    }
}
