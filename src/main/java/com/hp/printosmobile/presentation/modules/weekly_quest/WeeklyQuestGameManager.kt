/*
 * Runs a weekly quest game for the user, where the user's progress is kept in remote user
 * preferences. loadCurrentGame combines the game catalog, the quest catalog, the translations and
 * the latest remote preferences. From these it decides whether the saved game resumes, gets new
 * quests, is archived or is replaced, writes the summary back, and only then posts a WQGameState
 * to a LiveData. onActionSent, onBulkInvitationsQueried and addInvitationId change both the
 * in-memory summary and a freshly read remote copy through saveChangesRemotely, and announce
 * rewards with GameQuestCompletedEvent. The catalog lists, translations and candidate actions
 * belong to the instance and stay empty until a load has run, while the LiveData and the writing
 * flag live in the companion.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.ApiServicesProvider
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder
import com.hp.printosmobile.presentation.modules.invites.RedeemedUserInvite
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel.QuestEffort
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import com.hp.printosmobilelib.core.logging.HPLogger
import com.squareup.picasso.Picasso

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import rx.CompletableSubscriber
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Used through getInstance, which returns one eagerly created instance; any other instance would
 * still share the companion's gameStateLiveData and isWriting.
 */
class WeeklyQuestGameManager {

    /**
     * Filled by updateCandidateActions from the current game's quests after each load; isCandidate
     * trims and lowercases its input before looking it up, so only lowercase entries can ever
     * match.
     */
    private val candidateActions =
        Collections.synchronizedSet(HashSet<String>())

    /**
     * Holds the quest catalog after the analytics filter; getAllQuestsObservable treats a
     * non-empty list as a cache and skips the API call, and resetManager empties it to force a
     * refetch.
     */
    private val allQuestsList = mutableListOf<WQQuestDataModel>()
    /**
     * Replaced on every successful load with the catalog sorted by startTime ascending;
     * getNextGameStartTimeLocalized walks it in that order.
     */
    private val allGamesList = mutableListOf<WQGameDataModel>()

    /**
     * Maps quest keys to display text; updateLocalizationMap only replaces it with a non-empty
     * map, so an empty response keeps the previous translations.
     */
    private val localisationMap = LinkedHashMap<String, String>()

    /**
     * Changes the status field of the object already held by the LiveData, without setValue or
     * postValue, so observers are not told about the change by this call.
     */
    fun markGameResumed() {

        val wqGameState = gameStateLiveData.value
        log("marking game state as resumed")
        wqGameState?.status = WeeklyQuestGameStatus.RESUMED_GAME_SAME_VALID_QUESTS


    }

    /**
     * Returns the companion-level LiveData itself; loadCurrentGame posts to it after a successful
     * remote write or posts the empty state on failure, and resetManager sets it directly.
     */
    fun getSavedGameLiveData(): MutableLiveData<WQGameState> {
        return gameStateLiveData
    }


    /*
        use this method with caution . this needs saved game from memory to exist
     */
    fun getCurrentGameStatus(): WeeklyQuestGameStatus? {
        // Null only if the LiveData holds null; its initial value is the empty state, whose status
        // is NO_GAME_ATM.
        val saveGameObj = gameStateLiveData.value ?: return null

        return saveGameObj.status
    }


    /**
     * Goes through WQGameState.gameDataModel, i.e. weeklyQuestSummary.currentGame, so the empty
     * state, whose summary is null, yields null.
     */
    fun getCurrentGameDataModel(): WQGameDataModel? {
        val saveGameObj = gameStateLiveData.value ?: return null

        return saveGameObj.gameDataModel
    }

    /**
     * Appends the formatted asset path to the server URL; for themeId "t1" and BACKGROUND it gives
     * serverUrl + "mobile/quest/t1/bkg.png".
     */
    private fun geAssetFullPathUrl(themeId: String, type: AssetItems): String {
        return PrintOSPreferences.getInstance().serverUrl + String.format(
            WEEKLY_QUESTS_GAMES_ASSETS_API,
            themeId,
            type.key
        )
    }

    /**
     * key is the file name segment of the asset URL; prepareAssets iterates over all values, so
     * any entry added here is also prefetched.
     */
    private enum class AssetItems(val key: String) {
        BACKGROUND("bkg"),
        BOTTOM("bottom"),
        MASCOT("mascot"),
        REWARD("reward"),
        UNDER_BOTTOM("under_bottom"),

    }


