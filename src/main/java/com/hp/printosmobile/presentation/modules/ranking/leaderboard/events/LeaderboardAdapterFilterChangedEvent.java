/*
 * Reports a change to the leaderboard list's filtered rows as an HPEvent carrying the rank area
 * and the indices that were kept. Callers get it only through getSpecificEvent, which returns a
 * User or Admin subclass so each side's subscriber receives its own type; a null or unknown type
 * throws.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class LeaderboardAdapterFilterChangedEvent extends HPEvent {
	/**
	 * Stored and returned as the same reference the caller passed, with no copy taken here.
	 */
	private List<Integer> filteredItemsIndices;
	private final RankingViewModel.RankAreaType rankAreaType;

	private LeaderboardAdapterFilterChangedEvent(RankingViewModel.RankAreaType rankAreaType,List<Integer> filteredItemsIndices) {
		this.filteredItemsIndices = filteredItemsIndices;
		this.rankAreaType = rankAreaType;
	}

	public List<Integer> getFilteredItemsIndices() {
		return filteredItemsIndices;
	}

	public RankingViewModel.RankAreaType getRankAreaType() {
		return rankAreaType;
	}

	/**
	 * Checks USER first, then ADMIN. For example, ADMIN with indices [0, 3] gives an Admin event
	 * whose getter returns that same list.
	 */
	public static LeaderboardAdapterFilterChangedEvent getSpecificEvent(RankingViewModel.RankAreaType rankAreaType, LBAdapterEventRecieverType eventType, List<Integer> filteredItemsIndices) {
		//Select which specific event to return with the base info.
		if (eventType == LBAdapterEventRecieverType.USER) {
			return new User(rankAreaType, filteredItemsIndices);
		}
		if (eventType == LBAdapterEventRecieverType.ADMIN) {
			return new Admin(rankAreaType, filteredItemsIndices);
		}

		throw new RuntimeException("unsupported type , please specify child event ");
	}

	public static class User extends LeaderboardAdapterFilterChangedEvent {

		private User(RankingViewModel.RankAreaType rankAreaType,List<Integer> filteredItemsIndices) {
			super(rankAreaType,filteredItemsIndices);

		}
	}

	public static class Admin extends LeaderboardAdapterFilterChangedEvent {

		private Admin(RankingViewModel.RankAreaType rankAreaType,List<Integer> filteredItemsIndices) {
			super(rankAreaType,filteredItemsIndices);
		}
	}
}
