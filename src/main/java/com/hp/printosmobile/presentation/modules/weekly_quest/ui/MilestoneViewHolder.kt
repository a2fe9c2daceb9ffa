/*
 * Renders one milestone row of the weekly quest, or the start row, and raises an event when the
 * user taps to collect. bind sets the state icon, the reward styling, the score, the reward image
 * and the collect click handler. It also hides the collect label, which only showCollectLabel
 * brings back. playConfettiAnimation runs a Lottie confetti animation that fades out as it plays,
 * and it passes completion to the caller's listener. bindStartMilestone hides almost everything
 * for the trailing start row. Because the adapter never recycles these holders, the views hidden
 * there never need restoring.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.WeeklyQuestMilestoneViewholderLayoutBinding
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel.MilestoneState
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class MilestoneViewHolder(var binding: WeeklyQuestMilestoneViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This holds the last bound milestone and stays null for the start row.
     */
    var milestone: WQMilestoneDataModel? = null
    /**
     * It is applied only inside bind through updateLoadingVisibility, so a change shows after the
     * next bind.
     */
    var isLoadingProgress = false


    fun bind(milestone: WQMilestoneDataModel) {
        this.milestone = milestone

        // COMPLETED shows the start icon with a full-opacity reward, COLLECTED shows the done icon
        // with a half-faded reward and the op7 yellow, and any other state shows the empty icon.
        when(milestone.milestoneStateEnum) {
            MilestoneState.COMPLETED -> {
                binding.milestoneState.setImageResource(R.drawable.milestone_start)
                binding.ivMilestoneRewardImage.alpha = 1F
                val color = itemView.context.resources.getColor(R.color.weekly_quest_yellow, null)
                binding.tvMilestoneRewardLabel.setTextColor(color)
            }
            MilestoneState.COLLECTED -> {
                binding.milestoneState.setImageResource(R.drawable.milestone_done)
                binding.ivMilestoneRewardImage.alpha = 0.5F
                val color = itemView.context.resources.getColor(R.color.weekly_quest_yellow_op7, null)
                binding.tvMilestoneRewardLabel.setTextColor(color)
            }
            else -> {
                binding.milestoneState.setImageResource(R.drawable.milestone_empty)
                binding.ivMilestoneRewardImage.alpha = 1F
                val color = itemView.context.resources.getColor(R.color.weekly_quest_yellow, null)
                binding.tvMilestoneRewardLabel.setTextColor(color)
            }
        }

        // The collect label is hidden on every bind. Callers reveal it afterwards with
        // showCollectLabel.
        HPUIUtils.setVisibility(false, binding.tvMilestoneCollectLabel)
        updateLoadingVisibility()
        binding.tvMilestoneScoreLabel.text = milestone.score.toString()
        AuthPicassoBuilder.getInstance().getPicasso(itemView.context).load(WeeklyQuestGameManager.getInstance().getCurrentGameRewardImageUrl())
            .error(AppCompatResources.getDrawable(itemView.context, R.drawable.wq_default_reward))
            .into(binding.ivMilestoneRewardIcon)
        binding.tvMilestoneRewardLabel.text = milestone.rewards.toString()
        binding.tvMilestoneCollectLabel.setOnClickListener {
            // The state is checked again at tap time, so taps on rows that are not COMPLETED do
            // nothing. The position is read at tap time and is RecyclerView.NO_POSITION (-1) if
            // the row has been removed.
            if (milestone.milestoneStateEnum == MilestoneState.COMPLETED) {
                MileStoneCollectClickedEvent(milestone, absoluteAdapterPosition).selfPost()
            }
        }
    }

    private fun updateLoadingVisibility() {
        HPUIUtils.setVisibility(!isLoadingProgress, binding.llMilestoneScoreIconLinearContainer, binding.ivMilestoneRewardIcon, binding.tvMilestoneScoreLabel)
        HPUIUtils.setVisibility(isLoadingProgress, binding.milestoneLoading)
    }

    /**
     * This carries the tapped milestone and its adapter position for whichever handler receives
     * the posted event.
     */
    class MileStoneCollectClickedEvent(var milestoneDataModel: WQMilestoneDataModel, var adapterPosition: Int): HPEvent()

    fun playConfettiAnimation(listener: Animator.AnimatorListener) {
        binding.lottieAnimationView.setAnimation(R.raw.confetti)
        binding.lottieAnimationView.addAnimatorUpdateListener { animation: ValueAnimator ->
            if (animation.animatedValue != null) {
                // Opacity falls as the animation progresses. For example, a value of 0.25 gives an
                // alpha of 0.75, and the end value of 1 leaves the confetti fully transparent.
                binding.lottieAnimationView.alpha = 1F - animation.animatedValue as Float
            } else {
                WeeklyQuestGameManager.log("lottie animation value is null");
            }
        }
        binding.lottieAnimationView.addAnimatorListener(listener)
        binding.lottieAnimationView.playAnimation()
    }

    fun bindStartMilestone(){
        HPUIUtils.setVisibility(false, binding.horizontalView, binding.flMilestoneScoreFrameContainer,
            binding.llMilestoneRewardContainer, binding.tvMilestoneRewardLabel,
            binding.lottieAnimationView, binding.tvMilestoneCollectLabel,
            binding.milestoneState)

    }

    /**
     * This swaps the score icon container for the collect label. The next bind reverses the swap
     * through updateLoadingVisibility and its hiding of the label.
     */
    fun showCollectLabel(){
        HPUIUtils.setVisibility(false, binding.llMilestoneScoreIconLinearContainer)
        HPUIUtils.setVisibility(true, binding.tvMilestoneCollectLabel)
    }
}
