/*
 * Lists the learning journey kinds and turns each into localized text for the journey screens.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R

enum class LearningJourney {
    IN_PROGRESS, COMPLETED, RECOMMENDED, FAVORITE, CERTIFICATION;

    /**
     * Resolved from the application context on every read, never cached; RECOMMENDED uses the
     * suggested-label string.
     */
    val label: String
        get() = with(PrintOSApplication.getAppContext()) {
            getString(
                    when (this@LearningJourney) {
                        IN_PROGRESS -> R.string.learn_with_hp_journey_in_progress_label
                        COMPLETED -> R.string.learn_with_hp_journey_completed_label
                        RECOMMENDED -> R.string.learn_with_hp_journey_suggested_label
                        FAVORITE -> R.string.learn_with_hp_journey_fav_label
                        CERTIFICATION -> R.string.learn_with_hp_journey_certification_label
                    }
            )
        }

    /**
     * Inserts label into the drill-down title format string, e.g. the title for FAVORITE wraps the
     * favorite label.
     */
    val screenTitle: String
        get() = PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_journey_drill_down_screen_title, label)
}
