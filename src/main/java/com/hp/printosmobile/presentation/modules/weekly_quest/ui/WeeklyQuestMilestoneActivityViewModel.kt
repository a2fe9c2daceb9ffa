/*
 * Marks a weekly quest milestone as collected by fetching fresh remote user preferences, setting
 * the matching milestone to COLLECTED and crediting its rewards, then writing the preferences
 * back. When the write completes, the same milestone in the game manager's current game and
 * summary is updated and credited locally too. Each branch shown ends by posting the caller's pair
 * to collectedMilestonePair, whether the milestone was updated, already collected, not found, or a
 * read or write failed. The read subscription is held in a composite subscription that is
 * unsubscribed when the view model is cleared.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel.MilestoneState.COLLECTED
import rx.CompletableSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class WeeklyQuestMilestoneActivityViewModel(application: Application) :
	AndroidViewModel(application) {

	private val compositeSubscription = CompositeSubscription()
	/**
	 * Starts as null, so observers get no pair until a collection attempt finishes; the Int half
	 * of the pair is passed back unchanged.
	 */
	var collectedMilestonePair: MutableLiveData<Pair<WQMilestoneDataModel, Int>?> =
		MutableLiveData(null)

	fun collectQuest(pair: Pair<WQMilestoneDataModel, Int>) {
		val landingPrefSubscriber: Action1<UserRemotePreferencesData?> =
			Action1 { prefs: UserRemotePreferencesData? ->
				val milestone =
					prefs?.weeklyQuestsSummary
						?.currentGame?.milestones?.find { it.id == pair.first.id }
				if (milestone != null && prefs != null) {
					// Skipping an already COLLECTED milestone keeps its rewards from being
					// credited twice and avoids writing back unchanged preferences.
					if (milestone.milestoneStateEnum != COLLECTED) {
						// do not update if not necessary
						milestone.milestoneStateEnum = COLLECTED
						// Rewards are credited on both the summary and the current game of the
						// fetched copy, so the written preferences carry the new totals.
						prefs.weeklyQuestsSummary?.onMilestoneCoinsClaimed(milestone.rewards)
						prefs.weeklyQuestsSummary?.currentGame?.onMilestoneCoinsClaimed(milestone.rewards)
						updatePref(prefs, pair)
					} else {
						retainLocalMilestoneState(pair)
					}
				} else {
					retainLocalMilestoneState(pair)
				}
			}
		val errorSubscriber: Action1<Throwable> = Action1 { error ->
			retainLocalMilestoneState(pair)
			WeeklyQuestGameManager.log("error while collecting milestone${error?.message}")
		}

		// Preferences are read on the io scheduler and handled on the main thread.
		compositeSubscription.add(
			UserRemotePreferencesManager.getInstance()
				.getPreferences(PrintOSApplication.getAppContext(), null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(landingPrefSubscriber, errorSubscriber)
		)
	}

	private fun updatePref(
		freshPref: UserRemotePreferencesData,
		localMilestonePair: Pair<WQMilestoneDataModel, Int>
	) {
		// This write is not added to compositeSubscription, so onCleared does not cancel it.
		UserRemotePreferencesManager.getInstance().putPreferences(
			PrintOSApplication.getAppContext(),
			freshPref,
			object : CompletableSubscriber {
				override fun onCompleted() {
					val game = WeeklyQuestGameManager.getInstance().getCurrentGameDataModel()
					val wqSummary = WeeklyQuestGameManager.getInstance().getWeeklyQuestSummary()
					val milestone = game?.milestones?.find { it.id == localMilestonePair.first.id }
					milestone?.let {
						it.milestoneStateEnum = COLLECTED
					}
					// The caller's model is marked too, as it may be a different object from the
					// one found in the game manager.
					localMilestonePair.first.milestoneStateEnum = COLLECTED
					game?.onMilestoneCoinsClaimed(localMilestonePair.first.rewards)
					wqSummary?.onMilestoneCoinsClaimed(localMilestonePair.first.rewards)
					retainLocalMilestoneState(localMilestonePair)
					WeeklyQuestGameManager.log("Milestone ${localMilestonePair.first.id} has been successfully collected.")
				}

				override fun onError(e: Throwable?) {
					retainLocalMilestoneState(localMilestonePair)
					WeeklyQuestGameManager.log("error while writing to remote pref${e?.message}")
				}

				override fun onSubscribe(d: Subscription?) {
				}
			}
		)
	}

	fun retainLocalMilestoneState(localMilestonePair: Pair<WQMilestoneDataModel, Int>) {
		collectedMilestonePair.value = localMilestonePair
	}

	override fun onCleared() {
		// Stops pending preference reads from calling back after the view model is gone.
		compositeSubscription.unsubscribe()
		super.onCleared()
	}
}
