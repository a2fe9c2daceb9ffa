package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import com.hp.printosmobile.presentation.modules.week.RankingViewModel;

import java.io.Serializable;

/**
 * Must stay Serializable, because RankedNamesDialog passes it through Bundle.putSerializable. Any
 * added field must be serializable too.
 */
public class LeaderboardFilter implements Serializable {

	/**
	 * Text shown for the chosen filter.
	 */
	private String rankDisplayName;

	//Will have region/subregion/country/WW
	private RankingViewModel.RankAreaType rankType;


	//Will have the specific value of the chosen rank level.
	//If   rankType == RankingViewModel.RankAreaType.COUNTRY and user chose countryCode France
	//Then rankTypeValue would be "FR"
	private String rankTypeValue;

	//Url of the icon
	private String iconUrl;

	public void setRankDisplayName(String rankDisplayName) {
		this.rankDisplayName = rankDisplayName;
	}

	public String getRankDisplayName() {
		return rankDisplayName;
	}

	public void setRankType(RankingViewModel.RankAreaType rankType) {
		this.rankType = rankType;
	}

	public RankingViewModel.RankAreaType getRankType() {
		return rankType;
	}

	public void setRankTypeValue(String rankTypeValue) {
		this.rankTypeValue = rankTypeValue;
	}

	public String getRankTypeValue() {
		return rankTypeValue;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
