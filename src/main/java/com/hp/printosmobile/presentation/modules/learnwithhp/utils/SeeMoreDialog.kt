/*
 * Shows a training's title and HTML description in a full-screen dialog with a close button. The
 * two-argument constructor puts both texts in the fragment arguments, and getters read them back
 * when onViewCreated binds and fills the views. isShowing is set in onStart and cleared on both
 * dismiss paths and in onDestroy, so a caller that keeps the instance returned by show can tell
 * whether it is on screen.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.hp.printosmobile.R

/**
 * The no-argument constructor is the one the framework calls when it re-creates the fragment.
 */
class SeeMoreDialog() : DialogFragment() {

    // The texts travel in the arguments, so the dialog the system re-creates shows them again.
    constructor(trainingTitle: String, trainingDes: String) : this() {
        arguments = Bundle().apply {
            putString(TRAINING_TITLE_ARG, trainingTitle)
            putString(TRAINING_DES_ARG, trainingDes)
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments, so an instance must come from
     * the two-argument constructor or a re-creation of one; a missing key gives an empty string.
     */
    private val trainingTitle: String get() = requireArguments().getString(TRAINING_TITLE_ARG, "")
    private val trainingDes: String get() = requireArguments().getString(TRAINING_DES_ARG, "")

    private lateinit var titleTextView: TextView
    private lateinit var bodyWebView: WebView
    private lateinit var closeButton: View
    var isShowing = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back button cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The full-screen size and transparent window background leave all visible framing to
            // the inflated layout.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
        }
        // Set on every start, including a return from the background, not only on the first show.
        isShowing = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_learn_with_hp_see_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initView()
    }

    private fun bindViews(view: View) {
        titleTextView = view.findViewById(R.id.training_title)
        bodyWebView = view.findViewById(R.id.web_view)
        closeButton = view.findViewById(R.id.close_button)
    }

    private fun initView() {
        titleTextView.text = trainingTitle
        bodyWebView.settings.javaScriptEnabled = true
        // The description is treated as an HTML fragment, wrapped in a minimal document and
        // decoded as UTF-8.
        bodyWebView.loadDataWithBaseURL(null, "<html><body>" + trainingDes + "</body></html>", "text/html; charset=utf-8", "UTF-8", null)

        // The state-loss variant keeps a tap that lands after the host saved its state from
        // throwing.
        closeButton.setOnClickListener { SeeMoreDialog@ this.dismissAllowingStateLoss() }

    }

    /**
     * Returns the same instance so the caller can keep it; the tag is fixed, so every call adds
     * another fragment under that tag.
     */
    fun show(manager: FragmentManager): SeeMoreDialog {
        show(manager, "Learn See More")
        return this
    }

    override fun dismiss() {
        isShowing = false
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        isShowing = false
        super.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    companion object {
        private const val TRAINING_TITLE_ARG = "trainingTitleArg"
        private const val TRAINING_DES_ARG = "trainingDesArg"
    }
}
