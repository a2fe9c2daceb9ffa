/*
 * Shows a weekly quest mascot image with a countdown timer below it, and opens the milestone
 * screen when tapped. Each constructor inflates the layout and creates the binding. Callers then
 * call updateGameAsset to load the mascot and attach the click handler, and call
 * updateCountdownTime repeatedly with the remaining milliseconds. The mascot and timer become
 * visible together only after the image load succeeds or falls back to the error drawable.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.CountdownTickerViewLayoutBinding
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.utils.HPUIUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.concurrent.TimeUnit

class CountdownTickerView : LinearLayout {
    lateinit var binding: CountdownTickerViewLayoutBinding
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds it strongly until the
     * callbacks arrive. Each updateGameAsset call replaces it.
     */
    private var mascotTarget: Target? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun updateCountdownTime(reminTimeMillis: Long) {
        // Updates are dropped while the view is detached or before the binding exists, so early or
        // late ticks are ignored.
        if (isAttachedToWindow && ::binding.isInitialized) {
            // Hours are not wrapped at 24, but minutes and seconds are. For example, 90,061,000 ms
            // gives hours 25, minutes 1 and seconds 1 in the resource format.
            val hours = TimeUnit.MILLISECONDS.toHours(reminTimeMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(reminTimeMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(reminTimeMillis) % 60

            val timeText =
                String.format(context.getString(R.string.countdown_time_format), hours, minutes, seconds)

            binding.tvCountdownTimer.text = timeText
        }
    }
    private fun initView() {
        // Inflating with this as the root attaches the layout as a child, and cl_root must be the
        // id of its top view for bind to succeed.
        inflate(context, R.layout.countdown_ticker_view_layout, this)
        binding = CountdownTickerViewLayoutBinding.bind(findViewById(R.id.cl_root));
    }

    fun updateGameAsset() {
        val picasso = AuthPicassoBuilder.getInstance().getPicasso(context)
        val imageUrl = WeeklyQuestGameManager.getInstance().getCurrentGameMascotImageUrl()

        picasso.load(imageUrl).
        error(AppCompatResources.getDrawable(context, R.drawable.wq_default_mascot)).
            into(object: Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    binding.ivMascotImage.setImageBitmap(bitmap)
                    HPUIUtils.setVisibility(true, binding.ivMascotImage, binding.tvCountdownTimer)
                }

            }

            // If no error drawable is available, both the mascot and the timer are hidden instead
            // of showing an empty image.
            override fun onBitmapFailed(errorDrawable: Drawable?) {
                errorDrawable?.let{
                    binding.ivMascotImage.setImageDrawable(errorDrawable)
                    HPUIUtils.setVisibility(true, binding.ivMascotImage, binding.tvCountdownTimer)
                } ?: HPUIUtils.setVisibility(false, binding.ivMascotImage, binding.tvCountdownTimer)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

        }.also { mascotTarget = it })
        // Each call replaces the click listener. The analytics event is sent on every tap, but the
        // milestone activity opens only when the weekly quest feature is enabled.
        this.setOnClickListener{
            Analytics.sendEvent("fab mascot clicked")
            if (PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled) {
                WeeklyQuestMilestoneActivity.startActivity(context)
            }
        }
    }
}
