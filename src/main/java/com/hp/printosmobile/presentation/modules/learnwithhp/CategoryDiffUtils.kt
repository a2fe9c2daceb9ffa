/*
 * Tells RecyclerView's DiffUtil which learning items in an old and a new list match and whether
 * they changed, so only changed rows are rebound or animated. A null list counts as empty. Items
 * match by their runtime class and id. Their contents match by id, title, description, image URL
 * and status, and completed course count is also compared when both items are LearningPlan.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import androidx.recyclerview.widget.DiffUtil

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan

class CategoryDiffUtils(
    private val oldList: List<LearningContent?>?,
    private val newList: List<LearningContent?>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    /**
     * Two rows are the same only when their concrete class names and ids both match, so a plan and
     * a course that share an id are different rows. Two null items compare equal here, because
     * both class names and both ids are null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList!![oldItemPosition]
        val newItem = newList!![newItemPosition]
        val oldLearningItemTypeClass = oldItem?.javaClass?.simpleName
        val newLearningItemTypeClass = newItem?.javaClass?.simpleName
        return oldLearningItemTypeClass == newLearningItemTypeClass && oldItem?.id == newItem?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList!![oldItemPosition]
        val newItem = newList!![newItemPosition]
        val oldId = oldItem?.id
        val oldTitle = oldItem?.title
        val oldDescription = oldItem?.description
        val oldImageUrl = oldItem?.imageUrl
        var isSameContent = (oldId == newItem?.id && oldTitle == newItem?.title
                && oldDescription == newItem?.description && oldImageUrl == newItem?.imageUrl
                && oldItem?.status === newItem?.status)
        // Only when both sides are LearningPlan is coursesDoneCount compared, so a change in
        // progress alone still rebinds a plan row. For any other pairing the shared fields decide.
        return if (oldItem is LearningPlan && newItem is LearningPlan) {
            isSameContent && oldItem.coursesDoneCount == newItem.coursesDoneCount
        } else isSameContent
    }
}
