/*
 * Describes a like or unlike press on a leaderboard row as an HPEvent, built only through
 * getSpecificEvent, which picks the User or Admin subclass so each receiving side can subscribe to
 * its own type. The private constructor copies every argument into its field and then queues an
 * analytics event whose name depends on isLiked. All fields are private with getters only, so none
 * change after construction.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class LeaderBoardLikeIconPressedEvent extends HPEvent {

	//Event members
	private final RankingViewModel.RankAreaType rankAreaType;
	private boolean isLiked = false;
	private String orgId = null;
	private String siteID = null;
	private String countryCode = null;
	private int year;
	private int week;
	private int rank;
	private boolean isMySite;
	private int position;


	private LeaderBoardLikeIconPressedEvent(RankingViewModel.RankAreaType rankAreaType, boolean isLiked, String orgId,
									String siteID, String countryCode, int year, int week, int rank, boolean isMySite,int position) {
		this.rankAreaType = rankAreaType;
		this.isLiked = isLiked;
		this.orgId = orgId;
		this.siteID = siteID;
		this.countryCode = countryCode;
		this.year = year;
		this.week = week;
		this.rank = rank;
		this.isMySite = isMySite;
		this.position = position;
		// Runs after every field is assigned because includeAnalytics reads isLiked; called
		// earlier, it would always see the initializer's false and send the unlike name.
		includeAnalytics();
	}

	/**
	 * A null type, or any value other than USER or ADMIN, reaches the throw. For example, USER
	 * with isLiked true returns a User instance whose queued analytics event carries the like
	 * name.
	 */
	public static LeaderBoardLikeIconPressedEvent getSpecificEvent(RankingViewModel.RankAreaType rankAreaType,LBAdapterEventRecieverType eventType, boolean isLiked, String orgId,
														   String siteID, String countryCode, int year, int week, int rank, boolean isMySite,int position) {
		//Select which specific event to return with the base info.
		if (eventType == LBAdapterEventRecieverType.USER) {
			return new User(rankAreaType, isLiked, orgId,
					siteID, countryCode, year, week, rank, isMySite,position);
		}
		if (eventType == LBAdapterEventRecieverType.ADMIN) {
			return new Admin(rankAreaType, isLiked, orgId,
					siteID, countryCode, year, week, rank, isMySite,position);
		}

		throw new RuntimeException("unsupported type , please specify a child event ");
	}

	private void includeAnalytics() {
		// true maps to the like name and false to the unlike name; both use the same list
		// category.
		String eventName = isLiked? "ranking leaderboard click like":"ranking leaderboard click unlike";
		addIntermediateEvent(new AnalyticsEvent(eventName,"leaderboard list"));
	}

	public RankingViewModel.RankAreaType getRankAreaType() {
		return rankAreaType;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getSiteID() {
		return siteID;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getYear() {
		return year;
	}

	public int getWeek() {
		return week;
	}

	public int getRank() {
		return rank;
	}

	public boolean isMySite() {
		return isMySite;
	}

	public int getPosition() {
		return position;
	}


	/**
	 * Adds no state; the separate type lets subscribers tell user presses from admin presses. Its
	 * private constructor is still reachable from getSpecificEvent because nested classes share
	 * private access.
	 */
	public static class User extends LeaderBoardLikeIconPressedEvent {
		private User(RankingViewModel.RankAreaType rankAreaType, boolean isLiked, String orgId,
					 String siteID, String countryCode, int year, int week, int rank, boolean isMySite, int position) {
			super(rankAreaType, isLiked, orgId, siteID, countryCode, year, week, rank, isMySite,position);
		}
	}

	public static class Admin extends LeaderBoardLikeIconPressedEvent {
		private Admin(RankingViewModel.RankAreaType rankAreaType, boolean isLiked, String orgId,
					  String siteID, String countryCode, int year, int week, int rank, boolean isMySite, int position) {
			super(rankAreaType, isLiked, orgId, siteID, countryCode, year, week, rank, isMySite,position);
		}
	}
}
