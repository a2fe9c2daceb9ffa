/*
 * Shows a dialog describing job printed and image areas on the jobs details screen. It fills a
 * JobAreaInfoLayout with the two flags, wraps it in an HPDialog with a start-aligned body and an
 * OK button, and shows it through the activity's support fragment manager.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro

import android.view.Gravity
import com.hp.printosmobile.R
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class JobAreaInfoPopup {
    companion object {
        fun display(context: LFProJobsDetailsActivity, hasImageArea: Boolean, hasPrintedArea: Boolean) {
            val dialogLayout = JobAreaInfoLayout(context)
            dialogLayout.showPrintedArea = hasPrintedArea
            dialogLayout.showPrintedImage = hasImageArea
            HPDialog.Builder.create()
                .setTitle(context.getString(R.string.consumables_report_tooltip_title))
                .setDynamicView(dialogLayout)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(context.getString(R.string.consumables_report_tooltip_ok), null)
                .build()
                .show(context.supportFragmentManager)
        }
    }
}
