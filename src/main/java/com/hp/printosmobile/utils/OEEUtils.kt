/*
 * Two stateless helpers: one turns an ISO-style timestamp with offset into a 12-hour time of day,
 * the other stores a bitmap and builds share text before handing both to a callback.
 */
package com.hp.printosmobile.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OEEUtils {
    fun getTimeFromDate(date: String): String {

        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()
        )
        val outputFormat = SimpleDateFormat(
            "hh:mm a", Locale.getDefault()
        )
        // Text not matching the pattern makes parse throw ParseException. The output uses the
        // device's default time zone, so "…T14:30:00.000Z" shows as "02:30 PM" only on a UTC
        // device.
        val date: Date? = inputFormat.parse(date)
        val timeDate: String = outputFormat.format(date as Date)
        return timeDate
    }

    fun onShare(context: Context,bitmap: Bitmap?,title:String ,onPerformShare: (Uri ,String, String?) -> Unit) {
        // A null bitmap means nothing is stored and the callback never runs.
        bitmap?.let {
            val imageUri = FileUtils.store(
                context,
                bitmap,
                "PrintOS"
            )

            // The callback fires once the share body is ready, with the stored image's Uri and the
            // given title.
            DeepLinkUtils.getShareBody(context,30,null,null,null,false){shareBody ->
                onPerformShare(imageUri,title,shareBody)
            }
        }
    }
}
