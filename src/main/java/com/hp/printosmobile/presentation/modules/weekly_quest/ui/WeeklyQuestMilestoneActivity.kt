/*
 * Shows the current weekly quest game: a vertical milestone list with a progress bar and a score
 * marker beside it, plus a sliding bottom panel with the quest list, a countdown and a reward
 * message. onCreate places the bar and marker at the game's previous score. onResume observes the
 * saved game and rebinds the lists, then scrolls to the marker and, after a delay, updateGameState
 * animates bar, marker and score text from the previous score to the current one and stores the
 * reached score as the new previous score. Collecting a milestone goes from the click event to a
 * remote preference check, then to the store coin request, then to the view model, with
 * currentlyCollectingQuest holding the milestone and row position across those steps.
 * computeProgressState turns a raw score into the bar percentage and the shown score that every
 * layout and animation step uses.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager
import com.hp.printosmobile.databinding.ActivityWeeklyQuestMilestoneBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreAccountPopup
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreViewModel
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.DialogManager
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig
import com.sothree.slidinguppanel.PanelSlideListener
import com.sothree.slidinguppanel.PanelState
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifDrawable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class WeeklyQuestMilestoneActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any setup call; every view access in this class goes through it,
     * so nothing may touch it earlier.
     */
    lateinit var binding: ActivityWeeklyQuestMilestoneBinding
    /**
     * Both view models are created lazily on first use, scoped to this activity, so they survive
     * configuration changes along with their LiveData.
     */
    private val viewModel: WeeklyQuestMilestoneActivityViewModel by lazy {
        ViewModelProvider(this)[WeeklyQuestMilestoneActivityViewModel::class.java]
    }
    private val pbStoreViewModel: PBStoreViewModel by lazy {
        ViewModelProvider(this)[PBStoreViewModel::class.java]
    }
    /**
     * Milestone and row position of the collection in progress; set on each collect click and read
     * by the coin status handlers, and it keeps the last value until the next click replaces it.
     */
    private var currentlyCollectingQuest: Pair<WQMilestoneDataModel, Int>? = null
    /**
     * Starts as null, and the observer registered in onStart ignores null, so the bottom message
     * text stays unchanged until a reward image span has been built.
     */
    private val imageSpanData: MutableLiveData<SpannableString?> = MutableLiveData(null)
    /**
     * Assigned by setupBottomMessageTargetListener in onCreate and used by setupBottomMsg in
     * onStart, so that order must stay; kept as a field because Picasso holds its targets only
     * weakly.
     */
    private lateinit var bottomMessagePicassoTargetListener: Target
    /**
     * Keeps a strong reference to the bottom image target, since Picasso references targets weakly
     * and a target held only by the request could be collected before the load completes.
     */
    private var bottomImagePicassoTarget: Target? = null
    /**
     * Created disabled; the sliding panel listener enables it only while the panel is expanded, so
     * back collapses the panel then and otherwise falls through to the default back handling.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    companion object {
        /**
         * Launches the screen with a plain explicit intent and no extras; all data comes from
         * WeeklyQuestGameManager.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, WeeklyQuestMilestoneActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Token passed as the format argument of the bottom message string and then located again,
         * so the reward image span can replace exactly those characters.
         */
        const val imageSpanKey = "[QUEST_GAME_COIN_PLACEHOLDER]"
    }

    /**
     * The order matters: setupSlidingPanel registers a listener that reads backPressedCallback,
     * which only setupBackButtonClick assigns, and setupBottomMessageTargetListener must run
     * before onStart calls setupBottomMsg.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyQuestMilestoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        sendAnalytics()
        setupPBStoreObservables()
        setupSlidingPanel()
        setupProgressTracker()
        setupScoreMarkerContainerInitialLayout()
        checkOverlayPermissions()
        setupBottomBackButton()
        setupViewModel()
        setupBackButtonClick()
        setupBottomContainerClickListener()
        setupImages()
        setupNextGameDateLabel()
        setupBottomMessageTargetListener()
        // Checked after all setup has run, so views and listeners are still built before finish()
        // closes a screen opened while the feature is off.
        if (!PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled) {
            WeeklyQuestGameManager.log("error : trying to open milestones screen while feature is turned off. closing screen...")
            finish()
        }
    }

    private fun setupBottomMessageTargetListener() {
        // Turns the loaded reward bitmap into an ImageSpan; ALIGN_CENTER exists only from API 29
        // (Q), so older devices fall back to baseline alignment.
        bottomMessagePicassoTargetListener =
            object : Target {
                override fun onBitmapLoaded(
                    bitmap: Bitmap?,
                    from: Picasso.LoadedFrom?
                ) {
                    // A null bitmap produces no span, and the message then keeps its previous
                    // text.
                    bitmap?.let { bm ->
                        val imageSpan =
                            ImageSpan(
                                this@WeeklyQuestMilestoneActivity,
                                bm,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
                            )
                        updateBottomMessageSpannedDrawable(imageSpan)
                    }
                }

                // Ignores the error drawable Picasso passes and decodes the bundled default reward
                // image instead, so the message always gets some coin image.
                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.wq_default_reward)
                    val imageSpan =
                        ImageSpan(
                            this@WeeklyQuestMilestoneActivity,
                            bitmap,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
                        )
                    updateBottomMessageSpannedDrawable(imageSpan)
                }

                // Nothing to show before loading; the message appears only once a span exists.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
            }
    }

    /**
     * The string resource must contain the format argument; otherwise indexOf returns -1 and
     * setSpan rejects the negative range. The span covers exactly the token's characters, so the
     * visible text shows the image where the token would be.
     */
    private fun updateBottomMessageSpannedDrawable(imageSpan: ImageSpan?) = run {
        val messageWithPlaceholder =
            getString(
                R.string.milestone_screen_earn_win_msg,
                imageSpanKey
            )

        // Get the index of the placeholder in the string
        val startIndex =
            messageWithPlaceholder.indexOf(
                imageSpanKey
            )

        val spannable = SpannableString(messageWithPlaceholder)
        // Set span to replace the placeholder with the image
        spannable.setSpan(
            imageSpan,
            startIndex,
            startIndex + imageSpanKey.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // postValue delivers on the main thread from any caller; if several spans are posted
        // before delivery, only the last one reaches the observer.
        imageSpanData.postValue(spannable)
    }

    /**
     * A null date leaves the label as laid out; an empty string hides it; any other value is shown
     * inside the next game start message.
     */
    private fun setupNextGameDateLabel() {
        val nextStartDate =
            WeeklyQuestGameManager.getInstance()
                .getNextGameStartTimeLocalized(getString(R.string.date_range_different_year))
        nextStartDate?.run {
            val isPresent = nextStartDate.isNotEmpty()
            HPUIUtils.setVisibility(isPresent, binding.dragView.nextGameDateLabel)
            if (isPresent) {
                binding.dragView.nextGameDateLabel.text =
                    getString(
                        R.string.weekly_quest_next_game_start_time,
                        nextStartDate
                    )
            }
        }
    }

    /**
     * The callback only collapses an expanded panel; it is enabled solely in that state, so it
     * never swallows a back press that should leave the screen.
     */
    private fun setupBackButtonClick() {
        backPressedCallback =
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    if (binding.slidingLayout.panelState == PanelState.EXPANDED) {
                        binding.slidingLayout.panelState = PanelState.COLLAPSED
                    }
                }
            }
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Shows the overlay permission popup at most once per configured number of days while the
     * permission is missing. With a 3 day interval and a last showing 2 days ago, only a log line
     * is written. The timestamp is stored when the popup is shown, whatever the user then chooses.
     */
    private fun checkOverlayPermissions() {
        val prefs = PrintOSPreferences.getInstance(this)
        if (!Settings.canDrawOverlays(this)) {
            val msSinceLastShown =
                System.currentTimeMillis() - prefs.overlayPermissionLastShownMillis
            val intervalMS =
                TimeUnit.DAYS.toMillis(prefs.wqDefaultOverlayPermissionIntervalDays.toLong())
            if (msSinceLastShown >= intervalMS) {
                showOverlayPermissionPopup()
                prefs.setOverlayPermissionLastShowntimestamp(System.currentTimeMillis())
            } else {
                WeeklyQuestGameManager.log("cant show overlay permission popup . days less than def interval")
            }
        }
    }

    /**
     * Builds a non-cancellable dialog with an animated GIF as its extra view; the positive button
     * opens the system overlay permission page for this package, and the negative button only
     * dismisses.
     */
    private fun showOverlayPermissionPopup() {
        val title = getString(R.string.weekly_quest_permission_overlay_popup_title)
        val titleConfig =
            TextConfig(
                R.color.white,
                18,
                TypefaceManager.HPTypeface.HP_BOLD,
                R.color.hp_blue
            )
        val bodyConfig =
            TextConfig(
                R.color.black_alpha70,
                20,
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.color.white
            )
        val positiveBtnConfig =
            TextConfig(
                R.color.white,
                15,
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.color.hp_blue
            )
        val negativeBtnConfig =
            TextConfig(
                R.color.white,
                15,
                TypefaceManager.HPTypeface.HP_REGULAR,
                R.color.c92d
            )
        val body = getString(R.string.weekly_quest_permission_overlay_popup_body)
        val positiveBtn = getString(R.string.weekly_quest_settings)
        val negativeBtn = getString(R.string.weekly_quest_not_now)
        // GifDrawable decodes the animated resource so the dialog can play it inside a plain
        // ImageView.
        val gif = GifDrawable(resources, R.drawable.mobile_draw_overlay)
        val iv = ImageView(this)
        iv.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // adjustViewBounds with match-parent width keeps the GIF's aspect ratio at full dialog
        // width.
        iv.adjustViewBounds = true
        iv.setImageDrawable(gif)
        HPDialog
            .Builder
            .create()
            .setTitle(title)
            .setTitleAppearance(titleConfig)
            .setBody(body)
            .setBodyAppearance(bodyConfig)
            .setBodyGravity(Gravity.START)
            .setPositiveButton(positiveBtn) { dialog ->
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }.setPositiveButtonAppearance(positiveBtnConfig)
            .setNegativeButton(negativeBtn) { dialog -> }
            .setNegativeButtonAppearance(negativeBtnConfig)
            .setCancelable(false)
            .setCancelableOnTouchOutside(false)
            .setDynamicView(iv)
            .build()
            .show(supportFragmentManager)
    }

    /**
     * Only RUNNING updates the timer text; other states leave the last shown value.
     */
    override fun broadcastWQRemainingTime(
        remainTimeMillis: Long,
        state: BaseActivity.WQCountdownState?
    ) {
        super.broadcastWQRemainingTime(remainTimeMillis, state)
        if (state == BaseActivity.WQCountdownState.RUNNING) {
            // Hours are not wrapped at 24, so 90,061,000 ms gives 25 hours, 1 minute and 1 second;
            // minutes and seconds are taken modulo 60.
            val hours = TimeUnit.MILLISECONDS.toHours(remainTimeMillis)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(remainTimeMillis) % 60
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(remainTimeMillis) % 60
            val formattedTimeStr =
                String.format(getString(R.string.countdown_time_format), hours, minutes, seconds)
            binding.dragView.tvCountdownTimer.text = formattedTimeStr
        }
    }

    /**
     * Maps store coin results to the three handlers; any other status, including the initial one,
     * is ignored.
     */
    private fun setupPBStoreObservables() {
        pbStoreViewModel.collectCoinsStatus.observe(
            this
        ) { status ->
            when (status) {
                PBStoreViewModel.CollectCoinsStatus.NO_ACCOUNT_FOUND -> {
                    onStoreAccountNotFound()
                }

                PBStoreViewModel.CollectCoinsStatus.SUCCESS -> {
                    onClaimCoinsSucceeded()
                }

                PBStoreViewModel.CollectCoinsStatus.FAILED -> {
                    onClaimCoinsFailed()
                }

                else -> Unit
            }
        }
    }

    private fun sendAnalytics() {
        Analytics.sendEvent("view screen", "weekly quest screen")
    }

    /**
     * The reward image is requested again on every start, and the result reaches the text view
     * through imageSpanData.
     */
    override fun onStart() {
        super.onStart()
        setupBottomMsg()
        imageSpanData.observe(this) { data ->
            if (data == null) return@observe
            // Observers already run on the main thread, so this wrapper runs the update directly.
            runOnUiThread {
                binding.dragView.tvMilestoneBottomMsg.text = data
            }
        }
    }

    /**
     * Removing earlier observers first keeps repeated resumes from stacking duplicate observers on
     * the shared game LiveData.
     */
    override fun onResume() {
        super.onResume()
        WeeklyQuestGameManager.getInstance().getSavedGameLiveData().removeObservers(this)
        // A null game or NO_GAME_ATM closes the screen. Each other emission rebinds both lists and
        // the counters, then highlightScroll(true) scrolls to the marker and later runs
        // updateGameState, and finally the finished game dialog is checked.
        WeeklyQuestGameManager.getInstance().getSavedGameLiveData().observe(this) { data ->
            if (data == null || data.status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NO_GAME_ATM) {
                WeeklyQuestGameManager.log("WQ milestone screen , game finished triggered")
                finish()
                return@observe
            }
            // A status with no game model leaves the current views untouched.
            val gameModel = data.gameDataModel ?: return@observe
            setupMilestonesRecycler(gameModel)
            setupQuestsRecycler(gameModel)
            setupCompletedDailyQuestCountLabel(gameModel)
            setupCompletedDailyQuestProgress(gameModel)
            highlightScroll(true, gameModel)
            checkGameFinish(gameModel)
        }
    }

    /**
     * Both handled statuses open an info dialog and then markGameResumed; other statuses do
     * nothing here.
     */
    override fun onWQGameStatusChanged(status: WeeklyQuestGameManager.WeeklyQuestGameStatus?) {
        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME) {
            DialogManager.openDialog(
                WeeklyQuestGameInfoDialog.getNewGameStartedInstance(),
                this,
                "WeeklyQuestGameInfoDialog"
            )
            WeeklyQuestGameManager.getInstance().markGameResumed()
        }
        // The dialog about the uncollected previous game appears only when that game exists, the
        // user has a store account and beat coins are enabled; otherwise the plain new game dialog
        // is shown.
        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME_PREV_NEEDS_COLLECTING) {
            val prefs = PrintOSPreferences.getInstance(this)
            val prevGame = WeeklyQuestGameManager.getInstance().getPrevGame()
            val userHasStoreAccount = prefs.hasStoreAccount()
            val hasBeatCoinEnabled = PermissionsManager.getInstance().isBeatCoinEnabled
            if (prevGame != null && userHasStoreAccount && hasBeatCoinEnabled) {
                DialogManager.openDialog(
                    WeeklyQuestGameInfoDialog.getPrevGameNotCollectedInstance(prevGame),
                    this,
                    "WeeklyQuestGameInfoDialog"
                )
            } else {
                DialogManager.openDialog(
                    WeeklyQuestGameInfoDialog.getNewGameStartedInstance(),
                    this,
                    "WeeklyQuestGameInfoDialog"
                )
            }
            WeeklyQuestGameManager.getInstance().markGameResumed()
        }
    }

    /**
     * Triggered from the info dialog: reads the remote preferences and, if the previous game still
     * needs collecting, requests its uncollected milestone reward total from the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onCollectWQPrevGame(event: WeeklyQuestGameInfoDialog.CollectWQPrevGameEvent) {
        UserRemotePreferencesManager
            .getInstance()
            .getPreferences(this, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Subscriber<UserRemotePreferencesData>() {
                    // The exceptions thrown here for a missing summary or missing preferences are
                    // routed by RxJava's subscribe wrapper to onError, so they end in the generic
                    // unexpected error toast.
                    override fun onNext(remotePreferencesData: UserRemotePreferencesData?) {
                        remotePreferencesData?.run {
                            val summary = weeklyQuestsSummary
                                ?: throw IllegalArgumentException("remote summary is null")
                            val prevGame = summary.prevGame
                            if (prevGame != null && prevGame.needsCollecting()) {
                                // Example: two uncollected milestones worth 10 and 20 coins give a
                                // request for the summed amount, as
                                // notCollectedMilestonesRewardsAmount supplies it.
                                val coinsCount = prevGame.notCollectedMilestonesRewardsAmount
                                // The collection result is only logged; no view on this screen
                                // changes either way.
                                PBStoreRepository
                                    .collectCoinsObservable(coinsCount)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe({
                                        WeeklyQuestGameManager.log("collected $coinsCount coins of the previous game")
                                    }) { throwable ->
                                        WeeklyQuestGameManager.log("error collecting coins of the previous game " + throwable.message)
                                    }
                            }
                        }
                            ?: run {
                                throw IllegalArgumentException("remote pref is null")
                            }
                    }

                    // Errors that are not APIException are shown as an unexpected error, so the
                    // toast always has a localized message.
                    override fun onError(error: Throwable) {
                        var e = APIException.create(APIException.Kind.UNEXPECTED)
                        if (error is APIException) {
                            e = error
                        }
                        val errorMsg =
                            HPLocaleUtils.getSimpleErrorMsg(
                                this@WeeklyQuestMilestoneActivity,
                                e
                            )
                        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), errorMsg)
                        WeeklyQuestGameManager.log("error collecting prev game milestones " + error.message)
                    }

                    override fun onCompleted() = Unit
                }
            )
    }

    /**
     * Runs on every game emission, so a finished game opens the dialog again each time the
     * LiveData delivers.
     */
    private fun checkGameFinish(gameModel: WQGameDataModel) {
        if (gameModel.isGameFinished) {
            DialogManager.openDialog(
                WeeklyQuestGameInfoDialog.getGameFinishedInstance(),
                this,
                "WeeklyQuestGameInfoDialog"
            )
        }
    }

    /**
     * Collapses the panel; the button is visible only while the panel is expanded.
     */
    private fun setupBottomBackButton() {
        binding.dragView.ivBottomBackButton.setOnClickListener {
            binding.slidingLayout.panelState = PanelState.COLLAPSED
        }
    }

    /**
     * The toggle listener is installed through HPUIUtils.debounce with a 300 ms delay; toMillis on
     * MILLISECONDS leaves the value unchanged.
     */
    private fun setupBottomContainerClickListener() {
        val initDelay = 300
        val initDelayMS = TimeUnit.MILLISECONDS.toMillis(initDelay.toLong())
        val runnable =
            Runnable {
                binding.dragView.visibleContainer.setOnClickListener {
                    // Any state other than EXPANDED, including a panel that is mid-slide, counts
                    // as collapsed, so a click expands it.
                    val currentState = binding.slidingLayout.panelState
                    if (currentState == PanelState.EXPANDED) {
                        binding.slidingLayout.panelState = PanelState.COLLAPSED
                        Analytics.sendEvent("quests list collapsed")
                    } else {
                        binding.slidingLayout.panelState = PanelState.EXPANDED
                        Analytics.sendEvent("quests list expanded")
                    }
                }
            }
        HPUIUtils.debounce(
            binding.dragView.visibleContainer,
            runnable,
            initDelayMS
        )
    }

    /**
     * Special invite recurring quests are left out of both counts; 3 completed of 5 gives 60. With
     * no counted quests the division is 0/0, whose NaN becomes 0 through toInt.
     */
    private fun setupCompletedDailyQuestProgress(gameModel: WQGameDataModel) {
        val quests = gameModel.quests
        val totalCount =
            quests.count { !it.isSpecialInviteRecurringQuest }
        val completedCount =
            quests.count { !it.isSpecialInviteRecurringQuest && (it.questStateEnum == WQQuestDataModel.QuestState.COMPLETED) }
        val progress = (completedCount.toFloat() / totalCount.toFloat()) * 100.0f
        binding.dragView.completedQuestProgress.progress = progress.toInt()
    }

    /**
     * Uses the same counting rule as the progress bar, so the label and the bar always agree.
     */
    private fun setupCompletedDailyQuestCountLabel(gameModel: WQGameDataModel) {
        val quests = gameModel.quests
        val totalCount =
            quests.count { !it.isSpecialInviteRecurringQuest }
        val completedCount =
            quests.count { !it.isSpecialInviteRecurringQuest && (it.questStateEnum == WQQuestDataModel.QuestState.COMPLETED) }
        binding.dragView.tvCompletedDailyQuestCount.text =
            resources.getString(
                R.string.daily_quests_completed_count,
                completedCount,
                totalCount
            )
    }

    /**
     * Reacts to a finished collection by rebinding its row. getChildAt takes an index among the
     * recycler's attached child views, used here as the adapter position; when no child is found
     * nothing is rebound.
     */
    private fun setupViewModel() {
        viewModel.collectedMilestonePair.observe(this) { pair ->
            if (pair != null) {
                val (milestoneDataModel, adapterPosition) = pair
                val childAt =
                    binding.milestonesRecycler.getChildAt(adapterPosition)
                if (childAt != null) {
                    val getChildViewHolder =
                        binding.milestonesRecycler.getChildViewHolder(childAt)
                    if (getChildViewHolder is MilestoneViewHolder) {
                        // stop loading visibility
                        getChildViewHolder.isLoadingProgress = (
                            false
                        )

                        // bind the new milestone state
                        getChildViewHolder.bind(milestoneDataModel)
                        // A collected milestone first plays the confetti animation, and only when
                        // it ends is the progress update re-run; any other state re-runs it at
                        // once.
                        if (milestoneDataModel.milestoneStateEnum == WQMilestoneDataModel.MilestoneState.COLLECTED) {
                            // play confetti anim
                            getChildViewHolder.playConfettiAnimation(
                                object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) = Unit

                                    // highlightScroll(false) skips scrolling but still relabels
                                    // the rows and runs updateGameState after its delay, so the
                                    // bar can move past the milestone just collected.
                                    override fun onAnimationEnd(animation: Animator) {
                                        WeeklyQuestGameManager
                                            .getInstance()
                                            .getCurrentGameDataModel()
                                            ?.let { gameModel -> highlightScroll(false, gameModel) }
                                    }

                                    override fun onAnimationCancel(animation: Animator) = Unit

                                    override fun onAnimationRepeat(animation: Animator) = Unit
                                }
                            )
                        } else {
                            WeeklyQuestGameManager
                                .getInstance()
                                .getCurrentGameDataModel()
                                ?.let { gameModel -> highlightScroll(false, gameModel) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Places the marker before any animation. Example: 4 rows of 100 px give 400 px; at 50%
     * progress with a 24 px icon and the tracker at y 0, the marker goes to 0 + 400 - 12 - 200 =
     * 188. Progress grows upward from the bottom of the tracker.
     */
    private fun setupScoreMarkerContainerInitialLayout() {
        val gameModel = WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()
        if (gameModel == null) return
        val milestoneRowHeight =
            resources.getDimensionPixelSize(R.dimen.wq_milestone_row_height_dp)
        // The milestone area height is taken as row count times row height, which relies on every
        // milestone row having that fixed height.
        val recyclerHeight = gameModel.milestones.size * milestoneRowHeight.toFloat()
        val halfIconSize =
            resources.getDimensionPixelSize(R.dimen.milestone_state_icon_size) / 2.0f
        val score = gameModel.previousScore
        // Uses the previous score so the marker starts where the last visit ended; updateGameState
        // later animates from there.
        val simulationVals = computeProgressState(gameModel, score.toFloat())
        val desiredYPosition =
            binding.progressTracker.y + recyclerHeight - halfIconSize - ((simulationVals.measuredProgress / 100.0f) * recyclerHeight)
        binding.llScoreMarkerContainer.y = desiredYPosition
        binding.tvScoreMarker.text = "${simulationVals.measuredScore}"
    }

    /**
     * Stretches the bar to the full milestone column height so its percentages line up with the
     * rows, and sets the starting progress from the previous score.
     */
    private fun setupProgressTracker() {
        val drawable =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.weekly_quest_custom_progress,
                null
            )
        binding.progressTracker.progressDrawable = drawable
        val gameModel = WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()
        if (gameModel == null) return
        val milestoneRowHeight =
            resources.getDimensionPixelSize(R.dimen.wq_milestone_row_height_dp)
        val recyclerViewHeight =
            gameModel.milestones.size * milestoneRowHeight.toFloat()
        val simulatedVals = computeProgressState(gameModel, gameModel.previousScore.toFloat())
        val layoutParams = binding.progressTracker.layoutParams
        layoutParams.height = recyclerViewHeight.toInt()
        binding.progressTracker.layoutParams = layoutParams
        // Posted so the progress is applied after the new layout height; values are 0 to 100
        // percentages from computeProgressState.
        binding.progressTracker.post {
            binding.progressTracker.progress = simulatedVals.measuredProgress
        }
    }

    /**
     * Marks the row as loading, then checks the remote state before asking the store for coins, so
     * a milestone already collected elsewhere is not paid twice. The loading call at the end runs
     * right away, before the asynchronous check returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMileStoneCollectClicked(event: MilestoneViewHolder.MileStoneCollectClickedEvent?) {
        event?.run {
            val dataModel = milestoneDataModel
            val currentAdapterPosition = adapterPosition
            // Stored here so the coin status handlers, which receive no milestone, know which row
            // to update.
            currentlyCollectingQuest = Pair(dataModel, currentAdapterPosition)

            // before saving changes to beat , check remote state
            UserRemotePreferencesManager
                .getInstance()
                .getPreferences(
                    PrintOSApplication.getAppContext(),
                    null
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userRemotePreferencesData ->
                        userRemotePreferencesData.weeklyQuestsSummary?.run {
                            val milestoneFromRemote =
                                userRemotePreferencesData
                                    .weeklyQuestsSummary
                                    ?.currentGame
                                    ?.milestones
                                    ?.firstOrNull { it.id == dataModel.id }
                            // A milestone missing remotely is treated the same as one already
                            // collected: no coins are requested.
                            if (milestoneFromRemote == null ||
                                milestoneFromRemote.milestoneStateEnum == WQMilestoneDataModel.MilestoneState.COLLECTED
                            ) {
                                // should not keep processing
                                // this means that milestone was already collected
                                val errMsg =
                                    "attempting to collect an already collected milestone in remote pref"
                                WeeklyQuestGameManager.log(errMsg)
                                WeeklyQuestGameManager.log("Milestone ${milestoneFromRemote?.id} is already collected")
                                // Clears the spinner, then marks the local game copy and the
                                // pending pair as collected so later binds and progress
                                // computations show it as collected.
                                updateMilestoneViewLoadingVisibility(dataModel, currentAdapterPosition, false)
                                // mark the local milestone as collected too
                                WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.milestones?.firstOrNull { it.id == dataModel.id }?.let { localMilestone ->
                                    localMilestone.milestoneStateEnum = WQMilestoneDataModel.MilestoneState.COLLECTED
                                }
                                currentlyCollectingQuest?.let { (milestone, position) ->
                                    milestone.milestoneStateEnum = WQMilestoneDataModel.MilestoneState.COLLECTED
                                    updateMilestoneViewLoadingVisibility(milestone, position, false)
                                }
                                WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.let { gameModel ->
                                    highlightScroll(false, gameModel)
                                }
                                // Already on the main thread through observeOn; the toast tells
                                // the user why no coins arrived.
                                runOnUiThread {
                                    val msg =
                                        getString(
                                            R.string.weekly_quest_game_milestone_already_collected
                                        )
                                    HPToast.createWith(this@WeeklyQuestMilestoneActivity).setText(msg).show()
                                }
                            } else {
                                // Requests the milestone's reward amount from the store; the
                                // answer comes back through collectCoinsStatus to the handlers set
                                // up in setupPBStoreObservables.
                                val beatCoinsToCollect = dataModel.rewards
                                updateMilestoneViewLoadingVisibility(dataModel, currentAdapterPosition, true)
                                pbStoreViewModel.collectCoins(
                                    beatCoinsToCollect,
                                    PBStoreViewModel.CollectCoinsSource.WEEKLY_QUEST
                                )
                            }
                        } ?: run {
                            // A missing summary throws here, which RxJava passes to the error
                            // handler below, so the spinner is cleared there.
                            val errMsg =
                                "weekly summary object # user pref doesn't exist inside milestones screen while collecting "
                            WeeklyQuestGameManager.log(errMsg)
                            throw IllegalStateException(errMsg)
                        }
                    }
                ) { throwable ->
                    updateMilestoneViewLoadingVisibility(dataModel, currentAdapterPosition, false)
                    WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.let { gameModel ->
                        highlightScroll(false, gameModel)
                    }
                    WeeklyQuestGameManager.log("error while checking the remote pref for current milestone status$throwable")
                }
            // loading visibility
            updateMilestoneViewLoadingVisibility(dataModel, currentAdapterPosition, true)
        }
    }

    /**
     * Finds the row by child index, sets its loading state and rebinds it with the given model;
     * rows that are not attached are skipped.
     */
    private fun updateMilestoneViewLoadingVisibility(
        dataModel: WQMilestoneDataModel,
        adapterPosition: Int,
        isLoadingVisible: Boolean
    ) {
        val childAt =
            binding.milestonesRecycler.getChildAt(
                adapterPosition
            )
        if (childAt != null) {
            val getChildViewHolder =
                binding.milestonesRecycler.getChildViewHolder(
                    childAt
                )
            if (getChildViewHolder is MilestoneViewHolder) {
                // loading visibility
                getChildViewHolder.isLoadingProgress = (
                    isLoadingVisible
                )
                // bind new data
                getChildViewHolder.bind(dataModel)
            }
        }
    }

    /**
     * Animates from the previous score to the current one and then stores the reached measured
     * score as the new previous score, so the next visit starts where this animation ends.
     */
    private fun updateGameState(gameModel: WQGameDataModel) {
        val simulatedVals = computeProgressState(gameModel, gameModel.previousScore.toFloat())
        val realVals = computeProgressState(gameModel, gameModel.currentScore.toFloat())
        WeeklyQuestGameManager.log(
            "computing prev score " +
                (
                    gameModel.previousScore.toString() + " . its measured-progress is " +
                        simulatedVals.measuredProgress + "% and measured-score is " + simulatedVals.measuredScore
                )
        )
        WeeklyQuestGameManager.log(
            "computing next score ${gameModel.currentScore} and its measured-progress is ${realVals.measuredProgress}% and measured-score is ${realVals.measuredScore}"
        )

        // animation duration proportional to the score distance within the milestone span
        val animDurationMS =
            getTranslationDurationMillis(
                gameModel,
                simulatedVals,
                realVals
            )
        // Value comparison through GameProgressState.equals; when nothing changed, no animation
        // runs and nothing is saved.
        if (simulatedVals != realVals) {
            // translate progressBars
            // create animation for the following progress
            translateProgress(
                simulatedVals.measuredProgress,
                realVals.measuredProgress,
                animDurationMS
            )
            // create animation for the following score text update
            translateScore(
                simulatedVals.measuredScore,
                realVals.measuredScore,
                animDurationMS
            )
            // create animation for the following score container marker
            translateScoreContainerPosition(
                simulatedVals.measuredProgress,
                realVals.measuredProgress,
                animDurationMS
            )
            WeeklyQuestGameManager.log("starting save remote changes from wq ms screen , saving prev score remotely ")
            val wqInstance = WeeklyQuestGameManager.getInstance()
            // The first lambda stores the score only in the local game copy; the second writes it
            // into the remote data and the local copy; the last two only log.
            wqInstance.saveChangesRemotely(
                {
                    // local copy
                    WeeklyQuestGameManager.log("error while trying to read remote pref to edit pref score ... setting it locally ")
                    // Saves the measured score, not the raw current score, so a marker held at an
                    // uncollected milestone resumes from there.
                    wqInstance.getCurrentGameDataModel()?.previousScore = realVals.measuredScore
                },
                { userRemotePreferencesData ->
                    val weeklyQuestsSummary = userRemotePreferencesData.weeklyQuestsSummary
                    if (weeklyQuestsSummary == null) WeeklyQuestGameManager.log("remote summary object is null . can set prev score  ")
                    val currentGame = weeklyQuestsSummary?.currentGame
                    if (currentGame == null) WeeklyQuestGameManager.log("remote game object is null . can set prev score  ")
                    currentGame?.previousScore = realVals.measuredScore
                    WeeklyQuestGameManager.log("setting remote  prev score to : " + realVals.measuredScore + " ")

                    // update local copy as well
                    wqInstance.getCurrentGameDataModel()?.previousScore = realVals.measuredScore
                }, {
                    WeeklyQuestGameManager.log("writing remote previous scored failed ")
                }, {
                    WeeklyQuestGameManager.log("writing remote previous scored succeeded")
                }
            )
        }
        // Runs even without a change; the shake is delayed by the animation duration so it starts
        // once the bar stops.
        shakeFirstNonCompleted(animDurationMS)
    }

    /**
     * Duration is the score distance divided by the milestone span, times 2 seconds. Example:
     * moving from 20 to 50 inside a 0 to 100 span gives 30 / 100 x 2000 = 600 ms, so a full span
     * always takes 2 seconds.
     */
    private fun getTranslationDurationMillis(
        gameModel: WQGameDataModel,
        simulatedVals: GameProgressState,
        realVals: GameProgressState
    ): Long {
        val requiredMilestonesCountBetweenWithStartingFromZero =
            getMilestoneSpanSize(gameModel, simulatedVals, realVals)
        val animDurationMS =
            ((Math.abs(simulatedVals.measuredScore - realVals.measuredScore) / requiredMilestonesCountBetweenWithStartingFromZero) *
                TimeUnit.SECONDS.toMillis(2L)).toLong()
        return animDurationMS
    }

    /**
     * Builds boundaries as 0 followed by the reversed milestone scores, then returns the width of
     * the first range that holds both scores. Example: scores 300, 200, 100 give 0, 100, 200, 300,
     * so 120 and 180 fall in 100 to 200 and give 100. For 50 and 150 no range holds both, so the
     * span is their distance, 100.
     */
    private fun getMilestoneSpanSize(
        gameModel: WQGameDataModel,
        simulatedVals: GameProgressState,
        realVals: GameProgressState
    ): Float {
        val first = simulatedVals.measuredScore
        val second = realVals.measuredScore
        val milestoneCoordinates = mutableListOf(0)
        val milestonesScores = gameModel.milestones.reversed().map { it.score }
        milestoneCoordinates.addAll(milestonesScores)
        // if no span contains both scores, the span is the distance between them
        var spanSize = abs(first - second)
        for (index in 0 until milestoneCoordinates.size - 1) {
            val prev = milestoneCoordinates[index]
            val next = milestoneCoordinates[index + 1]
            if (first >= prev && second <= next) {
                spanSize = next - prev
                break
            }
        }
        return spanSize.toFloat()
    }

    /**
     * Walks the ranges between consecutive milestones from 0 upward; each range adds an equal
     * share of 100%. Reached collected ranges count in full and the walk continues. A reached
     * completed range counts in full and stops, and any other range adds its fraction and stops.
     */
    private fun computeProgressState(
        gameModel: WQGameDataModel,
        inputScore: Float
    ): GameProgressState {
        var measuredScore = 0.0f
        var measuredProgress = 0.0f
        // no score yet
        if (inputScore == 0.0f) {
            // A zero score short-circuits to 0 score and 0 progress without walking the
            // milestones.
            return GameProgressState(0, 0)
        }
        val maxScore = gameModel.maxScore.toFloat()
        val isAllMilestoneCollected = gameModel.allMilestonesCollected()
        // max score reached and every milestone collected
        if (inputScore >= maxScore && isAllMilestoneCollected) {
            // Past the maximum with every milestone collected, the bar is full and the raw score
            // is shown unchanged.
            return GameProgressState(inputScore.toInt(), 100)
        }
        val milestones = gameModel.getMilestones()
        val totalMilestonesCount = milestones.size
        // A collected placeholder at score 0 gives the first range its lower bound.
        val dummyMilestone =
            WQMilestoneDataModel().apply {
                score = 0
                milestoneStateEnum = WQMilestoneDataModel.MilestoneState.COLLECTED
            }
        val reverseSortedMilestones = mutableListOf(dummyMilestone)
        reverseSortedMilestones.addAll(milestones.reversed())
        // Example: with milestones at 100, 200, 300 and 400, each range is worth 25%.
        val eachIncrement = 100.0f / totalMilestonesCount

        // iterate over the milestone ranges until the one the input score belongs to
        for (index in 0 until reverseSortedMilestones.size - 1) {
            val prevMilestone = reverseSortedMilestones[index]
            // next milestone
            val currentMilestone = reverseSortedMilestones[index + 1]
            // Continuing the example: with the first two collected and a score of 250, the first
            // two ranges give 50% and score 200.
            if (currentMilestone.isCollected && inputScore >= currentMilestone.score) {
                measuredProgress += eachIncrement
                measuredScore += abs(currentMilestone.score - prevMilestone.score)
                continue
            }
            // If 300 is completed but not collected and the score is 350, this adds 25% and score
            // 100, giving 75% and 300, and stops; the marker waits at that milestone until it is
            // collected.
            if (currentMilestone.isCompleted && inputScore >= currentMilestone.score) {
                measuredProgress += eachIncrement
                measuredScore += abs(currentMilestone.score - prevMilestone.score)
            } else {
                // Otherwise the partial range adds its share: 250 gives 50 of 100 in the 200 to
                // 300 range, so 12.5% is added, for 62.5%, which rounds to 63, with score 250.
                val howMuchCompletedInIt =
                    abs(inputScore - prevMilestone.score)
                val hoeMuchMilestoneHas = abs(currentMilestone.score - prevMilestone.score)
                measuredProgress += (howMuchCompletedInIt / hoeMuchMilestoneHas) * eachIncrement
                measuredScore += abs(howMuchCompletedInIt)
            }
            break
        }
        return GameProgressState(measuredScore.roundToInt(), measuredProgress.roundToInt())
    }

    /**
     * Puts the marker at the starting progress, then animates its y upward by the progress
     * difference as a share of the column height. With a 400 px column, 50% to 75% moves it up 100
     * px. Equal values return early without moving it.
     */
    private fun translateScoreContainerPosition(
        simulatedProgress: Int,
        realProgress: Int,
        animDurationMS: Long
    ) {
        val gameModel = WeeklyQuestGameManager.getInstance().getCurrentGameDataModel() ?: return
        val milestoneRowHeight =
            resources.getDimensionPixelSize(R.dimen.wq_milestone_row_height_dp)
        val recyclerHeight = gameModel.milestones.size * milestoneRowHeight.toFloat()
        val halfIconSize =
            resources.getDimensionPixelSize(R.dimen.milestone_state_icon_size) / 2.0f
        val animationDistance = abs(simulatedProgress - realProgress).toFloat()
        if (animationDistance == 0.0f) return
        val desiredYPosition =
            binding.progressTracker.y + recyclerHeight - halfIconSize - ((simulatedProgress / 100.0f) * recyclerHeight)
        binding.llScoreMarkerContainer.y = desiredYPosition
        val distance =
            binding.llScoreMarkerContainer.y - ((animationDistance / 100.0f) * recyclerHeight)
        val scoreMarkerContainerMove =
            ObjectAnimator
                .ofFloat(
                    binding.llScoreMarkerContainer,
                    "y",
                    desiredYPosition,
                    distance
                ).setDuration(animDurationMS)
        // Posted so the animation starts after the position set above has been applied.
        binding.llScoreMarkerContainer.post { scoreMarkerContainerMove.start() }
    }

    /**
     * Counts the marker text from the starting score to the reached score over the same duration
     * as the bar, so text and bar move together.
     */
    private fun translateScore(
        simulatedScore: Int,
        realScore: Int,
        animDurationMS: Long
    ) {
        val animator = ValueAnimator.ofInt(simulatedScore, realScore)
        animator.duration = animDurationMS
        binding.tvScoreMarker.text = "$simulatedScore"
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            binding.tvScoreMarker.text = "$value"
        }
        animator.start()
    }

    /**
     * Sets the start value first so the bar does not jump, then animates the progress property
     * through setProgress; it is started from a post like the marker animation.
     */
    private fun translateProgress(
        simulatedProgress: Int,
        realProgress: Int,
        animDurationMS: Long
    ) {
        binding.progressTracker.progress = simulatedProgress
        val linearProgressAnimation =
            ObjectAnimator
                .ofInt(
                    binding.progressTracker,
                    "progress",
                    simulatedProgress,
                    realProgress
                ).setDuration(animDurationMS)
        binding.progressTracker.post { linearProgressAnimation.start() }
    }

    /**
     * Shakes the score frame of the row chosen by getFirstCompletedNotCollectedMilestoneViewHolder
     * after the given delay, drawing attention to a reward waiting to be collected.
     */
    private fun shakeFirstNonCompleted(afterTime: Long) {
        // get viewholder of the first completed non collected milestone
        val firstCompletedNotCollectedMilestoneView =
            getFirstCompletedNotCollectedMilestoneViewHolder()
        firstCompletedNotCollectedMilestoneView?.let { viewHolder ->
            val getViewHolder = binding.milestonesRecycler.getChildViewHolder(viewHolder)
            if (getViewHolder is MilestoneViewHolder) {
                val view = getViewHolder.binding.flMilestoneScoreFrameContainer
                val shakeAnim =
                    AnimationUtils.loadAnimation(this, R.anim.shake)
                view.postDelayed({ view.startAnimation(shakeAnim) }, afterTime)
            }
        }
    }

    /**
     * Shows the collect label on the same row that the shake targets.
     */
    private fun labelFirstNonCompleted() {
        // get viewholder of the first completed non collected milestone
        val firstCompletedNotCollectedMilestoneView =
            getFirstCompletedNotCollectedMilestoneViewHolder()
        firstCompletedNotCollectedMilestoneView?.let { viewHolder ->
            val getViewHolder = binding.milestonesRecycler.getChildViewHolder(viewHolder)
            if (getViewHolder is MilestoneViewHolder) {
                getViewHolder.showCollectLabel()
            }
        }
    }

    /**
     * Each matching child overwrites the earlier one, so the result is the last attached row, in
     * child order, whose milestone is COMPLETED; COMPLETED already excludes COLLECTED. Null when
     * no row matches.
     */
    private fun getFirstCompletedNotCollectedMilestoneViewHolder(): View? {
        var foundMilestoneViewHolder: View? = null
        for (child in binding.milestonesRecycler.children) {
            val childHolder =
                binding.milestonesRecycler.getChildViewHolder(child)
            if (childHolder is MilestoneViewHolder) {
                val milestone = childHolder.milestone
                if (milestone != null && milestone.milestoneStateEnum == WQMilestoneDataModel.MilestoneState.COMPLETED && milestone.milestoneStateEnum != WQMilestoneDataModel.MilestoneState.COLLECTED) {
                    foundMilestoneViewHolder = child
                }
            }
        }
        return foundMilestoneViewHolder
    }

    /**
     * Posted so the marker's y reflects the current layout. Scrolling happens only when the flag
     * is true, to one row above the marker. updateGameState then runs 1,450 ms later (1,300 ms of
     * scroll plus 150 ms), whether or not a scroll took place.
     */
    private fun highlightScroll(
        scrollDownOnly: Boolean,
        gameModel: WQGameDataModel
    ) {
        val milestoneRowHeight =
            resources.getDimensionPixelSize(R.dimen.wq_milestone_row_height_dp)
        binding.milestonesRecycler.post {
            val scoreMarkerY = binding.llScoreMarkerContainer.y
            // Subtracting one row height keeps the row above the marker visible after scrolling.
            val scrollVal = scoreMarkerY.toInt() - milestoneRowHeight
            val scrollDurationMS = 1300
            val scrollDurationWithDelay =
                scrollDurationMS + TimeUnit.MILLISECONDS.toMillis(150.toLong())
            binding.nsvMilestoneRecyclerContainer.post {
                if (scrollDownOnly) {
                    binding.nsvMilestoneRecyclerContainer.smoothScrollTo(0, scrollVal, scrollDurationMS)
                }
            }
            labelFirstNonCompleted()
            // translate and re-size after scroll
            binding.nsvMilestoneRecyclerContainer.postDelayed({ updateGameState(gameModel) }, scrollDurationWithDelay)
        }
    }

    /**
     * The hidden section fades in as the panel opens; slideOffset runs from 0 when collapsed to 1
     * when expanded.
     */
    private fun setupSlidingPanel() {
        binding.slidingLayout.addPanelSlideListener(object : PanelSlideListener {
            override fun onPanelSlide(
                panel: View,
                slideOffset: Float
            ) {
                binding.dragView.ivHiddenSectionUnderBottom.alpha = slideOffset
                // The blocking view is visible only while the offset is strictly between 0 and 1,
                // that is, while the panel is moving.
                HPUIUtils.setVisibility(slideOffset > 0 && slideOffset < 1.0, binding.blockScreen)
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: PanelState,
                newState: PanelState
            ) {
                // Ties the bottom back button and the back callback to the expanded state, so both
                // act only while the panel is open.
                HPUIUtils.setVisibilityForViews(newState == PanelState.EXPANDED, binding.dragView.ivBottomBackButton)
                backPressedCallback.isEnabled = newState == PanelState.EXPANDED
            }
        })
        binding.slidingLayout.apply {
            // With touch off, the panel moves only through the click and back handlers set up in
            // this class.
            isTouchEnabled = false
            isOverlayed = true
        }
    }

    /**
     * A new adapter is built on every game emission; disabling nested scrolling leaves scrolling
     * to the enclosing panel.
     */
    private fun setupQuestsRecycler(gameModel: WQGameDataModel) {
        val quests = gameModel.quests
        val questsCount = quests.size
        binding.dragView.rvQuests.run {
            isNestedScrollingEnabled = false
            adapter = QuestAdapter(quests, questsCount)
        }
    }

    /**
     * Reuses the existing adapter and refreshes it with the new milestones; only the first call
     * creates the layout manager and adapter. Nested scrolling is off so the surrounding scroll
     * view, which highlightScroll drives, does the scrolling.
     */
    private fun setupMilestonesRecycler(gameModel: WQGameDataModel) {
        if (binding.milestonesRecycler.adapter is MilestoneAdapter) {
            // later force refresh
            (binding.milestonesRecycler.adapter as MilestoneAdapter).mItems = gameModel.getMilestones()
            (binding.milestonesRecycler.adapter as MilestoneAdapter).notifyDataSetChanged()
        } else {
            val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.milestonesRecycler.apply {
                layoutManager = mLayoutManager
                ViewCompat.setNestedScrollingEnabled(this, false)
                adapter = MilestoneAdapter(gameModel.getMilestones())
            }
        }
    }

    /**
     * Layout resource reported to BaseActivity; the content view itself comes from the binding set
     * in onCreate.
     */
    override fun getLayoutResource() = R.layout.activity_weekly_quest_milestone

    /**
     * Together with the next override, asks BaseActivity to tint the status bar black on this
     * screen.
     */
    override fun shouldAlterStatusBarColor() = true

    override fun getStatusBarAlterColor() = R.color.black

    /**
     * Hands the toolbar and the back icon to the BaseActivity setup.
     */
    private fun setupToolbar() {
        val toolbarBackIcon =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.pq_back,
                null
            )
        setupToolbar(binding.toolbar, toolbarBackIcon)
    }

    /**
     * Sets the collapsed panel height to the measured height of the bottom image, so the collapsed
     * panel shows exactly that image, then loads the background and under-bottom images with
     * bundled fallbacks on error.
     */
    internal fun updateSlidingPanelHeight(measuredHeight: Int) {
        val picasso = AuthPicassoBuilder.getInstance().getPicasso(this)
        val wqInstance = WeeklyQuestGameManager.getInstance()
        runOnUiThread {
            binding.slidingLayout.panelHeight = measuredHeight
            binding.dragView.visibleContainer.invalidate()
        }
        picasso
            .load(wqInstance.getCurrentGameBackgroundImageUrl())
            .error(AppCompatResources.getDrawable(this, R.drawable.wq_default_bkg))
            .into(
                binding.dragView.ivHiddenSectionUnderBottom
            )
        picasso
            .load(wqInstance.getCurrentGameUnderBottomImageUrl())
            .error(AppCompatResources.getDrawable(this, R.drawable.wq_default_under_bottom))
            .into(
                binding.dragView.hiddenSectionScrollUnderBottom
            )
    }

    /**
     * Loads the game background straight into its view. The bottom image goes through a custom
     * target because its height decides the panel height.
     */
    private fun setupImages() {
        val picasso = AuthPicassoBuilder.getInstance().getPicasso(this)
        val wqInstance = WeeklyQuestGameManager.getInstance()
        picasso
            .load(wqInstance.getCurrentGameBackgroundImageUrl())
            .error(AppCompatResources.getDrawable(this, R.drawable.wq_default_bkg))
            .into(binding.gameBackgroundImage)
        picasso
            .load(wqInstance.getCurrentGameBottomImageUrl())
            .error(AppCompatResources.getDrawable(this, R.drawable.wq_default_bottom))
            .into(
                object : Target {
                    override fun onBitmapLoaded(
                        bitmap: Bitmap?,
                        from: Picasso.LoadedFrom?
                    ) {
                        bitmap?.let { bimtp ->
                            binding.dragView.ivHiddenSectionBottom.setImageBitmap(
                                bimtp
                            )
                            val slideUpPanelViewStageMeasurement =
                                binding.dragView.ivHiddenSectionBottom
                            // If the view is already laid out with no pending layout, its height
                            // is used at once; otherwise a one-shot layout listener waits for the
                            // next layout.
                            if (slideUpPanelViewStageMeasurement.isLaidOut &&
                                !slideUpPanelViewStageMeasurement.isLayoutRequested
                            ) {
                                // already laid out
                                updateSlidingPanelHeight(
                                    slideUpPanelViewStageMeasurement
                                        .measuredHeight
                                )
                            } else {
                                // not yet layout , wait for it
                                slideUpPanelViewStageMeasurement
                                    .addOnLayoutChangeListener(
                                        object : View.OnLayoutChangeListener {
                                            override fun onLayoutChange(
                                                view: View,
                                                left: Int,
                                                top: Int,
                                                right: Int,
                                                bottom: Int,
                                                oldLeft: Int,
                                                oldTop: Int,
                                                oldRight: Int,
                                                oldBottom: Int
                                            ) {
                                                // Removed first so the panel height is updated only
                                                // once per image load, not on every later layout.
                                                view.removeOnLayoutChangeListener(this)
                                                updateSlidingPanelHeight(view.measuredHeight)
                                            }
                                        }
                                    )
                            }
                        }
                    }

                    // Uses the fallback set with error(); if Picasso passes no drawable, neither
                    // the image nor the panel height changes.
                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                        errorDrawable?.let { ed ->
                            binding.dragView.ivHiddenSectionBottom.setImageDrawable(
                                ed
                            )
                            val slideUpPanelViewStageMeasurement = binding.dragView.ivHiddenSectionBottom
                            if (slideUpPanelViewStageMeasurement.isLaidOut &&
                                !slideUpPanelViewStageMeasurement.isLayoutRequested
                            ) {
                                updateSlidingPanelHeight(
                                    slideUpPanelViewStageMeasurement.measuredHeight
                                )
                            } else {
                                slideUpPanelViewStageMeasurement
                                    .addOnLayoutChangeListener(
                                        object : View.OnLayoutChangeListener {
                                            override fun onLayoutChange(
                                                view: View,
                                                left: Int,
                                                top: Int,
                                                right: Int,
                                                bottom: Int,
                                                oldLeft: Int,
                                                oldTop: Int,
                                                oldRight: Int,
                                                oldBottom: Int
                                            ) {
                                                view.removeOnLayoutChangeListener(this)
                                                updateSlidingPanelHeight(view.measuredHeight)
                                            }
                                        }
                                    )
                            }
                        }
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
                }.also { bottomImagePicassoTarget = it }
            )
    }

    /**
     * Requests the reward image at 40 dp square so it fits the message line; the result reaches
     * the message through bottomMessagePicassoTargetListener.
     */
    private fun setupBottomMsg() {
        val picasso = AuthPicassoBuilder.getInstance().getPicasso(this)
        val wqInstance = WeeklyQuestGameManager.getInstance()
        val size = HPUIUtils.dpToPx(this, 40)
        picasso
            .load(wqInstance.getCurrentGameRewardImageUrl())
            .error(AppCompatResources.getDrawable(this, R.drawable.wq_default_reward))
            .resize(size, size)
            .into(bottomMessagePicassoTargetListener)
    }

    /**
     * Passes the pending milestone and row to the view model; setupViewModel observes
     * collectedMilestonePair to rebind the row. Does nothing when no collection is pending.
     */
    private fun onClaimCoinsSucceeded() {
        currentlyCollectingQuest?.let(viewModel::collectQuest)
        Analytics.sendEvent("milestone reward collected")
        WeeklyQuestGameManager.log("coins claimed successfully")
    }

    /**
     * Clears the row spinner and re-runs the progress update without scrolling. When no current
     * game exists, the elvis return leaves the method before the log line.
     */
    private fun onClaimCoinsFailed() {
        currentlyCollectingQuest?.run {
            updateMilestoneViewLoadingVisibility(first, second, false)
            WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.let { latestGameModel ->
                highlightScroll(false, latestGameModel)
            } ?: return
        }
        WeeklyQuestGameManager.log("error while collecting beat coins for weekly quest game")
    }

    /**
     * Opens the store account popup; each button clears the pending row's loading state before its
     * own action.
     */
    private fun onStoreAccountNotFound() {
        WeeklyQuestGameManager.log("No store account found to collect milestone")
        PBStoreAccountPopup.show(this, object : PBStoreAccountPopup.CreateStoreAccountPopupCallback {
            override fun onCreateAccountClicked() = onCreateAccountSelected()
            override fun onCancelClicked() = onCancelCreateAccountSelected()
        })
    }

    /**
     * Clears the loading row first, then opens the store so the user can create an account; a
     * missing game model returns before the store opens.
     */
    private fun onCreateAccountSelected() {
        currentlyCollectingQuest?.run {
            updateMilestoneViewLoadingVisibility(first, second, false)
            WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.let { latestGameModel ->
                highlightScroll(false, latestGameModel)
            } ?: return
        }
        AppUtils.openPBStore(this)
    }

    /**
     * Same cleanup as a failed claim, with no log and no store navigation.
     */
    private fun onCancelCreateAccountSelected() {
        currentlyCollectingQuest?.run {
            updateMilestoneViewLoadingVisibility(first, second, false)
            WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()?.let { latestGameModel ->
                highlightScroll(false, latestGameModel)
            } ?: return
        }
    }

    /**
     * Bar percentage (0 to 100) and the score shown on the marker for one input score. Equality
     * compares both fields, which updateGameState relies on, and hashCode uses the same two fields
     * to stay consistent with it.
     */
    inner class GameProgressState(
        var measuredScore: Int,
        var measuredProgress: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameProgressState) return false
            if (measuredScore != other.measuredScore) return false
            return measuredProgress == other.measuredProgress
        }

        override fun hashCode(): Int = Objects.hash(measuredScore, measuredProgress)
    }
}
