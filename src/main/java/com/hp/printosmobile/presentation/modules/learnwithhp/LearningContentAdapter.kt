/*
 * Shows a mixed list of section headers and learning cards in a RecyclerView. getItemViewType
 * picks the row kind from the item's runtime class, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder passes the item to the matching holder. The list is replaced
 * through one of two setters: one animates the changes with a diff, the other refreshes every row.
 * The content holder fills in plan or course details, the premium badge and status icons, and sets
 * up a click that logs an analytics event and then opens the details screen.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.ItemLearningContentBinding
import com.hp.printosmobile.databinding.ItemLearningContentHeaderBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContentHeader
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.getLangAbrev
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils.setVisibility

class LearningContentAdapter(private val fragmentManager: FragmentManager,
                             private val analyticsItemClickAction: String) : RecyclerView.Adapter<LearningContentAdapter.LearningContentItemViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
        /**
         * Passed straight to setMargins, which takes pixels, so this is 6 px and is not scaled for
         * screen density.
         */
        private const val premiumBadgeEndMargin = 6
    }

    /**
     * Null until a setter runs. While it is null, getItemCount returns 0, so the `!!` reads below
     * are never reached for an empty adapter.
     */
    private var learningContent: List<LearningContent>? = null

    fun setLearningContent(learningContent: List<LearningContent>?) {
        // The diff compares the stored list with the new one, so the field must still hold the old
        // list here. It is replaced only after the updates are dispatched.
        DiffUtil.calculateDiff(CategoryDiffUtils(this.learningContent, learningContent)).dispatchUpdatesTo(this)
        this.learningContent = learningContent
    }

    /**
     * Rebinds every row with no change animations, for callers that skip the diff.
     */
    fun setLearningContentWithNoDiff(learningContent: List<LearningContent>?) {
        this.learningContent = learningContent
        notifyDataSetChanged()
    }

    /**
     * Only LearningContentHeader items become header rows. Every other item, whether a plan, a
     * course or anything else, uses the content layout.
     */
    override fun getItemViewType(position: Int): Int =
            when (learningContent!![position]) {
                is LearningContentHeader -> TYPE_HEADER

                else -> TYPE_CONTENT
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningContentItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_HEADER falls through to the content holder.
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemLearningContentHeaderBinding.inflate(inflater, parent, false)
                LearningContentHeaderViewHolder(binding)
            }

            else -> {
                val binding = ItemLearningContentBinding.inflate(inflater, parent, false)
                LearningContentViewHolder(fragmentManager, analyticsItemClickAction, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: LearningContentItemViewHolder, position: Int) {
        // A null item, or a header with a null title, is skipped. A recycled holder then keeps the
        // text from its previous binding.
        when (holder) {
            is LearningContentHeaderViewHolder ->
                learningContent!![position]?.title?.let { holder.bindHeader(it) }

            is LearningContentViewHolder ->
                learningContent!![position]?.let { holder.setLearningContent(it) }
        }
    }

    override fun getItemCount(): Int {
        return learningContent?.size ?: 0
    }

    class LearningContentHeaderViewHolder(private val binding: ItemLearningContentHeaderBinding) : LearningContentItemViewHolder(binding.root) {
        fun bindHeader(title: String) {
            binding.headerName.text = title
        }
    }

    open class LearningContentItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    class LearningContentViewHolder(private val fragmentManager: FragmentManager,
                                    private val analyticsItemClickAction: String,
                                    private val binding: ItemLearningContentBinding) : LearningContentItemViewHolder(binding.root) {

        fun setLearningContent(content: LearningContent) {
            // The transition name is the content id, and the same image view is handed to
            // openContentDetailsScreen. This lets the details screen match the image for a
            // shared-element transition.
            ViewCompat.setTransitionName(binding.courseImage, content.id)

            LearnImageLoader.loadContentImage(content, null, binding.courseImage)

            setVisibility(content.status == LearningContent.Status.COMPLETED, binding.courseStatusCompleted)
            setVisibility(content.status == LearningContent.Status.IN_PROGRESS, binding.courseStatusProgress)
            // The lock shows for LOCKED items and also for any item whose eligibility is not
            // VALID, whatever its status.
            setVisibility(content.status == LearningContent.Status.LOCKED || content.eligibilityStatus != LearningContent.EligibilityStatus.VALID, binding.lockIcon)

            binding.courseTitle.text = content.title
            binding.courseDescription.text = content.getHtmlFormattedDescriptionOrDefault()

            // Items that are neither plans nor courses skip both branches. They keep whatever
            // type-specific views a recycled holder last showed.
            if (content is LearningPlan) {
                setVisibility(true,
                        binding.playIcon,
                        binding.type)
                // Completed plans hide the course count and its separator.
                setVisibility(content.status != LearningContent.Status.COMPLETED,
                        binding.typeSeparator,
                        binding.courseCount)

                setVisibility(false, binding.duration, binding.durationSeparator, binding.language, binding.languageSeparator)
                binding.type.setText(R.string.learn_with_hp_content_type_learning_plan)

                // A plan that is not in progress shows a plural count, for example
                // totalCoursesCount 5 gives the plural form for 5. An in-progress plan with 2 of 5
                // done shows the completed-of-total string with 2 and 5.
                if (content.status != LearningContent.Status.IN_PROGRESS) {
                    binding.courseCount.text = PrintOSApplication.getAppContext().resources.getQuantityString(
                            R.plurals.learn_with_hp_course, content.totalCoursesCount, HPLocaleUtils.getLocalizedValue(content.totalCoursesCount))
                } else {
                    binding.courseCount.text = PrintOSApplication.getAppContext().getString(
                            R.string.learn_with_hp_completed_of_total_courses,
                            HPLocaleUtils.getLocalizedValue(content.coursesDoneCount),
                            HPLocaleUtils.getLocalizedValue(content.totalCoursesCount)
                    )
                }
                // For plans, the premium badge also depends on the premium-lock preference. The
                // course branch shows its badge from isPremium alone.
                val premiumLockEnabledLP = PrintOSPreferences.getInstance().isPremiumLockEnabled
                // The margin is set on every plan bind. The course branch never resets it, so a
                // recycled holder keeps this margin.
                binding.isPremiumBadge.visibility = if (premiumLockEnabledLP && content.isPremium) View.VISIBLE else View.GONE
                (binding.isPremiumBadge.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, premiumBadgeEndMargin, 0)
            } else if (content is LearningCourse) {
                setVisibility(true,
                        binding.duration,
                        binding.durationSeparator,
                        binding.language,
                        binding.languageSeparator,
                        binding.type)
                setVisibility(false,
                        binding.typeSeparator,
                        binding.courseCount,
                        binding.playIcon)

                binding.type.setText(content.courseType.displayRes)
                // The text is set first and then hidden when the course type is UNKNOWN.
                setVisibility(content.courseType != LearningContent.CourseType.UNKNOWN, binding.type)
                binding.language.text = getLangAbrev(content.langCode)
                // A null langCode gives null here, which is not true, so the language and its
                // separator are hidden both for null and for blank codes.
                setVisibility((content.langCode?.isNotBlank() == true), binding.language, binding.languageSeparator)
                binding.duration.text = PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_min, HPLocaleUtils.getLocalizedValue(content.durationInMin))
                binding.isPremiumBadge.visibility = if (content.isPremium) View.VISIBLE else View.GONE
            }

            // Runs after both branches, so the duration and its separator end up hidden for every
            // item, including courses that made them visible above.
            setVisibility(false, binding.duration, binding.durationSeparator)

            // The listener is replaced on each bind and captures this item. The analytics event is
            // sent before navigation starts.
            binding.cardClickButton.setOnClickListener {
                Analytics.sendEvent(analyticsItemClickAction)
                ContentNavUtils.openContentDetailsScreen(binding.root.findNavController(), binding.cardClickButton, binding.courseImage, content, fragmentManager)
            }
        }
    }
}
