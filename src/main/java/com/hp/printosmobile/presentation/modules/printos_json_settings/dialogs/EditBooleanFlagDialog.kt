/*
 * Shows a full-screen dialog for editing one boolean flag. The factory stores the key and the
 * starting value in the fragment arguments. onStart reads them back to fill the title and
 * pre-select the true or false radio button. Apply posts a BooleanFlagUpdatedEvent carrying the
 * key and the chosen value, then dismisses. Tapping the container dismisses without posting
 * anything.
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
import com.hp.printosmobile.databinding.EditBooleanFlagDialogBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class EditBooleanFlagDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; onStart runs after the view exists, so the setup methods can use
     * it.
     */
    private lateinit var binding: EditBooleanFlagDialogBinding

    companion object {
        /**
         * Values go through the arguments bundle rather than constructor fields, so the fragment
         * can still read them after the system recreates it.
         */
        fun getInstance(key: String, value: Boolean): EditBooleanFlagDialog{
            return EditBooleanFlagDialog().apply {
                arguments = Bundle().apply {
                    this.putString(ARG_KEY, key)
                    this.putBoolean(ARG_VALUE, value)
                }
            }
        }
        const val TAG = "EditBooleanFlagDialog"
        private const val ARG_KEY = "EditBooleanFlagDialog_KEY"
        private const val ARG_VALUE = "EditBooleanFlagDialog_VALUE"
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EditBooleanFlagDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the radio selection is reapplied from the arguments each time
        // the dialog comes back to the foreground.
        setupDialogContainer()
        setupTitle()
        setupBooleanFlagStatus()
        setupApplyButton()
    }

    private fun setupDialogContainer() {
        (dialog)?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            window?.apply {
                // The window fills the screen, so a tap on the root container works like a tap
                // outside the content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setDecorFitsSystemWindows(true)
                } else {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
        }
        // Closing this way posts no event, and the flag stays unchanged.
        binding.dialogContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setupApplyButton() {
        binding.btnApply.setOnClickListener {
            BooleanFlagUpdatedEvent(getFeatureFlagKey(), getFeatureFlagUpdatedValue()).selfPost()
            dismissAllowingStateLoss()
        }
    }

    private fun setupBooleanFlagStatus() {
        // A missing argument reads as false, which selects the false button.
        if (arguments?.getBoolean(ARG_VALUE,false) == true) {
            binding.radioButtonTrue.isChecked = true
        } else {
            binding.radioButtonFalse.isChecked = true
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

    private fun getFeatureFlagUpdatedValue() :Boolean {
        // Any id other than the true button, including -1 when nothing is checked, yields false.
        return when (binding.radioGroupBooleanFlagStatus.checkedRadioButtonId) {
            R.id.radio_button_true -> true
            else -> false
        }
    }

    /**
     * Subscribers receive the key and the value selected at the moment Apply was tapped.
     */
    inner class BooleanFlagUpdatedEvent(var featureKey: String, var featureValue: Boolean) : HPEvent()
}
