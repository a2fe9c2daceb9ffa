/*
 * Shows a dialog of checkboxes, one per contact method, where the user picks how they want to be
 * reached. onCreate reads the arguments built by getInstance before onViewCreated runs setupUI, so
 * earlier choices and the typed name fill in the boxes and the input field. Apply maps each
 * checked box's id back to an enum ordinal, drops default methods and posts a
 * PreferredMethodsSelectionEvent before dismissing. Cancel dismisses without posting.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.PreferredContactMethodsDialogBinding
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.PreferredMethodsSelectionEvent
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.HPEditText
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class PreferredContactMethodsDialog : DialogFragment() {

    private lateinit var binding: PreferredContactMethodsDialogBinding

    /**
     * Selected methods
     */
    private var selectedMethods: Array<PreferredContactMethod>? = null

    /**
     * User name for the HP My Room Chat method
     */
    private var myHPRoomUserName: String? = null

    /**
     * Whether the device is an HDR device; hides the HP My Room Chat method
     */
    private var isHdrDevice = false

    /**
     * Text font to use in the dialog
     */
    private var hpRegular =
        TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR)

    /**
     * Edit text to use to input the HP My Room user name
     */
    private var myHPRoomUserNameEditText: HPEditText? = null

    /**
     * Text color to use in the dialog
     */
    var hpBlack = R.color.hp_black

    /**
     * The back press and outside taps are turned off, so the dialog closes only through its Cancel
     * or Apply button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()
    }

    private fun readArguments() {
        arguments?.apply {
            // The cast is a safe cast, so a missing or wrongly typed value leaves selectedMethods
            // null, which means nothing was chosen before.
            selectedMethods =
                    getSerializable(KEY_SELECTED_METHODS) as? Array<PreferredContactMethod>
            myHPRoomUserName = getString(KEY_HP_ROOM_USER_NAME)
            // With the default of false, MY_HP_ROOM_CHAT stays visible when the flag was never
            // passed.
            isHdrDevice = getBoolean(KEY_IS_HDR_DEVICE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title is dropped here, while the view is being inflated, because requestFeature must
        // come before the window content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = PreferredContactMethodsDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            // The transparent window background lets only the inflated layout's own drawing show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setupUI()
    }

    private fun setupUI() {
        // MY_HP_ROOM_CHAT is skipped when isHdrDevice is true, and the rest keep enum declaration
        // order, which sets the row order.
        val methods = mutableListOf<PreferredContactMethod>()
        for (method in PreferredContactMethod.values()) {
            if (method == PreferredContactMethod.MY_HP_ROOM_CHAT && isHdrDevice) {
                continue
            }
            methods.add(method)
        }
        for (contactMethod in methods) {
            val checkbox = getCheckbox(contactMethod)

            // Only MY_HP_ROOM_CHAT has inputField set, so at most one edit text is made and kept
            // in myHPRoomUserNameEditText.
            val editText = if (contactMethod.inputField) {
                getEditText(contactMethod)
            } else null

            binding.methodsGroup.addView(checkbox)

            // The field goes directly below its checkbox, and ticking the box turns editing on or
            // off. Its starting enabled state is set in getEditText.
            if (editText != null) {
                myHPRoomUserNameEditText = editText
                binding.methodsGroup.addView(editText)
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    editText.isEnabled = isChecked
                }
            }
        }

        binding.cancelButton.setOnClickListener { dismissDialog() }
        binding.applyButton.setOnClickListener { applySelection() }
    }

    private fun applySelection() {
        // The CheckBox filter skips the edit text. Each checkbox id equals its method's ordinal,
        // so values()[id] gets the method back. Defaults are then removed, so ticking EMAIL gives
        // [EMAIL] rather than [EMAIL, CASE_NOTES].
        selectedMethods = binding.methodsGroup.children
            .filter { it is CheckBox && it.isChecked }
            .map { PreferredContactMethod.values()[it.id] }
            .filterNot { it.default }
            .toList()
            .toTypedArray()

        // The typed name is kept only while MY_HP_ROOM_CHAT stays selected. Otherwise null is
        // posted, even when text was entered.
        myHPRoomUserName = if (selectedMethods?.contains(PreferredContactMethod.MY_HP_ROOM_CHAT) == true) {
            myHPRoomUserNameEditText?.text.toString()
        } else {
            null
        }

        PreferredMethodsSelectionEvent(
            selectedMethods,
            myHPRoomUserName
        ).selfPost()

        dismissDialog()
    }

    private fun dismissDialog() {
        // Dismisses even after the fragment state has been saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun getCheckbox(contactMethod: PreferredContactMethod): CheckBox {
        return CheckBox(context).apply {
            // applySelection relies on the ordinal being used as the view id to map each checkbox
            // back to its method.
            id = contactMethod.ordinal
            text = getString(contactMethod.displayText)
            typeface = hpRegular
            setTextColor(ContextCompat.getColor(context, hpBlack))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // A method that is checked by default stays checked. Any other method is checked only
            // if it was in the passed selection.
            isChecked = if (contactMethod.isChecked) {
                true
            } else {
                selectedMethods?.contains(contactMethod) == true
            }
            // CASE_NOTES is disabled here, so the user cannot untick it.
            isEnabled = contactMethod.isEnabled
        }
    }

    private fun getEditText(contactMethod: PreferredContactMethod): HPEditText {
        return HPEditText(context).apply {
            // Int.MAX_VALUE keeps this id apart from the checkbox ordinals 0 to 3.
            id = Int.MAX_VALUE
            typeface = hpRegular
            hint = contactMethod.hint?.let { getString(it) }
            setTextColor(ContextCompat.getColor(context, hpBlack))
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setText(myHPRoomUserName)
            // Follows the same rule as the checkbox's checked state, so the field starts editable
            // only when its box starts ticked.
            isEnabled = if (contactMethod.isChecked) {
                true
            } else {
                selectedMethods?.contains(contactMethod) == true
            }

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The left margin of 25 is converted by HPUIUtils.convertToPixels and indents the
                // field under its checkbox. The other margins come from the edit text's current
                // layout params, or 0 when it has none.
                setMargins(
                    HPUIUtils.convertToPixels(requireContext(), 25),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
        }
    }

    companion object {

        private const val TAG = "PreferredContactMethodsDialog"
        /**
         * The keys are prefixed with TAG so they stay separate from other entries in the arguments
         * bundle.
         */
        private const val KEY_SELECTED_METHODS = "${TAG}_SELECTED_METHODS"
        private const val KEY_HP_ROOM_USER_NAME = "${TAG}_HP_ROOM_USER_NAME"
        private const val KEY_IS_HDR_DEVICE = "${TAG}_IS_HDR_DEVICE"

        /**
         * Opens with no earlier selection or name and with isHdrDevice false.
         */
        fun getInstance(): PreferredContactMethodsDialog = getInstance(null, null)

        fun getInstance(
            selectedMethods: Array<PreferredContactMethod>?,
            hpRoomUserName: String?,
            isHdrDevice: Boolean = false
        ): PreferredContactMethodsDialog {
            return PreferredContactMethodsDialog().apply {
                val args = Bundle()
                // Null values are not stored, so readArguments finds them missing and leaves its
                // fields null. The name is a String, so putSerializable stores it and getString
                // can read it back.
                selectedMethods?.apply { args.putSerializable(KEY_SELECTED_METHODS, this) }
                hpRoomUserName?.apply { args.putSerializable(KEY_HP_ROOM_USER_NAME, this) }
                args.putSerializable(KEY_IS_HDR_DEVICE, isHdrDevice)
                this.arguments = args
            }
        }

    }

}
