/*
 * Shows a full-screen dialog that announces a collected weekly quest reward, with the amount as
 * "+N" beside a reward image, then slides itself away. The caller builds it through getInstance,
 * which stores the amount in the fragment arguments, and the rewardAmount property reads it back.
 * The lifecycle runs in a fixed order: onCreate sets the style, onCreateDialog sizes the window,
 * and onCreateView creates the binding. After that, setupUi fills the views from onViewCreated,
 * and onStart runs the slide-in and slide-out timeline. The timeline ends by dismissing the
 * dialog, and the user has no other way to close it.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.WeeklyQuestNougatDialogBinding
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import java.util.Locale
import java.util.concurrent.TimeUnit

class CollectedQuestNougat : DialogFragment() {

    private lateinit var binding: WeeklyQuestNougatDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both flags off, neither the back key nor an outside tap closes the dialog, so the
        // slide-out listener in onStart is the only thing that dismisses it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        // The window can be null, and the safe call then skips this setup. A full-screen layout
        // lets the slide animations cross the whole screen.
        dialog.window?.run {
            // no dimming behind the dialog
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, so it is set here rather than in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.weekly_quest_nougat)
    }

    /**
     * This is read from the arguments on each access, and missing arguments or a missing key give
     * 0. getInstance stores the value as a boxed Integer, which getInt reads back.
     */
    private val rewardAmount: Int
        get() {
            return arguments?.getInt(KEY_QUEST_REWARD_AMOUNT, 0) ?: 0
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WeeklyQuestNougatDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Timeline: the slide-in runs from 0 to 1000 ms, the slide-out is posted for 2000 ms and
        // runs until about 3000 ms, and then the dialog dismisses. The content rests on screen for
        // about one second between the two.
        val animationDurationMills = TimeUnit.SECONDS.toMillis(1)
        val secondAnimationDurationMills = TimeUnit.SECONDS.toMillis(2)
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_left)
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_right)
        slideIn.duration = animationDurationMills
        slideOut.duration = animationDurationMills
        binding.container.startAnimation(slideIn)
        // The listener is attached before the delayed slide-out is posted, so its end callback is
        // in place when that animation runs.
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // This allowing-state-loss variant does not throw when the animation ends after
                // the host has saved its state, for example if the app goes to the background
                // within the three seconds.
                dismissAllowingStateLoss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        Handler(Looper.getMainLooper()).postDelayed({
            binding.container.startAnimation(slideOut)
        }, secondAnimationDurationMills)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        val picasso = AuthPicassoBuilder.getInstance().getPicasso(requireContext())
        val manager = WeeklyQuestGameManager.getInstance()
        // Locale.ENGLISH keeps the digits ASCII on any device locale. For example, 5 gives "+5",
        // and missing arguments give "+0".
        val quantiy = String.format(Locale.ENGLISH, "+%d", rewardAmount)
        binding.tvWeeklyQuestScoreLabel.text = quantiy
        // The URL comes from the current game in WeeklyQuestGameManager, and if loading fails,
        // wq_default_reward is shown instead.
        picasso.load(manager.getCurrentGameRewardImageUrl())
            .error(AppCompatResources.getDrawable(requireContext(), R.drawable.wq_default_reward))
            .into(binding.ivWeeklyQuestReward)
    }

    companion object {
        const val TAG = "CollectedQuestNougat"

        private const val KEY_QUEST_REWARD_AMOUNT = "CollectedQuestNougat_QUEST_REWARD_AMOUNT"

        fun getInstance(rewardAmount: Int): CollectedQuestNougat {
           return CollectedQuestNougat().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_QUEST_REWARD_AMOUNT, rewardAmount)
                }
            }
        }
    }
}
