/*
 * Binds one weekly quest into a row of the quest list and serves as the holder type for
 * QuestAdapter. The quest key is looked up as a translated action label. The row then shows either
 * a collected label or the reward score with the current game's reward image, depending on the
 * quest's state.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.WeeklyQuestViewLayoutBinding
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel
import com.hp.printosmobile.utils.HPUIUtils

class QuestViewModel(
    var binding: WeeklyQuestViewLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(questDataModel: WQQuestDataModel) {
        val questKey = questDataModel.questKey
        binding.tvQuestAction.setText(
            WeeklyQuestGameManager.getInstance().getTranslation(
                questKey
            )
        )
        // Only a completed quest that is not a recurring special invite counts as done; a
        // completed recurring quest still shows its score and icon, like an in-progress one.
        if (questDataModel.questStateEnum == WQQuestDataModel.QuestState.COMPLETED && !questDataModel.isSpecialInviteRecurringQuest) {
            // Completed
            HPUIUtils.setVisibility(false, binding.llQuestInfoContainer)
            HPUIUtils.setVisibility(true, binding.tvQuestCollectedLabel)
        } else {
            // In Progress
            HPUIUtils.setVisibility(false, binding.tvQuestCollectedLabel)
            // Both branches set every toggled view explicitly, because RecyclerView reuses holders
            // and a row would otherwise keep the visibility left by a previous quest.
            HPUIUtils.setVisibility(
                true,
                binding.llQuestInfoContainer,
                binding.tvQuestScoreLabel,
                binding.ivQuestRewardIcon
            )
            val questRewards = questDataModel.rewards
            binding.tvQuestScoreLabel.text = "$questRewards"

            // The reward image is the same for every row, coming from the current game, and a
            // failed load shows the bundled default reward drawable.
            AuthPicassoBuilder.getInstance().getPicasso(itemView.context)
                .load(WeeklyQuestGameManager.getInstance().getCurrentGameRewardImageUrl())
                .error(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.wq_default_reward
                    )
                )
                .into(binding.ivQuestRewardIcon)
        }
    }
}
