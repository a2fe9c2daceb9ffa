/*
 * Decides whether a learning course or plan may open its details screen and, if so, opens it.
 * Every overload first calls navigate, which shows an explanatory dialog and returns false for
 * locked or certificate-gated content. When navigation is allowed, the first overload starts
 * LearnWithHpActivity, while the other two route through a NavController to the course or plan
 * details fragment depending on the content's concrete type.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpActivity
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpCourseDetailsFragment
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpLPDetailsFragment
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

const val LP_COURSE_ARG = "lp_course_ID"

object ContentNavUtils {

    /**
     * Opens the details through the debounced button when one is given,
     * otherwise opens them right away with the deep link id.
     */
    fun openContentDetailsScreen(
        context: Activity,
        navButton: View?,
        contentImageView: ImageView?,
        content: LearningContent,
        fragmentManager: FragmentManager,
        deepLinkLpCourseId: String = "",
    ) {
        navButton?.let {
            HPUIUtils.debounce(it) {
                if (navigate(content, fragmentManager)) {
                    // The debounced path always passes an empty id here, so deepLinkLpCourseId
                    // reaches the activity only when no button is given.
                    LearnWithHpActivity.startLearnWithHpActivity(context, content, contentImageView, "")
                }
            }
        } ?: run {
            if (navigate(content, fragmentManager)) {
                LearnWithHpActivity.startLearnWithHpActivity(
                    context,
                    content,
                    contentImageView,
                    deepLinkLpCourseId
                )
            }
        }
    }

    /**
     * Navigates inside an existing navigation graph on a debounced tap, passing the image view for
     * the transition and no NavOptions.
     */
    fun openContentDetailsScreen(
        navController: NavController,
        navButton: View,
        contentImageView: ImageView,
        content: LearningContent,
        fragmentManager: FragmentManager,
    ) {
        HPUIUtils.debounce(navButton) {
            if (navigate(content, fragmentManager)) {
                // TODO: remove navtoCourse and navtoPlan methods and have one Navmethod to accept courseid or lpid
                if (content is LearningCourse) {
                    // Content that passes the gate but is neither a LearningCourse nor a
                    // LearningPlan falls through both branches and nothing opens.
                    LearnWithHpCourseDetailsFragment.navToCourseDetails(
                        navController,
                        contentImageView,
                        content,
                        null
                    )
                } else if (content is LearningPlan) {
                    LearnWithHpLPDetailsFragment.navToLPDetails(
                        navController,
                        contentImageView,
                        content,
                        null,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Navigates at once with no debounce and no shared image, so it suits calls made without a
     * user tap; the caller's NavOptions are applied.
     */
    fun openContentDetailsScreen(
        navController: NavController,
        content: LearningContent,
        fragmentManager: FragmentManager,
        navOptions: NavOptions,
        lpCourseId: String?,
    ) {
        if (navigate(content, fragmentManager)) {
            // TODO: remove navtoCourse and navtoPlan methods and have one Navmethod to accept courseid or lpid
            if (content is LearningCourse) {
                LearnWithHpCourseDetailsFragment.navToCourseDetails(
                    navController,
                    null,
                    content,
                    navOptions
                )
            } else if (content is LearningPlan) {
                // lpCourseId is forwarded only for plans; for courses it is ignored.
                LearnWithHpLPDetailsFragment.navToLPDetails(
                    navController,
                    null,
                    content,
                    navOptions,
                    lpCourseId
                )
            }
        }
    }

    /**
     * Returns true only when the content is not locked by status, not locked by eligibility and
     * not missing a certificate; otherwise it shows a dialog and returns false.
     */
    private fun navigate(
        content: LearningContent,
        fragmentManager: FragmentManager,
    ): Boolean {
        // Strings come from the application context because this helper receives only a
        // FragmentManager, not an Activity.
        val context = PrintOSApplication.getAppContext()
        var allowNavigate = false

        when {
            // This branch is checked first, so a course whose status is LOCKED but whose
            // eligibility is MISSING_CERTIFICATE gets the locked dialog, not the certificate
            // dialog.
            content.status == LearningContent.Status.LOCKED
                    || content.eligibilityStatus == LearningContent.EligibilityStatus.LOCKED -> {
                // Both blocking branches send the same "locked" analytics event, so the two
                // reasons are not told apart in analytics.
                Analytics.sendEvent(if (content is LearningPlan) "locked learning plan clicked" else "locked course clicked")
                // The single button has a null listener and only dismisses the dialog; navigation
                // stays blocked.
                HPDialog.Builder.create()
                    .setTitle(context.getString(R.string.learn_with_hp_locked_title))
                    .setBody(context.getString(R.string.learn_with_hp_locked_msg))
                    .setPositiveButton(context.getString(R.string.dialog_got_it), null)
                    .build()
                    .show(fragmentManager)
            }
            // Reached only when neither the status nor the eligibility is LOCKED.
            content.eligibilityStatus == LearningContent.EligibilityStatus.MISSING_CERTIFICATE -> {
                Analytics.sendEvent(if (content is LearningPlan) "locked learning plan clicked" else "locked course clicked")
                HPDialog.Builder.create()
                    .setTitle(context.getString(R.string.learn_with_hp_missing_certification_title))
                    .setBody(context.getString(R.string.learn_with_hp_missing_certification_msg))
                    .setPositiveButton(context.getString(R.string.dialog_got_it), null)
                    .build()
                    .show(fragmentManager)
            }
            else -> {
                // Only an unlocked status with VALID eligibility reaches this branch, since the
                // mapper produces only VALID, MISSING_CERTIFICATE or LOCKED.
                allowNavigate = true
            }
        }

        return allowNavigate
    }
}
