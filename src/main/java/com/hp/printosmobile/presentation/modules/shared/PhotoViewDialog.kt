/*
 * Shows one image in a dialog styled with the platform Theme, using a PhotoView. displayDialog
 * builds the fragment through newInstance, which stores the URL and the cached flag in the
 * arguments bundle. onCreate reads them back into fields, and onCreateDialog, which runs later,
 * uses them to choose between a cached bitmap and a Coil network load.
 */
package com.hp.printosmobile.presentation.modules.shared

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.github.chrisbanes.photoview.PhotoView
import com.hp.printosmobile.R
import com.hp.printosmobile.utils.ImageLoadingUtils

class PhotoViewDialog : DialogFragment() {
    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val ARG_IS_CACHED = "isCached"

        fun newInstance(
            imageUrl: String,
            isCached: Boolean
        ): PhotoViewDialog {
            // Arguments survive fragment recreation, so the values travel in the bundle rather
            // than as constructor parameters.
            val fragment = PhotoViewDialog()
            val args = Bundle()
            args.putString(ARG_IMAGE_URL, imageUrl)
            args.putBoolean(ARG_IS_CACHED, isCached)
            fragment.arguments = args
            return fragment
        }

        /**
         * The context must be an AppCompatActivity, or the cast throws ClassCastException before
         * anything is shown.
         */
        fun displayDialog(context: Context, imageUrl: String, isCached: Boolean) {
            newInstance(imageUrl, isCached).apply {
                setStyle(STYLE_NORMAL, android.R.style.Theme)
            }.show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }

    private lateinit var imageUrl: String
    private var isCached: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, imageUrl stays uninitialized, and reading it in onCreateDialog
        // throws.
        arguments?.run {
            imageUrl = getString(ARG_IMAGE_URL) ?: ""
            isCached = getBoolean(ARG_IS_CACHED)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val li = LayoutInflater.from(activity)
        val layout = li.inflate(R.layout.dialog_photo_view, null)
        dialog.setContentView(layout)

        // Stretches the window to full width while the height follows the content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val photoView: PhotoView = dialog.findViewById(R.id.photo_view)
        // A cached image is set synchronously from ImageLoadingUtils; otherwise Coil loads the URL
        // asynchronously into the view with a crossfade.
        if (isCached) {
            photoView.setImageBitmap(ImageLoadingUtils.getCachedUrl(imageUrl))
        } else {
            val loader = Coil.imageLoader(photoView.context)
            val request = ImageRequest.Builder(photoView.context)
                .data(imageUrl)
                .target(photoView)
                .crossfade(true)
                .build()
            loader.enqueue(request)
        }

        return dialog
    }
}
