/*
 * Keeps one learning-content filter choice as observable LiveData and lets the user change it
 * through a floater of options. onFilterClicked builds the floater from getFilters and marks the
 * current value with swapped colors. On a pick it stores the key, sends an analytics event and
 * calls the listener, and callers can then test items with include. A null value and the subclass
 * default both mean no filtering, so isSelected is false for them, and reset returns the filter to
 * that state. The three subclasses filter by course type, by status and by favorite flag.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater

abstract class LearningFilter<T : Any?> : MutableLiveData<T>() {
    abstract fun getFilters(context: Context): Map<T, String>
    abstract fun getHint(): String
    abstract fun getDefaultValue(): T
    abstract fun include(learningContent: LearningContent?): Boolean
    abstract fun isSelected(): Boolean

    /**
     * A null value lets every item pass in all three include methods, and isSelected reports false
     * for it.
     */
    fun reset() {
        value = null
    }

    fun onFilterClicked(activity: AppCompatActivity, onFilterChangedListener: OnFilterChangedListener) {
        // Returns before building anything when the activity is finishing or destroyed, so no
        // floater is shown on its fragment manager.
        if (activity.isFinishing || activity.isDestroyed)
            return
        val builder = HPFloater.Builder.create<T>()

        // The picked key becomes the new value, which notifies LiveData observers. The event is
        // sent only for a non-default pick, while the listener is called for every pick.
        val callback = HPFloater.FloaterActionCallback<T> { id, _, _ ->
            value = id
            if (id != getDefaultValue())
                Analytics.sendEvent("filter applied to learn content")
            onFilterChangedListener.onFilterChanged()
        }

        // Adds one entry per option in map order, and the entry equal to the current value gets
        // its colors swapped. After reset, or when the value is the default, no entry is
        // highlighted, because no subclass lists its default.
        getFilters(activity).forEach { map ->
            builder.addActionList(
                HPFloater.Entry<T>(
                    map.key, map.value as CharSequence?,
                    if (map.key == value) R.color.w_color else R.color.c62,
                    if (map.key == value) R.color.c62 else R.color.w_color
                )
            )
        }

        builder.setCancelableOnTouchOutSide(true)
            .setCancelMessage(activity.getString(R.string.dialog_cancel) as CharSequence?)
            .setFloaterCallback(callback).show(activity.supportFragmentManager)
    }

    interface OnFilterChangedListener {
        fun onFilterChanged()
    }

    class TypeFilter : LearningFilter<LearningContent.CourseType>() {

        /**
         * UNKNOWN is the default and is left out of the options, so the user cannot pick it from
         * the floater.
         */
        private val defaultValue = LearningContent.CourseType.UNKNOWN

        /**
         * The context argument is not used. Labels come from the application context in enum
         * declaration order, because mutableMapOf keeps insertion order.
         */
        override fun getFilters(context: Context): Map<LearningContent.CourseType, String> {
            val map = mutableMapOf<LearningContent.CourseType, String>()
            LearningContent.CourseType.values().forEach {
                if (it != LearningContent.CourseType.UNKNOWN) {
                    map[it] = PrintOSApplication.getAppContext().getString(it.displayRes)
                }
            }
            return map
        }

        override fun getHint(): String {
            return PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_filter_type_hint)
        }

        override fun getDefaultValue(): LearningContent.CourseType {
            return defaultValue
        }

        /**
         * With a real type chosen, only items of exactly that type pass. A null item yields a null
         * type and fails.
         */
        override fun include(learningContent: LearningContent?): Boolean {
            return (value == null
                    || value == LearningContent.CourseType.UNKNOWN
                    || learningContent?.courseType == value)
        }

        override fun isSelected(): Boolean {
            return (value != null && (value != defaultValue))
        }

    }

    class StatusFilter : LearningFilter<LearningContent.Status>() {

        private val defaultValue = LearningContent.Status.UNKNOWN

        override fun getFilters(context: Context): Map<LearningContent.Status, String> {
            val map = mutableMapOf<LearningContent.Status, String>()
            LearningContent.Status.values().forEach {
                if (it != LearningContent.Status.UNKNOWN) {
                    map[it] = getDisplayString(it)
                }
            }
            return map
        }

        /**
         * Any status without a case here, UNKNOWN included, maps to an empty string.
         */
        private fun getDisplayString(status: LearningContent.Status): String {
            return when (status) {
                LearningContent.Status.LOCKED -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_status_locked)
                LearningContent.Status.BEFORE_ENROLLMENT -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_status_before_enroll)
                LearningContent.Status.COMPLETED -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_status_completed)
                LearningContent.Status.ENROLLED -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_status_enrolled)
                LearningContent.Status.IN_PROGRESS -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_status_in_progress)
                else -> ""
            }
        }

        override fun getHint(): String {
            return PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_filter_status_hint)
        }

        override fun getDefaultValue(): LearningContent.Status {
            return defaultValue
        }

        /**
         * LOCKED widens the match, so an item passes if its status is LOCKED or if its eligibility
         * is anything but VALID. For example, an ENROLLED item with non-VALID eligibility passes a
         * LOCKED filter. A null item also passes, because its eligibility reads as null.
         */
        override fun include(learningContent: LearningContent?): Boolean {
            return (value == null
                    || value == LearningContent.Status.UNKNOWN
                    || learningContent?.status == value)
                    || (value == LearningContent.Status.LOCKED
                    && learningContent?.eligibilityStatus != LearningContent.EligibilityStatus.VALID)
        }

        override fun isSelected(): Boolean {
            return (value != null && (value != defaultValue))
        }

    }

    class FavoriteFilter : LearningFilter<FavoriteFilter.Favorite>() {

        enum class Favorite {
            ALL, FAV_ONLY, UNKNOWN
        }

        private val defaultValue = Favorite.UNKNOWN

        /**
         * Lists FAV_ONLY before ALL, and UNKNOWN, the default, is never offered.
         */
        override fun getFilters(context: Context): Map<Favorite, String> {
            val map = mutableMapOf<Favorite, String>()
            map[Favorite.FAV_ONLY] = getDisplayString(Favorite.FAV_ONLY)
            map[Favorite.ALL] = getDisplayString(Favorite.ALL)
            return map
        }

        private fun getDisplayString(favorite: Favorite): String {
            return when (favorite) {
                Favorite.ALL -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_show_all)
                Favorite.FAV_ONLY -> PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_show_fav)
                else -> ""
            }
        }

        override fun getHint(): String {
            return PrintOSApplication.getAppContext().getString(R.string.learn_with_hp_filter_fav_hint)
        }

        override fun getDefaultValue(): Favorite {
            return defaultValue
        }

        /**
         * Only FAV_ONLY removes items, keeping non-null favorites. ALL, UNKNOWN and null all let
         * every item pass.
         */
        override fun include(learningContent: LearningContent?): Boolean {
            return (value != Favorite.FAV_ONLY
                    || (learningContent != null && learningContent.isFavorite))
        }

        /**
         * ALL counts as selected here even though its include keeps every item.
         */
        override fun isSelected(): Boolean {
            return (value != null && (value != defaultValue))
        }

    }
}
