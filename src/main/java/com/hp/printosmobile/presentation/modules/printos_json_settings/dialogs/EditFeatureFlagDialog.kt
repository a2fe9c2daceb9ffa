/*
 * Shows a full-screen dialog for editing one three-state feature flag: on, off or English only.
 * The key and current value go into the fragment arguments. onStart uses them to set the title and
 * pre-select the radio button whose resource string matches the value, ignoring letter case. Apply
 * posts a FeatureFlagUpdatedEvent with the key and the resource string of the checked button, then
 * dismisses. Tapping the content layout dismisses without posting.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.EditFeatureFlagDialogBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.core.logging.HPLogger
import java.util.Locale

class EditFeatureFlagDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; every setup step in onStart depends on it.
     */
    private lateinit var binding: EditFeatureFlagDialogBinding

    companion object {
        fun getInstance(key:String, value: String): EditFeatureFlagDialog{
            return EditFeatureFlagDialog().apply {
                arguments = Bundle().apply {
                    this.putString(ARG_KEY, key)
                    this.putString(ARG_VALUE, value)
                }
            }
        }
        const val TAG = "EditFeatureFlagDialog"
        private const val ARG_KEY = "EditFeatureFlagDialog_KEY"
        private const val ARG_VALUE = "EditFeatureFlagDialog_VALUE"
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EditFeatureFlagDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup)
    }

    override fun onStart() {
        super.onStart()
        setupDialogContainer()
        setupTitle()
        // Reapplied on every start from the arguments, so it overrides any unsaved selection the
        // user made before the dialog went to the background.
        setupFeatureFlagStatus()
        setupApplyButton()
    }

    private fun setupDialogContainer() {
        (dialog)?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setDecorFitsSystemWindows(true)
                } else {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
        }
        // Dismissing here posts no event.
        binding.contentLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setupApplyButton() {
        binding.btnApply.setOnClickListener {
            FeatureFlagUpdatedEvent(getFeatureFlagKey(), getFeatureFlagUpdatedValue()).selfPost()
            dismissAllowingStateLoss()
        }
    }

    private fun setupFeatureFlagStatus() {
        // Both sides are lowercased with Locale.ROOT, so the match does not depend on the device
        // language and ignores letter case.
        val value = arguments?.getString(ARG_VALUE)?.lowercase(Locale.ROOT)
        // If the value is null or matches none of the three strings, no button is checked. Apply
        // then falls into the fallback branch of getFeatureFlagUpdatedValue.
        when(value){
            getString(R.string.feature_flag_value_on).lowercase(Locale.ROOT) ->{
                binding.radioButtonOn.isChecked = true
            }
            getString(R.string.feature_flag_value_off).lowercase(Locale.ROOT) ->{
                binding.radioButtonOff.isChecked = true
            }
            getString(R.string.feature_flag_value_english_only).lowercase(Locale.ROOT) ->{
                binding.radioButtonEnglishOnly.isChecked = true
            }
        }
    }

    private fun setupTitle() {
        val key = getFeatureFlagKey()
        binding.featureNameLabel.text = key
    }

    private fun getFeatureFlagKey(): String {
        // A missing key becomes the text "null" through toString.
        return arguments?.getString(ARG_KEY).toString()
    }

    private fun getFeatureFlagUpdatedValue() :String {
        // Returns the resource string exactly as defined, so the posted value's letter case can
        // differ from the value the dialog received.
        return when (binding.radioGroupFeatureFlagStatus.checkedRadioButtonId) {
            R.id.radio_button_english_only -> {
                getString(R.string.feature_flag_value_english_only)
            }
            R.id.radio_button_off -> {
                getString(R.string.feature_flag_value_off)
            }
            R.id.radio_button_on -> {
                getString(R.string.feature_flag_value_on)
            }
            else -> {
                // Reached when no button is checked, for example when the starting value matched
                // none of the options. The dialog logs at debug and error levels and then posts
                // off.
                val errorMessage = "cant find updated feature flag value"
                HPLogger.logD(TAG, errorMessage)
                HPLogger.e(TAG, errorMessage)
                getString(R.string.feature_flag_value_off)
            }
        }
    }

    /**
     * Subscribers get the key and the resource string of the chosen state.
     */
    inner class FeatureFlagUpdatedEvent(var featureKey: String, var featureValue: String) : HPEvent()
}
