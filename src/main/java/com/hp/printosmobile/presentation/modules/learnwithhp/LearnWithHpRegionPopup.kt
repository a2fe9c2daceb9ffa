/*
 * Shows a non-cancellable dialog asking the user to pick a learning region. Radio choices from
 * LearnWithHpSelectRegionLayout are stored in the companion's selectedRegion and enable the
 * positive button. Pressing that button posts an OnLearningRegionSelected event with the stored
 * region and dismisses the dialog.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningRegion
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningRegionSelected
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig

class LearnWithHpRegionPopup {
    companion object {
        /**
         * Held in the companion object, so the value survives between displays of the popup.
         */
        private var selectedRegion: LearningRegion? = null
        fun display(context: FragmentActivity) {
            val dialogLayout = LearnWithHpSelectRegionLayout(context)
            // Declared before building so the button lambda can refer to its own dialog. The
            // variable is non-null only once build returns.
            var dialog: HPDialog? = null
            dialog = HPDialog.Builder.create()
                .setTitle(context.getString(R.string.learn_with_hp_set_region_title))
                .setBody(context.getString(R.string.learn_with_hp_set_region_text))
                .setDynamicView(dialogLayout)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .setBodyAppearance(TextConfig(R.color.hp_black, 16))
                .setBodyGravity(Gravity.START)
                .setPositiveButton(context.getString(R.string.learn_with_hp_set_region_button), false) {
                    // A click with no region chosen does nothing, so the dialog stays open; back
                    // and outside touches are disabled as well.
                    if (selectedRegion != null) {
                        onSetRegionButtonClicked()
                        dialog?.dismiss()
                    }
                }
                .build()
            // Registered after build so the listener can reach the dialog and enable its button.
            dialogLayout.setOnRegionSelectedListener {
                selectedRegion = it
                dialog?.setPositiveButtonEnabled(true)
            }
            dialog?.show(context.supportFragmentManager)
        }

        private fun onSetRegionButtonClicked() {
            selectedRegion?.let {
                OnLearningRegionSelected(it).selfPost()
            }
        }
    }
}
