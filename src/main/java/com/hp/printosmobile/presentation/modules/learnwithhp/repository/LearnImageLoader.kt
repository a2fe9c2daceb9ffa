/*
 * Loads learning images into an ImageView with Glide and retries once with a fallback URL when a
 * load fails. loadContentImage gives load a fallback that picks a random plan or course
 * placeholder and writes it back into the content's imageUrl. load attaches a listener whose
 * failure branch asks that fallback for a URL. If the URL differs from the failed one, load posts
 * a second load with no fallback, so at most one retry happens. The optional onLoadingDone runs
 * once the image is ready, or after a failure that is not retried.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan

/**
 * Loads the learning section's images with Glide. When an image fails to load, the caller's
 * fallback gives another URL (a placeholder image), which is loaded instead.
 */
object LearnImageLoader {

    /**
     * A content's image; on failure a course or learning-plan placeholder replaces it and is kept
     * in the content, so later binds use it.
     */
    @JvmOverloads
    fun loadContentImage(
        content: LearningContent,
        glideRequestOption: RequestOptions?,
        imageView: ImageView,
        onLoadingDone: (() -> Unit)? = null
    ) {
        // The lambda runs only from onLoadFailed. It writes the placeholder into content.imageUrl
        // before returning it.
        load(content.imageUrl, {
            val placeholder = if (content is LearningPlan)
                LearnWithHpImageManager.getRandomLearningPlanImagePlaceholder()
            else LearnWithHpImageManager.getRandomCourseImagePlaceholder()
            content.imageUrl = placeholder
            placeholder
        }, glideRequestOption, imageView, onLoadingDone)
    }

    fun load(
        url: String?,
        onError: (() -> String)?,
        glideRequestOption: RequestOptions?,
        imageView: ImageView,
        onLoadingDone: (() -> Unit)?
    ) {
        // A null option set is replaced by default RequestOptions, so apply always gets a value.
        val options = glideRequestOption ?: RequestOptions()
        Glide.with(imageView).load(url).apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The fallback is asked for once per failure. A null answer, or one equal to
                    // the URL that just failed, ends the chain in onLoadingDone, so a failing
                    // placeholder cannot loop.
                    val fallback = onError?.invoke()
                    if (fallback != null && fallback != url) {
                        // The retry is posted to the view's queue because Glide does not allow a
                        // new load to start from inside a listener callback. The retry passes null
                        // as onError, so a failing placeholder ends in the else branch.
                        imageView.post { load(fallback, null, glideRequestOption, imageView, onLoadingDone) }
                    } else {
                        onLoadingDone?.invoke()
                    }
                    // Returning false lets Glide go on with its own failure handling for the
                    // target, such as an error drawable set in the options.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadingDone?.invoke()
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            })
            .into(imageView)
    }
}