    /**
     * Each getCurrent*ImageUrl getter returns null when there is no current game, then delegates
     * to the matching per-game getter.
     */
    fun getCurrentGameBackgroundImageUrl(): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        return getGameBackgroundImageUrl(currentGameDataModel)
    }

    /**
     * A null themeId returns null instead of producing a URL with a missing path segment.
     */
    fun getGameBackgroundImageUrl(gameDataModel: WQGameDataModel): String? {
        val themeId = gameDataModel.themeId ?: return null

        return geAssetFullPathUrl(themeId, AssetItems.BACKGROUND)
    }

    fun getCurrentGameBottomImageUrl(): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        return getGameBottomImageUrl(currentGameDataModel)
    }

    fun getGameBottomImageUrl(gameDataModel: WQGameDataModel): String? {
        val themeId = gameDataModel.themeId ?: return null

        return geAssetFullPathUrl(themeId, AssetItems.BOTTOM)
    }

    fun getCurrentGameUnderBottomImageUrl(): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        return getGameUnderBottomImageUrl(currentGameDataModel)
    }

    private fun getGameUnderBottomImageUrl(gameDataModel: WQGameDataModel): String? {
        val themeId = gameDataModel.themeId ?: return null

        return geAssetFullPathUrl(themeId, AssetItems.UNDER_BOTTOM)
    }

    fun getCurrentGameMascotImageUrl(): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        return getGameMascotImageUrl(currentGameDataModel)
    }

    fun getGameMascotImageUrl(gameDataModel: WQGameDataModel): String? {
        val themeId = gameDataModel.themeId ?: return null

        return geAssetFullPathUrl(themeId, AssetItems.MASCOT)
    }

    fun getCurrentGameRewardImageUrl(): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        return getGameRewardImageUrl(currentGameDataModel)
    }

    private fun getGameRewardImageUrl(gameDataModel: WQGameDataModel): String? {
        val themeId = gameDataModel.themeId ?: return null

        return geAssetFullPathUrl(themeId, AssetItems.REWARD)
    }


    /**
     * Records an invitation id in the remote summary only while the loaded quest catalog contains
     * the invite quest; otherwise it only logs.
     */
    fun addInvitationId(invitationId: String?) {

        if (isInvitationQuestEnabled()) {
            log("adding new invitation id $invitationId")

            log("starting save remote changes from manager saving invitation id remotely ")

            // The lambda works on the freshly read remote preferences and creates a missing
            // summary or invitations set before adding, so the first invitation works on empty
            // preferences.
            saveChangesRemotely(getDefaultReadRemoteErrorHandler(), { userRemotePreferencesData ->

                if (userRemotePreferencesData.weeklyQuestsSummary == null) {
                    userRemotePreferencesData.weeklyQuestsSummary =
                        UserRemotePreferencesData.WeeklyQuestSummary()
                }
                val weeklyQuestSummary = userRemotePreferencesData.weeklyQuestsSummary

                if (weeklyQuestSummary.invitations == null) {
                    weeklyQuestSummary.invitations = mutableSetOf()
                }

                val remoteInvitationsList =
                    userRemotePreferencesData.weeklyQuestsSummary.invitations

                // An id that is already present leaves both the remote set and the local set
                // untouched, although the unchanged preferences are still written back.
                if (!remoteInvitationsList.contains(invitationId)) {
                    remoteInvitationsList.add(invitationId)

                    // Replaces the in-memory invitations with the whole remote set while the
                    // lambda runs, which is before putPreferences is called, so the local state
                    // shows the remote contents, not just the new id.
                    getWeeklyQuestSummary()?.invitations?.clear()
                    getWeeklyQuestSummary()?.invitations?.addAll(remoteInvitationsList)
                }

            }, getDefaultWriteRemoteErrorHandler(), {

                log("Invitation has been successfully registered")
            })


        } else {
            log("cant add invite id to current summary since invite quest is not enabled ")
        }


    }

    /**
     * Case-insensitive key match against allQuestsList, so it is false before the first load and
     * after resetManager.
     */
    fun isInvitationQuestEnabled(): Boolean {
        return allQuestsList.any { wqQuestDataModel: WQQuestDataModel ->
            wqQuestDataModel.questKey.equals(
                INVITE_COLLEAGAUE_QUEST_KEY,
                true
            )
        }
    }

    fun getWeeklyQuestSummary(): UserRemotePreferencesData.WeeklyQuestSummary? {
        return gameStateLiveData.value?.weeklyQuestSummary
    }

    /**
     * Pays out redeemed invitations in bulk: it counts the redeemed entries, finds the invite
     * quest in the catalog and returns early when nothing is redeemed. The remote write then
     * applies the completion to the local game, the local summary, the remote game and the remote
     * summary.
     */
    fun onBulkInvitationsQueried(allRemoteInvitationsList: List<RedeemedUserInvite>) {

        if (isInvitationQuestEnabled()) {
            val redeemedInviteCount: Int =
                allRemoteInvitationsList.count { redeemedUserInvite -> redeemedUserInvite.isRedeemed }

            val questDataModel = allQuestsList.firstOrNull { wqQuestDataModel ->
                wqQuestDataModel.questKey.equals(INVITE_COLLEAGAUE_QUEST_KEY, true)
            }

            if (redeemedInviteCount == 0) {
                log("no redeemed invitations to collect")
                return
            }

            log("we have redeemed invitations . starting save remote changes from wq manager , collecting bulk invitations flow")

            saveChangesRemotely(getDefaultReadRemoteErrorHandler(), { userRemotePreferencesData ->

                val weeklyQuestsSummary = userRemotePreferencesData?.weeklyQuestsSummary

                val currentGame = weeklyQuestsSummary?.currentGame

                // questDataModel is resolved before the asynchronous read, so the catalog quest
                // found at call time is the one used later, even if the catalog changes in
                // between.
                if (questDataModel != null && redeemedInviteCount > 0) {

                    // Both the in-memory objects and the remote copy passed to the lambda are
                    // updated with the same quest and count so the two stay in step.
                    getCurrentGameDataModel()?.onInvitationQuestCompleted(
                        questDataModel,
                        redeemedInviteCount
                    )

                    getWeeklyQuestSummary()?.onInvitationQuestCompleted(
                        questDataModel.rewards,
                        redeemedInviteCount
                    )


                    currentGame?.onInvitationQuestCompleted(questDataModel, redeemedInviteCount)


                    weeklyQuestsSummary?.onInvitationQuestCompleted(
                        questDataModel.rewards,
                        redeemedInviteCount
                    )

                    // Ids of invitations that are not yet redeemed; they stay in the remote
                    // summary so a later query can still pay them out.
                    val nonRedeemedUserInviteList =
                        allRemoteInvitationsList.filterNot { redeemedUserInvite -> redeemedUserInvite.isRedeemed }
                            .map { redeemedUserInvite -> redeemedUserInvite.invitationId }

                    val redeemedInviteIdsList = allRemoteInvitationsList
                        .filter { redeemedUserInvite -> redeemedUserInvite.isRedeemed }
                        .map { redeemedUserInvite -> redeemedUserInvite.invitationId }

                    // drop the redeemed invitation ids from the remote summary
                    weeklyQuestsSummary?.invitations?.removeAll { invitationId ->
                        redeemedInviteIdsList.contains(
                            invitationId
                        )
                    }

                    // keep the non redeemed invitation ids in the remote summary
                    weeklyQuestsSummary?.invitations?.addAll(nonRedeemedUserInviteList)

                    // Makes the local invitations equal to the cleaned remote set: redeemed ids
                    // removed, pending ones kept.
                    weeklyQuestsSummary?.invitations?.let { it1 ->
                        getWeeklyQuestSummary()?.invitations?.clear()
                        getWeeklyQuestSummary()?.invitations?.addAll(it1)
                    }

                } else {
                    log("no redeemed invitations to process ")
                }

            }, getDefaultWriteRemoteErrorHandler(), {

                // Runs only after the write succeeded, so the reward event is never posted for a
                // summary that failed to save.
                if (questDataModel != null && redeemedInviteCount > 0) {

                    // The reward scales with the count, e.g. a quest reward of 10 with 3 redeemed
                    // invitations gives 30.
                    val totalReward = questDataModel.rewards * redeemedInviteCount

                    if (totalReward > 0) {
                        // isCandidate returns false for this same action string, so this event is
                        // never treated as a quest candidate.
                        Analytics.sendEvent("printos invited user redeemed")

                        notifyQuestCompleted(totalReward)
                        log("Invitation quest has been successfully completed.")
                        log("Invitation quest reward is $totalReward")
                    }
                }
            })

        }

    }

    /**
     * Clears only the quest catalog, which forces a fresh quest fetch on the next load; games,
     * translations and candidate actions are kept. setValue must run on the main thread under the
     * LiveData contract.
     */
    fun resetManager() {
        log("wq manager reset triggered")
        allQuestsList.clear()
        gameStateLiveData.value = EMPTY_GAME_STATE_OBJ
    }

    /**
     * Requires both a status other than NO_GAME_ATM and a current game, since a state can keep an
     * outdated currentGame while reporting NO_GAME_ATM.
     */
    fun isGameStateRunning(): Boolean {
        val currentGameStatus = getCurrentGameStatus() ?: return false

        return currentGameStatus != WeeklyQuestGameStatus.NO_GAME_ATM && getCurrentGameDataModel() != null
    }


    /**
     * Completes the first incomplete, non-invite quest that the action and label fulfil. A local
     * match only gates the remote flow, and the quest is searched again on the remote copy, which
     * decides the reward. action must be non-null once any quest is evaluated, because it is
     * force-unwrapped there.
     */
    fun onActionSent(action: String?, label: String?) {

        // synchronized so that concurrent calls read and write the remote summary one at a time
        synchronized(this@WeeklyQuestGameManager) {

            //atomic counter == no issues with primitive read write vs synchronization loosing data
            val rewardAmountObj = AtomicInteger(0)
            log("checking local quest collection if it has a quest matching current analytics action and label")

            val questDataModel = getCurrentGameDataModel()?.quests?.firstOrNull { wqQuestDataModel ->

                wqQuestDataModel != null && // make sure no null leak during nullable list query
                        !wqQuestDataModel.questKey.equals(
                            INVITE_COLLEAGAUE_QUEST_KEY,
                            true
                        )
                        && wqQuestDataModel.isIncomplete && wqQuestDataModel.isFulfilled(action!!, label)
            }


            if (questDataModel != null) {


                log("starting save remote changes manager , on analytics action sent flow ")

                // This lambda runs later on the computation scheduler, after the outer lock has
                // been released, so it takes the lock again before it touches shared state.
                saveChangesRemotely(getDefaultReadRemoteErrorHandler(), { userRemotePreferencesData ->

                    synchronized(this@WeeklyQuestGameManager) {

                        val weeklyQuestsSummary = userRemotePreferencesData.weeklyQuestsSummary

                        val currentGame = weeklyQuestsSummary?.currentGame

                        val q = currentGame?.quests?.firstOrNull { wqQuestDataModel ->
                            wqQuestDataModel != null && // make sure no null leak during nullable list query
                                    !wqQuestDataModel.questKey.equals(
                                        INVITE_COLLEAGAUE_QUEST_KEY,
                                        true
                                    )
                                    && wqQuestDataModel.isIncomplete && wqQuestDataModel.isFulfilled(
                                action!!,
                                label
                            )
                        }

                        // A fulfilled quest with zero reward is left incomplete, both remotely and
                        // locally, and no event is posted.
                        if (q != null && q.rewards > 0) {

                            currentGame!!.onQuestCompleted(q)


                            weeklyQuestsSummary?.onQuestCompleted(q)

                            rewardAmountObj.set(q.rewards)


                            log("notifying quest completed ${q.questKey}")

                            log("quest completed and reward is ${q.rewards}")


                            val currentGameDataModel = getCurrentGameDataModel()

                            // The local quest is found by the remote quest's id and must still be
                            // incomplete, so a quest that is already completed locally is not
                            // completed twice.
                            val localQuest = currentGameDataModel?.quests?.firstOrNull { wqQuestDataModel ->
                                wqQuestDataModel != null && wqQuestDataModel.id == q.id && wqQuestDataModel.isIncomplete
                            }

                            if (localQuest != null) {

                                log("updating local quest . mark as completed ")

                                currentGameDataModel?.onQuestCompleted(localQuest)
                                getWeeklyQuestSummary()?.onQuestCompleted(localQuest)

                            }


                        }

                    }

                }, getDefaultWriteRemoteErrorHandler(), {

                    synchronized(this@WeeklyQuestGameManager) {
                        // rewardAmountObj is only set when the remote quest was completed, so a
                        // write that carried no completion posts no event.
                        if (rewardAmountObj.get() > 0) {

                            notifyQuestCompleted(rewardAmountObj.get())
                            rewardAmountObj.set(0)
                        }
                    }

                })


            } else {
                log("no quest locally found matching input analytics action sent .. not proceeding with remote flow ")

            }
        }
    }


    /**
     * Posts a GameQuestCompletedEvent that carries the reward amount; listeners receive it through
     * the HPEvent mechanism.
     */
    private fun notifyQuestCompleted(rewardAmount: Int) {
        GameQuestCompletedEvent(rewardAmount).selfPost()
    }


    /**
     * A null key gives "-", and a key with no translation gives the key itself, e.g. "Q1" comes
     * back as "Q1".
     */
    fun getTranslation(questKey: String?): String {
        return if (questKey == null) "-" else localisationMap.getOrDefault(
            questKey,
            questKey
        )
    }


    /**
     * Returns a new list, so changes the caller makes don't reach the summary; with no summary it
     * is empty.
     */
    fun getInvitationsList(): MutableList<String> {
        val invitationsList = mutableListOf<String>()

        val currentWeeklyQuestSummary =
            getWeeklyQuestSummary() ?: return invitationsList

        invitationsList.addAll(currentWeeklyQuestSummary.getInvitations())

        return invitationsList
    }


    /**
     * True only when the trimmed, lowercased action is in candidateActions; an empty action and
     * the invitation redeemed action always give false. Locks both this object and the set.
     */
    @Synchronized
    fun isCandidate(action: String): Boolean {

        if (TextUtils.isEmpty(action)) {
            return false
        }

        var isCandidate = false

        synchronized(candidateActions) {
            if (!action.trim()
                    .equals("printos invited user redeemed", true)
            ) {
                isCandidate =
                    candidateActions.contains(action.trim { it <= ' ' }.lowercase(Locale.getDefault()))
            }
        }


        return isCandidate
    }

    fun getPrevGame(): WQGameDataModel? {
        return getWeeklyQuestSummary()?.prevGame
    }


    /**
     * Status and summary are both mutable; gameDataModel is worked out on every access, so it
     * follows any later change to summary.currentGame.
     */
    class WQGameState(
        var status: WeeklyQuestGameStatus,
        var weeklyQuestSummary: UserRemotePreferencesData.WeeklyQuestSummary?
    ) {

        val gameDataModel: WQGameDataModel?
            get() = weeklyQuestSummary?.currentGame
    }


    /**
     * Loads or resolves the game for the current moment and publishes the result; the four sources
     * must each emit before the combiner runs.
     */
    fun loadCurrentGame() {

        val apiServicesProvider = PrintOSApplication.getApiServicesProvider()

        val allGamesObservable = getAllGamesObservable(apiServicesProvider)

        val allQuestsObservable = getAllQuestsObservable(apiServicesProvider)

        val translationObservable = getTranslationObservable(apiServicesProvider)

        val remotePrefObservable =
            UserRemotePreferencesManager.getInstance()
                .getPreferences(PrintOSApplication.getAppContext())


        // Shared by the prefetch calls so that asset images are cached through the same
        // authenticated Picasso instance.
        val picasso = AuthPicassoBuilder.getInstance()
            .getPicasso(PrintOSApplication.getAppContext())


        // combineLatest runs the combiner again whenever any source emits again, and each run
        // repeats the whole resolution and remote save.
        val weeklyQuestGamesListObservable =
            Observable.combineLatest(
                remotePrefObservable,
                allGamesObservable,
                allQuestsObservable,
                translationObservable,
                { userRemotePreferencesData, allGamesList, allQuestsList, translationsMap ->

                    if (allGamesList.isEmpty()) {
                        // Thrown exceptions go to the subscriber's error action, which posts the
                        // empty state; the games list is validated before the quests are checked.
                        throw  IllegalArgumentException("all games list is empty or null ")
                    }

                    updateAllGamesList(allGamesList)


                    if (allQuestsList.isEmpty()) {
                        throw  IllegalArgumentException("all quests list is empty or null ")
                    }

                    updateAllQuestsList(allQuestsList)


                    updateLocalizationMap(translationsMap)


                    // One instant is used for every validity check in this pass so the game and
                    // quest windows are judged against the same moment.
                    val now = Instant.now()

                    // Missing preferences are treated as a new empty preferences object, so a user
                    // without saved data gets a freshly created summary.
                    var wqSummary =
                        (userRemotePreferencesData ?: UserRemotePreferencesData()).weeklyQuestsSummary

                    if (wqSummary == null) {
                        log("Init weekly quest summary model")

                        wqSummary = UserRemotePreferencesData.WeeklyQuestSummary()
                    }


                    //remote pref has save game available
                    // else remote pref obj exists but dont have saved game
                    if (wqSummary.currentGame != null) {

                        log("pref remote wq summary has game saved ")

                        val remoteSavedGame = wqSummary.currentGame


                        // Catalog times and theme override the saved ones, so schedule or theme
                        // changes in the catalog apply to games that were already saved.
                        val catalogGame = allGamesList.firstOrNull { wqGameDataModel ->
                            wqGameDataModel.id == remoteSavedGame?.id
                        }

                        if (catalogGame != null) {
                            remoteSavedGame?.startTime = catalogGame.startTime
                            remoteSavedGame?.endTime = catalogGame.endTime
                            remoteSavedGame?.themeId = catalogGame.themeId
                        }


                        val remoteGameStartUtcTime =
                            remoteSavedGame?.startTime
                        val remoteGameEndUtcTime = remoteSavedGame?.endTime


                        // If remoteSavedGame is null its times are null, which makes this false;
                        // that is why the force-unwrap below holds when the game is valid.
                        val remoteSaveGameValid = isCurrentTimeWithinRange(
                            now,
                            remoteGameStartUtcTime,
                            remoteGameEndUtcTime
                        )


                        //new extra case for if existing saved game is valid
                        if (remoteSaveGameValid) {

                            log("pref remote saved game is valid")

                            //saved game have quest for today saved
                            // lets compare the quest time to be valid
                            // using instant object to make sure mins and hours works as well further then the date basis


                            prepareAssets(picasso, remoteSavedGame!!)

                            if (remoteSavedGame.questTime != null) {

                                log("pref remote saved game has quest timestamp")


                                // Truncating an Instant to DAYS cuts at UTC midnight; a quest time
                                // of 14:30 gives a window from 00:00 that day to 00:00 the next
                                // day, both ends included.
                                val remoteQuestTime: Instant =
                                    remoteSavedGame.questTime!!.truncatedTo(ChronoUnit.DAYS)


                                val isQuestTimeValid =
                                    isCurrentTimeWithinRange(
                                        now,
                                        remoteQuestTime,
                                        remoteQuestTime.plus(1, ChronoUnit.DAYS)
                                    )


                                //do the math to validate the quest being available
                                if (isQuestTimeValid) {

                                    log("quests date is still valid . using same quests ")

                                    return@combineLatest WQGameState(
                                        WeeklyQuestGameStatus.RESUMED_GAME_SAME_VALID_QUESTS,
                                        wqSummary
                                    )
                                }

                            }


                            // The saved game is still running but its quest day is over, so a new
                            // random set is drawn and stamped with now.
                            val generatedQuests =
                                generateRandomQuests(allQuestsList)

                            // New quests list generated
                            log("Reset quests list for theme: ${remoteSavedGame.themeId}")


                            log("game is valid but quests date is outdated . generating new quests")

                            remoteSavedGame.questTime = now
                            remoteSavedGame.quests = generatedQuests


                            // when remote pref saved game is valid
                            // but quests generated are new
                            remoteSavedGame.onResumedGameQuestsRenewed()

                            return@combineLatest WQGameState(
                                WeeklyQuestGameStatus.RESUMED_GAME_RENEWED_QUESTS,
                                wqSummary
                            )
                        } else {

                            log("pref remote saved game is outdated .moving it to prev games array ")

                            // remote pref yes saved game . but outdated > moving old save game into archive
                            if (wqSummary.previousGamesList.firstOrNull { wqGameDataModel ->

                                    wqGameDataModel.id == remoteSavedGame?.id
                                } == null) {

                                wqSummary.previousGamesList.add(remoteSavedGame)
                            }
                        }
                    }

                    // Picks the first game in the startTime-sorted catalog whose window contains
                    // the current time.
                    val generateCurrentGameObj =
                        getCurrentUtcTimeGame(allGamesList)


                    if (generateCurrentGameObj != null) {


                        log("found a new game for the now date . generating quests")
                        log("change theme to: ${generateCurrentGameObj.themeId}")


                        // A catalog game that is already archived is not started again; the state
                        // reports NO_GAME_ATM and currentGame is not replaced.
                        val prevExists =
                            wqSummary.previousGamesList.any { wqGameDataModel ->
                                wqGameDataModel.id == generateCurrentGameObj.id
                            }

                        if (prevExists) {

                            log("current game already exists inside previous games list  ")

                            return@combineLatest WQGameState(
                                WeeklyQuestGameStatus.NO_GAME_ATM,
                                wqSummary
                            )
                        }


                        prepareAssets(picasso, generateCurrentGameObj)


                        // create new generated game
                        val generatedQuests =
                            generateRandomQuests(allQuestsList)


                        // quests and questTime are set before onFreshStart runs, so that call sees
                        // the new quest set.
                        generateCurrentGameObj.apply {
                            quests = generatedQuests
                            log("Reset quests list for theme: ${generateCurrentGameObj.themeId}")
                            questTime = now
                            onFreshStart()

                        }



                        // The catalog object itself becomes currentGame, so the entry in
                        // allGamesList and the summary share one instance.
                        wqSummary.currentGame = generateCurrentGameObj



                        //generated new quests
                        if (wqSummary.isPrevGameNeedsCollecting()) {
                            log("prev game needs collecting before starting new game ")

                            return@combineLatest WQGameState(
                                WeeklyQuestGameStatus.NEW_GAME_PREV_NEEDS_COLLECTING,
                                wqSummary
                            )
                        }

                        log("a new game is generated ")

                        return@combineLatest WQGameState(
                            WeeklyQuestGameStatus.NEW_GAME,
                            wqSummary
                        )

                    }


                    // The state keeps the summary but reports that no game is running.
                    log("no valid game found atm ")

                    // no game is running for the current time
                    return@combineLatest WQGameState(
                        WeeklyQuestGameStatus.NO_GAME_ATM,
                        wqSummary
                    )
                })


        // Subscription work runs on the io scheduler and the callbacks run on the computation
        // scheduler, which is why the LiveData is updated with postValue.
        weeklyQuestGamesListObservable
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .subscribe(Action1 { wqGameState ->

                val weeklyQuestSummary = wqGameState.weeklyQuestSummary

                // Candidates are rebuilt from the resolved summary before the write, so
                // isCandidate reflects the new quests even if the write fails.
                updateCandidateActions(weeklyQuestSummary)

                log("starting save remote changes from manager when loading game is finished and writing latest to pref ")


                // use default write success and error handlers
                saveChangesRemotely(
                    getDefaultReadRemoteErrorHandler(),
                    { userRemotePreferencesData ->
                        userRemotePreferencesData.weeklyQuestsSummary = weeklyQuestSummary

                    }, getDefaultWriteRemoteErrorHandler(),
                    {

                        // data is saved . so we can safely notify saved game LiveData
                        gameStateLiveData.postValue(wqGameState)


                    })

                log("current game state is ${wqGameState.status.name}")

            }, Action1 {

                // Reached on empty catalogs, on any source error, or on an exception from the
                // combiner; the shared empty state is posted.
                log("resetting is loading : false . failed to fetch game ")

                gameStateLiveData.postValue(EMPTY_GAME_STATE_OBJ)

                log("Weekly quests API error:${it.message}")

                log("WQ: Failed to fetch the latest weekly quest summary model ${it.message}")

            })
    }

    /**
     * An empty map leaves the current translations in place.
     */
    private fun updateLocalizationMap(translationsMap: HashMap<String, String>){

        if (translationsMap.isNotEmpty()) {
          localisationMap.clear()
            localisationMap.putAll(translationsMap)
        }

    }

    private fun updateAllQuestsList(allQuestsList: List<WQQuestDataModel>) {

        if (allQuestsList.isNotEmpty()) {
            this.allQuestsList.clear()
            this.allQuestsList.addAll(allQuestsList)
        }

    }

    /**
     * Always replaced, because the caller has already rejected an empty list.
     */
    private fun updateAllGamesList(allGamesList: List<WQGameDataModel>) {
        this.allGamesList.clear()
        this.allGamesList.addAll(allGamesList)
    }

    /**
     * Formats the start of the first catalog game that has another id and starts strictly after
     * the current game ends, using the caller's pattern in UTC. For example, a pattern of "HH:mm"
     * with a start at 09:00Z gives "09:00". Returns null when there is no current game or no later
     * game.
     */
    fun getNextGameStartTimeLocalized(localizedDateFormat: String): String? {
        val currentGameDataModel = getCurrentGameDataModel() ?: return null

        val nextGame =
            allGamesList.firstOrNull { wqGameDataModel: WQGameDataModel ->
                wqGameDataModel.id != currentGameDataModel.id
                        && wqGameDataModel.startTime?.isAfter(currentGameDataModel.endTime) == true
            }


        val nextGameStartTime = nextGame?.startTime ?: return null

        return DateTimeFormatter
            .ofPattern(localizedDateFormat)
            .withZone(ZoneOffset.UTC)
            .format(nextGameStartTime)
    }

    /**
     * Reads the latest remote preferences, runs writeFlowFunction on them and writes the same
     * object back. Null handlers fall back to the defaults, and the success handler is called with
     * null.
     */
    fun saveChangesRemotely(
        readRemoteErrorHandler: Action1<Throwable>?,
        writeFlowFunction: Action1<UserRemotePreferencesData>,
        writeRemoteErrorHandler: Action1<Throwable>?,
        writeRemoteSuccessHandler: Action1<Void?>?,
    ) {
        // The lock covers setting isWriting and subscribing; the read, the change and the write
        // run later on other threads.
        synchronized(this@WeeklyQuestGameManager) {

            // when we call a save remote preferences . we get latest remote pref obj . so we need to run the update code on it directly


            isWriting.set(true)

            val userRemotePreferencesManager = UserRemotePreferencesManager.getInstance()

            val preferencesObservable = userRemotePreferencesManager
                .getPreferences(PrintOSApplication.getAppContext())
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())


            val onSuccessReadAction =
                Action1 { userRemotePreferencesData: UserRemotePreferencesData? ->

                    if (userRemotePreferencesData == null) {
                        log("cant write to remote log in save changes flow , remote pref obj is null  ")
                        return@Action1
                    }

                    // Locks on the lambda object, so overlapping runs of the same function
                    // instance do not apply their changes at the same time.
                    synchronized(writeFlowFunction) {

                        // apply the caller changes on the latest remote pref copy
                        writeFlowFunction.call(
                            userRemotePreferencesData,

                            )
                    }

                    // Both outcomes clear isWriting before the caller's handler runs, so a handler
                    // already sees the flag as false.
                    val onSaveRequestCompletedSuccess = object : CompletableSubscriber {

                        override fun onCompleted() {

                            log("writing to remote pref is success ")

                            isWriting.set(false)

                            //trigger success callback

                            (writeRemoteSuccessHandler
                                ?: getDefaultWriteRemoteSuccessHandler()).call(null)

                        }

                        override fun onError(e: Throwable) {

                            log("error while writing to remote pref . ${e.message}")

                            isWriting.set(false)


                            (writeRemoteErrorHandler
                                ?: getDefaultWriteRemoteErrorHandler()).call(e)

                        }

                        override fun onSubscribe(d: Subscription) {
                            // done init as nothing
                        }

                    }


                    // The object changed by writeFlowFunction is what gets written, so every
                    // change made in the lambda is saved.
                    userRemotePreferencesManager.putPreferences(
                        PrintOSApplication.getAppContext(),
                        userRemotePreferencesData,
                        onSaveRequestCompletedSuccess
                    )
                }

            // A read failure clears isWriting and skips the write entirely, so writeFlowFunction
            // never runs.
            if (readRemoteErrorHandler != null) {
                preferencesObservable.subscribe(onSuccessReadAction, Action1 {

                    isWriting.set(false)

                    readRemoteErrorHandler.call(it)
                })
            } else {
                preferencesObservable.subscribe(onSuccessReadAction, Action1 {

                    isWriting.set(false)

                    getDefaultReadRemoteErrorHandler().call(it)

                })
            }
        }
    }


    /**
     * Carries the reward amount that was just earned, either one quest's reward or the invitation
     * total.
     */
    class GameQuestCompletedEvent(val rewardAmount: Int) : HPEvent()


    /**
     * Requests translations for the stored language code and falls back to English only when that
     * request completes without emitting. An English error becomes an empty map, and an empty or
     * null result becomes an identity map over the quest keys, e.g. quests A and B give {A=A,
     * B=B}.
     */
    private fun getTranslationObservable(serviceProvider: ApiServicesProvider): Observable<LinkedHashMap<String, String>> {

        val prefIns = PrintOSPreferences.getInstance()

        val currentLang = prefIns.languageCode

        val questsTranslationsService = serviceProvider.weeklyQuestService

        val languageRequest = String.format("i18n/%s", currentLang)

        val langRequestObservable =
            questsTranslationsService.getLocalization(
                "wq",
                languageRequest
            )


        /**
         * Built eagerly, but switchIfEmpty only subscribes to it when the first request is empty.
         */
        val languageDefaultRequest = String.format("i18n/%s", Locale.ENGLISH.language)
        val languageDefaultRequestObservable =
            questsTranslationsService.getLocalization(
                "wq",
                languageDefaultRequest
            )


        // fall back to English when the requested language returns nothing
        val mergedEndpointsObservable =
            langRequestObservable.switchIfEmpty(
                languageDefaultRequestObservable.onErrorReturn { LinkedHashMap() }
            )


        val weeklyQuestsObservable =

            Observable.combineLatest(
                mergedEndpointsObservable,
                getAllQuestsObservable(serviceProvider),
                { weeklyQuestTranslationModels, allquests ->
                    if (weeklyQuestTranslationModels.isNullOrEmpty()) {

                        // no translations . use the quest keys as they are
                        LinkedHashMap<String,String>().apply {
                           allquests?.associate { wqQuestDataModel ->
                                wqQuestDataModel.questKey to wqQuestDataModel.questKey
                            }?.let { map ->  this.putAll(map) }
                        }

                    } else {
                        weeklyQuestTranslationModels

                    }
                })


        return weeklyQuestsObservable
    }


    /**
     * The emptiness check runs when this method is called: an empty cache issues the API call,
     * otherwise the cached list is wrapped. Either way only quests with non-empty analytics pass,
     * so the stored catalog is always the filtered one.
     */
    private fun getAllQuestsObservable(serviceProvider: ApiServicesProvider): Observable<List<WQQuestDataModel>> {
        val allQuestsObservable =
            Observable.just<List<WQQuestDataModel>>(allQuestsList).run {

                if (allQuestsList.isEmpty()) {

                    //fire api call
                    serviceProvider.weeklyQuestService.allQuests
                } else {

                    // just return same set
                    this
                }
            }

        val filterValidQuestsObservable = allQuestsObservable.map { wqQuestDataModels ->


            wqQuestDataModels.filter { wqQuestDataModel ->
                val wqQuestANalytics = wqQuestDataModel.analytics

                // a quest with no analytics attached cant be completed
                wqQuestANalytics != null && wqQuestANalytics.isNotEmpty()
            }

        }
        return filterValidQuestsObservable
    }


    /**
     * Sorts each emitted list in place by startTime ascending; compareValues places a null
     * startTime before any non-null one.
     */
    private fun getAllGamesObservable(serviceProvider: ApiServicesProvider): Observable<List<WQGameDataModel>> {
        val weeklyQuestGamesApi =
            serviceProvider.weeklyQuestService.allGames

        val sortedList = weeklyQuestGamesApi.map { wqGameDataModels ->
            wqGameDataModels.sortWith { first, second ->
                compareValues(first.startTime, second.startTime)
            }
            wqGameDataModels
        }


        return sortedList
    }

    /**
     * Rebuilds the set from the current game's quests; with no summary, game or quests it ends up
     * empty.
     */
    private fun updateCandidateActions(remotePrefWQ: UserRemotePreferencesData.WeeklyQuestSummary?) {
        // clear old set actions
        candidateActions.clear()

        //magic code reading remote pref wqsummary game quests candidate actions & adding to cadidate set
        remotePrefWQ?.currentGame?.quests?.let { questDataModels ->

            val candidateItems: HashSet<String> = HashSet()

            for (questDataModel in questDataModels) {
                candidateItems.addAll(questDataModel.candidateActions)
            }

            candidateActions.addAll(candidateItems)

        }

    }


    /**
     * Groups the quests by effort, shuffles each group and takes up to four low, one medium and
     * one high, at most six in total. A short group gives fewer, e.g. 3 low, 0 medium and 2 high
     * give 3 + 0 + 1 = 4. Only these three groups are drawn from, and the returned objects are the
     * catalog instances.
     */
    private fun generateRandomQuests(
        allQuestsList: List<WQQuestDataModel>
    ): List<WQQuestDataModel> {


        val map =
            allQuestsList.fold(mutableMapOf<QuestEffort, MutableList<WQQuestDataModel>>()) { acc, wqQuestDataModel ->
                acc.apply {
                    getOrPut(wqQuestDataModel.effortEnum) { mutableListOf() }.add(wqQuestDataModel)
                }
            }


        val lowEffortQuests =
            map.get(QuestEffort.LOW)?.shuffled(
                Random()
            )

        val mediumEffortQuests =
            map.get(QuestEffort.MEDIUM)?.shuffled(Random())

        val highEffortQuests =
            map.get(QuestEffort.HIGH)?.shuffled(Random())



        val questList = mutableListOf<WQQuestDataModel>().apply {
            addAll(lowEffortQuests.orEmpty().take(4))
            addAll(mediumEffortQuests.orEmpty().take(1))
            addAll(highEffortQuests.orEmpty().take(1))
        }

        return questList

    }

    /**
     * Calls fetch for every AssetItems entry, which only warms Picasso's cache; no result is
     * awaited or checked, and themeId must be non-null.
     */
    private fun prepareAssets(
        picasso: Picasso,
        currentGameDataModel: WQGameDataModel
    ) {

        val themeId: String? = currentGameDataModel.themeId

        AssetItems.values().toList().forEach { assetName: AssetItems ->

            picasso
                .load(geAssetFullPathUrl(themeId!!, assetName))
                .fetch() // executes caching
        }

        // no need to properly download all assets . just fire calls to cache them
    }


    /**
     * Returns the first match in list order, so with overlapping windows the game that starts
     * earliest wins; it reads its own current time.
     */
    private fun getCurrentUtcTimeGame(
        gameDataModels: List<WQGameDataModel>
    ): WQGameDataModel? {

        val now = Instant.now()


        for (wqGameDataModel in gameDataModels) {
            if (isCurrentTimeWithinRange(
                    now,
                    wqGameDataModel.startTime,
                    wqGameDataModel.endTime
                )
            ) {
                return wqGameDataModel
            }
        }

        return null
    }

    /**
     * Both ends are included and a null bound gives false; with start 10:00 and end 12:00, 10:00
     * and 12:00 count as inside, 12:01 does not.
     */
    private fun isCurrentTimeWithinRange(
        currentUTCDate: Instant,
        startUTCTime: Instant?,
        endUTCTime: Instant?
    ): Boolean {

        return if (startUTCTime == null || endUTCTime == null) {
            false
        } else {
            currentUTCDate == startUTCTime
                    || currentUTCDate == endUTCTime
                    || (currentUTCDate.isAfter(startUTCTime)
                    && currentUTCDate.isBefore(endUTCTime))
        }
    }


    /**
     * Only logs the message; the caller gets no other signal that the read failed.
     */
    private fun getDefaultReadRemoteErrorHandler(): Action1<Throwable> {
        return Action1 {
            log("error while fetching user pref" + it.message)
        }
    }

    /**
     * Does nothing; a failed write handled this way only shows in the log line written in onError.
     */
    internal fun getDefaultWriteRemoteErrorHandler(): Action1<Throwable> {

        return object : Action1<Throwable> {
            override fun call(t: Throwable?) {

            }
        }
    }

    /**
     * Does nothing; callers that pass no success handler get no notice when the write succeeds.
     */
    internal fun getDefaultWriteRemoteSuccessHandler(): Action1<Void?> {

        return object : Action1<Void?> {
            override fun call(t: Void?) {

            }
        }
    }


    /**
     * NO_GAME_ATM also covers an expired or already archived current game; the RESUMED statuses
     * tell whether the quests are kept or newly drawn.
     */
    enum class WeeklyQuestGameStatus {
        NO_GAME_ATM,
        NEW_GAME,
        RESUMED_GAME_RENEWED_QUESTS,
        RESUMED_GAME_SAME_VALID_QUESTS,
        NEW_GAME_PREV_NEEDS_COLLECTING

    }


    companion object {

        /**
         * Compared case-insensitively wherever the invite quest is identified.
         */
        private const val INVITE_COLLEAGAUE_QUEST_KEY = "INVITE_COLLEAGUE"

        private const val LOG_TAG = "WQ"

        /**
         * Format arguments are the theme id first, then the asset key.
         */
        const val WEEKLY_QUESTS_GAMES_ASSETS_API = "mobile/quest/%s/%s.png"


        /**
         * Created eagerly when the companion is initialised, so getInstance never returns a new
         * object.
         */
        private var instance: WeeklyQuestGameManager = WeeklyQuestGameManager()

        /**
         * Shared by resetManager and by the load error path; its null summary makes every
         * current-game getter return null.
         */
        private val EMPTY_GAME_STATE_OBJ =
            WQGameState(WeeklyQuestGameStatus.NO_GAME_ATM, null)

        /**
         * True from the start of saveChangesRemotely until a write succeeds or fails or a read
         * fails.
         */
        private val isWriting = AtomicBoolean(false)

        private val gameStateLiveData: MutableLiveData<WQGameState> =
            MutableLiveData(EMPTY_GAME_STATE_OBJ)


        /**
         * Returns the live AtomicBoolean, not a snapshot, so callers see later changes and can
         * also change it.
         */
        fun isWriting(): AtomicBoolean {
            return isWriting
        }

        @Synchronized
        fun getInstance(): WeeklyQuestGameManager {
            return instance
        }

        /**
         * Sends each message through both HPLogger methods under the same tag.
         */
        fun log(msg: String) {
            HPLogger.logD(LOG_TAG, msg)
            HPLogger.d(LOG_TAG, msg)
        }
    }
}
