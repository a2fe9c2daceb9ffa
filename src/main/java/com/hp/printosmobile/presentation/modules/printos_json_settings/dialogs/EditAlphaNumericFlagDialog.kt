/*
 * Shows a full-screen dialog for editing one feature-flag value as text or as a number.
 * getInstance stores the key, the current value and the ObjectType in the fragment arguments, and
 * the private getters read them back, so the dialog is meant to be created through getInstance.
 * onStart sizes the window, fills in the title and the edit field, and wires the apply button.
 * Applying raises an AlphaNumericFlagUpdatedEvent with the key, the typed text and the type, then
 * dismisses the dialog. Tapping the surrounding container dismisses it without raising anything.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.dialogs

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Scroller

import androidx.fragment.app.DialogFragment

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.EditAlphaNumericFlagDialogBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class EditAlphaNumericFlagDialog : DialogFragment() {

    private lateinit var binding: EditAlphaNumericFlagDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EditAlphaNumericFlagDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the Dialog is built, so that the no-title style and
        // the theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup)
    }

    companion object {
        const val TAG = "EditAlphaNumericFlagDialog"

        /**
         * Each key is prefixed with TAG so it is unlikely to clash with other argument keys.
         */
        private const val ARG_KEY = "${TAG}_KEY"
        private const val ARG_VALUE = "${TAG}_VALUE"
        private const val ARG_TYPE = "${TAG}_TYPE"

        fun getInstance(
            key: String,
            value: String,
            type: ObjectType
        ): EditAlphaNumericFlagDialog {
            val args = Bundle()
            args.putString(ARG_KEY, key)
            args.putString(ARG_VALUE, value)
            args.putSerializable(ARG_TYPE, type)

            val fragment = EditAlphaNumericFlagDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        setupDialogContainer()
        setupTitle()
        setupAlphaNumericEditText()
        setupApplyButton()
    }

    private fun setupDialogContainer() {
        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.run {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // On Android 11 and later, the window is told to fit the system windows. Older
                // versions use adjust-resize instead, so the keyboard shrinks the window rather
                // than covering the field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setDecorFitsSystemWindows(true)
                } else {
                    val inputMethod =
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    setSoftInputMode(inputMethod)
                }
            }
        }
        binding.run {
            dialogContainer.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupApplyButton() {
        binding.btnApply.setOnClickListener {
            AlphaNumericFlagUpdatedEvent(
                featureKey = getFeatureFlagKey(),
                featureValue = binding.editTextAlphaNumericValue.text.toString(),
                type = getFeatureFlagType()
            ).selfPost()
            // Allowing state loss lets the click close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    private fun setupAlphaNumericEditText() {
        with(binding.editTextAlphaNumericValue) {
            setText(getFeatureFlagValue())
            // String flags get a multi-line text keyboard. Numeric flags, and a missing type, get
            // a number keyboard.
            val editTextFlag = when (getFeatureFlagType()) {
                ObjectType.STRING_LITERAL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else ->  InputType.TYPE_CLASS_NUMBER
            }
            inputType = editTextFlag
            // The Scroller together with ScrollingMovementMethod lets long text scroll inside the
            // field.
            setScroller(Scroller(context))
            isVerticalScrollBarEnabled = true
            movementMethod = ScrollingMovementMethod()

            forceHideClearButton(true)
        }
    }

    private fun setupTitle() {
        binding.run {
            val key = getFeatureFlagKey()
            featureNameLabel.text = key
        }
    }

    private fun getFeatureFlagKey(): String {
        return arguments?.getString(ARG_KEY).toString()
    }

    private fun getFeatureFlagValue(): String {
        return arguments?.getString(ARG_VALUE).toString()
    }

    private fun getFeatureFlagType(): ObjectType? {
        // Android 13 added the typed getSerializable overload. Older versions use the untyped call
        // with a nullable cast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return arguments?.getSerializable(ARG_TYPE, ObjectType::class.java)
        } else {
            return arguments?.getSerializable(ARG_TYPE) as ObjectType?
        }
    }

    inner class AlphaNumericFlagUpdatedEvent(
        var featureKey: String,
        var featureValue: String,
        var type: ObjectType?
    ): HPEvent()

    enum class ObjectType {
        STRING_LITERAL,
        NUMERIC_LITERAL
    }
}
