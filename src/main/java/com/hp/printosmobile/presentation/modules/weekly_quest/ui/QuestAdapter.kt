/*
 * Feeds quest rows to a RecyclerView: each row inflates the weekly quest layout into a
 * QuestViewModel holder, which is then bound to the quest at that position.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.databinding.WeeklyQuestViewLayoutBinding
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel

class QuestAdapter(
    var questsList: MutableList<WQQuestDataModel>,
    var size: Int
) : RecyclerView.Adapter<QuestViewModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewModel {
        val binding = WeeklyQuestViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestViewModel(binding)
    }

    override fun onBindViewHolder(holder: QuestViewModel, position: Int) {
        holder.bind(questsList[position])
    }

    /**
     * The count comes from size rather than questsList, while onBindViewHolder indexes the list by
     * position, so size must stay at or below questsList.size.
     */
    override fun getItemCount(): Int {
        return size
    }
}
