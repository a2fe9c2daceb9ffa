/*
 * Shows a full-screen dialog asking the user to create a store account. The message shows the
 * user's email in bold, and the cancel label is underlined. show builds the fragment with the
 * caller's callback and adds it in a transaction that tolerates state loss. The views are set up
 * in onViewCreated. Each button click logs an analytics event, forwards the click to the callback
 * and then dismisses the dialog. The callback is held only in a field, so a fragment recreated
 * without show has it null, and the safe calls then skip it.
 */
package com.hp.printosmobile.presentation.modules.pbstore

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.CreateStoreAccountDialogBinding
import kotlin.jvm.JvmStatic

class PBStoreAccountPopup : DialogFragment() {
    /**
     * Receives the two button outcomes; either method is called just before the dialog dismisses
     * itself.
     */
    interface CreateStoreAccountPopupCallback {
        fun onCancelClicked()
        fun onCreateAccountClicked()
    }

    /**
     * Assigned only by getInstance; the click handlers use safe calls, so while it is null a click
     * still logs and dismisses.
     */
    private var callbacks: CreateStoreAccountPopupCallback? = null
    /**
     * Assigned in onCreateView, which runs before onViewCreated calls initView, so initView always
     * sees it set.
     */
    private lateinit var binding: CreateStoreAccountDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and no-title flag to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.CreateStoreAccountPopupStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without a parent and returned as the fragment's root.
        binding = CreateStoreAccountDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        initView()
        // Taps outside the window leave the dialog open, so outside touches cannot close it
        // without a button being pressed.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; MATCH_PARENT overrides the
        // window's default wrap-content size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        val email = PrintOSPreferences.getInstance().userEmail
        val descriptionText = getString(R.string.ranking_leaderboard_create_store_account_message, email)
        val spannable: Spannable = SpannableString(descriptionText)
        val startPosition: Int = descriptionText.indexOf(email)
        val endPosition = startPosition + email.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.descriptionTextView.text = spannable

        val cancelText = getString(R.string.invites_popup_invite_no_thanks)
        val cancelSpannable: Spannable = SpannableString(cancelText)
        // The underline spans the whole label, from 0 to its length.
        cancelSpannable.setSpan(UnderlineSpan(), 0, cancelText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.buttonCancel.text = cancelSpannable

        binding.buttonCancel.setOnClickListener { this.onCancelClicked() }
        binding.buttonCreateAccount.setOnClickListener { this.onCreateAccountClicked() }
    }

    /**
     * The order is fixed: analytics first, then the callback, then a dismiss that does not throw
     * after the host has saved its state.
     */
    private fun onCreateAccountClicked() {
        Analytics.sendEvent("create store account clicked")
        callbacks?.onCreateAccountClicked()
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked() {
        Analytics.sendEvent("create store cancel clicked")
        callbacks?.onCancelClicked()
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * A plain static field for Java callers; it also tags the fragment in the transaction that
         * show commits.
         */
        @JvmField
        val TAG: String = PBStoreAccountPopup::class.java.name

        /**
         * Gives the fragment an empty arguments Bundle; the callback is never put into it.
         */
        private fun getInstance(popupCallback: CreateStoreAccountPopupCallback): PBStoreAccountPopup {
            val popup = PBStoreAccountPopup().apply {
                this.callbacks = popupCallback
                arguments = Bundle()
            }
            return popup
        }

        /**
         * commitAllowingStateLoss lets show be called after the activity saved its state, at the
         * cost of the add possibly not being restored.
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, callback: CreateStoreAccountPopupCallback) {
            getInstance(callback).let {
                activity.supportFragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
            }
        }
    }

}
