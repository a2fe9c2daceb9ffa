/*
 * Lists weekly quest milestones and adds one extra trailing row for the start milestone. Positions
 * below the list size bind the matching item, and the final position binds the start row. For
 * example, 3 items give 4 rows, where positions 0–2 are milestones and position 3 is the start
 * row. Holders are never recycled between positions.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.databinding.WeeklyQuestMilestoneViewholderLayoutBinding
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel

class MilestoneAdapter(
    var mItems: List<WQMilestoneDataModel>
) : RecyclerView.Adapter<MilestoneViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
        val binding = WeeklyQuestMilestoneViewholderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MilestoneViewHolder(binding).apply {
            // Together with getItemViewType returning the position, this gives every row its own
            // holder, so views hidden by bindStartMilestone never reach a milestone row.
            setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
        // The position equals mItems.size only for the extra row that getItemCount adds.
        if (position != mItems.size) {
            val item = mItems[position]
            holder.bind(item)
        } else { //start milestone
            holder.bindStartMilestone()
        }
     }

    override fun getItemCount(): Int {
        return mItems.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct view type per position keeps the recycled view pool from handing one row's holder
     * to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
