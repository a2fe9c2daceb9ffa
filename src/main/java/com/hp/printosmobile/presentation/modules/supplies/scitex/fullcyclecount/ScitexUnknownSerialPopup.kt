/*
 * Shows a full-screen dialog for a serial passed to getInstance and offers to contact support or
 * to dismiss. The serial travels in the fragment arguments and is read back when the contact
 * button is tapped. Both choices dismiss the dialog and then fire an HPEvent through selfPost.
 * ContactSupportEvent carries the serial, and DismissSerialPopupEvent carries nothing, so the
 * reaction is left to whoever handles those events.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.fragment.app.DialogFragment

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.DialogScitexUnknownSerialBinding
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class ScitexUnknownSerialPopup : DialogFragment() {

    class ContactSupportEvent(val serial: String) : HPEvent()
    class DismissSerialPopupEvent : HPEvent()

    companion object {
        const val TAG = "ScitexUnknownSerialPopup"
        /**
         * The key is the TAG repeated twice and joined with an underscore.
         */
        const val KEY_UNKNOWN_SERIAL = "${TAG}_$TAG"

        fun getInstance(serial: String): ScitexUnknownSerialPopup {
            return ScitexUnknownSerialPopup().apply {
                arguments = Bundle().apply {
                    // The value is stored with putSerializable and read back with getString, which
                    // works because the stored value is a String.
                    putSerializable(KEY_UNKNOWN_SERIAL, serial)
                }
            }
        }
    }

    lateinit var binding: DialogScitexUnknownSerialBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // A full-size window with a transparent background lets the layout's own views,
            // including touchOutside, cover the whole screen. This is set in onStart because the
            // dialog window exists by then.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogScitexUnknownSerialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        val string = getString(R.string.scitex_serial_not_found_dialog_body_msg)
        val spannableUtils = SpannableStringUtils(string)
        spannableUtils.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font20sp, R.color.hp_black_70, false)
        binding.dialogBodyTextView.text = spannableUtils.spannableString
        binding.contactUsButton.setOnClickListener {
            // Allowing state loss keeps a click that arrives after state was saved from throwing.
            // The event fires only when the serial argument is present.
            dismissAllowingStateLoss()
            arguments?.getString(KEY_UNKNOWN_SERIAL)?.let { unknownSerial ->
                ContactSupportEvent(unknownSerial).selfPost()
            }
        }
        // The Got it button and touchOutside share this listener, so a tap outside the content
        // posts DismissSerialPopupEvent just like Got it. Cancelling with Back posts nothing,
        // since onCancel is not overridden.
        val onGotItClickListener = View.OnClickListener {
            this.dismissAllowingStateLoss()
            DismissSerialPopupEvent().selfPost()
        }
        binding.gotItButton.setOnClickListener(onGotItClickListener)
        binding.touchOutside.setOnClickListener(onGotItClickListener)
    }
}
