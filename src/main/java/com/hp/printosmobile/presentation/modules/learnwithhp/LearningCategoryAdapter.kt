/*
 * Shows learning categories in a RecyclerView laid out by a StaggeredGridLayoutManager, where each
 * category's span decides its card's layout. A span of 2 gives a full-row card with a side-by-side
 * layout, and any other span gives a stacked card in one column. setLearningCategories diffs the
 * held list against the new one and dispatches the changes, and onBindViewHolder passes each
 * LearningCategory to its view holder, which sets text, constraints and image. Taps on any card go
 * through one adapter-wide throttle before the category's apiName reaches the OnCategorySelected
 * listener. The image fallback writes a new imageUrl back into the bound LearningCategory, so list
 * items are changed while shown.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.databinding.ItemLearningCategoryBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.getDescription
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.getSpan
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.getTitle
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpImageManager
import com.hp.printosmobile.utils.HPUIUtils

class LearningCategoryAdapter(
    private val onCategorySelectedListener: OnCategorySelected
) : RecyclerView.Adapter<LearningCategoryAdapter.LearningCategoryViewHolder>() {
    /**
     * Null until the first setLearningCategories call; getItemCount then reports 0.
     */
    private var learningCategories: List<LearningCategory>? = null
    private var selectedDeviceName: String? = null
    /**
     * Shared by every card, so a tap on one card also blocks taps on all others until it clears.
     */
    private var freezeClicks: Boolean = false

    fun setLearningCategories(selectedDeviceName: String?, learningCategories: List<LearningCategory>?) {
        this.selectedDeviceName = selectedDeviceName
        // The diff reads the list still held by the adapter, so the field is replaced only after
        // old and new lists have been compared; a null list on either side counts as size 0.
        val diffCallback = CategoryDiffUtils(this.learningCategories, learningCategories)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        this.learningCategories = learningCategories
    }

    // Ignores further clicks for 500 ms after an accepted one.
    private fun consumeClicks(): Boolean {
        if (freezeClicks) return false
        freezeClicks = true
        val handler = Handler(Looper.getMainLooper())
        // The reset is posted to the main looper, so the flag is cleared on the UI thread that
        // reads it in the click listener.
        handler.postDelayed({ freezeClicks = false }, 500)
        return true
    }

    class CategoryDiffUtils(private val oldList: List<LearningCategory>?, private val newList: List<LearningCategory>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList?.size ?: 0
        override fun getNewListSize(): Int = newList?.size ?: 0
        /**
         * Items are matched by apiName, and their contents also by imageUrl, so a changed image
         * URL rebinds the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList!![oldItemPosition].apiName.equals(newList!![newItemPosition].apiName)
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList!![oldItemPosition].apiName.equals(newList!![newItemPosition].apiName, true) && oldList[oldItemPosition].imageUrl.equals(newList[newItemPosition].imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningCategoryViewHolder {
        val binding = ItemLearningCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LearningCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LearningCategoryViewHolder, position: Int) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            // Example: a category whose getSpan() returns 2 spans every column and is bound with
            // isHorizontal true; any other span takes a single column.
            isFullSpan = getItemSpan(position) == 2
        }
        holder.setLearningContent(learningCategories!![position], getItemSpan(position) == 2)
    }

    private fun getItemSpan(position: Int): Int = learningCategories!![position].category.getSpan()

    override fun getItemCount(): Int = learningCategories?.size ?: 0

    inner class LearningCategoryViewHolder(private val binding: ItemLearningCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setLearningContent(category: LearningCategory, isHorizontal: Boolean) {
            // View holders are recycled, so padding, scale type, guidelines and constraints are
            // set on every bind for both layouts.
            binding.categoryImage.setPadding(0, 0, 0, 0)
            binding.categoryImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.imageGuideLineV.setGuidelinePercent(if (isHorizontal) 0.5f else 0.0f)
            binding.textGuideLineV.setGuidelinePercent(if (isHorizontal) 0.5f else 1.0f)
            // Clones the current constraints and reattaches the name's top and the image's bottom
            // to the parent in horizontal mode, or to imageGuideLineH otherwise.
            ConstraintSet().apply {
                clone(binding.categoryLayout)
                connect(binding.categoryName.id, ConstraintSet.TOP, if (isHorizontal) ConstraintSet.PARENT_ID else binding.imageGuideLineH.id, ConstraintSet.TOP)
                connect(binding.categoryImage.id, ConstraintSet.BOTTOM, if (isHorizontal) ConstraintSet.PARENT_ID else binding.imageGuideLineH.id, ConstraintSet.BOTTOM)
                applyTo(binding.categoryLayout)
            }
            with(binding.categoryName) {
                // UNKNOWN categories have no string resources, so the raw apiName is shown and the
                // description is emptied and hidden.
                text = if (category.category == LearningCategory.Category.UNKNOWN) category.apiName
                       else PrintOSApplication.getAppContext().getString(category.category.getTitle())
            }
            with(binding.categoryDescription) {
                text = if (category.category == LearningCategory.Category.UNKNOWN) ""
                       else PrintOSApplication.getAppContext().getString(category.category.getDescription())
            }
            HPUIUtils.setVisibility(category.category != LearningCategory.Category.UNKNOWN, binding.categoryDescription)

            // The lambda picks a placeholder URL for the apiName, asks again with false if it
            // matches the failing URL, and stores the result on the category so later binds use
            // it.
            LearnImageLoader.load(category.imageUrl, {
                var newImageUrl = LearnWithHpImageManager.getRandomCategoryImagePlaceholder(category.apiName)
                if (newImageUrl == category.imageUrl) {
                    newImageUrl = LearnWithHpImageManager.getRandomCategoryImagePlaceholder(category.apiName, false)
                }
                category.imageUrl = newImageUrl
                newImageUrl
            }, null, binding.categoryImage, null)

            // The listener is set again on each bind so that it captures the category now bound to
            // this holder.
            binding.clickableBackground.setOnClickListener {
                if (consumeClicks()) {
                    onCategorySelectedListener.onCategorySelected(category.apiName)
                }
            }
        }
    }

    /**
     * Receives the category's apiName as categoryId.
     */
    interface OnCategorySelected {
        fun onCategorySelected(categoryId: String)
    }
}
