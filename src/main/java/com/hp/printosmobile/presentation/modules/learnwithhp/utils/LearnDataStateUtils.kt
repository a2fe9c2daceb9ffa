/*
 * Shows a card that reports the Learn with HP data state and slides it in or out from the bottom
 * of its root view. observeDataState listens to the repository's dataState and passes each value
 * to updateView, hiding the card first if it is on screen. updateView picks the text, icon and
 * button action, then calls show or hide. For some states a timed dismiss is set up through the
 * single shared handler and runnable, so only one dismiss can be pending at a time across all
 * bindings.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.LayoutLearnWithHpDataStateBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository

object LearnDataStateUtils {
    private var dismissHandler: Handler? = null
    private var dismissRunnable: Runnable? = null

    fun observeDataState(binding: LayoutLearnWithHpDataStateBinding, owner: LifecycleOwner) {
        // When a new state arrives while the card is visible, the card slides out and the new
        // content is applied 400 ms later. That leaves room for the 250 ms hide animation, so the
        // text never changes on a card that is still in view.
        LearnWithHpRepository.dataState.observe(owner) { dataState ->
            if (binding.dataStateCard.visibility == View.VISIBLE) {
                hide(binding)
                binding.root.postDelayed({ updateView(binding, dataState) }, 400)
            } else {
                updateView(binding, dataState)
            }
        }
    }

    /**
     * Does nothing when the card is not visible, so a repeated null state does not restart the
     * animation.
     */
    private fun hide(binding: LayoutLearnWithHpDataStateBinding) {
        if (binding.dataStateCard.visibility == View.VISIBLE) {
            binding.root.post {
                // Resets the offset so the slide always starts from the resting position, even if
                // an earlier animation stopped part way.
                binding.dataStateCard.translationY = 0f

                binding.dataStateCard.animate().apply {
                    // Moves the card down by the root's full measured height, which is enough to
                    // push it out of the root's bounds.
                    translationY(binding.root.measuredHeight.toFloat())
                    duration = 250
                    setListener(object : Animator.AnimatorListener {
                        // The card is only set to GONE once the slide finishes. Its offset is also
                        // cleared, so the next show starts from a known state.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.dataStateCard.visibility = View.GONE
                            binding.dataStateCard.translationY = 0f
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        // A cancelled slide still ends hidden and reset, so an interrupted hide
                        // cannot leave the card half off screen.
                        override fun onAnimationCancel(animation: Animator) {
                            binding.dataStateCard.visibility = View.GONE
                            binding.dataStateCard.translationY = 0f
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
        }
    }

    private fun show(binding: LayoutLearnWithHpDataStateBinding) {
        // Skips the animation if the card is already showing; only its contents were updated.
        if (binding.dataStateCard.visibility != View.VISIBLE) {
            // INVISIBLE keeps the card in layout while unseen. By the time the posted block runs,
            // the root has been measured and its height can be used as the start offset.
            binding.dataStateCard.visibility = View.INVISIBLE
            binding.dataStateCard.post {
                binding.dataStateCard.translationY = binding.root.measuredHeight.toFloat()
                binding.dataStateCard.visibility = View.VISIBLE

                binding.dataStateCard.animate().apply {
                    translationY(0f)
                    duration = 250
                    setListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.dataStateCard.translationY = 0f
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {
                            binding.dataStateCard.translationY = 0f
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
        }
    }

    fun updateView(
        binding: LayoutLearnWithHpDataStateBinding,
        state: LearnWithHpRepository.DataState?
    ) {
        // Any pending dismiss from an earlier state is dropped, so an old timer cannot hide or
        // reset the new state.
        cancelSnackBarDismissRunnable()
        when (state) {
            LearnWithHpRepository.DataState.CACHE_DISPLAYED -> {
                binding.dataStateMsg.setText(R.string.learn_with_hp_data_state_cache)
                binding.dataStateImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.snack_icon_cache
                    )
                )
                // The false flag means the card is hidden after 3 s, but the repository keeps its
                // cached state.
                scheduleSnackBarDismiss(binding, false)
                // Tapping the button hides the card locally without resetting the repository
                // state.
                binding.dataStateActionButton.setOnClickListener {
                    updateView(
                        binding,
                        null
                    )
                    cancelSnackBarDismissRunnable()
                }
                show(binding)
            }
            LearnWithHpRepository.DataState.UP_TO_DATE -> {
                binding.dataStateMsg.setText(R.string.learn_with_hp_data_state_up_to_date)
                binding.dataStateImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.snack_icon_ready
                    )
                )
                binding.dataStateActionButton.setOnClickListener { updateView(binding, null) }
                show(binding)
                // Default flag: after 3 s the repository state is reset, not just hidden.
                scheduleSnackBarDismiss(binding)
            }
            LearnWithHpRepository.DataState.NEW_DATA_AVAILABLE -> {
                binding.dataStateMsg.setText(R.string.learn_with_hp_data_state_new)
                binding.dataStateImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.snack_icon_refresh
                    )
                )
                // This state has no timed dismiss; the card stays until the user acts or the state
                // changes.
                binding.dataStateActionButton.setOnClickListener { LearnWithHpRepository.displayNewData() }
                show(binding)
            }
            else -> {
                // Clears the previous state's action, so a tap during the hide animation does
                // nothing.
                binding.dataStateActionButton.setOnClickListener { }
                hide(binding)
            }
        }
    }

    // resetState: clear the repository state when the delay ends instead of only hiding the view
    private fun scheduleSnackBarDismiss(
        binding: LayoutLearnWithHpDataStateBinding,
        resetState: Boolean = true
    ) {
        cancelSnackBarDismissRunnable()
        // The runnable captures this binding, so the dismiss applies to the card that scheduled
        // it.
        dismissRunnable = Runnable {
            if (resetState) {
                dismissSnackBar()
            } else {
                updateView(binding, null)
            }
            // References are cleared after running, so a later cancel has nothing to remove.
            dismissRunnable = null
            dismissHandler = null
        }
        // Posting to the main looper keeps the delayed view updates on the UI thread.
        dismissHandler = Handler(Looper.getMainLooper())
        dismissRunnable?.let { dismissHandler?.postDelayed(it, 3000) }
    }

    private fun dismissSnackBar() {
        LearnWithHpRepository.resetDataState()
    }

    private fun cancelSnackBarDismissRunnable() {
        dismissRunnable?.let { dismissHandler?.removeCallbacks(it) }
        dismissRunnable = null
        dismissHandler = null
    }
}
