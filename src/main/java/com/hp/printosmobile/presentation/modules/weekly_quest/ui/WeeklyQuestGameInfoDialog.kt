/*
 * Shows a full-screen, non-cancelable dialog for weekly quest game transitions in one of three
 * modes: a new game started, the current game finished, or a new game started while the previous
 * game still has uncollected rewards. Factory methods in the companion store the mode, plus the
 * previous game for the uncollected case, in the arguments bundle. onCreate reads the mode back
 * and sends an analytics event, then onViewCreated builds the UI for that mode. Current game
 * images load through an authenticated Picasso instance with bundled fallbacks, and taps on the
 * mascot or on the container dismiss the dialog.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.WeeklyQuestGameInfoDialogBinding
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class WeeklyQuestGameInfoDialog : DialogFragment() {
    //<editor-fold desc="Companion">
    companion object {
        const val TAG = "WeeklyQuestGameInfoDialog"
        /**
         * No game is passed here because the finished screen uses the manager's current game for
         * its assets.
         */
        fun getGameFinishedInstance(): WeeklyQuestGameInfoDialog {
            val weeklyQuestGameInfoDialog = WeeklyQuestGameInfoDialog()
            weeklyQuestGameInfoDialog.arguments = Bundle().apply { putSerializable(KEY_DIALOG_TYPE, DialogType.GAME_FINISHED) }
            return weeklyQuestGameInfoDialog
        }

        /**
         * The previous game is stored as a Serializable so that onPrevGameNotCollected can read
         * its uncollected reward amount, including after the fragment is recreated from its
         * arguments.
         */
        fun getPrevGameNotCollectedInstance(prevGame: WQGameDataModel): WeeklyQuestGameInfoDialog {
            val weeklyQuestGameInfoDialog = WeeklyQuestGameInfoDialog()
            weeklyQuestGameInfoDialog.arguments = Bundle().apply {
                putSerializable(KEY_DIALOG_TYPE, DialogType.PREV_GAME_NOT_COLLECTED)
                putSerializable(KEY_PREV_GAME, prevGame)
            }
            return weeklyQuestGameInfoDialog
        }

        fun getNewGameStartedInstance(): WeeklyQuestGameInfoDialog {
            val weeklyQuestGameInfoDialog = WeeklyQuestGameInfoDialog()
            weeklyQuestGameInfoDialog.arguments = Bundle().apply { putSerializable(KEY_DIALOG_TYPE, DialogType.NEW_GAME_STARTED) }
            return weeklyQuestGameInfoDialog
        }
    }

    //</editor-fold>
    //<editor-fold desc="Private Methods">
    private fun sendAnalytics() {
        // Both new-game modes share one event name and the finished mode has its own, so a null
        // type sends nothing.
        if (dialogType == DialogType.NEW_GAME_STARTED || dialogType == DialogType.PREV_GAME_NOT_COLLECTED) {
            Analytics.sendEvent("new theme popup shown")
        }
        if (dialogType == DialogType.GAME_FINISHED) {
            Analytics.sendEvent("theme completed popup shown")
        }
    }

    private fun readArgs() {
        // Without arguments or without the key, dialogType stays null, and setupUi then wires only
        // the container click and loads no assets.
        val args = arguments ?: return

        if (args.containsKey(KEY_DIALOG_TYPE)) {
            // The typed getSerializable overload exists only from Android 13; older versions use
            // the untyped call with a safe cast, which yields null for a value of any other type.
            dialogType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(KEY_DIALOG_TYPE, DialogType::class.java)
                } else {
                    arguments?.getSerializable(KEY_DIALOG_TYPE) as? DialogType
                }
        }
    }

    private fun setupOutsideDialogClickListener() {
        // A container tap dismisses the dialog in every mode, but only the two new-game modes mark
        // the game resumed, matching what their mascot clicks do.
        binding.dialogContainer.setOnClickListener {
            val wqGameManager = WeeklyQuestGameManager.getInstance()
            if (dialogType == DialogType.NEW_GAME_STARTED || dialogType == DialogType.PREV_GAME_NOT_COLLECTED) {
                wqGameManager.markGameResumed()
            }
            // dismissAllowingStateLoss avoids the exception that dismiss throws when the click
            // arrives after the host has saved its state.
            this@WeeklyQuestGameInfoDialog.dismissAllowingStateLoss()
        }
    }

    private fun setupUi() {
        // Link dialog container click to dismiss the dialog
        setupOutsideDialogClickListener()
        when (dialogType) {
            DialogType.NEW_GAME_STARTED -> {
                onNewGame()
                binding.clMascotContainer.setOnClickListener {
                    Analytics.sendEvent("new theme popup click", "Go")
                    WeeklyQuestGameManager.getInstance().markGameResumed()
                    this@WeeklyQuestGameInfoDialog.dismissAllowingStateLoss()
                    // The milestone screen opens only when the feature flag is on; the dialog is
                    // dismissed and the game marked resumed either way.
                    val isWeeklyQuestFeatureEnabled = PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled
                    if (isWeeklyQuestFeatureEnabled) {
                        WeeklyQuestMilestoneActivity.startActivity(it.context)
                    }
                }
            }

            DialogType.GAME_FINISHED -> {
                onGameFinish()
                binding.clMascotContainer.setOnClickListener { this@WeeklyQuestGameInfoDialog.dismissAllowingStateLoss() }
            }

            DialogType.PREV_GAME_NOT_COLLECTED -> {
                onPrevGameNotCollected()
                binding.clMascotContainer.setOnClickListener {
                    Analytics.sendEvent("new theme popup click", "Collect")
                    // Trigger collect of previous game rewards
                    CollectWQPrevGameEvent().selfPost()
                    WeeklyQuestGameManager.getInstance().markGameResumed()

                    this@WeeklyQuestGameInfoDialog.dismissAllowingStateLoss()
                }
            }

            else -> {}
        }
    }

    private fun onGameFinish() {
        loadCurrentGameAssets()

        binding.tvBanner.setText(R.string.weekly_quest_game_finished_msg)
        binding.tvMascotMsg.setText(R.string.weekly_quest_dismiss)
    }

    private fun onNewGame() {
        loadCurrentGameAssets()

        binding.tvBanner.setText(R.string.weekly_quest_new_game_available)
        binding.tvMascotMsg.setText(R.string.weekly_quest_game_start_go)
    }

    private fun loadCurrentGameAssets() {
        // When the manager has no current game, no image is requested and the three image views
        // are left untouched.
        val currentGame = WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()
        if (currentGame != null) {
            loadAssets(currentGame)
        }
    }

    /**
     * The three loads run independently, and each falls back to its own bundled drawable if its
     * URL fails to load.
     */
    private fun loadAssets(game: WQGameDataModel) {
        val wqGameManager = WeeklyQuestGameManager.getInstance()
        val picasso = AuthPicassoBuilder.getInstance()
            .getPicasso(requireContext())
        picasso
            .load(wqGameManager.getGameBackgroundImageUrl(game))
            .error(AppCompatResources.getDrawable(requireContext(), R.drawable.wq_default_bkg))
            .into(binding.ivGameThemeBackground)
        picasso
            .load(wqGameManager.getGameBottomImageUrl(game))
            .error(AppCompatResources.getDrawable(requireContext(), R.drawable.wq_default_bottom))
            .into(binding.ivGameThemeForeground)
        picasso
            .load(wqGameManager.getGameMascotImageUrl(game))
            .error(AppCompatResources.getDrawable(requireContext(), R.drawable.wq_default_mascot))
            .into(binding.ivMascotImage)
    }

    private fun onPrevGameNotCollected() {
        val args = arguments ?: return
        // The previous game is read with the same version split as the mode; a missing or
        // mismatched value gives null, and the amount below then becomes null as well.
        val prevGame = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(KEY_PREV_GAME, WQGameDataModel::class.java)
            } else {
                args.getSerializable(KEY_PREV_GAME) as? WQGameDataModel
            }
            )

        loadCurrentGameAssets()

        binding.tvMascotMsg.setText(R.string.weekly_quest_collect)

        // If prevGame is null, amountToCollect is null and toString() puts the literal text null
        // into the coins message.
        val amountToCollect = prevGame?.notCollectedMilestonesRewardsAmount

        // The coin icon is loaded as a bitmap so it can be embedded inline in the banner text; the
        // banner is set only when the bitmap arrives and stays unset if loading fails.
        AuthPicassoBuilder.getInstance().getPicasso(requireContext()).load(R.drawable.coins_stack)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The banner is built as the new-game message, a blank line, the
                    // uncollected-coins message, and finally one space that carries the coin
                    // image.
                    val newGameAvailable = SpannableStringBuilder(getString(R.string.weekly_quest_new_game_available))
                    val coinsMsg = requireContext().getString(R.string.weekly_quest_game_forget_to_collect, amountToCollect.toString())
                    val spannableString = SpannableString.valueOf(coinsMsg)
                    newGameAvailable.append("\n\n").append(spannableString)
                    val imageSpan: ImageSpan? = if (bitmap != null) {
                        // The icon is halved in each dimension before embedding: a 64x48 bitmap
                        // becomes 32x24, and integer division drops an odd remainder, so 65
                        // becomes 32.
                        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, false)
                        ImageSpan(
                            requireContext(),
                            scaledBitmap,
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ImageSpan.ALIGN_BOTTOM else ImageSpan.ALIGN_CENTER
                        )
                    } else {
                        null
                    }
                    val nbsp = SpannableString.valueOf(" ")
                    // The span covers the single space, from index 0 to 1, so the image is drawn
                    // in place of that character.
                    nbsp.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    newGameAvailable.append(nbsp)
                    binding.tvBanner.text = newGameAvailable
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    // No implementation needed
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                }
            }.also { coinsTarget = it })
    }
    //</editor-fold>
    //<editor-fold desc="Data">
    private var dialogType: DialogType? = null
    /**
     * Holds a strong reference to the anonymous Picasso target, because Picasso keeps targets only
     * weakly and the target could otherwise be collected before onBitmapLoaded runs.
     */
    private var coinsTarget: Target? = null
    /**
     * Assigned in onCreateView; setupUi and every image load run from onViewCreated, after it is
     * set.
     */
    private lateinit var binding: WeeklyQuestGameInfoDialogBinding
    private enum class DialogType {
        NEW_GAME_STARTED,
        PREV_GAME_NOT_COLLECTED,
        GAME_FINISHED
    }

    /**
     * Posted by the mascot click in the uncollected-rewards mode to request collection of the
     * previous game's rewards.
     */
    class CollectWQPrevGameEvent : HPEvent()
    //</editor-fold>

    //<editor-fold desc="Override">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.weekly_quest_nougat)
        readArgs()
        /**
         * sendAnalytics must follow readArgs because it branches on dialogType; since it runs in
         * onCreate, a recreated fragment sends the event again.
         */
        sendAnalytics()
        /**
         * Together with the dialog settings in onCreateDialog, this blocks dismissal by back press
         * and outside touch, leaving the click handlers set in setupUi as the only way to close.
         */
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            // Match-parent in both directions makes the dialog window fill the screen instead of
            // wrapping its content.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setLayout(width, height)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WeeklyQuestGameInfoDialogBinding.inflate(layoutInflater)
        return binding.root
    }
    //</editor-fold>
}

/**
 * Each argument key is prefixed with the class name so it does not clash with other entries in the
 * arguments bundle.
 */
private const val KEY_DIALOG_TYPE = "WeeklyQuestGameInfoDialog_DIALOG_TYPE"
private const val KEY_PREV_GAME = "WeeklyQuestGameInfoDialog_PREV_GAME"
