package com.hp.printosmobile.presentation.modules.errorview

import android.content.Intent
import android.provider.Settings
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hp.printosmobile.R
import com.hp.printosmobilelib.core.communications.remote.APIException

/**
 * Fills a screen's included error_layout: the message, the icon, the retry button (its click is
 * bound by the screen itself) and, for network errors, a button to the device's network settings.
 */
class ErrorView {

    /**
     * @param errorLayout the included error_layout; nothing happens when it is null.
     * @param errorMsg the message; the default error text when empty and no spannableMessage.
     * @param errorKind NETWORK shows the no-connection icon and the settings button.
     * @param setLightTheme light (white) texts, for dark screens.
     * @param showBackground the layout's own background and the error icon.
     * @param isClickable the retry button.
     * @param spannableMessage shown instead of errorMsg, with its links clickable.
     */
    fun displayErrorView(
        errorLayout: View?,
        errorMsg: String?,
        errorKind: APIException.Kind?,
        setLightTheme: Boolean,
        showBackground: Boolean,
        isClickable: Boolean,
        spannableMessage: Spannable?
    ) {
        if (errorLayout == null) {
            return
        }
        val context = errorLayout.context
        errorLayout.visibility = View.VISIBLE

        val messageTextView = errorLayout.findViewById<TextView>(R.id.message_text_view)
        val loadingTextView = errorLayout.findViewById<TextView>(R.id.loading_text_view)
        val errorImageView = errorLayout.findViewById<ImageView>(R.id.iv_error)
        val retryButton = errorLayout.findViewById<View>(R.id.retry_button)
        val settingsButton = errorLayout.findViewById<View>(R.id.settings_button)
        val isNetworkError = errorKind == APIException.Kind.NETWORK

        loadingTextView?.visibility = View.GONE
        messageTextView?.let { textView ->
            if (spannableMessage != null) {
                textView.text = spannableMessage
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = when {
                    !TextUtils.isEmpty(errorMsg) -> errorMsg
                    isNetworkError -> context.getString(R.string.error_no_network_msg)
                    else -> context.getString(R.string.default_error)
                }
            }
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (setLightTheme) R.color.error_view_light_text_color else R.color.error_view_text_color
                )
            )
        }

        if (showBackground) {
            errorLayout.setBackgroundResource(R.color.error_view_bg_color)
        } else {
            errorLayout.background = null
        }
        errorImageView?.let {
            it.setImageResource(if (isNetworkError) R.drawable.ic_error_no_network else R.drawable.ic_error_general)
            it.visibility = if (showBackground) View.VISIBLE else View.GONE
        }

        retryButton?.visibility = if (isClickable) View.VISIBLE else View.GONE
        settingsButton?.let {
            it.visibility = if (isNetworkError && isClickable) View.VISIBLE else View.GONE
            it.setOnClickListener { view ->
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
            }
        }
    }
}
