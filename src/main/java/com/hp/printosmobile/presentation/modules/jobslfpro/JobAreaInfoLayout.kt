/*
 * Inflates the job-area info content and shows or hides its printed-area and image-area sections.
 * Each section is driven by a boolean property. Its setter at once updates visibility and picks
 * description text in square metres or square feet from the user's unit-system preference, so
 * callers only need to assign the two flags after construction.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.databinding.JobAreaInfoPopupBinding

class JobAreaInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout.
     */
    private val binding = JobAreaInfoPopupBinding.inflate(LayoutInflater.from(context), this, true)
    var showPrintedArea: Boolean = false
        set(value) {
            field = value
            updatePrintedAreaLayout()
        }

    var showPrintedImage: Boolean = false
        set(value) {
            field = value
            updatePrintedImageLayout()
        }

    private fun updatePrintedAreaLayout() {
        binding.printedAreaLayout.visibility = if (showPrintedArea) View.VISIBLE else View.GONE
        // The unit system is checked at assignment time. A later unit change is not reflected
        // until the flag is set again.
        binding.printedAreaTextView.text =
            if (PrintOSPreferences.getInstance().unitSystem == PreferencesData.UnitSystem.Metric) {
                context.getString(R.string.lfpro_jobs_printed_area_description_sqm)
            } else {
                context.getString(R.string.lfpro_jobs_printed_area_description_ft)
            }
    }

    private fun updatePrintedImageLayout() {
        binding.printedImageLayout.visibility = if (showPrintedImage) View.VISIBLE else View.GONE
        binding.imageAreaTextView.text =
            if (PrintOSPreferences.getInstance().unitSystem == PreferencesData.UnitSystem.Metric) {
                context.getString(R.string.lfpro_jobs_image_area_description_sqm)
            } else {
                context.getString(R.string.lfpro_jobs_image_area_description_ft)
            }
    }
}
