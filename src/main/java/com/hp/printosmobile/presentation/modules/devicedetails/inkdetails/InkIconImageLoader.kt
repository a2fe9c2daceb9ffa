package com.hp.printosmobile.presentation.modules.devicedetails.inkdetails

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel

/**
 * Stateless loader that shows an ink icon from a remote URL in an ImageView, and swaps to a
 * coloured text label in the TextView if the download fails.
 */
object InkIconImageLoader {

    private const val SPINNER_STROKE_WIDTH = 3f
    private const val PATH = "https://cdn.inkassets.example/images/mobile/lf/inks/"

    fun load(
        ink: InkModel.InkEnum,
        imageView: ImageView,
        textView: TextView
    ) {

        // The URL is the shared base path followed by the ink's online resource name, so a name
        // cyan.png gives PATH + cyan.png; an ink with no online resource yields an empty string.
        val onlineInkImagesUrl =
            ink.onlineResource?.let {
                PATH + it
            } ?: ""

        val requestOptions = RequestOptions()

        // Show the image and hide the label first, because an earlier failed load on the same
        // views leaves the image hidden and the label visible.
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE

        // One animated spinner serves as both the placeholder while the request is pending and the
        // error drawable; start() is needed for it to animate.
        val circularProgressDrawable =
            CircularProgressDrawable(PrintOSApplication.getAppContext()).apply {

                setColorSchemeColors(
                    ResourcesCompat.getColor(
                        PrintOSApplication.getAppContext().resources,
                        R.color.colorAccent,
                        null
                    )
                )
                strokeWidth = SPINNER_STROKE_WIDTH
                setStyle(CircularProgressDrawable.DEFAULT)
                start()
            }

        // The timeout is in milliseconds, so the request gives up after ten seconds and then
        // reaches onLoadFailed.
        Glide
            .with(imageView.context)
            .load(onlineInkImagesUrl)
            .apply(
                requestOptions
                    .error(circularProgressDrawable)
                    .timeout(10000)
            )
            .placeholder(circularProgressDrawable)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    // Returning false lets Glide put the loaded drawable into the ImageView as
                    // usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {

                    // Fall back to the ink's colour code label when the icon can't be loaded
                    Handler(Looper.getMainLooper()).post {
                        // Posting to the main looper keeps these view changes on the UI thread.
                        imageView.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        // The label text comes from the ink's localized colour code, and its
                        // background comes from the ink's colour resource.
                        textView.setText(ink.localizedColorCodeResId)
                        textView.setBackgroundResource(ink.color)
                    }

                    // Returning true marks the failure as handled, so Glide does not apply the
                    // error drawable to the ImageView.
                    return true
                }
            })
            .into(imageView)
    }
}
